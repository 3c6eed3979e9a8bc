/*
 * An Epoxy data-binding model for the item_search_load_more layout that carries no bindable
 * values. Its equals and hashCode therefore add only the presence of each lifecycle listener to
 * the base comparison. It implements SearchLoadMoreModelBuilder: setText uses the text as the
 * model id instead of displaying it, and setSpanSizeOverride forwards to the base
 * spanSizeOverride. Both setDataBindingVariables methods set nothing. handlePreBind and
 * handlePostBind still check that the state has not changed since addTo.
 */
package tv.cybenex.mobile;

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

public class ItemSearchLoadMoreModel
    extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>,
        SearchLoadMoreModelBuilder {
  private OnModelBoundListener<ItemSearchLoadMoreModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<ItemSearchLoadMoreModel, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<ItemSearchLoadMoreModel, DataBindingHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ItemSearchLoadMoreModel, DataBindingHolder> visibilityChangedListener;

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  /**
   * The text becomes the id through setIdWithString, so two load-more rows given the same text end
   * up with the same id.
   */
  @Override
  public SearchLoadMoreModelBuilder setText(CharSequence text) {
    setIdWithString(text);
    return this;
  }

  @Override
  public SearchLoadMoreModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    setSpanSizeCallback(spanSizeOverride);
    return this;
  }

  /**
   * Apart from the base comparison, only listener presence is compared. With no value fields, two
   * instances whose base state matches are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemSearchLoadMoreModel)) return false;
    if (!super.equals(o)) return false;
    ItemSearchLoadMoreModel that = (ItemSearchLoadMoreModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;

    return true;
  }

  /**
   * The layout receives no variables, so a full bind sets nothing and cannot throw for a missing
   * variable.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);

    return result;
  }

  /**
   * A previous model of another type falls back to the empty full bind. A previous model of the
   * same type has no fields to diff, so neither path touches the binding.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ItemSearchLoadMoreModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemSearchLoadMoreModel that = (ItemSearchLoadMoreModel) previousModel;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * The bound listener runs before the check, so a mutation made inside it is caught against the
   * state recorded in addTo.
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
    return R.layout.item_search_load_more;
  }

  public ItemSearchLoadMoreModel setId(long id) {
    super.id(id);
    return this;
  }

  public ItemSearchLoadMoreModel setIdWithString(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Hands the callback to the base spanSizeOverride and returns this model as its concrete type so
   * calls can be chained.
   */
  public ItemSearchLoadMoreModel setSpanSizeCallback(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    // Records the state after super.addTo, which gives the pre-bind and post-bind checks their
    // reference.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public String toString() {
    return "ItemSearchLoadMoreBindingModel_{"
        + "}"
        + super.toString();
  }
}
