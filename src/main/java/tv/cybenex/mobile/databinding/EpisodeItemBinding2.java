/*
 * Binds an episode row: an Episode supplies the thumbnail image and the durationText string, and a
 * separate title string fills titleText. Each setter ORs its own bit into mDirtyFlags and requests
 * a rebind; executeBindings takes the bits under the lock and updates only the views that depend
 * on them. No observable fields are tracked, so onFieldChange never reports a change.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

public class EpisodeItemBinding2 extends EpisodeItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The two guidelines have ids but no binding tags, so they are mapped by id into slots 4 and 5
   * of the six-slot bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image_left, 4);
    sViewsWithIds.put(R.id.image_right, 5);
  }
  // views
  private final ConstraintLayout rootLayout;

  public EpisodeItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private EpisodeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: this layout observes nothing, so every update comes through the
    // setters.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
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
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-refresh bit; it appears in both masks 0x5 and 0x6, so the first pass
        // sets every bound view.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only ids 19 and 47 are accepted; any other returns false.
    if (19 == variableId) {
        setEpisode((tv.cybenex.mobile.data.model.Episode) variable);
    }
    else if (47 == variableId) {
        setEpisodeTitle((java.lang.String) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEpisode(tv.cybenex.mobile.data.model.Episode episode) {
    this.episode = episode;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setEpisodeTitle(java.lang.String episodeTitle) {
    this.episodeTitle = episodeTitle;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(47);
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
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    tv.cybenex.mobile.data.model.Episode episode = this.episode;
    java.lang.String episodeHeadFrame = null;
    java.lang.String episodePicTeaser = null;
    java.lang.String episodeTitle = this.episodeTitle;

    // Example: setEpisodeTitle alone sets 0x2; 0x2 & 0x5 is zero so the image and duration are
    // left as they are, while 0x2 & 0x6 refreshes titleText.
    if ((dirtyFlags & 0x5L) != 0) {


        // With a null episode both strings stay null and are still passed on, so the image loader
        // and durationText receive null.
        if (episode != null) {
            // read episode.headFrame
            episodeHeadFrame = episode.getHeadFrame();
            // read episode.unitName
            episodePicTeaser = episode.getUnitName();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        tv.cybenex.mobile.utils.ViewExtensionsKt.loadResizedImage(this.thumbnailImage, episodeHeadFrame);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, episodePicTeaser);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, episodeTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
