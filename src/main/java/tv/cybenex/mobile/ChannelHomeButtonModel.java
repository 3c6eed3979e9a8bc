/*
 * Describes one clickable button row for an Epoxy list. Callers set an id and an optional click
 * listener, the controller adds the model, and Epoxy later pushes the listener into the layout's
 * data binding. equals and hashCode feed Epoxy's diffing, so they decide when a bound view is
 * updated, and the click listener counts in them only by whether it is null. Each mutator calls
 * onMutation first, and handlePreBind and handlePostBind compare against the state recorded at
 * addTo time, so the model must not change between being added and being bound.
 */
package tv.cybenex.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

/**
 * Data binding Epoxy model for the channel home button item layout.
 */
public class  ChannelHomeButtonModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>, ChannelHomeButtonModelBuilder {

  /**
   * Lifecycle listener slots. In equals and hashCode only their presence counts; of them, the
   * shown code calls only boundListener (after bind) and unboundListener (after unbind).
   */
  private OnModelBoundListener<ChannelHomeButtonModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<ChannelHomeButtonModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityChangedListener<ChannelHomeButtonModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
  private OnModelVisibilityStateChangedListener<ChannelHomeButtonModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityListener;
  private View.OnClickListener clickListener;

  /**
   * Routes the Epoxy id override through setId, so the chained result is still this model.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  /**
   * Uses the text only as the model's id via setId(CharSequence); nothing here stores it for the
   * layout.
   */
  @Override
  public ChannelHomeButtonModelBuilder setText(CharSequence text) {
    setId(text);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChannelHomeButtonModel)) {
      return false;
    }
    // Base-model state is compared first. After that, listeners match only on null versus
    // non-null, so two models with different non-null click listeners are equal and diffing sees
    // no change.
    if (!super.equals(o)) {
      return false;
    }
    ChannelHomeButtonModel that = (ChannelHomeButtonModel) o;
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
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public ChannelHomeButtonModelBuilder setClickListener(View.OnClickListener clickListener) {
    withClickListener(clickListener);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout declares no variable with this id; that is turned
    // into an IllegalStateException rather than leaving the view silently unbound.
    if (!dataBinding.setVariable(13, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Mirrors equals: each listener adds 1 when present and 0 when absent. With base hash h and only
   * clickListener set, the result is 31^5·h + 1 = 28629151·h + 1, wrapping on int overflow; with
   * no listeners it is 28629151·h.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Partial bind against the view's previous model. A previous model of another type forces a full
   * bind. Otherwise the listener is reassigned only when it flips between null and non-null, so
   * replacing one non-null listener with another keeps the earlier one in the binding.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof ChannelHomeButtonModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }

    ChannelHomeButtonModel that = (ChannelHomeButtonModel) previousModel;
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(13, clickListener);
    }
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind finishes before the listener is told, so the listener sees the holder
    // already released by the base class.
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
    return 2131558572;
  }

  public ChannelHomeButtonModel withClickListener(View.OnClickListener clickListener) {
    // onMutation runs before the assignment, so a change to a model already added to a controller
    // is caught before its state differs.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The listener runs before the check, so a listener that mutates the model makes the check
    // fail with the 'during the bind call' message.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ChannelHomeButtonModel setId(long id) {
    super.id(id);
    return this;
  }

  public ChannelHomeButtonModel setId(CharSequence text) {
    super.id(text); return this;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Compares the current state with what addTo recorded and fails if the model changed after
    // being added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position); }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    // addWithDebugValidation runs after super.addTo and records the state that the later bind-time
    // checks compare against.
    super.addTo(holder);
    addWithDebugValidation(holder); }

  @Override
  public String toString() {
    return "ItemChannelHomeButtonBindingModel_{"
        + "clickListener=" + clickListener
         + "}" + super.toString();
  }
}
