/*
 * Controls the visibility of the views inherited from FragmentSearchBinding, plus a second empty
 * text, an error text and a second overlay, from three nullable flags. Each setter sets its own
 * dirty bit (0x1 showSearch, 0x2 showGrid, 0x4 showTabs), notifies listeners and requests a
 * rebind; invalidateAll sets 0x8. executeBindings reads and clears these bits under the lock,
 * unboxes only the flags it needs, and updates only the view groups whose mask matches. The tab
 * views depend on two flags at once, so their mask combines the showGrid and showTabs bits.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

public class FragmentTabsBinding extends FragmentSearchBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These four IDs place views that carry no binding tag into slots 10 to 13 of the 14-slot
    // array that mapBindings returns.
    sViewsWithIds.put(2131362787, 10);
    sViewsWithIds.put(2131362789, 11);
    sViewsWithIds.put(2131362749, 12);
    sViewsWithIds.put(2131362531, 13);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView emptyText2;

  @NonNull
  private final TextView errorText;

  @NonNull
  private final View overlay2;

  private long dirtyFlags = -1;
  public FragmentTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, FragmentTabsBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable 41 goes to setShowSearch, 70 to setShowGrid and 25 to setShowTabs; any other ID
    // returns false.
    if (41 == variableId) {
      setShowSearch((Boolean) variable);
    }
    else if (70 == variableId) {
      setShowGrid((Boolean) variable);
    }
    else if (25 == variableId) {
      setShowTabs((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShowTabs(@Nullable Boolean showTabs) {
    this.showTabs = showTabs;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  public void setShowSearch(@Nullable Boolean showSearch) {
    this.showSearch = showSearch;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  public void setShowGrid(@Nullable Boolean showGrid) {
    this.showGrid = showGrid;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean showSearch = this.showSearch;
    java.lang.Boolean showGrid = this.showGrid;
    java.lang.Boolean showTabs = this.showTabs;
    // Mask 0x9 means showSearch changed or a full refresh is pending; otherwise the value is not
    // needed and stays false.
    boolean showSearchBoolean = (dirtyFlags & 0x9L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(showSearch) : false;
    boolean showGridBoolean;
    boolean notShowGrid;
    // Mask 0xe covers showGrid, showTabs and the full refresh, because the combined tab visibility
    // has to be recomputed when either input changes.
    if ((dirtyFlags & 0xeL) != 0) {
      showGridBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showGrid);
      // read !showGrid
      notShowGrid = androidx.databinding.ViewDataBinding.safeUnbox(!showGridBoolean);
      if ((dirtyFlags & 0xeL) != 0) {
        // Bit 0x20 records that showGrid is false, so showTabs is read below even when only
        // showGrid changed.
        if (notShowGrid) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
    }
    else {
      showGridBoolean = false;
      notShowGrid = false;
    }
    boolean showTabsBoolean;
    boolean notShowTabs;
    if ((dirtyFlags & 0xcL) != 0) {
      showTabsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showTabs);
      // read !showTabs
      notShowTabs = androidx.databinding.ViewDataBinding.safeUnbox(!showTabsBoolean);
    }
    else {
      notShowTabs = false;
      showTabsBoolean = false;
    }
    // Example: with showGrid false and showTabs true, a call to setShowGrid alone sets 0x2. Mask
    // 0xc misses, so showTabsBoolean starts as false, but 0x20 is set here, the value is read
    // again as true, and the tab views become visible.
    if ((dirtyFlags & 0x20L) != 0) {
      showTabsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showTabs);
    }
    boolean showTabsWithoutGrid;
    if ((dirtyFlags & 0xeL) != 0) {
      // read !showGrid ? showTabs : false
      showTabsWithoutGrid = !notShowGrid ? false : showTabsBoolean;
    }
    else {
      showTabsWithoutGrid = false;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // tagsLayout and emptyText follow the inverse of showTabs.
      tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.tagsLayout, notShowTabs);
      tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.emptyText, notShowTabs);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // These three views follow showGrid directly.
      tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.backImage, showGridBoolean);
      tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.emptyText2, showGridBoolean);
      tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.errorText, showGridBoolean);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // overlay2, the tab layout and the view pager are shown only when tabs are on and the grid
      // is off.
      tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.overlay2, showTabsWithoutGrid);
      tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.tabLayout, showTabsWithoutGrid);
      tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.viewPager, showTabsWithoutGrid);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // The progress bar follows showSearch.
      tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.progressBar, showSearchBoolean);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-refresh bit, which matches every mask in executeBindings, so every
        // view group is updated on the next pass.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private FragmentTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The slots passed to the parent differ from the ones kept here: the parent's errorText and
    // overlay come from slots 12 and 11, while this class's errorText and overlay2 come from slots
    // 5 and 6.
    super(bindingComponent, root, 0
        , (FlexboxLayout) bindings[2]
        , (ImageView) bindings[4]
        , (ContentLoadingProgressBar) bindings[9]
        , (SearchView) bindings[13]
        , (TabLayout) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[12]
        , (View) bindings[10]
        , (View) bindings[11]
        , (ViewPager) bindings[8]
        );
    // Clears the binding tags that mapBindings used to find these views.
    this.tagsLayout.setTag(null);
    this.backImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyText2 = (TextView) bindings[3];
    this.emptyText2.setTag(null);
    this.errorText = (TextView) bindings[5];
    this.errorText.setTag(null);
    this.overlay2 = (View) bindings[6];
    this.overlay2.setTag(null);
    this.progressBar.setTag(null);
    this.tabLayout.setTag(null);
    this.emptyText.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    // The first pass runs with all three flags null, so every computed visibility value is false.
    invalidateAll();
  }
}
