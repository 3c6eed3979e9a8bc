/*
 * Binds a SearchDetail, a click listener and a subtitle string to a search result row whose image
 * and text views come from SearchDetailBaseBinding. Each setter stores its value, sets a dirty bit
 * (0x1 listener, 0x2 detail, 0x4 subtitle) and requests a rebind, and 0x8 means full refresh.
 * executeBindings clears the bits under the lock and reads the detail's fields only when the
 * detail bit or 0x8 is set. It then updates three separate groups: the image and four detail
 * texts, the root click listener, and the subtitle text.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.model.SearchDetail;

public class ItemSearchResultBinding extends SearchDetailBaseBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The play icon has no binding tag, so it is mapped by ID into slot 7 of the eight-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.play_icon, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;
  public ItemSearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ItemSearchResultBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable 13 goes to setClickListener, 17 to setDetail and 88 to setSubtitle; any other ID
    // returns false.
    if (13 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (17 == variableId) {
      setDetail((SearchDetail) variable);
    }
    else if (88 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable View.OnClickListener listener) {
    this.mClickListener = listener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  public void setDetail(@Nullable SearchDetail detail) {
    this.mDetail = detail;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  public void setSubtitle(@Nullable String subtitle) {
    // The subtitle is stored in the mTitle field, which executeBindings reads as the subtitle.
    this.mTitle = subtitle;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    java.lang.String subtitle = mTitle;
    tv.cybenex.mobile.data.model.SearchDetail detail = mDetail;
    java.lang.String detailEpisode = null;
    java.lang.String detailTitle = null;
    java.lang.String detailDate = null;
    java.lang.String detailImageUrl = null;
    java.lang.String detailTitleM = null;
    int detailEpisodeInt = 0;

    // Mask 0xa matches a detail change or a full refresh.
    if ((dirtyFlags & 0xaL) != 0) {
      // With a null detail the strings stay null and the episode number stays 0, and that 0 is
      // still formatted below.
      if (detail != null) {
        // read detail.episode
        detailEpisodeInt = detail.getEpisode();
        // read detail.title
        detailTitle = detail.getTitle();
        // read detail.date
        detailDate = detail.getDate();
        // read detail.imageUrl
        detailImageUrl = detail.getImageUrl();
        // read detail.titleM
        detailTitleM = detail.getTitleM();
      }


      // String.format inserts the episode number into a format string loaded through dateView's
      // resources, using the default locale.
      detailEpisode = java.lang.String.format(dateView.getResources().getString(2131886325), detailEpisodeInt);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // The image URL and four text values are applied together; null values are passed straight
      // to the helpers.
      tv.cybenex.mobile.utils.ViewExtensionsKt.loadImageUrl(this.thumbnail, detailImageUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, detailDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, detailEpisode);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, detailTitleM);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, detailTitle);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // The click listener is set on the root layout, so it covers the whole row.
      this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Example: setSubtitle("12 min") sets 0x4, so only mask 0xc matches and only durationView is
      // updated.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, subtitle);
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
        // 0x8 matches the 0xa, 0x9 and 0xc masks, so the first pass after construction fills every
        // bound view.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ItemSearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slot 7 supplies the second ImageView, which is the view mapped by the play_icon ID.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        );
    this.thumbnail.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.dateView.setTag(null);
    this.descriptionView.setTag(null);
    this.durationView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
