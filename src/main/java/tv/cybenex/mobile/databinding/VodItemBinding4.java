/*
 * Binds one VOD item row. It shows the image, an episode-count text built from the detail, the
 * title, the keyword and a row click listener. The isFinal value adds one of two derived bits to
 * the local flags, and that bit picks which of two string resources formats totalEpisode. The
 * episode text is hidden when vodType is "05", and the keyword view is hidden when the keyword is
 * empty.
 */
package tv.cybenex.mobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

public class VodItemBinding4 extends SearchDetailItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the play icon, in slot 5, is found by id. The other slots are located through
        // binding tags.
        sViewsWithIds.put(R.id.play_Icon, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VodItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array needs 6 entries because the highest slot used is 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VodItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass's first view parameter receives null, and the remaining arguments map
        // slots 1 to 5.
        super(bindingComponent, root, 0
            , null
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags used to locate these views once they are captured.
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.detailView.setTag(null);
        this.extraView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-bind flag, and every setter mask below includes it.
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
        // The ids are 17 for the detail, 13 for the click handler and 88 for the keyword. An
        // unknown id returns false.
        if (17 == variableId) {
            setVodDetail((tv.cybenex.mobile.data.model.SearchDetail) variable);
        }
        else if (13 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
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
            // Here the detail bit is 0x1 and the click bit is 0x2, so the masks are 0x9 for the
            // detail and 0xa for the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setVodDetail(tv.cybenex.mobile.data.model.SearchDetail VodDetail) {
        this.mSearchDetail = VodDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        tv.cybenex.mobile.data.model.SearchDetail vodDetail = this.mSearchDetail;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String keyword = this.mKeyword;
        boolean vodDetailIsFinal = false;
        boolean notVodType05 = false;
        java.lang.String titleDetail = null;
        java.lang.String imageUrlDetail = null;
        // 0x9 means the detail changed or a full bind.
        if ((dirtyFlags & 0x9L) != 0) {
                boolean isFinalDetail = false;
                java.lang.String vodTypeDetail = null;
                if (vodDetail != null) {
                    // read vodDetail.title
                    titleDetail = vodDetail.getTitle();
                    // read vodDetail.isFinal
                    isFinalDetail = vodDetail.isFinal();
                    // read vodDetail.vodType
                    vodTypeDetail = vodDetail.getVodType();
                    // read vodDetail.imageUrl
                    imageUrlDetail = vodDetail.getImageUrl();
                }
                vodDetailIsFinal = ViewDataBinding.safeUnbox(isFinalDetail);
                // Adds 0x20 when isFinal is true and 0x10 when it is false, in the local copy
                // only, so exactly one episode format is built below.
                if((dirtyFlags & 0x9L) != 0) {
                    if(vodDetailIsFinal) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read !"05".equals(vodDetail.vodType)
                notVodType05 = !(vodTypeDetail != null ? vodTypeDetail.equals("05") : false);
        }
        // Only an empty or null keyword gives false. This is computed only under 0xc, which is
        // also the only case where it is used.
        boolean hasKeyword = (dirtyFlags & 0xcL) != 0 ? !TextUtils.isEmpty(keyword) : false;
        java.lang.String finalEpisodeText = null;
        java.lang.String updatingEpisodeText = null;
        // 0x30 can only be set after the 0x9 block ran, because the derived bits are added only
        // there.
        if ((dirtyFlags & 0x30L) != 0) {
            int totalEpisodeDetail = 0;
            if (vodDetail != null) {
                // read vodDetail.totalEpisode
                totalEpisodeDetail = vodDetail.getTotalEpisode();
            }
            // episode text formats, chosen by whether the series is final
            if ((dirtyFlags & 0x20L) != 0) {
                // Example: isFinal is true and totalEpisode is 16, so 0x20 is set and only this
                // format runs, with 16.
                finalEpisodeText = String.format(this.titleView.getResources().getString(2131886699), totalEpisodeDetail);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                updatingEpisodeText = String.format(this.titleView.getResources().getString(2131886698), totalEpisodeDetail);
            }
        }
        java.lang.String episodeText = null;
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: a null detail leaves isFinal false, so the text is the second format built
            // with 0, and the view stays visible because the null vodType does not equal "05".
            episodeText = vodDetailIsFinal ? finalEpisodeText : updatingEpisodeText;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.loadImageUrl(this.imageView, imageUrlDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, episodeText);
            // Hides the episode text only when vodType equals "05".
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.titleView, notVodType05);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, titleDetail);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa means the click handler changed or a full bind. The listener covers the whole
            // row.
            this.rootLayout.setOnClickListener(clickListener);
        }
        // 0xc means the keyword changed or a full bind. The text is set first, and the view is
        // shown only if the keyword is non-empty.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraView, keyword);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.extraView, hasKeyword);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value with 0x8.
     * Bits 0x10 and 0x20 only ever appear in the local copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vodDetail
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): keyword
        flag 3 (0x8L): null
        flag 4 (0x10L): vodDetail.isFinal is false
        flag 5 (0x20L): vodDetail.isFinal is true
    flag mapping end*/
}
