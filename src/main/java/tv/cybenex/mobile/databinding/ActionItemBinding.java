/*
 * Abstract binding for an action item layout that keeps an image view and a title view, both taken
 * from its constructor. It also carries a click listener, a label and a selected flag as protected
 * @Bindable fields, with no setters declared here.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;

    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected java.lang.String mLabel;
    @Bindable
    protected Boolean mSelected;

    protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }

}
