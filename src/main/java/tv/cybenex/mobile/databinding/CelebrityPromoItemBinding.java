/*
 * Abstract data-binding base for a promo item layout that exposes an image view and a title view
 * and holds one CelebrityPromoDetail; a concrete subclass implements setPromoDetail to store the
 * detail and apply it to those views.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.CelebrityPromoDetail;

public abstract class CelebrityPromoItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView titleView;

  protected CelebrityPromoDetail mPromoDetail;

  protected CelebrityPromoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
  }

  public abstract void setPromoDetail(CelebrityPromoDetail promoDetail);
}
