/*
 * Binds a promo list row from three variables: a PromoDetail gives the title and two image URLs, a
 * click listener is set on the root layout, and a nullable enabled flag picks the horizontal
 * padding. Each setter writes an inherited field, sets bit 0x1, 0x2 or 0x4 and requests a rebind.
 * The binding pass copies and clears the bits under the lock, and it touches only views whose bit,
 * or the everything bit 0x8 set by invalidateAll, is present.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.model.PromoDetail;

public class PromoListItemBinding extends PromoItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 and 5 are the card and separator, found by id. Slot 0 is the root, and slots 1
        // to 3 are filled from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.separator, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public PromoListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The array gets six slots, indexes 0 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private PromoListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[5]
        );
        // Replaced right away by invalidateAll with 0x8 alone.
        this.mDirtyFlags = -1L;
        this.thumbnail.setTag(null);
        this.logo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for unknown ids. For known ids the value is cast, so a wrong type throws
        // ClassCastException.
        if (13 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (17 == variableId) {
            setPromoDetail((tv.cybenex.mobile.data.model.PromoDetail) variable);
        } else if (31 == variableId) {
            setEnabledFlag((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setPromoDetail(@Nullable PromoDetail promo) {
        // Accepts null; a null promo leads the binding pass to pass null for the title and both
        // image URLs.
        this.promo = promo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setEnabledFlag(@Nullable Boolean enabledFlag) {
        // Stored in the inherited visible field and read back as the enabled flag.
        this.visible = enabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen together under the lock, so no bit set by a concurrent
        // setter is wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String promoTitle = null;
        String promoImageUrl = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        String promoLogoUrl = null;
        java.lang.Boolean enabledFlag = this.visible;
        tv.cybenex.mobile.data.model.PromoDetail promo = this.promo;
        float sideMarginDp = 0;
        boolean promoEnabled = false;

        // dirty bits: 0x1 listener, 0x2 promo, 0x4 enabled flag, 0x8 everything
        if ((dirtyFlags & 0xaL) != 0) {
            // Each getter is called only when the promo is non-null; otherwise all three values
            // stay null.
            if (promo != null) {
                promoTitle = promo.getTitle();
                promoImageUrl = promo.getChannelImageMobile();
                promoLogoUrl = promo.getImage();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // For example, a true flag gives 12 on both sides, while false or null unboxes to
            // false and gives 0.
            promoEnabled = ViewDataBinding.safeUnbox(enabledFlag);
            if((dirtyFlags & 0xcL) != 0) {
                if(promoEnabled) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // side padding of 12 when enabled, none otherwise
            sideMarginDp = promoEnabled ? 12 : 0;
        }

        if ((0xaL & dirtyFlags) != 0) {
            // The thumbnail takes getChannelImageMobile and the logo takes getImage.
            tv.cybenex.mobile.utils.ViewExtensionsKt.setThumbnailUrl(this.thumbnail, promoImageUrl);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setThumbnailUrl(this.logo, promoLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, promoTitle);
        }
        if ((0x9L & dirtyFlags) != 0) {
            // Mask 0x9 means the listener bit or a full invalidate.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((0xcL & dirtyFlags) != 0) {
            // Both sides always get equal padding.
            tv.cybenex.mobile.utils.ViewExtensionsKt.setPaddingRightDp(this.rootLayout, sideMarginDp);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setPaddingLeftDp(this.rootLayout, sideMarginDp);
        }
    }

    // true while any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
