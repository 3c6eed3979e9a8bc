/*
 * Keeps the parsed JSON in rawData and gives every abstract getter a fixed answer: false, an empty
 * string, or null for format.
 */
package com.valriria.model;

import org.json.JSONObject;

public class JsonAdData extends AdData {
  public JSONObject rawData;


  @Override
  public Boolean isVideoAd() {
    return false;
  }

  @Override
  public Boolean isNativeAd() {
    return false;
  }

  @Override
  public String getTitle() {
    return "";
  }

  @Override
  public String getDescription() {
    return "";
  }

  @Override
  public String getCallToAction() {
    return "";
  }

  @Override
  public com.valriria.enums.AdType getFormat() {
    return null;
  }
}
