/*
 * Binds a search result, a query string and a click listener onto an item. The thumbnail and two
 * texts come from the result, a third text shows the query only when it is non-empty, and the
 * listener goes on the root. The bits are 0x1 for the listener, 0x2 for the result, 0x4 for the
 * query and 0x8 for a full invalidate. Each view group refreshes when its own bit or 0x8 is set,
 * so a query change alone updates only the query text.
 */
package tv.cybenex.mobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.model.SearchDetail;
import tv.cybenex.mobile.utils.BindingAdapters;

public class SearchDetailBinding6 extends SearchItemBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // imageContainer is found by id and fills slot 5. Slots 1 to 4 are found by binding tags, and
    // slot 0 is the root.
    sViewsWithIds.put(R.id.imageContainer, 5);
  }

  // views
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  public SearchDetailBinding6(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 17, 88 and 13 select the result, the query and the listener; other ids return false. A
    // value of the wrong type throws ClassCastException at the cast.
    if (17 == variableId) {
      setSearchDetail(((SearchDetail) variable));
    } else if (88 == variableId) {
      setQuery(((String) variable));
    } else if (13 == variableId) {
      setClickListener(((View.OnClickListener) variable));
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  public void setSearchDetail(SearchDetail searchDetail) {
    this.searchDetail = searchDetail;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  public void setQuery(String query) {
    // The query is stored in the inherited imageUrl field, which executeBindings reads back as the
    // query string.
    this.imageUrl = query;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    SearchDetail searchDetail = this.searchDetail;
    java.lang.String query = this.imageUrl;
    java.lang.String searchDetailImageUrl = null;
    boolean isNotEmptyQuery = false;
    java.lang.String searchDetailDate = null;
    java.lang.String searchDetailTitleM = null;

    if ((dirtyFlags & 0xaL) != 0) {

        // A null result leaves the date, image URL and titleM null, so the image loader and both
        // texts receive null.
        if (searchDetail != null) {
          // read searchDetail.date
          searchDetailDate = searchDetail.getDate();
          // read searchDetail.imageUrl
          searchDetailImageUrl = searchDetail.getImageUrl();
          // read searchDetail.titleM
          searchDetailTitleM = searchDetail.getTitleM();
        }
    }
    // TextUtils.isEmpty is true both for null and for a zero-length string, so either one hides
    // timeText. A query of a single space counts as non-empty and shows it.
    if ((dirtyFlags & 0xcL) != 0) {

        // read !isEmpty(query)
        isNotEmptyQuery = !TextUtils.isEmpty(query);
    }
    // Mask 0x9 matches a listener change or a full invalidate; a null listener clears the root's
    // click listener.
    if ((dirtyFlags & 0x9L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      BindingAdapters.loadImage(this.thumbnailImage, searchDetailImageUrl);
      // titleText shows the result's date and subtitleText shows its titleM.
      TextViewBindingAdapter.setText(this.titleText, searchDetailDate);
      TextViewBindingAdapter.setText(this.subtitleText, searchDetailTitleM);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Visibility is set before the text, and the text is written even when the view is hidden,
      // so a null query also clears the old text.
      BindingAdapters.setVisible(this.timeText, isNotEmptyQuery);
      TextViewBindingAdapter.setText(this.timeText, query);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  private SearchDetailBinding6(DataBindingComponent bindingComponent, View root,     Object[] bindings) {
    // The slot order follows the superclass constructor's parameters. Below, only the root and the
    // views this pass writes to have their tags cleared.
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
}
