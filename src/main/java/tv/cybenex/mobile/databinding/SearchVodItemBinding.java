/*
 * Binds a VOD search-result row from a SearchVod and a keyword string. setVod sets dirty bit 0x1,
 * setKeyword sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings snapshots the mask,
 * derives the image, title, line count and an episode caption from the item, and passes false to
 * the visibility of the second image and titleText when the keyword equals "05". Bits 0x8 to 0x40
 * are set inside executeBindings to record which branch each condition took, so later blocks build
 * only the caption that will be shown.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchVodItemBinding extends SearchVodBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * This field is private to this class and is used only to toggle the second image's visibility
   * from the keyword.
   */
  @NonNull
  private final ImageView image2;

  private long mDirtyFlags = -1L;
  public SearchVodItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, with the root at 0 and image2 at slot 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SearchVodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.image.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.image2 = (ImageView) bindings[3];
    this.image2.setTag(null);
    this.titleText.setTag(null);
    this.dateText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is part of both 0x5 and 0x6, so it drives every view.
        mDirtyFlags = 0x4L;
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
    // Accepts ids 86 and 81 only; any other id returns false.
    if (86 == variableId) {
      setVod((tv.cybenex.mobile.data.model.SearchVod) variable);
    }
    else if (81 == variableId) {
      setKeyword((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setKeyword(@Nullable java.lang.String Keyword) {
    this.keyword = Keyword;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }
  public void setVod(@Nullable tv.cybenex.mobile.data.model.SearchVod Vod) {
    // The item is stored in the inherited detail field, which executeBindings reads.
    this.detail = Vod;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(86);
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
    tv.cybenex.mobile.data.model.SearchVod detail = this.detail;
    java.lang.String keyword = this.keyword;
    java.lang.String detailFsIMAGE = null;
    java.lang.String detailFsTITLE = null;
    java.lang.Boolean detailFbIS_FINAL = null;
    java.lang.Integer detailFnTOTAL_EPISODE = null;
    int detailFsTITLELength = 0;
    boolean detailFbIS_FINALSafeUnbox = false;
    boolean detailFsTITLEShort = false;
    int titleLines = 0;
    boolean keywordNotEquals05 = false;
    java.lang.String finalEpisodeText = null;
    java.lang.String nonFinalEpisodeText = null;
    java.lang.String episodeText = null;

    // 0x5 means a new item or a full refresh. A null item gives a null title, a length of 0 and a
    // finish flag that unboxes to false.
    if ((dirtyFlags & 0x5L) != 0) {
                if (detail != null) {
                    // read detail.fsIMAGE
                    detailFsIMAGE = detail.getFsIMAGE();
                    // read detail.fsTITLE
                    detailFsTITLE = detail.getFsTITLE();
                    // read detail.fbIS_FINAL
                    detailFbIS_FINAL = detail.getFbIS_FINAL();
                }

                // A null title keeps length 0, which counts as short below.
                if (detailFsTITLE != null) {
                    // read detail.fsTITLE.length()
                    detailFsTITLELength = detailFsTITLE.length();
                }

                // read ViewDataBinding.safeUnbox(detail.fbIS_FINAL)
                detailFbIS_FINALSafeUnbox = ViewDataBinding.safeUnbox(detailFbIS_FINAL);
            // Sets 0x40 or 0x20 so that the block guarded by 0x60 formats only the matching
            // caption.
            if((dirtyFlags & 0x5L) != 0) {
                if(detailFbIS_FINALSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read detail.fsTITLE.length() <= 6
                detailFsTITLEShort = !(detailFsTITLELength > 6);
            // A title of 6 characters or fewer is short. For example, a 4-character title sets
            // 0x10 and gets 1 line, while a 9-character title sets 0x8 and gets 2 lines.
            if((dirtyFlags & 0x5L) != 0) {
                if(detailFsTITLEShort) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // short titles take one line, longer ones two
                titleLines = detailFsTITLEShort ? 1 : 2;
    }
    // A null keyword counts as not equal, so both views get true; only the exact string "05" gives
    // false.
    if ((dirtyFlags & 0x6L) != 0) {
                // read !keyword.equals("05")
                keywordNotEquals05 = !(keyword != null ? keyword.equals("05") : false);
    }
    // These bits are set only inside the 0x5 block, so this block runs only after the item was
    // read; the total episode count is fetched here, once the branch is known.
    if ((dirtyFlags & 0x60L) != 0) {
                if (detail != null) {
                    // read detail.fnTOTAL_EPISODE
                    detailFnTOTAL_EPISODE = detail.getFnTOTAL_EPISODE();
                }
        if ((dirtyFlags & 0x40L) != 0) {
                // Only one of the two format calls runs per pass. For example, a finished item
                // with 10 episodes formats resource 2131886699 with 10 and leaves the other
                // caption null.
                finalEpisodeText = String.format(this.titleText.getResources().getString(2131886699), detailFnTOTAL_EPISODE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                nonFinalEpisodeText = String.format(this.titleText.getResources().getString(2131886698), detailFnTOTAL_EPISODE);
        }
    }

    if ((dirtyFlags & 0x5L) != 0) {
        // Picks the caption built above by the same flag that chose which one to build; the other
        // caption is null.
        episodeText = detailFbIS_FINALSafeUnbox ? finalEpisodeText : nonFinalEpisodeText;
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
        tv.cybenex.mobile.utils.ViewExtensionsKt.loadResizedImage(this.image, detailFsIMAGE);
        TextViewBindingAdapter.setText(this.titleText, episodeText);
        // dateText shows the title limited to the 1 or 2 lines derived above.
        this.dateText.setLines(titleLines);
        TextViewBindingAdapter.setText(this.dateText, detailFsTITLE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Both views share one flag, so they always get the same visibility value.
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.image2, keywordNotEquals05);
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.titleText, keywordNotEquals05);
    }
  }
  /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): keyword
        flag 2 (0x4L): null
        flag 3 (0x8L): detail.fsTITLE.length() > 6
        flag 4 (0x10L): detail.fsTITLE.length() <= 6
        flag 5 (0x20L): !detail.fbIS_FINAL
        flag 6 (0x40L): detail.fbIS_FINAL
    flag mapping end*/
}
