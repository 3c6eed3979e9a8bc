/*
 * Declares the chainable setters PromoBannerModel implements: title, landscape flag, a click
 * callback receiving ConcentrationData, and the concentration list. Each returns the builder.
 */
package tv.cybenex.mobile.home;

import java.util.ArrayList;

import tv.cybenex.mobile.data.model.ConcentrationData;

/** A builder interface to generate {@link PromoBannerModel} */
public interface PromoBannerModelBuilder {
    PromoBannerModelBuilder title(CharSequence title);

    PromoBannerModelBuilder landscape(boolean landscape);

    PromoBannerModelBuilder clickListener(
            kotlin.jvm.functions.Function1<? super ConcentrationData, kotlin.Unit>
                    clickListener);

    PromoBannerModelBuilder concentrations(ArrayList<ConcentrationData> concentrations);
}
