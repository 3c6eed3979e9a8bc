/*
 * Binds a SearchDetail, a click listener and a description string to a search result item. Setters
 * store into the inherited fields clickListener, searchDetail and query, set dirty bits 0x1, 0x2
 * and 0x4 and request a rebind; 0x8 marks a full rebind. When 0x2 or 0x8 is set, executeBindings
 * reads the detail's fields, formats its episode number and writes the image and four text views.
 * It also puts the listener on the root view and the description in genreText.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.model.SearchDetail;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class SearchDetailItemBinding4 extends SearchDetailBinding7  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only date_view has an id mapping, to slot 7; the other slots come from binding tags.
        sViewsWithIds.put(R.id.date_view, 7);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public SearchDetailItemBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchDetailItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order: poster 1, date_view 7, then text views
        // 5, 4, 2, 6 and 3.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[3]);
        this.posterImage.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.ratingText.setTag(null);
        this.genreText.setTag(null);
        this.yearText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true and only the default branch clears it, so any id other than 13, 17 or 88
        // returns false.
        boolean variableSet = true;
            // variable ids as generated in BR
            switch(variableId) {
                case 13 :
                    setClickListener(((View.OnClickListener) variable));
                    break;
                case 17 :
                    setDetail(((SearchDetail) variable));
                    break;
                case 88 :
                    setDescription(((String) variable));
                    break;
                default :
                    variableSet = false;
                    break;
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
    /**
     * Bit 0x2 drives the image, the four detail texts and the episode format together, so any new
     * detail rewrites all of them.
     */
    public void setDetail(SearchDetail detail) {

        this.searchDetail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setDescription(String description) {

        // The description is kept in the inherited query field and read back from it in
        // executeBindings.
        this.query = description;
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
            // Copy and clear under the lock so changes made during the pass trigger another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        tv.cybenex.mobile.data.model.SearchDetail searchDetail = this.searchDetail;
        java.lang.String description = this.query;
        java.lang.String searchDetailTitle = null;
        java.lang.String searchDetailImageUrl = null;
        int searchDetailEpisode = 0;
        java.lang.String searchDetailTitleM = null;
        java.lang.String searchDetailDate = null;
        java.lang.String subtitleTextAndroidStringSubtitleFormatSearchDetailEpisode = null;

        // 0xa means the detail changed or a full rebind. With a null detail the strings stay null
        // and the episode is 0. The format still runs, so episode 0 formats the resource with 0
        // rather than leaving the subtitle blank.
        if ((dirtyFlags & 0xaL) != 0) {


                if (searchDetail != null) {
                    // read searchDetail.getTitle()
                    searchDetailTitle = searchDetail.getTitle();
                    // read searchDetail.getImageUrl()
                    searchDetailImageUrl = searchDetail.getImageUrl();
                    // read searchDetail.getEpisode()
                    searchDetailEpisode = searchDetail.getEpisode();
                    // read searchDetail.getTitleM()
                    searchDetailTitleM = searchDetail.getTitleM();
                    // read searchDetail.getDate()
                    searchDetailDate = searchDetail.getDate();
                }


                // format the episode number with the string resource
                subtitleTextAndroidStringSubtitleFormatSearchDetailEpisode = String.format(this.subtitleText.getResources().getString(2131886325), Integer.valueOf(searchDetailEpisode));
        }
        // 0x9 means the listener changed or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        // Text mapping as coded: titleText gets the date, subtitleText the formatted episode,
        // ratingText the titleM value and yearText the title.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewExtensionsKt.loadImage(this.posterImage, searchDetailImageUrl);
            TextViewBindingAdapter.setText(this.titleText, searchDetailDate);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextAndroidStringSubtitleFormatSearchDetailEpisode);
            TextViewBindingAdapter.setText(this.ratingText, searchDetailTitleM);
            TextViewBindingAdapter.setText(this.yearText, searchDetailTitle);
        }
        // 0xc means the description changed or a full rebind; it is the only value shown in
        // genreText.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.genreText, description);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
