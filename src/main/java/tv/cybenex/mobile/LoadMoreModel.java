/*
 * Row model for the item_load_more layout that passes one click listener into its data binding,
 * with an optional span size callback handed to the base model. Setters run onMutation first.
 * addTo records the state that the pre- and post-bind hooks compare, so a change made after adding
 * is reported. A full bind sets the listener variable, while a bind against an earlier model of
 * this class resets it only when the listener's nullness differs.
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

public class LoadMoreModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder> {
  /**
   * Lifecycle callbacks that count only by presence in equality and hashing.
   */
  private OnModelBoundListener<LoadMoreModel, DataBindingHolder> boundListener_Epoxy_GeneratedModel;
  private OnModelUnboundListener<LoadMoreModel, DataBindingHolder> unboundListener_Epoxy_GeneratedModel;
  private OnModelVisibilityStateChangedListener<LoadMoreModel, DataBindingHolder> visibilityStateChangedListener_Epoxy_GeneratedModel;
  private OnModelVisibilityChangedListener<LoadMoreModel, DataBindingHolder> visibilityChangedListener_Epoxy_GeneratedModel;
  /**
   * Compared by nullness alone, not by identity.
   */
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
    if (!(o instanceof LoadMoreModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadMoreModel that = (LoadMoreModel) o;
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
    // A set listener equals any other set listener here, so a new non-null listener does not by
    // itself make the models unequal.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Throws IllegalStateException if the layout has no clickListener variable, which setVariable
    // signals by returning false.
    if (!dataBinding.setVariable(BR.clickListener, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public int hashCode() {
    // Each listener term is 1 if set, else 0. For super hash S with only the click listener set,
    // the value is S*31^5 + 1.
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    // No comparable previous model, so fall back to setting everything.
    if (!(previousModel instanceof LoadMoreModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    LoadMoreModel that = (LoadMoreModel) previousModel;
    // Rebinds on a nullness change only, consistent with equals.
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(BR.clickListener, clickListener);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    // The callback runs after the base unbind has finished.
    if (unboundListener_Epoxy_GeneratedModel != null) {
      unboundListener_Epoxy_GeneratedModel.onModelUnbound(this, holder);
    }
  }

  public LoadMoreModel setClickListener(View.OnClickListener clickListener) {
    // Checked before writing so that edits made after addTo are rejected by the base model.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, final int position) {
    if (boundListener_Epoxy_GeneratedModel != null) {
      boundListener_Epoxy_GeneratedModel.onModelBound(this, holder, position);
    }
    // Placed after the bound callback so that changes it makes are caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public LoadMoreModel setId(long id) {
    super.id(id);
    return this;
  }

  public LoadMoreModel setIdText(CharSequence idLabel) {
    // The base model converts the text id to a numeric id.
    super.id(idLabel);
    return this;
  }

  public LoadMoreModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Callback the base model consults for this row's span size in a grid layout.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the post-add hash that handlePreBind and handlePostBind verify.
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "ItemLoadMoreBindingModel_{"
        + "clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_load_more;
  }
}
