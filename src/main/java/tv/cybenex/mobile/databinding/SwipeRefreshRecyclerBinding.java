/*
 * Binds a swipe-refresh list layout whose only data is a loading flag that drives the progress
 * bar. setLoading stores the flag, sets bit 0x1 and requests a rebind. executeBindings swaps the
 * flags out under the lock, unboxes the flag and passes it to setVisibleOrGone on progressBar. The
 * list and the refresh container are found and handed to the superclass with no data of their own.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.utils.ViewExtensionsKt;

/**
 * Swipe-refresh list layout bound to a single loading flag. Bit 0x1 marks a new loading value, and
 * bit 0x2 marks the rebind requested by invalidateAll().
 */
public class SwipeRefreshRecyclerBinding extends RefreshListBinding6  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 are filled by view id, giving the SwipeRefreshLayout and the RecyclerView that
     * the constructor casts.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362587, 2);
        sViewsWithIds.put(2131362486, 3);
    }
    // views
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;

    public SwipeRefreshRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root layout, 1 the progress bar, 2 the refresh layout and 3 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SwipeRefreshRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // initialize
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Variable id 41 is the only one accepted; any other id returns false.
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
        synchronized(this) {
            // Clearing the flags in the same locked step keeps a setLoading call made during this
            // pass from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.mLoading;
        boolean javaLangObjectNullLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // Null stays false, so progressBar gets false; only a non-null true gives true.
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
            // Returns true from construction until the first executeBindings, since the flags
            // start at -1 and then become 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing rather than ORing is enough because both masks in executeBindings
                // include 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
