/*
 * Binds a title and a selected flag to a single status TextView inside a ConstraintLayout.
 * setTitle and setSelected store into inherited fields, set dirty bit 0x1 or 0x2 and request a
 * rebind, with 0x4 meaning a full rebind. executeBindings sets the text when the title changed,
 * and picks one of two color resources from the flag when the flag changed.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleTextBinding extends StatusTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, because the status text in slot 1 is found by its binding tag, so mapBindings gets two
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        mboundView0.setTag(null);
        this.statusText.setTag(null);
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
            // 4 is the full-rebind bit, covered by both the 0x5 text mask and the 0x6 color mask.
            mDirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable ids as generated in BR
        switch(variableId) {
            case 47 :
                setTitle(((String) variable));
                return true;
            case 56 :
                setSelected(((Boolean) variable));
                return true;
        }
        return false;
    }

    @Override
    public void setTitle(String title) {

        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {

        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear the mask under the lock so setter calls during this pass survive to
            // the next one.
            mDirtyFlags = 0;
        }
        int colorStatus = 0;
        java.lang.String title = this.title;
        java.lang.Boolean selected = this.selected;
        boolean selectedBoolean = false;

        if ((dirtyFlags & 0x6L) != 0) {


            // A null selected stays false and gets the second color.
            if (selected != null) {
                // read selected.booleanValue()
                selectedBoolean = selected.booleanValue();
            }
            // 0x10 marks the true branch and 0x8 the false branch.
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // getColorFromResource resolves the id through the status text's context. For example,
            // setSelected(true) alone gives mask 0x2, so only the color is reapplied and the text
            // is left untouched.
            if (selectedBoolean) {
                    colorStatus = getColorFromResource(statusText, 2131099728);
            } else {
                    colorStatus = getColorFromResource(statusText, 2131099737);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.statusText.setTextColor(colorStatus);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
