package com.zalvaza.sdk.mimo;

import com.seeg.sdk.ad.SeegBannerAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

import seeg.mimo.ads.MimoSdkInit;

/**
 * 小米 Banner 广告。
 */
public class MimoBannerAd extends SeegBannerAd {

    /**
     * The last loaded banner. shown becomes true once it is shown and false when a new banner
     * arrives, so load() can reuse a banner that was never shown.
     */
    private MMBannerAd bannerAd;
    private boolean shown;

    /**
     * Releases the previous banner and clears the container before a new request. The image is
     * requested at 640x320 (2:1) inside a 600x90 view.
     */
    private void loadBannerAd() {
        destroy();
        mAdContainer.removeAllViews();
        MMAdConfig adConfig = new MMAdConfig();
        //是否支持 DeepLink 广告
        adConfig.supportDeeplink = true;
        //请求的广告图像尺寸
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        //请求的广告容器的宽高
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(mAdContainer);
        adConfig.setBannerActivity(mActivity);

        MMAdBanner mmAdBanner = new MMAdBanner(mActivity, mAdUnitId);
        mmAdBanner.onCreate();
        mmAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                int code = error.errorCode;
                String msg = "externalErrorCode=" + error.externalErrorCode + ", errorMessage=" + error.errorMessage;
                onLoadFail(code, msg);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                // A null or empty list counts as no fill and is reported with code -1; otherwise
                // only the first banner is kept.
                if (list == null || list.isEmpty()) {
                    onLoadFail(-1, "没有广告填充");
                } else {
                    shown = false;
                    bannerAd = list.get(0);
                    onLoadSuccess();
                }
            }
        });
    }

    @Override
    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public String getDSPName() {
        return bannerAd == null ? "mimo" : bannerAd.getDspName();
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
    public void hide() {
        super.hide();
    }

    @Override
    public void load() {
        // mLoading is set before either path, so calls made while it is true return without a new
        // request.
        if (mLoading) {
            return;
        }
        mLoading = true;
        // A loaded banner that was never shown is reported as loaded again with no request.
        if (bannerAd != null && !shown) {
            onLoadSuccess();
            return;
        }
        if (MimoSdkInit.isInitialized()) {
            loadBannerAd();
        }else {
            // Until SDK init finishes, the request waits for the init callback.
            MimoSdkInit.addInitCallback(new MimoSdkInit.InitCallback() {
                @Override
                public void onRet() {
                    loadBannerAd();
                }
            });
        }
    }

    @Override
    public void show() {
        if (bannerAd == null) {
            onShowFail(-1, "请先加载广告");
            return;
        }
        super.show();
        // Marked shown before rendering, so the next load() fetches a new banner.
        shown = true;

        bannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdClicked() {
                MimoBannerAd.this.onClick();
            }

            @Override
            public void onAdDismissed() {
                MimoBannerAd.this.onClose();
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
                // A null render error message is replaced with a fixed hint, so callers always get
                // text.
                if (msg == null) {
                    msg = "请参照错误码查询文档";
                }
                onShowFail(code, msg);
            }

            @Override
            public void onAdShow() {
                MimoBannerAd.this.onShowSuccess();
            }

        });
    }
}
