// Stand-in for the MiMo ad SDK's banner ad: a placeholder view, shown in the banner container.
package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMPlaceholderAd;

public class MMBannerAd extends MMPlaceholderAd {

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);

        void onAdShow();
    }

    MMBannerAd(MMAdConfig config) {
        super(config);
    }

    public void show(AdBannerActionListener listener) {
        place(listener::onAdShow, () -> listener.onAdRenderFail(MMAdError.RENDER_FAILED, null));
    }
}
