/*
 * Binds a PromoDetail, a click listener and a nullable landscape flag into the item_channel_home
 * data-binding layout as an Epoxy list item. Each setter calls onMutation before it stores its
 * value. equals and hashCode turn the values into the state that Epoxy diffs and validates. The
 * two setDataBindingVariables methods push either every variable or only those that changed since
 * a previous model. Values must be set before addTo, because handlePreBind and handlePostBind fail
 * when the state changes after the model was added or during bind.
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

import tv.cybenex.mobile.data.model.PromoDetail;

public class ItemChannelHomeModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<ItemChannelHomeModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<ItemChannelHomeModel, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<ItemChannelHomeModel, DataBindingHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ItemChannelHomeModel, DataBindingHolder> visibilityChangedListener;

  private PromoDetail detail_PromoDetail;

  private View.OnClickListener clickListener_OnClickListener;

  private Boolean isLandscape_Boolean;

  /**
   * Routes the base id setter through setId, which calls super.id, so there is no recursion and
   * both entry points store the same id.
   */
  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemChannelHomeModel)) return false;
    if (!super.equals(o)) return false;
    ItemChannelHomeModel that = (ItemChannelHomeModel) o;
    // Listeners are compared only by whether they are present, so two models holding different
    // non-null listeners still count as equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    // Null-safe comparison: both null counts as equal and one null as different; otherwise
    // PromoDetail.equals decides.
    if (detail_PromoDetail != null ? !detail_PromoDetail.equals(that.detail_PromoDetail) : that.detail_PromoDetail != null) return false;
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) return false;
    if (isLandscape_Boolean != null ? !isLandscape_Boolean.equals(that.isLandscape_Boolean) : that.isLandscape_Boolean != null) return false;

    return true;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable for that BR id, and this is
    // turned into an IllegalStateException naming the missing attribute. The checks run in field
    // order, so the first missing variable is the one reported.
    if (!binding.setVariable(BR.detail, detail_PromoDetail)) {
      throw new IllegalStateException("The attribute detail was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickListener, clickListener_OnClickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isLandscape, isLandscape_Boolean)) {
      throw new IllegalStateException("The attribute isLandscape was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 and each value field adds its own hash, with the
    // running total multiplied by 31 at every step. For example, from super hash h a present bound
    // listener gives 31*h+1, and a following absent listener gives 31*(31*h+1).
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (detail_PromoDetail != null ? detail_PromoDetail.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener == null ? 0 : 1);
    result = 31 * result + (isLandscape_Boolean != null ? isLandscape_Boolean.hashCode() : 0);

    return result;
  }

  /**
   * When the previous model is a different type, every variable is set. Otherwise only the fields
   * that differ are set, and the result of setVariable is ignored. The click listener is compared
   * only by presence, so replacing one non-null listener with another is not pushed to the
   * binding.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ItemChannelHomeModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemChannelHomeModel that = (ItemChannelHomeModel) previousModel;

    if (detail_PromoDetail != null ? !detail_PromoDetail.equals(that.detail_PromoDetail) : that.detail_PromoDetail != null) {
      binding.setVariable(BR.detail, detail_PromoDetail);
    }

    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      binding.setVariable(BR.clickListener, clickListener_OnClickListener);
    }

    if (isLandscape_Boolean != null ? !isLandscape_Boolean.equals(that.isLandscape_Boolean) : that.isLandscape_Boolean != null) {
      binding.setVariable(BR.isLandscape, isLandscape_Boolean);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Calling onMutation before the write lets Epoxy report a change made after the model was added
   * to a controller.
   */
  public ItemChannelHomeModel setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public ItemChannelHomeModel setDetail(PromoDetail detail) {
    onMutation();
    this.detail_PromoDetail = detail;
    return this;
  }

  /**
   * Runs the bound listener first. It then checks that the state still matches the state recorded
   * in addTo, which catches changes made inside the listener or during bind.
   */
  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_channel_home;
  }

  public ItemChannelHomeModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * The base id(CharSequence) derives the numeric id from the key, so equal keys give equal ids.
   */
  public ItemChannelHomeModel setIdWithString(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    // addWithDebugValidation runs after super.addTo and records the state that the pre-bind and
    // post-bind checks compare against.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * isLandscape is a boxed Boolean, so null is accepted and is passed to the layout variable as
   * null.
   */
  public ItemChannelHomeModel setIsLandscape(Boolean isLandscape) {
    onMutation();
    this.isLandscape_Boolean = isLandscape;
    return this;
  }

  @Override
  public String toString() {
    return "ItemChannelHomeBindingModel_{"
        + "detail=" + detail_PromoDetail
        + ", clickListener=" + clickListener_OnClickListener
        + ", isLandscape=" + isLandscape_Boolean
        + "}"
        + super.toString();
  }
}
