/*
 * Binds one Program into a list row: getTitle() goes to titleText and getStime() to subtitleText.
 * setProgram marks bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * rewrites both texts when either bit is present.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.model.Program;

public class ProgramItemBinding2 extends ProgramItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 4 are found by ID. Slot 0 is the root, and slots 1 and 2 hold the bound text
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_view, 3);
        sViewsWithIds.put(R.id.image_view, 4);

    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public ProgramItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views into slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProgramItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ID 52, the one setProgram passes to notifyPropertyChanged, is accepted; any other
        // ID returns false.
        if (52 == variableId) {
            setProgram((Program) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgram(@Nullable Program program) {
        this.program = program;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);

        super.requestRebind();
    }

    /**
     * Mask 0x3 covers both bits, so there is no partial update: setProgram and invalidateAll each
     * rewrite both texts. A null program leaves both strings null, clearing the two views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Program program = this.program;
        String stimeProgram = null;
        String titleProgram = null;
        long flag = dirtyFlags & 0x3L;
        if (flag != 0) {
            if (program != null) {
                titleProgram = program.getTitle();
                stimeProgram = program.getStime();
            }
        }
        if (flag != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleProgram);
            TextViewBindingAdapter.setText(this.subtitleText, stimeProgram);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2, which falls inside the 0x3 mask, so the next pass rewrites both texts.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
