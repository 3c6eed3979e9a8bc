/*
 * Switches between a panel layout and a recycler view based on one Boolean set through setLoading.
 * setLoading stores the value in mSelected and sets bit 0x1, while invalidateAll sets bit 0x2.
 * Under mask 0x3, executeBindings unboxes the Boolean. When it is true, the panel becomes VISIBLE
 * and the recycler GONE; when it is false or null, the reverse happens. Whenever either view is
 * updated, the two get opposite visibilities.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SeasonStripBinding extends ListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // view ids without bound expressions, with their binding index
        sViewsWithIds = new SparseIntArray();
        // Two views found by id go to slots 3 and 4, which are the TextView and ImageView passed
        // to the parent.
        sViewsWithIds.put(2131362708, 3);
        sViewsWithIds.put(2131362306, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout panelLayout;

    public SeasonStripBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 is the recycler, 2 is the panel layout held in this class,
        // and 3 and 4 are the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SeasonStripBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The panel is not passed to the parent, so it is held here for the visibility switch in
        // executeBindings.
        this.panelLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.panelLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. Mask 0x3 includes it, so the first pass sets both
                // visibilities.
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
        // Id 50 is the only accepted variable, and any other id returns false.
        if (50 == variableId) {
            setLoading((java.lang.Boolean) variable);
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
    public void setLoading(java.lang.Boolean Loading) {
        // Stored in mSelected, which executeBindings reads as the loading value.
        this.mSelected = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.mSelected;

        int panelLayoutVISIBLEPanelLayoutGONE = 0;
        int recyclerViewGONERecyclerViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null Boolean unboxes to false, which gives the not-loading layout.
            boolean loadingValue = ViewDataBinding.safeUnbox(loading);

                if((dirtyFlags & 0x3L) != 0) {
                    // Branch bits are added only to the local dirtyFlags copy: 0x8 and 0x20 when
                    // loading is true, 0x4 and 0x10 when it is false.
                    if(loadingValue) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read loading.booleanValue() ? View.VISIBLE : View.GONE
            panelLayoutVISIBLEPanelLayoutGONE = (loadingValue) ? View.VISIBLE : View.GONE;
                // read loading.booleanValue() ? View.GONE : View.VISIBLE
            recyclerViewGONERecyclerViewVISIBLE = (loadingValue) ? View.GONE : View.VISIBLE;
        }
        // Example: setLoading(true) gives flags 0x1, and 0x1 & 0x3 is non-zero, so the panel
        // becomes VISIBLE and the recycler GONE.
        if ((0x3L & dirtyFlags) != 0) {
            this.panelLayout.setVisibility(panelLayoutVISIBLEPanelLayoutGONE);
            this.recyclerView.setVisibility(recyclerViewGONERecyclerViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
        flag 2 (0x4L): loading is false
        flag 3 (0x8L): loading is true
        flag 4 (0x10L): loading is false
        flag 5 (0x20L): loading is true
    flag mapping end*/
}
