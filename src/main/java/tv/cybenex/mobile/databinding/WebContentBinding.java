/*
 * Binds a web screen from two variables. A nullable loading flag shows or hides the progress bar,
 * and a url string is written into the title text and decides whether the content group is shown.
 * setLoading and setUrl store the value, set bit 0x1 or 0x2 and request a rebind. executeBindings
 * copies and clears the bits under the lock, then updates only the views those bits, or the
 * everything bit 0x4, cover.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

public class WebContentBinding extends FragmentWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 4 to 10. Slots 1 to 3 (title, content group, progress bar) are filled
        // from binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.closeIcon, 6);
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.topLeft, 8);
        sViewsWithIds.put(R.id.webView, 9);
        sViewsWithIds.put(R.id.adContainer, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public WebContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Eleven slots, indexes 0 to 10, fit the highest id slot, 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private WebContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.constraintlayout.widget.Group) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.webkit.WebView) bindings[9]
        );
        // invalidateAll replaces this at once with 0x4.
        this.mDirtyFlags = -1L;
        this.contentGroup.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type for a known id throws
        // ClassCastException.
        if (41 == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else if (79 == variableId) {
            setUrl((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        // The value is written before the bit is set, so a pass that sees 0x1 reads it.
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setUrl(@Nullable String url) {
        this.url = url;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags together, so a setter during this pass marks the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        java.lang.String url = this.url;
        boolean loadingFlag = false;
        boolean contentFlag = false;

        // dirty bits: 0x1 loading, 0x2 url, 0x4 everything
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox maps a null loading value to false.
            loadingFlag = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // the group is shown unless the url is exactly empty
            contentFlag = ! "".equals(url);
        }

        if ((0x6L & dirtyFlags) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.contentGroup, contentFlag);
            // The url string itself becomes the title text, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, url);
        }
        if ((0x5L & dirtyFlags) != 0) {
            // Runs only for bits 0x1 or 0x4, so changing only the url leaves the progress bar
            // untouched.
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.progressBar, loadingFlag);
        }
    }

    // true while any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 matches both masks, 0x5 and 0x6, so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
