/*
 * Describes an Epoxy list row whose layout takes no data-binding variables, so the row's identity
 * rests only on its id and base-model state. equals and hashCode add just the presence of four
 * listener slots on top of the base class. The bind hooks only run the optional bound and unbound
 * listeners and the state checks tied to what addTo recorded.
 */
package tv.cybenex.mobile;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

/**
 * Data binding Epoxy model for the empty view item layout; it binds no variables.
 */
public class  EmptyViewModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Listener slots used only by presence in equals and hashCode. boundListener runs after bind and
   * unboundListener after unbind.
   */
  private OnModelBoundListener<EmptyViewModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<EmptyViewModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityChangedListener<EmptyViewModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
  private OnModelVisibilityStateChangedListener<EmptyViewModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  /**
   * Routes the override through setId so chaining returns this model.
   */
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
    if (!(o instanceof EmptyViewModel)) {
      return false;
    }
    // Base-model state, including the id, decides first; the listener checks below only compare
    // null-ness.
    if (!super.equals(o)) {
      return false;
    }
    EmptyViewModel that = (EmptyViewModel) o;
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
    return true;
  }

  /**
   * With base hash h and no listeners, the result is 31^4·h = 923521·h, wrapping on overflow. Each
   * present listener adds its 1 before the remaining multiplications.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  /**
   * A previous model of another type leads to the full bind, which does nothing here. A previous
   * EmptyViewModel needs no variable updates, so the method ends after the type test.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof EmptyViewModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }

    EmptyViewModel that = (EmptyViewModel) previousModel;
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind completes before the listener is notified.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The listener runs before validation, so any change it makes to the model fails the check.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Fails when the model changed after addTo recorded its state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position); }

  public EmptyViewModel setId(long id) {
    super.id(id);
    return this;
  }

  public EmptyViewModel setId(CharSequence text) {
    super.id(text); return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    // addWithDebugValidation follows super.addTo and records the state the bind-time checks use.
    super.addTo(holder);
    addWithDebugValidation(holder); }

  @Override
  public String toString() {
    return "ItemEmptyViewBindingModel_{"
         + "}" + super.toString();
  }

  /**
   * Empty because the layout declares no variables; with no setVariable call, the missing-variable
   * exception cannot arise.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {}

  /**
   * Layout resource to use for the ViewHolder when this model is bound.
   */
  @Override
  protected int getDefaultLayout() {
    return 2131558576;
  }
}
