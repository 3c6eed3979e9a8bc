/*
 * Binds three values into a page with a logo, a progress bar and a title view. setExpanded stores
 * a Boolean in mFavorite (bit 0x1), setTitle stores a String in mSubtitle (bit 0x2), and
 * setSubtitle stores a String in mTitle (bit 0x4), while invalidateAll sets bit 0x8.
 * executeBindings snapshots and clears these bits. It then sends mTitle to the logo as an image
 * URL, the unboxed Boolean to the progress bar's visibility, and mSubtitle to the title view's
 * text. Each view is touched only when its own bit or the invalidate bit is set.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class PlayerPageBinding3 extends TabbedContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // view ids without bound expressions, with their binding index
        sViewsWithIds = new SparseIntArray();
        // Eight views are found by id rather than by binding tag, each mapped to its slot from 4
        // to 11 in the bindings array.
        sViewsWithIds.put(2131361888, 4);
        sViewsWithIds.put(2131362628, 5);
        sViewsWithIds.put(2131362787, 6);
        sViewsWithIds.put(2131362789, 7);
        sViewsWithIds.put(2131362726, 8);
        sViewsWithIds.put(2131362549, 9);
        sViewsWithIds.put(2131362589, 10);
        sViewsWithIds.put(2131362794, 11);
    }
    // views
    private final ConstraintLayout rootLayout;

    public PlayerPageBinding3(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 is the root, 1 to 3 are the logo, title view and progress bar whose tags
        // are cleared below, and 4 to 11 are the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PlayerPageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.logo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in each of the masks 0x9, 0xa and 0xc, so a full invalidate refreshes
                // all three bound views.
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
        // Ids 41, 9 and 44 route to setExpanded, setTitle and setSubtitle. A value of the wrong
        // type throws ClassCastException, and any other id returns false.
        if (41 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (44 == variableId) {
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

    @Override
    public void setTitle(java.lang.String Title) {
        // The title value goes into mSubtitle, which executeBindings writes to titleView under
        // mask 0xa.
        this.mSubtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setExpanded(java.lang.Boolean Expanded) {
        // Stored in mFavorite, which executeBindings unboxes for the progress bar's visibility.
        this.mFavorite = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        // The subtitle value goes into mTitle, which executeBindings passes to loadImageUrl for
        // the logo under mask 0xc.
        this.mTitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a setter called during binding queues
        // another pass instead of losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean favorite = this.mFavorite;
        java.lang.String subtitle = this.mSubtitle;
        java.lang.String title = this.mTitle;

        boolean expandedGetVisibility = false;

        // A null mFavorite unboxes to false.
        if ((dirtyFlags & 0x9L) != 0) {
            // read expanded.booleanValue()
            expandedGetVisibility = ViewDataBinding.safeUnbox(favorite);
        }
        // Mask 0xc is the setSubtitle bit plus the invalidate bit. For example, setSubtitle alone
        // gives flags 0x4, and 0x4 & 0xc is non-zero, so only the logo is reloaded.
        if ((0xcL & dirtyFlags) != 0) {
            ViewExtensionsKt.loadImageUrl(this.logo, title);
        }
        if ((0x9L & dirtyFlags) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, expandedGetVisibility);
        }
        if ((0xaL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): favorite
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
