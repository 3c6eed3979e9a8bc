package com.sdk.imp.internal.loader;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.sdk.api.AdEventType;
import com.sdk.api.SdkManager;
import com.sdk.api.temp.AdUtil;
import com.sdk.api.temp.AnalyticsReporter;
import com.sdk.api.temp.IoThreadHelper;
import com.sdk.api.temp.Logger;
import com.sdk.api.temp.PickCache;
import com.sdk.api.temp.TrackingUtils;
import com.sdk.utils.internal.UrlFetcher;

import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads ads for one placement and slot, from the cache, the network or both according to loadMode.
 * The outcome is the return value of doInBackground; onPostExecute does nothing.
 */
public class AdLoadTask extends AsyncTask<Void, Void, AdResponse> {
    protected final String placeId;

    protected final int slotIndex;

    /**
     * Set true when a network fetch starts and reset in onPreExecute.
     */
    public boolean requesting = false;

    private AdResponse result = null;

    protected RequestBuilder request;

    private final boolean filterFlag;

    private boolean useCallback;

    /**
     * Load mode: 2 loads from the network only, 3 from the cache only,
     * anything else from the cache first.
     */
    private int loadMode = 1;
    /**
     * Whether the final result is from cache or network.
     */
    private boolean fromCache = true;

    private AdResponse cachedResult = null;

    public long startTime;

    private long lastCacheTime;

    private Map<String, String> extraParams;

    private TrackingUtils.Callback listener;

    public AdLoadTask(
            int index,
            int size,
            String pid,
            boolean filterImpressed,
            int loadMode,
            Map<String, String> params
    ) {
        // Slot 0 is special: only it stamps the cache time and clears caches after a failed fetch.
        placeId = pid;
        slotIndex = index;
        filterFlag = filterImpressed;
        this.loadMode = loadMode;
        this.extraParams = params;
    }

    /**
     * Reports a callback result to the given url.
     *
     * @param code      0 if no error, otherwise the error code.
     * @param url       Callback url
     * @param offset    Value sent as the count parameter
     * @param trackUrls Reported track urls
     */
    final void reportResult(int code, String url, int offset, List<String> trackUrls) {
        // A null or empty callback url sends nothing.
        if (null == url || url.isEmpty()) {
            return;
        }

        StringBuilder urlBuilder = new StringBuilder();
        if (!url.contains("?")) {
            urlBuilder.append("?");
        }
        urlBuilder.append("&count=").append(offset).append("&code=").append(code);
        JSONArray tracks = null;
        if (null != trackUrls && !trackUrls.isEmpty()) {
            try {
                tracks = new JSONArray(trackUrls);
            } catch (Exception e) {
            }
        }
        TrackingUtils.post(Logger.newBuilder(url).append(urlBuilder.toString()).toString(),
                null != tracks ? tracks.toString() : "", null);

    }

    /**
     * Stores a fresh response in the memory cache and the database. It returns true only when
     * every ad was inserted, and always true in network-only mode, where nothing is saved.
     * Matching ads by contains/indexOf relies on AdModel.equals.
     */
    private boolean mergeCache(AdResponse fresh) {
        if (loadMode == 2) {
            // Do nothing if using network request only.
            return true;
        }

        if (null != cachedResult && null != cachedResult.getAds() && cachedResult.getAds().size() != 0) {
            List<AdModel> cachedAds = cachedResult.getAds();
            // Keep the cached VAST markup for ads that appear again in the fresh response.
            for (AdModel ad : fresh.getAds()) {
                if (cachedAds.contains(ad)) {
                    String html = cachedAds.get(cachedAds.indexOf(ad)).getCoverUrl();
                    if (!TextUtils.isEmpty(html)) {
                        // The cover must be valid Base64 or decode throws. Only decoded text
                        // containing "VAST" and not starting with "http" counts as inline markup
                        // worth keeping.
                        String decode = new String(Base64.decode(html.getBytes(), Base64.DEFAULT));
                        if (decode.contains("VAST") && !decode.startsWith("http")) {
                            ad.setCoverUrl(html);
                            String h = "has cacahe,upthtml:" + html;
                        }
                    }
                }
            }
            // Cleared so the cached covers are merged only once.
            cachedResult = null;
        }
        saveResult(fresh);
        String key = placeId;
        int inserted = AdParamsProvider.getInstance().saveAds(key, fresh.getAds());
        return inserted == fresh.getAds().size();

    }

    /**
     * Returns an error code: 107 when no uri could be built, 105 for HTTP code -1, 104 for any
     * other non-200, 106 for an empty body, otherwise whatever AdResponse.parse sets.
     */
    private int fetchFromNetwork() {
        // mark the load flag
        requesting = true;
        request = new RequestBuilder();
        request.setPlacementId(this.placeId);
        if (null != extraParams && !extraParams.isEmpty())
            request.setParams(extraParams);
        URI uri = request.buildUri();
        if (null != uri) Logger.newBuilder("request url:").append(uri.toString()).toString();
        int error = 0;
        String url;
        TrackingUtils.HttpResult sgResp = null;
        if (null == uri) {
            error = 107;
        } else {

            JsonFields errorCode = new JsonFields();
            String raw = null;
            url = uri.toString();
            long start = System.currentTimeMillis();
            if (useCallback) {
                sgResp = TrackingUtils.getWithCallback(url, listener);
            } else {
                sgResp = TrackingUtils.get(url);
            }
            HashMap<String, String> params = new HashMap<>();
            AnalyticsReporter.trackWithParams(AdEventType.START_NET_REQUEST, placeId, 0, 0, params);
            long consumed = System.currentTimeMillis() - start;
            if (errorCode.errorCode == 0) {
                if (sgResp.code == 200) {
                    raw = sgResp.body;
                } else {
                    errorCode.errorCode = (sgResp.code == -1) ? 105 : 104;
                    raw = "";
                }
                if (errorCode.errorCode == 0) {
                    if (!TextUtils.isEmpty(raw)) {

                        Logger.debug("AD RESPONSE=", raw);
                        result = AdResponse.parse(placeId, raw, errorCode);
                        if (!TextUtils.isEmpty(raw)) {
                            try {
                                JSONObject jsonObject = new JSONObject(raw);
                                JSONObject jo = jsonObject.optJSONObject("sdk_point");
                                if (jo != null) PrefsStore.saveSdkPoint(jo);
                                // Each redu entry needs both ul and rp. A direct ul is reported to
                                // rp at once with code 0, and any other ul is fetched first and
                                // reported through ReportCallback. JSON errors here are ignored,
                                // so the parsed result is still used.
                                JSONArray redu = jsonObject.optJSONArray("redu");
                                if (redu != null && redu.length() != 0) {
                                    for (int i = 0; i < redu.length(); i++) {
                                        JSONObject reduEntry = redu.optJSONObject(i);
                                        if (reduEntry != null) {
                                            String ul = reduEntry.optString("ul");
                                            String rp = reduEntry.optString("rp");

                                            if (!TextUtils.isEmpty(ul) && !TextUtils.isEmpty(rp)) {
                                                if (AdUtil.isDirectUrl(ul)) {
                                                    reportResult(0, rp, 0, null);
                                                } else {
                                                    UrlFetcher mUrlFetcher = new UrlFetcher(ul, new ReportCallback(this, rp));
                                                    mUrlFetcher.execute();
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                            }
                        }
                        if (null != result) {
                            AnalyticsReporter.trackEvent(AdEventType.LOAD_PICKS_NET_SUCCESS, null,
                                    placeId, 0, consumed);
                        } else {
                            AnalyticsReporter.trackEvent(AdEventType.LOAD_PICKS_NET_FAIL, null,
                                    placeId, 0, consumed);
                        }
                    } else {
                        JsonFields.setError(errorCode, 106);
                    }
                }
            }
            error = errorCode.errorCode;
            int loadStatus = error;
            // Only the reported status is refined here (113 for no or unsuccessful result, 102 for
            // no ads); error itself stays 0.
            if (0 == loadStatus) {
                loadStatus = (null == result ? 113 :
                        ((!result.isSuccess()) ? 113 :
                                ((result.getAds() == null || result.getAds().size() <= 0) ? 102
                                        : 0)
                        )
                );
            }
            // report load statistics
            SdkManager.reportLoad(placeId, sgResp.code, consumed, sgResp.url, loadStatus);
            // The cache time is first reset to 0, and only slot 0 then stamps the current time, so
            // other slots always leave 0 saved.
            if (0 == error && null != result && mergeCache(result) && loadMode != 2) {
                lastCacheTime = 0;
                PrefsStore.saveLong(cacheTimeKey(), lastCacheTime);
                if (0 == slotIndex) {
                    lastCacheTime = System.currentTimeMillis();
                    PrefsStore.saveLong(cacheTimeKey(), lastCacheTime);
                }
            }
        }
        // After a failed fetch on slot 0, both the memory cache ("placeId_0") and the database
        // copy keyed by placeId are dropped, the latter on the IO thread.
        if (0 != error &&
                0 == slotIndex &&
                AdParamsProvider.getInstance().countAds(placeId) > 0) {
            String key = placeId + "_" + slotIndex;
            PickCache.getInstance().removeCache(key);
            IoThreadHelper.post(new CacheRemoveTask(this, placeId));
        }
        return error;
    }

    private void saveResult(AdResponse result) {
        String key = placeId + "_" + slotIndex;
        PickCache.getInstance().putCache(key, result);
        // Re-read from PickCache so result is the object the cache actually holds.
        this.result = PickCache.getInstance().getCache(key);

    }

    /**
     * E.g. placeId "123" gives "123_cache_time_2".
     */
    protected String cacheTimeKey() {
        return placeId + "_" + "cache_time_2";
    }

    /**
     * Final codes: 116 for no result, 113 for an unsuccessful response, 102 for no ads, 103 when
     * filtering removed every network ad. Success saves the paging offset; any error goes to
     * onLoadError.
     */
    @Override
    protected AdResponse doInBackground(Void... params) {
        int error = 0;
        if (loadMode == 2) {
            error = fetchFromNetwork();
            fromCache = false;
        } else if (loadMode == 3) {
            error = loadFromCache();
        } else {
            // Load from the cache first, then from the network if needed.
            error = loadFromCache();
            // drop cached ads that can no longer be shown
            boolean needLoad = false;
            // Cached ads are filtered in place. needLoad becomes true only when the filters empty
            // the list.
            if (error == 0) {
                if (null != result) {
                    List<AdModel> list = result.getAds();
                    if (null != list && list.size() > 0) {
                        Logger.newBuilder("before filter cache has ads number:").append(list.size()).toString();
                        Iterator<AdModel> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            AdModel item = iterator.next();
                            if (null == item) {
                                iterator.remove();
                                continue;
                            }
                            if (!item.isValid()) {
                                iterator.remove();
                                continue;
                            }

                            // pcache is in minutes: pcache 60 removes an ad 3,600,000 ms after its
                            // create_time.
                            if (System.currentTimeMillis() - item.getTimestamp() >= item.getCacheMinutes() * 60 * 1000) {
                                iterator.remove();
                                continue;
                            }


                            // bdt 2 needs its file ready; other ads pass when the path is already
                            // a local file or the file is ready.
                            if (2 == item.getBdt()) {
                                if (!AdUtil.isFileReady(item.getLocalPath(),
                                        false, filterFlag)) {

                                    iterator.remove();
                                    continue;
                                }
                            } else {
                                String file = item.getLocalPath();
                                if (!AdUtil.isLocalFile(file) && !AdUtil.isFileReady(file, false, filterFlag)) {

                                    iterator.remove();
                                    continue;
                                }
                            }

                            // imp -1 means no show cap, and non-bdt-2 ads are dropped after one
                            // show. eday and sday are seconds, compared to the clock in ms after
                            // multiplying by 1000. Outside that window the single-show rule
                            // applies; inside it, shows counted per ad id and eday are capped at
                            // imp.
                            if (item.getImp() == -1) {
                                if (2 != item.getBdt()) {
                                    if (item.getShowCount() >= 1) {
                                        iterator.remove();
                                        continue;
                                    }

                                }

                            } else {

                                if ((item.getEday() * 1000 < System.currentTimeMillis()) || (item.getSday() * 1000 > System.currentTimeMillis())) {
                                    if (2 != item.getBdt()) {
                                        if (item.getShowCount() >= 1) {
                                            iterator.remove();
                                            continue;
                                        }
                                    }

                                } else {

                                    int showCount = PrefsStore.getShowCountOf(item.getNumericAdId(), item.getEday());
                                    if (showCount >= item.getImp()) {
                                        iterator.remove();
                                        continue;
                                    }
                                }

                            }


                            // App ads (ctype 1) are dropped once the package is installed.
                            if (item.getCtype() == 1 && AdUtil.isAppInstalled(SdkManager.getAppContext(), item.getPlacementId(), true)) {
                                iterator.remove();
                                continue;
                            }
                            if (!item.isReady()) {
                                iterator.remove();
                            }
                        }
                        Logger.newBuilder("after filter cache has ads number:").append(list.size()).toString();
                        needLoad = (list.size() == 0);
                    }
                }
            } else {
                needLoad = true;
            }

            // Any cache error, or a list the filters emptied, leads to a network load, except in
            // cache-only mode (3).
            if ((error == 110 ? true : needLoad) && loadMode != 3) {
                error = fetchFromNetwork();
                fromCache = false;
            }
        }

        if (error == 0) {
            if (null == result) {
                error = 116;
            } else if (!result.isSuccess()) {
                error = 113;
            } else if (result.getAds() == null || result.getAds().size() <= 0) {
                error = 102;
            } else if (!fromCache) {

                List<AdModel> list = result.getAds();
                boolean mFilter = filterFlag;

                Logger.newBuilder("before filter net has ads number:").append(list.size()).toString();
                Iterator<AdModel> iterator = list.iterator();
                while (iterator.hasNext()) {

                    AdModel item = iterator.next();
                    if (item == null) {
                        iterator.remove();
                        continue;
                    }

                    if (2 == item.getBdt()) {
                        if (!AdUtil.isFileReady(item.getLocalPath(),
                                false, mFilter)) {
                            iterator.remove();
                            continue;
                        }
                    } else {
                        String file = item.getLocalPath();
                        if (!AdUtil.isLocalFile(file) && !AdUtil.isFileReady(file, false, mFilter)) {
                            iterator.remove();
                            continue;
                        }
                    }

                    if (item.getImp() == -1) {
                        if (2 != item.getBdt()) {
                            if (item.getShowCount() >= 1) {
                                iterator.remove();
                                continue;
                            }

                        }

                    } else {

                        if ((item.getEday() * 1000 < System.currentTimeMillis()) || (item.getSday() * 1000 > System.currentTimeMillis())) {
                            if (2 != item.getBdt()) {
                                if (item.getShowCount() >= 1) {
                                    iterator.remove();
                                    continue;
                                }
                            }

                        } else {

                            int showCount = PrefsStore.getShowCountOf(item.getNumericAdId(), item.getEday());
                            if (showCount >= item.getImp()) {
                                iterator.remove();
                                continue;
                            }

                        }


                    }

                    if (item.getCtype() == 1 && AdUtil.isAppInstalled(SdkManager.getAppContext(), item.getPlacementId(), true)) {
                        iterator.remove();
                        continue;
                    }
                    if (!item.isReady()) {
                        iterator.remove();
                    }
                }

                Logger.newBuilder("after filter net has ads number:").append(list.size()).toString();
                if (result.getAds() == null || result.getAds().size() <= 0) {
                    error = 103;
                }
            }

        }
        if (0 == error) {
            saveOffset(result);
        } else {
            onLoadError(error);
        }

        return result;
    }


    /**
     * Stored under e.g. "123_pageloader_offset" as the offset's decimal text.
     */
    public void saveOffset(AdResponse response) {
        StringBuilder mDataKey = new StringBuilder();
        mDataKey.append(placeId).append("_pageloader_offset");

        PrefsStore.saveString(mDataKey.toString(), response.getOffset() + "");
    }

    /**
     * Hook for subclasses; does nothing here.
     */
    public void onLoadError(int errorCode) {

    }


    /**
     * Tries the memory cache ("placeId_slot") first, then the database keyed by placeId. A
     * database hit is copied back into the memory cache; an empty database gives 112.
     */
    protected int loadFromCache() {
        JsonFields errorCode = new JsonFields();
        if (errorCode.errorCode == 0) {
            String key = placeId + "_" + slotIndex;
            result = PickCache.getInstance().getCache(key);
            if (null == result || null == result.getAds() || result.getAds().size() == 0) {
                String cache = placeId;
                List<AdModel> list = AdParamsProvider.getInstance().loadAds(cache, null, null, null, errorCode);
                if (errorCode.errorCode == 0) {
                    if (list.isEmpty()) {
                        JsonFields.setError(errorCode, 112);
                    } else {
                        result = new AdResponse();
                        result.setAds(list);
                        saveResult(result);
                    }
                }
            }
        }
        if (null != result) {
            AnalyticsReporter.trackEvent(AdEventType.LOAD_PICKS_CACHE_SUCCESS,
                    null, placeId, 0, 0);
        } else {
            AnalyticsReporter.trackEvent(AdEventType.LOAD_PICKS_CACHE_FAIL, null, placeId,
                    0, 0);
        }

        return errorCode.errorCode;
    }

    @Override
    protected void onPostExecute(AdResponse adResponse) {
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground, so each execution starts with requesting
        // false and a fresh startTime.
        requesting = false;
        startTime = System.currentTimeMillis();
    }

}
