/*
 * Pushes an AccountInfo and an enabled flag into the views of an account settings screen. Each
 * setter stores its value, sets its own bit in mDirtyFlags under a lock, notifies observers and
 * requests a rebind. executeBindings then takes and clears the bits and rewrites only the views
 * tied to the bits it found. Bit 0x1 is the enabled flag, 0x2 is the account, and 0x4 is a full
 * refresh. invalidateAll sets 0x4, and the constructor calls it so the first pass fills every
 * view.
 */
package tv.cybenex.mobile.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.model.AccountInfo;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

/**
 * The enabled and accountInfo fields read here, and the view fields written here, are inherited
 * from AccountSettingsBinding.
 */
public class AccountSettingsBinding2 extends AccountSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the array that mapBindings returns, filling slots 13 to 28. Slots
     * 0 to 12 are not in this map: they hold the root and the views that carry bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.item_view, 15);
        sViewsWithIds.put(2131362789, 16);
        sViewsWithIds.put(2131362749, 17);
        sViewsWithIds.put(R.id.title_text, 18);
        sViewsWithIds.put(R.id.address_input, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.address_input_view, 21);
        sViewsWithIds.put(R.id.birthday_input, 22);
        sViewsWithIds.put(R.id.sex_group_view, 23);
        sViewsWithIds.put(R.id.birthday_input_view, 24);
        sViewsWithIds.put(R.id.email_input, 25);
        sViewsWithIds.put(R.id.email_input_view, 26);
        sViewsWithIds.put(R.id.update_button, 27);
        sViewsWithIds.put(R.id.password_button, 28);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Bit set of pending changes, changed only inside synchronized (this).
     */
    private long mDirtyFlags;

    /**
     * mapBindings walks root and collects 29 views into slots 0 to 28, and that array goes to the
     * private constructor.
     */
    public AccountSettingsBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));

    }

    /**
     * Each slot is cast to the type the base constructor expects at that position, so a wrong slot
     * index fails with ClassCastException while the binding is built.
     */
    private AccountSettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatButton) bindings[27]
                , (androidx.appcompat.widget.AppCompatButton) bindings[28]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[19]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[26]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[22]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[24]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[25]
                , (android.widget.ImageView) bindings[1]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[12]
                , (android.widget.RadioGroup) bindings[23]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioButton) bindings[7]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[14]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[16]
        );
        // All bits stay set only until invalidateAll, at the end of the constructor, replaces them
        // with 0x4.
        this.mDirtyFlags = -1L;
        // Clears the tags on the bound views now that mapBindings has placed them in the array.
        this.loginButton.setTag(null);
        this.usernameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.birthdayInput.setTag(null);
        this.addressInput.setTag(null);
        this.avatarImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.maleRadio.setTag(null);
        this.femaleRadio.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    /**
     * No observable fields are tracked, so a field change never causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }

    /**
     * Routes a variable by ID to its typed setter; 41 and 1 are the IDs those setters pass to
     * notifyPropertyChanged. Any other ID returns false. A value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setEnabled((Boolean) variable);
        } else if (1 == variableId) {
            setAccountInfo((AccountInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null and marks bit 0x2. The next pass refreshes the texts, radio buttons, title,
     * avatar and login button, but not the progress bar.
     */
    @Override
    public void setAccountInfo(@Nullable AccountInfo AccountInfo) {
        this.accountInfo = AccountInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Marks bit 0x1, which executeBindings reads only for the progress bar's visibility.
     */
    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Example: after only setAccountInfo the snapshot is 0x2. Then 0x2 & 0x6 is nonzero, so the
     * account views are rewritten, while 0x2 & 0x5 is zero, so the progress bar is left alone. A
     * full refresh, 0x4, passes both masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a setter running at the same time either lands
        // before the snapshot or leaves its bit for the next pass, so no change is lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean accountViewEnabled = this.enabled;
        AccountInfo accountInfo = this.accountInfo;
        long flag_2 = dirtyFlags & 0x5L;
        boolean accountViewEnabledVisibility = false;
        if (flag_2 != 0) {
            // safeUnbox turns a null Boolean into false.
            accountViewEnabledVisibility = ViewDataBinding.safeUnbox(accountViewEnabled);
        }
        long flag = dirtyFlags & 0x6L;
        boolean buttonVisibilityFalse = false;
        boolean maleRadioChecked = false;
        String titleText = null;
        String realName = null;
        String phone = null;
        Drawable avatarImageView = null;
        String email = null;
        String address = null;
        String birthday = null;
        boolean femaleRadioChecked = false;
        String userId = null;
        // With a null account every string stays null and every flag stays false, so the texts are
        // cleared and the non-validated title and avatar are chosen.
        if (flag != 0) {
            int birthdayInt = 0;
            boolean buttonVisibility = false;
            if (accountInfo != null) {
                email = accountInfo.getEmail();
                userId = accountInfo.getUserId();
                birthdayInt = accountInfo.getBirthYear();
                femaleRadioChecked = accountInfo.isFemale();
                realName = accountInfo.getRealName();
                maleRadioChecked = accountInfo.isMale();
                buttonVisibility = accountInfo.getValidate();
                address = accountInfo.getAddress();
                phone = accountInfo.getPhone();
            }
            if (flag != 0) {
                if (buttonVisibility) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // A null account leaves birthdayInt at 0, giving "0"; a birth year of 1990 gives
            // "1990".
            birthday = String.valueOf(birthdayInt);
            Resources resources = this.titleText.getResources();
            titleText = resources.getString(buttonVisibility ? 2131886580 : 2131886574);
            // XOR with true negates the flag, so the login button is shown only when getValidate()
            // is false.
            buttonVisibilityFalse = buttonVisibility ^ true;
            // Picks one of two drawables by the same flag, loading it through AppCompatResources
            // with the avatar view's context.
            avatarImageView = buttonVisibility ? AppCompatResources.getDrawable(avatarImage.getContext(), 2131231154) : AppCompatResources.getDrawable(avatarImage.getContext(), 2131231125);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.loginButton, buttonVisibilityFalse);
            TextViewBindingAdapter.setText(this.usernameInput, userId);
            TextViewBindingAdapter.setText(this.passwordInput, address);
            TextViewBindingAdapter.setText(this.emailInput, birthday);
            TextViewBindingAdapter.setText(this.phoneInput, email);
            TextViewBindingAdapter.setText(this.birthdayInput, realName);
            TextViewBindingAdapter.setText(this.addressInput, phone);
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, avatarImageView);
            CompoundButtonBindingAdapter.setChecked(this.maleRadio, femaleRadioChecked);
            CompoundButtonBindingAdapter.setChecked(this.femaleRadio, maleRadioChecked);
            TextViewBindingAdapter.setText(this.titleText, titleText);

        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, accountViewEnabledVisibility);
        }

    }

    /**
     * True from any setter or invalidateAll until the next executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces the bits with 0x4 rather than adding to them; 0x4 passes both masks, so every view
     * is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
