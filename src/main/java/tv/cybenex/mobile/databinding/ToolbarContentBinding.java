/*
 * Binds one Boolean, showProgress, to the visibility of the progress bar on a screen with a
 * toolbar, an EpoxyRecyclerView and an empty-state frame. setShowProgress stores the value in the
 * inherited busy field, sets dirty bit 0x1 and requests a rebind. executeBindings unboxes it, with
 * null as false, and passes it to setVisibleOrGone.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class ToolbarContentBinding extends ListScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are mapped by id to slots 2 to 5, one of them by a raw id number; the progress
     * bar in slot 1 comes from its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(2131362062, 4);
        sViewsWithIds.put(R.id.empty, 5);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public ToolbarContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ListScreenBinding constructor order, so slot 4 is the
        // EpoxyRecyclerView and slot 5 the FrameLayout.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (EpoxyRecyclerView) bindings[4], (FrameLayout) bindings[5], (ContentLoadingProgressBar) bindings[1], (Toolbar) bindings[3]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-rebind bit, inside the 0x3 mask used by executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable ids as generated in BR
        switch(variableId) {
            case 32 :
                setShowProgress(((Boolean) variable));
                return true;
        }
        // Ids other than 32 return false.
        return false;
    }

    public void setShowProgress(Boolean showProgress) {

        this.busy = showProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so a setShowProgress during this pass schedules
            // another.
            mDirtyFlags = 0;
        }
        java.lang.Boolean showProgress = this.busy;
        boolean showProgressBoolean = false;

        // 0x3 means the value changed or a full rebind. Example: setShowProgress(true) sets 0x1,
        // so the next pass passes true; setShowProgress(null) passes false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (showProgress != null) {
                    // read showProgress.booleanValue()
                    showProgressBoolean = showProgress.booleanValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.setVisibleOrGone(this.progressBar, showProgressBoolean);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
