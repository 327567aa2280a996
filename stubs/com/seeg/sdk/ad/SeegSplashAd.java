// Stand-in for the Seeg SDK's splash ad: showing it reports load success, show success and then
// close, posted to the main thread. It fetches and shows no real ad.
package com.seeg.sdk.ad;

import android.os.Handler;
import android.os.Looper;

public class SeegSplashAd extends BaseAd {

    @Override
    public void load() {
    }

    @Override
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            onLoadSuccess();
            onShowSuccess();
            onClose();
        });
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getDSPName() {
        return "seeg";
    }

    @Override
    public int getECpm() {
        return 0;
    }

    @Override
    public String getPfName() {
        return "seeg";
    }
}
