/*
 * Abstract binding holding two text views for a features item and a protected slot for the
 * FeaturesItem. A concrete subclass implements setFeaturesItem to store the item and push its
 * fields into the views.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import tv.cybenex.mobile.data.model.FeaturesItem;

public abstract class FeaturesItemBinding extends androidx.databinding.ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView descriptionText;

  protected FeaturesItem mFeaturesItem;

  protected FeaturesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setFeaturesItem(FeaturesItem featuresItem);
}
