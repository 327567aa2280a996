// Stand-in for the Seeg SDK's ad listener: each callback names the ad that it is about.
package com.seeg.sdk.listener;

import com.seeg.sdk.ad.BaseAd;

public interface SeegAdListener<T extends BaseAd> {
    void onLoadSuccess(T ad);

    void onLoadFail(T ad, int code, String message);

    void onShowSuccess(T ad);

    void onShowFail(T ad, int code, String message);

    void onClick(T ad);

    void onClose(T ad, boolean reward);
}
