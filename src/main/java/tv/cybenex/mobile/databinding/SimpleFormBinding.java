/*
 * Binds a form layout whose only expression is the progress bar's visibility, driven by the
 * loading variable inherited from FormBinding. The constructor maps 17 views and passes the app
 * bar, buttons, input fields and their layouts, toolbar, titles and divider to FormBinding, then
 * calls invalidateAll. setLoading, called directly or through setVariable with id 41, sets dirty
 * bit 1 and requests a rebind. executeBindings shows or hides the progress bar when bit 1 or the
 * full-rebind bit 2 is set.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class SimpleFormBinding extends FormBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Each id maps a view with no binding expression to a slot. Slot 0 is the root and slot 1
        // the progress bar, both found by their tags.
        sparseIntArray.put(2131361888, 2);
        viewsWithIds.put(2131362628, 3);
        viewsWithIds.put(2131362789, 4);
        viewsWithIds.put(2131362741, 5);
        viewsWithIds.put(2131362742, 6);
        viewsWithIds.put(2131362068, 7);
        viewsWithIds.put(2131362067, 8);
        viewsWithIds.put(2131362083, 9);
        viewsWithIds.put(2131362082, 10);
        viewsWithIds.put(2131362087, 11);
        viewsWithIds.put(2131362084, 12);
        viewsWithIds.put(2131362086, 13);
        viewsWithIds.put(2131362085, 14);
        viewsWithIds.put(2131361952, 15);
        viewsWithIds.put(2131361937, 16);
    }

    public SimpleFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 17 slots: the root, the progress bar and the 15 views listed in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 41 return false, so the caller knows the variable was not applied.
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
            // Bit 1 records a loading change. executeBindings tests it together with the
            // full-rebind bit 2.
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
            // Reading and clearing under the lock keeps a concurrent setLoading from losing its
            // bit.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean loadingValue = this.loading;
        if ((flags & 3) != 0) {
            // A null loading value unboxes to false, so the bar stays hidden until loading is set
            // true.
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
            // Pending from construction until the first pass, and again after each setLoading or
            // invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: any pending bit 1 is replaced by bit 2, which the same mask
            // covers.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SimpleFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order must match FormBinding's constructor parameters. For example, slots 16
        // and 15 become the first and second buttons, slot 8 the email field and slot 1 the
        // progress bar.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[2], (AppCompatButton) bindings[16],
                (AppCompatButton) bindings[15], (TextInputEditText) bindings[8], (TextInputLayout) bindings[7],
                (TextInputEditText) bindings[10], (TextInputLayout) bindings[9], (TextInputEditText) bindings[12],
                (TextInputEditText) bindings[14], (TextInputLayout) bindings[13], (TextInputLayout) bindings[11],
                (ContentLoadingProgressBar) bindings[1], (Toolbar) bindings[3], (TextView) bindings[5],
                (TextView) bindings[6], (View) bindings[4]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        // Clears the tag that mapBindings used to find the progress bar, the only bound view
        // besides the root.
        this.progressBar.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
