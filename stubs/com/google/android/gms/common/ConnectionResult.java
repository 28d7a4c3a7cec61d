// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (the
// Play-services availability codes).
package com.google.android.gms.common;

public class ConnectionResult {
    /** Play services are present and usable. */
    public static final int SUCCESS = 0;
}
