/*
 * Each setter returns the builder so calls can chain, as in
 * setText(text).setClickListener(listener).
 */
package tv.cybenex.mobile;

import android.view.View;

/**
 * Builder of ChannelHomeButtonModel (item_channel_home_button); setters return the builder type.
 */
public interface ChannelHomeButtonModelBuilder {
  ChannelHomeButtonModelBuilder setText(CharSequence text);

  ChannelHomeButtonModelBuilder setClickListener(View.OnClickListener clickListener);
}
