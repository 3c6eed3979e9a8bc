/*
 * Binds a search-result row to three separate inputs: a click listener, a SearchDetail and a
 * string. Each input owns one dirty bit (0x1, 0x2 and 0x4), and 0x8 means refresh everything. Each
 * setter stores its value, sets its bit, notifies the property id and schedules a rebind.
 * executeBindings snapshots and clears the mask, then updates only the views whose inputs changed:
 * the detail drives the poster and two text views, the listener drives the root's clicks and the
 * string drives the footer.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchDetailItemBinding extends SearchDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no id-only views, so mapBindings fills slots 0 to 4 purely from bound views.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public SearchDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SearchDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.posterImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of every mask tested in executeBindings (0xa, 0x9 and 0xc), so this forces
        // all three groups of views to update.
        mDirtyFlags = 0x8L;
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
    // Accepts ids 13, 17 and 88, and returns false for any other id.
    boolean variableSet = true;
    if (13 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (17 == variableId) {
      setDetail((tv.cybenex.mobile.data.model.SearchDetail) variable);
    }
    else if (88 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  public void setDetail(@Nullable tv.cybenex.mobile.data.model.SearchDetail Detail) {
    // The detail is stored in the inherited searchDetail field, which executeBindings reads back
    // as detail.
    this.searchDetail = Detail;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  public void setTitle(@Nullable java.lang.String Title) {
    // The string is stored in the inherited keyword field; executeBindings reads it from there and
    // writes it to footerText.
    this.keyword = Title;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    tv.cybenex.mobile.data.model.SearchDetail detail = this.searchDetail;
    java.lang.String title = this.keyword;
    java.lang.String detailImageUrl = null;
    java.lang.String detailTitle = null;
    java.lang.String detailDate = null;

    // 0xa means the detail changed (0x2) or a full refresh (0x8). A null detail leaves all three
    // strings null, so the image and both text views each receive null together.
    if ((dirtyFlags & 0xaL) != 0) {
            if (detail != null) {
                // read detail.ImageUrl
                detailImageUrl = detail.getImageUrl();
                // read detail.Title
                detailTitle = detail.getTitle();
                // read detail.Date
                detailDate = detail.getDate();
            }
    }
    // batch finished
    if ((dirtyFlags & 0xaL) != 0) {
        tv.cybenex.mobile.utils.ViewExtensionsKt.loadImageUrl(this.posterImage, detailImageUrl);
        TextViewBindingAdapter.setText(this.titleText, detailDate);
        TextViewBindingAdapter.setText(this.subtitleText, detailTitle);
    }
    // 0x9 means the listener changed or a full refresh; passing a null listener leaves the row
    // with no click listener.
    if ((dirtyFlags & 0x9L) != 0) {
        this.rootLayout.setOnClickListener(clickListener);
    }
    // 0xc means the string changed or a full refresh. For example, calling only setTitle sets 0x4,
    // so this is the only block that runs.
    if ((dirtyFlags & 0xcL) != 0) {
        TextViewBindingAdapter.setText(this.footerText, title);
    }
  }
  /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): detail
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
