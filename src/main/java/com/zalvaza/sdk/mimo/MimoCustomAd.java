package com.zalvaza.sdk.mimo;

import android.view.View;

import com.seeg.sdk.ad.SeegCustomAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

import seeg.mimo.ads.MimoSdkInit;

/**
 * 小米 Custom 广告。
 */
public class MimoCustomAd extends SeegCustomAd {
    /**
     * The last loaded template ad, released when the next one arrives. shown tracks whether it has
     * been shown since it arrived.
     */
    private MMTemplateAd templateAd;
    private boolean shown;

    /**
     * The template is requested at 1080x1920 and rendered into mAdContainer.
     */
    private void loadTemplateAd() {
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.setTemplateContainer(mAdContainer);
        MMAdTemplate mmAdTemplate = new MMAdTemplate(mActivity, mAdUnitId);
        mmAdTemplate.onCreate();
        mmAdTemplate.load(mmAdConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                onLoadFail(mmAdError.errorCode, "externalErrorCode=" + mmAdError.externalErrorCode + ",  errorMessage=" + mmAdError.errorMessage);
            }

            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                // A null or empty list counts as no fill with code -1; only the first template is
                // kept.
                if (list == null || list.isEmpty()) {
                    onLoadFail(-1, "没有广告填充");
                } else {
                    destroy();
                    templateAd = list.get(0);
                    shown = false;
                    onLoadSuccess();
                }
            }
        });
    }

    @Override
    public void destroy() {
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }

    @Override
    public String getDSPName() {
        return templateAd == null ? "mimo" : templateAd.getDspName();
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
        // While mLoading is true, load() does nothing. An ad that was loaded but not yet shown is
        // reported as loaded again with no request.
        if (mLoading) {
            return;
        }
        mLoading = true;
        if (templateAd != null && !shown) {
            onLoadSuccess();
            return;
        }
        // Until SDK init finishes, the request waits for the init callback.
        if (MimoSdkInit.isInitialized()) {
            loadTemplateAd();
        }else {
            MimoSdkInit.addInitCallback(new MimoSdkInit.InitCallback() {
                @Override
                public void onRet() {
                    loadTemplateAd();
                }
            });
        }
    }

    @Override
    public void show() {
        if (templateAd == null) {
            onShowFail(-1, "请先加载广告");
            return;
        }
        super.show();
        // Marked shown before display, so the next load() requests a new template.
        shown = true;

        templateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdShow() {
                onShowSuccess();
            }

            @Override
            public void onAdClicked() {
                onClick();
            }

            @Override
            public void onAdDismissed() {
                onClose();
            }

            @Override
            public void onAdRenderFailed() {
                // After a render failure the ad is dropped and the show reported failed. The next
                // show() then reports failure, and load() requests a new ad.
                templateAd = null;
                onShowFail(-1, "广告渲染失败");
            }

            @Override
            public void onError(MMAdError mmAdError) {
                onShowFail(mmAdError.errorCode, "externalErrorCode=" + mmAdError.externalErrorCode + ", errorMessage=" + mmAdError.errorMessage);
            }
        });
        mAdContainer.setVisibility(View.VISIBLE);
    }
}
