/*
 * Base binding for one text view that shows a VodSubType, with a bindable enabled flag and click
 * listener. Only the title view is stored by the constructor; the three variables are protected
 * fields a subclass reads and binds.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.VodSubType;

public abstract class VodSubTypeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView titleView;

    // variables
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected VodSubType subType;
    @Bindable
    protected View.OnClickListener clickListener;

    protected VodSubTypeBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
