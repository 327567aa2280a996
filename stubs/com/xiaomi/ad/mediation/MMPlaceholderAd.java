// Stand-in for what the MiMo ad SDK's banner and template ads share: showing one puts a plain
// placeholder view in the container that the request's settings gave, and reports it shown; a
// container that is not on screen fails to render.
package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class MMPlaceholderAd {

    private final MMAdConfig config;
    private View view;

    public MMPlaceholderAd(MMAdConfig config) {
        this.config = config;
    }

    protected void place(Runnable shown, Runnable renderFailed) {
        if (!config.container.isAttachedToWindow()) {
            MMAdSdk.post(renderFailed);
            return;
        }
        view = new View(config.container.getContext());
        view.setBackgroundColor(Color.rgb(0xf5, 0xa6, 0x23));
        config.container.addView(view, new ViewGroup.LayoutParams(
                config.viewWidth > 0 ? config.viewWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                config.viewHeight > 0 ? config.viewHeight : ViewGroup.LayoutParams.MATCH_PARENT));
        MMAdSdk.post(shown);
    }

    public void destroy() {
        if (view != null) {
            config.container.removeView(view);
        }
    }

    public String getDspName() {
        return "mimo";
    }
}
