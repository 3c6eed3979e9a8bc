/*
 * Keeps only the title text view of a promo detail layout. The posterView argument is accepted but
 * not stored. The click handler and detail data are protected fields for a subclass to fill in and
 * bind.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PromoDetailBinding2 extends ViewDataBinding {
    public final TextView titleText;

    protected View.OnClickListener mClickHandler;
    protected tv.cybenex.mobile.data.model.PromoDetailData mDetail;

    protected PromoDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView posterView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
