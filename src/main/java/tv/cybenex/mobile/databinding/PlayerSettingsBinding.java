/*
 * Drives the visibility of a search screen's views from four Boolean fields and a keyword string.
 * Each setter stores its value, sets one dirty bit, notifies the change and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the lock, derives visibilities for
 * only the affected views, and pushes them through setVisibleOrGone. invalidateAll sets a bit
 * contained in every mask, so the first pass after construction touches all views. No observable
 * fields are registered, so onFieldChange never asks for a rebind.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class PlayerSettingsBinding extends SearchLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sSparseIds;

  private final ConstraintLayout rootLayout;
  private final TextView titleText2;
  /**
   * Bits: 0x1 error, 0x2 setLoading, 0x4 setRefreshing, 0x8 setEmpty, 0x10 keyword, 0x20
   * invalidateAll; executeBindings adds 0x40 to 0x200 as branch markers. Starting at -1 keeps
   * everything pending until the first pass.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sSparseIds = new SparseIntArray();
    // Views located by resource id rather than by binding tag fill slots 11 to 15 and reach the
    // superclass as its app bar, toolbar, search view, a text view and a frame layout.
    sSparseIds.put(2131361888, 11);
    sSparseIds.put(2131362628, 12);
    sSparseIds.put(2131362521, 13);
    sSparseIds.put(2131362609, 14);
    sSparseIds.put(2131362155, 15);
  }

  public PlayerSettingsBinding(DataBindingComponent bindingComponent, View root) {
    // Sixteen slots: slot 0 is the root, slots 1 to 10 are the bound views whose tags the
    // constructor clears, and slots 11 to 15 come from the id map.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 16, sIncludes, sSparseIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An unknown id returns false; a value of the wrong type fails its cast with
    // ClassCastException.
    if (41 == variableId) {
      setError((Boolean) variable);
    } else if (23 == variableId) {
      setLoading((Boolean) variable);
    } else if (70 == variableId) {
      setRefreshing((Boolean) variable);
    } else if (25 == variableId) {
      setEmpty((Boolean) variable);
    } else if (81 == variableId) {
      setKeyword((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(Boolean loading) {
    this.refreshing = loading;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setEmpty(Boolean empty) {
    this.loading = empty;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public void setError(Boolean error) {
    this.error = error;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void setRefreshing(Boolean refreshing) {
    this.empty = refreshing;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  public void setKeyword(String keyword) {
    this.keyword = keyword;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and zeroing under the lock means a setter called during this pass sets fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final Boolean error = this.error;
    final Boolean refreshing = this.refreshing;
    final Boolean empty = this.empty;
    final Boolean loading = this.loading;
    final String keyword = this.keyword;

    final boolean errorValue = (dirtyFlags & 0x21L) != 0L ? safeUnbox(error) : false;
    boolean refreshingValue;
    if ((dirtyFlags & 0x22L) != 0L) {
      refreshingValue = safeUnbox(refreshing);
    } else {
      refreshingValue = false;
    }

    // bits 0x40/0x80 and 0x100/0x200 record which side of each conditional is bound
    boolean isEmpty;
    boolean isNotEmpty;
    if ((dirtyFlags & 0x2cL) != 0L) {
      isEmpty = safeUnbox(empty);
      isNotEmpty = safeUnbox(!isEmpty);
      if (isNotEmpty) {
        dirtyFlags |= 0x80L;
      } else {
        dirtyFlags |= 0x40L;
      }
    } else {
      isEmpty = false;
      isNotEmpty = false;
    }

    boolean isLoading;
    boolean isLoadingBoolean;
    if ((dirtyFlags & 0x28L) != 0L) {
      isLoading = safeUnbox(loading);
      isLoadingBoolean = safeUnbox(!isLoading);
    } else {
      isLoadingBoolean = false;
      isLoading = false;
    }

    boolean isReady;
    // "".equals(keyword) is false for null, so a null keyword counts as ready just like a
    // non-empty one.
    if ((dirtyFlags & 0x32L) != 0L) {
      isReady = safeUnbox(!"".equals(keyword));
      if (isReady) {
        dirtyFlags |= 0x200L;
      } else {
        dirtyFlags |= 0x100L;
      }
    } else {
      isReady = false;
    }

    // Re-reads refreshing when the keyword branch chose the ready side. For example, a keyword
    // change alone sets only 0x10, so the earlier 0x22 test leaves refreshingValue false. Without
    // this read, the container would be hidden even while refreshing is true.
    if ((dirtyFlags & 0x200L) != 0L) {
      refreshingValue = safeUnbox(refreshing);
    }
    // With 0x80 set (the empty field is false), the list follows the loading field; otherwise
    // listVisible below is false regardless of this value.
    final boolean loadingValue = (dirtyFlags & 0x80L) != 0L ? safeUnbox(loading) : isLoading;

    final long listFlags = dirtyFlags & 0x2cL;
    // Example: empty false and loading true make isNotEmpty true and loadingValue true, so the
    // list is visible; empty true hides it.
    final boolean listVisible = listFlags != 0L ? (isNotEmpty ? loadingValue : false) : false;
    final long containerFlags = dirtyFlags & 0x32L;
    final boolean containerVisible = containerFlags != 0L ? (isReady ? refreshingValue : false) : false;

    if (containerFlags != 0L) {
      ViewExtensionsKt.setVisibleOrGone(this.container, containerVisible);
    }
    if ((dirtyFlags & 0x22L) != 0L) {
      ViewExtensionsKt.setVisibleOrGone(this.fab, refreshingValue);
    }
    if ((dirtyFlags & 0x28L) != 0L) {
      // Both views show only while the loading field is false.
      ViewExtensionsKt.setVisibleOrGone(this.tagsLayout, isLoadingBoolean);
      ViewExtensionsKt.setVisibleOrGone(this.subtitleText, isLoadingBoolean);
    }
    if ((dirtyFlags & 0x24L) != 0L) {
      // These three views show while the empty field is true, the opposite of the list's
      // condition.
      ViewExtensionsKt.setVisibleOrGone(this.image, isEmpty);
      ViewExtensionsKt.setVisibleOrGone(this.titleText2, isEmpty);
      ViewExtensionsKt.setVisibleOrGone(this.emptyText, isEmpty);
    }
    if ((dirtyFlags & 0x21L) != 0L) {
      ViewExtensionsKt.setVisibleOrGone(this.progress, errorValue);
    }
    if (listFlags != 0L) {
      ViewExtensionsKt.setVisibleOrGone(this.list, listVisible);
    }
    if ((dirtyFlags & 0x30L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, keyword);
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
      // 0x20 is part of every mask in executeBindings, so the next pass recomputes and applies
      // every view.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  private PlayerSettingsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[11]
        , (ConstraintLayout) bindings[3]
        , (FloatingActionButton) bindings[10]
        , (FrameLayout) bindings[15]
        , (FlexboxLayout) bindings[2]
        , (ImageView) bindings[6]
        , (ContentLoadingProgressBar) bindings[9]
        , (EpoxyRecyclerView) bindings[8]
        , (SearchView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[4]
        , (Toolbar) bindings[12]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
    );

    // Slots 0 to 10 were found through their binding tags; each tag is cleared once the view is
    // held in a field.
    container.setTag(null);
    fab.setTag(null);
    this.tagsLayout.setTag(null);
    this.image.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText2 = (TextView) bindings[7];
    this.titleText2.setTag(null);
    this.progress.setTag(null);
    this.list.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.emptyText.setTag(null);

    // root
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
