/*
 * Abstract binding for a swipe-to-refresh list screen. It exposes the Epoxy recycler view, a
 * progress bar and the SwipeRefreshLayout, all set from its constructor. A refresh listener and a
 * ChannelTwoProgramViewModel are held as protected @Bindable fields. Their setters are abstract,
 * so a subclass decides how each value reaches the views.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import tv.cybenex.mobile.viewmodel.ChannelTwoProgramViewModel;

public abstract class RefreshListBinding4 extends ViewDataBinding {

    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    protected SwipeRefreshLayout.OnRefreshListener mRefreshListener;
    @Bindable
    protected ChannelTwoProgramViewModel mViewModel;

    protected RefreshListBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , EpoxyRecyclerView recyclerView
        , ContentLoadingProgressBar progressBar
        , SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }


    /**
     * Takes a nullable listener. How it is attached to refreshLayout is up to the implementing
     * subclass.
     */
    public abstract void setRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener refreshListener);

    /**
     * Takes a nullable view model, which is kept in the protected mViewModel field above.
     */
    public abstract void setViewModel(@Nullable ChannelTwoProgramViewModel viewModel);

}
