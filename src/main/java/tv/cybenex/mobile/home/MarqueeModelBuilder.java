/*
 * Declares the chainable setters MarqueeModel implements: title, landscape flag, a click callback
 * taking GlanceData, and the news list. Each returns the builder for chaining.
 */
package tv.cybenex.mobile.home;

import java.util.ArrayList;

import tv.cybenex.mobile.data.model.GlanceData;

/** A builder interface to generate {@link tv.cybenex.mobile.home.MarqueeModel} */
public interface MarqueeModelBuilder {
    MarqueeModelBuilder title(CharSequence title);

    MarqueeModelBuilder landscape(boolean landscape);

    MarqueeModelBuilder clickListener(
            kotlin.jvm.functions.Function1<? super GlanceData, kotlin.Unit>
                    clickListener);

    MarqueeModelBuilder news(ArrayList<GlanceData> news);
}
