/*
 * Loads banner, native and interstitial ads from the SDK against a local ValririaAdServer, with
 * both the SDK's request URL and the JVM HTTP proxy pointed at it. One listener writes either the
 * success message or the error text into result, and await() turns the asynchronous load into a
 * blocking wait. The tests cover a successful banner, a failed native load, and an interstitial
 * that is loaded, shown, closed and loaded again.
 */
package com.valriria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.valriria.c.network.AdRequestManager;
import com.valriria.enums.AdError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.valriria.ValririaAdServer;

/** Ad loads of the valriria SDK against its stand-in ad server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ValririaAdsTest {
  private ValririaAdServer server;
  /**
   * A new test instance per test starts both slots at null; only the interstitial test clears
   * result[0] itself, for its second load.
   */
  private final String[] result = new String[2]; // loaded message, error
  private final ValririaADListener listener = new ValririaADListener() {
    @Override
    public void onAdLoaded(String message) {
      result[0] = message;
    }

    @Override
    public void onAdFailLoaded(String error) {
      result[1] = error;
    }
  };

  @Before
  public void setUp() throws Exception {
    server = new ValririaAdServer(0, "no-fill");
    AdRequestManager.setServerUrl(server.url());
    // The SDK's cookie pixel names an outside host: tests send it to the stand-in as a proxy.
    System.setProperty("http.proxyHost", "127.0.0.1");
    // These JVM properties route plain HTTP connections through the server, and tearDown clears
    // them so they don't reach later test classes.
    System.setProperty("http.proxyPort", String.valueOf(server.port()));
    // Granted so the network-state permission check passes under Robolectric.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
  }

  @After
  public void tearDown() {
    System.clearProperty("http.proxyHost");
    System.clearProperty("http.proxyPort");
    server.stop();
  }

  private void await() throws InterruptedException {
    // Up to 1500 passes of 20 ms, about 30 s; each pass sleeps first so worker threads can post,
    // then runs the main looper.
    for (int i = 0; i < 1500 && result[0] == null && result[1] == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void bannerLoadReachesLoadedWithTheAdBuiltFromTheRequest() throws Exception {
    ValririaLoopADView banner = new ValririaLoopADView(Robolectric.buildActivity(Activity.class).setup().get());
    banner.setValririaAdSize(ValririaAdSize.BANNER);
    banner.setAdUnit("banner-7", "key-1");
    banner.setAdListener(listener);
    banner.loadAd();
    await();
    assertEquals("Success", result[0]);
    // The banner holds a container whose first child is the native ad view, and that view's data
    // must echo the unit and id given to setAdUnit.
    JSONObject ad = ((ValririaNativeAD) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getData();
    assertEquals("banner-7", ad.getString("unit"));
    assertEquals("key-1", ad.getString("id"));
  }

  @Test
  public void failedRequestReachesErrorWithServiceError() throws Exception {
    ValririaNativeAD ad = new ValririaNativeAD(RuntimeEnvironment.getApplication());
    // The same unit name the server was built with in setUp; for it, the load must end in
    // onAdFailLoaded with ERROR_SERVICE's message.
    ad.setAdUnit("no-fill", "key-1");
    ad.setAdListener(listener);
    ad.loadAd();
    await();
    assertNull(result[0]);
    assertEquals(AdError.ERROR_SERVICE.getMessage(), result[1]);
  }

  @Test
  public void interstitialShownAndClosedIsShownAgainAfterANewLoad() throws Exception {
    ValririaInterstitialAD ad = new ValririaInterstitialAD(Robolectric.buildActivity(Activity.class).setup().get());
    // This class takes the unit and the key in one string joined by |.
    ad.setAdUnit("interstitial-1|key-1");
    ad.setAdListener(listener);
    ad.loadAd();
    await();
    ad.show();
    Dialog first = ShadowDialog.getLatestDialog();
    assertTrue(first.isShowing());
    // The looper runs after dismiss so the dialog's close handling finishes before the next load.
    first.dismiss();
    shadowOf(Looper.getMainLooper()).idle();

    // Cleared so that await() waits for the second load instead of returning at once on the first
    // message.
    result[0] = null;
    ad.loadAd();
    await();
    assertEquals("Success", result[0]);
    ad.show();
    // A second show must build a new dialog rather than reopen the dismissed one.
    assertNotSame(first, ShadowDialog.getLatestDialog());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }
}
