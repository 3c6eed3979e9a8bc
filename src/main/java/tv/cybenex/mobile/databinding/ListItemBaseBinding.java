/*
 * Abstract base that adds no views. It only holds protected fields for a click listener, two float
 * offsets that start at 0 and a nullable visible flag, for subclasses to fill and bind.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBaseBinding extends ViewDataBinding {
    @Nullable
    protected android.view.View.OnClickListener clickListener;
    protected float offsetX;
    protected float offsetY;
    @Nullable
    protected java.lang.Boolean visible;

    protected ListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
