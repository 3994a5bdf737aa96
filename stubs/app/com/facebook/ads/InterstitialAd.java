// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here. It acts as a network with
// no fill: no ad ever loads, so the screens fall through to their next network.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void destroy() {
    }
}
