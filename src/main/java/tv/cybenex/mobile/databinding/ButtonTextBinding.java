/*
 * Abstract base binding that keeps the button, subtitle and title views of its layout as public
 * fields for subclasses such as PromoBinding. The constructor passes the binding component, root
 * and local field count to ViewDataBinding and receives five views, but stores only those three.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {

    public final AppCompatButton button;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView title;

    protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton button, AppCompatImageView image, AppCompatTextView textView15,
        AppCompatTextView subtitle, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.subtitle = subtitle;
        this.title = title;
    }
}
