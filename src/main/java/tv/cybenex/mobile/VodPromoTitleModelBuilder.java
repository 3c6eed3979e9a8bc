/*
 * Chainable setter contract for a promo title row: click listener, title, label-and-number id and
 * landscape flag.
 */
package tv.cybenex.mobile;

import android.view.View;

public interface VodPromoTitleModelBuilder {
  VodPromoTitleModelBuilder setClickListener(View.OnClickListener clickListener);

  VodPromoTitleModelBuilder setTitle(String title);

  VodPromoTitleModelBuilder setIdWithTitle(CharSequence idLabel, long id);

  VodPromoTitleModelBuilder setIsLandscape(Boolean isLandscape);
}
