/*
 * Abstract binding for a search detail item layout that exposes one image view and three text
 * views: title, detail and extra. Its constructor receives three ImageViews and keeps only the
 * second. A click listener, a keyword and a SearchDetail model are held as protected @Bindable
 * fields, and no setters are declared here.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchDetailItemBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView extraView;

    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected java.lang.String mKeyword;
    @Bindable
    protected tv.cybenex.mobile.data.model.SearchDetail mSearchDetail;

    protected SearchDetailItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ImageView imageView2
        , ImageView imageView3
        , TextView titleView
        , TextView detailView
        , TextView extraView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The stored image is the middle ImageView parameter. The first and third parameters are
        // not kept.
        this.imageView = imageView2;
        this.titleView = titleView;
        this.detailView = detailView;
        this.extraView = extraView;
    }

}
