/*
 * Abstract binding for a search result that exposes the poster image and the title, subtitle and
 * footer texts, and keeps a keyword, a SearchDetail and a click listener in protected fields. It
 * declares no setters, so assigning and applying those values falls to subclasses.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.SearchDetail;

public abstract class SearchDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  protected String keyword;

  protected SearchDetail searchDetail;

  protected View.OnClickListener clickListener;

  protected SearchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView posterImage, TextView titleText, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterImage = posterImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
