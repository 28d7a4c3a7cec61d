// Stands in for the Mobile Ads SDK's internal exception for an ad JSON response it cannot process.
package com.google.android.gms.internal.ads;

public class zzalj extends Exception {
    public zzalj(String message) {
        super(message);
    }
}
