/*
 * Binds two nullable Float variables to the root ConstraintLayout's vertical padding: the value
 * stored in first sets the top padding and the value stored in second sets the bottom padding.
 * Setters and setVariable record which value changed as a bit in a mask and then request a rebind.
 * executeBindings takes that mask, clears it under the lock, and touches only the padding whose
 * bit is set. A new instance starts fully dirty, so the first pass applies both paddings.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class FloatValueBinding extends FloatValuesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks first, 0x2 marks second and 0x4 forces a full rebind. The starting value of -1
     * is replaced when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public FloatValueBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No ids and no included layouts are listed, so mapBindings only has to collect the root
        // view in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FloatValueBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. On its own, 0x4 still matches both the 0x5 and 0x6
                // tests in executeBindings, so every binding runs again.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 80 and 6 pick the two variables. Any other id returns false, which tells the caller
        // the variable does not belong to this binding.
        if (80 == variableId) {
            setAlphaValue((Float) variable);
        }
        else if (6 == variableId) {
            setScaleValue((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScaleValue(@Nullable Float ScaleValue) {
        this.second = ScaleValue;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setAlphaValue(@Nullable Float AlphaValue) {
        this.first = AlphaValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked. Only the two setters or
        // invalidateAll can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float floatValueOneFirst = 0;
        java.lang.Float first = this.first;
        java.lang.Float second = this.second;
        float floatValueTwoSecond = 0;

        // safeUnbox turns a null Float into 0, so clearing a value passes 0 instead of failing.
        // Example: if only setAlphaValue(8f) ran since the last pass, the mask is 0x1, 8 goes to
        // setPaddingTopDp, and the bottom padding is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
                floatValueOneFirst = ViewDataBinding.safeUnbox(first);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                floatValueTwoSecond = ViewDataBinding.safeUnbox(second);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            ViewExtensionsKt.setPaddingBottomDp(this.mboundView0, floatValueTwoSecond);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewExtensionsKt.setPaddingTopDp(this.mboundView0, floatValueOneFirst);
        }
    }
    /* flag mapping
        flag 0 (0x1L): first
        flag 1 (0x2L): second
        flag 2 (0x4L): null
    flag mapping end*/
}
