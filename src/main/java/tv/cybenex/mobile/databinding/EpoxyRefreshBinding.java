/*
 * Drives a swipe-to-refresh list screen. A refresh listener and a refreshing flag go to the
 * SwipeRefreshLayout, and a third Boolean sets the progress bar's visibility. The setters mark bit
 * 0x1 for the listener, 0x2 for refreshing and 0x4 for the progress flag, then request a rebind.
 * executeBindings checks a separate mask per view, so only views whose input changed are touched,
 * or all of them after invalidateAll sets 0x8.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class EpoxyRefreshBinding extends RefreshListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the list view is found by ID, into slot 3. Slot 0 is the root, slot 1 the bound
        // SwipeRefreshLayout and slot 2 the bound progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.epoxy_recycler_view, 3);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public EpoxyRefreshBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EpoxyRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[3]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        // All bits stay set only until invalidateAll, at the end of the constructor, replaces them
        // with 0x8.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 39, 35 and 32 match the IDs the setters pass to notifyPropertyChanged. Any other ID returns
     * false, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (39 == variableId) {
            setRefreshListener((SwipeRefreshLayout.OnRefreshListener) variable);
        } else if (35 == variableId) {
            setRefreshing((Boolean) variable);
        } else if (32 == variableId) {
            setEmpty((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x4, which only the progress bar's visibility reads.
     */
    public void setEmpty(@Nullable Boolean empty) {
        this.loading = empty;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setRefreshing(@Nullable Boolean refreshing) {
        this.refreshing = refreshing;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Marks bit 0x1; the listener is attached to the layout on the next pass, not here.
     */
    public void setRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener refreshListener) {
        this.onRefreshListener = refreshListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Example: after setRefreshing(true) the snapshot is 0x2. Then 0x2 & 0xa is nonzero, so the
     * layout's refreshing state is set to true. 0x2 & 0xc and 0x2 & 0x9 are zero, so the progress
     * bar and listener are left as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SwipeRefreshLayout.OnRefreshListener listener = this.onRefreshListener;
        Boolean refreshing = this.refreshing;
        boolean value = false;
        Boolean loading = this.loading;
        long flag_2 = dirtyFlags & 0xaL;
        if (flag_2 != 0) {
            // safeUnbox maps null to false, so a null refreshing value ends the refresh indicator.
            value = ViewDataBinding.safeUnbox(refreshing);
        }
        long flag_3 = dirtyFlags & 0xcL;
        boolean value_2 = false;
        if (flag_3 != 0) {
            value_2 = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, value_2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.refreshLayout.setOnRefreshListener(listener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.refreshLayout.setRefreshing(value);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x8 is the one bit contained in all three masks, so a full pass updates every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
