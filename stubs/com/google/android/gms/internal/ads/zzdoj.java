// Stands in for the Mobile Ads SDK's internal exception for bytes that are not a valid message.
package com.google.android.gms.internal.ads;

public class zzdoj extends Exception {
}
