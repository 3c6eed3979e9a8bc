/*
 * Represents a single search-result row in an Epoxy list, pushing a SearchDetail, a vodStrType
 * string and a click listener into a data-binding layout. Callers chain the setters and then call
 * addTo on an EpoxyController; the setters call onMutation, and addTo stores state for later
 * checks. During binding, handlePreBind validates that state, the base class invokes one of the
 * setDataBindingVariables overloads, and handlePostBind notifies the bind listener and validates
 * again. equals and hashCode decide when two rows differ, and so which variables the diffing
 * overload rebinds.
 */
package tv.cybenex.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import tv.cybenex.mobile.data.model.SearchDetail;

public class ItemSearchDetailShowBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional lifecycle listeners. Only whether each one is null affects equals and hashCode.
   */
  private OnModelBoundListener<ItemSearchDetailShowBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemSearchDetailShowBindingModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemSearchDetailShowBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemSearchDetailShowBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bound as variable 17. Its own equals decides whether a new detail causes a rebind.
   */
  private SearchDetail detail;
  private String vodStrType;
  /**
   * Compared only by nullness, so replacing one non-null listener with another does not make the
   * model unequal.
   */
  private View.OnClickListener clickListener;

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof ItemSearchDetailShowBindingModel)) {
      return false;
    }
    // Base-class state is compared first, and any mismatch there ends the check.
    if (!super.equals(object)) {
      return false;
    }
    ItemSearchDetailShowBindingModel that = (ItemSearchDetailShowBindingModel) object;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityListener_epoxyGeneratedModel == null) != (that.onVisibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe equality: both null counts as equal, one null does not.
    if (detail != null ? !detail.equals(that.detail) : that.detail != null) {
      return false;
    }
    if (vodStrType != null ? !vodStrType.equals(that.vodStrType) : that.vodStrType != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  // Binds every variable, failing when the layout does not declare one.
  // Variable ids: 17 detail, 88 vodStrType, 13 clickListener.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Sequential checks: if detail fails, the method throws before vodStrType and clickListener
    // are set.
    if(!binding.setVariable(17, detail)) {
      throw new IllegalStateException("The attribute detail was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }if(!binding.setVariable(88, vodStrType)) {
      throw new IllegalStateException("The attribute vodStrType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }if(!binding.setVariable(13, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public int hashCode() {
    // Each field is folded into the base hash with multiplier 31, and listeners add 1 or 0 to
    // agree with equals. With every field null and base hash h, the result is h*31^7, wrapped to
    // int.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (detail != null ? detail.hashCode() : 0);
    result = 31 * result + (vodStrType != null ? vodStrType.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  // Rebinds only the variables that differ from the previous model.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With a previous model of another class there is nothing to diff, so the checked full bind
    // runs instead.
    if (!(previousModel instanceof ItemSearchDetailShowBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemSearchDetailShowBindingModel that = (ItemSearchDetailShowBindingModel) previousModel;
    // Mirrors the comparisons in equals, but the boolean from setVariable is discarded, so this
    // path never throws for a missing layout variable.
    if (detail != null ? !detail.equals(that.detail) : that.detail != null) {
      binding.setVariable(17, detail);
    }
    if (vodStrType != null ? !vodStrType.equals(that.vodStrType) : that.vodStrType != null) {
      binding.setVariable(88, vodStrType);
    }
    // Rebinds clickListener only when it moves between null and non-null. A different non-null
    // listener keeps the one already bound.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(13, clickListener);
    }
  }

  // Notifies the unbind listener after the base class has run.
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * onMutation precedes the assignment so the base class can check whether changes are still
   * allowed. The setter returns this for chaining.
   */
  public ItemSearchDetailShowBindingModel clickListener(View.OnClickListener clickListener_) {
    onMutation();
    clickListener = clickListener_;
    return this;
  }

  public ItemSearchDetailShowBindingModel detail(SearchDetail detail_) {
    onMutation();
    detail = detail_;
    return this;
  }

  // Notifies the bind listener, then checks that binding did not change the model.
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Fails when a setter ran between addTo and binding, because the state recorded at add time no
    // longer matches.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Narrows the return type so id calls can chain with the setters.
   */
  public ItemSearchDetailShowBindingModel id(long id) {
    super.id(id);
    return this;
  }

  public ItemSearchDetailShowBindingModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation runs after the base add and records the state that handlePreBind and
    // handlePostBind later check.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public ItemSearchDetailShowBindingModel vodStrType(String vodStrType) {
    onMutation();
    this.vodStrType = vodStrType;
    return this;
  }

  @Override
  public String toString() {
    // Shows the three bound values, then the base class's string. The lifecycle listeners are not
    // included.
    return "ItemSearchDetailShowBindingModel_{"
        + "detail=" + detail
        + ", vodStrType=" + vodStrType
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  // Layout resource id of this model.
  @Override
  protected int getDefaultLayout() {
    return 2131558608;
  }
}
