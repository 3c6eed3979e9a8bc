/*
 * Abstract binding base for a pull-to-refresh list layout. It exposes the Epoxy recycler, an
 * empty-state image, a container, a progress bar and the SwipeRefreshLayout, plus two values set
 * through abstract setters: an ArticleListViewModel and a refresh listener. Concrete subclasses
 * implement those setters and the binding logic.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import tv.cybenex.mobile.viewmodel.ArticleListViewModel;

public abstract class RefreshListBinding7 extends ViewDataBinding {

    /**
     * Views are positional; a subclass must pass them in this order to land in the matching
     * fields.
     */
    protected RefreshListBinding7(Object _bindingComponent, View _root, int _localFieldCount
        , EpoxyRecyclerView recyclerView
         , ImageView emptyImage
         , LinearLayout container
         , ContentLoadingProgressBar progressBar
         , SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyImage = emptyImage;
        this.container = container;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }

    public final EpoxyRecyclerView recyclerView;

    public final ImageView emptyImage;

    public final LinearLayout container;

    public final ContentLoadingProgressBar progressBar;

    public final SwipeRefreshLayout refreshLayout;

    protected ArticleListViewModel item;
    public abstract void setItem(ArticleListViewModel Item) ;

    /**
     * SwipeRefreshLayout invokes an OnRefreshListener when the user pulls to refresh; this one is
     * kept here for the subclass to attach to refreshLayout.
     */
    protected SwipeRefreshLayout.OnRefreshListener refreshListener;
    public abstract void setRefreshListener(SwipeRefreshLayout.OnRefreshListener RefreshListener) ;

}
