/*
 * Abstract data-binding base for a purchase details layout. The constructor receives a content
 * group, seventeen text views and six divider views, and keeps public references to the group,
 * nine text views and the six dividers. A subclass implements setPurchaseInfo and setShowPrice to
 * store a PurchaseInfo and a boxed showPrice flag and apply them to these views.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.PurchaseInfo;

public abstract class PurchaseInfoBinding extends ViewDataBinding {
  /**
   * contentGroup is a ConstraintLayout Group, so a visibility change on it applies to every view
   * it references.
   */
  public final Group contentGroup;

  public final AppCompatTextView nameText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView periodText;

  public final AppCompatTextView expireText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView planText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView countText;

  public final AppCompatTextView noteText;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  public final View dividerFour;

  public final View dividerFive;

  public final View dividerSix;

  protected PurchaseInfo mPurchaseInfo;

  /**
   * mShowPrice is a boxed Boolean and may be null, set apart from the PurchaseInfo it accompanies.
   */
  protected Boolean mShowPrice;

  /**
   * The superclass call must run first; the local field count it passes on tells ViewDataBinding
   * how many observable slots the subclass will register.
   */
  protected PurchaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group contentGroup, AppCompatTextView headerText, AppCompatTextView nameText,
      AppCompatTextView valueText, AppCompatTextView priceText, AppCompatTextView periodText,
      AppCompatTextView unitText, AppCompatTextView expireText, AppCompatTextView totalText,
      AppCompatTextView statusText, AppCompatTextView planText, AppCompatTextView discountText,
      AppCompatTextView dateText, AppCompatTextView taxText, AppCompatTextView countText,
      AppCompatTextView subtotalText, AppCompatTextView noteText, AppCompatTextView remarkText,
      View dividerOne, View dividerTwo, View dividerThree, View dividerFour, View dividerFive,
      View dividerSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.nameText = nameText;
    this.priceText = priceText;
    this.periodText = periodText;
    this.expireText = expireText;
    this.statusText = statusText;
    this.planText = planText;
    this.dateText = dateText;
    this.countText = countText;
    this.noteText = noteText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
  }

  public abstract void setPurchaseInfo(PurchaseInfo purchaseInfo);

  public abstract void setShowPrice(Boolean showPrice);
}
