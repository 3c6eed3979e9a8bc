/*
 * Binds a program item layout by copying a Program's title and stime into two text views. The
 * public constructor has mapBindings collect the views into a three-slot array and hands them to
 * the private constructor, which clears their tags and forces a first full pass. setProgram stores
 * the model, sets dirty flag 0x1 and calls requestRebind. executeBindings later takes and clears
 * the flags under the lock and writes both texts whenever flag 0x1 or 0x2 is set.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProgramItemBinding4 extends ProgramItemBinding3  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexById;
    static {
        viewIndexById = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProgramItemBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root layout, slot 1 the subtitle and slot 2 the title, as the
        // casts below show. With no includes and no id map, only tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIndexById));
    }
    private ProgramItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, now that each view is held in
        // a field.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The first call happens here, so the views get text even before setProgram is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the dirty flags with the full-rebind bit 0x2 alone. executeBindings
                // tests the mask 0x3, so this bit on its own is enough to rewrite both texts.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the same id that setProgram sends to notifyPropertyChanged. Any other id returns
        // false. A non-Program value for id 52 throws ClassCastException at the cast.
        if (52 == variableId) {
            setProgram((tv.cybenex.mobile.data.model.Program) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgram(@Nullable tv.cybenex.mobile.data.model.Program Program) {
        this.program = Program;
        synchronized(this) {
            // ORs in the bit rather than assigning it, so a pending full rebind (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change notification ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them in one locked step, so a setter that
            // runs during the pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.cybenex.mobile.data.model.Program Program = program;
        java.lang.String programTitleString = null;
        java.lang.String programStimeString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null program both strings stay null, so both text views are set from null.
            if (Program != null) {
                // read Program.title
                programTitleString = Program.getTitle();
                // read Program.stime
                programStimeString = Program.getStime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, programTitleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, programStimeString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): program
        flag 1 (0x2L): null
    flag mapping end*/
}
