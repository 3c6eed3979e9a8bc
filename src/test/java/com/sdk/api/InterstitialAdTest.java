/*
 * Drives InterstitialAd and CommonAdView against a local AdServer through load, show and close,
 * and reads a VAST document with VastModelLoader. Listener callbacks are appended to one string in
 * the order they fire, so each assertion checks both which callbacks came and their order. The ad
 * tests init the SDK and point PrefsStore at the server's URL before any load.
 */
package com.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.sdk.imp.AdData;
import com.sdk.imp.InterstitialActivity;
import com.sdk.imp.VastModelLoader;
import com.sdk.imp.internal.loader.PrefsStore;
import com.sdk.imp.internal.loader.RequestBuilder;
import com.sdk.standin.AdServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import tv.cybenex.mobile.LooperWaitsKt;

/** InterstitialAd as the app's interstitial waterfall uses it: load, show, close. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, which tearDown
     * stops.
     */
    private final AdServer server;
    private final StringBuilder events = new StringBuilder();

    public InterstitialAdTest() throws Exception {
        server = new AdServer("interstitial_home");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadedAdIsShownAndClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(SdkManager.initWithDefaults(app, false, true));
        PrefsStore.putString(RequestBuilder.KEY_AD_SERVER_URL, server.url());
        InterstitialAd ad = new InterstitialAd(app, "interstitial_home");
        ad.setListener(new InterstitialAdListener() {
            public void onAdLoaded() { events.append("loaded "); }
            public void onAdFailed(int code) { events.append("failed:").append(code).append(' '); }
            public void onAdClicked() { events.append("clicked "); }
            public void onAdDismissed() { events.append("dismissed "); }
            public void onAdDisplayed() { events.append("displayed "); }
        });
        ad.setNeedPrepareView(true);
        ad.setRequestMode(2);
        ad.loadAd();
        // Waits up to 1200 rounds of 25 ms for the first callback, draining the main looper each
        // round.
        for (int i = 0; i < 1200 && events.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Exactly one callback, and it is a load: a failure would read as failed: followed by its
        // code.
        assertEquals("loaded ", events.toString());
        assertTrue(ad.isAdReady());

        ad.show();
        // Showing uses up the loaded ad, so it is no longer ready right after show.
        assertFalse(ad.isAdReady());
        // Robolectric only records the started activity, so the test builds InterstitialActivity
        // itself from the captured intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(InterstitialActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<InterstitialActivity> screen = Robolectric.buildActivity(InterstitialActivity.class, started).setup();
        ViewGroup container = screen.get().findViewById(R.id.ll_ad_container);
        assertTrue(container.getChildAt(0) instanceof CommonAdView);
        assertTrue(((ViewGroup) container.getChildAt(0)).getChildCount() > 0);

        screen.get().findViewById(R.id.iv_close).performClick();
        screen.destroy();
        // Closing and destroying the screen adds only dismissed; the expected string also holds
        // that no displayed or clicked callback came.
        assertEquals("loaded dismissed ", events.toString());
    }

    @Test
    public void commonAdViewLoadsAgainAfterAFinishedLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(SdkManager.initWithDefaults(app, false, true));
        PrefsStore.putString(RequestBuilder.KEY_AD_SERVER_URL, server.url());
        CommonAdView view = new CommonAdView(app);
        view.setPosId("interstitial_home");
        view.setRequestMode(2);
        view.setCommonAdLoadListener(new CommonAdView.CommonAdLoadListener() {
            public void onAdLoaded(CommonAdView banner) { events.append("loaded "); }
            public void onAdFailed(CommonAdView banner, int code) { events.append("failed:").append(code).append(' '); }
            public void onAdClicked() { }
            public void onAdPrepared() { }
        });
        // A second load on the same view must report loaded again; before is taken each round, so
        // the wait looks for a new callback rather than the earlier one.
        for (String expected : new String[] {"loaded ", "loaded loaded "}) {
            int before = events.length();
            view.loadAd();
            LooperWaitsKt.idleUntil(() -> events.length() > before);
            assertEquals(expected, events.toString());
        }
    }

    /** The VAST of a video ad (loadState 3) is read by VastModelLoader, via VastLoader and MaterialLoader. */
    @Test
    public void vastWithoutWhitespaceKeepsDurationAndMediaFile() throws Exception {
        // The document has no whitespace between tags; a Duration of 00:00:15 must become 15000
        // ms, and the MediaFile text must become the media URL.
        String vast = "<VAST version=\"3.0\"><Ad id=\"v1\"><InLine><AdTitle>Video 1</AdTitle><Creatives><Creative>"
                + "<Linear><Duration>00:00:15</Duration><MediaFiles><MediaFile type=\"video/mp4\">"
                + "http://127.0.0.1/v1.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
        Object[] result = new Object[2]; // model, error
        new VastModelLoader().load(vast, (model, error, time) -> {
            result[1] = error;
            result[0] = model;
        });
        // Only sleeps, for at most 400 × 25 ms = 10 s, until the loader reports a model or an
        // error.
        for (int i = 0; i < 400 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(25);
        }
        assertNull(result[1]);
        assertEquals(15000, ((AdData) result[0]).getDuration());
        assertEquals("http://127.0.0.1/v1.mp4", ((AdData) result[0]).getMediaUrl(null));
    }
}
