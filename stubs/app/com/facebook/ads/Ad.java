// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: the ad type that listeners receive.
package com.facebook.ads;

public interface Ad {
}
