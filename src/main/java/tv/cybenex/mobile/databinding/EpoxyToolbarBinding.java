/*
 * Binds a layout of an app bar, a toolbar, an Epoxy list and a progress bar, with only the
 * progress bar driven by data. setLoading stores the flag, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags, unboxes the flag and passes the result to
 * setVisibleOrGone on progressBar. The other views are only looked up and handed to the
 * superclass.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.utils.ViewExtensionsKt;

/**
 * Binds a toolbar and Epoxy list layout to one variable, loading. Bit 0x1 marks a new loading
 * value, and bit 0x2 marks the full rebind from invalidateAll().
 */
public class EpoxyToolbarBinding extends AppBarListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three view ids that carry no binding tag are mapped to slots 2, 3 and 4, which the
     * constructor casts to the app bar, the toolbar and the list.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361888, 2);
        sViewsWithIds.put(2131362628, 3);
        sViewsWithIds.put(2131362485, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * All bits are set at construction; invalidateAll() replaces them with 0x2.
     */
    private long mDirtyFlags = -1;

    public EpoxyToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots 0 and 1 are not in sViewsWithIds; they hold the root layout and the progress bar
        // cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EpoxyToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // initialize
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 41 is handled; any other id returns false.
        if (41 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock keeps a concurrent setLoading from being lost: its
        // bit lands in the fresh value and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.mLoading;
        boolean javaLangObjectNullLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null loading leaves the value false, so the progress bar gets false rather
                // than the pass failing on unboxing; Boolean.TRUE gives true.
                if (loading != null) {
                    // read Boolean.TRUE.equals(loading)
                    javaLangObjectNullLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.setVisibleOrGone(this.progressBar, javaLangObjectNullLoading);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
