/*
 * Abstract base binding for a tabbed screen. It exposes a root layout, a flexbox of tags, previous
 * and next buttons, a sliding tab strip, a divider and a ViewPager2 as final fields, assigned once
 * in the constructor. Three bindable variables, showTabs, showHeader and a click listener, are
 * kept in protected fields and set through abstract setters that a concrete subclass implements.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;

import tv.cybenex.mobile.view.SlidingTabLayout;

public abstract class TabsBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final FlexboxLayout tagsLayout;

  public final ImageView prevButton;

  public final ImageView nextButton;

  public final SlidingTabLayout tabLayout;

  public final View divider;

  public final ViewPager2 pager;

  /**
   * Boxed Boolean, so null is possible; how null is treated is up to the subclass's bindings.
   */
  protected Boolean mShowTabs;

  protected Boolean mShowHeader;

  protected View.OnClickListener mClickListener;

  protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FlexboxLayout tagsLayout, ImageView prevButton,
      ImageView nextButton, SlidingTabLayout tabLayout, View divider, ViewPager2 pager) {
    // The local field count is the number of observable fields that ViewDataBinding tracks for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tagsLayout = tagsLayout;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.pager = pager;
  }

  public abstract void setShowTabs(Boolean showTabs);

  public abstract void setShowHeader(Boolean showHeader);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
