/*
 * Describes one VOD error row for an Epoxy list whose only bound value is a click listener, pushed
 * into the layout's data binding as variable 13. Setters call onMutation before assigning, addTo
 * records the model's state, and the pre-bind and post-bind hooks fail if that state changed.
 * equals and hashCode count the click listener only by presence, so Epoxy's diff rebinds only when
 * a listener appears or disappears. An optional span-size callback lets grid layouts size the row.
 */
package tv.cybenex.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

/**
 * Data binding Epoxy model for the VOD error view item layout.
 */
public class  VodErrorViewModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Lifecycle listener slots; only their null-ness enters equals and hashCode. Of them, the code
   * here calls only the bound and unbound listeners.
   */
  private OnModelBoundListener<VodErrorViewModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<VodErrorViewModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityChangedListener<VodErrorViewModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
  private OnModelVisibilityStateChangedListener<VodErrorViewModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityListener;
  private View.OnClickListener clickListener;

  /**
   * Sends the override through setId so the chained result is this model.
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
    if (!(o instanceof VodErrorViewModel)) {
      return false;
    }
    // Base-model state decides first. Listeners then match only on null versus non-null, so two
    // different non-null click listeners still compare equal.
    if (!super.equals(o)) {
      return false;
    }
    VodErrorViewModel that = (VodErrorViewModel) o;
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
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // A false return means the layout has no variable with this id, which is reported as an
    // IllegalStateException.
    if (!dataBinding.setVariable(13, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Each listener adds 1 when set and 0 otherwise. For base hash h with only clickListener set,
   * the result is 31^5·h + 1 = 28629151·h + 1, wrapping on overflow.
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
   * A previous model of another type gets a full bind. For the same type, the listener is rebound
   * only when it changes between null and non-null, so a new non-null listener replacing an old
   * non-null one is not pushed.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof VodErrorViewModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }

    VodErrorViewModel that = (VodErrorViewModel) previousModel;
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(13, clickListener);
    }
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind runs first, then the listener.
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
    return 2131558620;
  }

  public VodErrorViewModel setClickListener(View.OnClickListener clickListener) {
    // onMutation precedes the assignment, so changing a model already added to a controller is
    // rejected before its state moves.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The listener runs ahead of the check, so a mutation inside it causes the 'during the bind
    // call' failure.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public VodErrorViewModel setId(long id) {
    super.id(id);
    return this;
  }

  public VodErrorViewModel setId(CharSequence text) {
    super.id(text); return this;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Compares the state at bind time with the state recorded by addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position); }

  public VodErrorViewModel setSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Hands the callback to the base model, which grid layouts consult for this row's span count;
    // returns this model for chaining.
    super.spanSizeOverride(spanSizeOverride); return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    // Must follow super.addTo; it records the state that the two bind-time checks verify.
    super.addTo(holder);
    addWithDebugValidation(holder); }

  @Override
  public String toString() {
    return "ItemVodErrorViewBindingModel_{"
        + "clickListener=" + clickListener
         + "}" + super.toString();
  }
}
