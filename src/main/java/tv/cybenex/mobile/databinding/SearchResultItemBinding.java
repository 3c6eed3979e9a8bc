/*
 * Binds one search result row. The detail's image URL loads into the image view, three of its
 * strings go into text views, the keyword goes into the extra view, and the click listener is set
 * on the whole row. Each setter sets its own dirty bit. executeBindings then updates only the
 * views that belong to the changed bits, with a full-bind bit covering all of them.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

public class SearchResultItemBinding extends SearchDetailBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the play icon, in slot 6, is found by id. The other slots are located through
        // binding tags.
        sViewsWithIds.put(R.id.play_Icon, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchResultItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array needs 7 entries because the highest slot used is 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchResultItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order maps array slots to the superclass constructor parameters, and slot 6 is
        // the play icon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags used to locate these views once they are captured.
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.detailView.setTag(null);
        this.extraView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-bind flag, and it is part of each of the three masks below.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids are 13 for clickHandler, 17 for searchDetail and 88 for keyword. An unknown id
        // returns false.
        if (13 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setSearchDetail((tv.cybenex.mobile.data.model.SearchDetail) variable);
        }
        else if (88 == variableId) {
            setKeyword((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickListener = ClickHandler;
        synchronized(this) {
            // Each setter has its own bit: click 0x1, detail 0x2, keyword 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setSearchDetail(tv.cybenex.mobile.data.model.SearchDetail SearchDetail) {
        this.mSearchDetail = SearchDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setKeyword(java.lang.String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These start as null, so a null searchDetail passes null to the image loader and to each
        // text view.
        java.lang.String titleMDetailY = null;
        java.lang.String imageUrlDetailY = null;
        java.lang.String dateDetailY = null;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        tv.cybenex.mobile.data.model.SearchDetail searchDetail = this.mSearchDetail;
        java.lang.String titleDetailY = null;
        java.lang.String keyword = this.mKeyword;
        // Each mask pairs one setter bit with the full-bind bit 0x8. Example: setKeyword alone
        // sets 0x4, so only the extra view text is rewritten.
        boolean doKeyword = (dirtyFlags & 0xcL) != 0;
        boolean doClickListener = (dirtyFlags & 0x9L) != 0;
        boolean doSearchDetail = (dirtyFlags & 0xaL) != 0;

        if (doSearchDetail) {
            if (searchDetail != null) {
                // read searchDetail.titleM
                titleMDetailY = searchDetail.getTitleM();
                // read searchDetail.title
                titleDetailY = searchDetail.getTitle();
                // read searchDetail.date
                dateDetailY = searchDetail.getDate();
                // read searchDetail.imageUrl
                imageUrlDetailY = searchDetail.getImageUrl();
            }
        }
        if (doSearchDetail) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.loadImageUrl(this.imageView, imageUrlDetailY);
            // From the detail, the title view gets the date, the detail view gets titleM, and the
            // action view gets the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dateDetailY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, titleMDetailY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, titleDetailY);
        }
        if (doClickListener) {
            // The listener goes on the root layout, so a tap anywhere in the row triggers it.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if (doKeyword) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraView, keyword);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): searchDetail
        flag 2 (0x4L): keyword
        flag 3 (0x8L): null
    flag mapping end*/
}
