/*
 * Reply model whose field has no SerializedName, so Gson matches it to the JSON key
 * blackListUserId by its field name.
 */
package dev.brasano.like4likepro.net.response;

public class ReportUserResponse extends BaseResponse {
    public String blackListUserId;
}
