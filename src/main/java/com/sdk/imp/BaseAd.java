package com.sdk.imp;

import android.content.Context;
import android.view.View;

import com.sdk.api.temp.AdHost;
import com.sdk.imp.internal.loader.AdModel;

/**
 * 广告基类，供自定义广告继承使用。
 */
public abstract class BaseAd {

    /** 上下文 */
    protected Context context;
    /** 广告环境参数 */
    protected AdHost settings;
    /** 广告位 id */
    protected String adId;
    /** 广告回调对象 */
    protected AdListener listener;

    /**
     * @param context 上下文
     * @param adId    广告位id
     * @param listener 回调对象
     */
    public BaseAd(Context context, String adId, AdListener listener) {
        // Only context, id and listener are stored here; the settings field is not assigned by
        // this constructor.
        this.context = context;
        this.adId = adId;
        this.listener = listener;
    }

    /**
     * 加载广告时触发。
     * @param settings 环境参数
     */
    public abstract void load(AdModel settings);

    /**
     * 判断广告是否可以展示
     * @return 是否已经准备好
     */
    public abstract boolean isReady();

    /**
     * 展示广告时触发
     */
    public abstract void show();

    public abstract void pause();

    /**
     * Resuming is optional and defaults to a no-op, while pause and destroy must be implemented.
     */
    public void resume(boolean flag){}

    public void setAutoPlay(boolean autoPlay) {}

    public abstract void destroy();

    /**
     * 广告相关回调
     */
    public interface AdListener {

        /**
         * 广告已经加载完毕
         */
        void onAdLoaded();

        /**
         * 广告点击后调用
         */
        void onAdClicked();

        /**
         * 广告关闭后调用
         */
        void onAdClosed();

        /**
         * 广告加载失败
         * @param errorCode 错误码
         */
        void onAdError(int errorCode);

        /**
         * @param view 返回的view
         */
        void onAdViewReady(View view);
    }

}
