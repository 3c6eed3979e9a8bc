/*
 * Abstract binding base that adds no views and holds two nullable Float values, first and second,
 * for subclasses to bind.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FloatValuesBinding extends ViewDataBinding {

    protected FloatValuesBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected Float first;

    protected Float second;

}
