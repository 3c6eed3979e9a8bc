/*
 * Binds a list screen to one nullable Boolean, refreshing, which drives the visibility of a
 * progress bar and a RecyclerView. setRefreshing stores the value, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2 to force a full pass. executeBindings
 * snapshots and clears the mask, unboxes the value, and then gives the progress bar the value and
 * the RecyclerView its negation. The SwipeRefreshLayout is only handed to the parent constructor.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

public class RefreshListBinding3 extends RefreshListBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The SwipeRefreshLayout has no binding expression, so it is listed here to land in slot 3 of
    // the bindings array.
    sViewsWithIds.put(R.id.refresh, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public RefreshListBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root, 1 the RecyclerView, 2 the progress bar and 3 the refresh layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RefreshListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 41 is the only id this binding accepts; any other id returns false.
    if (41 == variableId) {
      setRefreshing((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRefreshing(@Nullable Boolean Refreshing) {
    this.refreshing = Refreshing;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean refreshing = this.refreshing;
    boolean androidxDatabindingViewDataBindingSafeUnboxRefreshing = false;
    boolean refreshingEmpty = false;

    if ((dirtyFlags & 0x3L) != 0) {
                    // read ViewDataBinding.safeUnbox(Refreshing)
                    androidxDatabindingViewDataBindingSafeUnboxRefreshing = ViewDataBinding.safeUnbox(refreshing);
                // A null refreshing value unboxes to false, so in that case the progress bar gets
                // false and the list gets true.
                refreshingEmpty = !androidxDatabindingViewDataBindingSafeUnboxRefreshing;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // Both views are set in the same pass from one unboxed value, so they always receive
        // opposite flags.
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxRefreshing);
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.recyclerView, refreshingEmpty);
    }
  }
  /* flag mapping
        flag 0 (0x1L): Refreshing
        flag 1 (0x2L): null
    flag mapping end*/
}
