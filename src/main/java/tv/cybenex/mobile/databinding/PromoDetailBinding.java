/*
 * Binds a promotion detail row from one PromoDetailData and a click listener. Setters mark dirty
 * bits (0x1 listener, 0x2 data, 0x4 full rebind) and request a rebind. executeBindings reads the
 * getters once, derives badge and icon visibility, and pushes an image URL, three texts and two
 * visibilities to the views, while the listener goes on the root layout. As in the other bindings
 * here, the dirty field is only read or written under the binding's lock.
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

import tv.cybenex.mobile.data.model.PromoDetailData;

public class PromoDetailBinding extends PromoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    public PromoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root layout, and 1 to 6 are the three image views and three text
        // views handed to the parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PromoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]);
        this.thumbnailImage.setTag(null);
        this.badgeImage.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; the masks below test 0x6 (data or everything) and 0x5
            // (listener or everything).
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 13 and 16 are the ids that setClickListener and setPromoDetail notify.
        if (13 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else if (16 == variableId) {
            this.setPromoDetail((PromoDetailData) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setPromoDetail(@Nullable PromoDetailData PromoDetail) {
        this.promoDetail = PromoDetail;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the pending bits under the lock; setters running meanwhile set bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String promoDetailGetTitle = null;
        String promoDetailGetCdnId = null;
        String promoDetailGetBreadCrumbText = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean promoDetailGetCdnIdEquals = false;
        String promoDetailGetHeadFrame = null;
        String promoDetailGetIframeUrl = null;
        String promoDetailGetStartDate = null;
        PromoDetailData promoDetail = this.promoDetail;

        boolean iconImageVisible = false;
        boolean promoDetailGetBreadCrumbTextEquals = false;
        boolean promoDetailGetCdnIdNotEmpty = false;
        boolean promoDetailGetIframeUrlNotEmpty = false;

        // With a null promoDetail every string stays null, so texts are cleared and the badge is
        // gone. A null cdnId is not treated as empty, so the icon is shown.
        if ((dirtyFlags & 0x6L) != 0) {


            if (promoDetail != null) {
                // read promoDetail.getTitle()
                promoDetailGetTitle = promoDetail.getTitle();
                // read promoDetail.getCdnId()
                promoDetailGetCdnId = promoDetail.getCdnId();
                // read promoDetail.getBreadCrumbText()
                promoDetailGetBreadCrumbText = promoDetail.getBreadCrumbText();
                // read promoDetail.getHeadFrame()
                promoDetailGetHeadFrame = promoDetail.getHeadFrame();
                // read promoDetail.getStartDate()
                promoDetailGetStartDate = promoDetail.getStartDate();
            }
            // read promoDetail.getCdnId().equals("")
            promoDetailGetCdnIdEquals = (promoDetailGetCdnId != null) ? promoDetailGetCdnId.equals("") : false;
            // read promoDetail.getBreadCrumbText().equals("重要連線")
            promoDetailGetBreadCrumbTextEquals = (promoDetailGetBreadCrumbText != null) ? promoDetailGetBreadCrumbText.equals("\u91cd\u8981\u9023\u7dda") : false;
            // read !promoDetail.getCdnId().equals("")
            promoDetailGetCdnIdNotEmpty = !promoDetailGetCdnIdEquals;
            // Local bits record which branch iconImageVisible needs: 0x10 when cdnId is anything
            // but the empty string, 0x8 when it is exactly empty, the only case that reads
            // iframeUrl.
            if ((dirtyFlags & 0x6L) != 0) {
                if (promoDetailGetCdnIdNotEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // iframeUrl is read only when cdnId is exactly empty; as with cdnId, null counts as not
        // empty.
        if ((dirtyFlags & 0x8L) != 0) {


            if (promoDetail != null) {
                // read promoDetail.getIframeUrl()
                promoDetailGetIframeUrl = promoDetail.getIframeUrl();
            }
            // read !promoDetail.getIframeUrl().equals("")
            promoDetailGetIframeUrlNotEmpty = !((promoDetailGetIframeUrl != null) ? promoDetailGetIframeUrl.equals("") : false);
        }
        // The icon shows if either value is non-empty. cdnId "" with iframeUrl "" hides it, cdnId
        // "" with iframeUrl "x" shows it, and cdnId "a" shows it without reading iframeUrl.
        if ((dirtyFlags & 0x6L) != 0) {
            // read !cdnId.equals("") ? true : !iframeUrl.equals("")
            iconImageVisible = promoDetailGetCdnIdNotEmpty ? true : promoDetailGetIframeUrlNotEmpty;
        }
        // The head frame string is the thumbnail URL, the breadcrumb text fills titleText and the
        // title fills subtitleText. The badge is visible only when the breadcrumb equals the fixed
        // literal compared above.
        if ((dirtyFlags & 0x6L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.loadImageUrl(this.thumbnailImage
                    , promoDetailGetHeadFrame);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.badgeImage
                    , promoDetailGetBreadCrumbTextEquals);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.iconImage
                    , iconImageVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText
                    , promoDetailGetBreadCrumbText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText
                    , promoDetailGetStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText
                    , promoDetailGetTitle);
        }
        // The listener goes on the root layout and is replaced when it changes (0x1) or on a full
        // rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
