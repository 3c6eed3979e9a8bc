/*
 * Binds a CelebrityPromo onto a promo row: the promo's title goes into titleView, and its type
 * string decides whether a Group or the title is shown. setPromo (or setVariable with id 53) sets
 * dirty bit 0x1, invalidateAll sets 0x2, and executeBindings, when either bit is set, reads both
 * values and toggles visibility through setVisibleOrGone. The dirty flags are guarded by the
 * instance lock; the promo field is not.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.cybenex.mobile.data.model.CelebrityPromo;
import tv.cybenex.mobile.utils.ViewExtensionsKt;
import tv.cybenex.mobile.view.NestedScrollableHost;

public class CelebrityPromoBinding3 extends CelebrityPromoBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Covers only slots 3 to 6; slots 1 and 2 are the bound title view and group, found through
     * their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final Group group;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362235, 3);
        sViewsWithIds.put(2131362486, 4);
        sViewsWithIds.put(2131362787, 5);
        sViewsWithIds.put(2131362296, 6);
    }

    public CelebrityPromoBinding3(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6, matching the highest slot in the id map and in the super
        // call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CelebrityPromoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (NestedScrollableHost) bindings[3]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
                , (View) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The Group is kept in this class rather than passed to the superclass; executeBindings
        // drives its visibility from the promo type.
        this.group = (Group) bindings[2];
        this.group.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 53; any other id returns false and changes nothing.
        if (53 == variableId) {
            setPromo((CelebrityPromo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPromo(CelebrityPromo Promo) {
        this.promo = Promo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.cybenex.mobile.data.model.CelebrityPromo promo = this.promo;
        java.lang.String promoTitle = null;
        java.lang.String promoType = null;
        boolean promoTypeEqualCaseElse1Boolean0 = false;
        long dirtyFlagsMasked = dirtyFlags & 0x3L;
        boolean promoTypeEqual00Boolean1 = false;
        if (dirtyFlagsMasked != 0) {
            if(promo != null) {
                // read promo.promoTitle
                promoTitle = promo.getPromoTitle();
                // read promo.promoType
                promoType = promo.getPromoType();
            }
            // read promo.promoType != "00"
            promoTypeEqualCaseElse1Boolean0 = !"00".equals(promoType);
            // read promo.promoType == "00"
            promoTypeEqual00Boolean1 = "00".equals(promoType);
        }
        if (dirtyFlagsMasked != 0) {
           ViewExtensionsKt.setVisibleOrGone(this.group, promoTypeEqual00Boolean1);
            // The text is set even while the title is hidden, so it is already current when the
            // type changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, promoTitle);
           ViewExtensionsKt.setVisibleOrGone(this.titleView, promoTypeEqualCaseElse1Boolean0);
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
            // Replaces any earlier bits; 0x2 lies inside the 0x3 mask, so the next pass rebinds
            // text and both visibilities.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
