/*
 * Represents a promotional article item whose layout receives three data binding variables: a
 * PromoDetailData, a click handler and a nullable landscape flag. Chainable setters call
 * onMutation first. After addTo places the model in an EpoxyController, handlePreBind and
 * handlePostBind confirm that nothing has changed. equals and hashCode define the model's identity
 * for Epoxy's diff: data and isLandscape compare by value, while listeners compare only by whether
 * they are set. The two-argument setDataBindingVariables applies the same tests so a rebind pushes
 * only changed variables.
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
public class ItemPromoMediumArticleBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    /**
     * Listener slots. equals and hashCode use only whether each is null, never which instance it
     * holds.
     */
    private OnModelBoundListener<ItemPromoMediumArticleBindingModel, DataBindingHolder> boundListener;
    private OnModelUnboundListener<ItemPromoMediumArticleBindingModel, DataBindingHolder> unboundListener;
    private OnModelVisibilityChangedListener<ItemPromoMediumArticleBindingModel, DataBindingHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<ItemPromoMediumArticleBindingModel, DataBindingHolder> visibilityStateChangedListener;
    /**
     * PromoDetailData equality decides both model equality and whether data is re-set on rebind.
     */
    private PromoDetailData data;
    private View.OnClickListener clickListener;
    /**
     * Nullable Boolean. null, true and false are three distinct values for equals and for the
     * layout.
     */
    private Boolean isLandscape;

    @Override
    public EpoxyModel<DataBindingHolder> id(long id) {
        setId(id);
        return this;
    }

    @Override
    public String toString() {
        return "ItemPromoMediumArticleBindingModel_{" + "data=" + data + ", clickListener=" + clickListener + ", isLandscape=" + isLandscape + "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // layout resource id
        return 2131558595;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof ItemPromoMediumArticleBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemPromoMediumArticleBindingModel that = (ItemPromoMediumArticleBindingModel) o;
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
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (isLandscape != null ? isLandscape.hashCode() : 0);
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
        if (!binding.setVariable(BR.isLandscape, isLandscape)) {
            throw new IllegalStateException("The attribute isLandscape was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> o) {
        if (!(o instanceof ItemPromoMediumArticleBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ItemPromoMediumArticleBindingModel that = (ItemPromoMediumArticleBindingModel) o;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            binding.setVariable(BR.data, data);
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

    public ItemPromoMediumArticleBindingModel setData(PromoDetailData data) {
        // onMutation runs ahead of the write so a change to an added model can be caught.
        this.onMutation();
        this.data = data;
        return this;
    }

    public ItemPromoMediumArticleBindingModel setClickListener(View.OnClickListener clickListener) {
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public ItemPromoMediumArticleBindingModel setIsLandscape(Boolean isLandscape) {
        // Same mutation rule as the other setters. null is accepted and is bound to the layout as
        // is.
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

    public ItemPromoMediumArticleBindingModel setIdWithKeys(CharSequence key1, CharSequence... keys) {
        // Epoxy builds the long id from the supplied text keys.
        super.id(key1, keys);
        return this;
    }

    public ItemPromoMediumArticleBindingModel setId(long id) {
        super.id(id);
        return this;
    }
}
