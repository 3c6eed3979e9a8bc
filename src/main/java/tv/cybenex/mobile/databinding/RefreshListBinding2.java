/*
 * Base binding type for a refreshable list. It keeps the given progress bar, RecyclerView and
 * SwipeRefreshLayout, plus a nullable refreshing flag, and leaves setRefreshing to a subclass.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    @Nullable
    protected Boolean refreshing;

    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    protected RefreshListBinding2(Object bindingComponent, View root, int localFieldCount
            , androidx.core.widget.ContentLoadingProgressBar progressBar
            , RecyclerView recyclerView
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Declared here without a body; the subclass stores the flag and maps it onto the views.
     */
    public abstract void setRefreshing(@Nullable Boolean refreshing);
}
