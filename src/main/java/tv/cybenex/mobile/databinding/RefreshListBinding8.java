/*
 * Connects an ArticleListViewModel and a refresh listener to a SwipeRefreshLayout and a progress
 * bar. It also listens to two ObservableBoolean fields that the model returns. executeBindings
 * registers the current observables in local slots 0 and 1, so a change to either one arrives
 * through onFieldChange, marks its own bit and returns true, which leads the base class to rebind.
 * Setting a new item marks bit 0x8, which rereads both observables and moves the registrations to
 * the new model's fields.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

/**
 * Binds a pull-to-refresh list to an ArticleListViewModel. item.loadingState drives the refresh
 * spinner, item.enabledState shows or hides the progress wheel, and refreshListener is attached to
 * the SwipeRefreshLayout.
 */
public class RefreshListBinding8 extends RefreshListBinding7  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.progress_more, 4);
        sViewsWithIds.put(R.id.imageview, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long dirtyFlags = -1L;

    public RefreshListBinding8(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RefreshListBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can track. It matches the two
        // registration slots used in executeBindings.
        super(bindingComponent, root, 2
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x1b, 0x19, 0x1a and
                // 0x14), so the first pass reads both observables and sets every binding.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 39 and 84 select refreshListener and item. Other ids return false and change
        // nothing.
        if (39 == variableId) {
            setRefreshListener((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) variable);
        }
        else if (84 == variableId) {
            setItem((tv.cybenex.mobile.viewmodel.ArticleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefreshListener(@Nullable androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener RefreshListener) {
        this.refreshListener = RefreshListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable tv.cybenex.mobile.viewmodel.ArticleListViewModel Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * fieldId 0 means the observable's whole value changed. Any other field id is ignored and
     * returns false, so no rebind follows.
     */
    private boolean onChangeItemEnabledState(ObservableBoolean ItemEnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemLoadingState(ObservableBoolean ItemLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the loadingState observable and slot 1 the enabledState observable,
        // matching the updateRegistration calls below. Any other slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeItemEnabledState((ObservableBoolean) object, fieldId);
        }
        return onChangeItemLoadingState((ObservableBoolean) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean itemLoadingState = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = this.refreshListener;
        boolean itemEnabledStateGet = false;
        androidx.databinding.ObservableBoolean itemEnabledState = null;
        tv.cybenex.mobile.viewmodel.ArticleListViewModel item = this.item;
        boolean itemLoadingStateGet = false;

        // 0x1b is the union of the two inner masks. The model is only consulted when the item,
        // either observable, or a full rebind is pending.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // A null item leaves this observable null. The registration below then holds
                    // nothing, and the spinner value stays false.
                    if (item != null) {
                        // read item.loadingState
                        itemLoadingState = item.isRefreshing();
                    }
                    // Registering right after the read keeps the listener on the observable the
                    // current model returns. Once the item is replaced, changes from the old
                    // model's field no longer mark this binding.
                    updateRegistration(0, itemLoadingState);


                    if (itemLoadingState != null) {
                        // read item.loadingState.get()
                        itemLoadingStateGet = itemLoadingState.get();
                    }
            }
            // Example: if enabledState flips to true, bit 0x2 is set. Mask 0x2 matches 0x1a but
            // not 0x19, so only the progress bar is updated and the refresh spinner is left alone.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.enabledState
                        itemEnabledState = item.isLoading();
                    }
                    updateRegistration(1, itemEnabledState);


                    if (itemEnabledState != null) {
                        // read item.enabledState.get()
                        itemEnabledStateGet = itemEnabledState.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewExtensionsKt.setVisibleOrGone(this.progressBar, ViewDataBinding.safeUnbox(itemEnabledStateGet));
        }
        // The listener is reattached only when its own bit or a full rebind is dirty. Changing the
        // item never touches it.
        if ((dirtyFlags & 0x14L) != 0) {

            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setRefreshing follows the observable value directly. A null item or a null
            // observable passes false.
            this.refreshLayout.setRefreshing(itemLoadingStateGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.loadingState
        flag 1 (0x2L): item.enabledState
        flag 2 (0x4L): refreshListener
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
