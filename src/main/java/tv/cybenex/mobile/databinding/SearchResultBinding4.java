/*
 * Binds a search result row to a click listener, a SearchDetail and a query string. The setters
 * set dirty bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x8. executeBindings updates only the
 * views whose mask matches. Detail-based image and texts fall under 0xa, the root click listener
 * under 0x9 and the query text under 0xc. The episode number is formatted through a string
 * resource before it is shown.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.model.SearchDetail;

public class SearchResultBinding4 extends SearchResultBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;

    static {
        sIncludes = null;
        sViewIds = new SparseIntArray();
        // This view has no binding tag, so mapBindings places it at slot 7 by its id.
        sViewIds.put(R.id.more, 7);
    }
    // views
    private final ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public SearchResultBinding4(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, tagged views at 1 to 6, and the id-mapped view at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }
    private SearchResultBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot 7 view goes to the superclass as the second image. Since it is found by id, it
        // is not among the views whose tags are cleared below.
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
                // 0x8 alone matches the 0xa, 0x9 and 0xc masks, so a full invalidation rebinds
                // every view.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known variable id is routed to its setter; any other id returns false.
        if (13 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setDetail((tv.cybenex.mobile.data.model.SearchDetail) variable);
        }
        else if (88 == variableId) {
            setQuery((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setDetail(SearchDetail Detail) {
        this.searchDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setQuery(String Query) {
        // The query goes into the superclass field text, which executeBindings shows in textFour.
        this.text = Query;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Copying and clearing the bits together means a setter called during binding is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        tv.cybenex.mobile.data.model.SearchDetail detail = this.searchDetail;
        java.lang.String detailGetDate = null;
        // Starts at 0, so a null detail still formats as episode 0.
        int detailGetEpisode = 0;
        java.lang.String detailGetImageUrl = null;
        java.lang.String detailGetTitleM = null;
        java.lang.String detailGetTitle = null;
        java.lang.String query = this.text;
        java.lang.String formatAndroidContentResContextGetResourcesGetStringDetailGetEpisode = null;

        if ((dirtyFlags & 0xaL) != 0) {

                if (detail != null) {
                    detailGetEpisode = detail.getEpisode();
                    detailGetTitle = detail.getTitle();
                    detailGetDate = detail.getDate();
                    detailGetImageUrl = detail.getImageUrl();
                    detailGetTitleM = detail.getTitleM();
                }
            // Loads the format string through textTwo's resources and inserts the int episode
            // using the default locale. The format must accept an int, or String.format throws.
            // With a null detail, the other strings stay null and the text shows episode 0.
            formatAndroidContentResContextGetResourcesGetStringDetailGetEpisode = java.lang.String.format(this.textTwo.getResources().getString(2131886325), detailGetEpisode);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            tv.cybenex.mobile.utils.ViewExtensionsKt.loadImageUrl(this.imageView, detailGetImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, detailGetDate);
            // textTwo gets the formatted episode; the other texts get the raw detail strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, formatAndroidContentResContextGetResourcesGetStringDetailGetEpisode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, detailGetTitleM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFive, detailGetTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs on a listener change or a full invalidation; the listener is attached to the
            // root, so the whole row is clickable.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only a query change or a full invalidation updates this text, so a new detail leaves
            // the query as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFour, query);
        }
    }
}
