/*
 * Fills a search result row from a SearchDetail, a click listener and a query string. When the
 * detail changes, executeBindings reads its title, titleM, episode, date, vod type and image URL
 * in one pass, then loads the image and formats an episode label from a string resource. It passes
 * false for the episode text's visibility when the vod type is "05", and for the titleM text when
 * it is "08". The query goes into textFour and the listener onto the root view, each updated only
 * when its own bit is dirty.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class SearchItemBinding2 extends SearchResultBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // same_tag_vod has an id but no expression, so it is held at fixed slot 7. With slots 0 to
        // 7 in use, mapBindings is asked for 8.
        sViewsWithIds.put(R.id.same_tag_vod, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long dirtyFlags = -1L;

    public SearchItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order the superclass constructor expects, not in slot index
        // order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // On its own, 0x8 matches the 0x9, 0xa and 0xc masks, so the first pass binds the
                // detail, the listener and the query together.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17, 13 and 88 select detail, clickListener and query. Unknown ids return false.
        if (17 == variableId) {
            setDetail((tv.cybenex.mobile.data.model.SearchDetail) variable);
        }
        else if (13 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (88 == variableId) {
            setQuery((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setDetail(@Nullable tv.cybenex.mobile.data.model.SearchDetail Detail) {
        this.searchDetail = Detail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setQuery(@Nullable java.lang.String Query) {
        // The query is kept in the field text, which executeBindings writes into textFour.
        this.text = Query;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked. Edits inside a SearchDetail after setDetail only show once
        // setDetail or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String detailDate = null;
        int detailEpisode = 0;
        tv.cybenex.mobile.data.model.SearchDetail detail = this.searchDetail;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String imageString = null;
        java.lang.String query = this.text;
        boolean detailMVodTypeEquals05 = false;
        java.lang.String detailTitle = null;
        java.lang.String detailMVodType = null;
        java.lang.String detailTitleMString = null;
        boolean detailMVodTypeEquals08 = false;
        java.lang.String episodeText = null;

        if ((dirtyFlags & 0x9L) != 0) {


            // With a null detail, every read value stays at its default: null strings, episode 0,
            // and both vod type checks false.
            if (detail != null) {
                // read detail.title
                detailTitle = detail.getTitle();
                // read detail.mVodType
                detailMVodType = detail.getVodType();
                // read detail.titleM
                detailTitleMString = detail.getTitleM();
                // read detail.episode
                detailEpisode = detail.getEpisode();
                // read detail.date
                detailDate = detail.getDate();
                // read detail.imageUrl
                imageString = detail.getImageUrl();
            }

            // A null vod type leaves both checks false. In that case both textTwo and textThree
            // are passed true for visibility.
            if (detailMVodType != null) {
                // read detail.mVodType.equals("08")
                detailMVodTypeEquals08 = detailMVodType.equals("08");
                // read detail.mVodType.equals("05")
                detailMVodTypeEquals05 = detailMVodType.equals("05");
            }

                // episode label formatted from a string resource
                episodeText = java.lang.String.format(textTwo.getResources().getString(2131886325), java.lang.Integer.valueOf(detailEpisode));
        }

        // The episode label is formatted even when the detail is null, using episode 0. Example:
        // vod type "05" with episode 3 puts the formatted label in textTwo but passes false for
        // its visibility, while textThree gets titleM and true.
        if ((dirtyFlags & 0x9L) != 0) {

            ViewExtensionsKt.loadImageUrl(this.imageView, imageString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, detailDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, episodeText);
            ViewExtensionsKt.setVisibleOrGone(this.textTwo, !detailMVodTypeEquals05);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, detailTitleMString);
            ViewExtensionsKt.setVisibleOrGone(this.textThree, !detailMVodTypeEquals08);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFive, detailTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The listener goes on the root layout, so it covers the whole row. Passing null
            // clears any earlier listener.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the query bit or a full rebind rewrites textFour, so changing the detail keeps
            // the current query text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFour, query);
        }
    }
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): query
        flag 3 (0x8L): null
    flag mapping end*/
}
