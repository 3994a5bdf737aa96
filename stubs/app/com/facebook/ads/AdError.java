// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: the error type that listeners receive.
package com.facebook.ads;

public class AdError {
}
