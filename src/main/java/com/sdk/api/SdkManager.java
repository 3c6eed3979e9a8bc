/*
 * Static, process-wide holder for the app context and app id. It also persists consent flags
 * through PrefsStore and forwards load and error statistics to an EventCallback. init stores the
 * context and id at once, then on an IO thread writes the EU-user and personalization flags and
 * calls ReceiverUtils.register. getUsPrivacy and the two setters fill in the application context
 * when none is stored, and they skip PrefsStore entirely when no context is available. reportLoad
 * and reportError drop events that have an empty position id, or that arrive while statsReporter
 * is null.
 */
package com.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.api.temp.IoThreadHelper;
import com.sdk.imp.internal.loader.PrefsStore;
import com.sdk.utils.internal.ReceiverUtils;

import java.util.Hashtable;

public abstract class SdkManager {

    /**
     * init and initWithDefaults overwrite this with the context exactly as passed. getUsPrivacy
     * and the setters only fill it, with the application context, while it is still null. Every
     * PrefsStore access in this class is gated on it being non-null.
     */
    private static Context appContext;
    /**
     * Null until an init call. initWithDefaults sets it to the empty string.
     */
    private static String appId;

    /**
     * Written only by setDebugEnabled and read back by isDebugEnabled.
     */
    private static boolean debugEnabled;
    private static boolean initialized;

    /**
     * Fixed HTML snippet. It is public and non-final, so any code can read or replace it at
     * runtime.
     */
    public static  String trackingHtml = "<img src=\"https://tk0x1.com/sj/tr?et=BID_WIN&meta=MjEwMzMyMzo4ODE5NTc6RDNCODUwNEItMzRDMS00NkM0LTlBQTUtRjhFMkI1MjJBQTVG&ctx=CiREM0I4NTA0Qi0zNEMxLTQ2QzQtOUFBNS1GOEUyQjUyMkFBNUYSAlVTGKXqNSCbsIABKggIARCgjQYYCjibsIABQAGQ&ip=203.0.113.10&id=5f3bbf293b0cb0e4750a9821&client_id=samplepub&a_ecp=0.99&a_id=${AUCTION_ID}&a_bid_id=${AUCTION_BID_ID}&a_price=${AUCTION_PRICE}&name=win_ad_loaded\" width=1 height=1 style=\"display:none\"/><img src=\"https://tk0x1.com/sj/tr?et=CUSTOM&id=5f3bbf293b0cb0e4750a9821&meta=MjEwMzMyMzo4ODE5NTc6RDNCODUwNEItMzRDMS00NkM0LTlBQTUtRjhFMkI1MjJBQTVG&ctx=CiREM0I4NTA0Qi0zNEMxLTQ2QzQtOUFBNS1GOEUyQjUyMkFBNUYSAlVTGKXqNSCbsIABKggIARCgjQYYCjibsIABQAGQ&name=ad_loaded\" width=1 height=1 style=\"display:none\"/><img src=\"https://tk0x1.com/sj/tr?et=INBOX_OPEN&id=5f3bbf293b0cb0e4750a9821&meta=MjEwMzMyMzo4ODE5NTc6RDNCODUwNEItMzRDMS00NkM0LTlBQTUtRjhFMkI1MjJBQTVG&ctx=CiREM0I4NTA0Qi0zNEMxLTQ2QzQtOUFBNS1GOEUyQjUyMkFBNUYSAlVTGKXqNSCbsIABKggIARCgjQYYCjibsIABQAGQ&name=imp_ad_loaded\" width=1 height=1 style=\"display:none\"/><img src=\"https://track.loopme.me/sj/vt?vt=D3B8504B-34C1-46C4-9AA5-F8E2B522AA5F\" width=1 height=1 style=\"display:none\"/><img src=\"https://tk0x1.com/sj/vt?vt=D3B8504B-34C1-46C4-9AA5-F8E2B522AA5F\" width=1 height=1 style=\"display:none\"/><script type=\"text/javascript\" src=\"mraid.js\"></script><script>lmCampaigns = {\"eventLinkTemplate\":\"https://tk0x1.com/sj/tr?et=__EVENT_TYPE__&meta=MjEwMzMyMzo4ODE5NTc6RDNCODUwNEItMzRDMS00NkM0LTlBQTUtRjhFMkI1MjJBQTVG&ctx=CiREM0I4NTA0Qi0zNEMxLTQ2QzQtOUFBNS1GOEUyQjUyMkFBNUYSAlVTGKXqNSCbsIABKggIARCgjQYYCjibsIABQAGQ&id=5f3bbf293b0cb0e4750a9821&name=__CUSTOM_EVENT_NAME__\",\"apiCreativesLink\":\"https://i.loopme.me/html/banner_tpl/banner_tpl.js\",\"requestId\":\"5f3bbf293b0cb0e4750a9821\",\"ads\":[\"5f3bbf293b0cb0e4750a9821\"],\"macros\":{\"ZIP\":\"85029\",\"PUBLISHER_ID\":\"11281\",\"CREATIVE_NAME\":\"LoopMe_phone_banner_320_50_static_image\",\"SHA1\":\"bac51c15aa1b665091173379d61da156f4fd3c32\",\"CAMP_TYPE\":\"brand\",\"STATIC_HOST\":\"https://i.loopme.me\",\"IS_AUTOPLAY\":\"true\",\"APP_NAME\":\"Sample+Photo+App\",\"DNT\":\"0\",\"CAMP_ID\":\"2002976\",\"CLICK_URL_UNESC\":\"https://tk0x1.com/sj/go/5f3bbf293b0cb0e4750a9821?meta=MjEwMzMyMzo4ODE5NTc6RDNCODUwNEItMzRDMS00NkM0LTlBQTUtRjhFMkI1MjJBQTVG&ctx=CiREM0I4NTA0Qi0zNEMxLTQ2QzQtOUFBNS1GOEUyQjUyMkFBNUYSAlVTGKXqNSCbsIABKggIARCgjQYYCjibsIABQAGQ&lmhref=https_LMU_3A_LMU_2F_LMU_2Floopme.com\",\"TIMESTAMP\":\"1597751081760\",\"REGION_ISO2\":\"AZ\",\"MEDIA_TYPE\":\"ios\",\"EXCHANGE\":\"samplepub\",\"ADFORMAT\":\"banner\",\"ADVERTISER\":\"test+0220\",\"IMAGE_URL\":\"https://loopmeedge.net/assets/2022392/ceba9902-9e0e-22b2-c55d-cd1ce2a6fb33.jpg\",\"SHOW_BARS\":\"true\",\"LON\":\"0.0\",\"IS_MUTED\":\"false\",\"CAMP_NAME\":\"RTB+integrations%2Fissues\",\"ADVERTISER_ID\":\"11007\",\"CR_HEIGHT\":\"50\",\"MD5UDID\":\"6e43e97cbf3374ca01da3a60fbd0d2c6\",\"PUBID\":\"11281\",\"CITY_NAME\":\"Phoenix\",\"LATITUDE\":\"0.0\",\"CLICKABLE\":\"true\",\"CLICK_URL_ESC\":\"https%3A%2F%2Ftk0x1.com%2Fsj%2Fgo%2F5f3bbf293b0cb0e4750a9821%3Fmeta%3DMjEwMzMyMzo4ODE5NTc6RDNCODUwNEItMzRDMS00NkM0LTlBQTUtRjhFMkI1MjJBQTVG%26ctx%3DCiREM0I4NTA0Qi0zNEMxLTQ2QzQtOUFBNS1GOEUyQjUyMkFBNUYSAlVTGKXqNSCbsIABKggIARCgjQYYCjibsIABQAGQ%26lmhref%3Dhttps_LMU_3A_LMU_2F_LMU_2Floopme.com\",\"CACHEBUSTER\":\"1597751081760\",\"CREATIVEID\":\"2103323\",\"LONGITUDE\":\"0.0\",\"LI_NAME\":\"Samplepub+video+and+display+integration\",\"VIEW_URL_UNESC\":\"https://tk0x1.com/sj/tr?et=INBOX_OPEN&id=5f3bbf293b0cb0e4750a9821&meta=MjEwMzMyMzo4ODE5NTc6RDNCODUwNEItMzRDMS00NkM0LTlBQTUtRjhFMkI1MjJBQTVG&ctx=CiREM0I4NTA0Qi0zNEMxLTQ2QzQtOUFBNS1GOEUyQjUyMkFBNUYSAlVTGKXqNSCbsIABKggIARCgjQYYCjibsIABQAGQ\",\"WIDTH\":\"320\",\"LI_ID\":\"2028604\",\"BUNDLE_DOMAIN\":\"YOUR_BUNDLE_ID\",\"UDID\":\"D3B8504B-34C1-46C4-9AA5-F8E2B522AA5F\",\"IMPRESSION_URL\":\"https://tk0x1.com/sj/tr?et=INBOX_OPEN&id=5f3bbf293b0cb0e4750a9821&meta=MjEwMzMyMzo4ODE5NTc6RDNCODUwNEItMzRDMS00NkM0LTlBQTUtRjhFMkI1MjJBQTVG&ctx=CiREM0I4NTA0Qi0zNEMxLTQ2QzQtOUFBNS1GOEUyQjUyMkFBNUYSAlVTGKXqNSCbsIABKggIARCgjQYYCjibsIABQAGQ\",\"IS_BRAND_CAMPAIGN\":\"true\",\"CREATIVE_TYPE\":\"IMAGE\",\"SHOW_CLOSE_BUTTON\":\"true\",\"PUBLISHER_NAME\":\"Samplepub+Inc\",\"ADID\":\"5f3bbf293b0cb0e4750a9821\",\"SKIP_BUTTON_DELAY\":\"15\",\"CR_WIDTH\":\"320\",\"APP_ID\":\"YOUR_APP_ID\",\"APPID\":\"YOUR_APP_ID\",\"PUBLISHER_TOKEN\":\"YOUR_PUBLISHER_TOKEN\",\"US_PRIVACY\":\"1---\",\"HEIGHT\":\"50\",\"MD5_DEVICE_ID\":\"6e43e97cbf3374ca01da3a60fbd0d2c6\",\"CLICK_URL\":\"https://tk0x1.com/sj/go/5f3bbf293b0cb0e4750a9821?meta=MjEwMzMyMzo4ODE5NTc6RDNCODUwNEItMzRDMS00NkM0LTlBQTUtRjhFMkI1MjJBQTVG&ctx=CiREM0I4NTA0Qi0zNEMxLTQ2QzQtOUFBNS1GOEUyQjUyMkFBNUYSAlVTGKXqNSCbsIABKggIARCgjQYYCjibsIABQAGQ&lmhref=https_LMU_3A_LMU_2F_LMU_2Floopme.com\",\"IAS_SCRIPT\":\"\",\"TRACK_HOST\":\"https://tk0x1.com\",\"IP_ADDRESS\":\"203.0.113.10\",\"LAT\":\"0.0\",\"IS_VCR\":\"true\"},\"package_ids\":[],\"measure_partners\":[\"forensiq\"],\"tracking\":{\"AD_POSTBACK\":[],\"AD_CLOSE\":[\"https://tk0x1.com/sj/tr?et=AD_CLOSE&id=5f3bbf293b0cb0e4750a9821&meta=MjEwMzMyMzo4ODE5NTc6RDNCODUwNEItMzRDMS00NkM0LTlBQTUtRjhFMkI1MjJBQTVG&ctx=CiREM0I4NTA0Qi0zNEMxLTQ2QzQtOUFBNS1GOEUyQjUyMkFBNUYSAlVTGKXqNSCbsIABKggIARCgjQYYCjibsIABQAGQ\"],\"MEASURABLE\":[\"https://tk0x1.com/sj/tr?et=MEASURABLE&id=5f3bbf293b0cb0e4750a9821&meta=MjEwMzMyMzo4ODE5NTc6RDNCODUwNEItMzRDMS00NkM0LTlBQTUtRjhFMkI1MjJBQTVG&ctx=CiREM0I4NTA0Qi0zNEMxLTQ2QzQtOUFBNS1GOEUyQjUyMkFBNUYSAlVTGKXqNSCbsIABKggIARCgjQYYCjibsIABQAGQ\"],\"ERROR\":[\"https://tk0x1.com/sj/tr?et=ERROR&id=5f3bbf293b0cb0e4750a9821&meta=MjEwMzMyMzo4ODE5NTc6RDNCODUwNEItMzRDMS00NkM0LTlBQTUtRjhFMkI1MjJBQTVG&ctx=CiREM0I4NTA0Qi0zNEMxLTQ2QzQtOUFBNS1GOEUyQjUyMkFBNUYSAlVTGKXqNSCbsIABKggIARCgjQYYCjibsIABQAGQ\"],\"CLICK\":[\"https://tk0x1.com/sj/go/5f3bbf293b0cb0e4750a9821?meta=MjEwMzMyMzo4ODE5NTc6RDNCODUwNEItMzRDMS00NkM0LTlBQTUtRjhFMkI1MjJBQTVG&ctx=CiREM0I4NTA0Qi0zNEMxLTQ2QzQtOUFBNS1GOEUyQjUyMkFBNUYSAlVTGKXqNSCbsIABKggIARCgjQYYCjibsIABQAGQ&lmhref=https_LMU_3A_LMU_2F_LMU_2Floopme.com\",\"https://loopme.com\"]}};</script><div id=\"LOOPME_widget\"><script id=\"LOOPME_script\" src=\"https://m.loopme.me/lm.main.js\" ></script></div>";

    /**
     * volatile, so a write on one thread is seen by isEnabled on other threads without locking.
     * Defaults to true.
     */
    public static volatile boolean enabled = true;

    /**
     * Target for forwarded statistics. While it is null, reportLoad and reportError return without
     * doing anything.
     */
    private static EventCallback statsReporter;

    static {
        new Hashtable<>();
    }

    /**
     * Forwards load statistics for one position id. TextUtils.isEmpty is true for both null and
     * "", so either value returns before the callback is checked.
     */
    public static void reportLoad(String posId, int responseCode, long costTime, String exception, int dataCode) {
        if (TextUtils.isEmpty(posId)) return;
        if (statsReporter != null) {
            String message = "posid is :" + posId + " responseCode is " + responseCode + " costTime:" + costTime + " exception: " + exception + " dataCode:" + dataCode;
            statsReporter.onReport(posId, responseCode, costTime, exception, dataCode);
        }
    }

    /**
     * Uses the same guards as reportLoad but forwards to onReportAlt, passing isNet instead of the
     * exception text and data code.
     */
    public static void reportError(String posId, int errorCode, long costTime, int isNet) {
        if (TextUtils.isEmpty(posId)) return;
        if (statsReporter != null) {
            String message = "posid is :" + posId + "errorCode is " + errorCode + " isNet:" + isNet;
            statsReporter.onReportAlt(posId, errorCode, costTime, isNet);
        }
    }

    /**
     * Passes "1---" to PrefsStore.getString as its second argument, and returns that same string
     * directly when no context is known.
     */
    public static String getUsPrivacy(Context context) {
        // Fills appContext only while it is still null, and stores the application context rather
        // than the one given. An already stored context is never replaced here.
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
        if (appContext != null) {
            return PrefsStore.getString("us_privacy", "1---");
        }
        return "1---";
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * Returns null until init, initWithDefaults, getUsPrivacy or one of the setters has received a
     * non-null context.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * @return the global enabled flag
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Stores the context and app id, then saves the EU-user and personalization flags in the background.
     *
     * @param context   context
     * @param appId     appId
     * @param euUser    eu user
     * @param personalization personalization state
     */
    public static void init(Context context, final String appId, final boolean euUser, final boolean personalization) {
        // Overwrites any earlier context with the one passed, before posting the background work.
        SdkManager.appContext = context;
        SdkManager.appId = appId;
        // The posted task reads appContext when it runs, not when it is posted. A second init that
        // lands before it runs therefore changes which context the writes and the registration
        // use.
        IoThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                // Any Throwable from the preference writes or the receiver registration is caught
                // and dropped. Since init has already returned, such failures never reach its
                // caller.
                try {
                    // When init received a non-null context, appContext is already set here, so
                    // setEuUser skips its lazy capture and writes straight away.
                    SdkManager.setEuUser(appContext, euUser);
                    SdkManager.setPersonalizationEnabled(appContext, personalization);
                    ReceiverUtils.register(appContext);
                } catch (Throwable t) {
                }
            }
        });
    }

    /**
     * Delegates to init with an empty app id, so the same background writes are queued. It returns
     * true whatever the context, before those writes run.
     */
    public static boolean initWithDefaults(Context context, boolean euUser, boolean personalization) {
        SdkManager.appContext = context;
        init(context, "", euUser, personalization);
        return true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Stores whether the user is an EU user.
     *
     * @param context  context
     * @param euUser   eu user
     */
    public static void setEuUser(Context context, boolean euUser) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
        // With no context passed and none stored, the flag is not saved and nothing signals this.
        if (appContext != null) {
            PrefsStore.putBoolean("key_is_eu_user", euUser);
        }
    }

    /**
     * Stores the user's personalization state.
     *
     * @param context  context
     * @param personalizationEnabled personalization state
     */
    public static void setPersonalizationEnabled(Context context, boolean personalizationEnabled) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
        // Follows the same lazy-capture rule as setEuUser: without any context the value is
        // dropped.
        if (appContext != null) {
            PrefsStore.putBoolean("key_personalization_enabled", personalizationEnabled);
        }
    }

    /**
     * The only writer of debugEnabled; isDebugEnabled returns the last value set.
     */
    public static void setDebugEnabled(boolean debugEnabled) {
        SdkManager.debugEnabled = debugEnabled;
    }

}
