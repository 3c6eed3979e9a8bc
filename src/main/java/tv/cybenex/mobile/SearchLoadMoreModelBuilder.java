/*
 * A pair of chainable setters that return the builder, for a text and a span-size callback.
 */
package tv.cybenex.mobile;

import com.airbnb.epoxy.EpoxyModel;

public interface SearchLoadMoreModelBuilder {
  SearchLoadMoreModelBuilder setText(CharSequence text);

  SearchLoadMoreModelBuilder setSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
