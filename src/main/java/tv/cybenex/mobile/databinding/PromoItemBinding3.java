/*
 * Abstract base that holds a promo card's thumbnail, logo, title text and overlay as final view
 * fields assigned once in the constructor. It also declares protected PromoDetail, Boolean
 * visibility and click listener variables, which are left for subclasses to set and bind.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.PromoDetail;

public abstract class PromoItemBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View overlay;

  protected PromoDetail promo;

  protected Boolean visible;

  protected View.OnClickListener clickListener;

  protected PromoItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView thumbnail, ImageView logo, TextView titleText, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.logo = logo;
    this.titleText = titleText;
    this.overlay = overlay;
  }
}
