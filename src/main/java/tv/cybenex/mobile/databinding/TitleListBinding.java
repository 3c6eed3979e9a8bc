/*
 * Binds two strings to a title view and a subtitle view in a list header layout. setTitle stores
 * its value in subtitleText, which is shown in subtitleView. setSubtitle stores its value in
 * titleText, which is shown in titleView. Each setter sets one dirty bit, and executeBindings
 * updates only the view tied to a changed bit, or both views on a full bind.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

public class TitleListBinding extends TextInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by id. The two text views, in slots 1 and 2, are located through
        // binding tags.
        sViewsWithIds.put(R.id.dividerLine, 3);
        sViewsWithIds.put(R.id.flashView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.recyclerLayout, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TitleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array needs 7 entries because the highest slot used is 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TitleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order maps slots to the superclass constructor parameters: slot 1 becomes the
        // title view and slot 2 the subtitle view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Lets the library find this binding again later from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-bind flag, and both masks in executeBindings include it.
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids are 82 for title and 43 for subtitle. An unknown id returns false.
        if (82 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(java.lang.String Title) {
        // Stored in subtitleText, so executeBindings writes this value into subtitleView under
        // mask 0x5.
        this.subtitleText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public void setSubtitle(java.lang.String Subtitle) {
        // Stored in titleText, so executeBindings writes this value into titleView under mask 0x6.
        this.titleText = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock means a setter called during this pass causes
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String subtitleText = this.subtitleText;
        java.lang.String titleText = this.titleText;

        // 0x6 means titleText (0x2) or a full bind. Example: setSubtitle alone sets 0x2, so only
        // titleView changes.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // 0x5 means subtitleText (0x1) or a full bind.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subtitleText
        flag 1 (0x2L): titleText
        flag 2 (0x4L): null
    flag mapping end*/
}
