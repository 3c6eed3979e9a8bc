/*
 * Abstract binding for a content list layout. It holds final references to the card, the images, a
 * nested Epoxy list, the text views and the dividers, plus two protected slots for a view model
 * and a click listener. A concrete subclass passes the views in through the constructor and
 * implements both setters, which fill the slots and drive that subclass's own binding pass.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.epoxy.EpoxyRecyclerView;

import tv.cybenex.mobile.viewmodel.MemberViewModel;

public abstract class ContentListBinding extends androidx.databinding.ViewDataBinding {
  public final CardView cardView;

  public final ImageView coverImage;

  public final ImageView logoImage;

  public final EpoxyRecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView durationText;

  public final TextView ratingText;

  public final TextView categoryText;

  public final TextView descriptionText;

  public final TextView countText;

  public final TextView statusText;

  public final View topDivider;

  public final View bottomDivider;

  /**
   * Subclass bindings read this slot. Nothing in this class assigns it, so it stays null until a
   * concrete setViewModel stores a value.
   */
  protected MemberViewModel mViewModel;

  /**
   * Same as the view model slot: it is only filled by a subclass's setClickListener and only read
   * by that subclass's binding code.
   */
  protected View.OnClickListener mClickListener;

  protected ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, Guideline guideline, ImageView coverImage, ImageView logoImage,
      EpoxyRecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView dateText,
      TextView durationText, TextView ratingText, TextView categoryText, TextView descriptionText,
      TextView countText, TextView statusText, View topDivider, View bottomDivider) {
    // The binding component, the root and the number of observed fields go up to ViewDataBinding
    // before any view is stored, so the base class is ready before subclasses touch these fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.logoImage = logoImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.durationText = durationText;
    this.ratingText = ratingText;
    this.categoryText = categoryText;
    this.descriptionText = descriptionText;
    this.countText = countText;
    this.statusText = statusText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Subclasses implement this to store the model and request a rebind, so the views follow the
   * model's values on the next binding pass.
   */
  public abstract void setViewModel(MemberViewModel viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
