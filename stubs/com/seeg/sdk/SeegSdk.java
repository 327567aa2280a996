// Stand-in for the Seeg ad and game-services SDK's entry point: plain dialogs for the privacy policy
// and for exit, and a splash ad that fetches and shows no real ad. It loads no page.
package com.seeg.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import com.seeg.sdk.ad.SeegAdSlot;
import com.seeg.sdk.ad.SeegSplashAd;
import com.seeg.sdk.listener.SeegExitListener;
import com.seeg.sdk.listener.SeegPrivacyPolicyListener;
import com.seeg.sdk.listener.SeegSplashAdListener;

public final class SeegSdk {

    private static final String TAG = "SeegSdk";

    public static void showPrivacyPolicyDialog(Activity activity, String agreementUrl, String privacyUrl,
                                               SeegPrivacyPolicyListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy policy")
                .setMessage("User agreement: " + agreementUrl + "\nPrivacy policy: " + privacyUrl)
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> listener.onAgree())
                .setNegativeButton("Disagree", (dialog, which) -> listener.onDisagree())
                .show();
    }

    /** Returns null when the slot has no ad unit id. */
    public static SeegSplashAd createSplashAd(Activity activity, SeegAdSlot adSlot, SeegSplashAdListener listener) {
        Log.d(TAG, "createSplashAd " + adSlot.getAdUnitId() + " " + adSlot.getWidth() + "x" + adSlot.getHeight());
        if (TextUtils.isEmpty(adSlot.getAdUnitId())) {
            return null;
        }
        SeegSplashAd ad = new SeegSplashAd();
        ad.setUp(activity, adSlot, listener);
        return ad;
    }

    /** Confirm answers 0, cancel answers 1. */
    public static void exit(Activity activity, SeegExitListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> listener.onExit(0))
                .setNegativeButton("Cancel", (dialog, which) -> listener.onExit(1))
                .show();
    }

    public static void onTouchEvent(MotionEvent event) {
        Log.d(TAG, "onTouchEvent " + event.getActionMasked());
    }
}
