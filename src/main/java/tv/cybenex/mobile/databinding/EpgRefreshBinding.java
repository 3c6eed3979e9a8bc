/*
 * Binds a swipe-to-refresh list. Overriding setters for a refresh listener, a refreshing flag and
 * a loading flag each store their value, mark a dirty bit (0x1, 0x2 or 0x4) and request a rebind.
 * executeBindings hands the listener to refreshLayout, drives its spinner from refreshing and
 * shows progressBar only while loading, reading null flags as false. Bit 0x8 is the full refresh
 * set by invalidateAll, which the constructor calls so all three values are applied on the first
 * pass.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EpgRefreshBinding extends RefreshListBinding9 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The list view is looked up by id, not by a binding tag, and lands at index 3.
    sViewsWithIds.put(2131362062, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  public EpgRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private EpgRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[3]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
    // The root layout at index 0 is held here because the superclass receives only the list, the
    // progress bar and the refresh layout.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The list at index 3 has no binding tag to clear, since it was found by id.
    this.progressBar.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for ids other than 39, 35 and 32.
    if (39 == variableId) {
      setRefreshListener((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) variable);
    }
    else if (35 == variableId) {
      setRefreshing((java.lang.Boolean) variable);
    }
    else if (32 == variableId) {
      setLoading((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLoading(@Nullable java.lang.Boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  @Override
  public void setRefreshing(@Nullable java.lang.Boolean Refreshing) {
    this.refreshing = Refreshing;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setRefreshListener(@Nullable androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener RefreshListener) {
    this.refreshListener = RefreshListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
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
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = this.refreshListener;
    java.lang.Boolean refreshing = this.refreshing;
    java.lang.Boolean loading = this.loading;
    boolean loadingBoolean = false;
    boolean refreshingBoolean = false;

    // Each mask pairs a value's bit with 0x8: 0xa for refreshing, 0xc for loading and 0x9 for the
    // listener.
    if ((dirtyFlags & 0xaL) != 0) {
        refreshingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(refreshing);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        loadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loading);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.progressBar, loadingBoolean);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // A null listener replaces any previous one, so refreshLayout stops reporting pulls.
        this.refreshLayout.setOnRefreshListener(refreshListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // Example: refreshing null or false stops the spinner, and true starts it.
        this.refreshLayout.setRefreshing(refreshingBoolean);
    }
  }
  /* flag mapping
      flag 0 (0x1L): refreshListener
      flag 1 (0x2L): refreshing
      flag 2 (0x4L): loading
      flag 3 (0x8L): null
    flag mapping end*/
}
