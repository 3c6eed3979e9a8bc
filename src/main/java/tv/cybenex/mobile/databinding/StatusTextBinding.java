/*
 * Abstract base binding for a single status text view that declares a nullable selected flag and a
 * title string, and leaves it to subclasses to store them and update the view.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatusTextBinding extends ViewDataBinding {

    protected Boolean selected;
    protected String title;
    public final TextView statusText;

    protected StatusTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
    }
    public abstract void setSelected(Boolean selected);

    public abstract void setTitle(String title);

}
