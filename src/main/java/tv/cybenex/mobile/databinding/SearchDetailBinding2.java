/*
 * Abstract binding for a search detail layout with an image, title, detail, extra and action view,
 * all kept in public final fields. Its constructor receives two ImageViews and keeps the first. A
 * click listener, a keyword and a SearchDetail model are held as protected @Bindable fields, and
 * no setters are declared here.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchDetailBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView extraView;
    @NonNull
    public final TextView actionView;

    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected java.lang.String mKeyword;
    @Bindable
    protected tv.cybenex.mobile.data.model.SearchDetail mSearchDetail;

    protected SearchDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ImageView imageView2
        , TextView titleView
        , TextView detailView
        , TextView extraView
        , TextView actionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // imageView comes from the first ImageView parameter. imageView2 is accepted but not
        // stored.
        this.imageView = imageView;
        this.titleView = titleView;
        this.detailView = detailView;
        this.extraView = extraView;
        this.actionView = actionView;
    }

}
