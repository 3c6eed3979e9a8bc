/*
 * Declares the chainable setters BannerModel2 implements for the title, the landscape flag, the
 * click callback and the banner list. Each returns the builder so that calls can be chained.
 */
package tv.cybenex.mobile.home;

import java.util.ArrayList;

import tv.cybenex.mobile.data.model.Banner;

/** A builder interface to generate {@link tv.cybenex.mobile.home.BannerModel2} */
public interface BannerModelBuilder {
    BannerModelBuilder title(CharSequence title);

    BannerModelBuilder landscape(boolean landscape);

    BannerModelBuilder clickListener(
            kotlin.jvm.functions.Function1<? super Banner, kotlin.Unit> clickListener);

    BannerModelBuilder banners(ArrayList<Banner> banners);
}
