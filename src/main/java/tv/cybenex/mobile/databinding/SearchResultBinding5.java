/*
 * Binds a search result row from three variables: a click listener for the whole row, a
 * SearchDetail for the image and two texts, and a header string. Each setter stores its value in a
 * parent field, ORs one bit into mDirtyFlags and requests a rebind. executeBindings snapshots the
 * bits and updates only the views whose mask they hit. setHeader keeps the string in imageUrl, and
 * executeBindings writes that value to timeText.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

public class SearchResultBinding5 extends SearchItemBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * thumbnail_label has an id but no binding tag, so it is mapped by id into slot 5 and its tag is
   * not cleared below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.thumbnail_label, 5);
  }
  // views
  private final ConstraintLayout rootLayout;

  public SearchResultBinding5(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SearchResultBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.thumbnailImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit, present in masks 0xa, 0x9 and 0xc, so every block runs on
        // the first pass.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 13, 17 and 88 are accepted; any other returns false.
    if (13 == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (17 == variableId) {
        setDetail((tv.cybenex.mobile.data.model.SearchDetail) variable);
    }
    else if (88 == variableId) {
        setHeader((java.lang.String) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  public void setDetail(tv.cybenex.mobile.data.model.SearchDetail detail) {
    this.searchDetail = detail;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  public void setHeader(java.lang.String header) {
    this.imageUrl = header;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags in one locked step so a concurrent setter's bit survives for the
    // next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.String searchDetailDate = null;
    tv.cybenex.mobile.data.model.SearchDetail searchDetail = this.searchDetail;
    java.lang.String searchDetailImageUrl = null;
    java.lang.String searchDetailTitleM = null;
    java.lang.String imageUrl1 = this.imageUrl;

    // Example: setDetail alone sets 0x2; 0x2 & 0xa is nonzero so the image and both texts are
    // rebound, while 0x2 & 0x9 and 0x2 & 0xc are zero, leaving the listener and timeText as they
    // were.
    if ((dirtyFlags & 0xaL) != 0) {


        // A null detail sends null to the image loader and to both text views.
        if (searchDetail != null) {
            // read searchDetail.date
            searchDetailDate = searchDetail.getDate();
            // read searchDetail.imageUrl
            searchDetailImageUrl = searchDetail.getImageUrl();
            // read searchDetail.titleM
            searchDetailTitleM = searchDetail.getTitleM();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {

        tv.cybenex.mobile.utils.ViewExtensionsKt.loadImageUrl(this.thumbnailImage, searchDetailImageUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, searchDetailDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, searchDetailTitleM);
    }
    // Only rootLayout gets the listener; a null listener removes the one set before.
    if ((dirtyFlags & 0x9L) != 0) {

        this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, imageUrl1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
