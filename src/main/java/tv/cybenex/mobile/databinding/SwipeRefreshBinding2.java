/*
 * Binds a refreshable list screen from three inputs: a refresh listener, a NewsHomeViewModel whose
 * isLoading() observable drives the pull-to-refresh spinner, and a separate nullable loading flag
 * that drives the progress bar. Each setter stores its value, sets a dirty bit and requests a
 * rebind. During executeBindings the observable taken from the view model is registered in slot 0.
 * Later changes to it arrive through onFieldChange, set bit 0x1 and cause a new pass without any
 * setter being called. Replacing the view model registers the new observable in slot 0, or null
 * when the model or its observable is null.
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
import tv.cybenex.mobile.utils.ViewExtensionsKt;
import tv.cybenex.mobile.viewmodel.NewsHomeViewModel;

public class SwipeRefreshBinding2 extends EpoxyRefreshBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SwipeRefreshBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SwipeRefreshBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that updateRegistration(0,
        // ...) uses in executeBindings.
        super(bindingComponent, root, 1
                , (EpoxyRecyclerView) bindings[3]
                , (ContentLoadingProgressBar) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        // The tags on the root, the progress bar and the refresh layout are cleared once those
        // views are mapped.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 39, 84 and 32 select the listener, the controller and the loading flag; any other id
        // changes nothing and returns false.
        if (39 == variableId) {
            setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) variable);
        } else if (84 == variableId) {
            setController((NewsHomeViewModel) variable);
        } else if (32 == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 reaches only the progress bar group through mask 0x18, so the spinner and the
     * listener are left alone.
     */
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Bit 0x2 reaches only the listener group through mask 0x12.
     */
    @Override
    public void setOnRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        this.mOnRefreshListener = onRefreshListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Bit 0x4 falls in mask 0x15, so a new controller both registers its observable again and
     * refreshes the spinner state.
     */
    @Override
    public void setController(@Nullable NewsHomeViewModel epoxyController) {
        this.mController = epoxyController;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an observable change that arrives
        // while binding marks a new pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field onRefreshListener
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = this.mOnRefreshListener;
        // field epoxyController
        NewsHomeViewModel epoxyController = this.mController;
        // field epoxyController.isLoading()
        ObservableBoolean epoxyControllerIsLoading = null;
        // field loading
        Boolean loading = this.mLoading;
        boolean epoxyControllerIsLoadingGet0 = false;
        boolean progressBarGetterBooleanValueInvoke0Boolean = false;

        // 0x15 covers the observable bit 0x1, the controller bit 0x4 and the full-refresh bit
        // 0x10. For example, when the observable turns true, onLoadingChanged sets 0x1; since 0x1
        // & 0x15 is nonzero, the value is read again and setRefreshing(true) follows.
        if ((dirtyFlags & 0x15L) != 0) {


            if (epoxyController != null) {
                // read epoxyController.isLoading()
                epoxyControllerIsLoading = epoxyController.isLoading();
            }
            // Registration also runs when the value is null, which removes any observer left on a
            // previous controller's observable, so an old model can no longer start rebinds.
            updateRegistration(0, epoxyControllerIsLoading);


            // With no controller or no observable, the spinner gets false.
            if (epoxyControllerIsLoading != null) {
                // read epoxyController.isLoading().get()
                epoxyControllerIsLoadingGet0 = epoxyControllerIsLoading.get();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // loading.booleanValue()
            progressBarGetterBooleanValueInvoke0Boolean = safeUnbox(loading);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewExtensionsKt.setVisibleOrGone(this.progressBar, progressBarGetterBooleanValueInvoke0Boolean);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // 0x12 is the listener bit or the full-refresh bit, and a null listener is passed
            // through as is.
            this.refreshLayout.setOnRefreshListener(onRefreshListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.refreshLayout.setRefreshing(epoxyControllerIsLoadingGet0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): epoxyController.isLoading()
        flag 1 (0x2L): onRefreshListener
        flag 2 (0x4L): epoxyController
        flag 3 (0x8L): loading
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the all-ones start value to only the full-refresh bit 0x10, which all three
            // masks include.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; changes in any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean epoxyControllerIsLoading, int fieldId) {
        // Only field id 0 marks the observable bit; returning true lets the base class request a
        // rebind, while any other id returns false and changes nothing.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
}
