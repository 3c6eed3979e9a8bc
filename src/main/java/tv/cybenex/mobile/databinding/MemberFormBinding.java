/*
 * Drives a form screen's view visibility from two nullable Boolean flags and shows a title string.
 * flagOne splits the views into two groups that always get opposite values: firstButton, labelFive
 * and labelSix on one side, and secondButton, labelOne to labelFour and dividerOne on the other.
 * flagTwo drives progressBar, and title fills labelFive. Setters mark bits in mDirtyFlags and
 * request a rebind. executeBindings consumes the mask under the lock, so each pass only updates
 * views tied to changed values.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class MemberFormBinding extends AccountFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view that has an id but no expression gets a fixed index in the bindings array. The
        // highest index is 20, which is why mapBindings is asked for 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_forget, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.search_view_one, 13);
        sViewsWithIds.put(R.id.search_button_one, 14);
        sViewsWithIds.put(R.id.linearlayout11, 15);
        sViewsWithIds.put(R.id.search_button_two, 16);
        sViewsWithIds.put(R.id.search_view_two, 17);
        sViewsWithIds.put(R.id.button_register, 18);
        sViewsWithIds.put(R.id.button_login, 19);
        sViewsWithIds.put(R.id.horizontalScrollView, 20);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public MemberFormBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MemberFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order the superclass constructor expects, not in slot order. The
        // null entry has no view in this layout, so the matching superclass field is null here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[10]
            , null
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[20]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.dividerOne.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // On its own, 0x8 matches the 0x9, 0xa and 0xc tests in executeBindings, so the
                // first pass sets every bound view.
                mDirtyFlags = 0x8L;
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
        // Ids 4, 41 and 21 select flagOne, flagTwo and title. An unknown id changes nothing and
        // returns false.
        if (4 == variableId) {
            setFlagOne((Boolean) variable);
        }
        else if (41 == variableId) {
            setFlagTwo((Boolean) variable);
        }
        else if (21 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlagOne(@Nullable Boolean FlagOne) {
        this.flagOne = FlagOne;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setFlagTwo(@Nullable Boolean FlagTwo) {
        this.flagTwo = FlagTwo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the three setters or invalidateAll mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean flagOne = this.flagOne;
        java.lang.Boolean flagTwo = this.flagTwo;
        String title = this.title;
        boolean invisibleFlagOne = false;
        boolean visibleFlagOne = false;
        boolean visibleFlagTwo = false;

        // safeUnbox maps a null flagOne to false, so a missing value gives the secondButton group
        // true. Example: setFlagOne(true) yields mask 0x1, invisibleFlagOne true and
        // visibleFlagOne false.
        if ((dirtyFlags & 0x9L) != 0) {

                // read flagOne
                invisibleFlagOne = ViewDataBinding.safeUnbox(flagOne);


                // read !flagOne
                visibleFlagOne = !invisibleFlagOne;
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read flagTwo
                visibleFlagTwo = ViewDataBinding.safeUnbox(flagTwo);
        }

        // Both groups are always written in the same pass, one from the flag and one from its
        // negation. The two groups therefore never receive the same value.
        if ((dirtyFlags & 0x9L) != 0) {

            ViewExtensionsKt.setVisibleOrGone(this.firstButton, invisibleFlagOne);
            ViewExtensionsKt.setVisibleOrGone(this.secondButton, visibleFlagOne);
            ViewExtensionsKt.setVisibleOrGone(this.labelOne, visibleFlagOne);
            ViewExtensionsKt.setVisibleOrGone(this.labelTwo, visibleFlagOne);
            ViewExtensionsKt.setVisibleOrGone(this.labelThree, visibleFlagOne);
            ViewExtensionsKt.setVisibleOrGone(this.labelFour, visibleFlagOne);
            ViewExtensionsKt.setVisibleOrGone(this.labelFive, invisibleFlagOne);
            ViewExtensionsKt.setVisibleOrGone(this.labelSix, invisibleFlagOne);
            ViewExtensionsKt.setVisibleOrGone(this.dividerOne, visibleFlagOne);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewExtensionsKt.setVisibleOrGone(this.progressBar, visibleFlagTwo);
        }
        // labelFive takes its text from title, but its visibility follows flagOne. A title is
        // therefore written even while labelFive is passed false.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFive, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): flagOne
        flag 1 (0x2L): flagTwo
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
