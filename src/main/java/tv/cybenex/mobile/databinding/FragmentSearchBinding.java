/*
 * Abstract base that holds a fragment's views as final fields assigned once in the constructor: a
 * flexbox tags layout, back image, progress bar, tab layout, empty text, divider, overlay and view
 * pager. Three protected Boolean variables, showSearch, showGrid and showTabs, are left to a
 * subclass. FragmentTabsBinding writes them in its setters and reads them in executeBindings to
 * decide which of these views are shown.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  @NonNull
  public final View overlay;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each of these three flags may be null; the subclass unboxes null as false before using it.
   */
  protected Boolean showSearch;

  protected Boolean showGrid;

  protected Boolean showTabs;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout tagsLayout, ImageView backImage, ContentLoadingProgressBar progressBar,
      SearchView searchView, TabLayout tabLayout, TextView emptyText, TextView errorText,
      View divider, View overlay, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagsLayout = tagsLayout;
    this.backImage = backImage;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.emptyText = emptyText;
    this.divider = divider;
    this.overlay = overlay;
    this.viewPager = viewPager;
  }
}
