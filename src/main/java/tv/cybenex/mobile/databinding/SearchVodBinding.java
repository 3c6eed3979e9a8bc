/*
 * Base binding type for a search entry. It keeps an image view and two text views, and declares a
 * bindable SearchVod and keyword for a subclass to write into them.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.SearchVod;

public abstract class SearchVodBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;

    @Bindable
    protected SearchVod detail;
    @Bindable
    protected String keyword;

    /**
     * Stores the three views as given; no setter is declared at this level.
     */
    protected SearchVodBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView image
            , android.widget.TextView titleText
            , android.widget.TextView dateText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.dateText = dateText;
    }
}
