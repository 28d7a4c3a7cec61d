package dev.brasano.like4likepro.net.response;

import java.util.List;

import unnamed.JsonField;
import unnamed.Viewer;

/**
 * A page of viewers plus the lastViewerId sent with it.
 */
public class ListViewerResponse extends BaseResponse {
    @JsonField(value = "viewers")
    public List<Viewer> viewers; // Danh sách các viewers trả về từ server
    @JsonField(value = "lastViewerId")
    public String lastViewerId;
}
