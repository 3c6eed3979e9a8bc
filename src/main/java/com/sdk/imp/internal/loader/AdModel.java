/*
 * Holds one ad's data as a serializable bean: display text, image, video and link URLs, tracking
 * strings, and local state such as the material path, load timestamp, cache lifetime, status code
 * and click count. Most members are plain accessors. The logic sits in the predicates near the
 * end, which read status codes, combine localPath, timestamp and cacheMinutes with AdUtil file
 * checks, or ask AdUtil whether an app is installed. Two protected helpers read a single key from
 * a JSON string, parsing it afresh on each call.
 */
package com.sdk.imp.internal.loader;

import android.text.TextUtils;

import com.sdk.api.DismissReason;
import com.sdk.api.SdkManager;
import com.sdk.api.temp.AdUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AdModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = -5809782578272944451L;
    private String label;
    private String brandName;
    private double rating;
    private String subtitle;
    private String description;
    private String imageUrl;
    private int priority;
    private String clickUrl;
    /**
     * Cache lifetime in minutes; isValid() measures it from timestamp.
     */
    private int cacheMinutes;
    private String adId;
    private String coverUrl;
    private String appName;
    private String videoUrl;
    private String extra;
    private int layoutType;
    private String landingUrl;
    private String title;
    private int showCount;
    /**
     * Stored separately from timestamp; none of the predicates in this class read it.
     */
    private long cacheTime;
    private int width;
    private int sortOrder;
    private int templateType;
    private String placementId;
    /**
     * The only field equals() compares.
     */
    private int sequence;
    /**
     * Status code: 4 is completed, 1 is pending, and 1 to 4 all count as loadable; the default 0
     * is none of these.
     */
    private int status;
    private long timestamp;
    private boolean enabled;
    /**
     * Starts at -1 from the constructor rather than Java's default 0.
     */
    private int loadState;
    /**
     * Raised by markClicked(); any value above 0 makes isClicked() true.
     */
    private int clickCount;
    /**
     * Path of the material; isReady() checks only that it is non-empty, while isValid() asks
     * AdUtil about it.
     */
    private String localPath;
    private long expireTime;
    private int typeCode;
    private String extraParams;
    private String downloadNum;
    /**
     * Click type; 1 marks an app ad for isDownload() and isInstall().
     */
    private int ctype;
    private String bagp;
    private String buttonTxt;
    private String durl;
    private String wurl;
    private String clickTrack;
    private String impTrack;
    /**
     * Kept as an int; isShow() is true only for exactly 1, so 2 or -1 read as false.
     */
    private int isShow;
    private int numericAdId;
    private int bdt;
    private int height;
    private int eday;
    private int sday;
    private int imp;
    private int fw;

    /**
     * The argument becomes placementId; adId stays null until setAdId() is called.
     */
    public static AdModel create(String adId) {
        AdModel ad = new AdModel();
        ad.placementId = adId;
        return ad;
    }

    /**
     * Sets enabled to true, loadState to -1, and clickCount and sortOrder to 0; every other field
     * keeps Java's zero, false or null.
     */
    public AdModel() {
        this.loadState = -1;
        this.clickCount = 0;
        this.enabled = true;
        this.sortOrder = 0;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public void setPlacementId(String adId) {
        this.placementId = adId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Non-empty subtitles are trimmed, so "  Sale " is stored as "Sale" and a blank "   " becomes
     * ""; null and "" are stored unchanged.
     */
    public void setSubtitle(String subtitle) {
        if (!TextUtils.isEmpty(subtitle)) {
            this.subtitle = subtitle.trim();
        } else {
            this.subtitle = subtitle;
        }
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public double getRating() {
        return rating;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getPriority() {
        return priority;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheMinutes(int expirationMinutes) {
        this.cacheMinutes = expirationMinutes;
    }

    public int getCacheMinutes() {
        return cacheMinutes;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getSequence() {
        return sequence;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setClickCount(int count) {
        this.clickCount = count;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public void setDownloadNum(String downloadNum) {
        this.downloadNum = downloadNum;
    }

    public String getDownloadNum() {
        return downloadNum;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public int getCtype() {
        return ctype;
    }

    public void setBagp(String bagp) {
        this.bagp = bagp;
    }

    public String getBagp() {
        return bagp;
    }

    public void setButtonTxt(String buttonTxt) {
        this.buttonTxt = buttonTxt;
    }

    public String getButtonTxt() {
        return buttonTxt;
    }

    public void setDurl(String durl) {
        this.durl = durl;
    }

    public String getDurl() {
        return durl;
    }

    public void setWurl(String wurl) {
        this.wurl = wurl;
    }

    public String getWurl() {
        return wurl;
    }

    public void setClickTrack(String clickTrack) {
        this.clickTrack = clickTrack;
    }

    public String getClickTrack() {
        return clickTrack;
    }

    public void setImpTrack(String impTrack) {
        this.impTrack = impTrack;
    }

    public String getImpTrack() {
        return impTrack;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow == 1;
    }

    public void setNumericAdId(int numericAdId) {
        this.numericAdId = numericAdId;
    }

    public int getNumericAdId() {
        return numericAdId;
    }

    public void setBdt(int bdt) {
        this.bdt = bdt;
    }

    public int getBdt() {
        return bdt;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setEday(int eday) {
        this.eday = eday;
    }

    public int getEday() {
        return eday;
    }

    public void setSday(int sday) {
        this.sday = sday;
    }

    public int getSday() {
        return sday;
    }

    public void setImp(int imp) {
        this.imp = imp;
    }

    public int getImp() {
        return imp;
    }

    public void setFw(int fw) {
        this.fw = fw;
    }

    public int getFw() {
        return fw;
    }

    /** Has material to show: the ad markup or a material path. */
    public boolean isReady() {
        // Either string being non-empty is enough; whether the file at localPath still exists is
        // left to isValid().
        return !TextUtils.isEmpty(coverUrl) || !TextUtils.isEmpty(localPath);
    }

    /**
     * Each call adds one; only setClickCount() lowers or resets the count.
     */
    public void markClicked() {
        clickCount++;
    }

    /**
     * Equality rests on sequence alone, so two models with different ids but the same sequence
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        return ((AdModel) o).sequence == sequence;
    }

    /**
     * Takes one of two paths. When AdUtil reports localPath as cached, the model is valid only
     * while less than cacheMinutes have passed since timestamp. With cacheMinutes 30, the window
     * is 30 × 60 × 1000 = 1,800,000 ms, so a timestamp 20 minutes old passes and one 31 minutes
     * old fails. Otherwise validity depends only on AdUtil.isFileAvailable for the same path, with
     * no time limit.
     */
    public boolean isValid() {
        boolean isValid = false;
        if (AdUtil.isCached(this.localPath)) {
            if (System.currentTimeMillis() - this.timestamp < ((long) (this.cacheMinutes * 60 * 1000))) {
                isValid = true;
            }
        } else if (AdUtil.isFileAvailable(this.localPath, false, false)) {
            isValid = true;
        }
        return isValid;
    }

    public boolean isCompleted() {
        return status == 4;
    }

    /**
     * Any status from 1 to 4 is loadable; 0 and every other code is not.
     */
    public boolean isLoadable() {
        return this.status == 2 || this.status == 4 || this.status == 1 || this.status == 3;
    }

    public boolean isPending() {
        return this.status == 1;
    }

    public boolean isClicked() {
        return this.clickCount > 0;
    }

    /** An app ad (click type 1): the app is downloaded from the store. */
    public boolean isDownload() {
        return ctype == 1;
    }

    /** An app ad whose app is already installed. */
    public boolean isInstall() {
        // Both conditions must hold; because && short-circuits, AdUtil is asked about placementId,
        // through SdkManager's application context, only when ctype is 1.
        return isDownload() && AdUtil.isAppInstalled(SdkManager.getAppContext(), placementId, true);
    }

    public boolean isNormalType() {
        // Compares typeCode with the code of DismissReason.NORMAL, so typeCode is read in that
        // enum's numbering.
        return this.typeCode == DismissReason.NORMAL.code;
    }

    /**
     * Returns defaultValue for an empty key or source. Otherwise the source is parsed as a JSON
     * object and optInt applies: a missing key or a non-numeric value gives defaultValue. A
     * numeric string is coerced, so key "n" in {"n":"7"} gives 7.
     */
    protected int optIntFromJson(String key, String source, int defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (TextUtils.isEmpty(source)) {
            return defaultValue;
        }
        int value = 0;
        try {
            value = new JSONObject(source).optInt(key, defaultValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * An empty key or source gives null, but a key missing from valid JSON gives "" through
     * optString's fallback, so callers can tell no input from an absent key. Non-string values
     * come back as text: {"n":5} gives "5".
     */
    protected String optStringFromJson(String key, String source) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        String value = null;
        try {
            value = new JSONObject(source).optString(key, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }
}
