// Stand-in for the Seeg SDK's rewarded video ad listener.
package com.seeg.sdk.listener;

import com.seeg.sdk.ad.SeegRewardedVideoAd;

public interface SeegRewardedVideoAdListener extends SeegAdListener<SeegRewardedVideoAd> {
}
