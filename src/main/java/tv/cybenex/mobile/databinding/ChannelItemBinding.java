/*
 * Binds one channel row. Setters for a favorite flag, a click listener and a ChannelWithTwoProgram
 * each store their value, mark a dirty bit and request a rebind; executeBindings then pushes only
 * the changed values into the logo, the four images, the texts and the dividers. The bits are 0x1
 * favorite, 0x2 listener, 0x4 program and 0x8 full refresh, and each block in executeBindings
 * tests its own bit together with 0x8. The constructor clears the view tags, attaches the binding
 * to the root and calls invalidateAll, so the first pass sets every view before any setter runs.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChannelItemBinding extends ChannelItemBinding5 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Registers a view found by id rather than by binding tag; mapBindings places it at index 12,
    // which the constructor passes on as a plain View.
    sViewsWithIds.put(2131362798, 12);
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x8 before any
   * rebind.
   */
  private long mDirtyFlags = -1L;

  public ChannelItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the size of the bindings array that mapBindings fills, indices 0 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[5]
        );
    // Clearing these tags removes the markers mapBindings used to locate each bound view;
    // bindings[12] was found by id and is left alone.
    this.root.setTag(null);
    this.logo.setTag(null);
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.thirdImage.setTag(null);
    this.fourthImage.setTag(null);
    this.titleText.setTag(null);
    this.timeText.setTag(null);
    this.nextTitleText.setTag(null);
    this.dividerBottom.setTag(null);
    this.dividerStart.setTag(null);
    this.dividerEnd.setTag(null);
    // setRootTag stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit that every mask in executeBindings includes.
        mDirtyFlags = 8L;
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
    if (36 == variableId) {
      setFavorite((java.lang.Boolean) variable);
    }
    else if (13 == variableId) {
      setListener((android.view.View.OnClickListener) variable);
    }
    else if (8 == variableId) {
      setProgram((tv.cybenex.mobile.data.model.ChannelWithTwoProgram) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setProgram(@Nullable tv.cybenex.mobile.data.model.ChannelWithTwoProgram program) {
    this.channel = program;
    // Setters may run off the main thread, so the flag update is locked on this binding, matching
    // the copy-and-clear in executeBindings.
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  public void setListener(@Nullable android.view.View.OnClickListener listener) {
    this.clickListener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  public void setFavorite(@Nullable java.lang.Boolean favorite) {
    this.selected = favorite;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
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
      // Copying and zeroing under the lock means a setter that runs during this pass marks the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean favorite = this.selected;
    android.view.View.OnClickListener listener = this.clickListener;
    tv.cybenex.mobile.data.model.ChannelWithTwoProgram program = this.channel;
    boolean favoriteBoolean = false;
    int favoriteMarginStart = 0;
    java.lang.String programNowProgram = null;
    int programNo = 0;
    java.lang.String programName = null;
    java.lang.String programNextProgram = null;
    java.lang.String programLogoMobile = null;
    boolean programIsFree = false;
    int programFav = 0;
    boolean programHasProgList = false;
    boolean programIsFavorite = false;
    java.lang.String programNoName = null;

    if ((dirtyFlags & 0x9L) != 0) {
        // safeUnbox turns a null favorite into false.
        favoriteBoolean = androidx.databinding.ViewDataBinding.safeUnbox(favorite);
        if ((dirtyFlags & 0x9L) != 0) {
            if (favoriteBoolean) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        // Example: favorite true gives 111, false or null gives 101; the value is later passed to
        // setMarginStartDp for thirdImage.
        favoriteMarginStart = favoriteBoolean ? 111 : 101;
    }
    if ((dirtyFlags & 0xcL) != 0) {
        if (program != null) {
            programNowProgram = program.getNowProgram();
            programNo = program.getNo();
            programName = program.getName();
            programNextProgram = program.getNextProgram();
            programLogoMobile = program.getLogoMobile();
            programIsFree = program.isFree();
            programFav = program.isFav();
            programHasProgList = program.getHasProgList();
        }
        // isFav returns an int, and only exactly 1 counts as favorite.
        programIsFavorite = programFav == 1;
        // Example: number 5 and name "News" give "5 News"; with a null program the defaults give
        // "0 null".
        programNoName = programNo + " " + programName;
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // The same listener goes to the row root, firstImage and fourthImage, so the handler
        // receives the clicked view to tell them apart.
        this.root.setOnClickListener(listener);
        this.firstImage.setOnClickListener(listener);
        this.fourthImage.setOnClickListener(listener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        tv.cybenex.mobile.utils.ViewExtensionsKt.loadImageUrl(this.logo, programLogoMobile);
        tv.cybenex.mobile.utils.ViewExtensionsKt.setImageSelected(this.firstImage, programIsFavorite);
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.secondImage, programIsFree);
        // getHasProgList alone shows or hides fourthImage and all three dividers together.
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrInvisible(this.fourthImage, programHasProgList);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, programNoName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, programNextProgram);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextTitleText, programNowProgram);
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrInvisible(this.dividerBottom, programHasProgList);
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrInvisible(this.dividerStart, programHasProgList);
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrInvisible(this.dividerEnd, programHasProgList);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        tv.cybenex.mobile.utils.ViewExtensionsKt.setMarginStartDp(this.thirdImage, favoriteMarginStart);
    }
  }
  /* flag mapping
      flag 0 (0x1L): favorite
      flag 1 (0x2L): listener
      flag 2 (0x4L): program
      flag 3 (0x8L): null
    flag mapping end*/
}
