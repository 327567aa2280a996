// Stand-in for the MiMo ad SDK's initialisation: it reports back on the main thread, where every
// answer of this stand-in is posted. It reaches no ad server.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MMAdSdk {

    public interface InitListener {
        void onInitDone();
    }

    public static void init(Context context, InitListener listener) {
        post(listener::onInitDone);
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
