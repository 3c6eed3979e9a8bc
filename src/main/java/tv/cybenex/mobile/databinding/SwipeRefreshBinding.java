/*
 * Binds a swipe-to-refresh list screen to a program view model by observing two of its
 * ObservableBoolean fields. executeBindings registers those observables in local slots 0 and 1
 * through updateRegistration. When either value changes, onFieldChange routes the slot to a
 * handler that sets a dirty bit, and returning true makes the framework schedule another pass. The
 * listener and view model setters set their own bits, and invalidateAll sets 0x10, which each mask
 * includes.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import tv.cybenex.mobile.utils.ViewExtensionsKt;
import tv.cybenex.mobile.viewmodel.ChannelTwoProgramViewModel;

public class SwipeRefreshBinding extends RefreshListBinding4 {

  private static final ViewDataBinding.IncludedLayouts sSparseIds;
  private static final SparseIntArray sSparseViews;

  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;

  static {
    sSparseIds = null;
    sSparseViews = new SparseIntArray();
    // Slot 3, the recycler view, is the one view found by resource id; slots 1 and 2 come from
    // binding tags and are cleared in the constructor.
    sSparseViews.put(2131362062, 3);
  }

  public SwipeRefreshBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sSparseIds, sSparseViews));
  }

  private SwipeRefreshBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 reserves the two observable registration slots used by
    // executeBindings.
    super(bindingComponent, root, 2
        , (EpoxyRecyclerView) bindings[3]
        , (ContentLoadingProgressBar) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    this.refreshLayout.setTag(null);
    // root
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot ids must match the updateRegistration calls: slot 0 holds the getEmpty observable,
        // and slot 1 holds the getLoading one.
        return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
      case 1:
        return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (39 == variableId) {
      setRefreshListener((SwipeRefreshLayout.OnRefreshListener) variable);
    } else if (84 == variableId) {
      setViewModel((ChannelTwoProgramViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private boolean onChangeViewModelIsRefreshing(ObservableBoolean isRefreshing, int bindingId) {
    // fieldId 0 is what an ObservableBoolean reports when its value is set; any other id is
    // ignored and no rebind is requested.
    if (bindingId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsLoading(ObservableBoolean isLoading, int bindingId) {
    if (bindingId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener refreshListener) {
    this.mRefreshListener = refreshListener;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public void setViewModel(ChannelTwoProgramViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final SwipeRefreshLayout.OnRefreshListener refreshListener = this.mRefreshListener;
    final ChannelTwoProgramViewModel viewModel = this.mViewModel;

    boolean viewModelIsLoading = false;
    boolean viewModelIsRefreshing;

    // 0x1b covers both observables, the view model and invalidateAll; the listener bit alone skips
    // all view model reads.
    if ((dirtyFlags & 0x1bL) != 0L) {
      if ((dirtyFlags & 0x19L) != 0L) {
        ObservableBoolean isRefreshing = viewModel != null ? viewModel.getEmpty() : null;
        // Re-registering on each pass moves the listener to the current view model's observable; a
        // null view model registers nothing and reads as false.
        updateRegistration(0, isRefreshing);
        // The value of getEmpty drives setRefreshing on the refresh layout below.
        viewModelIsRefreshing = isRefreshing != null ? isRefreshing.get() : false;
      } else {
        viewModelIsRefreshing = false;
      }
      if ((dirtyFlags & 0x1aL) != 0L) {
        ObservableBoolean isLoading = viewModel != null ? viewModel.getLoading() : null;
        updateRegistration(1, isLoading);
        if (isLoading != null) {
          viewModelIsLoading = isLoading.get();
        }
        viewModelIsLoading = safeUnbox(viewModelIsLoading);
      }
    } else {
      viewModelIsRefreshing = false;
    }

    if ((dirtyFlags & 0x1aL) != 0L) {
      // The progress bar follows getLoading and is shown only while it is true.
      ViewExtensionsKt.setVisibleOrGone(this.progressBar, viewModelIsLoading);
    }
    if ((dirtyFlags & 0x14L) != 0L) {
      // 0x14 means a listener change or invalidateAll.
      this.refreshLayout.setOnRefreshListener(refreshListener);
    }
    if ((dirtyFlags & 0x19L) != 0L) {
      this.refreshLayout.setRefreshing(viewModelIsRefreshing);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }
}
