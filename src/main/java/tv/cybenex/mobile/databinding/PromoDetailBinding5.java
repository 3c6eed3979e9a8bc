/*
 * Abstract base holding the image, title and subtitle views of a promo layout, plus the promo,
 * click listener and highlight values that PromoItemBinding2 binds to them; the patch image passed
 * to the constructor is not kept.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.PromoDetail;

public abstract class PromoDetailBinding5 extends ViewDataBinding {

    public final ImageView image;
    public final TextView titleView;
    public final TextView subtitleView;
    protected PromoDetail mPromo;
    protected View.OnClickListener mClickListener;
    protected Boolean mHighlighted;

    protected PromoDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, ImageView patch, TextView titleView, TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
