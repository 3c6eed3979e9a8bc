/*
 * Models a promotional article row whose layout takes a PromoDetailData and a click handler as
 * data binding variables. Chainable setters call onMutation before writing. Once addTo has
 * registered the model with an EpoxyController, handlePreBind and handlePostBind confirm that its
 * state is unchanged. equals and hashCode let Epoxy tell when the row must be rebound, comparing
 * data by value and listeners only by presence. The two-argument setDataBindingVariables follows
 * the same rules to update only the variables that differ.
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

import tv.cybenex.mobile.data.model.PromoDetailData;

/**
 * A Epoxy model for setting up the data binding variables.
 */
public class ItemPromoListArticleBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    /**
     * Listener slots. Swapping one non-null listener for another changes neither equals nor
     * hashCode.
     */
    private OnModelBoundListener<ItemPromoListArticleBindingModel, DataBindingHolder> boundListener;
    private OnModelUnboundListener<ItemPromoListArticleBindingModel, DataBindingHolder> unboundListener;
    private OnModelVisibilityChangedListener<ItemPromoListArticleBindingModel, DataBindingHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<ItemPromoListArticleBindingModel, DataBindingHolder> visibilityStateChangedListener;
    /**
     * Its equals and hashCode decide whether two rows match and whether data is pushed again on
     * rebind.
     */
    private PromoDetailData data;
    private View.OnClickListener clickListener;

    @Override
    public EpoxyModel<DataBindingHolder> id(long id) {
        setId(id);
        return this;
    }

    @Override
    public String toString() {
        return "ItemPromoListArticleBindingModel_{" + "data=" + data + ", clickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // layout resource id
        return 2131558593;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof ItemPromoListArticleBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemPromoListArticleBindingModel that = (ItemPromoListArticleBindingModel) o;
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
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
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
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(BR.data, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.clickListener, clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> o) {
        if (!(o instanceof ItemPromoListArticleBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ItemPromoListArticleBindingModel that = (ItemPromoListArticleBindingModel) o;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            binding.setVariable(BR.data, data);
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            binding.setVariable(BR.clickListener, clickListener);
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

    public ItemPromoListArticleBindingModel setData(PromoDetailData data) {
        // onMutation must run before the field changes, so Epoxy can flag edits to an already
        // added model.
        this.onMutation();
        this.data = data;
        return this;
    }

    public ItemPromoListArticleBindingModel setClickListener(View.OnClickListener clickListener) {
        this.onMutation();
        this.clickListener = clickListener;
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

    public ItemPromoListArticleBindingModel setIdWithKeys(CharSequence key1, CharSequence... keys) {
        // Epoxy derives the long id from the given text keys.
        super.id(key1, keys);
        return this;
    }

    public ItemPromoListArticleBindingModel setId(long id) {
        super.id(id);
        return this;
    }
}
