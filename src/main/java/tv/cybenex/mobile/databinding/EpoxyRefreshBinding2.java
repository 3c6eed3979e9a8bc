/*
 * Abstract binding for a layout with an Epoxy list, a content-loading progress bar and a
 * swipe-refresh container. A subclass implements the three setters, which hold a loading flag, a
 * refresh listener and a NewsHomeViewModel controller, and applies them to these views.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import tv.cybenex.mobile.viewmodel.NewsHomeViewModel;

public abstract class EpoxyRefreshBinding2 extends ViewDataBinding {
  public final EpoxyRecyclerView recyclerView;

  public final ContentLoadingProgressBar progressBar;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * mLoading is a boxed Boolean, so it can be null as well as true or false.
   */
  protected Boolean mLoading;

  protected SwipeRefreshLayout.OnRefreshListener mOnRefreshListener;

  protected NewsHomeViewModel mController;

  protected EpoxyRefreshBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView recyclerView, ContentLoadingProgressBar progressBar,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener);

  public abstract void setController(NewsHomeViewModel controller);
}
