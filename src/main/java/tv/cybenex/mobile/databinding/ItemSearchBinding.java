/*
 * Abstract base that keeps a poster image, a badge image and title text as final view fields. It
 * also declares protected SearchDetail and click listener variables for a subclass to bind. The
 * constructor takes six views but keeps only three of them.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.SearchDetail;

public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView titleText;

  protected SearchDetail detail;

  protected View.OnClickListener clickListener;

  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailIcon, ImageView posterImage, ImageView badgeImage, ImageView bgImage,
      TextView titleText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterImage = posterImage;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
  }
}
