/*
 * Describes one large channel row for an Epoxy list, carrying a channel with its programs, a click
 * listener and a tablet flag into three layout data-binding variables. Setters run onMutation
 * before assigning, addTo records the model's state, and the pre-bind and post-bind hooks check
 * that this state is unchanged. equals and hashCode compare the channel and tablet flag by value
 * and the listeners only by presence. Epoxy's diff uses them to decide rebinding, and the partial
 * bind repeats the same per-field tests so that only changed variables are pushed.
 */
package tv.cybenex.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import tv.cybenex.mobile.data.model.ChannelWithTwoProgram;

/**
 * Data binding Epoxy model for the large channel list item layout.
 */
public class  ChannelListBigModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Optional lifecycle listeners; only their null-ness enters equals and hashCode. Of them, only
   * boundListener and unboundListener are ever invoked here.
   */
  private OnModelBoundListener<ChannelListBigModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<ChannelListBigModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityChangedListener<ChannelListBigModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
  private OnModelVisibilityStateChangedListener<ChannelListBigModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityListener;
  /**
   * Bound to variable id 8 and compared with its own equals, so that class's equality decides
   * whether the row rebinds.
   */
  private ChannelWithTwoProgram channel;
  private View.OnClickListener clickListener;
  /**
   * Boxed, so null is a third state beside true and false; equals, hashCode and the partial bind
   * each handle null explicitly.
   */
  private Boolean isTablet;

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
    if (!(o instanceof ChannelListBigModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChannelListBigModel that = (ChannelListBigModel) o;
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
    // Null-safe value test: both null counts as equal, and exactly one null counts as different.
    if (channel != null ? !channel.equals(that.channel) : that.channel != null) {
      return false;
    }
    // Only presence counts, so swapping one non-null listener for another leaves the models equal.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return (isTablet == null) ? that.isTablet == null : isTablet.equals(that.isTablet);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Sets all three variables in a fixed order; the first one missing from the layout throws, and
    // later ones stay unset.
    if (!dataBinding.setVariable(8, channel)) {
      throw new IllegalStateException("The attribute channel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(13, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(36, isTablet)) {
      throw new IllegalStateException("The attribute isTablet was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Value fields contribute their own hash and listeners contribute 1 or 0. With base hash h, no
   * listeners, channel hash c and isTablet TRUE (hash 1231), the result is 31^7·h + 961·c + 1231,
   * wrapping on overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (channel != null ? channel.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (isTablet != null ? isTablet.hashCode() : 0);
    return result;
  }

  /**
   * Falls back to a full bind when the previous model is another type. Otherwise each variable is
   * set only when it differs: channel and isTablet by value, and clickListener only when its
   * null-ness flips. Here setVariable's return value is ignored, unlike in the full bind.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof ChannelListBigModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }

    ChannelListBigModel that = (ChannelListBigModel) previousModel;
    if (channel != null ? !channel.equals(that.channel) : that.channel != null) {
      dataBinding.setVariable(8, channel);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(13, clickListener);
    }
    // Null-safe inequality: going from null to TRUE rebinds, while TRUE to TRUE does not.
    if ((isTablet == null) ? that.isTablet != null : !isTablet.equals(that.isTablet)) {
      dataBinding.setVariable(36, isTablet);
    }
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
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
    return 2131558573;
  }

  public ChannelListBigModel setChannel(ChannelWithTwoProgram channel) {
    // onMutation rejects changes made after the model was added to a controller; it runs before
    // the field is touched.
    onMutation();
    this.channel = channel;
    return this;
  }
  public ChannelListBigModel setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }
  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The listener runs before the check, so a listener that mutates the model makes the check
    // throw.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Fails if the state differs from what addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position); }

  public ChannelListBigModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Derives one id from several numbers through the base id(Number...), so a given combination
   * always yields the same id.
   */
  public ChannelListBigModel setIds(Number... ids) {
    super.id(ids); return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    // Records the state that handlePreBind and handlePostBind compare against; it must follow
    // super.addTo.
    super.addTo(holder);
    addWithDebugValidation(holder); }

  public ChannelListBigModel setIsTablet(Boolean isTablet) {
    onMutation();
    this.isTablet = isTablet;
    return this;
  }

  @Override
  public String toString() {
    return "ItemChannelListBigBindingModel_{"
        + "channel=" + channel
        + ", clickListener=" + clickListener
        + ", isTablet=" + isTablet
         + "}" + super.toString();
  }
}
