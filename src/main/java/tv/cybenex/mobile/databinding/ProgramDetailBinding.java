/*
 * Binds a program detail layout to a click listener and a view model that exposes two LiveData
 * values, a status message and a login state. The setters store their value, set a dirty bit and
 * request a rebind; LiveData changes come back through onFieldChange, which sets bit 0x1 or 0x2.
 * executeBindings takes and clears the bits under the lock, reads the view model, moves each
 * LiveData observer to the view model's current LiveData, and then updates only the views whose
 * inputs changed. Bit 0x20, set by invalidateAll, is in every mask and forces every output on the
 * first pass.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import tv.cybenex.mobile.BR;
import tv.cybenex.mobile.R;

public class ProgramDetailBinding extends ContentListBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the start guideline, cover guideline and recycler view are found by id; every other
        // slot, from the root to slot 13, is found through its tag.
        viewsWithIds.put(R.id.startGuideline, 14);
        viewsWithIds.put(R.id.coverGuideline, 15);
        viewsWithIds.put(R.id.recyclerView, 16);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public ProgramDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root plus sixteen child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    private ProgramDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed fields: slot 0 for the status message LiveData and slot 1
        // for the login state LiveData.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[16]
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
        // These views were located by their tags; clearing the tags leaves those tags empty once
        // mapping is done.
        this.cardView.setTag(null);
        this.coverImage.setTag(null);
        this.logoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.durationText.setTag(null);
        this.ratingText.setTag(null);
        this.categoryText.setTag(null);
        this.descriptionText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; it falls inside the 0x33, 0x28, 0x31 and 0x32 masks
                // as well as the 0x20 status text test.
                dirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 15, 13 and 84 are handled; any other id returns false.
        if (15 == variableId) {
            setHost((tv.cybenex.mobile.PlaceholderHolder) variable);
        }
        else if (13 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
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
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(tv.cybenex.mobile.viewmodel.MemberViewModel ViewModel) {
        // Setting the view model sets 0x10, which is in both LiveData masks, so both observers are
        // re-registered against the new model on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setHost(tv.cybenex.mobile.PlaceholderHolder Host) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 and 1 changes set their dirty bit; returning true tells the base class a rebind
        // is needed, false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoginState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelStatusMessage, int fieldId) {
        // An observed LiveData reports its changes with BR._all; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoginState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        tv.cybenex.mobile.viewmodel.MemberViewModel viewModel = this.mViewModel;
        LiveData viewModelStatusMessage = null;
        java.lang.String viewModelStatusMessageValue = null;
        LiveData viewModelLoginState = null;
        boolean viewModelLoginStateValue = false;
        boolean notViewModelLoginStateValue = false;

        // 0x33 covers the two LiveData bits, the view model bit 0x10 and the full-rebind bit; the
        // click listener bit 0x8 is not part of it.
        if ((dirtyFlags & 0x33L) != 0) {

            // 0x31 covers the status message bit 0x1, the view model bit and the full-rebind bit.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusMessage
                    viewModelStatusMessage = viewModel.getStatusMessage();
                }
                // Called even when the LiveData is null, so the slot 0 observer follows the
                // current view model and later value changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelStatusMessage);


                if (viewModelStatusMessage != null) {
                    // read viewModel.statusMessage.value
                    viewModelStatusMessageValue = (java.lang.String) viewModelStatusMessage.getValue();
                }
            }

            // 0x32 covers the login state bit 0x2, the view model bit and the full-rebind bit.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginState
                    viewModelLoginState = viewModel.getLoginState();
                }
                // Registers slot 1 the same way as slot 0, so a view model swap moves the observer
                // to the new login state LiveData.
                updateLiveDataRegistration(1, viewModelLoginState);


                // read viewModel.loginState.value, unboxed (null counts as false)
                viewModelLoginStateValue = ViewDataBinding.safeUnbox(viewModelLoginState != null ? (java.lang.Boolean) viewModelLoginState.getValue() : null);
                // read !viewModel.loginState.value
                notViewModelLoginStateValue = ViewDataBinding.safeUnbox(!viewModelLoginStateValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on the full-rebind bit, so the status text is set after construction or
            // invalidateAll and not on variable or LiveData changes; a fixed string is formatted
            // into the current_version resource.
            TextViewBindingAdapter.setText(this.statusText, String.format(this.statusText.getResources().getString(R.string.current_version), "2.3.11"));
        }
        // 0x28 covers the click listener bit 0x8 and the full-rebind bit; the same listener,
        // possibly null, goes to all ten views.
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
            this.bottomDivider.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The status message value is shown in the category text view; with no view model or
            // no value it receives null.
            TextViewBindingAdapter.setText(this.categoryText, viewModelStatusMessageValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The card view and rating text receive opposite flags: for example a login state of
            // true passes true for the card and false for the rating text.
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.cardView, viewModelLoginStateValue);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.ratingText, notViewModelLoginStateValue);
        }
    }




    // flag mapping
    //   flag 0 (0x1L): viewModel.statusMessage
    //   flag 1 (0x2L): viewModel.loginState
    //   flag 3 (0x8L): clickListener
    //   flag 4 (0x10L): viewModel
    //   flag 5 (0x20L): null
}
