/*
 * Binds a tabbed pager layout, in which a frame container, a SlidingTabLayout and a ViewPager2 are
 * passed to the TabsPagerBinding base. There are no variables and no expressions. executeBindings
 * only clears the dirty flags, so the binding's role ends at collecting views. After the
 * constructor's invalidateAll, one pass is enough for hasPendingBindings to report false.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.cybenex.mobile.view.SlidingTabLayout;

public class TabPagerBinding extends TabsPagerBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexById;
    static {
        viewIndexById = new SparseIntArray();
        // Three view ids fill slots 1 to 3. Slot 0, the root, is the only tagged view.
        viewIndexById.put(2131362589, 1);
        viewIndexById.put(2131362807, 2);
        viewIndexById.put(2131362164, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TabPagerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the tagged root plus three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIndexById));
    }
    private TabPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (SlidingTabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because the other three views were located by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single bit is all executeBindings needs to see, since it only resets the
                // flags.
                mDirtyFlags = 0x1L;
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
            // Reports every variable id as set, whatever the value, and stores nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass: no view is written, and hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
