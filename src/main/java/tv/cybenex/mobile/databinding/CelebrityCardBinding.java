/*
 * Binds a CelebrityRelated item to a card made of an image and two text views. setCelebrity stores
 * the item in mCelebrity, sets dirty bit 0x1 and requests a rebind, while invalidateAll replaces
 * the flags with bit 0x2 to force a full refresh. executeBindings takes the flags and clears them
 * under the instance lock. If either bit is set, it reads headFrame, title and unitName and pushes
 * them to image, nameView and roleView. A null celebrity leaves all three values null, so the
 * views are still written, with null, rather than skipped.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.data.model.CelebrityRelated;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class CelebrityCardBinding extends CelebrityRelatedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means mapBindings locates views only through their binding tags, with no id lookup
        // table.
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;

    public CelebrityCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array: slot 0 is the root ConstraintLayout, and slots 1 to
        // 3 are handed to the parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CelebrityCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.roleView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings fills every view even if
        // setCelebrity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x2. executeBindings tests mask 0x3,
                // so this bit triggers the same full bind as a celebrity change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings, which clears them
            // all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 19 is the only one accepted. A value of another type throws
        // ClassCastException, and any other id returns false without changing anything.
        if (19 == variableId) {
            setCelebrity((CelebrityRelated) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and no field change
        // is handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setCelebrity(CelebrityRelated Celebrity) {
        this.mCelebrity = Celebrity;
        synchronized(this) {
            // ORs in bit 0x1 so that a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means a setter that runs during
            // binding sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CelebrityRelated celebrity = this.mCelebrity;
        java.lang.String celebrityHeadFrame = null;
        java.lang.String celebrityUnitName = null;
        java.lang.String celebrityTitle = null;

        // Mask 0x3 covers both the celebrity bit and the invalidate bit. For example, after
        // invalidateAll alone the flags are 0x2, and 0x2 & 0x3 is non-zero, so the values are
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (celebrity != null) {
                    // read celebrity.headFrame
                    celebrityHeadFrame = celebrity.getHeadFrame();
                    // read celebrity.title
                    celebrityTitle = celebrity.getTitle();
                    // read celebrity.unitName
                    celebrityUnitName = celebrity.getUnitName();
                }
        }
        if ((0x3L & dirtyFlags) != 0) {
            ViewExtensionsKt.loadResizedImage(this.image, celebrityHeadFrame);
            TextViewBindingAdapter.setText(this.nameView, celebrityTitle);
            TextViewBindingAdapter.setText(this.roleView, celebrityUnitName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): celebrity
        flag 1 (0x2L): null
    flag mapping end*/
}
