// Stand-in for what the MiMo ad SDK's loaders share: a load with an ad unit id answers one ad, a
// load with an empty one answers a load error. It fetches no real ad.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.text.TextUtils;

import java.util.function.Consumer;

public class MMAdLoader {

    private final String adUnitId;

    public MMAdLoader(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    protected void answer(Runnable loaded, Consumer<MMAdError> failed) {
        MMAdSdk.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                failed.accept(new MMAdError(MMAdError.NO_AD_UNIT_ID, "ad unit id is empty"));
            } else {
                loaded.run();
            }
        });
    }
}
