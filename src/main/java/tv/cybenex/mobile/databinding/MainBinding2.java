/*
 * Abstract binding base for a screen with a toolbar container, sliding tabs and a ViewPager2;
 * subclasses implement setViewModel to bind a HomeViewModel.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import tv.cybenex.mobile.view.SlidingTabLayout;
import tv.cybenex.mobile.viewmodel.HomeViewModel;

public abstract class MainBinding2 extends ViewDataBinding {
  public final FrameLayout toolbarContainer;

  public final SlidingTabLayout slidingTabs;

  public final ViewPager2 pager;

  /**
   * appBar and toolbar are accepted but not kept, so only three views are reachable as fields.
   */
  protected MainBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout toolbarContainer, SlidingTabLayout slidingTabs,
      Toolbar toolbar, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarContainer = toolbarContainer;
    this.slidingTabs = slidingTabs;
    this.pager = pager;
  }

  public abstract void setViewModel(HomeViewModel viewModel);
}
