/*
 * Binds a promo detail row from two variables: a click listener applied to the root layout and a
 * PromoDetailData whose title fills titleText. Each setter sets its own dirty bit and requests a
 * rebind. executeBindings swaps the flags out and reapplies only the parts whose mask matches, so
 * changing one variable leaves the other's view untouched.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.PromoDetailData;

/**
 * Binds a promo detail row. Dirty bits: 0x1 for the click listener, 0x2 for the detail, and 0x4
 * for the full rebind from invalidateAll().
 */
public class PromoDetailItemBinding extends PromoDetailBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The single id lookup fills slot 2, which becomes the ImageView passed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362271, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public PromoDetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 2 is the ImageView and slot 1 the title text view; slot 0 is the root ConstraintLayout
     * kept here for the click listener.
     */
    private PromoDetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // initialize
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);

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
        // Id 13 sets the click listener and id 16 sets the detail; any other id returns false.
        if (13 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setPromoDetail((PromoDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        // The listener is stored in mClickHandler, the field executeBindings reads back.
        this.mClickHandler = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setPromoDetail(PromoDetailData PromoDetail) {
        this.mDetail = PromoDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickHandler;
        java.lang.String detailTitle = null;
        tv.cybenex.mobile.data.model.PromoDetailData detail = this.mDetail;

        // A null detail leaves detailTitle null, and that null is still written to titleText.
        if ((dirtyFlags & 0x6L) != 0) {

                if (detail != null) {
                    // read detail.title
                    detailTitle = detail.getTitle();
                }
        }
        // Mask 0x5 is the click bit or the rebind bit. Example: after only setClickListener the
        // flags are 0x1, so 0x1 & 0x5 applies the listener while 0x1 & 0x6 is 0 and the title is
        // not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener is passed through as well.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailTitle);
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
                // The rebind bit is 0x4 here because 0x1 and 0x2 belong to the two variables. Both
                // masks in executeBindings() include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
