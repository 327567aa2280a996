package com.zalvaza.sdk.mimo;

import android.content.res.Configuration;

import com.seeg.sdk.ad.SeegInterstitialAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import seeg.mimo.ads.MimoSdkInit;

/**
 * 小米 Interstitial 广告。
 */
public class MimoInterstitialAd extends SeegInterstitialAd {
    /**
     * shown blocks playing the same ad twice. loading guards loadInterstitialAd, which onAdClosed
     * also calls without passing through load() and its mLoading check.
     */
    private MMFullScreenInterstitialAd interstitialAd;
    private boolean shown = false;
    private boolean loading = false;

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
            interstitialAd = null;
        }
    }

    @Override
    public String getDSPName() {
        return interstitialAd == null ? "mimo" : interstitialAd.getDspName();
    }

    @Override
    public int getECpm() {
        return 0;
    }

    @Override
    public String getPfName() {
        return "mimo";
    }

    @Override
    public void init() {

    }

    @Override
    public void load() {
        if (mLoading) {
            return;
        }
        mLoading = true;
        // A loaded ad that was never shown is reported as loaded again with no request.
        if (interstitialAd != null && !shown) {
            onLoadSuccess();
            return;
        }
        if (MimoSdkInit.isInitialized()) {
            loadInterstitialAd();
        }else {
            MimoSdkInit.addInitCallback(new MimoSdkInit.InitCallback() {
                @Override
                public void onRet() {
                    loadInterstitialAd();
                }
            });
        }
    }

    private void loadInterstitialAd() {
        // Drops a second request while one is in flight; both load callbacks clear the flag.
        if (loading) {
            return;
        }
        loading = true;
        // Releases the previous ad before the new request replaces it.
        destroy();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        //广告图像尺寸
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        //广告容器的大小
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;

        // The orientation is read once per request from the current configuration.
        adConfig.interstitialOrientation = mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? MMAdConfig.Orientation.ORIENTATION_HORIZONTAL : MMAdConfig.Orientation.ORIENTATION_VERTICAL;

        //设置广告被展示时用于显示的 Activity
        adConfig.setInsertActivity(mActivity);
        MMAdFullScreenInterstitial mmAdFullScreenInterstitial = new MMAdFullScreenInterstitial(mActivity, mAdUnitId);
        mmAdFullScreenInterstitial.onCreate();
        mmAdFullScreenInterstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                loading = false;
                onLoadFail(mmAdError.errorCode,  "externalErrorCode=" + mmAdError.externalErrorCode + ", errorMessage=" + mmAdError.errorMessage);

            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                loading = false;
                // A null ad counts as no fill with code -1.
                if (mmFullScreenInterstitialAd != null) {
                    shown = false;
                    interstitialAd = mmFullScreenInterstitialAd;
                    onLoadSuccess();
                }else {
                    onLoadFail(-1, "没有广告填充");
                }
            }
        });
    }

    @Override
    public void show() {
        // Only a loaded ad that has not been shown plays; anything else fails with -1.
        if (interstitialAd != null && !shown) {
            // Set before playback so a second show() fails. mReward is reset so it reflects only
            // this playback: skipping clears it and finishing sets it.
            shown = true;
            mReward = false;
            interstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    mReward = false;
                }

                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    mReward = true;
                }

                @Override
                public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    onShowSuccess();
                }

                @Override
                public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    onClick();
                }

                @Override
                public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    onClose();
                    // Once closed, the next ad is requested at once, so a fresh request is already
                    // under way before the next show().
                    loadInterstitialAd();
                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, String msg) {
                    if (msg == null) {
                        msg = "请参照错误码查询文档";
                    }
                    onShowFail(code, msg);
                }
            });
            interstitialAd.showAd(mActivity);
        }else {
            onShowFail(-1, "未先加载广告或广告已被展示，请先加载广告");
        }
    }
}
