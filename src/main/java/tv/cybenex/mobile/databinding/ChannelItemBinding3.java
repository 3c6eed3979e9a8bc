/*
 * Abstract binding base for a row with a title TextView and a logo ImageView; it exposes both as
 * public final fields and declares bindable channel and favorite values, with setChannel and
 * setSelected left for a subclass.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.room.entity.ChannelEntity;

public abstract class ChannelItemBinding3 extends ViewDataBinding {

    @Bindable
    protected ChannelEntity channel;
    @Bindable
    protected Boolean favorite;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;

    public abstract void setChannel(@Nullable ChannelEntity channel2);

    public abstract void setSelected(@Nullable Boolean selected);

    /**
     * The views arrive title first, then logo.
     */
    protected ChannelItemBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText2, ImageView logoImage2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText2;
        this.logoImage = logoImage2;
    }
}
