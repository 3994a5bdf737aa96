// Stand-in for the StartApp SDK, which is not rebuilt here. It acts as a network with no fill: no ad
// is shown, and the screens close as they would after one.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public static void showAd(Context context) {
    }

    public static void onBackPressed(Context context) {
    }

    public static void disableSplash() {
    }
}
