/*
 * Static forwarders with no state of their own: exit and onTouchEvent hand their arguments
 * straight to SeegSdk, and onPrivacyAgreed calls MimoSdkInit.init with the activity.
 */
package seeg.mimo.game;

import android.app.Activity;
import android.view.MotionEvent;

import com.seeg.sdk.SeegSdk;
import com.seeg.sdk.listener.SeegExitListener;

import seeg.mimo.ads.MimoSdkInit;

/**
 * The game's entry to the SDKs: exit and touches go to the Seeg SDK, and agreeing to the privacy
 * policy starts the MiMo ad SDK.
 */
public final class GameSdk {

    public static void exit(Activity activity, SeegExitListener listener) {
        SeegSdk.exit(activity, listener);
    }

    public static void onTouchEvent(MotionEvent event) {
        SeegSdk.onTouchEvent(event);
    }

    /**
     * Each call starts another MMAdSdk.init, because isInitialized is not checked here.
     */
    public static void onPrivacyAgreed(Activity activity) {
        MimoSdkInit.init(activity);
    }
}
