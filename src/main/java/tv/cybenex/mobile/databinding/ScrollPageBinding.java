/*
 * Declares a base binding type for a scrolling page. Its constructor passes the binding component,
 * root view and local field count to ViewDataBinding.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollPageBinding extends ViewDataBinding {
  protected ScrollPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentHolder, ScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
