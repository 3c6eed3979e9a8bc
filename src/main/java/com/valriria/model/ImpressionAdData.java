/*
 * Its getters return title3, callToAction3 and its own description, format and flags, not the
 * inherited title or callToAction. Fields such as sponsor, imageUrl2, hasCover and bodyText are
 * not read by any getter here.
 */
package com.valriria.model;

import com.valriria.enums.AdType;

public class ImpressionAdData extends AdData {


  public String title3;
  public String sponsor;
  public String description;
  public AdType format;
  public String callToAction3;
  public Boolean videoAd;
  public String imageUrl2;
  public Boolean hasCover;
  public String bodyText;
  public Boolean nativeAd;

  @Override
  public Boolean isVideoAd() {
    return videoAd;
  }

  @Override
  public Boolean isNativeAd() {
    return nativeAd;
  }

  @Override
  public String getTitle() {
    return title3;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getCallToAction() {
    return callToAction3;
  }

  @Override
  public com.valriria.enums.AdType getFormat() {
    return format;
  }
}
