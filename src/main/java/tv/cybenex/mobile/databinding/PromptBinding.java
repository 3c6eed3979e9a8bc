/*
 * Binds a layout with a progress bar and a list under a ConstraintLayout root, showing the
 * progress bar only while the loading variable is true. setVariable sends id 41 to setLoading,
 * which stores the value, sets dirty bit 1 and requests a rebind. executeBindings applies the
 * visibility when that bit or the full-rebind bit 2 is set.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class PromptBinding extends RecyclerLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Only the list is found by id, into slot 2. The root and the progress bar are found by
        // their tags.
        sparseIntArray.put(2131362486, 2);
    }

    public PromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows the variable was not applied here.
        if (41 != variableId) {
            return false;
        }
        setLoading((Boolean) variable);
        return true;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean showProgress;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean loadingValue = this.loading;
        // Mask 3 covers a loading change (1) and a full rebind (2). A null value unboxes to false,
        // which hides the bar.
        if ((flags & 3) != 0) {
            showProgress = ViewDataBinding.safeUnbox(loadingValue);
        } else {
            showProgress = false;
        }
        if ((flags & 3) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, showProgress);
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
            // Bit 2 alone is enough for executeBindings to reapply the progress bar's visibility.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ContentLoadingProgressBar) bindings[1], (RecyclerView) bindings[2]);
        // Overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        // Clears the binding tag that mapBindings used to find the progress bar.
        this.progressBar.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
