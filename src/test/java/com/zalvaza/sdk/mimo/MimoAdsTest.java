/*
 * Drives the four MiMo adapters through the BaseAd contract, with each SDK answer posted to the
 * main looper. Every Recorder appends a short event string to the shared events list, so a test
 * asserts the exact sequence of listener calls. Before each test a bare activity is built and
 * MimoSdkInit.init is run and idled, so adapters start with the SDK already reported ready unless
 * a test clears the flag.
 */
package com.zalvaza.sdk.mimo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.seeg.sdk.ad.BaseAd;
import com.seeg.sdk.ad.SeegAdSlot;
import com.seeg.sdk.ad.SeegRewardedVideoAd;
import com.seeg.sdk.listener.SeegAdListener;
import com.seeg.sdk.listener.SeegRewardedVideoAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import seeg.mimo.ads.MimoSdkInit;

/** Drives each adapter as the Seeg SDK side does: set up, load, show. */
@RunWith(RobolectricTestRunner.class)
public class MimoAdsTest {

    /**
     * Every Recorder in a test writes to this list; tests that loop over adapters clear it between
     * rounds.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    private class Recorder<T extends BaseAd> implements SeegAdListener<T> {
        public void onLoadSuccess(T ad) { events.add("loadSuccess"); }
        public void onLoadFail(T ad, int code, String message) { events.add("loadFail " + code + " " + message); }
        public void onShowSuccess(T ad) { events.add("showSuccess"); }
        /**
         * Only the code is recorded, so these tests do not pin failure messages.
         */
        public void onShowFail(T ad, int code, String message) { events.add("showFail " + code); }
        public void onClick(T ad) { events.add("click"); }
        public void onClose(T ad, boolean reward) { events.add("close " + reward); }
    }

    /**
     * Rewarded adapters get this type, which also implements SeegRewardedVideoAdListener.
     */
    private class RewardRecorder extends Recorder<SeegRewardedVideoAd> implements SeegRewardedVideoAdListener {
    }

    /** Marks the MiMo SDK as not yet initialised, as it is when the app starts. */
    public static void resetMimoSdkInit() throws ReflectiveOperationException {
        // Sets the private static flag by reflection and leaves any queued callbacks alone; it is
        // public so AppActivityTest can call it too.
        Field initialized = MimoSdkInit.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BaseAd[] allAdapters() {
        return new BaseAd[] {new MimoBannerAd(), new MimoCustomAd(), new MimoInterstitialAd(), new MimoRewardedVideoAd()};
    }

    private <A extends BaseAd> A setUp(A ad, String adUnitId) {
        // BaseAd.setUp stores the activity, the unit id and the listener, then calls the adapter's
        // init.
        ad.setUp(activity, new SeegAdSlot.Builder().setAdUnitId(adUnitId).build(),
                ad instanceof SeegRewardedVideoAd ? new RewardRecorder() : new Recorder<>());
        return ad;
    }

    private List<String> loadAndShow(BaseAd ad) {
        setUp(ad, "unit-1");
        ad.load();
        // Each idle delivers the posted answer of the step before it, so show finds an ad that has
        // already loaded.
        idle();
        ad.show();
        idle();
        return events;
    }

    /**
     * With a bare activity, child 0 of the content is the container added by the first adapter's
     * setUp, and its child count is the number of placeholder views.
     */
    private int placeholdersInContainer() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildCount();
    }

    @Before
    public void initSdk() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // init posts onInitDone and the idle delivers it, so isInitialized is true when each test
        // starts.
        MimoSdkInit.init(activity);
        idle();
    }

    @Test
    public void bannerShowsInItsContainer() {
        assertEquals(List.of("loadSuccess", "showSuccess"), loadAndShow(new MimoBannerAd()));
        assertEquals(1, placeholdersInContainer());
    }

    @Test
    public void customShowsInItsContainer() {
        assertEquals(List.of("loadSuccess", "showSuccess"), loadAndShow(new MimoCustomAd()));
        assertEquals(1, placeholdersInContainer());
    }

    @Test
    public void customRenderFailureIsReportedAsShowFail() {
        BaseAd ad = setUp(new MimoCustomAd(), "unit-1");
        ad.load();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Detaching the container makes the placeholder fail to render, and the custom adapter
        // must report that as a show failure with code -1.
        content.removeView(content.getChildAt(0));
        ad.show();
        idle();
        assertEquals(List.of("loadSuccess", "showFail -1"), events);
    }

    @Test
    public void interstitialClosesWithRewardAndLoadsTheNext() {
        // A second loadSuccess after close shows that the adapter requests the next ad by itself.
        assertEquals(List.of("loadSuccess", "showSuccess", "close true", "loadSuccess"),
                loadAndShow(new MimoInterstitialAd()));
    }

    @Test
    public void rewardedVideoClosesWithRewardAndLoadsTheNext() {
        assertEquals(List.of("loadSuccess", "showSuccess", "close true", "loadSuccess"),
                loadAndShow(new MimoRewardedVideoAd()));
    }

    @Test
    public void loadWaitsForSdkInit() throws Exception {
        // With the flag cleared, load must wait, so no event appears even after idling. The later
        // init runs the queued load, and one idle delivers both the init answer and the load
        // answer.
        resetMimoSdkInit();
        setUp(new MimoBannerAd(), "unit-1").load();
        idle();
        assertEquals(List.of(), events);
        MimoSdkInit.init(activity);
        idle();
        assertEquals(List.of("loadSuccess"), events);
    }

    @Test
    public void showBeforeLoadFails() {
        for (BaseAd ad : allAdapters()) {
            events.clear();
            // Calling show with no load at all must give showFail -1 from every adapter.
            setUp(ad, "unit-1").show();
            idle();
            assertEquals(List.of("showFail -1"), events);
        }
    }

    @Test
    public void emptyAdUnitIdFailsWithTheSdkError() {
        for (BaseAd ad : allAdapters()) {
            events.clear();
            // The loader answers an empty unit id with error 1001, and the adapter reports that
            // code with a message built from the error's fields.
            setUp(ad, "").load();
            idle();
            assertEquals(1, events.size());
            // Only the prefix and suffix are checked, so the fields between them may vary; the
            // event text serves as the assertion message.
            assertTrue(events.get(0), events.get(0).startsWith("loadFail 1001 externalErrorCode=1001,"));
            assertTrue(events.get(0), events.get(0).endsWith(" errorMessage=ad unit id is empty"));
        }
    }

    @Test
    public void secondLoadOfAnUnshownAdAnswersWithNoNewRequest() {
        for (BaseAd ad : allAdapters()) {
            events.clear();
            setUp(ad, "unit-1").load();
            idle();
            // There is no idle after this load, yet its loadSuccess is already recorded: a loaded
            // ad that has not been shown answers at once, with no new request.
            ad.load();
            assertEquals(List.of("loadSuccess", "loadSuccess"), events);
        }
    }
}
