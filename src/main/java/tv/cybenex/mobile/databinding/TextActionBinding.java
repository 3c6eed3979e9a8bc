/*
 * Binds a layout with two text views under a ConstraintLayout root and attaches one click listener
 * to both. setVariable accepts only id 13, which goes to setClickListener. That method stores the
 * listener, sets dirty bit 1 and requests a rebind. executeBindings sets the listener on both
 * views when bit 1 or the full-rebind bit 2 is set.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TextActionBinding extends DualActionBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because every view the layout exposes is found by its tag.
     */
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public TextActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 3 slots: the root and the two text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener listener = this.clickListener;
        if ((flags & 3) != 0) {
            // The same listener instance serves both views, so it has to tell them apart itself,
            // for example by view id. A null listener clears the listener on both views.
            this.firstButton.setOnClickListener(listener);
            this.secondButton.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone reattaches the current listener, even when that listener is still null.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TextActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes the base class's firstButton and slot 2 its secondButton.
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.firstButton.setTag((Object) null);
        this.secondButton.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
