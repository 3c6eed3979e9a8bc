/*
 * Backs a promotional article item whose layout is bound through two variables: a PromoDetailData
 * and a click handler. Setters chain and call onMutation first. addTo records the model so
 * handlePreBind and handlePostBind can detect edits made after it joined an EpoxyController.
 * equals and hashCode give Epoxy's diff the model's identity: data compares by value, while
 * listeners compare only by whether they are set. The two-argument setDataBindingVariables reuses
 * that comparison to refresh only what changed.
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
public class ItemPromoBigArticleBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    /**
     * Lifecycle listener slots. Only whether each is set affects equals and hashCode, not which
     * instance it holds.
     */
    private OnModelBoundListener<ItemPromoBigArticleBindingModel, DataBindingHolder> boundListener;
    private OnModelUnboundListener<ItemPromoBigArticleBindingModel, DataBindingHolder> unboundListener;
    private OnModelVisibilityChangedListener<ItemPromoBigArticleBindingModel, DataBindingHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<ItemPromoBigArticleBindingModel, DataBindingHolder> visibilityStateChangedListener;
    /**
     * Compared through its own equals and hashCode, so those methods on PromoDetailData decide
     * when the item is rebound.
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
        return "ItemPromoBigArticleBindingModel_{" + "data=" + data + ", clickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // layout resource id
        return 2131558592;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof ItemPromoBigArticleBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemPromoBigArticleBindingModel that = (ItemPromoBigArticleBindingModel) o;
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
        if (!(o instanceof ItemPromoBigArticleBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ItemPromoBigArticleBindingModel that = (ItemPromoBigArticleBindingModel) o;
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

    public ItemPromoBigArticleBindingModel setData(PromoDetailData data) {
        // onMutation precedes the assignment, so a change to a model that is already added can be
        // caught.
        this.onMutation();
        this.data = data;
        return this;
    }

    public ItemPromoBigArticleBindingModel setClickListener(View.OnClickListener clickListener) {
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

    public ItemPromoBigArticleBindingModel setIdWithKeys(CharSequence key1, CharSequence... keys) {
        // Epoxy hashes one or more text keys into the model's long id, so callers can identify an
        // item by strings.
        super.id(key1, keys);
        return this;
    }

    public ItemPromoBigArticleBindingModel setId(long id) {
        super.id(id);
        return this;
    }
}
