/*
 * Wraps GlanceModel for Epoxy. Its chainable setters call onMutation and then store a list of
 * GlanceData news items, a landscape flag and a click callback that receives a GlanceData.
 * createNewHolder returns an empty GlanceHolder. handlePreBind and handlePostBind compare hashCode
 * with the value recorded in addTo, and unbind runs the superclass cleanup before any listener.
 * Because of that check, equals and hashCode must follow every value a setter can change, while
 * listeners count only by being set.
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

import java.util.ArrayList;

import tv.cybenex.mobile.data.model.GlanceData;

/** Epoxy model subclass for {@link tv.cybenex.mobile.home.GlanceModel}. */
public class MarqueeModel extends tv.cybenex.mobile.home.GlanceModel
    implements GeneratedModel<tv.cybenex.mobile.home.GlanceModel.GlanceHolder>, tv.cybenex.mobile.home.MarqueeModelBuilder {
  /**
   * Called from handlePostBind when not null, ahead of the second state check.
   */
  private OnModelBoundListener<tv.cybenex.mobile.home.MarqueeModel, tv.cybenex.mobile.home.GlanceModel.GlanceHolder>
      boundListener;

  /**
   * Called at the end of unbind when not null.
   */
  private OnModelUnboundListener<tv.cybenex.mobile.home.MarqueeModel, tv.cybenex.mobile.home.GlanceModel.GlanceHolder>
      unboundListener;

  /**
   * Only whether it is null affects equals and hashCode.
   */
  private OnModelVisibilityStateChangedListener<tv.cybenex.mobile.home.MarqueeModel, tv.cybenex.mobile.home.GlanceModel.GlanceHolder>
      visibilityStateListener;

  private OnModelVisibilityChangedListener<tv.cybenex.mobile.home.MarqueeModel, tv.cybenex.mobile.home.GlanceModel.GlanceHolder>
      visibilityListener;

  /**
   * Returns MarqueeModel so chained calls keep this type.
   */
  @Override
  public MarqueeModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MarqueeModel title(CharSequence title) {
    // The title is not kept; super.id(CharSequence) turns it into the model id, replacing any id
    // set before.
    super.id(title);
    return this;
  }

  @Override
  public MarqueeModel landscape(boolean landscape) {
    // Called before the change so Epoxy can reject edits to a model already added to a controller.
    onMutation();
    super.setLandscape(landscape);
    return this;
  }

  @Override
  public MarqueeModel clickListener(
      kotlin.jvm.functions.Function1<? super GlanceData, kotlin.Unit> clickListener) {
    onMutation();
    // Assigned directly to the inherited field. Only its presence reaches equals and hashCode, so
    // replacing one callback with another does not register as a change.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public MarqueeModel news(ArrayList<GlanceData> news) {
    onMutation();
    // The news list's own equals and hashCode feed this model's, so altering its elements after
    // addTo can make the bind checks fail.
    super.setNews(news);
    return this;
  }

  @Override
  protected tv.cybenex.mobile.home.GlanceModel.GlanceHolder createNewHolder(ViewParent parent) {
    // The parent view is ignored; the holder receives its views when Epoxy binds.
    return new tv.cybenex.mobile.home.GlanceModel.GlanceHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, tv.cybenex.mobile.home.GlanceModel.GlanceHolder object, final int position) {
    // Throws if a setter ran between addTo and this bind, detected as a hashCode mismatch.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(
      tv.cybenex.mobile.home.GlanceModel.GlanceHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Checked after the listener so that changes made during binding or by the listener are
    // reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(tv.cybenex.mobile.home.GlanceModel.GlanceHolder object) {
    // The listener is told only after the superclass has finished unbinding the holder.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the reference state for the two bind checks once the model is in the controller.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource Epoxy inflates unless the model is given another layout.
    return 2131558584;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only MarqueeModel instances can be equal; a plain GlanceModel is rejected.
    if (!(o instanceof MarqueeModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MarqueeModel that = (MarqueeModel) o;
    // Listener fields compare by presence only.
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
    // Both null is equal, exactly one null is unequal, and otherwise the lists are compared
    // element by element in order.
    if (getNews() != null ? !getNews().equals(that.getNews()) : that.getNews() != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (getLandscape() != that.getLandscape()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() 0, only boundListener set, null news, no callback and
    // landscape false, the first step gives 1 and the six further times-31 steps give 31^6 =
    // 887503681.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getNews() != null ? getNews().hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (getLandscape() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the news list and landscape flag under a fixed label, followed by the superclass
    // string; callbacks are omitted.
    return "MarqueeViewModel_{"
        + "news=" + getNews()
        + ", landscape=" + getLandscape()
        + "}"
        + super.toString();
  }
}
