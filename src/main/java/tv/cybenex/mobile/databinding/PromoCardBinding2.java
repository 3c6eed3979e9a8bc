/*
 * Binds a promo card to a PromoDetailData, a click listener and a show-badge flag. Each setter ORs
 * its own dirty bit (0x1 promo, 0x2 listener, 0x4 flag) and schedules a rebind, and invalidateAll
 * sets 0x8. executeBindings splits its work by mask. Promo text, badge image and thumbnail
 * visibility fall under 0x9, the root click listener under 0xa and the root's side padding under
 * 0xc. Thumbnail visibility comes from the CDN id and, only when that id is empty, from the iframe
 * URL.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.model.PromoDetailData;

public class PromoCardBinding2 extends PromoCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;

    static {
        sIncludes = null;
        sViewIds = new SparseIntArray();
        // The card has no binding tag, so mapBindings finds it by id and stores it at slot 6,
        // after the tagged slots 0 to 5.
        sViewIds.put(R.id.card, 6);
    }
    // views
    private final ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public PromoCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, tagged views at 1 to 5, and the card, found by id, at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }
    private PromoCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.badge.setTag(null);
        this.thumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask in executeBindings (0x9, 0xa and 0xc), so a full
                // invalidation rebinds all views.
                mDirtyFlags = 0x8L;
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
        // Three variable ids are routed to their setters; any other id returns false.
        if (16 == variableId) {
            setPromo((tv.cybenex.mobile.data.model.PromoDetailData) variable);
        }
        else if (13 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (31 == variableId) {
            setShowBadge((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setPromo(PromoDetailData Promo) {
        this.promoDetail = Promo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setShowBadge(Boolean ShowBadge) {
        // The flag goes into the superclass field selected, which executeBindings reads to pick
        // the padding.
        this.selected = ShowBadge;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.cybenex.mobile.data.model.PromoDetailData promo = this.promoDetail;
        java.lang.String promoGetBreadCrumbText = null;
        java.lang.String promoGetStartDate = null;
        int largePadding = 0;
        java.lang.String promoGetTitle = null;
        java.lang.String promoGetCdnId = null;
        java.lang.String promoGetHeadFrame = null;
        java.lang.Boolean selected = this.selected;
        boolean promoGetCdnIdEmpty = false;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String promoGetIframeUrl = null;
        boolean promoGetIframeUrlEmpty = false;
        boolean selectedBooleanValueViewGoneViewVisible = false;
        boolean promoGetIframeUrlEmptyPromoGetCdnIdEmpty = false;

        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing flag gives no padding.
            selectedBooleanValueViewGoneViewVisible = safeUnbox(selected);
            if((dirtyFlags & 0xcL) != 0) {
                if(selectedBooleanValueViewGoneViewVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: a true flag gives 25 on each side, while false or null gives 0.
                largePadding = selectedBooleanValueViewGoneViewVisible ? 25 : 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {

                if (promo != null) {
                    promoGetCdnId = promo.getCdnId();
                    promoGetBreadCrumbText = promo.getBreadCrumbText();
                    promoGetHeadFrame = promo.getHeadFrame();
                    promoGetStartDate = promo.getStartDate();
                    promoGetTitle = promo.getTitle();
                }
                // True when the CDN id is null or non-empty, and false only when it equals "". For
                // example, "abc" gives true and "" gives false. A null promo leaves the id null,
                // which also gives true.
                promoGetCdnIdEmpty = !(promoGetCdnId != null ? promoGetCdnId.equals("") : false);
            if((dirtyFlags & 0x9L) != 0) {
                // Bit 0x40 is set only for an empty CDN id and is what admits the iframe block
                // below; 0x80 marks the other case.
                if(promoGetCdnIdEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // the iframe URL is only read when there is no usable CDN id
        if ((dirtyFlags & 0x40L) != 0) {

                if (promo != null) {
                    promoGetIframeUrl = promo.getIframeUrl();
                }
            // Same test as for the CDN id: null or a non-empty URL gives true, and "" gives false.
            // If the block is skipped, the value stays false.
            promoGetIframeUrlEmpty = !(promoGetIframeUrl != null ? promoGetIframeUrl.equals("") : false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The CDN result wins when it is true; otherwise the iframe result decides. Example:
            // CDN id "" with a null iframe URL gives true, while CDN id "" with an iframe URL of
            // "" gives false.
            promoGetIframeUrlEmptyPromoGetCdnIdEmpty = promoGetCdnIdEmpty ? true : promoGetIframeUrlEmpty;
        }
        if((dirtyFlags & 0x9L) != 0) {

            tv.cybenex.mobile.utils.ViewExtensionsKt.loadImageUrl(this.badge, promoGetHeadFrame);
            // The combined boolean is handed to setVisibleOrGone for the thumbnail.
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.thumbnail, promoGetIframeUrlEmptyPromoGetCdnIdEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, promoGetBreadCrumbText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, promoGetStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, promoGetTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs on a listener change or a full invalidation; a null listener is passed through
            // as is.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both sides of the root get the same dp value, so the card stays centred.
            tv.cybenex.mobile.utils.ViewExtensionsKt.setPaddingLeftDp(this.mboundView0,largePadding);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setPaddingRightDp(this.mboundView0,largePadding);
        }
    }
}
