/*
 * Abstract base for a search result row binding: it exposes the thumbnail, title, subtitle and
 * time views and declares bindable searchDetail, imageUrl and clickListener fields for a subclass
 * to bind.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.SearchDetail;

public abstract class SearchItemBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    /**
     * None of the three fields has a setter here, and they are protected, so only subclasses or
     * code in the same package assign them.
     */
    @Bindable
    protected SearchDetail searchDetail;
    @Bindable
    protected String imageUrl;
    @Bindable
    protected View.OnClickListener clickListener;

    protected SearchItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView thumbnailImage, ImageView logoImage, TextView titleText, TextView subtitleText,
        TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }
}
