/*
 * Abstract base for a promo card binding: it exposes the poster, logo, title, subtitle and time
 * views and declares bindable promo, highlighted and clickListener fields. No setters are declared
 * here, so the fields can be written only by subclasses or by code in the same package.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.PromoDetailData;

public abstract class PromoDetailBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @Bindable
    protected PromoDetailData promo;
    /**
     * A boxed Boolean, so it can be null as well as true or false, and code that unboxes it
     * directly would throw on null.
     */
    @Bindable
    protected Boolean highlighted;
    @Bindable
    protected View.OnClickListener clickListener;

    protected PromoDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageView posterImage, ImageView logoImage, TextView titleText,
        TextView subtitleText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterImage = posterImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }
}
