/*
 * Binds a video list screen to a VodListViewModel and a swipe-refresh listener. Unlike the other
 * bindings here it registers two observable booleans from the view model, so changes to them set
 * dirty bits through onFieldChange as well as through the setters. executeBindings reads the
 * loading indicator, the refreshing flag and the background color only when their bits are set. It
 * then sets the root background, the progress bar visibility, the refresh listener and the
 * swipe-refresh spinner state.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.viewmodel.VodListViewModel;

public class VodListBinding extends ListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view has an id but no binding expression, so it gets slot 3; slots 0 to 2
        // are the root, the swipe-refresh layout and the progress bar.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    public VodListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VodListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local slots: slot 0 watches the loading indicator and slot 1 the refreshing
        // observable, both registered in executeBindings.
        super(bindingComponent, root, 2
                , (EpoxyRecyclerView) bindings[3]
                , (ContentLoadingProgressBar) bindings[2]
                , (SwipeRefreshLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 loading observable changed, 0x2 refreshing observable changed, 0x4
            // listener, 0x8 view model, 0x10 full rebind.
            this.dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (39 == variableId) {
            this.setRefreshListener((SwipeRefreshLayout.OnRefreshListener) variable);
        } else if (84 == variableId) {
            this.setViewModel((VodListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener RefreshListener) {
        this.refreshListener = RefreshListener;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VodListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the loading indicator and 1
        // for the refreshing observable. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onEmptyChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports when set; any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyChanged(ObservableBoolean Empty, int fieldId) {
        // Slot 1 holds the view model's refreshing observable, so this sets bit 0x2, which drives
        // swipeRefresh.setRefreshing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        tv.cybenex.mobile.viewmodel.VodListViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean loading = null;
        java.lang.String viewModelBackgroundColor = null;
        androidx.databinding.ObservableBoolean refreshing = null;
        SwipeRefreshLayout.OnRefreshListener refreshListener = this.refreshListener;
        boolean viewModelLoadingIndicatorGet = false;
        boolean viewModelRefreshingGet = false;

        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 covers the loading observable, a new view model or a full rebind. A new view
            // model may hold a different observable, so it is fetched and registered again.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.getLoadingIndicator()
                loading = viewModel != null ? viewModel.getLoadingIndicator() : null;
                // updateRegistration moves the slot-0 listener to the current observable; with a
                // null view model it registers null and the indicator reads as false.
                updateRegistration(0, loading);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoadingIndicator().get())
                viewModelLoadingIndicatorGet = ViewDataBinding.safeUnbox(loading != null ? loading.get() : false);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.getRefreshing()
                refreshing = viewModel != null ? viewModel.getRefreshing() : null;
                // Same for slot 1: the refreshing observable is re-registered, and a missing view
                // model gives false.
                updateRegistration(1, refreshing);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getRefreshing().get())
                viewModelRefreshingGet = ViewDataBinding.safeUnbox(refreshing != null ? refreshing.get() : false);
            }
            // The color string is not observable, so it is read only on a view model change or
            // full rebind.
            if ((dirtyFlags & 0x18L) != 0) {
                // read viewModel.getBackgroundColor()
                viewModelBackgroundColor = viewModel != null ? viewModel.getBackgroundColor() : null;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // parseColorDrawable turns the color string, which may be null, into the root layout's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, tv.cybenex.mobile.utils.ViewExtensionsKt.parseColorDrawable(viewModelBackgroundColor));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.progressBar, viewModelLoadingIndicatorGet);
        }
        // The listener is set on swipeRefresh only when it changed or on a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            this.swipeRefresh.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The spinner follows the refreshing observable: true shows it, and false or a missing
            // view model stops it.
            this.swipeRefresh.setRefreshing(viewModelRefreshingGet);
        }
    }
}
