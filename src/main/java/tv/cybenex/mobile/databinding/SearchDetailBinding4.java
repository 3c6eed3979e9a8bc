/*
 * Binds one search result row from three inputs: a SearchDetail model, a click listener and the
 * search keyword. Together they fill a poster image, a date, an episode subtitle, the titleM text,
 * the full title and a keyword line. Each setter stores its value, sets its own dirty bit (detail
 * 0x1, listener 0x2, keyword 0x4) and requests a rebind. executeBindings takes and clears the bits
 * under the lock and updates only the view groups whose inputs changed. The full-refresh bit 0x8
 * set by invalidateAll forces every group on the first pass. The mask view is located but never
 * bound here.
 */
package tv.cybenex.mobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.model.SearchDetail;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class SearchDetailBinding4 extends SearchDetailBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the mask view is found by resource id, into slot 7; slot 0 is the root and slots 1
        // to 6 are the bound views.
        sViewsWithIds.put(R.id.mask_view, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SearchDetailBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, six bound views and the mask view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor: the mask view from slot 7 goes
        // second, right after the poster from slot 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        this.posterView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateView.setTag(null);
        this.subtitleView.setTag(null);
        this.keywordView.setTag(null);
        this.titleView.setTag(null);
        // Tags are cleared on the views that carry bindings; the mask view keeps its tag.
        this.extraView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 17, 13 and 88 select the detail, the click listener and the keyword; any other id
        // changes nothing and returns false.
        if (17 == variableId) {
            setDetail((SearchDetail) variable);
        } else if (13 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (88 == variableId) {
            setKeyword((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks only bit 0x2, so the next pass sets the root's click listener again without reloading
     * the image or texts.
     */
    public void setClickListener(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Bit 0x1 reaches the detail group through mask 0x9, which reloads the poster and all detail
     * texts together.
     */
    public void setDetail(@Nullable SearchDetail detail) {
        this.mSearchDetail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Bit 0x4 drives only the keyword line: flags of 0x4 hit mask 0xc but not 0x9, so the detail
     * views are left alone.
     */
    public void setKeyword(@Nullable String keyword) {
        this.mKeyword = keyword;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter called while binding
        // marks a new bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field detail
        SearchDetail detail = this.mSearchDetail;
        // field clickHandler
        View.OnClickListener clickHandler = this.mClickHandler;
        // field keyword
        String keyword = this.mKeyword;
        String detailTitle = null;
        boolean burrTopVisible = false;
        boolean burrBottomVisible = false;
        String detailTitleM = null;
        String detailDate = null;
        String vodEps = null;
        String detailImageUrl = null;

        // 0x9 is the detail bit or the full-refresh bit. A null detail yields null strings and an
        // episode of 0, so the texts and image are cleared while the subtitle still gets a string
        // formatted from 0.
        if ((dirtyFlags & 0x9L) != 0) {

            // detail.title
            detailTitle = (detail != null) ? detail.getTitle() : null;
            // detail.vodType
            String vodType = (detail != null) ? detail.getVodType() : null;
            // detail.titleM
            detailTitleM = (detail != null) ? detail.getTitleM() : null;
            // detail.episode
            int episode = (detail != null) ? detail.getEpisode() : 0;
            // detail.date
            detailDate = (detail != null) ? detail.getDate() : null;
            // detail.imageUrl
            detailImageUrl = (detail != null) ? detail.getImageUrl() : null;


            // Trimming both titles makes the comparison below ignore surrounding spaces, so a
            // title of " Song " and a titleM of "Song" compare equal and the full title line is
            // hidden.
            String trimmedTitle = detailTitle != null ? detailTitle.trim() : null;
            // vod type "05" hides the episode line
            boolean isVodType05 = vodType != null ? vodType.equals("05") : false;
            String vodKeyword = detailTitleM != null ? detailTitleM.trim() : null;
            // The episode text is always formatted from the resource pattern, even when the
            // subtitle will be hidden for type "05".
            vodEps = String.format(subtitleView.getResources().getString(R.string.search_vod_eps), episode);
            burrTopVisible = !isVodType05;
            // the title line is shown only when it differs from titleM
            burrBottomVisible = !TextUtils.equals(trimmedTitle, vodKeyword);
        }
        boolean titleViewGetValueLength0Boolean = false;
        // 0xc is the keyword bit or the full-refresh bit. TextUtils.isEmpty treats null and ""
        // alike, so either one hides the keyword line.
        if ((dirtyFlags & 0xcL) != 0) {

            // !keyword.isEmpty()
            titleViewGetValueLength0Boolean = !TextUtils.isEmpty(keyword);
        }
        // 0xa is the listener bit or the full-refresh bit, and a null listener is passed through
        // as is.
        if ((dirtyFlags & 0xaL) != 0) {

            this.rootLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The text is written and then the visibility is set, so a hidden subtitle or title
            // line still holds the latest value.
            ViewExtensionsKt.loadImage(this.posterView, detailImageUrl);
            TextViewBindingAdapter.setText(this.dateView, detailDate);
            TextViewBindingAdapter.setText(this.subtitleView, vodEps);
            ViewExtensionsKt.setVisibleOrGone(this.subtitleView, burrTopVisible);
            TextViewBindingAdapter.setText(this.keywordView, detailTitleM);
            TextViewBindingAdapter.setText(this.extraView, detailTitle);
            ViewExtensionsKt.setVisibleOrGone(this.extraView, burrBottomVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The keyword text and its visibility change together, so the line is hidden whenever
            // the keyword is null or empty.
            TextViewBindingAdapter.setText(this.titleView, keyword);
            ViewExtensionsKt.setVisibleOrGone(this.titleView, titleViewGetValueLength0Boolean);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): keyword
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the all-ones start value to only the full-refresh bit, which the 0x9, 0xa and
            // 0xc masks include.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so field changes never trigger a rebind.
        return false;
    }
}
