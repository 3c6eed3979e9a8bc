/*
 * Abstract binding for an overlay made of one image and one label, with protected slots for title,
 * subtitle, enabled, selected, focused and a click listener. No code here applies those slots to
 * the views.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerOverlayBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView label;

    protected String title;

    protected String subtitle;

    protected Boolean enabled;

    protected Boolean selected;

    protected View.OnClickListener clickListener;

    protected Boolean focused;

    protected PlayerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView image, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.label = label;
    }
}
