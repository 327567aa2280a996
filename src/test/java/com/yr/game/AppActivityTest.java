/*
 * Runs AppActivity under Robolectric against SDK classes that log each call under a tag, so most
 * checks read ShadowLog through log(tag) to see which calls happened and in what order. Dialog
 * clicks and SDK answers are posted to the main looper and run only when idle() drains it. Tests
 * that read MimoSdkInit first clear its static flag, since another test may already have set it.
 */
package com.yr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cocos.lib.CocosHelper;
import com.seeg.sdk.bridge.SeegBridge;
import com.zalvaza.sdk.mimo.MimoAdsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import seeg.mimo.ads.MimoSdkInit;
import seeg.mimo.game.Drawables;
import seeg.mimo.game.Strings;

/** AppActivity as the app runs it, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * setup() runs create, start, post-create, resume and visible, so the privacy dialog is
     * already showing when this returns.
     */
    private static AppActivity launch() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Runs the queued main-looper tasks, including tasks those tasks post, so a chain of posted
     * SDK answers completes in one call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the newest dialog is reached; AlertDialog delivers the button click as a Handler
     * message, so the listener runs at the idle that follows.
     */
    private static void clickDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(item -> messages.add(item.msg));
        return messages;
    }

    /**
     * Sends both a down and an up event, as one real key press does.
     */
    private static void pressBack(AppActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The README's start command runs this one: the app as it comes up. */
    @Test
    public void start() {
        AppActivity activity = launch();
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ImageView splash = AppActivity.getSplashView(activity);
        // Child 0 is the game view set by the activity base class, so the splash must be added
        // above it as child 1.
        assertSame(splash, content.getChildAt(1));
        assertEquals(content.getWidth(), splash.getWidth());
        assertEquals(content.getHeight(), splash.getHeight());
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(Drawables.splash, shadowOf(splash.getDrawable()).getCreatedFromResId());
        assertTrue(log("SDKWrapper").contains("init"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void bridgeScriptIsEvaluatedOnTheGameThread() throws Exception {
        launch();
        CountDownLatch gate = new CountDownLatch(1);
        // Blocks the single game thread on the latch for up to five seconds, so nothing queued
        // there can run yet.
        CocosHelper.runOnGameThread(new FutureTask<>(() -> gate.await(5, TimeUnit.SECONDS)));
        SeegBridge.send("cc.game.emit('reward')");
        // An empty log here proves the bridge listener hands the script to the game thread instead
        // of evaluating it on the calling thread.
        assertEquals(List.of(), log("CocosJavascriptJavaBridge"));
        gate.countDown();
        // The game thread runs its tasks in order, so once this empty task has finished, the
        // queued evaluation has finished too.
        FutureTask<Void> after = new FutureTask<>(() -> null);
        CocosHelper.runOnGameThread(after);
        after.get(5, TimeUnit.SECONDS);
        assertEquals(List.of("cc.game.emit('reward')"), log("CocosJavascriptJavaBridge"));
    }

    @Test
    public void touchGoesToTheSdkFirstAndStillReachesTheGameView() {
        AppActivity activity = launch();
        View game = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<List<String>> sdkLogSeenByGame = new ArrayList<>();
        // Records the SeegSdk log as it stands at the moment the game view receives the touch.
        game.setOnTouchListener((view, event) -> sdkLogSeenByGame.add(log("SeegSdk")));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // One entry that already holds the SDK's call shows the SDK got the touch first and the
        // view got it exactly once; 0 is ACTION_DOWN.
        assertEquals(List.of(List.of("onTouchEvent 0")), sdkLogSeenByGame);
    }

    @Test
    public void lifecycleReachesSdkWrapperAndOnlyTheTaskRootDestroysIt() {
        ActivityController<AppActivity> other = Robolectric.buildActivity(AppActivity.class).setup();
        // This activity is not the task root, so destroying it must leave SDKWrapper.onDestroy
        // uncalled.
        shadowOf(other.get()).setIsTaskRoot(false);
        other.pause().stop().destroy();
        assertFalse(log("SDKWrapper").contains("onDestroy"));

        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        Bundle state = new Bundle();
        // Drives every lifecycle step the wrapper logs, including saving and restoring state,
        // before the direct calls below.
        controller.pause().saveInstanceState(state).stop().restart().start().restoreInstanceState(state).resume();
        activity.onNewIntent(new Intent());
        activity.onActivityResult(1, 0, null);
        activity.onConfigurationChanged(new Configuration());
        activity.onLowMemory();
        activity.onBackPressed();
        controller.pause().stop().destroy();
        // containsAll checks only that each name is present, not their order or count.
        assertTrue(log("SDKWrapper").containsAll(List.of("init", "onStart", "onResume", "onPause",
                "onSaveInstanceState", "onStop", "onRestart", "onRestoreInstanceState", "onNewIntent",
                "onActivityResult", "onConfigurationChanged", "onLowMemory", "onBackPressed", "onDestroy")));
    }

    @Test
    public void agreeingStartsTheSdkAndTheSplashAdThenShowsTheGame() throws Exception {
        // With the static flag cleared, the isInitialized check below depends on this click alone.
        MimoAdsTest.resetMimoSdkInit();
        AppActivity activity = launch();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(MimoSdkInit.isInitialized());
        DisplayMetrics screen = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(screen);
        // Exactly one SeegSdk call is expected: a splash ad for the configured unit id, sized to
        // the whole real display with the system bars included.
        assertEquals(List.of("createSplashAd " + activity.getString(Strings.splashAdUnitId) + " "
                + screen.widthPixels + "x" + screen.heightPixels), log("SeegSdk"));
        // The splash ad reports load, show and close within the idle after the click, and after
        // that close the splash image must be hidden.
        assertEquals(View.GONE, AppActivity.getSplashView(activity).getVisibility());
    }

    @Test
    public void refusingFinishesWithNoSdkSetupOrSplashAd() throws Exception {
        MimoAdsTest.resetMimoSdkInit();
        AppActivity activity = launch();
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertFalse(MimoSdkInit.isInitialized());
        // No SeegSdk call at all: refusing makes not even a splash request.
        assertEquals(List.of(), log("SeegSdk"));
        assertEquals(View.VISIBLE, AppActivity.getSplashView(activity).getVisibility());
    }

    @Test
    public void backTwiceWithinASecondAsksToExit() throws Exception {
        AppActivity activity = launch();
        pressBack(activity);
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        // A second press within a second opens the exit dialog; cancelling it must neither kill
        // the process nor finish the activity.
        pressBack(activity);
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(activity.isFinishing());

        // Waits 100 ms past the one-second window, so the next press counts as a first press
        // again.
        Thread.sleep(1100);
        pressBack(activity);
        // Two toasts in all, because each press that opened the dialog showed none.
        assertEquals(2, ShadowToast.shownToastCount());
        pressBack(activity);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
