/*
 * Binds a CelebrityHome model onto a collapsing-toolbar screen layout. The public constructor maps
 * the inflated view tree into an indexed array, passes the typed views to the superclass and
 * schedules a first binding. setCelebrityHome (or setVariable with id 26) stores the model and
 * sets dirty bit 0x1, invalidateAll sets bit 0x2, and each requests a rebind. executeBindings then
 * takes and clears the bits under the instance lock and, if either bit was set, reads URLs and
 * text from the model and pushes them into two image views and two text views. Only mDirtyFlags is
 * guarded by the lock; the model field is written and read without it.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import tv.cybenex.mobile.data.model.CelebrityHome;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class CelebrityHomeBinding3 extends CelebrityHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps resource ids to the slot in the bindings array where mapBindings stores each view that
     * has an id but no binding expression; slots 1 to 4 hold the bound views, which mapBindings
     * finds by their tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2 before
     * construction ends.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361888, 5);
        sViewsWithIds.put(2131362629, 6);
        sViewsWithIds.put(2131362011, 7);
        sViewsWithIds.put(2131362787, 8);
        sViewsWithIds.put(2131362804, 9);
        sViewsWithIds.put(2131362325, 10);
        sViewsWithIds.put(2131362326, 11);
        sViewsWithIds.put(2131362327, 12);
        sViewsWithIds.put(2131362328, 13);
        sViewsWithIds.put(2131362215, 14);
        sViewsWithIds.put(2131362217, 15);
        sViewsWithIds.put(2131362628, 16);
        sViewsWithIds.put(2131362589, 17);
        sViewsWithIds.put(2131362790, 18);
        sViewsWithIds.put(2131362794, 19);
    }

    public CelebrityHomeBinding3(DataBindingComponent bindingComponent, View root) {
        // The count 20 sizes the bindings array and must be above the highest slot used, which is
        // 19 both in the id map and in the super call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CelebrityHomeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Each cast reads a fixed slot, so any change to the id map
        // or the layout must keep slot numbers aligned with this argument order.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[5]
                , (ConstraintLayout) bindings[7]
                , (Guideline) bindings[14]
                , (Guideline) bindings[15]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (TabLayout) bindings[17]
                , (Toolbar) bindings[16]
                , (CollapsingToolbarLayout) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (View) bindings[8]
                , (View) bindings[18]
                , (View) bindings[9]
                , (ViewPager) bindings[19]
        );
        // The bound views carried tags that mapBindings used to locate them; nulling the tags
        // removes those markers once the views are captured.
        this.backgroundImage.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests the first pass, so the views are filled with null values even
        // if no model is ever set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for variable id 26, so generic callers learn whether this layout
        // accepts the value; any other id leaves all state untouched. A value of the wrong type
        // for id 26 fails at the cast with ClassCastException.
        if (26 == variableId) {
            setCelebrityHome((CelebrityHome) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCelebrityHome(CelebrityHome CelebrityHome) {
        this.celebrityHome = CelebrityHome;
        // Only the flag update is locked; the field write above it happens outside the lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 26 are told first, then a rebind is scheduled; the model's values
        // are not read until executeBindings runs.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock means a setter that runs during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.cybenex.mobile.data.model.CelebrityHome celebrityHome = this.celebrityHome;
        java.lang.String celebrityHomeHeadFrameUrl = null;
        tv.cybenex.mobile.data.model.CelebrityHomeTemp celebrityHomeCelebrityHomeTemp = null;
        java.lang.String celebrityHomeDescription = null;
        java.lang.String celebrityHomeTitle = null;
        java.lang.String celebrityHomeCelebrityHomeTempHomeUrl = null;
        // Mask 0x3 joins bit 0x1 from setCelebrityHome and bit 0x2 from invalidateAll; right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so every view is bound.
        long dirtyFlagsMasked = dirtyFlags & 0x3L;
        if (dirtyFlagsMasked != 0) {
            // With a null model all four strings stay null and the views are handed null, clearing
            // them.
            if(celebrityHome != null) {
                // read celebrityHome.headFrameUrl
                celebrityHomeHeadFrameUrl = celebrityHome.getHeadFrameUrl();
                // read celebrityHome.celebrityHomeTemp
                celebrityHomeCelebrityHomeTemp = celebrityHome.getCelebrityHomeTemp();
                // read celebrityHome.description
                celebrityHomeDescription = celebrityHome.getDescription();
                // read celebrityHome.title
                celebrityHomeTitle = celebrityHome.getTitle();
            }
            // Checked apart from the model because a non-null model can still return a null nested
            // object, in which case the home URL stays null.
            if(celebrityHomeCelebrityHomeTemp != null) {
                // read celebrityHome.celebrityHomeTemp.homeUrl
                celebrityHomeCelebrityHomeTempHomeUrl = celebrityHomeCelebrityHomeTemp.getHomeUrl();
            }
        }
        if (dirtyFlagsMasked != 0) {
           // backgroundImage goes through loadCircleImage with the head frame URL and logoImage
           // through loadImageUrl with the nested home URL; their handling of null lives in
           // ViewExtensionsKt.
           ViewExtensionsKt.loadCircleImage(this.backgroundImage, celebrityHomeHeadFrameUrl);
           ViewExtensionsKt.loadImageUrl(this.logoImage, celebrityHomeCelebrityHomeTempHomeUrl);
            // titleText receives the description and subtitleText receives the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, celebrityHomeDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, celebrityHomeTitle);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so earlier bits are replaced; 0x2 still falls inside the
            // 0x3 mask, so all four views rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
