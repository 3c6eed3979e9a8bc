/*
 * Binds a search result row that shows an image, an episode summary, a title and an optional
 * keyword line. Setters store into superclass fields and mark bits 0x1 detail, 0x2 listener and
 * 0x4 keyword; invalidateAll marks 0x8, which every mask includes. executeBindings reads the
 * detail once and marks 0x20 or 0x10 depending on isFinal. It then formats only the matching
 * episode string and applies the views group by group.
 */
package tv.cybenex.mobile.databinding;

import android.text.TextUtils;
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

public class SearchResultBinding2 extends SearchDetailItemBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 5 is the only view found by resource id; it becomes the first image view in the
    // superclass call.
    sViewsWithIds.put(2131361945, 5);
  }

  public SearchResultBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Unknown ids return false; a wrong-typed value fails its cast.
    if (17 == variableId) {
      setDetail((SearchDetail) variable);
    } else if (13 == variableId) {
      setClickListener((View.OnClickListener) variable);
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
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  public void setDetail(SearchDetail detail) {
    this.mSearchDetail = detail;
    synchronized (this) {
      dirtyFlags |= 0x1L;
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
    final SearchDetail detail = this.mSearchDetail;
    final View.OnClickListener clickListener = this.mClickListener;
    final String keyword = this.mKeyword;

    boolean isEnd;
    boolean vodType05;
    String detailGetTitle;
    String detailGetImageUrl;

    if ((dirtyFlags & 0x9L) != 0) {
      boolean detailIsFinal;
      String detailGetVodType;
      if (detail != null) {
        detailGetTitle = detail.getTitle();
        detailIsFinal = detail.isFinal();
        detailGetVodType = detail.getVodType();
        detailGetImageUrl = detail.getImageUrl();
      } else {
        detailGetVodType = null;
        detailGetTitle = null;
        detailIsFinal = false;
        detailGetImageUrl = null;
      }
      // The branch bit chosen here decides which of the two episode strings is formatted at all.
      isEnd = safeUnbox(detailIsFinal);
      // 0x20 selects the finished text, 0x10 the total-episodes text
      if (isEnd) {
        dirtyFlags |= 0x20L;
      } else {
        dirtyFlags |= 0x10L;
      }
      // !"05".equals(vodType)
      vodType05 = !(detailGetVodType != null ? detailGetVodType.equals("05") : false);
    } else {
      vodType05 = false;
      detailGetTitle = null;
      detailGetImageUrl = null;
      isEnd = false;
    }

    // TextUtils.isEmpty treats null and "" alike, so either one hides extraView.
    final boolean isKeywordNotEmpty = (dirtyFlags & 0xcL) != 0 ? !TextUtils.isEmpty(keyword) : false;

    String finishedText;
    String totalEpisodesText;
    // 0x10 and 0x20 are only ever set in the detail branch above, so formatting runs only when the
    // detail changed or invalidateAll ran.
    if ((dirtyFlags & 0x30L) != 0) {
      int totalEpisode;
      if (detail != null) {
        totalEpisode = detail.getTotalEpisode();
      } else {
        // A null detail formats with 0 episodes.
        totalEpisode = 0;
      }
      // Example: isFinal true and totalEpisode 12 set 0x20, so only the first resource string is
      // formatted with 12 and the other stays null.
      finishedText = (dirtyFlags & 0x20L) != 0
          ? String.format(this.titleView.getResources().getString(2131886699),
              Integer.valueOf(totalEpisode))
          : null;
      totalEpisodesText = (dirtyFlags & 0x10L) != 0
          ? String.format(this.titleView.getResources().getString(2131886698),
              Integer.valueOf(totalEpisode))
          : null;
    } else {
      totalEpisodesText = null;
      finishedText = null;
    }

    String episodeText;
    if ((dirtyFlags & 0x9L) != 0) {
      // Picks the string formatted for the chosen side; the other one is null at this point.
      episodeText = isEnd ? finishedText : totalEpisodesText;
    } else {
      episodeText = null;
    }

    if ((dirtyFlags & 0x9L) != 0) {
      ViewExtensionsKt.loadImageUrl(this.imageView, detailGetImageUrl);
      TextViewBindingAdapter.setText(this.titleView, episodeText);
      ViewExtensionsKt.setVisibleOrGone(this.titleView, vodType05);
      TextViewBindingAdapter.setText(this.detailView, detailGetTitle);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.extraView, keyword);
      // Text and visibility are applied together, so an empty keyword both clears and hides the
      // line.
      ViewExtensionsKt.setVisibleOrGone(this.extraView, isKeywordNotEmpty);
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

  private SearchResultBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , null
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
    );
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.detailView.setTag(null);
    this.extraView.setTag(null);

    // root
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
