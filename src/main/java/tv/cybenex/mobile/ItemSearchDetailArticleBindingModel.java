/*
 * Describes one Epoxy list row that shows a SearchDetail with its item_search_detail_article
 * layout. A caller fills detail, vodStrType and clickListener through chainable setters, adds the
 * model to an EpoxyController, and at bind time the three values are written into the layout's
 * data-binding variables. equals and hashCode decide whether the row changed, and the
 * previous-model bind path pushes only the values that differ. Setters go through onMutation, and
 * both bind hooks re-check the hash, so all fields must be set before addTo.
 */
package tv.cybenex.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import tv.cybenex.mobile.data.model.SearchDetail;

public class ItemSearchDetailArticleBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * The four listener fields count in equals and hashCode only by whether each is set; the bound
   * and unbound ones are invoked from handlePostBind and unbind when non-null.
   */
  private OnModelBoundListener<ItemSearchDetailArticleBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<ItemSearchDetailArticleBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityChangedListener<ItemSearchDetailArticleBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityListener;
  private OnModelVisibilityStateChangedListener<ItemSearchDetailArticleBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
  /**
   * The three values bound into the layout: detail and vodStrType are compared with equals, while
   * clickListener is compared only by nullness.
   */
  private SearchDetail detail;
  private String vodStrType;
  private View.OnClickListener clickListener;

  /**
   * Returns this model so the base id setter can be chained, but the declared type is the base
   * model; withId keeps the concrete type for further setters.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemSearchDetailArticleBindingModel)) {
      return false;
    }
    // The base comparison runs before any field check, so two models whose base state differs are
    // unequal whatever their fields hold.
    if (!super.equals(o)) {
      return false;
    }
    ItemSearchDetailArticleBindingModel that = (ItemSearchDetailArticleBindingModel) o;
    // Listeners are matched only on being set or not, so two models holding different non-null
    // listeners still compare equal here.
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

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout has no variable with that id, and this is turned
    // into an exception so a layout missing detail, vodStrType or clickListener fails at the first
    // full bind.
    if (!dataBinding.setVariable(BR.detail, detail)) {
      throw new IllegalStateException("The attribute detail was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.vodStrType, vodStrType)) {
      throw new IllegalStateException("The attribute vodStrType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.clickListener, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one term, wrapping on int overflow; for example, a base
    // value of 1 with only boundListener set gives 1*31+1=32, then 32*31+0=992 after
    // unboundListener.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (detail != null ? detail.hashCode() : 0);
    result = 31 * result + (vodStrType != null ? vodStrType.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A previous model of another type, or null, takes the full path, which also applies the
    // missing-variable check; otherwise setVariable's result is ignored and only changed values
    // are pushed.
    if (!(previousModel instanceof ItemSearchDetailArticleBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ItemSearchDetailArticleBindingModel that = (ItemSearchDetailArticleBindingModel) previousModel;
    if (detail != null ? !detail.equals(that.detail) : that.detail != null) {
      dataBinding.setVariable(BR.detail, detail);
    }
    if (vodStrType != null ? !vodStrType.equals(that.vodStrType) : that.vodStrType != null) {
      dataBinding.setVariable(BR.vodStrType, vodStrType);
    }
    // The listener is rebound only when its nullness flips, matching how equals treats it.
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(BR.clickListener, clickListener);
    }
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder viewHolder) {
    // The base unbind runs first, so the unbound listener sees the holder after the base model has
    // released it.
    super.unbind(viewHolder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, viewHolder);
    }
  }

  public ItemSearchDetailArticleBindingModel clickListener(View.OnClickListener clickListener) {
    // onMutation lets the base model reject a change once the model has been added to a
    // controller, since a later change would break the hash check.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public ItemSearchDetailArticleBindingModel detail(SearchDetail detail) {
    onMutation();
    this.detail = detail;
    return this;
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder viewHolder, int position) {
    // The listener runs before the check, so if it changes this model's fields, the check throws
    // with the during-bind message.
    if (boundListener != null) {
      boundListener.onModelBound(this, viewHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder viewHolder, int position) {
    // Compares the current hash with the one taken when the model was added, catching changes made
    // between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public ItemSearchDetailArticleBindingModel withId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Only the text forms the id here, while the other search-detail models in this package pass the
   * text together with a number.
   */
  public ItemSearchDetailArticleBindingModel withIdText(CharSequence text) {
    super.id(text);
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // addWithDebugValidation records the controller and the hash at add time, which the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public ItemSearchDetailArticleBindingModel vodStrType(String vodStrType) {
    onMutation();
    this.vodStrType = vodStrType;
    return this;
  }

  @Override
  public String toString() {
    // Only the three bound values are printed, and the base model's own string is appended after
    // the closing brace.
    return "ItemSearchDetailArticleBindingModel_{" +
        "detail=" + detail +
        ", vodStrType=" + vodStrType +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used when no other layout is set; it must declare the detail, vodStrType and
    // clickListener variables.
    return R.layout.item_search_detail_article;
  }
}
