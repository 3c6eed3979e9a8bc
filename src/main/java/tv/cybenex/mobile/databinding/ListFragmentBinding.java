/*
 * Abstract binding that holds a list screen's recycler view, progress bar and swipe-refresh
 * layout, received through a subclass constructor. It adds two protected variable fields and the
 * two abstract setters that any concrete subclass must implement.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import tv.cybenex.mobile.viewmodel.VodListViewModel;

public abstract class ListFragmentBinding extends ViewDataBinding {
  public final EpoxyRecyclerView recyclerView;
  public final ContentLoadingProgressBar progressBar;
  public final SwipeRefreshLayout swipeRefresh;
  /**
   * Protected and not final, so subclass setters can replace these values after construction.
   */
  protected SwipeRefreshLayout.OnRefreshListener refreshListener;
  protected VodListViewModel viewModel;

  protected ListFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      EpoxyRecyclerView recyclerView, ContentLoadingProgressBar progressBar,
      SwipeRefreshLayout swipeRefresh) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setRefreshListener(SwipeRefreshLayout.OnRefreshListener refreshListener);

  public abstract void setViewModel(VodListViewModel viewModel);
}
