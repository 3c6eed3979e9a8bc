/*
 * Describes one VOD master row for an Epoxy list, carrying VOD data, a click listener and a
 * landscape flag into three layout data-binding variables. Setters run onMutation before
 * assigning, addTo records the model's state, and the pre-bind and post-bind hooks fail if it
 * changed. equals and hashCode compare data and the flag by value but listeners only by presence.
 * Epoxy's diff uses them to decide rebinding, and the partial bind applies the same per-field
 * tests to push only changed variables.
 */
package tv.cybenex.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import tv.cybenex.mobile.data.model.VodData;

/**
 * Data binding Epoxy model for the VOD master item layout.
 */
public class  VodMasterModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Optional lifecycle listeners, counted only by presence in equals and hashCode; only the bound
   * and unbound listeners are invoked here.
   */
  private OnModelBoundListener<VodMasterModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<VodMasterModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityChangedListener<VodMasterModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
  private OnModelVisibilityStateChangedListener<VodMasterModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityListener;
  /**
   * Bound to variable id 16 and compared through its own equals, which therefore controls whether
   * the row rebinds.
   */
  private VodData data;
  private View.OnClickListener clickListener;
  /**
   * Boxed, so null is distinct from false; every comparison and the hash handle null explicitly.
   */
  private Boolean isLandscape;

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VodMasterModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VodMasterModel that = (VodMasterModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Null-safe value comparison: both null counts as equal, and exactly one null counts as
    // different.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    // Presence only: a different non-null listener does not make the models unequal.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return (isLandscape == null) ? that.isLandscape == null : isLandscape.equals(that.isLandscape);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Sets data, then the listener, then the flag; the first variable missing from the layout
    // throws, and those after it stay unset.
    if (!dataBinding.setVariable(16, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(13, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(31, isLandscape)) {
      throw new IllegalStateException("The attribute isLandscape was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Value fields add their own hash and listeners add 1 or 0. With base hash h, no listeners, data
   * hash d and isLandscape FALSE (hash 1237), the result is 31^7·h + 961·d + 1237, wrapping on
   * overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (isLandscape != null ? isLandscape.hashCode() : 0);
    return result;
  }

  /**
   * A previous model of another type gets a full bind. Otherwise data and isLandscape are reset
   * only when their values differ, and clickListener only when its null-ness flips. setVariable's
   * return value is not checked on this path.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof VodMasterModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }

    VodMasterModel that = (VodMasterModel) previousModel;
    if (data != null ? !data.equals(that.data) : that.data != null) {
      dataBinding.setVariable(16, data);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(13, clickListener);
    }
    // Null-safe inequality: null to FALSE rebinds, while FALSE to FALSE does not.
    if ((isLandscape == null) ? that.isLandscape != null : !isLandscape.equals(that.isLandscape)) {
      dataBinding.setVariable(31, isLandscape);
    }
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind finishes before the listener is notified.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Layout resource to use for the ViewHolder when this model is bound.
   */
  @Override
  protected int getDefaultLayout() {
    return 2131558626;
  }

  public VodMasterModel setClickListener(View.OnClickListener clickListener) {
    // Calls onMutation before the field changes, so edits after the model was added to a
    // controller are rejected.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }
  public VodMasterModel setData(VodData data) {
    // Same guard as the other setters; the new data also changes hashCode, which the bind-time
    // checks compare.
    onMutation();
    this.data = data;
    return this;
  }
  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The listener runs before validation, so a listener that changes the model triggers the
    // 'during the bind call' failure.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Fails when the current state differs from what addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position); }

  public VodMasterModel setId(long id) {
    super.id(id);
    return this;
  }

  public VodMasterModel setId(CharSequence text) {
    super.id(text); return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    // Records the state the bind-time checks compare against; it has to run after super.addTo.
    super.addTo(holder);
    addWithDebugValidation(holder); }

  public VodMasterModel setIsLandscape(Boolean isLandscape) {
    // onMutation first; the flag feeds equals, hashCode and variable 31.
    onMutation();
    this.isLandscape = isLandscape;
    return this;
  }

  @Override
  public String toString() {
    return "ItemVodMasterBindingModel_{"
        + "data=" + data
        + ", clickListener=" + clickListener
        + ", isLandscape=" + isLandscape
         + "}" + super.toString();
  }
}
