package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

/**
 * Binds a layout that reuses the ContentListBinding field set. It shows the view model's title and
 * login state and shares one click listener across many views.
 */
public class AboutFragmentBinding extends ContentListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with ids but no expressions. Each number is its slot in the bindings array, so it must
   * stay below the 16 passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.category_logo_view, 14);
    sViewsWithIds.put(R.id.category_list, 15);
  }
  // views
  private final ConstraintLayout mboundView0;

  public AboutFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 16-slot array from the layout; slot 0 is the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private AboutFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed fields: slot 0 tracks viewModel.title and slot 1 tracks viewModel.login, matching
    // onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.cardview.widget.CardView) bindings[4]
        , null
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[15]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[12]
        );
    // mapBindings found these views by their binding tags; the tags are cleared once references
    // are held.
    this.cardView.setTag(null);
    this.coverImage.setTag(null);
    this.logoImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.dateText.setTag(null);
    this.durationText.setTag(null);
    this.ratingText.setTag(null);
    this.categoryText.setTag(null);
    this.descriptionText.setTag(null);
    this.countText.setTag(null);
    this.statusText.setTag(null);
    this.userContainerLayout.setTag(null);
    // Ties the root view to this binding so it can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-refresh bit. Every mask in executeBindings (0x33, 0x31, 0x32, 0x28,
        // 0x20) includes it, so this one flag refreshes every view.
        mDirtyFlags = 0x20L;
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
    // 13, 15 and 84 select clickListener, category and viewModel. Any other id returns false, so
    // callers can tell that this layout does not declare that variable.
    if (13 == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (15 == variableId) {
        setCategory((tv.cybenex.mobile.PlaceholderHolder) variable);
    }
    else if (84 == variableId) {
        setViewModel((tv.cybenex.mobile.viewmodel.MemberViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
        // Bit 0x8 is the listener; only the listener assignments (mask 0x28) read it.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  public void setCategory(tv.cybenex.mobile.PlaceholderHolder category) {
  }
  @Override
  public void setViewModel(tv.cybenex.mobile.viewmodel.MemberViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // Bit 0x10 is the view model. The title (0x31) and login (0x32) branches both include it,
        // because a new view model means re-reading both sources.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings.
        return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelLogin((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
    // Only fieldId 0 marks the title dirty; any other id returns false and schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLogin(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLogin, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are read and cleared under the lock. A setter racing with this pass then sets
        // fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean viewModelLogin = false;
    boolean viewModelLogin1 = false;
    android.view.View.OnClickListener clickListener = this.mClickListener;
    java.lang.String viewModelTitle = null;
    tv.cybenex.mobile.viewmodel.MemberViewModel viewModel = this.mViewModel;
    androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLogin = null;

    if ((dirtyFlags & 0x33L) != 0) {


        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    ViewModelTitle = viewModel.getTitle();
                }
            // Registering each pass moves the observer to the current view model's title, or drops
            // it when the view model is null.
            updateLiveDataRegistration(0, ViewModelTitle);


            if (ViewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitle = ViewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.login
                    ViewModelLogin = viewModel.getLogin();
                }
            updateLiveDataRegistration(1, ViewModelLogin);


            // read viewModel.login.getValue(), a missing value counts as false
            viewModelLogin = ViewDataBinding.safeUnbox(ViewModelLogin != null ? ViewModelLogin.getValue() : null);


            // read !viewModel.login.getValue()
            viewModelLogin1 = ViewDataBinding.safeUnbox(!viewModelLogin);
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // Login true shows cardView and hides ratingText. With no view model, login reads false,
        // so the card is gone and ratingText is visible.
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.cardView, viewModelLogin);
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.ratingText, viewModelLogin1);
    }
    if ((dirtyFlags & 0x28L) != 0) {

        this.coverImage.setOnClickListener(clickListener);
        this.logoImage.setOnClickListener(clickListener);
        this.titleText.setOnClickListener(clickListener);
        this.subtitleText.setOnClickListener(clickListener);
        this.dateText.setOnClickListener(clickListener);
        this.durationText.setOnClickListener(clickListener);
        this.categoryText.setOnClickListener(clickListener);
        this.descriptionText.setOnClickListener(clickListener);
        this.countText.setOnClickListener(clickListener);
        this.userContainerLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, viewModelTitle);
    }
    // Runs only on a full refresh, since this text depends on no variable.
    if ((dirtyFlags & 0x20L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, String.format(this.statusText.getResources().getString(R.string.app_information_status), "2.3.11"));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
