/*
 * Holds the progress bar, recycler view and swipe refresh layout of a refreshable list for
 * subclasses. A concrete subclass implements setLoading to store and bind the loading flag.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding6 extends ViewDataBinding {
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    /**
     * Kept as a Boolean object, so it can be null as well as true or false.
     */
    protected java.lang.Boolean mLoading;

    protected RefreshListBinding6(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.core.widget.ContentLoadingProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Implementations are expected to store the value in mLoading and schedule a rebind.
     */
    public abstract void setLoading(java.lang.Boolean var);
}
