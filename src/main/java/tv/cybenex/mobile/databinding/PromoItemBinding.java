/*
 * Abstract binding that keeps references to a promo item's three image views and three text views,
 * plus protected fields for the promo detail and click listener. It declares no setters or binding
 * logic of its own.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.PromoDetailData;

public abstract class PromoItemBinding extends ViewDataBinding {
  public final ImageView thumbnailImage;
  public final ImageView badgeImage;
  public final ImageView iconImage;
  public final TextView titleText;
  public final TextView dateText;
  public final TextView subtitleText;
  /**
   * Non-final and protected, so a subclass can assign both variables after construction.
   */
  protected PromoDetailData promoDetail;
  protected View.OnClickListener clickListener;

  protected PromoItemBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView thumbnailImage, ImageView badgeImage, ImageView iconImage, TextView titleText,
      TextView dateText, TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.dateText = dateText;
    this.subtitleText = subtitleText;
  }
}
