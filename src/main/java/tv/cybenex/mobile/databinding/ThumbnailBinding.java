/*
 * Abstract binding base exposing the root ConstraintLayout and an ImageView of a thumbnail layout;
 * its constructor also receives a topLeft ImageView but does not keep it.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView image;

  protected ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView topLeft, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.image = image;
  }
}
