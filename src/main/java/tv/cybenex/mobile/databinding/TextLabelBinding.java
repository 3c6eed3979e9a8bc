/*
 * Abstract base that holds a label TextView plus nullable text and expanded values. It declares
 * setText and setExpanded, which concrete subclasses must implement.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextLabelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView label;
    /**
     * Both value fields are null until a subclass stores something; the abstract setters accept
     * null.
     */
    @Nullable
    protected java.lang.Boolean expanded;
    @Nullable
    protected java.lang.String text;

    protected TextLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    public abstract void setText(@Nullable String text);

    public abstract void setExpanded(@Nullable Boolean expanded);
}
