/*
 * Binds one Boolean loading value onto a list screen: the ContentLoadingProgressBar is shown when
 * the value is true and set to gone otherwise. setLoading (or setVariable with id 41) sets dirty
 * bit 0x1, invalidateAll sets 0x2, and executeBindings applies the visibility when either bit is
 * set. The dirty flags are guarded by the instance lock.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class LoadingListBinding extends AppBarListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Slots 2 to 4 are found by id; slot 1, the progress bar, is the bound view found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361888, 2);
        sViewsWithIds.put(2131362628, 3);
        sViewsWithIds.put(2131362485, 4);
    }

    public LoadingListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, indices 0 to 4, matching the id map and the super call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoadingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (ContentLoadingProgressBar) bindings[1]
                , (EpoxyRecyclerView) bindings[4]
                , (Toolbar) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 41; any other id returns false and changes nothing.
        if (41 == variableId) {
            setLoading((Boolean) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.mLoading;
        // Mask 0x3 joins the setter bit 0x1 and the invalidate bit 0x2.
        long dirtyFlagsMasked = dirtyFlags & 0x3L;
        boolean loadingInt_1 = false;
        if (dirtyFlagsMasked != 0) {
            // safeUnbox maps null to false; for example, setLoading(null) sets bit 0x1, unboxes to
            // false and hides the bar, and only an explicit true shows it.
            loadingInt_1 = ViewDataBinding.safeUnbox(loading);
        }
        if (dirtyFlagsMasked != 0) {
           ViewExtensionsKt.setVisibleOrGone(this.progressBar, loadingInt_1);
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
            // Replaces earlier bits; 0x2 falls within the 0x3 mask, so visibility is reapplied
            // from the current value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
