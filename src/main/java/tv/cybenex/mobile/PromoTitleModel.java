/*
 * Describes a titled row bound to the item_promo_title layout. It carries a title, a click
 * listener, a needLine flag, a viewColor string and a landscape flag into data binding. Callers
 * chain the setters and an id method, then call addTo on an EpoxyController. Epoxy then calls
 * handlePreBind, setDataBindingVariables, handlePostBind and, on recycling, unbind. equals and
 * hashCode feed both Epoxy's diffing and its check that the model stayed unchanged after being
 * added, so all five bound fields and the four listener slots take part.
 */
package tv.cybenex.mobile;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

/**
 * 主題樣式
 * */
public class PromoTitleModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional lifecycle hooks; equals and hashCode look only at whether each one is set.
   */
  private OnModelBoundListener<PromoTitleModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PromoTitleModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PromoTitleModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PromoTitleModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Five bound values: the four compared with equals are title, needLine, viewColor and
   * isLandscape, while clickListener is compared only by being null or not.
   */
  private String title;
  private android.view.View.OnClickListener clickListener;
  private Boolean needLine;
  private String viewColor;
  private Boolean isLandscape;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_promo_title;
  }

  /**
   * The bound listener runs before validation, so if it changes a field the hashCode differs from
   * the one captured at addTo and the check reports it.
   */
  @Override
  public void handlePostBind(final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder v, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, v, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs ahead of binding so a model changed after addTo is caught before any value reaches the
   * view.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder v, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Base unbind runs first; the listener, if set, is told afterwards.
   */
  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder v) {
    super.unbind(v);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, v);
    }
  }

  /**
   * Sets only the variables whose value differs from the model the view showed last. A previous
   * model of another type, or null, fails the instanceof test and triggers a full bind. Example:
   * if only title changes, only id 79 is set and the other four ids are left alone.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previouslyBoundModel) {
    if (!(previouslyBoundModel instanceof PromoTitleModel)) {
      setDataBindingVariables(binding);
      return;
    }
    PromoTitleModel that = (PromoTitleModel) previouslyBoundModel;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(79, title);
    }
    // Null-ness only: replacing one non-null listener with another is not seen as a change, so no
    // setVariable call is made for id 13.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(13, clickListener);
    }
    // needLine is a boxed Boolean, so null versus false counts as a difference and causes a rebind
    // of id 48.
    if (needLine != null ? !needLine.equals(that.needLine) : that.needLine != null) {
      binding.setVariable(48, needLine);
    }
    if (viewColor != null ? !viewColor.equals(that.viewColor) : that.viewColor != null) {
      binding.setVariable(83, viewColor);
    }
    if (isLandscape != null ? !isLandscape.equals(that.isLandscape) : that.isLandscape != null) {
      binding.setVariable(31, isLandscape);
    }
  }

  /**
   * Full bind of all five variables; each setVariable that returns false, meaning the layout has
   * no variable with that id, raises IllegalStateException naming the attribute.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // data binding variable ids: 79 = title, 13 = clickListener, 48 = needLine, 83 = viewColor, 31 = isLandscape
    if(!binding.setVariable(79, title)) {throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
    if(!binding.setVariable(13, clickListener)) {throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
    if(!binding.setVariable(48, needLine)) {throw new IllegalStateException("The attribute needLine was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
    if(!binding.setVariable(83, viewColor)) {throw new IllegalStateException("The attribute viewColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
    if(!binding.setVariable(31, isLandscape)) {throw new IllegalStateException("The attribute isLandscape was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
  }

  /**
   * super.equals must agree first. Then the four listeners must match on presence, title,
   * needLine, viewColor and isLandscape must be equal with null matching only null, and
   * clickListener must match on null-ness.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PromoTitleModel)) return false;
    if (!super.equals(o)) return false;
    PromoTitleModel that = (PromoTitleModel) o;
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (needLine != null ? !needLine.equals(that.needLine) : that.needLine != null) {
      return false;
    }
    if (viewColor != null ? !viewColor.equals(that.viewColor) : that.viewColor != null) {
      return false;
    }
    if (isLandscape != null ? !isLandscape.equals(that.isLandscape) : that.isLandscape != null) {
      return false;
    }
    return true;
  }

  /**
   * Built to agree with equals: listener slots and clickListener contribute 1 or 0, the rest their
   * own hashCode. Example: a model differing from another only in its non-null clickListener gets
   * the same hash, matching equals.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (needLine != null ? needLine.hashCode() : 0);
    result = 31 * result + (viewColor != null ? viewColor.hashCode() : 0);
    result = 31 * result + (isLandscape != null ? isLandscape.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the five bound values by their binding attribute names, then the base class's string.
    return "ItemPromoTitleBindingModel_{"
        + "title=" + title
        + ", clickListener=" + clickListener
        + ", needLine=" + needLine
        + ", viewColor=" + viewColor
        + ", isLandscape=" + isLandscape
        + "}"
        + super.toString();
  }

  /**
   * Uses super.id because the id(long) override below routes back through withId; calling this.id
   * here would recurse forever.
   */
  public PromoTitleModel withId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Builds the id from a char sequence plus a long and returns the concrete type for chaining.
   */
  public PromoTitleModel withIdKeyAndLong(CharSequence key1, long val1) {
    super.id(key1, val1);
    return this;
  }

  /**
   * Order matters: the model is added first, then addWithDebugValidation records the hashCode that
   * the pre- and post-bind validations compare with.
   */
  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Every setter calls onMutation() before storing its value and returns this for chaining.
   */
  public PromoTitleModel setNeedLine(Boolean needLine) {
    onMutation();
    this.needLine = needLine;
    return this;
  }

  public PromoTitleModel setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public PromoTitleModel setClickListener(android.view.View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * viewColor is passed to the layout as a plain String; equals compares it by content, so an
   * identical string leaves id 83 untouched on rebind.
   */
  public PromoTitleModel setViewColor(String viewColor) {
    onMutation();
    this.viewColor = viewColor;
    return this;
  }

  public PromoTitleModel setIsLandscape(Boolean isLandscape) {
    onMutation();
    this.isLandscape = isLandscape;
    return this;
  }

  /**
   * Returns the supertype only to satisfy the override; withId gives the concrete type.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    withId(id);
    return this;
  }
}
