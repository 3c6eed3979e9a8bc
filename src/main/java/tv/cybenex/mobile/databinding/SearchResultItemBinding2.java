/*
 * Binds one search result row: a poster image and text views filled from a SearchDetail, plus a
 * query string shown only when it is not empty. setVariable sends ids 17, 13 and 88 to setDetail,
 * setClickListener and setQuery. The detail and query setters set dirty bits 1 and 4 and request a
 * rebind. executeBindings reads the detail once per pass, updating the detail views on mask 9 and
 * the query view on mask 12, where bit 8 marks a full rebind.
 */
package tv.cybenex.mobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.data.model.SearchDetail;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class SearchResultItemBinding2 extends SearchDetailLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Only the view in slot 7 is found by id. Slots 0 to 6 are the root and the tagged views
        // bound below.
        sparseIntArray.put(2131362305, 7);
    }

    public SearchResultItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (17 == variableId) {
            setDetail((SearchDetail) variable);
        } else if (13 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (88 != variableId) {
            return false;
        } else {
            setQuery((String) variable);
        }
        return true;
    }

    public void setDetail(SearchDetail searchDetail) {
        this.detail = searchDetail;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setQuery(String query) {
        // The query is stored in the base class field named title, and executeBindings reads it
        // from there as the query.
        this.title = query;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String imageUrl;
        long flags;
        String date;
        boolean showTitle;
        String titleM;
        String detailTitle;
        String episodeText;
        int episode;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchDetail searchDetail = this.detail;
        String query = this.title;
        // Mask 9 means the detail changed (1) or a full rebind (8). A null detail sets every text
        // and the image to null and the episode to 0.
        if ((flags & 9) != 0) {
            if (searchDetail != null) {
                detailTitle = searchDetail.getTitle();
                titleM = searchDetail.getTitleM();
                episode = searchDetail.getEpisode();
                date = searchDetail.getDate();
                imageUrl = searchDetail.getImageUrl();
            } else {
                detailTitle = null;
                titleM = null;
                date = null;
                imageUrl = null;
                episode = 0;
            }
            // The titles are compared after trimming, so values that differ only in surrounding
            // whitespace count as equal. TextUtils.equals treats two nulls as equal.
            String trimmedTitle = detailTitle != null ? detailTitle.trim() : null;
            String trimmedTitleM = titleM != null ? titleM.trim() : null;
            // The episode number fills a format string resource, read through the subtitle view's
            // resources. With a null detail it still formats 0.
            String format = this.subtitleText.getResources().getString(2131886325);
            Object[] formatArgs = new Object[1];
            formatArgs[0] = Integer.valueOf(episode);
            episodeText = String.format(format, formatArgs);
            // The extra title view shows only when the trimmed titles differ. For example, "News "
            // and "News" hide it, while "News" and "News 2" show it.
            showTitle = !TextUtils.equals(trimmedTitle, trimmedTitleM);
        } else {
            showTitle = false;
            date = null;
            detailTitle = null;
            titleM = null;
            imageUrl = null;
            episodeText = null;
        }
        // Mask 12 means the query changed (4) or a full rebind (8). An empty or null query hides
        // the date view.
        boolean showQuery = (12 & flags) != 0 ? !TextUtils.isEmpty(query) : false;
        if ((flags & 9) != 0) {
            // The untrimmed values are shown: the date in nameText, the formatted episode in
            // subtitleText, titleM in episodeText and the title in extraText.
            ViewExtensionsKt.loadImageUrl(this.poster, imageUrl);
            TextViewBindingAdapter.setText(this.nameText, date);
            TextViewBindingAdapter.setText(this.subtitleText, episodeText);
            TextViewBindingAdapter.setText(this.episodeText, titleM);
            TextViewBindingAdapter.setText(this.extraText, detailTitle);
            ViewExtensionsKt.setVisibleOrGone(this.extraText, showTitle);
        }
        // The query view is updated separately from the detail, so changing only the query leaves
        // the detail views untouched.
        if ((flags & 12) != 0) {
            TextViewBindingAdapter.setText(this.dateText, query);
            ViewExtensionsKt.setVisibleOrGone(this.dateText, showQuery);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies both mask 9 and mask 12, so a full rebind refreshes every
            // bound view.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SearchResultItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[7], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate the bound views.
        this.poster.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.episodeText.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.extraText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public void setClickListener(View.OnClickListener onClickListener) {
    }
}
