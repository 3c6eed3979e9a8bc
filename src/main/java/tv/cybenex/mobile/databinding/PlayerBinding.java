/*
 * Abstract base for a player screen binding; its constructor takes the app bar, avatar image,
 * surface, title text and toolbar but forwards only the binding component, root and field count to
 * ViewDataBinding.
 */
package tv.cybenex.mobile.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class PlayerBinding extends ViewDataBinding {
  protected PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView avatarImage, SurfaceView surface, TextView titleText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
