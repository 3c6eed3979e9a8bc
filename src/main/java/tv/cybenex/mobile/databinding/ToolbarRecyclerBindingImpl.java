/*
 * Binds a toolbar-and-list layout. setLoading and setEmpty store a Boolean, set a dirty bit under
 * the object's lock and schedule a rebind. executeBindings later takes and clears those bits and
 * sets each view's visibility from the stored values. Views are looked up once, in the
 * constructor, from the 17-slot array that mapBindings fills. The loading value drives what is
 * shown: true hides appBarGroup and shows emptyGroup and progressBar, while false or null does the
 * reverse.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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

/**
 * Binding for the VOD list screen. It toggles the visibility of two groups and the progress bar
 * from two nullable Boolean fields.
 */
public class ToolbarRecyclerBindingImpl extends ToolbarRecyclerBinding {

    /**
     * No layout is included into this one, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices 4 to 16 are looked up by id. Indices 1 to 3 and the root at 0 are found through
        // tags.
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. The private constructor
        // casts that slot to the view's type, so moving an entry means moving its cast too.
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.line_type, 6);
        sViewsWithIds.put(R.id.line_sort, 7);
        sViewsWithIds.put(R.id.group_title, 8);
        sViewsWithIds.put(R.id.clear_image, 9);
        sViewsWithIds.put(R.id.group_apply_exist, 10);
        sViewsWithIds.put(R.id.sort_text, 11);
        sViewsWithIds.put(R.id.apply_text, 12);
        sViewsWithIds.put(R.id.item_text1, 13);
        sViewsWithIds.put(R.id.item_text2, 14);
        sViewsWithIds.put(R.id.filter_text, 15);
        sViewsWithIds.put(R.id.item_text3, 16);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings walks root's view tree once and places each view it finds, by tag or through the
     * id table, into its slot.
     */
    public ToolbarRecyclerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 17 slots, indices 0 to 16. The cast order in the super call must match these
        // indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot that holds a view of another class makes its cast throw ClassCastException here,
        // while the binding is built. For example, slot 16 must hold a RecyclerView.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[4]
                , (Group) bindings[2]
                , (Group) bindings[1]
                , (AppCompatImageView) bindings[9]
                , (ContentLoadingProgressBar) bindings[3]
                , (RecyclerView) bindings[16]
                , (Toolbar) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (TextView) bindings[8]
                , (View) bindings[6]
                , (View) bindings[7]
        );
        // Only the views found through tags get their tag cleared. The id-mapped views keep
        // theirs.
        this.appBarGroup.setTag(null);
        this.emptyGroup.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        // Ties root to this binding, so a lookup that starts from the root view finds it.
        setRootTag(root);
        // Starts the first pass with the 0x4 bit. If neither setter runs first, both fields are
        // still null, so that pass shows appBarGroup and hides emptyGroup and progressBar.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so this returns true from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 41 and 18 are BR ids. Any other id returns false and sets nothing.
        if (41 == variableId) {
            // A variable that is not a Boolean throws ClassCastException in this cast; null is
            // accepted.
            setEmpty((Boolean) variable);
        } else if (18 == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        // Marks bit 0x2, so only the views under mask 0x6 are refreshed on the next pass.
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        // requestRebind schedules executeBindings instead of running it. Setter calls made before
        // that pass merge their bits and are bound together.
        super.requestRebind();
    }

    @Override
    public void setEmpty(@Nullable Boolean empty) {
        // Marks bit 0x1, which only affects the branch under mask 0x5.
        this.mEmpty = empty;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside one lock. A setter that runs during this pass
        // therefore sets its bit again and gets a later pass of its own.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field showSort
        Boolean showSort = this.mEmpty;
        // field showFilter
        Boolean showFilter = this.mLoading;
        // These start false, the same value a null field unboxes to.
        boolean appBarGroupGetterBooleanValueInvoke0Boolean = false;
        boolean appBarGroupGetterBooleanValueInvoke1Boolean = false;
        boolean emptyGroupGetterBooleanValueInvoke1Boolean = false;
        boolean emptyGroupGetterBooleanValueInvoke0Boolean = false;

        // 0x7 covers both fields plus invalidateAll (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

            // showSort.booleanValue()
            if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns null into false.
                emptyGroupGetterBooleanValueInvoke0Boolean = safeUnbox(showSort);
            }
            // showFilter.booleanValue()
            if ((dirtyFlags & 0x6L) != 0) {
                appBarGroupGetterBooleanValueInvoke1Boolean = safeUnbox(showFilter);
            }
            // Both groups take opposite states from one loading value. Loading true gives
            // appBarGroup false and emptyGroup true, so exactly one of the two is shown.
            if ((dirtyFlags & 0x6L) != 0) {
                // showFilter.booleanValue() ? false : true
                appBarGroupGetterBooleanValueInvoke0Boolean = !appBarGroupGetterBooleanValueInvoke1Boolean;
                // showFilter.booleanValue() ? true : false
                emptyGroupGetterBooleanValueInvoke1Boolean = appBarGroupGetterBooleanValueInvoke1Boolean;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewExtensionsKt.setVisibleOrGone(this.appBarGroup, appBarGroupGetterBooleanValueInvoke0Boolean);
            ViewExtensionsKt.setVisibleOrGone(this.emptyGroup, emptyGroupGetterBooleanValueInvoke1Boolean);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The progress bar follows the loading value directly, so it shows and hides together
            // with emptyGroup.
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, appBarGroupGetterBooleanValueInvoke1Boolean);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showSort
        flag 1 (0x2L): showFilter
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending 0x1 and 0x2 bits are dropped. Nothing is lost,
        // because the next pass rereads both fields anyway.
        synchronized (this) {
            // Sets only the 0x4 bit, which is included in both the 0x5 and 0x6 masks, so all three
            // views are refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no field change can arrive; returning false means no
        // rebind is needed.
        return false;
    }
}
