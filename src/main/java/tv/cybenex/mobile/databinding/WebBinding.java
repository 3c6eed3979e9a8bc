/*
 * Binds a loading flag to the visibility of a progress bar in a web page layout. setLoading, or
 * setVariable with id 32, stores the flag, sets dirty bit 0x1 and schedules a rebind, and
 * invalidateAll sets 0x2. When either bit is set, executeBindings unboxes the flag and passes it
 * to setVisibleOrGone on the progress bar. The swipe-refresh layout and web view are located by id
 * and are not bound here.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

public class WebBinding extends WebPageBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;

    static {
        sIncludes = null;
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.swipe_refresh, 2);
        // Neither view has a binding tag, so mapBindings stores them at slots 2 and 3 by their
        // ids.
        sViewIds.put(R.id.web_view, 3);
    }
    // views
    private final ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public WebBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the progress bar at 1, and the two id-mapped views at 2 and
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    private WebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The progress bar is the only superclass view with a binding tag, so only its tag is
        // cleared.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the first executeBindings sets the progress
                // bar even if setLoading was never called.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (32 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked block keeps a setLoading call made
            // during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        boolean loadingBooleanValueViewGoneViewVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null flag into false. Example: a null loading value passes false
            // to setVisibleOrGone.
            loadingBooleanValueViewGoneViewVisible = safeUnbox(loading);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.progressBar, loadingBooleanValueViewGoneViewVisible);
        }
    }
}
