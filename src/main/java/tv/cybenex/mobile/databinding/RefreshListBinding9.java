/*
 * Abstract binding for a list screen made of an EpoxyRecyclerView, a ContentLoadingProgressBar and
 * a SwipeRefreshLayout. It adds protected slots for a refresh listener and for refreshing and
 * loading flags. It declares three setters that subclasses must implement.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RefreshListBinding9 extends ViewDataBinding {
  public final EpoxyRecyclerView recyclerView;

  public final ContentLoadingProgressBar progressBar;

  public final SwipeRefreshLayout refreshLayout;

  protected SwipeRefreshLayout.OnRefreshListener refreshListener;

  protected Boolean refreshing;

  protected Boolean loading;

  /**
   * Stores the three views handed over by a subclass, after ViewDataBinding has recorded the root
   * and the field count.
   */
  protected RefreshListBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView recyclerView, ContentLoadingProgressBar progressBar,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setRefreshListener(SwipeRefreshLayout.OnRefreshListener refreshListener);

  public abstract void setRefreshing(Boolean refreshing);

  public abstract void setLoading(Boolean loading);
}
