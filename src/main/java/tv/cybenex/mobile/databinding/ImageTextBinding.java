/*
 * Abstract binding base exposing an image and a label view, plus protected fields for the title,
 * subtitle, click listener and the nullable loading and selected flags that subclass bindings
 * fill.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView label;

  protected String mTitle;

  protected String mSubtitle;

  protected View.OnClickListener mClickListener;

  protected Boolean mLoading;

  protected Boolean mSelected;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.label = label;
  }
}
