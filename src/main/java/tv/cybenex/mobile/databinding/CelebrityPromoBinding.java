/*
 * Binds a CelebrityPromoDetail to a layout holding a circular image and a title text.
 * setPromoDetail, also reached through setVariable, stores the detail, raises a dirty bit and asks
 * for a rebind. executeBindings later takes and clears the dirty bits under the object's lock and,
 * when the detail bit or the full-refresh bit is set, reads the image and title and pushes them
 * into the two views. A null detail sends null to both views. The constructor ends with
 * invalidateAll, so the first binding pass always runs.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.data.model.CelebrityPromoDetail;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class CelebrityPromoBinding extends CelebrityPromoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id map is used, so mapBindings must find all three views without resource ids.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CelebrityPromoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 for the root layout, 1 for the image and 2 for the title,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CelebrityPromoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // The tags used to locate the views are cleared once the views are mapped.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        // Links this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh bit, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 17 belongs to this layout; any other id changes nothing and returns
        // false so the caller can tell the variable was not taken.
        if (17 == variableId) {
            setPromoDetail((CelebrityPromoDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPromoDetail(@Nullable CelebrityPromoDetail promoDetail) {
        this.mPromoDetail = promoDetail;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses, so it cannot be lost
            // between its snapshot and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter called during binding
        // marks a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field promoDetail
        CelebrityPromoDetail promoDetail = this.mPromoDetail;
        String promoDetailImage = null;
        String promoDetailTitle = null;

        // 0x3 matches the detail bit 0x1 or the full-refresh bit 0x2; after setPromoDetail the
        // flags are 0x1, and 0x1 & 0x3 is nonzero, so both views update.
        if ((dirtyFlags & 0x3L) != 0) {

            // promoDetail.title
            promoDetailTitle = (promoDetail != null) ? promoDetail.getTitle() : null;
            // promoDetail.image
            promoDetailImage = (promoDetail != null) ? promoDetail.getImage() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.loadCircleImage(this.imageView, promoDetailImage);
            TextViewBindingAdapter.setText(this.titleView, promoDetailTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promoDetail
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with only the full-refresh bit, which the masks
            // in executeBindings include.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never triggers a rebind.
        return false;
    }
}
