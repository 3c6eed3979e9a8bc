/*
 * Binds a nullable loading flag to the progress bar of a list screen that also has an app bar, a
 * toolbar and an Epoxy recycler view. setLoading, also reached through setVariable, stores the
 * flag, marks a dirty bit and requests a rebind. executeBindings snapshots and clears the bits,
 * unboxes the flag and passes it to setVisibleOrGone on the progress bar. The other views are only
 * located and handed to the superclass; nothing here updates them.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class EpoxyListBinding extends AppBarListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The app bar, toolbar and list are found by resource id into slots 2, 3 and 4; slot 0
        // (the root) and slot 1 (the progress bar) are located without this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.list_view, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public EpoxyListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout plus the four views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EpoxyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (ContentLoadingProgressBar) bindings[1]
                , (EpoxyRecyclerView) bindings[4]
                , (Toolbar) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the progress bar have their tags cleared; the views found by id are
        // left unchanged.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh bit, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 41 is accepted; any other id leaves the state unchanged and returns
        // false.
        if (41 == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            // Marking the bit under the lock keeps it from being dropped by a snapshot and reset
            // running in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together means a setLoading call during binding schedules a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field loading
        Boolean loading = this.mLoading;
        boolean progressBarGetterBooleanValueInvoke0Boolean = false;

        // 0x3 is the loading bit 0x1 or the full-refresh bit 0x2, so a new flag value or
        // invalidateAll reaches the progress bar.
        if ((dirtyFlags & 0x3L) != 0) {

            // loading.booleanValue()
            progressBarGetterBooleanValueInvoke0Boolean = safeUnbox(loading);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.setVisibleOrGone(this.progressBar, progressBarGetterBooleanValueInvoke0Boolean);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the all-ones start value to only the full-refresh bit, which the 0x3 masks
            // include.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so field changes never cause a rebind.
        return false;
    }
}
