/*
 * Declares three bindable properties for a layout built around one image view: a nullable Boolean,
 * an image URL and a click listener. The binding logic is left to a subclass.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageActionBinding extends ViewDataBinding {
   @Bindable
   protected Boolean date;
   @Bindable
   protected String imageUrl;
   @Bindable
   protected View.OnClickListener clickListener;

   protected ImageActionBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
      super(bindingComponent, root, localFieldCount);
   }
}
