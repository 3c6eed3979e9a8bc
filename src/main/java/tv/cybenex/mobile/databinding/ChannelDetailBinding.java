/*
 * Binds an image, a label and a divider inside a ConstraintLayout to five variables: expanded
 * flag, click listener, title, favorite flag and subtitle. Each setter stores its value in a field
 * of ImageTextBinding, ORs a dirty bit, notifies the property id and calls requestRebind().
 * executeBindings() later snapshots and clears the bits under the lock and updates only the views
 * whose bits are set. The constructor maps the four tagged views, clears their tags and calls
 * invalidateAll(), so the first pass applies every value.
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

import tv.cybenex.mobile.utils.ViewExtensionsKt;

/**
 * Dirty bits: 1 from setExpanded, 2 click listener, 4 title, 8 from setFavorite, 16 subtitle, 32
 * full rebind. Each update in executeBindings() tests its bit together with 32.
 */
public class ChannelDetailBinding extends ImageTextBinding {

    /**
     * There are no included layouts and no views found only by id, so all four views come from
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces this with 32 before
     * any pass runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View divider;

    /**
     * No observable fields are registered (the local field count is 0), so a field change never
     * triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ChannelDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root layout, 1 label, 2 image, 3 divider, matching the casts in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Routes a variable id to its setter and returns false for any id this layout does not
     * declare; for example, 31 goes to setFavorite and 5 falls through to false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (48 == variableId) {
            setExpanded((Boolean) variable);
        } else if (13 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (79 == variableId) {
            setTitle((String) variable);
        } else if (31 == variableId) {
            setFavorite((Boolean) variable);
        } else if (83 != variableId) {
            return false;
        } else {
            setSubtitle((String) variable);
        }
        return true;
    }

    /**
     * Each setter keeps the same order: store the value, OR its bit under the lock, notify the
     * property id, then request a rebind, so the bit is already set when the pass reads it.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener2) {
        this.mClickListener = clickListener2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    public void setFavorite(@Nullable Boolean favorite) {
        // Held in selected; in executeBindings() it drives the image and label paddings.
        this.mSelected = favorite;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    public void setExpanded(@Nullable Boolean expanded) {
        // Held in loading; in executeBindings() it shows or hides the divider.
        this.mLoading = expanded;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }

    public void setTitle(@Nullable String title2) {
        this.mTitle = title2;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(79);
        requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle2) {
        this.mSubtitle = subtitle2;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(83);
        requestRebind();
    }

    // Applies the pending dirty values to the views.
    @Override
    protected void executeBindings() {
        boolean loadingJavaLangBooleanFalse;
        long dirtyFlags2;
        long dirtyFlags3;
        int selectedJavaLangBooleanTrueEPGStartInt120;
        boolean selectedJavaLangBooleanFalse;
        int selectedJavaLangBooleanFalseEPGStartInt;
        long dirtyFlags4;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values are read after the snapshot, so a pass may apply a newer value than its bits
        // announced; the next pass then applies it again.
        Boolean loading3 = this.mLoading;
        View.OnClickListener clickListener2 = this.mClickListener;
        String title2 = this.mTitle;
        Boolean selected2 = this.mSelected;
        String subtitle2 = this.mSubtitle;
        // 33 is expanded bit 1 plus full-rebind bit 32; 40 is favorite bit 8 plus 32.
        long dirtyFlags5 = 33;
        long dirtyFlags6 = 40 & dirtyFlags2;
        boolean subtitleChanged = true;
        boolean titleChanged = false;
        // A null expanded value unboxes to false through safeUnbox, which hides the divider.
        if ((dirtyFlags2 & 33) != 0) {
            loadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(loading3);
        } else {
            loadingJavaLangBooleanFalse = false;
        }
        // Favorite picks padding values in dp: true gives image right 55 and label left 60, while
        // false or null gives 8 and 13. A first full rebind with nothing set therefore yields 8
        // and 13.
        if (dirtyFlags6 != 0) {
            selectedJavaLangBooleanFalse = ViewDataBinding.safeUnbox(selected2);
            if (dirtyFlags6 != 0) {
                if (selectedJavaLangBooleanFalse) {
                    dirtyFlags3 = dirtyFlags2 | 128;
                    dirtyFlags4 = 512;
                } else {
                    dirtyFlags3 = dirtyFlags2 | 64;
                    dirtyFlags4 = 256;
                }
                dirtyFlags2 = dirtyFlags3 | dirtyFlags4;
            }
            if (selectedJavaLangBooleanFalse) {
                selectedJavaLangBooleanTrueEPGStartInt120 = 55;
            } else {
                selectedJavaLangBooleanTrueEPGStartInt120 = 8;
            }
            if (selectedJavaLangBooleanFalse) {
                selectedJavaLangBooleanFalseEPGStartInt = 60;
            } else {
                selectedJavaLangBooleanFalseEPGStartInt = 13;
            }
        } else {
            // These zeros are never applied, because the padding update below is skipped when bits
            // 8 and 32 are both clear.
            selectedJavaLangBooleanTrueEPGStartInt120 = 0;
            selectedJavaLangBooleanFalseEPGStartInt = 0;
        }
        // 48 is subtitle bit 16 plus 32.
        if ((dirtyFlags2 & 48) == 0) {
            subtitleChanged = false;
        }
        // 34 covers click listener bit 2 and 32; only the image receives the listener.
        if ((dirtyFlags2 & 34) != 0) {
            this.image.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags2 & 40) != 0) {
            ViewExtensionsKt.setPaddingRightDp(this.image, selectedJavaLangBooleanTrueEPGStartInt120);
            ViewExtensionsKt.setPaddingLeftDp(this.label, selectedJavaLangBooleanFalseEPGStartInt);
        }
        // The subtitle string is turned into a color drawable by parseColorDrawable and set as the
        // divider's background.
        if (subtitleChanged) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, ViewExtensionsKt.parseColorDrawable(subtitle2));
        }
        if ((dirtyFlags2 & dirtyFlags5) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.divider, loadingJavaLangBooleanFalse);
        }
        // 36 covers title bit 4 and 32.
        if ((dirtyFlags2 & 36) != 0) {
            titleChanged = true;
        }
        if (titleChanged) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title2);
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
        // Setting 32 alone is enough for the next pass to touch every view; it replaces any
        // smaller bits, which 32 already covers.
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    private ChannelDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0; bindings[2] is the image and bindings[1] the label, and both
        // are handed to ImageTextBinding.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        // Clears the binding tags that mapBindings used to find each view, leaving getTag() free
        // for other use.
        this.image.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        View view = (View) bindings[3];
        this.divider = view;
        view.setTag(null);
        this.label.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass with every view dirty.
        invalidateAll();
    }
}
