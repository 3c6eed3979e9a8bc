/*
 * Binds a Program to two text views of a ConstraintLayout through the titleView and timeView
 * fields inherited from ProgramItemBinding5. setProgram and invalidateAll each raise a bit in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock, and writes the texts only when a bit inside its mask 3 is set. Every read and
 * write of dirtyFlags happens inside a synchronized block.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.data.model.Program;

public class ProgramInfoBinding extends ProgramItemBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout root;
    private long dirtyFlags = -1L;

    public ProgramInfoBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the inflated view and returns an array of three entries, which the
        // private constructor casts to the root and the two text views by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ProgramInfoBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find these views. invalidateAll then
        // marks the binding dirty, so the first pass fills the texts.
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 52 is accepted here. Any other id returns false, telling the caller
        // that the variable was not set on this binding.
        if (52 == variableId) {
            setProgram((Program) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgram(final Program program) {
        this.program = program;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Program program = this.program;

        String title = null;
        String time = null;

        final long bindFlag = dirtyFlags & 3L;
        if(bindFlag != 0) {
            if(program != null) {
                title = program.getTitle();
                time = program.getStime();
            }
        }

        if(bindFlag != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.timeView, time);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
