/*
 * Abstract binding base holding a logo image and a hint text view, with bindable enabled, visible
 * and hint values; a subclass implements the three setters through which callers change those
 * values.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding2 extends ViewDataBinding {

    @Bindable
    protected Boolean enabledFlag;
    @Bindable
    protected String hint;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView logoImage;
    @Bindable
    protected Boolean visibleFlag;

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setHint(@Nullable String hint2);

    public abstract void setVisible(@Nullable Boolean visible);

    /**
     * The logo comes before the hint in the argument order.
     */
    protected SettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage2, TextView hintText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage2;
        this.hintText = hintText2;
    }
}
