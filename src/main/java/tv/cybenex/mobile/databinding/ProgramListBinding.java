/*
 * Declares the list, the loading bar and the refresh layout of a program list screen, along with
 * four variables: empty, loading, a query string and a refresh listener. Subclasses map the views
 * and implement the four setters.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class ProgramListBinding extends ViewDataBinding {
    public final EpoxyRecyclerView recyclerView;
    /**
     * These hold the last values given to the matching setters, kept for the subclass's binding
     * pass. The Boolean ones may be null.
     */
    protected Boolean empty;
    protected Boolean loading;
    public final ContentLoadingProgressBar loadingBar;
    protected String query;
    public final SwipeRefreshLayout refreshLayout;
    protected SwipeRefreshLayout.OnRefreshListener refreshListener;

    protected ProgramListBinding(Object bindingComponent, View view, int localFieldCount, EpoxyRecyclerView recyclerView, ContentLoadingProgressBar loadingBar, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.loadingBar = loadingBar;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setEmpty(Boolean empty);

    public abstract void setLoading(Boolean loading);

    public abstract void setQuery(String query);

    public abstract void setRefreshListener(SwipeRefreshLayout.OnRefreshListener refreshListener);
}
