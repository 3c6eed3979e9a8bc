/*
 * Abstract base binding for a channel row. It exposes the title text, logo, favorite and live
 * icons, time text and divider as final fields, assigned once in the constructor. mChannel is the
 * protected slot for the bound ChannelWithProgram. setChannel is left abstract for a concrete
 * subclass.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.ChannelWithProgram;

public abstract class ChannelItemBinding2 extends ViewDataBinding {

  public final TextView titleView;

  public final ImageView logoView;

  public final ImageView favoriteIcon;

  public final ImageView liveIcon;

  public final TextView timeView;

  public final View divider;

  protected ChannelWithProgram mChannel;

  protected ChannelItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView logoView, ImageView favoriteIcon, ImageView liveIcon,
      LinearLayout rootLayout, TextView timeView, View divider) {
    // The local field count goes straight to ViewDataBinding, which sizes its observable-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.logoView = logoView;
    this.favoriteIcon = favoriteIcon;
    this.liveIcon = liveIcon;
    this.timeView = timeView;
    this.divider = divider;
  }

  public abstract void setChannel(ChannelWithProgram channel);
}
