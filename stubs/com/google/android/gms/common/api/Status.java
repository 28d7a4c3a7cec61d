// Stand-in for Google Play services' com.google.android.gms.common.api.Status (the outcome of a
// Play-services call), with the members the app calls.
package com.google.android.gms.common.api;

/**
 * A status code and message. Codes of 0 or less are success, as in the real CommonStatusCodes.
 */
public class Status {

    /** An internal error (code 8). */
    public static final Status RESULT_INTERNAL_ERROR = new Status(8, "Internal error");

    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    /** Whether the call succeeded. */
    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }
}
