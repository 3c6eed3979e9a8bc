/*
 * Declares the chainable setters VodBannerModel implements: title, landscape flag, a click
 * callback receiving BannerData, the banner list, and a span size override. Each returns the
 * builder so that calls can be chained.
 */
package tv.cybenex.mobile.home;

import java.util.ArrayList;

import tv.cybenex.mobile.data.model.BannerData;

/** A builder interface to generate {@link tv.cybenex.mobile.home.VodBannerModel} */
public interface VodBannerModelBuilder {
    VodBannerModelBuilder title(CharSequence title);

    VodBannerModelBuilder landscape(boolean landscape);

    VodBannerModelBuilder clickListener(
            kotlin.jvm.functions.Function1<? super BannerData, kotlin.Unit>
                    clickListener);

    VodBannerModelBuilder banners(ArrayList<BannerData> banners);

    VodBannerModelBuilder spanSizeOverride(
            com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
