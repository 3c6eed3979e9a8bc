/*
 * Loads a BannerView against a local AdServer whose URL is written into PrefsStore as the ad
 * server address. It then drains the main looper until the listener reports a load or a failure,
 * and checks the outcome.
 */
package com.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.sdk.imp.internal.loader.PrefsStore;
import com.sdk.imp.internal.loader.RequestBuilder;
import com.sdk.standin.AdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {
    private AdServer server;
    /**
     * A slot left at -1 means its callback never fired; either slot changing ends the wait in
     * load.
     */
    private final int[] result = {-1, -1}; // loaded count, failure code

    @Before
    public void setUp() throws Exception {
        server = new AdServer("banner_home");
        Context context = RuntimeEnvironment.getApplication();
        // Init is asserted so that a failed SDK start shows up here rather than as a timed-out
        // load.
        assertTrue(SdkManager.initWithDefaults(context, false, true));
        PrefsStore.putString(RequestBuilder.KEY_AD_SERVER_URL, server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private BannerView load(String posId) throws InterruptedException {
        BannerView banner = new BannerView(RuntimeEnvironment.getApplication());
        banner.setPosId(posId);
        banner.setBannerAdListener(new BannerView.BannerAdListener() {
            public void onAdLoaded(BannerView view, int layoutId) { result[0] = view.getChildCount(); }
            public void onAdFailed(BannerView view, int errorCode) { result[1] = errorCode; }
            public void onAdClicked(BannerView view) { }
            public void onAdReady(BannerView view) { }
        });
        banner.loadAd();
        // Up to 1200 rounds of draining the main looper and sleeping 25 ms, about 30 s, so
        // callbacks posted to the main thread can run; if neither callback comes, both slots stay
        // -1 and the assertions fail.
        for (int i = 0; i < 1200 && result[0] < 0 && result[1] < 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return banner;
    }

    @Test
    public void loadShowsTheServersAd() throws Exception {
        BannerView banner = load("banner_home");
        assertEquals(-1, result[1]);
        // result[0] is the banner's child count at onAdLoaded, so exactly one view was added: the
        // WebView checked next.
        assertEquals(1, result[0]);
        assertTrue(banner.getChildAt(0) instanceof WebView);
        ViewGroup.LayoutParams size = banner.getChildAt(0).getLayoutParams();
        assertTrue(size.width > 0 && size.height > 0);
    }

    @Test
    public void emptyAnswerFailsWithItsError() throws Exception {
        load("banner_unknown");
        assertEquals(-1, result[0]);
        assertEquals(106, result[1]);
    }

    @Test
    public void missingPlacementFailsWith129() throws Exception {
        // An empty placement id fails with 129, unlike the unknown id's 106.
        load("");
        assertEquals(-1, result[0]);
        assertEquals(129, result[1]);
    }
}
