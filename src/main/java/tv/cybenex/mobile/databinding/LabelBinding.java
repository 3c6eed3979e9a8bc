/*
 * Abstract binding that exposes one TextView as titleView and keeps protected label, visible and
 * listener fields that subclasses can set and bind.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    protected String label;
    protected Boolean visible;
    protected View.OnClickListener listener;

    public final TextView titleView;

    protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;

    }
}
