/*
 * Declares the views and the bindable promo value for a celebrity promo layout binding, and leaves
 * setPromo abstract for a subclass to implement.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.cybenex.mobile.data.model.CelebrityPromo;
import tv.cybenex.mobile.view.NestedScrollableHost;

public abstract class CelebrityPromoBinding2 extends ViewDataBinding {
   @NonNull
   public final View divider;
   @NonNull
   public final RecyclerView recyclerView;
   @Bindable
   protected CelebrityPromo promo;
   @NonNull
   public final TextView titleView;

   /**
    * Keeps the recycler view, the title view and the divider as public fields; the binding
    * component, root and field count go to ViewDataBinding.
    */
   protected CelebrityPromoBinding2(Object bindingComponent, View root, int localFieldCount, NestedScrollableHost host, ImageView imageView, RecyclerView recyclerView, TextView titleView, View divider) {
      super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
      this.titleView = titleView;
      this.divider = divider;
   }

   public abstract void setPromo(@Nullable CelebrityPromo promo);
}
