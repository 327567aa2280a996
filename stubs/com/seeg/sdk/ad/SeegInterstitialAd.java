// Stand-in for the Seeg SDK's interstitial ad base.
package com.seeg.sdk.ad;

public abstract class SeegInterstitialAd extends BaseAd {
}
