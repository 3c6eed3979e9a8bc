/*
 * Binds a promo card row. A PromoDetail supplies a title and two image URLs, a click listener goes
 * on the root layout, and a nullable enabled flag sets equal left and right padding. Setters store
 * values in inherited fields, each sets one dirty bit (0x1 listener, 0x2 promo, 0x4 flag) and then
 * requests a rebind. executeBindings copies the bits under the lock and updates only the views
 * those bits, or the everything bit 0x8, cover.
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

public class PromoCardBinding3 extends PromoItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Card and separator are found by id in slots 4 and 5. Slots 1 to 3 are filled from
        // binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.separator, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public PromoCardBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots, indexes 0 to 5, cover the highest id slot, 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private PromoCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[5]
        );
        // invalidateAll replaces this at once with 0x8.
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
        // Unknown ids return false. A value of the wrong type for a known id throws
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
        // Null is allowed; executeBindings then passes null for the title and both URLs.
        this.promo = promo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setEnabledFlag(@Nullable Boolean enabledFlag) {
        // Kept in the inherited visible field, which the binding pass reads as the enabled flag.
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
        // Copies and clears the flags in one locked step, so bits set during the pass survive for
        // the next one.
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
            // With a null promo all three values stay null, so the views are passed null instead
            // of keeping the previous promo's data.
            if (promo != null) {
                promoTitle = promo.getTitle();
                promoImageUrl = promo.getChannelImageMobile();
                promoLogoUrl = promo.getImage();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: setEnabledFlag(null) sets 0x4 and safeUnbox gives false, so 0 goes to both
            // paddings; true gives 12.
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
            // getChannelImageMobile feeds the thumbnail and getImage feeds the logo.
            tv.cybenex.mobile.utils.ViewExtensionsKt.setThumbnailUrl(this.thumbnail, promoImageUrl);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setThumbnailUrl(this.logo, promoLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, promoTitle);
        }
        if ((0x9L & dirtyFlags) != 0) {
            // The listener goes on the root layout, so a tap anywhere on the row reaches it.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((0xcL & dirtyFlags) != 0) {
            // Right and left padding always receive the same value.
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
