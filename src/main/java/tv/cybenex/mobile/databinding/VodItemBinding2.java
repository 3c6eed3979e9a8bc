/*
 * Base binding type for an item holding VodData. It keeps a poster image and two text views, and
 * declares a bindable vod, click listener and favorite flag for a subclass to bind.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.VodData;

public abstract class VodItemBinding2 extends ViewDataBinding {
    @Bindable
    protected VodData vod;
    @Bindable
    protected android.view.View.OnClickListener clickListener;
    @Bindable
    protected Boolean favorite;

    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView dateView;

    /**
     * favoriteIcon is accepted but not stored; only the poster image and the two text views are
     * kept.
     */
    protected VodItemBinding2(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView posterImage
            , android.widget.ImageView favoriteIcon
            , android.widget.TextView titleView
            , android.widget.TextView dateView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.posterImage = posterImage;
        this.titleView = titleView;
        this.dateView = dateView;
    }
}
