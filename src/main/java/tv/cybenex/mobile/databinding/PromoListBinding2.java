/*
 * Binds a promo list screen, which holds a swipe-refresh list, a tab layout with a view pager, and
 * a progress bar. It reacts to three variables and to two ObservableBoolean fields of the
 * category, loading and refreshing. Those observables are registered with updateRegistration, so
 * their changes come back through onFieldChange as dirty bits and then a rebind. A promo list type
 * of 1 shows the tabs and pager and hides the swipe-refresh list, and any other type does the
 * reverse. The progress bar shows only while loading with the list visible.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

public class PromoListBinding2 extends PromoListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 8 are found by view id. Slots 1 to 4 are found by binding tag, and those tags are
     * cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.toolBar, 6);
        sViewsWithIds.put(2131362062, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PromoListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array needs 9 entries because the highest slot used is 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PromoListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observables registered in slots 0 and 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (tv.cybenex.mobile.view.SlidingTabLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.swipeRefresh.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        // Lets the library find this binding again later from its root view.
        setRootTag(root);
        // Marks everything dirty, so every view gets its first value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-bind flag. Every mask in executeBindings (0x3b, 0x29, 0x3a,
                // 0x24, 0x30) contains it, so a full bind refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is category.refreshing and 1 is
        // category.loading.
        switch (localFieldId) {
            case 0 :
                return onRefreshingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onRefreshingChanged(androidx.databinding.ObservableBoolean RefreshingChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the library a rebind is needed.
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean LoadingChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids are 39 for refreshListener, 84 for category and 16 for promoList. An unknown id
        // returns false.
        if (39 == variableId) {
            setRefreshListener((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) variable);
        }
        else if (84 == variableId) {
            setCategory((tv.cybenex.mobile.viewmodel.NewsListViewModel) variable);
        }
        else if (16 == variableId) {
            setPromoList((tv.cybenex.mobile.data.model.PromoListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefreshListener(androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener RefreshListener) {
        this.refreshListener = RefreshListener;
        synchronized(this) {
            // Bit 0x4 only affects the swipe refresh listener, through mask 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setCategory(tv.cybenex.mobile.viewmodel.NewsListViewModel Category) {
        this.category = Category;
        synchronized(this) {
            // Bit 0x8 reruns both observable reads, because the observables belong to the
            // category.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setPromoList(tv.cybenex.mobile.data.model.PromoListData PromoList) {
        this.promoList = PromoList;
        synchronized(this) {
            // Bit 0x10 drives every type-based visibility, and through mask 0x3a also the progress
            // bar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the lock means a change arriving during this pass sets fresh
            // bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = this.refreshListener;
        tv.cybenex.mobile.viewmodel.NewsListViewModel category = this.category;
        tv.cybenex.mobile.data.model.PromoListData promoList = this.promoList;
        // The default of true only matters on the 0x80 path. Every other path overwrites it.
        boolean swipeRefreshVisible = true;
        boolean promoListTypeEqualsOne = false;
        boolean categoryRefreshingGet = false;
        boolean categoryLoadingGet = false;
        int promoListType = 0;
        boolean promoListTypeNotOne = false;
        // 0x3b covers everything except refreshListener, so a listener-only change skips the
        // observable reads.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                androidx.databinding.ObservableBoolean categoryRefreshing = null;
                if (category != null) {
                    // read category.refreshing
                    categoryRefreshing = category.getRefreshing();
                }
                // Swaps the observable watched in slot 0. A null category registers null, so
                // changes from a previous category stop marking this binding dirty.
                updateRegistration(0, categoryRefreshing);


                if (categoryRefreshing != null) {
                    // read category.refreshing.get()
                    categoryRefreshingGet = categoryRefreshing.get();
                }
            }
            // promoList (0x10) is part of this mask because the loading result feeds the progress
            // bar, whose visibility also depends on the list type.
            if ((dirtyFlags & 0x3aL) != 0) {
                androidx.databinding.ObservableBoolean categoryLoading = null;
                if (category != null) {
                    // read category.loading
                    categoryLoading = category.getLoading();
                }
                updateRegistration(1, categoryLoading);


                // read category.loading.get()
                categoryLoadingGet = ViewDataBinding.safeUnbox(categoryLoading != null ? categoryLoading.get() : false);
                // Adds 0x80 or 0x40 to the local copy only, to pick a branch below. The stored
                // flags are not affected.
                if((dirtyFlags & 0x3aL) != 0) {
                    if(categoryLoadingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // A null promoList leaves the type at 0, so the swipe-refresh list is shown and the tabs
        // and pager are hidden.
        if ((dirtyFlags & 0x30L) != 0) {
            if (promoList != null) {
                // read promoList.type
                promoListType = promoList.getType();
            }
            // read !(promoList.type == 1)
            promoListTypeNotOne = promoListType != 1;
            // read (promoList.type == 1)
            promoListTypeEqualsOne = promoListType == 1;
        }
        // 0x80 is set only when loading was just read as true. The type is read again because
        // promoListType is filled only when 0x30 is set. Example: loading alone turns true
        // (0x2|0x80), and a list of type 1 gives false here.
        if ((dirtyFlags & 0x80L) != 0) {
            if ((promoList != null ? promoList.getType() : promoListType) == 1) {
                swipeRefreshVisible = false;
            }
        }
        else {
            // Without 0x30 this is false, but the value then reaches no view, because the
            // swipe-refresh visibility is applied only under 0x30 and the progress bar uses it
            // only when loading is true.
            swipeRefreshVisible = promoListTypeNotOne;
        }
        // the progress bar shows only while loading and while the swipe refresh is visible
        boolean progressBarVisible = (dirtyFlags & 0x3aL) != 0 ? (categoryLoadingGet ? swipeRefreshVisible : false) : false;
        // Example: loading true with type 2 shows the progress bar. With type 1 the swipe-refresh
        // list is hidden, so the progress bar is hidden too.
        if ((dirtyFlags & 0x3aL) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.progressBar, progressBarVisible);
        }
        // 0x24 means refreshListener or a full bind.
        if ((dirtyFlags & 0x24L) != 0) {
            this.swipeRefresh.setOnRefreshListener(refreshListener);
        }
        // 0x29 means the refreshing observable, the category or a full bind. A null category
        // passes false.
        if ((dirtyFlags & 0x29L) != 0) {
            this.swipeRefresh.setRefreshing(categoryRefreshingGet);
        }
        // 0x30 means promoList or a full bind. The two type checks are exact opposites, so exactly
        // one of the swipe-refresh list and the tabs-and-pager pair is visible.
        if ((dirtyFlags & 0x30L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.swipeRefresh, swipeRefreshVisible);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.tabLayout, promoListTypeEqualsOne);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.viewPager, promoListTypeEqualsOne);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value with
     * 0x20. Bits 0x40 and 0x80 only ever appear in the local copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category.refreshing
        flag 1 (0x2L): category.loading
        flag 2 (0x4L): refreshListener
        flag 3 (0x8L): category
        flag 4 (0x10L): promoList
        flag 5 (0x20L): null
        flag 6 (0x40L): category.loading is false
        flag 7 (0x80L): category.loading is true
    flag mapping end*/
}
