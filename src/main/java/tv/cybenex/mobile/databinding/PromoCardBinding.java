/*
 * Abstract binding for a promo card with a thumbnail, a badge and three text views. It also holds
 * a click listener, a selected flag and a PromoDetailData for a subclass to bind. It declares no
 * setters for these three variables, so they can only be assigned from a subclass or from within
 * the package.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.PromoDetailData;

public abstract class PromoCardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView thumbnail;

    @NonNull
    public final android.widget.ImageView badge;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView subtitleView;

    @NonNull
    public final android.widget.TextView descriptionView;

    @Nullable
    protected View.OnClickListener clickListener;
    @Nullable
    protected Boolean selected;
    @Nullable
    protected PromoDetailData promoDetail;

    /**
     * Stores the five child views. The listener, the selected flag and the promo detail all start
     * null.
     */
    protected PromoCardBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.google.android.material.card.MaterialCardView card, @NonNull android.widget.ImageView thumbnail, @NonNull android.widget.ImageView badge, @NonNull android.widget.TextView titleView, @NonNull android.widget.TextView subtitleView, @NonNull android.widget.TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
    }

}
