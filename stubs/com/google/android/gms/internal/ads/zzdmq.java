// Stands in for the Mobile Ads SDK's internal byte string.
package com.google.android.gms.internal.ads;

public class zzdmq {
}
