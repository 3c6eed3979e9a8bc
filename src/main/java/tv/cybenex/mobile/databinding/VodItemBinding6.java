/*
 * Abstract binding for a VOD item with a poster and two text views. It holds a protected VodData
 * slot and requires subclasses to implement setVod.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.VodData;

public abstract class VodItemBinding6 extends ViewDataBinding {
  public final ImageView poster;

  public final TextView titleText;

  public final TextView subtitleText;

  protected VodData vod;

  /**
   * Hands the binding component, root and field count to ViewDataBinding, and keeps the three
   * views in final fields.
   */
  protected VodItemBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView poster, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poster = poster;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setVod(VodData vod);
}
