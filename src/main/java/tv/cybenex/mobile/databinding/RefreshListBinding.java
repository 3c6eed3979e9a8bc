/*
 * Abstract binding for a refreshable list that exposes the progress bar and refresh layout. It
 * keeps three bindable values, loading, a refresh listener and refreshing, in protected fields for
 * subclasses to apply.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Boxed Booleans here and below can be null, so whoever applies them has to unbox them.
   */
  protected Boolean loading;

  protected SwipeRefreshLayout.OnRefreshListener onRefreshListener;

  protected Boolean refreshing;

  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView recyclerView, ContentLoadingProgressBar progressBar,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }
}
