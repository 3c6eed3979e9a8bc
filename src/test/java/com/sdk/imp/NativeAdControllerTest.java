/*
 * Feeds NativeAdController an ad that AdMapper builds from a JSON object, and checks that the view
 * handed to onAdViewReady shows that ad's texts.
 */
package com.sdk.imp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.sdk.api.R;
import com.sdk.api.SdkManager;
import com.sdk.imp.internal.loader.AdMapper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tv.cybenex.mobile.LooperWaitsKt;

/** A native ad (style 1) as CommonAdController hands it to NativeAdController. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdControllerTest {
    @Test
    public void loadedAdShowsItsTitleDescriptionAndButtonText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(SdkManager.initWithDefaults(app, false, true));
        // A one-slot array, so the anonymous listener can hand the view out to the test.
        View[] shown = new View[1];
        NativeAdController controller = new NativeAdController(app, "native_home", new BaseAd.AdListener() {
            public void onAdLoaded() { }
            public void onAdError(int code) { }
            public void onAdViewReady(View view) { shown[0] = view; }
            public void onAdClicked() { }
            public void onAdClosed() { }
        });
        // title, desc and button_txt must land in native_title, native_des and native_cta
        // respectively.
        controller.load(AdMapper.fromJson("native_home", new JSONObject()
                .put("title", "Harbour Lights").put("desc", "Every night at nine").put("button_txt", "Watch").put("style", 1)));
        // Waits until the controller has built and handed over its view.
        LooperWaitsKt.idleUntil(() -> shown[0] != null);
        assertEquals("Harbour Lights", ((TextView) shown[0].findViewById(R.id.native_title)).getText().toString());
        assertEquals("Every night at nine", ((TextView) shown[0].findViewById(R.id.native_des)).getText().toString());
        assertEquals("Watch", ((TextView) shown[0].findViewById(R.id.native_cta)).getText().toString());
    }
}
