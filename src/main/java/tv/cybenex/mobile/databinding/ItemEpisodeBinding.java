/*
 * Shows one EpisodeData as a number label plus a selection icon. Both views are kept in private
 * fields, because the parent EpisodeItemBinding3 receives no views. setEpisode stores the object,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2. On the next pass
 * executeBindings clears the bits under the lock and, if either bit is set, reads the episode's
 * number and selection state and applies both at once.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.EpisodeData;

public class ItemEpisodeBinding extends EpisodeItemBinding3  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  // views
  @NonNull
  private final AppCompatTextView episodeNumber;

  @NonNull
  private final AppCompatImageView selectedIcon;

  private long dirtyFlags = -1;
  public ItemEpisodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // No view IDs are mapped, so all three slots (root 0, icon 1, number 2) are found from binding
    // tags.
    this(bindingComponent, root, ItemEpisodeBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 19 is the only variable ID accepted; any other ID returns false.
    if (19 == variableId) {
      setEpisode((EpisodeData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEpisode(@Nullable EpisodeData episode) {
    this.episode = episode;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String episodeEpisodeJavaLangObjectNullEpisodeEpisodeInt = null;
    boolean episodeSelect = false;
    tv.cybenex.mobile.data.model.EpisodeData episode = this.episode;
    int episodeEpisode = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null episode the defaults remain, so the label shows "0" and false is passed to
      // both selection helpers.
      if (episode != null) {
        // read episode.select
        episodeSelect = episode.isSelect();
        // read episode.episode
        episodeEpisode = episode.getEpisode();
      }


      // read String.valueOf(episode.episode)
      episodeEpisodeJavaLangObjectNullEpisodeEpisodeInt = java.lang.String.valueOf(episodeEpisode);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The same selection flag drives both the icon and the label, so both are updated in the
      // same pass.
      tv.cybenex.mobile.utils.ViewExtensionsKt.setImageSelected(this.selectedIcon, episodeSelect);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeNumber, episodeEpisodeJavaLangObjectNullEpisodeEpisodeInt);
      tv.cybenex.mobile.utils.ViewExtensionsKt.setTextSelected(this.episodeNumber, episodeSelect);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-refresh bit 0x2 satisfies the 0x3 mask, so construction triggers a pass that
        // fills both views.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ItemEpisodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.selectedIcon = (AppCompatImageView) bindings[1];
    this.selectedIcon.setTag(null);
    this.episodeNumber = (AppCompatTextView) bindings[2];
    this.episodeNumber.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
