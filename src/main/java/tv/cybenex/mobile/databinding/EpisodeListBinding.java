/*
 * Binds two values to a toolbar-and-list screen. A Boolean passed through setHidden drives the
 * progress bar through setVisibleOrGone, and a String passed through setTitle becomes a background
 * drawable for the recycler view. The setters store into the inherited enabled and text fields and
 * set dirty bits 0x1 and 0x2, while invalidateAll sets bit 0x4. executeBindings snapshots and
 * clears the bits, then updates only the views whose mask overlaps them.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class EpisodeListBinding extends ToolbarListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // view ids without bound expressions, with their binding index
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array, so mapBindings finds the
        // app bar (slot 3), toolbar (slot 4) and container (slot 5) by id.
        sViewsWithIds.put(2131361888, 3);
        sViewsWithIds.put(2131362628, 4);
        sViewsWithIds.put(2131362155, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    public EpisodeListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the recycler at 1, the progress bar at 2, and the three
        // id-mapped views at 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EpisodeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and both masks 0x5 and 0x6 include it, so a full invalidate
                // refreshes both the progress bar and the background.
                mDirtyFlags = 0x4L;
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
        // Id 41 sets the hidden flag and id 3 sets the title. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (41 == variableId) {
            setHidden((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setTitle(java.lang.String Title) {
        // Stored in the inherited text field, which executeBindings reads as the title.
        this.text = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHidden(java.lang.Boolean Hidden) {
        // Stored in the inherited enabled field, which executeBindings reads as hidden.
        this.enabled = Hidden;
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
        java.lang.Boolean hidden = this.enabled;
        java.lang.String title = this.text;
        boolean progressBarVISIBLEGONE = false;

        // safeUnbox returns false for a null Boolean, so an unset value reaches setVisibleOrGone
        // as false instead of throwing.
        if ((dirtyFlags & 0x5L) != 0) {
                // read hidden.booleanValue()
            progressBarVISIBLEGONE = ViewDataBinding.safeUnbox(hidden);
        }
        if ((0x5L & dirtyFlags) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, progressBarVISIBLEGONE);
        }
        // Mask 0x6 is the title bit plus the invalidate bit. For example, setTitle alone leaves
        // flags 0x2, so this block runs while the 0x5 block is skipped.
        if ((0x6L & dirtyFlags) != 0) {
            // read parseColorDrawable(title)
            ViewBindingAdapter.setBackground(this.recyclerView, ViewExtensionsKt.parseColorDrawable(title));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hidden
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
