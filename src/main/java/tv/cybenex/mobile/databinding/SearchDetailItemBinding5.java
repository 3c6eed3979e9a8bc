/*
 * Fills a search result row from a SearchDetail and a click listener. The poster image loads the
 * detail's image URL, the badge image loads its mobile logo, the title text shows its title, and
 * the listener goes on the whole root layout. setClickListener and setDetail, reached directly or
 * through setVariable ids 13 and 17, set bits 0x1 and 0x2; invalidateAll sets 0x4. executeBindings
 * takes and clears the bits under this object's lock. It updates the images and title only for 0x2
 * or 0x4, and the listener only for 0x1 or 0x4.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.model.SearchDetail;

public class SearchDetailItemBinding5 extends tv.cybenex.mobile.databinding.ItemSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The guideline and title_text views have no expression of their own, so they are found by
        // id at slots 4 and 5. The root and the three tagged views take slots 0 to 3, which gives
        // the array size of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.title_text, 5);
    }

    // views
    private final ConstraintLayout rootLayout;

    public SearchDetailItemBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchDetailItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing from the bindings array fills the parent's first view slot, so it receives null.
        super(bindingComponent, root, 0
            , null
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.posterImage.setTag(null);
        this.badgeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (13 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setDetail((tv.cybenex.mobile.data.model.SearchDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setDetail(SearchDetail detail) {
        this.detail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String detailLogoMobile = null;
        // Both fields are read on every pass, but each is applied only when its bits allow.
        android.view.View.OnClickListener clickListener = this.clickListener;
        tv.cybenex.mobile.data.model.SearchDetail detail = this.detail;
        java.lang.String detailTitle = null;
        String detailImageUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null detail leaves all three values null, so both images get a null URL and
                // the title is given null text.
                if (detail != null) {
                    // read detail.title
                    detailTitle = detail.getTitle();
                    // read detail.logoMobile
                    detailLogoMobile = detail.getLogoMobile();
                    // read detail.imageUrl
                    detailImageUrl = detail.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            tv.cybenex.mobile.utils.ViewExtensionsKt.setThumbnailUrl(this.posterImage, detailImageUrl);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setThumbnailUrl(this.badgeImage, detailLogoMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailTitle);
        }
        // Example: after only setDetail the bits are 0x2, and 0x2 & 0x5 is zero, so the listener
        // is not set again. After only setClickListener, 0x1 & 0x6 is zero, so the images are not
        // reloaded.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rootLayout.setOnClickListener(((android.view.View.OnClickListener)(clickListener)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): detail
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
