/*
 * Abstract binding for a search result layout: a thumbnail and five text views as final fields,
 * plus detail, title and click-listener slots for a subclass to fill and bind. The source icon
 * passed to the constructor is not stored.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.SearchDetail;

public abstract class SearchDetailBaseBinding extends ViewDataBinding {

    public final ImageView thumbnail;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView descriptionView;
    public final TextView durationView;
    public final TextView subtitleView;
    protected SearchDetail mDetail;
    protected String mTitle;
    /**
     * All three slots start null; nothing in this class reads them.
     */
    protected View.OnClickListener mClickListener;

    protected SearchDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView thumbnail, ImageView sourceIcon, TextView titleView, TextView dateView
        , TextView descriptionView, TextView durationView, TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.durationView = durationView;
        this.subtitleView = subtitleView;
    }

}
