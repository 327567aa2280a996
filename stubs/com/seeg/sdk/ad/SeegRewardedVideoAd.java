// Stand-in for the Seeg SDK's rewarded video ad base.
package com.seeg.sdk.ad;

public abstract class SeegRewardedVideoAd extends BaseAd {
}
