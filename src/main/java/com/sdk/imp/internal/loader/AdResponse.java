/*
 * parse fills one AdResponse from the server JSON, and callers check isSuccess before taking the
 * ads and the offset. errorCode is never set by parse; it only carries what setErrorCode stores.
 */
package com.sdk.imp.internal.loader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad server's answer for one placement: {"code":0,"offset":n,"ads":[ad...]}, each ad in the
 * fields AdMapper.fromJson reads. A body that is no such JSON sets error 108.
 */
public class AdResponse {
    private int code = 0;
    private int offset = 0;
    private int errorCode = 0;
    private List<AdModel> ads = new ArrayList<>();

    public static AdResponse parse(String placeId, String raw, JsonFields error) {
        try {
            JSONObject json = new JSONObject(raw);
            AdResponse response = new AdResponse();
            // A missing code reads as -1, so such a response is not a success.
            response.code = json.optInt("code", -1);
            response.offset = json.optInt("offset", 0);
            JSONArray ads = json.optJSONArray("ads");
            if (ads != null) {
                for (int i = 0; i < ads.length(); i++) {
                    // Entries that are not JSON objects are skipped.
                    JSONObject ad = ads.optJSONObject(i);
                    if (ad != null) {
                        response.ads.add(AdMapper.fromJson(placeId, ad));
                    }
                }
            }
            return response;
        } catch (JSONException e) {
            JsonFields.setError(error, 108);
            // A null return, not an empty response, marks a body that is not a JSON object; error
            // receives 108 when one is given.
            return null;
        }
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public List<AdModel> getAds() {
        return ads;
    }

    public void setAds(List<AdModel> ads) {
        this.ads = ads;
    }

    public int getOffset() {
        return offset;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
