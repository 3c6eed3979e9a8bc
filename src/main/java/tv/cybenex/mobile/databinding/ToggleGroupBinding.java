/*
 * Drives the visibility of a header group, a list group and a progress bar on a detail screen from
 * two Boolean flags. setHeaderVisible and setListVisible store into inherited fields, set dirty
 * bits 0x2 and 0x1 and request a rebind; 0x4 means a full rebind. executeBindings converts each
 * flag to a primitive, with null becoming false, and passes the results to setVisibleOrGone.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class ToggleGroupBinding extends DetailScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine views are mapped by id to slots 4 to 12; slots 1 to 3 and the root come from binding
     * tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.top_bar, 6);
        sViewsWithIds.put(R.id.top_divider, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.title_view, 9);
        sViewsWithIds.put(R.id.subtitle_view, 10);
        sViewsWithIds.put(R.id.info_view, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public ToggleGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ToggleGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the DetailScreenBinding constructor order: the collapsing view in slot
        // 4 is passed as the AppBarLayout, the groups come from slots 2 and 1, and the progress
        // bar from slot 3.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[4], (Group) bindings[2], (Group) bindings[1], (AppCompatImageView) bindings[9], (ContentLoadingProgressBar) bindings[3]
            , (RecyclerView) bindings[12], (Toolbar) bindings[5], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[8], (View) bindings[6], (View) bindings[7]);
        this.headerGroup.setTag(null);
        this.listGroup.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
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
            // 4 is the full-rebind bit, inside both the 0x5 and 0x6 masks.
            mDirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the default branch clears this, so ids other than 41 and 18 return false.
        boolean variableSet = true;
            // variable ids as generated in BR
            switch(variableId) {
                case 41 :
                    setListVisible(((Boolean) variable));
                    break;
                case 18 :
                    setHeaderVisible(((Boolean) variable));
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    @Override
    public void setHeaderVisible(Boolean headerVisible) {

        this.headerVisible = headerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setListVisible(Boolean listVisible) {

        this.listVisible = listVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so flags set during the pass are not lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean listVisible = this.listVisible;
        java.lang.Boolean headerVisible = this.headerVisible;
        boolean listVisibleBoolean = false;
        boolean headerVisibleBoolean = false;
        boolean headerVisibleBooleanBoolean_false = false;

        // 0x5 means the list flag changed or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {



                if (listVisible != null) {
                    // read listVisible.booleanValue()
                    listVisibleBoolean = listVisible.booleanValue();
                }
        }
        // 0x6 means the header flag changed or a full rebind; null reads as false, so its negation
        // is true.
        if ((dirtyFlags & 0x6L) != 0) {



                if (headerVisible != null) {
                    // read headerVisible.booleanValue()
                    headerVisibleBoolean = headerVisible.booleanValue();
                }
            // read !headerVisible.booleanValue()
            headerVisibleBooleanBoolean_false = !headerVisibleBoolean;
        }
        // The header group gets the negated header flag and the list group the flag itself, so the
        // two always receive opposite values. Example: setHeaderVisible(true) passes false for
        // headerGroup and true for listGroup.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewExtensionsKt.setVisibleOrGone(this.headerGroup, headerVisibleBooleanBoolean_false);
            ViewExtensionsKt.setVisibleOrGone(this.listGroup, headerVisibleBoolean);
        }
        // The progress bar follows listVisible, not headerVisible; setListVisible(null) passes
        // false.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewExtensionsKt.setVisibleOrGone(this.progressBar, listVisibleBoolean);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
