/*
 * Binds a search result row: a SearchDetail's image URL, title and date, a keyword string, and a
 * click listener for the whole row. The setters mark bits 0x1 for the listener, 0x2 for the detail
 * and 0x4 for the keyword, then request a rebind. executeBindings applies each group only when its
 * own bit, or the full-refresh bit 0x8, is in the snapshot.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.data.model.SearchDetail;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class SearchResultBinding extends SearchDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by ID; the five slots are the root plus four bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public SearchResultBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views into slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );

        // All bits stay set only until invalidateAll, at the end of the constructor, replaces them
        // with 0x8.
        this.mDirtyFlags = -1L;
        this.posterImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }

    /**
     * 13, 17 and 88 match the setters' notifyPropertyChanged IDs. Any other ID returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (17 == variableId) {
            setDetail((SearchDetail) variable);
        } else if (88 == variableId) {
            setKeyword((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1. On the next pass the listener goes on the root layout, so the whole row is
     * the click target.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setDetail(@Nullable SearchDetail Detail) {
        this.searchDetail = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Marks bit 0x4, which only the footer text reads.
     */
    public void setKeyword(@Nullable String Keyword) {
        this.keyword = Keyword;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Example: after setKeyword("news") the snapshot is 0x4. Then 0x4 & 0xc is nonzero, so only
     * the footer text changes, and 0x4 & 0xa and 0x4 & 0x9 are zero. After invalidateAll, 0x8
     * passes all three masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        SearchDetail detail = this.searchDetail;
        String keyword = this.keyword;
        long flag_2 = dirtyFlags & 0x9L;
        long flag = dirtyFlags & 0xaL;
        String image = null;
        String title = null;
        String date = null;
        if (flag != 0) {
            // A null detail leaves image, title and date null, so the texts are cleared and
            // loadImageUrl receives null.
            if (detail != null) {
                image = detail.getImageUrl();
                title = detail.getTitle();
                date = detail.getDate();
            }
        }
        long flag_3 = dirtyFlags & 0xcL;
        if (flag != 0) {
            ViewExtensionsKt.loadImageUrl(this.posterImage, image);
            TextViewBindingAdapter.setText(this.titleText, date);
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        if (flag_2 != 0) {
            this.mRootLayout.setOnClickListener(clickListener);
        }
        if (flag_3 != 0) {
            TextViewBindingAdapter.setText(this.footerText, keyword);
        }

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

    /**
     * 0x8 is the bit common to every mask, so all views are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
