// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: the callback class that the screens extend.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
