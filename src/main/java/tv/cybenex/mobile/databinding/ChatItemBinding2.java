/*
 * Binds one chat message row by keeping a ChatItem reference and a bit mask of changed inputs,
 * then copying the item's values into the avatar and four text views on each rebind. setItem sets
 * bit 0x1 and schedules a rebind, and invalidateAll sets bit 0x2, which forces every view to
 * refresh. executeBindings takes the mask and clears it under the object lock, reads each getter
 * of the item once and pushes all the values in one batch. The constructor calls invalidateAll
 * last, so the first pass writes every view even if setItem has not been called yet.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.R;

public class ChatItemBinding2 extends ChatItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists views that have an id but no binding expression, so that mapBindings still returns them;
   * content_layout lands in slot 6 of the bindings array.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 6);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts with every bit set, but the constructor's invalidateAll at once narrows it to 0x2, the
   * full-refresh bit.
   */
  private long mDirtyFlags = -1L;
  public ChatItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills a 7-slot array: slot 0 is the root, slots 1 to 5
    // are the bound views and slot 6 is content_layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ChatItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // Clearing each tag removes the marker that mapBindings read to place this view in the array.
    this.avatar.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    this.timeText.setTag(null);
    this.contentText.setTag(null);
    this.countText.setTag(null);
    // Links this binding to the root view so the binding can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough here, because bit 0x2 on its own makes executeBindings
        // refresh everything.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any id other than 12, which tells the caller that this layout has no such
    // variable.
    if (12 == variableId) {
      setItem((tv.cybenex.mobile.data.model.ChatItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable tv.cybenex.mobile.data.model.ChatItem Item) {
    this.item = Item;
    // This lock pairs with the snapshot in executeBindings, so a value set while a pass is running
    // is kept for the next pass.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and resets the mask in one locked step; any bit set after this point triggers another
    // pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    tv.cybenex.mobile.data.model.ChatItem item = this.item;
    boolean itemUserTypeGtrOne = false;
    java.lang.String itemName = null;
    java.lang.String itemImage = null;
    java.lang.String itemUserTypeDisplay = null;
    int itemUserType = 0;
    java.lang.String itemDate = null;
    java.lang.String itemMessage = null;

    // Mask 0x3 covers both a new item and a full refresh. With a null item every value stays null
    // or 0, so each text view receives null and the visibility flag is false.
    if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.Name
                    itemName = item.getName();
                    // read item.Image
                    itemImage = item.getImage();
                    // read item.UserTypeDisplay
                    itemUserTypeDisplay = item.getUserTypeDisplay();
                    // read item.UserType
                    itemUserType = item.getUserType();
                    // read item.Date
                    itemDate = item.getDate();
                    // read item.Message
                    itemMessage = item.getMessage();
                }

                // read item.UserType > 1
                itemUserTypeGtrOne = (itemUserType) > (1);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        tv.cybenex.mobile.utils.ViewExtensionsKt.loadCircleImage(this.avatar, itemImage);
        TextViewBindingAdapter.setText(this.nameText, itemDate);
        TextViewBindingAdapter.setText(this.timeText, itemUserTypeDisplay);
        // timeText gets true only when the user type is greater than 1, so type 2 passes true
        // while types 0 and 1 pass false.
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.timeText, itemUserTypeGtrOne);
        TextViewBindingAdapter.setText(this.contentText, itemMessage);
        TextViewBindingAdapter.setText(this.countText, itemName);
    }
  }
  /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
