/*
 * Its getters read this class's own fields (title2, description, callToAction2, format, videoAd,
 * nativeAd), not the inherited title or callToAction. The Boolean getters return null until their
 * fields are set.
 */
package com.valriria.model;

public class ClickableAdData extends AdData {


  public String title2;
  public String iconUrl2;
  public int rating;
  public String description;
  public com.valriria.enums.AdType format;
  public String callToAction2;
  public Boolean videoAd;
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
    return title2;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getCallToAction() {
    return callToAction2;
  }

  @Override
  public com.valriria.enums.AdType getFormat() {
    return format;
  }
}
