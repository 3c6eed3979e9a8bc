/*
 * Binds a screen layout whose only variable, a nullable Boolean loading flag, decides whether the
 * progress bar is shown. The public constructor resolves the layout's views into an array once and
 * hands them to the superclass. setLoading stores the flag, marks a dirty bit and requests a
 * rebind, and executeBindings later applies whatever bits are dirty. The bits live in mDirtyFlags,
 * and setters and the binding pass both read and write it while holding the binding's own lock.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

public class ActivityLoadingBinding extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root, and slot 1, the
        // progress bar, is not listed, so it is filled from its binding tag rather than its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.topLeft, 5);
        sViewsWithIds.put(R.id.backIcon, 6);
        sViewsWithIds.put(R.id.clearText, 7);
        sViewsWithIds.put(R.id.clearIcon, 8);
        sViewsWithIds.put(R.id.searchContainer, 9);
        sViewsWithIds.put(R.id.searchInput, 10);
        sViewsWithIds.put(R.id.searchIcon, 11);
        sViewsWithIds.put(R.id.contentFrame, 12);
        sViewsWithIds.put(R.id.loginButton, 13);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public ActivityLoadingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The array gets 14 slots, indexes 0 to 13, so the highest id slot, 13, fits.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ActivityLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[13]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[12]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
        );
        // invalidateAll overwrites this straight away with only the everything bit, 0x2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read, so these views keep no binding tag after setup;
        // setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false. A value that is not a
        // Boolean for this id throws ClassCastException.
        if (41 == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoading(@Nullable Boolean loading) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 reads the
        // new value.
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter called during the pass
        // therefore sets fresh bits for the next pass instead of having them cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        boolean loadingFlag = false;

        // dirty bits: 0x1 loading, 0x2 everything
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false. For example, setLoading(null) sets 0x1, the 0x3
            // mask matches, and the progress bar is passed false.
            loadingFlag = ViewDataBinding.safeUnbox(loading);
        }

        if ((0x3L & dirtyFlags) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.progressBar, loadingFlag);
        }
    }

    // true while any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and a field change
        // never triggers a rebind.
        return false;
    }
}
