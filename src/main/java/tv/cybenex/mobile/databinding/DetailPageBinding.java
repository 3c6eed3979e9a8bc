/*
 * Binds a detail screen layout under a ConstraintLayout root, setting the visibility of a content
 * group, an empty group and a progress bar from two Boolean variables. setVariable sends id 41 to
 * setEmpty and id 18 to setLoading. Each setter stores its value in the base class field, sets its
 * dirty bit, notifies the property change and requests a rebind. executeBindings later copies and
 * clears the dirty bits under the lock and applies only the view updates whose bits are set. The
 * constructor maps the inflated views into a 17-slot array, hands them to the base class and calls
 * invalidateAll, so the first pass binds everything.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class DetailPageBinding extends LoadingListBinding2 {

    /**
     * No included sub-layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view that has no binding expression to its slot in the bindings array. Slots 0 to
     * 3 hold the root and the three bound views, which are found by their tags instead.
     */
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 1 for empty, 2 for loading and 4 for a full rebind. Every read and write happens
     * under this object's lock.
     */
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361888, 4);
        viewsWithIds.put(2131362628, 5);
        viewsWithIds.put(2131362787, 6);
        viewsWithIds.put(2131362789, 7);
        viewsWithIds.put(2131362749, 8);
        viewsWithIds.put(2131362300, 9);
        viewsWithIds.put(2131362714, 10);
        viewsWithIds.put(2131362741, 11);
        viewsWithIds.put(2131362742, 12);
        viewsWithIds.put(2131362743, 13);
        viewsWithIds.put(2131362744, 14);
        viewsWithIds.put(2131362746, 15);
        viewsWithIds.put(2131362486, 16);
    }

    public DetailPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 17 is the number of slots: the four tagged views plus the thirteen listed in
        // viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (41 == variableId) {
            setEmpty((Boolean) variable);
        } else if (18 != variableId) {
            return false;
        } else {
            setLoading((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setEmpty(Boolean empty) {
        this.empty = empty;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean showContent;
        boolean showProgress;
        // The copy and the clear happen under the lock, so a setter that runs meanwhile leaves its
        // bit for the next pass instead of having it wiped unseen.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean emptyValue = this.empty;
        Boolean loadingValue = this.loading;
        // Mask 6 means loading changed or a full rebind. A null value unboxes to false.
        if ((flags & 6) != 0) {
            showProgress = ViewDataBinding.safeUnbox(loadingValue);
        } else {
            showProgress = false;
        }
        boolean showEmpty;
        // Both flags are computed from loadingValue. With loading true, showEmpty is true and
        // showContent false; with loading false or null, the reverse.
        if ((flags & 6) != 0) {
            showEmpty = ViewDataBinding.safeUnbox(loadingValue);
            showContent = !showEmpty;
        } else {
            showEmpty = false;
            showContent = false;
        }
        // The views are touched only when a relevant bit is set, so an unrelated pass leaves their
        // visibility as it was.
        if ((flags & 6) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.groupContent, showContent);
            ViewExtensionsKt.setVisibleOrGone(this.groupEmpty, showEmpty);
        }
        if ((flags & 6) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, showProgress);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // or invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: bit 4 on its own satisfies every mask-6 check in
            // executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field change callbacks never trigger a rebind.
        return false;
    }

    private DetailPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Array slots are cast to the view types the base class expects. A layout whose views
        // differ at these slots fails here with ClassCastException.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[4], (Group) bindings[2], (Group) bindings[1],
                (AppCompatImageView) bindings[9], (ContentLoadingProgressBar) bindings[3], (RecyclerView) bindings[16],
                (Toolbar) bindings[5], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[13], (TextView) bindings[14], (AppCompatTextView) bindings[15],
                (TextView) bindings[8], (View) bindings[6], (View) bindings[7]);
        // Overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate these views.
        this.groupContent.setTag((Object) null);
        this.groupEmpty.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        // Ties the root view to this binding so the binding can later be found from the view.
        setRootTag(view);
        invalidateAll();
    }
}
