/*
 * Binds one search result row from a SearchDetail, a click listener and a display title. Each
 * setter stores its value into a superclass field, marks one dirty bit and requests a rebind.
 * executeBindings clears the bits under the lock and updates only the views whose inputs changed.
 * The bits are 0x1 listener, 0x2 detail, 0x4 title and 0x8 invalidateAll; 0x8 appears in each
 * mask, so the first pass sets every view.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.data.model.SearchDetail;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class SearchItemBinding extends SearchDetailBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The only view found by resource id goes to slot 6 and becomes the second image view passed
    // to the superclass.
    sViewsWithIds.put(2131362305, 6);
  }

  public SearchItemBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root in slot 0, five tagged views in slots 1 to 5, and the id-mapped view
    // in slot 6.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Unknown ids return false and leave the binding unchanged; values are cast without checks.
    if (13 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (17 == variableId) {
      setDetail((SearchDetail) variable);
    } else if (88 == variableId) {
      setDisplayTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  public void setDetail(SearchDetail detail) {
    this.mSearchDetail = detail;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  public void setDisplayTitle(String displayTitle) {
    this.mKeyword = displayTitle;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final View.OnClickListener clickListener = this.mClickListener;
    final SearchDetail detail = this.mSearchDetail;
    final String keyword = this.mKeyword;

    String detailGetTitle = null;
    String detailGetVodType = null;
    String detailGetImageUrl = null;
    boolean notVodType08 = false;
    String detailGetDate = null;
    String detailGetTitleM = null;

    // With a null detail every string stays null, so the image and texts are set to null and the
    // detail view stays visible.
    if ((dirtyFlags & 0xaL) != 0) {
      if (detail != null) {
        detailGetTitle = detail.getTitle();
        detailGetDate = detail.getDate();
        detailGetImageUrl = detail.getImageUrl();
        detailGetVodType = detail.getVodType();
        detailGetTitleM = detail.getTitleM();
      }

      // !"08".equals(vodType)
      if (detailGetVodType != null) {
        // Example: vodType "08" gives false after the negation and hides detailView; any other
        // value, or null, shows it.
        notVodType08 = detailGetVodType.equals("08");
      }
      notVodType08 = !notVodType08;
    }

    if ((dirtyFlags & 0xaL) != 0) {
      ViewExtensionsKt.loadImageUrl(this.imageView, detailGetImageUrl);

      // Note the mapping: the date goes into titleView, the titleM field into detailView, and the
      // title into actionView.
      TextViewBindingAdapter.setText(this.titleView, detailGetDate);
      TextViewBindingAdapter.setText(this.detailView, detailGetTitleM);
      ViewExtensionsKt.setVisibleOrGone(this.detailView, notVodType08);
      TextViewBindingAdapter.setText(this.actionView, detailGetTitle);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // Click handling sits on the whole row root, not on any single child.
      this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.extraView, keyword);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  private SearchItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
    );

    // Clears the binding tags on the tagged views only; slot 6 came from the id map.
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.detailView.setTag(null);
    this.extraView.setTag(null);
    this.actionView.setTag(null);

    // root
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
