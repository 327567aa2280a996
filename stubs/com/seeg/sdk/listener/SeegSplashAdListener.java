// Stand-in for the Seeg SDK's splash ad listener.
package com.seeg.sdk.listener;

import com.seeg.sdk.ad.SeegSplashAd;

public interface SeegSplashAdListener extends SeegAdListener<SeegSplashAd> {
}
