/*
 * Describes one Epoxy list item whose layout receives three data binding variables: a list name, a
 * click handler and a landscape flag. Callers configure it through chainable setters, or through
 * the VodPromoTitleModelBuilder methods that forward to them. Each setter calls onMutation first,
 * so Epoxy can notice edits made after the model was added. addTo records the model's state once
 * it joins an EpoxyController, and handlePreBind and handlePostBind check that the state still
 * matches. equals and hashCode drive Epoxy's diffing, and the two-argument setDataBindingVariables
 * reuses the same comparisons to push only changed variables into a layout that is already bound.
 */
package tv.cybenex.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

/**
 * A Epoxy model for setting up the data binding variables.
 */
public class ItemMemberListBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, VodPromoTitleModelBuilder {
    /**
     * Listener slots. equals and hashCode look only at whether each one is set, so two models
     * holding different non-null listeners count as equal.
     */
    private OnModelBoundListener<ItemMemberListBindingModel, DataBindingHolder> boundListener;
    private OnModelUnboundListener<ItemMemberListBindingModel, DataBindingHolder> unboundListener;
    private OnModelVisibilityChangedListener<ItemMemberListBindingModel, DataBindingHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<ItemMemberListBindingModel, DataBindingHolder> visibilityStateChangedListener;
    private String listName;
    private View.OnClickListener clickListener;
    /**
     * Nullable Boolean. In equals, null is a value of its own, and it is handed to the layout as
     * is.
     */
    private Boolean isLandscape;

    @Override
    public EpoxyModel<DataBindingHolder> id(long id) {
        setId(id);
        return this;
    }

    @Override
    public String toString() {
        // Leaves out every listener except clickListener. The base model's own text follows the
        // closing brace.
        return "ItemMemberListBindingModel_{" + "listName=" + listName + ", clickListener=" + clickListener + ", isLandscape=" + isLandscape + "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // layout resource id
        return 2131558585;
    }

    @Override
    public VodPromoTitleModelBuilder setClickListener(View.OnClickListener value) {
        return withClickListener(value);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof ItemMemberListBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemMemberListBindingModel that = (ItemMemberListBindingModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if (listName != null ? !listName.equals(that.listName) : that.listName != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if (isLandscape != null ? !isLandscape.equals(that.isLandscape) : that.isLandscape != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (listName != null ? listName.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (isLandscape != null ? isLandscape.hashCode() : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(BR.listName, listName)) {
            throw new IllegalStateException("The attribute listName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.clickListener, clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.isLandscape, isLandscape)) {
            throw new IllegalStateException("The attribute isLandscape was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> o) {
        if (!(o instanceof ItemMemberListBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ItemMemberListBindingModel that = (ItemMemberListBindingModel) o;
        if (listName != null ? !listName.equals(that.listName) : that.listName != null) {
            binding.setVariable(BR.listName, listName);
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            binding.setVariable(BR.clickListener, clickListener);
        }
        if (isLandscape != null ? !isLandscape.equals(that.isLandscape) : that.isLandscape != null) {
            binding.setVariable(BR.isLandscape, isLandscape);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public VodPromoTitleModelBuilder setTitle(String value) {
        return setListName(value);
    }

    @Override
    public VodPromoTitleModelBuilder setIdWithTitle(CharSequence id, long idNumber) {
        return setIdWithSequence(id, idNumber);
    }

    @Override
    public VodPromoTitleModelBuilder setIsLandscape(Boolean value) {
        return withIsLandscape(value);
    }

    public ItemMemberListBindingModel setListName(String listName) {
        // onMutation runs before the write so Epoxy can catch a change to a model that has already
        // been added to a controller.
        this.onMutation();
        this.listName = listName;
        return this;
    }

    public ItemMemberListBindingModel withClickListener(View.OnClickListener clickListener) {
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public ItemMemberListBindingModel withIsLandscape(Boolean isLandscape) {
        this.onMutation();
        this.isLandscape = isLandscape;
        return this;
    }

    @Override
    public void handlePostBind(DataBindingHolder view, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public ItemMemberListBindingModel setId(long id) {
        // Calls super.id, not the overridden id(long), which itself calls setId, so the two never
        // recurse.
        super.id(id);
        return this;
    }

    public ItemMemberListBindingModel setIdWithSequence(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
