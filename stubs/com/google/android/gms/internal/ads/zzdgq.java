// Stands in for the Mobile Ads SDK's internal key-data message and its key material type.
package com.google.android.gms.internal.ads;

public class zzdgq {
    public enum zzb { REMOTE }
}
