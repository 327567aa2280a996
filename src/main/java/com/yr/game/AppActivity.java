package com.yr.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.service.SDKWrapper;
import com.seeg.sdk.SeegSdk;
import com.seeg.sdk.ad.BaseAd;
import com.seeg.sdk.ad.SeegAdSlot;
import com.seeg.sdk.ad.SeegSplashAd;
import com.seeg.sdk.bridge.SeegBridge;
import com.seeg.sdk.bridge.SeegBridgeListener;
import com.seeg.sdk.listener.SeegExitListener;
import com.seeg.sdk.listener.SeegPrivacyPolicyListener;
import com.seeg.sdk.listener.SeegSplashAdListener;

import java.util.Date;

import seeg.mimo.game.Drawables;
import seeg.mimo.game.GameSdk;
import seeg.mimo.game.Strings;

/**
 * Game activity that puts a full-screen splash image over the game view and asks for privacy
 * consent. It then shows a splash ad before revealing the game, and forwards every lifecycle
 * callback to the shared SDK wrapper.
 */
public class AppActivity extends CocosActivity
{

    private ImageView splashView;

    private long lastBackPressTime = 0;

    /**
     * Back is handled on key up. If the last press was more than 1000 ms ago, a press only shows a
     * toast; a second press within 1000 ms asks the SDK to exit. For example, presses at 5000 ms
     * and 5600 ms exit, while presses at 5000 ms and 6200 ms only toast again. Returning true
     * keeps the default back handling from closing the activity.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                long currentTime = new Date().getTime();
                // 两次返回间隔超过 1 秒时只提示，否则退出
                if (currentTime - lastBackPressTime > 1000) {
                    lastBackPressTime = currentTime;
                    Toast.makeText(AppActivity.this, "再按一次退出游戏", Toast.LENGTH_SHORT).show();
                    return true;
                }else{
                    GameSdk.exit(AppActivity.this, new SeegExitListener() {
                        @Override
                        public void onExit(int code) {
                            // Only result code 0 ends the process; any other result leaves the
                            // game running.
                            if (code == 0) {
                                Process.killProcess(Process.myPid());
                            }
                        }
                    });
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The SDK sees every touch first, and the event still reaches the game view afterwards.
        GameSdk.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SDKWrapper.shared().init(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The splash image covers the game view at full size until the splash ad closes or fails,
        // or no ad object is created.
        splashView = new ImageView(this);
        splashView.setImageResource(Drawables.splash);
        splashView.setScaleType(ImageView.ScaleType.FIT_XY);
        addContentView(splashView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Bridge messages are script text, run by the script engine on the game thread rather than
        // on the thread the callback arrives on.
        SeegBridge.onBridgeEvent(new SeegBridgeListener() {
            @Override
            public void onCall(String script) {
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(script);
                    }
                });
            }
        });

        // Both policy pages get the same query string, built from string resources and a fixed
        // package name.
        Resources res = getResources();
        String params = String.format("company=%s&app_name=%s&package_name=%s",
                res.getString(Strings.company), res.getString(Strings.appName), "com.yr.nhldj.mi");
        SeegSdk.showPrivacyPolicyDialog(this,
                String.format("%s/agreement.html?%s", "https://res.privacy-pages.example/mp/web/privacy", params),
                String.format("%s/privacy.html?%s", "https://res.privacy-pages.example/mp/web/privacy", params),
                new SeegPrivacyPolicyListener() {
            @Override
            public void onAgree() {
                // Agreement moves to the UI thread before SDK setup and the splash ad start, both
                // of which work with views.
                AppActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GameSdk.onPrivacyAgreed(AppActivity.this);
                        AppActivity.startSplashAd(AppActivity.this);
                    }
                });
            }

            @Override
            public void onDisagree() {
                // Refusing the policy closes the activity without setting up the SDK or the splash
                // ad.
                AppActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Only the task root instance tears down the shared wrapper; any other instance returns
        // early.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.shared().onDestroy();
    }

    @Override
    public void onLowMemory()
    {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        SDKWrapper.shared().onPause();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        SDKWrapper.shared().onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        SDKWrapper.shared().onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart()
    {
        SDKWrapper.shared().onStart();
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        SDKWrapper.shared().onStop();
    }

    static ImageView getSplashView(AppActivity appActivity) {
        return  appActivity.splashView;
    }

    static void onSplashFinished(AppActivity appActivity) {
        appActivity.hideSplashView();
    }

    static void startSplashAd(final   AppActivity appActivity) {
        appActivity.showSplashAd();
    }

    /**
     * Ad callbacks may call this from any thread, so the change is posted to the UI thread. The
     * visibility check makes a repeated call, such as a show failure followed by a close, do
     * nothing.
     */
    private void hideSplashView() {
        AppActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getSplashView(AppActivity.this).getVisibility() == View.VISIBLE) {
                    getSplashView(AppActivity.this).setVisibility(View.GONE);
                }
            }
        });
    }

    private void showSplashAd() {
        // Real metrics include the system bars, so the ad slot is sized to the whole physical
        // screen.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        SeegAdSlot adSlot = new SeegAdSlot.Builder()
                .setAdUnitId(getResources().getString(Strings.splashAdUnitId))
                .setWidth(dm.widthPixels)
                .setHeight(dm.heightPixels)
                .build();
        BaseAd seegAd = SeegSdk.createSplashAd(this, adSlot, new SeegSplashAdListener() {
            @Override
            public void onLoadSuccess(SeegSplashAd seegSplashAd) {

            }

            @Override
            public void onShowSuccess(SeegSplashAd seegSplashAd) {

            }

            @Override
            public void onShowFail(SeegSplashAd seegSplashAd, int code, String message) {
                onSplashFinished(AppActivity.this);
            }

            @Override
            public void onClose(SeegSplashAd seegSplashAd, boolean reward) {
                onSplashFinished(AppActivity.this);
            }

            @Override
            public void onClick(SeegSplashAd seegSplashAd) {

            }

            @Override
            public void onLoadFail(SeegSplashAd seegSplashAd, int code, String message) {
                onSplashFinished(AppActivity.this);
            }
        });
        // A null ad is never shown, so the splash is hidden here directly instead of waiting for
        // an ad callback.
        if (seegAd == null) {
            hideSplashView();
        }else{
            seegAd.showAd();
        }
    }

}
