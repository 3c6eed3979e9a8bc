/*
 * Abstract data-binding base that keeps the inflated action button as a public final field and
 * declares a bindable click listener for subclasses; the constructor hands the binding component,
 * root view and local field count to ViewDataBinding.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding3 extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @Bindable
    protected View.OnClickListener clickListener;

    protected ActionButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton2, ImageView actionIcon, TextView footerText, TextView unreadText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton2;
    }
}
