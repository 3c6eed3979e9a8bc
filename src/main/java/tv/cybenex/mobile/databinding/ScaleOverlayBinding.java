/*
 * Drives a root ConstraintLayout and its one title view from four variables. Two floats set the
 * root's bottom and top padding in dp, a click listener is attached to the title, and a Boolean
 * shows or hides the title. Each setter stores its value in an inherited field, sets its own bit,
 * notifies listeners of its property id and requests a rebind; invalidateAll sets bit 0x10.
 * executeBindings takes and clears the bits under this object's lock. It runs each view update
 * only when that update's own bit or bit 0x10 is set.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScaleOverlayBinding extends tv.cybenex.mobile.databinding.ListItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both views are found through tags, which fills the 2 slots passed to mapBindings.
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout rootLayout;
    private final TextView titleView;

    public ScaleOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ScaleOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings (0x11, 0x12, 0x14, 0x18), so a
                // full invalidation reapplies all four values.
                mDirtyFlags = 0x10L;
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
        // Ids 80 and 6 carry Float values that unbox into float parameters, so a null for either
        // of them throws NullPointerException. Any id other than 80, 13, 45 or 6 returns false.
        if (80 == variableId) {
            setTranslation((java.lang.Float) variable);
        }
        else if (13 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (45 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setOpacity((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored in offsetY and, under bit 0x8, becomes the root's bottom padding in dp.
     */
    public void setOpacity(float offsetY) {
        this.offsetY = offsetY;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * The value is kept in the inherited visible field and later decides the title's visibility.
     */
    public void setSelected(Boolean expanded) {
        this.visible = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * The value is stored in offsetX and, under bit 0x1, becomes the root's top padding in dp.
     */
    public void setTranslation(float offsetX) {
        this.offsetX = offsetX;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        float opacity = 0;
        boolean selectedGetBooleanValueUnboxed = false;
        float translation = 0;
        Boolean selectedBooleanBoxed = null;
        View.OnClickListener clickListener = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            opacity = this.offsetY;
            translation = this.offsetX;
            clickListener = this.clickListener;
            selectedBooleanBoxed = this.visible;
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox turns a null into false, so a null selected value hides the title.
            selectedGetBooleanValueUnboxed = safeUnbox(selectedBooleanBoxed);
        }
        // Example: after only setOpacity the bits are 0x8. Since 0x8 & 0x18 is nonzero, the bottom
        // padding is updated, while 0x8 & 0x11 is zero, so the top padding is left as it was.
        if ((dirtyFlags & 0x18L) != 0) {

            tv.cybenex.mobile.utils.ViewExtensionsKt.setPaddingBottomDp(this.rootLayout, opacity);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            tv.cybenex.mobile.utils.ViewExtensionsKt.setPaddingTopDp(this.rootLayout, translation);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.titleView.setOnClickListener(((android.view.View.OnClickListener)(clickListener)));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.titleView, selectedGetBooleanValueUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offsetX
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): expanded
        flag 3 (0x8L): offsetY
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
