/*
 * Binds three values to a tabs header: each setter stores its value in a TabsBinding field, sets
 * its own dirty bit under the lock and requests a rebind, and executeBindings later reads and
 * clears the bits and updates only the view groups whose inputs changed. The bits are 0x1 for
 * showHeader, 0x2 for clickListener, 0x4 for showTabs and 0x8 for a full invalidation, so each
 * group is guarded by its own bit together with 0x8.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.view.SlidingTabLayout;

public class TabsLayoutBinding extends TabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only the pager is found by id, into slot 7 of the eight-slot array; the root in slot 0 and
     * slots 1 to 6 come from tagged views.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.pager, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout2;

    private long dirtyFlags = -1L;

    public TabsLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, (int)8, includes, viewIds));
    }
    private TabsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (int)0
            , (ConstraintLayout) bindings[4]
            , (FlexboxLayout) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (SlidingTabLayout) bindings[1]
            , (View) bindings[3]
            , (ViewPager2) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.tagsLayout.setTag(null);
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        // The outer ConstraintLayout in slot 0 is kept as rootLayout2, because the parent's
        // rootLayout is a different view, the one in slot 4.
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.tabLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 85, 13 and 31 are the same ids the matching setters pass to notifyPropertyChanged;
        // any other id returns false.
        switch(variableId) {
            case 85 :
                setShowHeader((Boolean) variable);
                return true;
            case 13 :
                setClickListener((View.OnClickListener) variable);
                return true;
            case 31 :
                setShowTabs((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setShowTabs(@Nullable Boolean showTabs) {
        this.mShowTabs = showTabs;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setShowHeader(@Nullable Boolean showHeader) {
        this.mShowHeader = showHeader;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean showHeader = this.mShowHeader;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.Boolean showTabs = this.mShowTabs;
        int showTabsShowTabInt49Int8 = 0;
        boolean showHeaderGetValue = false;
        boolean showTabsGetValue = false;
    
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset showHeader binds as false.
            showHeaderGetValue = ViewDataBinding.safeUnbox(showHeader);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            showTabsGetValue = ViewDataBinding.safeUnbox(showTabs);
            if ((dirtyFlags & 0xcL) != 0) {
                if(showTabsGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Left padding for tabLayout, given in dp: 49 when showTabs is true, 8 when it is
            // false or null.
            showTabsShowTabInt49Int8 = showTabsGetValue ? 49 : 8;
        }
        // Mask 0xa means the listener bit or invalidation; the one listener goes to five views,
        // while tabLayout and the pager get none.
        if ((dirtyFlags & 0xaL) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
            this.tagsLayout.setOnClickListener(clickListener);
            this.prevButton.setOnClickListener(clickListener);
            this.nextButton.setOnClickListener(clickListener);
            this.divider.setOnClickListener(clickListener);
        }
        // Header state reaches rootLayout, tagsLayout, prevButton and divider; nextButton is not
        // touched here.
        if ((dirtyFlags & 0x9L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.fadeInOutGroup(this.rootLayout, showHeaderGetValue);
            tv.cybenex.mobile.utils.ViewExtensionsKt.inOutFromTop(this.tagsLayout, showHeaderGetValue);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.prevButton, showHeaderGetValue);
            tv.cybenex.mobile.utils.ViewExtensionsKt.fadeInOut(this.divider, showHeaderGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setPaddingLeftDp(this.tabLayout, showTabsShowTabInt49Int8);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough, because every mask in executeBindings includes 0x8,
                // so all three groups are rebound.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
