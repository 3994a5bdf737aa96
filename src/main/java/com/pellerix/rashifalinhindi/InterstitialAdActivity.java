/*
 * Empty class whose simple name both activities store in TAG.
 */
package com.pellerix.rashifalinhindi;

class InterstitialAdActivity {
}
