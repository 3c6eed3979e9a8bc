/*
 * Adapts PlaceholderModel for Epoxy without adding data of its own. title only sets the id, and
 * createNewHolder gives an empty PlaceholderHolder. The bind hooks check that hashCode has not
 * changed since addTo and notify optional listeners. Since no setter here adds state, equals and
 * hashCode depend on the superclass plus whether each of the four listener fields is set.
 */
package tv.cybenex.mobile.home;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** Epoxy model subclass for {@link PlaceholderModel}. */
public class EmptyFooterModel extends PlaceholderModel
    implements GeneratedModel<PlaceholderModel.PlaceholderHolder>,
        EmptyFooterModelBuilder {
  /**
   * Called from handlePostBind when not null, before the second state check.
   */
  private OnModelBoundListener<EmptyFooterModel, PlaceholderModel.PlaceholderHolder>
      boundListener;

  /**
   * Called after super.unbind has run, when not null.
   */
  private OnModelUnboundListener<EmptyFooterModel, PlaceholderModel.PlaceholderHolder>
      unboundListener;

  /**
   * Counts only as null or not null in equals and hashCode.
   */
  private OnModelVisibilityStateChangedListener<EmptyFooterModel, PlaceholderModel.PlaceholderHolder>
      visibilityStateListener;

  private OnModelVisibilityChangedListener<EmptyFooterModel, PlaceholderModel.PlaceholderHolder>
      visibilityListener;

  @Override
  public EmptyFooterModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyFooterModel title(CharSequence title) {
    // The title is not stored. It becomes the id through super.id(CharSequence), so equal titles
    // give equal ids.
    super.id(title);
    return this;
  }

  @Override
  protected PlaceholderModel.PlaceholderHolder createNewHolder(ViewParent parent) {
    // parent goes unused; Epoxy fills in the holder's views when it binds.
    return new PlaceholderModel.PlaceholderHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, PlaceholderModel.PlaceholderHolder object, final int position) {
    // Fails if hashCode differs from the value recorded in addTo, meaning the model changed after
    // being added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(
      PlaceholderModel.PlaceholderHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so changes made by that listener are caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(PlaceholderModel.PlaceholderHolder object) {
    // Superclass cleanup runs first, then the listener.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that both bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource Epoxy inflates for this model unless another layout is set.
    return 2131558575;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EmptyFooterModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EmptyFooterModel that = (EmptyFooterModel) o;
    // Listener presence only: different listener objects still compare equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    // With super.hashCode() h and no listeners, four steps of times 31 give h * 31^4. For example,
    // h = 1 gives 923521.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the label and the superclass string are printed, since the class keeps no fields of its
    // own to show.
    return "EmptyFooterViewModel_{"
        + "}"
        + super.toString();
  }
}
