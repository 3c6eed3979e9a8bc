/*
 * Builds one JsonAdData from the ad server's reply text. The whole reply is kept as a JSONObject,
 * and six fields are copied from its keys through JsonReader. Call parse once per reply; the
 * parser keeps no state between calls.
 */
package com.valriria.util.parser;

import com.valriria.model.JsonAdData;
import com.valriria.util.JsonReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the ad server's answer into a JsonAdData. Absent addresses become "" (nothing is sent for
 * them); the whole answer stays in rawData for the host.
 */
public class JsonAdParser {

  private final String data;

  public JsonAdParser(String data) {
    this.data = data;
  }

  public JsonAdData parse() throws JSONException {
    JsonReader reader = new JsonReader(data);
    JsonAdData ad = new JsonAdData();
    // org.json throws JSONException here when the text is not a JSON object, so parse returns no
    // JsonAdData for such a reply.
    ad.rawData = new JSONObject(data);
    ad.body = reader.getString("tracking");       // page loaded in the tracking web view
    ad.callToAction = reader.getString("impression"); // exposure report
    ad.iconUrl = reader.getString("click");        // share (click) report
    ad.trackingUrl = reader.getString("landing");  // opened on a tap
    ad.imageUrl = reader.getString("action");      // action report
    ad.advertiser = reader.getString("duration");  // duration report
    return ad;
  }
}
