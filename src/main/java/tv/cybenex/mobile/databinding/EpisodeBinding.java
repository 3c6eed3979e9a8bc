/*
 * Binds an Episode and a separate title string onto a thumbnail, a duration text and a title text.
 * Each setter stores its value, sets its dirty bit under the object's lock and requests a rebind.
 * executeBindings later snapshots and clears the bits, then updates only the views whose inputs
 * changed. Bit 0x1 is the episode, 0x2 is the title, and 0x4 means rebind everything;
 * invalidateAll sets 0x4 at the end of construction.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.data.model.Episode;
import tv.cybenex.mobile.utils.BindingAdapters;

public class EpisodeBinding extends EpisodeItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final ConstraintLayout rootLayout;
  /**
   * Starts with every bit set, so hasPendingBindings is true until invalidateAll replaces the
   * value with 0x4 or a binding pass clears it.
   */
  private long mDirtyFlags = -1L;

  public EpisodeBinding(DataBindingComponent bindingComponent, View root) {
    // With no id table, mapBindings finds all four views (the root plus three children) by their
    // binding tags. It returns them in an array that the private constructor reads by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (19 == variableId) {
      setEpisode(((Episode) variable));
    } else if (47 == variableId) {
      setEpisodeTitle(((String) variable));
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEpisode(Episode episode) {
    this.episode = episode;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setEpisodeTitle(String episodeTitle) {
    this.episodeTitle = episodeTitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a setter that runs during this pass sets
    // a fresh bit and triggers another rebind, instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Episode e = this.episode;
    java.lang.String episodeTitle = this.episodeTitle;
    java.lang.String eUnitName = null;
    java.lang.String eHeadFrame = null;

    // Mask 0x5 matches an episode change or a full invalidate. A null episode leaves both strings
    // null, so the thumbnail loader and the duration text receive null.
    if ((dirtyFlags & 0x5L) != 0) {

        if (e != null) {
          // read e.unitName
          eUnitName = e.getUnitName();
          // read e.headFrame
          eHeadFrame = e.getHeadFrame();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.loadThumbnail(this.thumbnailImage, eHeadFrame);
      TextViewBindingAdapter.setText(this.durationText, eUnitName);
    }
    // Only a title change (0x2) or a full invalidate (0x4) reaches titleText, so calling
    // setEpisode alone leaves the shown title unchanged.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, episodeTitle);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  private EpisodeBinding(DataBindingComponent bindingComponent, View root,     Object[] bindings) {
    super(bindingComponent, root, 0, null, null
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.thumbnailImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.durationText.setTag(null);
    setRootTag(root);
    // Runs last, so the first binding pass writes every view even if no setter is ever called.
    invalidateAll();
  }
}
