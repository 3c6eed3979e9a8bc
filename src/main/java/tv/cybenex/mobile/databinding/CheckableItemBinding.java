/*
 * Shows or hides a progress bar in a list layout according to one Boolean variable. The
 * constructor takes the root, progress bar and recycler view out of the bindings array, clears the
 * progress bar's tag and calls invalidateAll, which sets bit 0x2 and requests a rebind. setActive,
 * or setVariable with id 41, stores the value in the inherited visible field, sets bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the bits under this object's lock. When
 * either bit is set, it applies the value to the progress bar.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.cybenex.mobile.R;

public class CheckableItemBinding extends tv.cybenex.mobile.databinding.ProgressListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no binding expression, so it is found by its id and placed at slot
        // 2. Slots 0 and 1 hold the root and the progress bar, which gives the array size of 3
        // passed to mapBindings.
        sViewsWithIds.put(R.id.recycler_decorator, 2);
    }

    // views
    private final ConstraintLayout rootLayout;

    public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ContentLoadingProgressBar) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones starting value. Bit 0x2 lies
                // inside the 0x3 mask in executeBindings, so the next pass reapplies visibility
                // even if setActive was never called.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setActive((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActive(Boolean active) {
        this.visible = active;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean activeGetBooleanValueUnboxed = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.Boolean active = this.visible;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox gives false for null, so a null active value hides the progress bar.
            activeGetBooleanValueUnboxed = safeUnbox(active);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.progressBar, activeGetBooleanValueUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): active
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
