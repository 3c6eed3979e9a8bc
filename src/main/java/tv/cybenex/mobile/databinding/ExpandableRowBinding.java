/*
 * Binds a row with a title text, a click listener and an expanded flag. Each setter stores its
 * value in an inherited field, sets its own dirty bit and requests a rebind. executeBindings then
 * reapplies only the parts whose bit, or the everything bit 0x8, is set. The expanded flag sets
 * the title's start and end margins, the text goes into the title, and the listener is attached to
 * the inner clickable layout.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ExpandableRowBinding extends LabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout containerLayout;
    @NonNull
    private final ConstraintLayout clickableLayout;
    private long mDirtyFlags;

    public ExpandableRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has three slots: 0 is the root container, 1 the clickable layout and 2 the
        // title. With no id map, slots 1 and 2 come from binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ExpandableRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[2]
        );
        // invalidateAll replaces this at once with 0x8.
        this.mDirtyFlags = -1L;
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.clickableLayout = (ConstraintLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. Each recognised id casts the value, so a value of the wrong
        // type throws ClassCastException.
        if (13 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (31 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else if (38 == variableId) {
            setText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.listener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setExpanded(@Nullable Boolean expanded) {
        // Kept in the inherited visible field, which executeBindings reads back as the expanded
        // flag.
        this.visible = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setText(@Nullable String text) {
        // Kept in label, which executeBindings reads only when bit 0x2 or 0x8 is set.
        this.label = text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass marks
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String labelText = null;
        android.view.View.OnClickListener clickListener = this.listener;
        java.lang.Boolean expanded = this.visible;
        float labelMargin = 0;
        boolean expandedFlag = false;

        // dirty bits: 0x1 listener, 0x2 text, 0x4 expanded flag, 0x8 everything
        if ((dirtyFlags & 0xaL) != 0) {
            // Each mask pairs one property bit with 0x8: 0xa for text, 0xc for expanded and 0x9
            // for listener. A full invalidate therefore refreshes all three.
            labelText = label;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            expandedFlag = ViewDataBinding.safeUnbox(expanded);
            if((dirtyFlags & 0xcL) != 0) {
                if(expandedFlag) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Example: setExpanded(true) sets 0x4, the 0xc mask matches, and 72 goes to both
            // margins. false or null gives 90.
            labelMargin = expandedFlag ? 72f : 90f;
        }

        if ((0x9L & dirtyFlags) != 0) {
            // Set on the inner clickable layout, so the root container itself gets no listener.
            this.clickableLayout.setOnClickListener(clickListener);
        }
        if ((0xcL & dirtyFlags) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setMarginStartDp(this.titleView, labelMargin);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setMarginEndDp(this.titleView, labelMargin);
        }
        if ((0xaL & dirtyFlags) != 0) {
            // A null text is passed to the adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, labelText);
        }
    }

    // true while any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }
}
