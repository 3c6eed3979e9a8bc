/*
 * Binds one VodData item: setVod stores it, marks bit 0x1 and requests a rebind. executeBindings
 * loads the head frame into poster, puts an episode count string into titleText and the title into
 * subtitleText. The episode string is formatted from one of two string resources chosen by
 * getFinish, and titleText is hidden when the type is "05". Bit 0x2 is the full refresh that
 * invalidateAll sets from the constructor; bits 0x4 and 0x8 exist only inside executeBindings to
 * pick which string to format.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VodItemBinding extends VodItemBinding6 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public VodItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 sizes the bindings array: root, poster, subtitleText and titleText at indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private VodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.poster.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 86 is known here; any other returns false.
    if (86 == variableId) {
      setVod((tv.cybenex.mobile.data.model.VodData) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVod(@Nullable tv.cybenex.mobile.data.model.VodData Vod) {
    this.vod = Vod;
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
    tv.cybenex.mobile.data.model.VodData vod = this.vod;
    java.lang.String vodHeadFrame = null;
    boolean vodFinish = false;
    java.lang.String finishedEpisodesText = null;
    int vodLastEpisode = 0;
    java.lang.String ongoingEpisodesText = null;
    boolean episodesVisible = false;
    java.lang.String episodesText = null;
    java.lang.String vodTitle = null;
    java.lang.String vodType = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (vod != null) {
            vodFinish = vod.getFinish();
            vodHeadFrame = vod.getHeadFrame();
            vodType = vod.getType();
            vodTitle = vod.getTitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Records which text branch is needed, 0x8 when finished and 0x4 otherwise, so the
            // block below formats only one string.
            if (vodFinish) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        // the episode text is hidden for type "05"
        episodesVisible = !(vodType != null ? vodType.equals("05") : false);
    }
    // Runs whenever the block above ran, since that block always sets 0x4 or 0x8.
    if ((dirtyFlags & 0xcL) != 0) {
        if (vod != null) {
            // A null vod leaves the episode number at 0.
            vodLastEpisode = vod.getLastEpisode();
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Example: a finished item with last episode 12 has 12 formatted into the resource
            // used when getFinish is true; the resources come from titleText's context.
            finishedEpisodesText = java.lang.String.format(this.titleText.getResources().getString(2131886699), vodLastEpisode);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ongoingEpisodesText = java.lang.String.format(this.titleText.getResources().getString(2131886698), vodLastEpisode);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Example: a null vod reads as not finished, so titleText gets the ongoing string
        // formatted with 0.
        episodesText = vodFinish ? finishedEpisodesText : ongoingEpisodesText;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        tv.cybenex.mobile.utils.ViewExtensionsKt.loadResizedImage(this.poster, vodHeadFrame);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, episodesText);
        // A null type keeps titleText visible; the comparison with "05" is exact and
        // case-sensitive.
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.titleText, episodesVisible);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, vodTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): vod
      flag 1 (0x2L): null
    flag mapping end*/
}
