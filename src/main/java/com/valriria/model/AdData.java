/*
 * Serializable base for one ad's content. Public fields hold the text, URLs, image lists and flags
 * that the parser fills in, while each subclass decides through the abstract getters where the
 * title, description, call to action, format and kind flags come from.
 */
package com.valriria.model;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class AdData implements Serializable {

  public String body;
  public String title;
  public String landingUrl;
  public String clickUrl;
  public Boolean[] ratings;
  public ArrayList<String> imageUrls;
  public String packageName;
  public String trackingUrl;
  public String[] categories;
  public String iconUrl;
  public String imageUrl;
  public String storeUrl;
  public String advertiser;
  public String impressionUrl;
  public Boolean clickable;
  public Boolean sponsored;
  public Boolean installed;
  public Boolean hasImage;
  public Boolean verified;
  public Boolean showAdChoices;
  public String callToAction;


  /**
   * Boxed Boolean, so an implementation may return null.
   */
  public abstract Boolean isVideoAd();

  public abstract Boolean isNativeAd();

  public abstract String getTitle();

  public abstract String getDescription();

  public abstract String getCallToAction();

  public abstract com.valriria.enums.AdType getFormat();
}
