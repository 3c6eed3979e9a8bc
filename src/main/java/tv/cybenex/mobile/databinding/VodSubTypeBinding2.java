/*
 * Binds a sub-type list item to a click listener, a VodSubType and a nullable Boolean. Each setter
 * stores its value, sets its bit in mDirtyFlags under the lock, reports its id and requests a
 * rebind. executeBindings then sets the root's listener, puts the sub type's name in titleView and
 * sets titleView's selected state from the Boolean. invalidateAll, called from the constructor,
 * sets the full-rebind bit so the first pass writes all three.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.data.model.VodSubType;
import tv.cybenex.mobile.utils.BindingAdapters;

public class VodSubTypeBinding2 extends VodSubTypeBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts INCLUDES;
   @Nullable
   private static final SparseIntArray SPARSE_VIEWS;
   /**
    * Bits waiting for executeBindings; they are changed only inside synchronized(this).
    */
   private long mDirtyFlags;
   @NonNull
   private final LinearLayout root;

   static {
      // With no included layouts and no id-mapped views, mapBindings fills a 2-slot array from
      // tags alone: the root in slot 0 and titleView in slot 1.
      INCLUDES = null;
      SPARSE_VIEWS = null;
   }

   public VodSubTypeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 2, INCLUDES, SPARSE_VIEWS));
   }

   private VodSubTypeBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, 0, (TextView)bindings[1]);
      // Overwritten by invalidateAll, which leaves only bit 8.
      this.mDirtyFlags = -1L;
      LinearLayout rootLayout = (LinearLayout)bindings[0];
      this.root = rootLayout;
      rootLayout.setTag(null);
      this.titleView.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * True while any bit awaits executeBindings.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 8 alone satisfies masks 9, 0xa and 0xc, so all three bindings run.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   /**
    * Always false, so nothing reported here marks the binding dirty.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Taking and clearing the bits together keeps a setter called mid-pass for the next pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      View.OnClickListener listener = this.clickListener;
      VodSubType subTypeValue = this.subType;
      Boolean enabledValue = this.enabled;
      String name = null;
      boolean selected = false;
      // bit 1: click listener, bit 2: sub type, bit 4: flag, bit 8: full rebind
      long listenerDirty = 9L & dirtyFlags;
      long subTypeDirty = 0xaL & dirtyFlags;
      // A null sub type leaves the name null, so titleView's text is set to null.
      if (subTypeDirty != 0L && subTypeValue != null) {
         name = subTypeValue.getName();
      }
      long enabledDirty = dirtyFlags & 0xcL;
      if (enabledDirty != 0L) {
         // safeUnbox maps null to false, so an unset Boolean passes false to setSelected. For
         // example, after setIsVisible(null) alone the flags are 4, and only mask 0xc matches.
         selected = ViewDataBinding.safeUnbox(enabledValue);
      }
      if (listenerDirty != 0L) {
         this.root.setOnClickListener(listener);
      }
      if (subTypeDirty != 0L) {
         TextViewBindingAdapter.setText(this.titleView, name);
      }
      if (enabledDirty != 0L) {
         BindingAdapters.setSelected(this.titleView, selected);
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Each id matches the one its setter reports; an unknown id returns false and changes
      // nothing.
      if (13 == variableId) {
         this.setClickListener((View.OnClickListener)variable);
      } else if (77 == variableId) {
         this.setVodSubType((VodSubType)variable);
      } else {
         if (34 != variableId) {
            return false;
         }

         this.setIsVisible((Boolean)variable);
      }

      return true;
   }

   /**
    * Sets bit 1, tested only by mask 9, so only the root's listener is rebound.
    */
   public void setClickListener(@Nullable View.OnClickListener clickListener) {
      this.clickListener = clickListener;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(13);
      super.requestRebind();
   }

   /**
    * Writes the enabled field and bit 4, which feeds setSelected on titleView rather than any
    * visibility call.
    */
   public void setIsVisible(@Nullable Boolean isVisible) {
      this.enabled = isVisible;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(34);
      super.requestRebind();
   }

   /**
    * Sets bit 2, tested only by mask 0xa, so only the title text is rebound.
    */
   public void setVodSubType(@Nullable VodSubType subType) {
      this.subType = subType;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(77);
      super.requestRebind();
   }
}
