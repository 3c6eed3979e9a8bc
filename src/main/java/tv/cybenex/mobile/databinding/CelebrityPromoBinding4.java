/*
 * Abstract binding for a layout with an image, a name text and a role text. It holds one nullable
 * CelebrityPromoDetail that a concrete subclass applies to those three views through
 * setPromoDetail.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.CelebrityPromoDetail;

public abstract class CelebrityPromoBinding4 extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.TextView nameView;

    @NonNull
    public final android.widget.TextView roleView;

    @Nullable
    protected CelebrityPromoDetail promoDetail;

    /**
     * The base class first records the binding component, the root and the local field count. The
     * three view references handed in by the subclass are then kept for direct access.
     */
    protected CelebrityPromoBinding4(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.ImageView imageView, @NonNull android.widget.TextView nameView, @NonNull android.widget.TextView roleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameView = nameView;
        this.roleView = roleView;
    }

    public abstract void setPromoDetail(@Nullable CelebrityPromoDetail PromoDetail);

}
