/*
 * Holds the three views of a tabbed pager layout, a FrameLayout, a SlidingTabLayout and a
 * ViewPager2, and has no bindable variables, so it only gives typed access to those views.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import tv.cybenex.mobile.view.SlidingTabLayout;

public abstract class TabsPagerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  protected TabsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, SlidingTabLayout tabs, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.tabs = tabs;
    this.pager = pager;
  }
}
