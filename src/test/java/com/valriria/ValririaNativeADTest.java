package com.valriria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.valriria.c.network.AdRequestManager;
import com.valriria.enums.AdError2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.valriria.ValririaAdServer;

/** Loads of the valriria SDK against its stand-in ad server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ValririaNativeADTest {
  private ValririaAdServer server;

  @Before
  public void setUp() throws Exception {
    server = new ValririaAdServer(0, "no-fill");
    AdRequestManager.setServerUrl(server.url());
    // The SDK's cookie pixel names an outside host: tests send it to the stand-in as a proxy.
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(server.port()));
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
  }

  @After
  public void tearDown() {
    System.clearProperty("http.proxyHost");
    System.clearProperty("http.proxyPort");
    server.stop();
  }

  /** Loads unit|key and returns {loaded message, error}. */
  private String[] load(ValririaNativeAD ad, String unit) throws Exception {
    final String[] result = new String[2];
    ad.setAdUnit(unit, "key-1");
    ad.setAdListener(new ValririaADListener() {
      @Override
      public void onAdLoaded(String message) {
        result[0] = message;
      }

      @Override
      public void onAdFailLoaded(String error) {
        result[1] = error;
      }
    });
    ad.loadAd();
    for (int i = 0; i < 500 && result[0] == null && result[1] == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return result;
  }

  @Test
  public void loadReachesLoadedWithTheAdBuiltFromTheRequest() throws Exception {
    ValririaNativeAD ad = new ValririaNativeAD(RuntimeEnvironment.getApplication());
    String[] result = load(ad, "banner-7");
    assertEquals("Success", result[0]);
    assertEquals("banner-7", ad.getData().getString("unit"));
    assertEquals("key-1", ad.getData().getString("id"));
  }

  @Test
  public void failedRequestReachesErrorWithServiceError() throws Exception {
    String[] result = load(new ValririaNativeAD(RuntimeEnvironment.getApplication()), "no-fill");
    assertNull(result[0]);
    assertEquals(AdError2.ERROR_SERVICE.getMessage(), result[1]);
  }
}
