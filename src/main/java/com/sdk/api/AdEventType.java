/*
 * Lists the kinds of ad event the SDK can name. They cover the load, view creation, show, VAST
 * parse, tracking reports, media and image loads, clicks, downloads and feed image saves, plus
 * BS_-prefixed variants and step names for banner views and controllers. Declaration order fixes
 * each constant's ordinal(), so inserting a constant anywhere but the end shifts the ordinal of
 * every constant after it.
 */
package com.sdk.api;

/**
 * Plain constants with no fields or methods, so code can only tell them apart by identity, name()
 * or ordinal().
 */
public enum  AdEventType
{
    /**
     * DEFAULT and NO_LOAD share one line but are separate constants, with ordinals 0 and 1.
     */
    DEFAULT, NO_LOAD,				//初始化
    LOAD,							//广告loader触发
    LOADED,							//广告Loaded成功
    LOADFAIL,						//广告Load失败
    DATA_ERROR,						//数据错误
    GET_VIEW,						//广告view生成成功
    SHOW,							//广告开始展示
    SHOW_FAIL,						//广告展示失败
    SHOW_SUCCESS,					//广告展示成功
    /**
     * PARSE_START, PARSE_SUCCESS and PARSE_FAIL sit apart from VAST_PARSE_START,
     * VAST_PARSE_SUCCESS and VAST_PARSE_FAIL further down, and each trio has its own ordinals.
     */
    PARSE_START,					//vast开始解析
    PARSE_SUCCESS, 					//vast解析成功
    PARSE_FAIL,     				//vast解析失败
    LOAD_KB, 						//加载耗时
    REPORT_SHOW,     				//广告发送show监测
    REPORT_CLICK,					//广告发送click监测
    DATA_LOADED,					//媒体文件Load成功
    STATIC_IMAGE_LOADED, 			//静态图片Load成功
    GIF_IMAGE_LOADED,				//GIF图片Load成功
    DATA_STATIC_IMAGE_LOADED,		//媒体静态图片Load成功
    DATA_GIF_IMAGE_LOADED,			//媒体GIF图片Load成功
    IMPRESSION,						//广告展示成功
    END_IMPRESSION,
    CLICKVIEW,						//广告点击
    CLICKSKIP,						//点击跳过
    TIPS_IMPRESSION, 				//提示展示
    TIPS_CLICK,						//提示点击
    MEDIA_PLAYBACK_ERROR,			//媒体播放
    /**
     * The BS_ group repeats load, preload, media download, impression and playback outcomes as
     * constants of its own, separate from the generic ones above.
     */
    BS_LOAD,
    BS_LOAD_SUCCESS,
    BS_LOAD_FAIL,
    BS_PRELOAD,
    BS_PRELOAD_SUCCESS,
    BS_PRELOAD_FAIL,
    BS_IMAGE_DOWNLOAD_SUCCESS,
    BS_IMAGE_DOWNLOAD_FAIL,
    BS_VIDEO_DOWNLOAD_SUCCESS,
    BS_VIDEO_DOWNLOAD_FAIL,
    BS_IMPRESSION,
    BS_LEARN_MORE,
    BS_REPLAY,
    BS_SKIP,
    BS_FINISHED,
    BS_PLAYBACK_ERROR,
    BS_LIMITE_FREQUENCY,
    VAST_PARSE_SUCCESS,
    VAST_PARSE_START,
    VAST_PARSE_FAIL,
    DOWNLOAD_START,
    DOWNLOAD_SUCCESS,
    DOWNLOAD_FAIL,
    GET_Ad,
    AD_EXPIRED,
    CREATE_VIEW_SUCCESS,
    CREATE_VIEW_FAIL,
    CREATE_VIEW_DETAIL_INFO,
    LOAD_START,
    LOAD_PICKS_AD_START,
    LOAD_PICKS_AD_SUCCESS,
    LOAD_PICKS_AD_FAIL,
    LOAD_TOTAL,
    CALLBACK_SUCCESS,
    CALLBACK_FAILED,
    CLICKED,
    GET_AD_SUCCESS,
    GET_AD_FAIL,
    FEED_IMAGE_LOAD,
    FEED_IMAGE_LOADED,
    FEED_IMAGE_LOADFAIL,
    FEED_BIT_SAVE,
    FEED_BIT_SAVE_SUCCESS,
    FEED_BIT_SAVE_FAIL,
    LOAD_PICKS_NET_SUCCESS,
    LOAD_PICKS_NET_FAIL,
    LOAD_PICKS_CACHE_SUCCESS,
    LOAD_PICKS_CACHE_FAIL,
    /**
     * From here to HtmlBanner_loadBanner the constants follow a Class_method naming pattern rather
     * than the upper-case style used above.
     */
    BannerView_loadAd,
    BannerView_onLoaded,
    BannerView_onFailed,
    BannerView_onAdPrepareFail,
    BannerView_onAdPrepared,
    BannerView_onClicked,
    BannerViewController_loadAd,
    BannerViewController_onFailed,
    BannerViewController_onAdLoaded,
    BannerViewController_loadBannerFromAd,
    BannerViewController_parseHtmlData,
    HtmlBanner_loadBanner,
    START_NET_REQUEST
}
