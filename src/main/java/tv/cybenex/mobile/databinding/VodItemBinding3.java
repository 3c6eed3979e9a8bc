/*
 * Binds a VOD grid item from a click listener, a favorite flag and a VodData. Their dirty bits are
 * 0x1, 0x2 and 0x4, and 0x8 means a full refresh. executeBindings snapshots and clears the mask:
 * the favorite flag sets the root's start and end padding, the data fills the poster, an episode
 * caption and the title text, and the listener goes on the root. Bits 0x10 to 0x80 are set during
 * the pass to record branch outcomes, and the 0x40 and 0x80 pair decides which single format
 * string gets built.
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

import tv.cybenex.mobile.R;

public class VodItemBinding3 extends VodItemBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // favorite_image has no binding expression, so listing it here puts it in slot 4, from where
    // it is passed to the parent.
    sViewsWithIds.put(R.id.favorite_image, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public VodItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root, 1 the poster, 2 and 3 the text views and 4 the favorite image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private VodItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.posterImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.dateView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 appears in all three masks (0x9, 0xa and 0xc), so every view refreshes.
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
    boolean variableSet = true;
    // Accepts ids 13, 31 and 16, and returns false for any other id.
    if (13 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (31 == variableId) {
      setFavorite((java.lang.Boolean) variable);
    }
    else if (16 == variableId) {
      setData((tv.cybenex.mobile.data.model.VodData) variable);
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
  public void setData(@Nullable tv.cybenex.mobile.data.model.VodData Data) {
    // The data is stored in the inherited vod field, which executeBindings reads back as data.
    this.vod = Data;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  public void setFavorite(@Nullable java.lang.Boolean Favorite) {
    this.favorite = Favorite;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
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
    java.lang.Boolean favorite = this.favorite;
    tv.cybenex.mobile.data.model.VodData data = this.vod;
    int favoriteSpacing = 0;
    boolean dataFinish = false;
    java.lang.String dataTitle = null;
    java.lang.String dataHeadFrame = null;
    int dataLastEpisode = 0;
    java.lang.String finishEpisodeText = null;
    java.lang.String nonFinishEpisodeText = null;
    java.lang.String episodeText = null;

    // 0xa means favorite changed or a full refresh; a null favorite unboxes to false.
    if ((dirtyFlags & 0xaL) != 0) {
            // read ViewDataBinding.safeUnbox(favorite)
            boolean favoriteViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(favorite);
            if((dirtyFlags & 0xaL) != 0) {
                if(favoriteViewDataBindingSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Favorite rows get 12 on each side and other rows get 3, so favorite true gives start
            // and end padding of 12.
            favoriteSpacing = favoriteViewDataBindingSafeUnbox ? 12 : 3;
    }

    // 0xc means the data changed or a full refresh; with null data the title and head frame stay
    // null and finish stays false.
    if ((dirtyFlags & 0xcL) != 0) {
            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
                // read data.finish
                dataFinish = data.getFinish();
                // read data.headFrame
                dataHeadFrame = data.getHeadFrame();
            }
            dataFinish = ViewDataBinding.safeUnbox(dataFinish);
            // Records the finish outcome so the next block formats only the caption that is
            // needed.
            if((dirtyFlags & 0xcL) != 0) {
                if(dataFinish) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
    }

    // The 0x40 and 0x80 bits are set only inside the 0xc block, so this runs only after the data
    // was read; lastEpisode stays 0 when data is null.
    if ((dirtyFlags & 0xc0L) != 0) {
            if (data != null) {
                // read data.lastEpisode
                dataLastEpisode = data.getLastEpisode();
            }
        if ((dirtyFlags & 0x80L) != 0) {
                // Example: when finish is true and lastEpisode is 12, this formats resource
                // 2131886699 with 12 and leaves the other caption null.
                finishEpisodeText = String.format(this.titleView.getResources().getString(2131886699), Integer.valueOf(dataLastEpisode));
        }
        if ((dirtyFlags & 0x40L) != 0) {
                nonFinishEpisodeText = String.format(this.titleView.getResources().getString(2131886698), Integer.valueOf(dataLastEpisode));
        }
    }

    if ((dirtyFlags & 0xcL) != 0) {
        // Chooses between the two captions using the same flag that decided which one to build.
        episodeText = dataFinish ? finishEpisodeText : nonFinishEpisodeText;
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {
        tv.cybenex.mobile.utils.ViewExtensionsKt.loadImageUrl(this.posterImage, dataHeadFrame);
        TextViewBindingAdapter.setText(this.titleView, episodeText);
        TextViewBindingAdapter.setText(this.dateView, dataTitle);
    }
    // 0x9 means the listener changed or a full refresh; a null listener leaves the root with no
    // click listener.
    if ((dirtyFlags & 0x9L) != 0) {
        this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // The int padding is widened to a float for setPaddingEnd and setPaddingStart, and both
        // sides get the same value.
        float favoriteSpacingFloat = favoriteSpacing;
        tv.cybenex.mobile.utils.ViewExtensionsKt.setPaddingEnd(this.rootLayout, favoriteSpacingFloat);
        tv.cybenex.mobile.utils.ViewExtensionsKt.setPaddingStart(this.rootLayout, favoriteSpacingFloat);
    }
  }
  /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): favorite
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): !favorite
        flag 5 (0x20L): favorite
        flag 6 (0x40L): !data.finish
        flag 7 (0x80L): data.finish
    flag mapping end*/
}
