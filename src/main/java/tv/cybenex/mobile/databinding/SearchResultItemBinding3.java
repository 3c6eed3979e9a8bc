/*
 * Binds a SearchDetail and a keyword string onto a search result row: a poster image, five text
 * views and the visibility of two of them. setDetail raises bit 1, setKeyword raises bit 4 and
 * invalidateAll sets bit 8 in dirtyFlags, and executeBindings snapshots and clears these under the
 * lock before touching any view. The detail branch (mask 9) loads the image, fills the texts and
 * shows the extra text only when the trimmed title and secondary title differ. The keyword branch
 * (mask 0xc) sets one text view and shows it only for a non-empty keyword.
 */
package tv.cybenex.mobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.model.SearchDetail;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class SearchResultItemBinding3 extends SearchDetailLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout root;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the image at index 7 is registered by id. mapBindings returns eight entries, which
        // the constructor casts by index, with 0 as the root.
        sViewsWithIds.put(R.id._image, 7);
    }

    public SearchResultItemBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private SearchResultItemBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[7],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3]);
        this.poster.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.episodeText.setTag(null);
        this.dateText.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 17 goes to setDetail and id 88 goes to setKeyword. Id 13 is recognized and returns
        // true, and any unknown id returns false.
        if (17 == variableId) {
            setDetail((SearchDetail) variable);
        } else if (13 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (88 == variableId) {
            setKeyword((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(final SearchDetail detail) {
        this.detail = detail;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setClickListener(final android.view.View.OnClickListener clickListener) {

    }

    public void setKeyword(final String keyword) {
        // The keyword is stored in the inherited title field, which executeBindings reads for the
        // keyword branch.
        this.title = keyword;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final SearchDetail detail = this.detail;
        final String title = this.title;

        String imageUrl = null;
        String name = null;
        int episode = 0;
        String date = null;
        String extra = null;
        String subtitle = null;
        boolean showExtra = false;

        long bindFlag = dirtyFlags & 9L;
        if(bindFlag != 0) {
            // With a null detail, every value stays null and episode stays 0. The views are still
            // written, which clears them.
            if(detail != null) {
                name = detail.getTitle();
                extra = detail.getTitleM();
                episode = detail.getEpisode();
                date = detail.getDate();
                imageUrl = detail.getImageUrl();
            }

            // trimmed copies are only used for the comparison, the texts keep the original values
            String trimmedName = null;
            if(name != null)
                trimmedName = name.trim();

            String trimmedExtra = null;
            if(extra != null)
                trimmedExtra = extra.trim();

            // The episode line is formatted from the epinfo string resource on every detail pass,
            // even when detail is null, in which case episode is 0.
            final String epinfo = this.subtitleText.getResources().getString(R.string.epinfo);
            subtitle = String.format(epinfo, episode);

            // TextUtils.equals treats two nulls as equal, so a detail with neither title hides the
            // extra text. The titles "News " and "News" also match after trimming, which hides it
            // too.
            showExtra = !TextUtils.equals(trimmedName, trimmedExtra);
        }

        boolean showTitle = false;
        final long titleFlag = dirtyFlags & 0xcL;
        if(titleFlag != 0) {
            // isEmpty is true for null or "", so a cleared keyword hides that text view.
            showTitle = !TextUtils.isEmpty(title);
        }

        if(bindFlag != 0) {
            ViewExtensionsKt.loadImageUrl(this.poster, imageUrl);
            TextViewBindingAdapter.setText(this.nameText, date);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.episodeText, extra);
            TextViewBindingAdapter.setText(this.extraText, name);

            ViewExtensionsKt.setVisibleOrGone(this.extraText, showExtra);
        }

        if(titleFlag != 0) {
            TextViewBindingAdapter.setText(this.dateText, title);
            ViewExtensionsKt.setVisibleOrGone(this.dateText, showTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both masks, 9 and 0xc, so the first pass after construction runs both
            // branches.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
