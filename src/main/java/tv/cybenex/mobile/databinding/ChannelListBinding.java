/*
 * Binds a content list screen to a MemberViewModel that supplies two LiveData sources. A status
 * message is shown in the category text, and a login state toggles the card and rating views,
 * while one click listener is attached to ten views. Setters and LiveData callbacks OR dirty bits
 * under the lock and request a rebind. executeBindings() snapshots the bits, re-registers
 * observers when a source or the view model changed, and updates only the affected views; a full
 * rebind also formats the status text from a string resource.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;

import tv.cybenex.mobile.PlaceholderHolder;
import tv.cybenex.mobile.R;
import tv.cybenex.mobile.utils.ViewExtensionsKt;
import tv.cybenex.mobile.viewmodel.MemberViewModel;

/**
 * Binds a layout of 16 views to a MemberViewModel and a click listener. Dirty bits: 1 status
 * message source, 2 login state source, 8 click listener, 16 view model, 32 full rebind; every
 * mask in executeBindings() includes 32.
 */
public class ChannelListBinding extends ContentListBinding {

    /**
     * There are no included layouts; only the list and the spinner are found by id, and the other
     * views come from binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray viewIndices;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll() sets it to 32.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public void setItem(@NonNull PlaceholderHolder item) {
    }

    /**
     * Called through onFieldChange for slot 1. Field id 0 means the whole value changed; only then
     * is bit 2 set and true returned, which tells ViewDataBinding to schedule a rebind. Any other
     * id returns false and changes nothing.
     */
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same as onLoadingChanged, but for slot 0, the status message, and it sets bit 1.
     */
    private boolean onTitleChanged(androidx.lifecycle.LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    static {
        // Index 15 is the Epoxy list and 14 the spinner view; the private constructor passes both
        // to the super constructor from these slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(R.id.video_list, 15);
        viewIndices.put(R.id.spinner, 14);
    }

    public ChannelListBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: 0 is the root layout, 1 to 13 are the tagged views, and 14 and 15 are the
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, viewIndices));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration in executeBindings(): 0 for the
        // status message, 1 for the login state.
        if (localFieldId == 0) {
            return onTitleChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onLoadingChanged((androidx.lifecycle.LiveData) object, fieldId);
    }

    /**
     * Ids 15, 13 and 84 are accepted and return true; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setItem((PlaceholderHolder) variable);
        } else if (13 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (84 != variableId) {
            return false;
        } else {
            setViewModel((MemberViewModel) variable);
        }
        return true;
    }

    /**
     * Stores the listener, sets bit 8 and notifies property 13 before requesting a rebind.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener2) {
        this.mClickListener = clickListener2;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Bit 16 makes the next pass fetch both LiveData sources again from the new view model.
     */
    @Override
    public void setViewModel(@Nullable MemberViewModel viewModel2) {
        this.mViewModel = viewModel2;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(84);
        requestRebind();
    }

    // Applies the pending dirty values to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        LiveData loginState;
        boolean loginStateJavaLangBooleanFalse;
        boolean loginStateJavaLangBooleanFalse2;
        LiveData loginState2;
        // Snapshot and clear under the lock, so changes that arrive during the pass set bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener2 = this.mClickListener;
        MemberViewModel viewModel2 = this.mViewModel;
        String titleGetValue = null;
        boolean loginStateGetValueJavaLangBooleanFalse = false;
        // 51 is bits 1, 2, 16 and 32: all LiveData work is skipped unless a source fired, the view
        // model changed or a full rebind is due.
        if ((51 & dirtyFlags2) != 0) {
            // 49 is bits 1, 16 and 32.
            if ((dirtyFlags2 & 49) != 0) {
                if (viewModel2 != null) {
                    loginState2 = viewModel2.getStatusMessage();
                } else {
                    loginState2 = null;
                }
                // Moves the slot 0 observer to the current status LiveData, or drops it when the
                // view model or its LiveData is null; the category text is then cleared to null.
                updateLiveDataRegistration(0, loginState2);
                if (loginState2 != null) {
                    titleGetValue = (String) loginState2.getValue();
                }
            }
            // 50 is bits 2, 16 and 32.
            if ((dirtyFlags2 & 50) != 0) {
                if (viewModel2 != null) {
                    loginState = viewModel2.getLoginState();
                } else {
                    loginState = null;
                }
                updateLiveDataRegistration(1, loginState);
                if (loginState != null) {
                    // A null LiveData or a null value unboxes to false.
                    loginStateGetValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox((Boolean) loginState.getValue());
                }
                loginStateJavaLangBooleanFalse = loginStateGetValueJavaLangBooleanFalse;
                loginStateJavaLangBooleanFalse2 = ViewDataBinding.safeUnbox(!loginStateGetValueJavaLangBooleanFalse);
            } else {
                loginStateJavaLangBooleanFalse2 = false;
                loginStateJavaLangBooleanFalse = false;
            }
        } else {
            loginStateJavaLangBooleanFalse = false;
            loginStateJavaLangBooleanFalse2 = false;
        }
        // The rating text gets the opposite of the login state: when the state is true the card
        // shows and the rating is gone, and when it is false or null the card is gone and the
        // rating shows.
        if ((50 & dirtyFlags2) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.cardView, loginStateJavaLangBooleanFalse);
            ViewExtensionsKt.setVisibleOrGone(this.ratingText, loginStateJavaLangBooleanFalse2);
        }
        // 40 is click bit 8 plus 32; the same listener, or null, goes to ten views.
        if ((dirtyFlags2 & 40) != 0) {
            this.coverImage.setOnClickListener(clickListener2);
            this.logoImage.setOnClickListener(clickListener2);
            this.titleText.setOnClickListener(clickListener2);
            this.subtitleText.setOnClickListener(clickListener2);
            this.dateText.setOnClickListener(clickListener2);
            this.durationText.setOnClickListener(clickListener2);
            this.categoryText.setOnClickListener(clickListener2);
            this.descriptionText.setOnClickListener(clickListener2);
            this.countText.setOnClickListener(clickListener2);
            this.bottomDivider.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags2 & 49) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, titleGetValue);
        }
        // Only a full rebind reformats the status text, putting the fixed argument into the string
        // resource's format; no variable affects it.
        if ((dirtyFlags2 & 32) != 0) {
            TextView textView = this.statusText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, String.format(textView.getResources().getString(2131886615), new Object[]{"2.3.11"}));
        }
    }

    // Reports whether any bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        // Setting 32 alone drives every update in the next pass and fetches both LiveData sources
        // again.
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    private ChannelListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData slots that executeBindings() passes to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2, (CardView) bindings[4], null, (ImageView) bindings[1], (ImageView) bindings[11], (EpoxyRecyclerView) bindings[15], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[13], (View) bindings[14], (View) bindings[12]);
        // Clears the binding tags that mapBindings used, leaving getTag() free; the list and the
        // spinner, found by id, are not touched.
        this.cardView.setTag(null);
        this.coverImage.setTag(null);
        this.logoImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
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
        // Links this binding to the root, then invalidateAll() schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }
}
