/*
 * Abstract data-binding base for a layout holding a button. The constructor receives four views
 * but keeps only the button in a public field, and it holds a nullable click listener field for
 * subclasses to bind.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    protected ActionButtonBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button button, ImageView imageView, TextView textView,
            TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    @Nullable
    protected View.OnClickListener clickListener;

}
