package dev.brasano.like4likepro.net.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.Viewer;

/**
 * A page of viewers plus the lastViewerId sent with it.
 */
public class ListViewerResponse extends BaseResponse {
    @SerializedName(value = "viewers")
    public List<Viewer> viewers; // Danh sách các viewers trả về từ server
    @SerializedName(value = "lastViewerId")
    public String lastViewerId;
}
