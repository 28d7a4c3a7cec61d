package dev.brasano.like4likepro.net.response;

import unnamed.JsonField;

/**
 * Fields shared by the replies that extend this. Both success and error_code stay strings, so
 * callers must compare text.
 */
public class BaseResponse {
    @JsonField(value = "error_code")
    public String errorCode;
    @JsonField(value = "success")
    public String success;
}
