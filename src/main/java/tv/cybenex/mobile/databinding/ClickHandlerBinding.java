/*
 * Abstract base binding holding only a click listener field for subclasses to set and apply to
 * their views.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickHandlerBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;

    protected ClickHandlerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
