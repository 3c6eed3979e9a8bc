/*
 * Binds a layout holding only a progress bar under a ConstraintLayout root, with no variables, so
 * a binding pass only clears the dirty flag. The constructor maps two views, passes the progress
 * bar to the base class and calls invalidateAll, which leaves one pass pending.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LoadingItemBinding extends ProgressBarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a pending full rebind. It is read and written under this object's lock.
     */
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The progress bar is found by id and placed in slot 1. Slot 0 is the root, found by its
        // tag.
        sparseIntArray.put(2131362475, 1);
    }

    public LoadingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and applies nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update, so a pass only clears the flag, which makes
            // hasPendingBindings return false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LoadingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ProgressBar) bindings[1]);
        // Overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
