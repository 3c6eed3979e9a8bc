/*
 * Sets one label's text and its text colour from a String and a Boolean. setText and setExpanded,
 * reached directly or through setVariable ids 47 and 56, set bits 0x1 and 0x2; invalidateAll sets
 * 0x4. executeBindings takes and clears the bits under this object's lock. It writes the text when
 * 0x1 or 0x4 is set, and recomputes the colour when 0x2 or 0x4 is set.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends tv.cybenex.mobile.databinding.TextLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both the root and the label are found through tags, which fills the 2 slots passed to
        // mapBindings.
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout rootLayout;

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks, 0x5 and 0x6, so a full invalidation writes both the
                // text and the colour.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (56 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(String text) {
        // Only the reference is stored; the label changes on the next executeBindings pass.
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String text = this.text;
            int labelTextColor = 0;
            java.lang.Boolean e = this.expanded;

        // The colour is looked up from one of two resources through the label's context: the first
        // when expanded is true, the second when it is false or null.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps a null expanded to false, so null picks the same colour as false.
            boolean expandedGetBooleanValueUnboxed = safeUnbox(e);
            if((dirtyFlags & 0x6L) != 0) {
                if(expandedGetBooleanValueUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // text color resource depends on the expanded state
            labelTextColor = expandedGetBooleanValueUnboxed ? getColorFromResource(this.label, 2131099728) : getColorFromResource(this.label, 2131099737);
        }
        // Example: after only setText the bits are 0x1. Since 0x1 & 0x5 is nonzero, the text is
        // written, while 0x1 & 0x6 is zero, so the colour stays unchanged and no resource is
        // looked up.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.label.setTextColor(labelTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): expanded
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): expanded is false
        flag 4 (0x10L): expanded is true
    flag mapping end*/
}
