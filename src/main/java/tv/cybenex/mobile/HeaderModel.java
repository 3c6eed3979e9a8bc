/*
 * Row model for the item_header layout that feeds two nullable Float values, top and bottom, into
 * its data binding. It implements HeaderModelBuilder, whose setters forward to setTopValue,
 * setBottomValue and setIdLabel and return the builder type for chaining. Both values take part in
 * equals, hashCode and the partial rebind through Float.equals, so any changed number counts as a
 * difference. Setters call onMutation, so changes made after addTo are caught by the bind hooks.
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

public class HeaderModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>, HeaderModelBuilder {
  /**
   * Optional lifecycle callbacks, compared and hashed only by whether they are set; the bound and
   * unbound ones fire from handlePostBind and unbind.
   */
  private OnModelBoundListener<HeaderModel, DataBindingHolder> boundListener_Epoxy_GeneratedModel;
  private OnModelUnboundListener<HeaderModel, DataBindingHolder> unboundListener_Epoxy_GeneratedModel;
  private OnModelVisibilityStateChangedListener<HeaderModel, DataBindingHolder> visibilityStateChangedListener_Epoxy_GeneratedModel;
  private OnModelVisibilityChangedListener<HeaderModel, DataBindingHolder> visibilityChangedListener_Epoxy_GeneratedModel;
  /**
   * Either value may be null, and null is handed to the layout as is.
   */
  private Float top;

  private Float bottom;

  @Override
  public EpoxyModel<DataBindingHolder> id(long id) {
    setId(id);
    return this;
  }

  @Override
  public HeaderModelBuilder setIdText(CharSequence idLabel) {
    setIdLabel(idLabel);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderModel that = (HeaderModel) o;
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
    // Null-safe comparison: two nulls match and null never matches a number. Float.equals treats
    // 0.0f and -0.0f as different and NaN as equal to NaN.
    if (top != null ? !top.equals(that.top) : that.top != null) {
      return false;
    }
    if (bottom != null ? !bottom.equals(that.bottom) : that.bottom != null) {
      return false;
    }
    return true;
  }

  @Override
  public HeaderModelBuilder setTop(Float top) {
    setTopValue(top);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Both variables must exist in the layout, and top is checked first. A missing name makes
    // setVariable return false, and the bind then fails with IllegalStateException.
    if (!dataBinding.setVariable(BR.top, top)) {
      throw new IllegalStateException("The attribute top was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.bottom, bottom)) {
      throw new IllegalStateException("The attribute bottom was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public int hashCode() {
    // Matches equals: listeners add 1 or 0, and values add their Float hash, or 0 if null. With
    // super hash S, no listeners, top null and bottom 2.0f, the result is S*31^6 +
    // Float.hashCode(2.0f), wrapping on overflow.
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (top != null ? top.hashCode() : 0);
    result = 31 * result + (bottom != null ? bottom.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    // Without a previous header to compare against, all variables are set in full.
    if (!(previousModel instanceof HeaderModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    HeaderModel that = (HeaderModel) previousModel;
    // Each value is rebound only when it fails the same null-safe test as equals. For example,
    // 1.0f after 1.0f is skipped, while null after 1.0f sets null.
    if (top != null ? !top.equals(that.top) : that.top != null) {
      dataBinding.setVariable(BR.top, top);
    }
    if (bottom != null ? !bottom.equals(that.bottom) : that.bottom != null) {
      dataBinding.setVariable(BR.bottom, bottom);
    }
  }

  @Override
  public HeaderModelBuilder setBottom(Float bottom) {
    setBottomValue(bottom);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener_Epoxy_GeneratedModel != null) {
      unboundListener_Epoxy_GeneratedModel.onModelUnbound(this, holder);
    }
  }

  public HeaderModel setBottomValue(Float bottom) {
    // Runs before the write so the base model can reject changes made after the model joined a
    // controller.
    onMutation();
    this.bottom = bottom;
    return this;
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, final int position) {
    if (boundListener_Epoxy_GeneratedModel != null) {
      boundListener_Epoxy_GeneratedModel.onModelBound(this, holder, position);
    }
    // Follows the callback, so changes the callback makes during binding are reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, DataBindingHolder holder, int position) {
    // Fails when the hash differs from the one recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public HeaderModel setId(long id) {
    super.id(id);
    return this;
  }

  public HeaderModel setIdLabel(CharSequence idLabel) {
    // The base model derives a numeric id from the label text.
    super.id(idLabel);
    return this;
  }

  public HeaderModel setTopValue(Float top) {
    onMutation();
    this.top = top;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Order matters: the debug validation records the hash only after the base add.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "ItemHeaderBindingModel_{"
        + "top=" + top
        + ", bottom=" + bottom
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_header;
  }
}
