/*
 * Describes one channel row in a search result list, bound to the item_search_channel layout with
 * a SearchDetail and a click listener. Callers chain the setters and an id method and then call
 * addTo on an EpoxyController. Epoxy runs handlePreBind, setDataBindingVariables, handlePostBind
 * and unbind around each bind. equals and hashCode drive both diffing and the check that the model
 * did not change after being added.
 */
package tv.cybenex.mobile;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import tv.cybenex.mobile.data.model.SearchDetail;

/**
 * 搜尋結果 直播列表
 * */
public class SearchChannelModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional lifecycle hooks whose presence alone counts in equals and hashCode.
   */
  private OnModelBoundListener<SearchChannelModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SearchChannelModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SearchChannelModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SearchChannelModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Bound as the layout's detail variable; compared with equals, unlike clickListener, which is
   * compared only by null-ness.
   */
  private SearchDetail searchDetail;
  private android.view.View.OnClickListener clickListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_search_channel;
  }

  /**
   * Runs the bound listener before validating, so a field changed inside that listener is caught
   * as a hashCode change.
   */
  @Override
  public void handlePostBind(final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder v, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, v, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Validates before binding so a model changed after addTo is reported with its position.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder v, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Base unbind first, then the optional unbind listener.
   */
  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder v) {
    super.unbind(v);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, v);
    }
  }

  /**
   * Partial rebind against the model the view showed last; a previous model of another type, or
   * null, triggers a full bind. Example: a new searchDetail with the same listener presence sets
   * only id 17.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previouslyBoundModel) {
    if (!(previouslyBoundModel instanceof SearchChannelModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SearchChannelModel that = (SearchChannelModel) previouslyBoundModel;
    if (searchDetail != null ? !searchDetail.equals(that.searchDetail) : that.searchDetail != null) {
      binding.setVariable(17, searchDetail);
    }
    // Only null-ness is compared, so a different non-null listener does not trigger setVariable
    // for id 13.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(13, clickListener);
    }
  }

  /**
   * Sets both variables and throws IllegalStateException when the layout lacks one, so a missing
   * variable fails on the first full bind.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // data binding variable ids: 17 = detail, 13 = clickListener
    if(!binding.setVariable(17, searchDetail)) {throw new IllegalStateException("The attribute detail was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
    if(!binding.setVariable(13, clickListener)) {throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
  }

  /**
   * super.equals must agree first. Then listener presence must match, searchDetail must be equal
   * or both null, and clickListener null-ness must match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SearchChannelModel)) return false;
    if (!super.equals(o)) return false;
    SearchChannelModel that = (SearchChannelModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (searchDetail != null ? !searchDetail.equals(that.searchDetail) : that.searchDetail != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Tracks equals: listener slots and clickListener add 1 or 0, searchDetail adds its hashCode or
   * 0, with each step multiplying by 31 and wrapping on overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (searchDetail != null ? searchDetail.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ItemSearchChannelBindingModel_{"
        + "detail=" + searchDetail
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  /**
   * Calls super.id, because id(long) below delegates back to withId and this.id would loop.
   */
  public SearchChannelModel withId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Id from one or more char sequences via the base id method; returns the concrete type for
   * chaining.
   */
  public SearchChannelModel withIdKeys(CharSequence key1, CharSequence... keys1) {
    super.id(key1, keys1);
    return this;
  }

  /**
   * The model is added first, then addWithDebugValidation records the hashCode used by the
   * validate calls.
   */
  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Every setter calls onMutation() before storing its value and returns this for chaining.
   */
  public SearchChannelModel setClickListener(android.view.View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public SearchChannelModel setSearchDetail(SearchDetail searchDetail) {
    onMutation();
    this.searchDetail = searchDetail;
    return this;
  }

  /**
   * Satisfies the supertype signature; withId returns the concrete type.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    withId(id);
    return this;
  }
}
