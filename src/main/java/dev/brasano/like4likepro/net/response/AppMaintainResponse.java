package dev.brasano.like4likepro.net.response;

import unnamed.JsonField;

/**
 * Reply to the maintenance check. The status is kept as the raw string the server sends.
 */
public class AppMaintainResponse extends BaseResponse {

    @JsonField(value = "status")
    public String status;
}
