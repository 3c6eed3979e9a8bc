/*
 * Abstract binding whose constructor passes the binding component, root and field count to
 * ViewDataBinding; the ImageView it receives is not kept.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {

                protected SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
