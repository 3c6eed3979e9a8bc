/*
 * Abstract data-binding base for a promotion list screen. The constructor receives eight views,
 * keeps six in public fields (list, container, progress bar, swipe-refresh, tab strip and pager)
 * and does not keep the app bar or toolbar. Three nullable variables, the list data, a refresh
 * listener and a NewsListViewModel held as category, live in protected fields that concrete
 * subclasses fill through the abstract setters and read when binding.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import tv.cybenex.mobile.data.model.PromoListData;
import tv.cybenex.mobile.view.SlidingTabLayout;
import tv.cybenex.mobile.viewmodel.NewsListViewModel;

public abstract class PromoListBinding extends ViewDataBinding {

    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * _localFieldCount tells the base class how many observable slots a subclass will register
     * with updateRegistration.
     */
    protected PromoListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appbarLayout, EpoxyRecyclerView recyclerView,
            FrameLayout container, ContentLoadingProgressBar progressBar,
            SwipeRefreshLayout swipeRefresh, SlidingTabLayout tabLayout, Toolbar toolbar,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Nullable
    protected PromoListData promoList;

    public abstract void setPromoList(@Nullable PromoListData promoList);

    @Nullable
    protected SwipeRefreshLayout.OnRefreshListener refreshListener;

    public abstract void setRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener refreshListener);

    @Nullable
    protected NewsListViewModel category;

    public abstract void setCategory(@Nullable NewsListViewModel category);

}
