/*
 * Binds an account form layout to two nullable Boolean flags and a title string. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object's lock, reports the change by id
 * and asks for a rebind. executeBindings later takes and clears those bits and touches only the
 * views whose bits were set. The first flag drives two view groups that always get opposite
 * values, the second drives the progress bar, and the title goes into labelFive. invalidateAll
 * marks a full rebind, and the constructor calls it so the first pass sets every bound view.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.utils.BindingAdapters;

public class AccountFormBinding2 extends AccountFormBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts INCLUDES;
   @Nullable
   private static final SparseIntArray SPARSE_VIEWS;
   /**
    * Bits waiting for the next executeBindings pass; they are read and written only inside
    * synchronized(this) blocks.
    */
   private long mDirtyFlags;
   @NonNull
   private final ConstraintLayout rootLayout;

   static {
      INCLUDES = null;
      // Views with no binding expression are found by resource id, and each id maps to its slot in
      // the bindings array: slots 11 to 19 here, after the root in slot 0 and the tagged views in
      // slots 1 to 10.
      SparseIntArray sparseViews = new SparseIntArray();
      SPARSE_VIEWS = sparseViews;
      sparseViews.put(2131362628, 11);
      SPARSE_VIEWS.put(tv.cybenex.mobile.R.id.scrollView, 12);
      SPARSE_VIEWS.put(2131362355, 13);
      SPARSE_VIEWS.put(2131362067, 14);
      SPARSE_VIEWS.put(2131362368, 15);
      SPARSE_VIEWS.put(2131362084, 16);
      SPARSE_VIEWS.put(2131362302, 17);
      SPARSE_VIEWS.put(2131361936, 18);
      SPARSE_VIEWS.put(2131361940, 19);
   }

   public AccountFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
      // mapBindings fills a 20-slot array, one slot per held view plus the root, and the private
      // constructor then casts each slot into place.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 20, INCLUDES, SPARSE_VIEWS));
   }

   private AccountFormBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Slot order is fixed by the layout tags and the SPARSE_VIEWS map, so each cast must match
      // the view type at that slot; the two trailing nulls are passed for parameters no slot
      // supplies.
      super(bindingComponent, view, 0, (AppCompatButton)bindings[9], (AppCompatButton)bindings[18], (AppCompatButton)bindings[19], (AppCompatButton)bindings[6], (EditText)bindings[14], (EditText)bindings[16], (ImageView)bindings[17], (LinearLayout)bindings[13], (LinearLayout)bindings[15], (ContentLoadingProgressBar)bindings[10], (ScrollView)bindings[12], (TextView)bindings[1], (Toolbar)bindings[11], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[7], (TextView)bindings[8], (View)bindings[4], null, null);
      // The -1 is overwritten at once by invalidateAll below, which leaves only the full-rebind
      // bit.
      this.mDirtyFlags = -1L;
      // Clearing the tags removes the binding markers mapBindings used to locate these views.
      this.firstButton.setTag(null);
      this.secondButton.setTag(null);
      ConstraintLayout root = (ConstraintLayout)bindings[0];
      this.rootLayout = root;
      root.setTag(null);
      this.progressBar.setTag(null);
      this.labelOne.setTag(null);
      this.labelTwo.setTag(null);
      this.labelThree.setTag(null);
      this.labelFour.setTag(null);
      this.labelFive.setTag(null);
      this.labelSix.setTag(null);
      this.dividerOne.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * Reports whether a setter or invalidateAll has marked work that executeBindings has not run
    * yet.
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
         // Assigns rather than ORs, so earlier single-field bits are dropped; bit 8 alone
         // satisfies every mask in executeBindings.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   /**
    * Always returns false, so a change reported here never marks this binding dirty.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // The bits are taken and cleared in one locked step, so a setter that runs during this pass
      // sets fresh bits for the next pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      Boolean flagOneValue = this.flagOne;
      Boolean flagTwoValue = this.flagTwo;
      String titleValue = this.title;
      // bit 1: first flag, bit 2: second flag, bit 4: title, bit 8: full rebind
      long flagOneDirty = 9L & dirtyFlags;
      // Each mask pairs the variable's own bit with bit 8. For example, after setTitle alone the
      // flags are 4, so 9 & 4 and 0xa & 4 are zero and only the title text is rewritten.
      boolean flagTwoVisible = false;
      boolean flagOneVisible;
      boolean flagOneHidden;
      if (flagOneDirty != 0L) {
         // safeUnbox turns a null Boolean into false, so an unset first flag passes true to the
         // views bound to flagOneHidden.
         flagOneVisible = ViewDataBinding.safeUnbox(flagOneValue);
         flagOneHidden = !flagOneVisible;
      } else {
         flagOneVisible = false;
         flagOneHidden = false;
      }
      long flagTwoDirty = 0xaL & dirtyFlags;
      if (flagTwoDirty != 0L) {
         flagTwoVisible = ViewDataBinding.safeUnbox(flagTwoValue);
      }
      long titleDirty = dirtyFlags & 0xcL;
      if (flagOneDirty != 0L) {
         // firstButton, labelFive and labelSix follow the flag, while secondButton, labelOne to
         // labelFour and dividerOne take its opposite.
         BindingAdapters.setVisible(this.firstButton, flagOneVisible);
         BindingAdapters.setVisible(this.secondButton, flagOneHidden);
         BindingAdapters.setVisible(this.labelOne, flagOneHidden);
         BindingAdapters.setVisible(this.labelTwo, flagOneHidden);
         BindingAdapters.setVisible(this.labelThree, flagOneHidden);
         BindingAdapters.setVisible(this.labelFour, flagOneHidden);
         BindingAdapters.setVisible(this.labelFive, flagOneVisible);
         BindingAdapters.setVisible(this.labelSix, flagOneVisible);
         BindingAdapters.setVisible(this.dividerOne, flagOneHidden);
      }
      if (flagTwoDirty != 0L) {
         BindingAdapters.setVisible(this.progressBar, flagTwoVisible);
      }
      if (titleDirty != 0L) {
         // Only labelFive receives the title text, and it is also one of the views bound to the
         // unnegated first flag.
         TextViewBindingAdapter.setText(this.labelFive, titleValue);
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // The ids checked here match the ones each setter reports through notifyPropertyChanged; an
      // unknown id returns false and changes nothing.
      if (4 == variableId) {
         this.setFlagOne((Boolean)variable);
      } else if (41 == variableId) {
         this.setFlagTwo((Boolean)variable);
      } else {
         if (21 != variableId) {
            return false;
         }

         this.setTitle((String)variable);
      }

      return true;
   }

   /**
    * Stores the flag before marking bit 1, so the rebind it requests reads the new value; bit 1
    * reaches only mask 9.
    */
   @Override
   public void setFlagOne(@Nullable Boolean flagOne) {
      this.flagOne = flagOne;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(4);
      super.requestRebind();
   }

   /**
    * Marks bit 4, which only the title mask 0xc tests.
    */
   @Override
   public void setTitle(@Nullable String title) {
      this.title = title;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(21);
      super.requestRebind();
   }

   /**
    * Marks bit 2, which reaches only the progress bar through mask 0xa.
    */
   @Override
   public void setFlagTwo(@Nullable Boolean flagTwo) {
      this.flagTwo = flagTwo;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(41);
      super.requestRebind();
   }
}
