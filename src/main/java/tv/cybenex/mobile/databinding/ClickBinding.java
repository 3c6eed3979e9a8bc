/*
 * Attaches a View.OnClickListener to the root ConstraintLayout of a layout. setListener, or
 * setVariable with id 13, stores the listener in the inherited clickListener field, sets dirty bit
 * 0x1 and requests a rebind. executeBindings later takes the dirty bits and applies the listener.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickBinding extends ClickHandlerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    /**
     * Pending-change mask: 0x1 means the listener changed and 0x2 means rebind everything;
     * invalidateAll in the constructor replaces the initial -1 with 2.
     */
    private long mDirtyFlags = -1;

    public ClickBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first binding pass apply the listener, even a null one, when setListener is
        // never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable ids as generated in BR
        switch(variableId) {
            case 13 :
                setListener(((View.OnClickListener) variable));
                return true;
        }
        // Any other id returns false, so the caller learns this layout has no such variable.
        return false;
    }

    public void setListener(View.OnClickListener clickListener) {

        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running during this pass marks new bits
            // for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0x3 covers both a listener change (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
