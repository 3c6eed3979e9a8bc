/*
 * Binds a celebrity promo item: a root ConstraintLayout with one image and two text views, filled
 * from a CelebrityPromoDetail. setPromoDetail, or setVariable with id 17, stores the detail, sets
 * dirty bit 0x1 and schedules a rebind. invalidateAll sets bit 0x2. executeBindings later copies
 * and clears the bits under the object lock. If either bit is set, it reads the detail's image,
 * title and unit name and pushes them to the views.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.CelebrityPromoDetail;

public class CelebrityPromoBinding5 extends CelebrityPromoBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * With no id map, mapBindings fills every slot from the views' binding tags.
     */
    private static final SparseIntArray sViewIds;

    static {
        sIncludes = null;
        sViewIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public CelebrityPromoBinding5(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root layout, and 1 to 3 are the image and the two text views,
        // cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    private CelebrityPromoBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used for lookup; setRootTag then ties this
        // binding to its root view.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.roleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x2 alone already passes the 0x3 mask
                // in executeBindings.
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
        if (17 == variableId) {
            setPromoDetail((tv.cybenex.mobile.data.model.CelebrityPromoDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromoDetail(CelebrityPromoDetail PromoDetail) {
        this.promoDetail = PromoDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            // The copy and the reset share one locked block, so a setter that runs during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.cybenex.mobile.data.model.CelebrityPromoDetail promoDetail = this.promoDetail;
        java.lang.String promoDetailGetUnitName = null;
        java.lang.String promoDetailGetImage = null;
        java.lang.String promoDetailGetTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null detail leaves all three strings null, so the image loader and both text
                // views receive null.
                if (promoDetail != null) {
                    promoDetailGetUnitName = promoDetail.getUnitName();
                    promoDetailGetTitle = promoDetail.getTitle();
                    promoDetailGetImage = promoDetail.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            tv.cybenex.mobile.utils.ViewExtensionsKt.loadResizedImage(this.imageView, promoDetailGetImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, promoDetailGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleView, promoDetailGetUnitName);
        }
    }
}
