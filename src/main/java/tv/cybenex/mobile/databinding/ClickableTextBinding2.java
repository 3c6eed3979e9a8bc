/*
 * Binds three values onto a clickable row with a title: a click listener on the root view, a
 * Boolean flag that sets horizontal padding, and a String shown in titleView. Each setter sets its
 * own bit (0x1, 0x2, 0x4) and invalidateAll sets 0x8. executeBindings applies each part only when
 * its own bit or the invalidate bit is set, so changing one value leaves the other views alone.
 * The class keeps the root and title views itself, since the superclass takes only the image view.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class ClickableTextBinding2 extends ImageActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Held here because the superclass constructor accepts only the image view in slot 2.
     */
    private final TextView titleView;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362288, 2);
    }

    public ClickableTextBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the bound title view, 2 the image found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ClickableTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts ids 13, 31 and 78 and returns false for any other; a value of the wrong type
        // fails at its cast.
        if (13 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (31 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (78 == variableId) {
            setText((String) variable);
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

    public void setFlag(Boolean Flag) {
        // The flag is stored in the inherited field date, and executeBindings reads it back from
        // there as the flag.
        this.date = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setText(String Text) {
        // The text is stored in the inherited field imageUrl, and executeBindings reads it back
        // from there as the title text.
        this.imageUrl = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Boolean flag = this.date;
        java.lang.String text = this.imageUrl;
        // 0xA is the flag bit 0x2 joined with the invalidate bit 0x8.
        long dirtyFlagsMasked = dirtyFlags & 0xAL;
        boolean flagBoolean_1 = false;
        int flagInt16Int0_1 = 0;
        if (dirtyFlagsMasked != 0) {
            // safeUnbox turns a null flag into false, so a null flag gives zero padding.
            flagBoolean_1 = ViewDataBinding.safeUnbox(flag);
            if (dirtyFlagsMasked != 0) {
                if(flagBoolean_1) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // horizontal padding applied while the flag is set
            if (flagBoolean_1) {
                flagInt16Int0_1 = 48;
            }
            else {
                flagInt16Int0_1 = 0;
            }
        }
        // 0xC is the text bit 0x4 joined with the invalidate bit 0x8.
        long dirtyFlagsMasked_1 = dirtyFlags & 0xCL;
        // 0x9 is the listener bit 0x1 joined with the invalidate bit; a null listener is passed
        // straight to setOnClickListener.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xAL) != 0) {
           // Both sides get the same value cast to float: with the flag true, 48 becomes 48.0f on
           // left and right, and with it false or null, 0.0f.
           ViewExtensionsKt.setPaddingLeftDp(this.mboundView0, (float) flagInt16Int0_1);
           ViewExtensionsKt.setPaddingRightDp(this.mboundView0, (float) flagInt16Int0_1);
        }
        if (dirtyFlagsMasked_1 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of all three masks, so the next pass reapplies the listener, the padding
            // and the text.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
