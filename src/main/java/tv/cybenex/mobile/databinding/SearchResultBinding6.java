/*
 * Binds a SearchDetail, a click listener and a String into a search result row. setDetail,
 * setListener and setSubtitle store into mDetail, mClickListener and mTitle and set bits 0x1, 0x2
 * and 0x4, while invalidateAll sets bit 0x8. Under mask 0x9, executeBindings reads every detail
 * field once. It derives an episode string from a format resource and two visibility flags from
 * vodType, then writes the thumbnail, four text views and the visibility of the date and
 * description views. The listener goes to the row's root layout and the String goes to
 * durationView, each under its own mask.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.data.model.SearchDetail;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class SearchResultBinding6 extends SearchDetailBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // view ids without bound expressions, with their binding index
        sViewsWithIds = new SparseIntArray();
        // The one view found by id goes to slot 7, which is the second ImageView passed to the
        // parent.
        sViewsWithIds.put(2131362305, 7);
    }
    // views
    private final ConstraintLayout rootLayout;

    public SearchResultBinding6(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root, 1 to 6 are the thumbnail and text views whose tags are
        // cleared below, and 7 is the id-mapped image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchResultBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.thumbnail.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.descriptionView.setTag(null);
        this.durationView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of masks 0x9, 0xa and 0xc, so a full invalidate rebinds the
                // detail views, the listener and the duration text.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 17, 13 and 88 route to setDetail, setListener and setSubtitle. A value of the wrong
        // type throws ClassCastException, and any other id returns false.
        if (17 == variableId) {
            setDetail((SearchDetail) variable);
        }
        else if (13 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (88 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public void setListener(android.view.View.OnClickListener Listener) {
        // Kept in mClickListener and attached to the root layout under mask 0xa.
        this.mClickListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setDetail(SearchDetail Detail) {
        // Kept in mDetail. Bit 0x1 drives every detail-derived view in a single pass.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setSubtitle(java.lang.String Subtitle) {
        // The subtitle is kept in mTitle, which executeBindings shows in durationView.
        this.mTitle = Subtitle;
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
        SearchDetail detail = this.mDetail;
        android.view.View.OnClickListener listener = this.mClickListener;
        java.lang.String detailTitle = null;
        java.lang.String detailVodType = null;
        java.lang.String detailTitleM = null;
        java.lang.String detailDate = null;
        // These are the defaults when detail is null: null strings and episode 0. The views are
        // cleared, and the episode string is still formatted, with 0.
        int detailEpisode = 0;
        java.lang.String detailImageUrl = null;
        java.lang.String title = this.mTitle;
        java.lang.String dateViewFormatDetailEpisodeDetailEpisodeDateViewGetResourcesGetResources0 = null;
        boolean detailVodTypeEquals08 = false;
        boolean detailVodTypeEquals05 = false;
        boolean detailVodTypeEqualsX08DescriptionViewGONE = false;
        boolean detailVodTypeEqualsX05DateViewGONE = false;

        // Mask 0x9 is the detail bit plus the invalidate bit. After setDetail alone the flags are
        // 0x1, so this block and the detail view writes run, but the listener and duration blocks
        // do not.
        if ((dirtyFlags & 0x9L) != 0) {
            if (detail != null) {
                    // read detail.title
                    detailTitle = detail.getTitle();
                    // read detail.vodType
                    detailVodType = detail.getVodType();
                    // read detail.titleM
                    detailTitleM = detail.getTitleM();
                    // read detail.episode
                    detailEpisode = detail.getEpisode();
                    // read detail.date
                    detailDate = detail.getDate();
                    // read detail.imageUrl
                    detailImageUrl = detail.getImageUrl();
            }

            // A null vodType leaves both equals results false, so both negated flags become true.
            if (detailVodType != null) {
                // read detail.vodType.equals("08")
                detailVodTypeEquals08 = detailVodType.equals("08");
                // read detail.vodType.equals("05")
                detailVodTypeEquals05 = detailVodType.equals("05");
            }

                // read String.format(dateView.getResources().getString(...), detail.episode)
                dateViewFormatDetailEpisodeDetailEpisodeDateViewGetResourcesGetResources0 = String.format(dateView.getResources().getString(2131886325), detailEpisode);

                // read !detail.vodType.equals("05")
                detailVodTypeEqualsX05DateViewGONE = !detailVodTypeEquals05;

                // read !detail.vodType.equals("08")
                detailVodTypeEqualsX08DescriptionViewGONE = !detailVodTypeEquals08;
        }
        // Attaches the listener to the whole row's root. A null listener removes any earlier one.
        if ((0xaL & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(listener);
        }
        if ((0xcL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.durationView, title);
        }
        if ((0x9L & dirtyFlags) != 0) {
            ViewExtensionsKt.loadImageUrl(this.thumbnail, detailImageUrl);
            // titleView receives detail.date, while subtitleView receives detail.title and
            // descriptionView receives detail.titleM.
            TextViewBindingAdapter.setText(this.titleView, detailDate);
            TextViewBindingAdapter.setText(this.dateView, dateViewFormatDetailEpisodeDetailEpisodeDateViewGetResourcesGetResources0);
            // Example: vodType "05" makes the negated flag false, so dateView gets false. Any
            // other value, including null, gives true.
            ViewExtensionsKt.setVisibleOrGone(this.dateView, detailVodTypeEqualsX05DateViewGONE);
            TextViewBindingAdapter.setText(this.descriptionView, detailTitleM);
            // The same rule with "08": only that vodType passes false for descriptionView.
            ViewExtensionsKt.setVisibleOrGone(this.descriptionView, detailVodTypeEqualsX08DescriptionViewGONE);
            TextViewBindingAdapter.setText(this.subtitleView, detailTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): listener
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): null
    flag mapping end*/
}
