/*
 * Binds a row layout holding a button, an icon and two text views, and keeps the button's click
 * listener in step with one variable. setClickListener, or setVariable with id 13, stores the
 * listener, sets a dirty bit and asks for a rebind. executeBindings later reads and clears the
 * bits under the object's lock and puts the listener on the button. The constructor maps the views
 * from the root, clears their tags and calls invalidateAll, so a first binding pass runs even if
 * the listener is never set.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

public class ButtonRowBinding extends ActionButtonBinding3  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots in the bindings array for the icon, title and subtitle; slots 0 and
     * 1 (root and button) are not listed here, and the constructor clears the tags on those two
     * views after mapping.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iconImage, 2);
        viewsWithIds.put(R.id.titleText, 3);
        viewsWithIds.put(R.id.subtitleText, 4);
    }

    /**
     * Bit 0x1 marks a changed listener and bit 0x2 a full rebind; the constructor's invalidateAll
     * replaces this initial value with 0x2.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public ButtonRowBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root, button, icon, title and subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit is inside the 0x3 mask tested in executeBindings, so this
                // alone gets the current listener, possibly null, applied.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 13 is left alone and reported as not set through the false return.
        if (13 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;


        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the listener is applied
        // even when setClickListener was never called.
        if ((dirtyFlags & 0x3L) != 0) {


            this.actionButton.setOnClickListener(clickListener);
        }
    }




    // flag mapping
    //   flag 0 (0x1L): clickListener
    //   flag 1 (0x2L): null
}
