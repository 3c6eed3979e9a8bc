/*
 * Binds a clickable row from three variables: a click listener, a title and a highlighted flag.
 * Each arrives through its setter or setVariable, which records a dirty bit and requests a rebind.
 * executeBindings later applies only the changed values, putting the listener on the image view,
 * the title on the title view and highlight-dependent paddings on both. The dirty field is only
 * touched while synchronized on the binding, and executeBindings takes and clears it in one step,
 * so a setter called during a bind schedules another pass.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickableTextBinding extends ActionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
     * full-rebind bit. Bits: 0x1 click listener, 0x2 title, 0x4 highlighted, 0x8 everything.
     */
    private long dirtyFlags = -1L;
    public ClickableTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: 0 is the root layout, 1 the title view and 2 the image view,
        // matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]);
        // Clears the tags mapBindings used to find each view; the closing invalidateAll makes the
        // first pass bind every value.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 13, 79 and 31 are the ids the setters below pass to notifyPropertyChanged; returning
        // false tells the caller this layout has no such variable.
        if (13 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else if (79 == variableId) {
            this.setTitle((String) variable);
        } else if (31 == variableId) {
            this.setHighlighted((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setHighlighted(@Nullable Boolean Highlighted) {
        this.mSelected = Highlighted;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setTitle(@Nullable String Title) {
        this.mLabel = Title;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock, so a setter running meanwhile adds
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        View.OnClickListener clickListener = this.mClickListener;
        String label = this.mLabel;
        int androidxDatabindingViewDataBindingSafeUnboxPaddingRightSelectedInt55Int8 = 0;
        Boolean selected = this.mSelected;
        int androidxDatabindingViewDataBindingSafeUnboxPaddingLeftSelectedInt60Int13 = 0;

        // 0xd joins the listener, highlighted and full-rebind bits, but only 0xc (highlighted or
        // full rebind) leads to unboxing the flag and picking paddings.
        if ((dirtyFlags & 0xdL) != 0) {


            // safeUnbox turns a null Boolean into false, so an unset highlight gives right padding
            // 8 on the image and left padding 13 on the title; true gives 55 and 60.
            if ((dirtyFlags & 0xcL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                androidxDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
                if ((dirtyFlags & 0xcL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }


                // read selected ? 55 : 8
                androidxDatabindingViewDataBindingSafeUnboxPaddingRightSelectedInt55Int8 = androidxDatabindingViewDataBindingSafeUnboxSelected ? 55 : 8;
                // read selected ? 60 : 13
                androidxDatabindingViewDataBindingSafeUnboxPaddingLeftSelectedInt60Int13 = androidxDatabindingViewDataBindingSafeUnboxSelected ? 60 : 13;
            }
        }
        // Mask 0x9: the listener is attached to the image view when it changed or on a full
        // rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setPaddingRightDp(this.imageView
                    , androidxDatabindingViewDataBindingSafeUnboxPaddingRightSelectedInt55Int8);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setPaddingLeftDp(this.titleView
                    , androidxDatabindingViewDataBindingSafeUnboxPaddingLeftSelectedInt60Int13);
        }
        // Mask 0xa: the title text is refreshed on a title change or full rebind; a null title is
        // handed to setText as is.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView
                    , label);
        }
    }
}
