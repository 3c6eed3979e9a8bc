/*
 * Declares the poster, title and subtitle views of a client-variable item, plus the ClientVar
 * value. A concrete subclass implements setClientVar to store and bind that value.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.ClientVar;

public abstract class ClientVarBinding extends ViewDataBinding {
    public final ImageView posterView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Holds the value passed to setClientVar, for subclasses to read when binding.
     */
    protected ClientVar mClientVar;

    protected ClientVarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView posterView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterView = posterView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setClientVar(ClientVar var);
}
