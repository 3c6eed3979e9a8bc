/*
 * Row model for the item_vod_promo_title layout that binds a title string, a click listener and a
 * Boolean landscape flag. The title and flag are compared, hashed and rebound by value, while the
 * listener counts only by whether it is set, so a new non-null listener alone is no change.
 * Setters call onMutation before writing, and addTo records the state that the pre- and post-bind
 * hooks verify. Ids can be given as a number or as a label plus a number through setIdWithTitle.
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

public class VodPromoTitleModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder> {
  /**
   * Lifecycle callbacks weighed only by presence; the bound and unbound ones are invoked in
   * handlePostBind and unbind.
   */
  private OnModelBoundListener<VodPromoTitleModel, DataBindingHolder> boundListener_Epoxy_GeneratedModel;
  private OnModelUnboundListener<VodPromoTitleModel, DataBindingHolder> unboundListener_Epoxy_GeneratedModel;
  private OnModelVisibilityStateChangedListener<VodPromoTitleModel, DataBindingHolder> visibilityStateChangedListener_Epoxy_GeneratedModel;
  private OnModelVisibilityChangedListener<VodPromoTitleModel, DataBindingHolder> visibilityChangedListener_Epoxy_GeneratedModel;
  /**
   * The title, listener and flag may each be null and are passed to the layout unchanged.
   */
  private String title;

  private View.OnClickListener clickListener;

  private Boolean isLandscape;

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
    if (!(o instanceof VodPromoTitleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VodPromoTitleModel that = (VodPromoTitleModel) o;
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
    // Null-safe String comparison: null matches only null, and otherwise content equality decides.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // Only the presence of the listener matters for equality.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    // The Boolean is compared by value, so TRUE differs from both null and FALSE.
    if (isLandscape != null ? !isLandscape.equals(that.isLandscape) : that.isLandscape != null) {
      return false;
    }
    return true;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Variables are set in the order title, clickListener, isLandscape. The first name missing
    // from the layout stops the bind with IllegalStateException and leaves the later ones unset.
    if (!dataBinding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.clickListener, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.isLandscape, isLandscape)) {
      throw new IllegalStateException("The attribute isLandscape was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals. With super hash S, no lifecycle listeners, title null, a
    // listener set and isLandscape TRUE (hash 1231), the result is S*31^7 + 31 + 1231 = S*31^7 +
    // 1262.
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (isLandscape != null ? isLandscape.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    // A model of another class gives no baseline, so all three variables are set.
    if (!(previousModel instanceof VodPromoTitleModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    VodPromoTitleModel that = (VodPromoTitleModel) previousModel;
    // Each variable is reset only when it fails the equals test. Title A after A is skipped and B
    // after A is set, while the listener changes only on a switch between null and non-null.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      dataBinding.setVariable(BR.title, title);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(BR.clickListener, clickListener);
    }
    if (isLandscape != null ? !isLandscape.equals(that.isLandscape) : that.isLandscape != null) {
      dataBinding.setVariable(BR.isLandscape, isLandscape);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener_Epoxy_GeneratedModel != null) {
      unboundListener_Epoxy_GeneratedModel.onModelUnbound(this, holder);
    }
  }

  public VodPromoTitleModel setClickListener(View.OnClickListener clickListener) {
    // Calling onMutation before writing lets the base model refuse changes made after addTo.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, final int position) {
    if (boundListener_Epoxy_GeneratedModel != null) {
      boundListener_Epoxy_GeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the callback, so edits it makes are still detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, DataBindingHolder holder, int position) {
    // Fails when the current hash differs from the one recorded by addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public VodPromoTitleModel setId(long id) {
    super.id(id);
    return this;
  }

  public VodPromoTitleModel setIdWithTitle(CharSequence idLabel, long id) {
    // The base model derives one numeric id from both the label and the number.
    super.id(idLabel, id);
    return this;
  }

  public VodPromoTitleModel setIsLandscape(Boolean isLandscape) {
    // Null is allowed and is bound as null.
    onMutation();
    this.isLandscape = isLandscape;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base add comes first; the debug validation then stores the hash checked at bind time.
    addWithDebugValidation(controller);
  }

  public VodPromoTitleModel setTitle(String title) {
    // The mutation check precedes the write, as in the other setters.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public String toString() {
    return "ItemVodPromoTitleBindingModel_{"
        + "title=" + title
        + ", clickListener=" + clickListener
        + ", isLandscape=" + isLandscape
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_vod_promo_title;
  }
}
