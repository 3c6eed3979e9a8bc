/*
 * Binds a purchase record card to a PurchaseInfo value and a nullable Boolean. setPurchaseInfo and
 * setShowPrice each store their value, set a bit in mDirtyFlags under the lock, report the change
 * and request a rebind. executeBindings then copies the record's fields into nine text views and
 * toggles a group, countText and a divider from the Boolean. One text is built from a resource
 * format string, and the fee int is shown as its decimal string. invalidateAll, called from the
 * constructor, sets the full-rebind bit so the first pass writes every bound view.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import tv.cybenex.mobile.data.model.PurchaseInfo;
import tv.cybenex.mobile.utils.BindingAdapters;

public class PurchaseInfoBinding2 extends PurchaseInfoBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   @Nullable
   private static final SparseIntArray SPARSE_VIEWS;
   @NonNull
   private final MaterialCardView cardView;
   /**
    * Bits waiting for executeBindings; they are read and written only inside synchronized(this)
    * blocks.
    */
   private long mDirtyFlags;

   static {
      // Maps the resource ids of views with no binding expression to slots 12 to 24 of the
      // bindings array; slots 1 to 11 are tagged views and slot 0 is the root card.
      SparseIntArray sparseViews = new SparseIntArray();
      SPARSE_VIEWS = sparseViews;
      sparseViews.put(2131362700, 12);
      SPARSE_VIEWS.put(2131362665, 13);
      SPARSE_VIEWS.put(2131362788, 14);
      SPARSE_VIEWS.put(2131362713, 15);
      SPARSE_VIEWS.put(2131362789, 16);
      SPARSE_VIEWS.put(2131362667, 17);
      SPARSE_VIEWS.put(2131362790, 18);
      SPARSE_VIEWS.put(2131362757, 19);
      SPARSE_VIEWS.put(2131362791, 20);
      SPARSE_VIEWS.put(2131362720, 21);
      SPARSE_VIEWS.put(2131362792, 22);
      SPARSE_VIEWS.put(2131362723, 23);
      SPARSE_VIEWS.put(2131362733, 24);
   }

   public PurchaseInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 25, INCLUDES, SPARSE_VIEWS));
   }

   private PurchaseInfoBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Each cast must match the view type at its slot, since slot order is set by the layout tags
      // and SPARSE_VIEWS.
      super(bindingComponent, view, 0, (Group)bindings[11], (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[17], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[15], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[21], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[23], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[24], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[19], (View)bindings[14], (View)bindings[16], (View)bindings[18], (View)bindings[20], (View)bindings[22], (View)bindings[9]);
      // Overwritten by invalidateAll below, which leaves only bit 4.
      this.mDirtyFlags = -1L;
      this.contentGroup.setTag(null);
      MaterialCardView rootCard = (MaterialCardView)bindings[0];
      this.cardView = rootCard;
      rootCard.setTag(null);
      this.nameText.setTag(null);
      this.priceText.setTag(null);
      this.periodText.setTag(null);
      this.expireText.setTag(null);
      this.statusText.setTag(null);
      this.planText.setTag(null);
      this.dateText.setTag(null);
      this.countText.setTag(null);
      this.noteText.setTag(null);
      this.dividerSix.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * True while a setter or invalidateAll has left bits for executeBindings.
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
         // Assigns bit 4 alone; masks 5 and 6 both include it, so a full pass rewrites the texts
         // and the visibility.
         this.mDirtyFlags = 4L;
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
      // The bits are taken and cleared in one locked step, so a setter called mid-pass marks a new
      // pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      PurchaseInfo info = this.mPurchaseInfo;
      Boolean showPriceValue = this.mShowPrice;
      // bit 1: purchase info, bit 2: show price, bit 4: full rebind
      long infoDirty = 5L & dirtyFlags;
      boolean visible = false;
      // dateString first holds the expiration date for the payment text and is then reused for the
      // order date shown in nameText.
      String dateString = null;
      String fsSET_NAME;
      String fsPAY_STATUS;
      String fsPAY_TYPE_NAME;
      String feeText;
      String fsORDER_NO;
      String fdEND_DATE;
      String fsSET_ITEM_NAME;
      String paymentText;
      if (infoDirty != 0L) {
         String fdORDER_DATE;
         String fsBANKCODE;
         String fsUID;
         int fnFEE;
         // A null record leaves every string null and the fee 0, so the fee text becomes "0".
         if (info != null) {
            fsPAY_TYPE_NAME = info.getFsPAY_TYPE_NAME();
            fsSET_NAME = info.getFsSET_NAME();
            fdORDER_DATE = info.getFdORDER_DATE();
            fsBANKCODE = info.getFsBANKCODE();
            fdEND_DATE = info.getFdEND_DATE();
            fsPAY_STATUS = info.getFsPAY_STATUS();
            fsUID = info.getFsUID();
            fsORDER_NO = info.getFsORDER_NO();
            dateString = info.getFsEXPIRATIONDATE();
            fsSET_ITEM_NAME = info.getFsSET_ITEM_NAME();
            fnFEE = info.getFnFEE();
         } else {
            fsSET_NAME = null;
            fdORDER_DATE = null;
            fsBANKCODE = null;
            fsPAY_TYPE_NAME = null;
            fsPAY_STATUS = null;
            fsUID = null;
            fsORDER_NO = null;
            fdEND_DATE = null;
            fsSET_ITEM_NAME = null;
            fnFEE = 0;
         }
         // Reads a format string from countText's resources and fills it with the expiration date,
         // bank code and UID, in that order.
         paymentText = String.format(this.countText.getResources().getString(2131886393), dateString, fsBANKCODE, fsUID);
         // String.valueOf turns the int fee into its decimal text; for example, 150 becomes "150".
         feeText = String.valueOf(fnFEE);
         dateString = fdORDER_DATE;
      } else {
         fsSET_ITEM_NAME = null;
         fsORDER_NO = null;
         feeText = null;
         fsSET_NAME = null;
         paymentText = null;
         fdEND_DATE = null;
         fsPAY_TYPE_NAME = null;
         fsPAY_STATUS = null;
      }
      // For example, after setShowPrice alone the flags are 2. Then 5 & 2 is zero, so no text is
      // touched, while 6 & 2 is nonzero, so only visibility is applied.
      long showPriceDirty = dirtyFlags & 6L;
      if (showPriceDirty != 0L) {
         // safeUnbox maps a null Boolean to false, so an unset value passes false to setVisible
         // for all three views.
         visible = ViewDataBinding.safeUnbox(showPriceValue);
      }
      if (showPriceDirty != 0L) {
         BindingAdapters.setVisible(this.contentGroup, visible);
         BindingAdapters.setVisible(this.countText, visible);
         BindingAdapters.setVisible(this.dividerSix, visible);
      }
      // nameText gets the order date and dateText gets the fee text; the other seven views take
      // the record's fields as assigned above.
      if (infoDirty != 0L) {
         TextViewBindingAdapter.setText(this.nameText, dateString);
         TextViewBindingAdapter.setText(this.priceText, fsSET_NAME);
         TextViewBindingAdapter.setText(this.periodText, fsSET_ITEM_NAME);
         TextViewBindingAdapter.setText(this.expireText, fsORDER_NO);
         TextViewBindingAdapter.setText(this.statusText, fsPAY_STATUS);
         TextViewBindingAdapter.setText(this.planText, fsPAY_TYPE_NAME);
         TextViewBindingAdapter.setText(this.dateText, feeText);
         TextViewBindingAdapter.setText(this.countText, paymentText);
         TextViewBindingAdapter.setText(this.noteText, fdEND_DATE);
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Ids 54 and 72 match the ones the two setters report; any other id returns false and leaves
      // state unchanged.
      if (54 == variableId) {
         this.setPurchaseInfo((PurchaseInfo)variable);
      } else {
         if (72 != variableId) {
            return false;
         }

         this.setShowPrice((Boolean)variable);
      }

      return true;
   }

   /**
    * Stores the record, sets bit 1 under the lock, reports id 54 and requests a rebind; bit 1
    * reaches only mask 5, which covers the text views.
    */
   @Override
   public void setPurchaseInfo(@Nullable PurchaseInfo purchaseInfo) {
      this.mPurchaseInfo = purchaseInfo;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(54);
      super.requestRebind();
   }

   /**
    * Sets bit 2, which only mask 6 tests, so only visibility is rebound.
    */
   @Override
   public void setShowPrice(@Nullable Boolean showPrice) {
      this.mShowPrice = showPrice;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(72);
      super.requestRebind();
   }
}
