/* Stand-in for the Audience Network SDK (not served here; an ad service): called members only. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
