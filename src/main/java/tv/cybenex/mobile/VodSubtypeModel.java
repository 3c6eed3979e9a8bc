/*
 * Row model for the item_vod_subtype layout that binds a VodSubType value, a Boolean selection
 * flag and a click listener. The subtype and flag are compared, hashed and rebound with their own
 * equals, so a selection change produces a difference, while the listener counts only by presence.
 * Setters call onMutation before writing, and addTo records the hash that the pre- and post-bind
 * hooks check. A bind against an earlier model of this class sets only the variables that differ.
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
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import tv.cybenex.mobile.data.model.VodSubType;

public class VodSubtypeModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder> {
  /**
   * Lifecycle callbacks weighed by presence in equality; only the bound and unbound ones are
   * invoked within this class.
   */
  private OnModelBoundListener<VodSubtypeModel, DataBindingHolder> boundListener_Epoxy_GeneratedModel;
  private OnModelUnboundListener<VodSubtypeModel, DataBindingHolder> unboundListener_Epoxy_GeneratedModel;
  private OnModelVisibilityStateChangedListener<VodSubtypeModel, DataBindingHolder> visibilityStateChangedListener_Epoxy_GeneratedModel;
  private OnModelVisibilityChangedListener<VodSubtypeModel, DataBindingHolder> visibilityChangedListener_Epoxy_GeneratedModel;
  /**
   * Equality, hashing and rebinding rely on VodSubType's own equals and hashCode.
   */
  private VodSubType subType;

  /**
   * Nullable, so TRUE, FALSE and null are three distinct states for equality.
   */
  private Boolean isSelect;

  private View.OnClickListener clickListener;

  @Override
  public EpoxyModel<DataBindingHolder> id(long id) {
    setId(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof VodSubtypeModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VodSubtypeModel that = (VodSubtypeModel) o;
    if ((boundListener_Epoxy_GeneratedModel == null) != (that.boundListener_Epoxy_GeneratedModel
        == null)) {
      return false;
    }
    if ((unboundListener_Epoxy_GeneratedModel == null) != (that.unboundListener_Epoxy_GeneratedModel
        == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.visibilityStateChangedListener_Epoxy_GeneratedModel
        == null)) {
      return false;
    }
    if ((visibilityChangedListener_Epoxy_GeneratedModel == null) != (that.visibilityChangedListener_Epoxy_GeneratedModel
        == null)) {
      return false;
    }
    // Null-safe: null matches only null, and otherwise VodSubType.equals decides.
    if (subType != null ? !subType.equals(that.subType) : that.subType != null) {
      return false;
    }
    if (isSelect != null ? !isSelect.equals(that.isSelect) : that.isSelect != null) {
      return false;
    }
    // Presence only, so swapping one non-null listener for another keeps the models equal.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // The layout must declare subType, isSelect and clickListener; the first one missing ends the
    // bind with IllegalStateException.
    if (!dataBinding.setVariable(BR.subType, subType)) {
      throw new IllegalStateException("The attribute subType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.isSelect, isSelect)) {
      throw new IllegalStateException("The attribute isSelect was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.clickListener, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public int hashCode() {
    // With super hash S, no lifecycle listeners, subType null, isSelect FALSE (hash 1237) and a
    // listener set, the result is S*31^7 + 1237*31 + 1 = S*31^7 + 38348, wrapping on overflow.
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (subType != null ? subType.hashCode() : 0);
    result = 31 * result + (isSelect != null ? isSelect.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    // Another model class gives no baseline, so everything is set.
    if (!(previousModel instanceof VodSubtypeModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    VodSubtypeModel that = (VodSubtypeModel) previousModel;
    if (subType != null ? !subType.equals(that.subType) : that.subType != null) {
      dataBinding.setVariable(BR.subType, subType);
    }
    // The flag rebinds when its value changes, for example from FALSE to TRUE or from null to
    // FALSE.
    if (isSelect != null ? !isSelect.equals(that.isSelect) : that.isSelect != null) {
      dataBinding.setVariable(BR.isSelect, isSelect);
    }
    // The listener rebinds only on a change between null and non-null.
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(BR.clickListener, clickListener);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    // The optional callback runs after the base unbind.
    if (unboundListener_Epoxy_GeneratedModel != null) {
      unboundListener_Epoxy_GeneratedModel.onModelUnbound(this, holder);
    }
  }

  public VodSubtypeModel setClickListener(View.OnClickListener clickListener) {
    // Must come before the write so that late edits are rejected.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, final int position) {
    if (boundListener_Epoxy_GeneratedModel != null) {
      boundListener_Epoxy_GeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the bound callback so that its edits are detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, DataBindingHolder holder, int position) {
    // Compares the current hash with the hash stored by addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public VodSubtypeModel setId(long id) {
    super.id(id);
    return this;
  }

  public VodSubtypeModel setIdText(CharSequence idLabel) {
    // The base model derives a numeric id from the label.
    super.id(idLabel);
    return this;
  }

  public VodSubtypeModel setIsSelect(Boolean isSelect) {
    // Null is permitted; the flag affects equality and is rebound when it changes.
    onMutation();
    this.isSelect = isSelect;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the post-add hash that the bind hooks compare against.
    addWithDebugValidation(controller);
  }

  public VodSubtypeModel setSubType(VodSubType subType) {
    // The mutation check runs first, and then the value replaces the previous one.
    onMutation();
    this.subType = subType;
    return this;
  }

  @Override
  public String toString() {
    return "ItemVodSubtypeBindingModel_{"
        + "subType=" + subType
        + ", isSelect=" + isSelect
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout this row inflates by default.
    return R.layout.item_vod_subtype;
  }
}
