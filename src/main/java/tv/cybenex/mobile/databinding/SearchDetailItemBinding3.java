/*
 * Binds a search result item to a search detail object, a label string and a click listener.
 * setDetail, setClickListener and setLabel, or setVariable with ids 17, 13 and 88, store the
 * value, set bit 0x1, 0x2 or 0x4 and request a rebind. executeBindings takes and clears the bits
 * under the lock, reads all detail fields at once when the detail changed, and works out two
 * visibility flags from the detail's vod type. It then applies only the groups whose bits, or the
 * full-rebind bit 0x8, are set.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.R;

public class SearchDetailItemBinding3 extends SearchDetailBinding7  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the rating guideline (slot 7) is found by id; the root and the other six views are
        // found through their tags.
        viewsWithIds.put(R.id.guidelineTopRating, 7);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public SearchDetailItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private SearchDetailItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order: for example slot 5 comes
        // before slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.posterImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.ratingText.setTag(null);
        this.yearText.setTag(null);
        this.genreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and falls inside the 0x9, 0xa and 0xc masks, so the
                // first pass sets every view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 17, 13 and 88 are handled; any other id returns false and changes nothing.
        if (17 == variableId) {
            setDetail((tv.cybenex.mobile.data.model.SearchDetail) variable);
        }
        else if (13 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (88 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setDetail(tv.cybenex.mobile.data.model.SearchDetail Detail) {
        this.searchDetail = Detail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setLabel(java.lang.String Label) {
        // The label is kept in the query field and ends up in the year text view.
        this.query = Label;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String searchDetailGetType = null;
        boolean searchDetailVodTypeIs08 = false;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean subtitleVisibility = false;
        java.lang.String subtitleSearchDetailEpisode = null;
        boolean isRatingText = false;
        tv.cybenex.mobile.data.model.SearchDetail searchDetail = this.searchDetail;
        java.lang.String query = this.query;
        java.lang.String searchDetailTitle = null;
        java.lang.String searchDetailTitleM = null;
        int searchDetailEpisode = 0;
        java.lang.String searchDetailDate = null;
        java.lang.String searchDetailImageUrl = null;

        // 0x9 covers the detail bit 0x1 and the full-rebind bit; with a null detail every field
        // stays null and the episode 0.
        if ((dirtyFlags & 0x9L) != 0) {


            if (searchDetail != null) {
                // read searchDetail.title
                searchDetailTitle = searchDetail.getTitle();
                // read searchDetail.vodType
                searchDetailGetType = searchDetail.getVodType();
                // read searchDetail.titleM
                searchDetailTitleM = searchDetail.getTitleM();
                // read searchDetail.episode
                searchDetailEpisode = searchDetail.getEpisode();
                // read searchDetail.date
                searchDetailDate = searchDetail.getDate();
                // read searchDetail.imageUrl
                searchDetailImageUrl = searchDetail.getImageUrl();
            }


            // A null vod type leaves both comparisons false, so after negation both the rating and
            // subtitle flags are true. Example: vod type "05" makes the subtitle flag false and
            // the rating flag true; "08" does the reverse. The season text is formatted even for a
            // null detail, using episode 0.
            if(searchDetailGetType!=null) {
                // read searchDetail.vodType.equals("08")
                searchDetailVodTypeIs08 = searchDetailGetType.equals("08");
                // read searchDetail.vodType.equals("05")
                subtitleVisibility = searchDetailGetType.equals("05");
            }
            // read String.format(view.getResources().getString(R.string.season_text_format), searchDetail.episode)
            subtitleSearchDetailEpisode = String.format(this.subtitleText.getResources().getString(R.string.season_text_format), searchDetailEpisode);
            // read !searchDetail.vodType.equals("08")
            isRatingText = !searchDetailVodTypeIs08;
            // read !searchDetail.vodType.equals("05")
            subtitleVisibility = !subtitleVisibility;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // 0xa covers the listener bit 0x2 and the full-rebind bit; the listener goes on the
            // root view, not on a child.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc covers the label bit 0x4 and the full-rebind bit; the label is shown in the year
            // text view as given.
            TextViewBindingAdapter.setText(this.yearText, query);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // All detail-driven views update together: the image URL, the date in the title text,
            // the title M value in the rating text and the title in the genre text, along with the
            // two visibility flags.
            tv.cybenex.mobile.utils.ViewExtensionsKt.loadImageUrl(this.posterImage, searchDetailImageUrl);
            TextViewBindingAdapter.setText(this.titleText, searchDetailDate);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleSearchDetailEpisode);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.subtitleText, subtitleVisibility);
            TextViewBindingAdapter.setText(this.ratingText, searchDetailTitleM);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.ratingText, isRatingText);
            TextViewBindingAdapter.setText(this.genreText, searchDetailTitle);
        }
    }




    // flag mapping
    //   flag 0 (0x1L): searchDetail
    //   flag 1 (0x2L): clickListener
    //   flag 2 (0x4L): query
    //   flag 3 (0x8L): null
}
