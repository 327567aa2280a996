package com.zalvaza.sdk.mimo;

import com.seeg.sdk.ad.SeegRewardedVideoAd;
import com.seeg.sdk.listener.SeegRewardedVideoAdListener;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import seeg.mimo.ads.MimoSdkInit;

/**
 * 小米 RewardedVideo 广告。
 */
public class MimoRewardedVideoAd extends SeegRewardedVideoAd {
    /**
     * shown and loading allow one playback per ad and one request at a time.
     */
    private MMRewardVideoAd rewardVideoAd;

    private boolean shown = false;
    private boolean loading = false;


    @Override
    public void destroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }

    @Override
    public String getDSPName() {
        return rewardVideoAd == null ? "mimo" : rewardVideoAd.getDspName();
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

        // Unlike the other ad types, mLoading is set only after this check. A cached ad that was
        // never shown therefore reports success straight to mListener, cast to the rewarded
        // listener type, and mLoading stays as it was.
        if (rewardVideoAd != null && !shown) {
            ((SeegRewardedVideoAdListener) mListener).onLoadSuccess(this);
            return;
        }
        mLoading = true;

        if (MimoSdkInit.isInitialized()) {
            loadRewardVideoAd();
        }else {
            MimoSdkInit.addInitCallback(new MimoSdkInit.InitCallback() {
                @Override
                public void onRet() {
                    loadRewardVideoAd();
                }
            });
        }

    }

    private void loadRewardVideoAd() {
        // Drops a duplicate request; both load callbacks clear the flag. onAdClosed also reaches
        // this method, bypassing the mLoading check.
        if (loading) {
            return;
        }
        loading = true;
        // Releases the previous video before the new request.
        destroy();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        //广告图像尺寸
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        //广告容器的大小
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        //请求视频激励广告激励次数
        adConfig.rewardCount = 5;
        //用于展示激励视频广告的 Activity
        adConfig.setRewardVideoActivity(mActivity);

        MMAdRewardVideo mmAdRewardVideo = new MMAdRewardVideo(mActivity, mAdUnitId);
        mmAdRewardVideo.onCreate();

        mmAdRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                loading = false;
                onLoadFail(mmAdError.errorCode, "externalErrorCode=" + mmAdError.externalErrorCode + ", errorMessage=" + mmAdError.errorMessage);
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                loading = false;
                // A null ad counts as no fill with code -1.
                if (mmRewardVideoAd != null) {
                    shown = false;
                    rewardVideoAd = mmRewardVideoAd;
                    onLoadSuccess();
                }else {
                    onLoadFail(-1, "没有广告填充");
                }
            }
        });
    }

    @Override
    public void show() {
        if (rewardVideoAd != null && !shown) {
            shown = true;
            // mReward starts false for each playback and only onAdReward sets it; skipping or
            // finishing the video leaves it unchanged.
            mReward = false;
            rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {

                @Override
                public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                    onShowSuccess();
                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                }

                @Override
                public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                    onClick();
                }

                @Override
                public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {

                    onClose();
                    // A new video is requested right after close.
                    loadRewardVideoAd();
                }

                @Override
                public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                    String msg = mmAdError.errorMessage;
                    // A null error message is replaced with a fixed hint.
                    if (msg == null) {
                        msg = "请参照错误码查询文档";
                    }
                    onShowFail(mmAdError.errorCode, msg);
                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                }

                @Override
                public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                    mReward = true;
                }
            });

            rewardVideoAd.showAd(mActivity);

        }else {
            // Fails with -1 when no ad is loaded or the loaded ad was already shown.
            onShowFail(-1, "未先加载广告或广告已被展示，请先加载广告");
        }
    }
}
