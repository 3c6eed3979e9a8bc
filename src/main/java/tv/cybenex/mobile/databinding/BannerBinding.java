/*
 * Abstract binding base that keeps the layout's Banner view in a public final field for subclasses
 * and callers.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class BannerBinding extends ViewDataBinding {
  public final Banner banner;

  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }
}
