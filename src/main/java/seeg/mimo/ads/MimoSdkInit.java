/*
 * Gates MiMo ad requests on SDK start-up with two pieces of shared static state, the initialized
 * flag and a queue of waiting callbacks. Callers check isInitialized and queue work with
 * addInitCallback while it is false, and onInitDone sets the flag and drains the queue in order.
 */
package seeg.mimo.ads;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the MiMo ad SDK. Ad requests made before it reports back wait as callbacks, and each of
 * them runs once when it does.
 */
public final class MimoSdkInit {

    public interface InitCallback {
        void onRet();
    }

    private static boolean initialized;
    private static final List<InitCallback> callbacks = new ArrayList<>();

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * This only queues: the callback runs at the next onInitDone and never here, even when
     * initialized is already true.
     */
    public static void addInitCallback(InitCallback callback) {
        callbacks.add(callback);
    }

    public static void init(Context context) {
        MMAdSdk.init(context.getApplicationContext(), new MMAdSdk.InitListener() {
            @Override
            public void onInitDone() {
                initialized = true;
                // The list is copied and then cleared before any callback runs, so a callback that
                // queues another adds to the emptied list rather than to the one being iterated.
                List<InitCallback> waiting = new ArrayList<>(callbacks);
                callbacks.clear();
                for (InitCallback callback : waiting) {
                    callback.onRet();
                }
            }
        });
    }
}
