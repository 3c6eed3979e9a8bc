/*
 * Abstract base binding that keeps two text views, firstButton and secondButton, and a protected
 * click listener that subclasses bind. Its constructor only passes the root to ViewDataBinding and
 * stores the two views.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualActionBinding extends ViewDataBinding {

    // variables
    protected View.OnClickListener clickListener;
    // views
    public final TextView firstButton;
    public final TextView secondButton;

    protected DualActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstButton, TextView secondButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
