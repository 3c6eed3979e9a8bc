/*
 * Binds a search result row from a SearchDetail and a click listener. Each setter stores its value
 * in an inherited field, sets bit 0x1 (listener) or 0x2 (detail) and requests a rebind.
 * executeBindings applies those bits, and the 0x4 bit set by invalidateAll covers both. The detail
 * supplies a poster URL, a badge URL and a title, and the listener goes on the root layout.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.model.SearchDetail;

public class SearchItemBinding4 extends ItemSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 and 5 come from ids. Slots 1 to 3 are filled from binding tags, and slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.artworkView, 4);
        sViewsWithIds.put(R.id.titleView, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public SearchItemBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private SearchItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The fourth view argument is passed as null; this layout supplies no view for it.
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , null
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // invalidateAll replaces this at once with 0x4.
        this.mDirtyFlags = -1L;
        this.posterImage.setTag(null);
        this.badgeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A known id with a value of the wrong type throws
        // ClassCastException.
        if (13 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (17 == variableId) {
            setSearchDetail((tv.cybenex.mobile.data.model.SearchDetail) variable);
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

    public void setSearchDetail(@Nullable SearchDetail searchDetail) {
        // Null is allowed and is stored in the inherited detail field.
        this.detail = searchDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter during this pass marks the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        String searchLogoUrl = null;
        tv.cybenex.mobile.data.model.SearchDetail searchDetail = this.detail;
        String searchImageUrl = null;
        String searchTitle = null;

        // dirty bits: 0x1 listener, 0x2 search detail, 0x4 everything
        if ((dirtyFlags & 0x6L) != 0) {
            // A null detail leaves all three values null, and those nulls are passed on to the
            // views.
            if (searchDetail != null) {
                searchLogoUrl = searchDetail.getLogoMobile();
                searchImageUrl = searchDetail.getImageUrl();
                searchTitle = searchDetail.getTitle();
            }
        }

        // Mask 0x5 is the listener bit plus the everything bit.
        if ((0x5L & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((0x6L & dirtyFlags) != 0) {
            // getImageUrl feeds the poster and getLogoMobile feeds the badge.
            tv.cybenex.mobile.utils.ViewExtensionsKt.setThumbnailUrl(this.posterImage, searchImageUrl);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setThumbnailUrl(this.badgeImage, searchLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, searchTitle);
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
            // No setter uses 0x4, so only this method sets it, and it matches both masks, 0x5 and
            // 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
