/*
 * Abstract base binding for the main screen layout. It holds the app bar, bottom navigation,
 * content frame, ad frame and divider as final public fields, assigned once from the constructor
 * arguments. It declares no bindable variables, so a subclass only supplies the mapped views and
 * the local field count.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final BottomNavigationView bottomNav;

  public final FrameLayout contentFrame;

  public final FrameLayout adFrame;

  public final View divider;

  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BottomNavigationView bottomNav, FrameLayout contentFrame,
      FrameLayout adFrame, ImageView logo, Toolbar toolbar, View divider) {
    // The local field count is the number of observable fields that ViewDataBinding tracks for a
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomNav = bottomNav;
    this.contentFrame = contentFrame;
    this.adFrame = adFrame;
    this.divider = divider;
  }
}
