/*
 * Binds a FeaturesItem to a row with a title, an expand icon and two sections that never get the
 * same flag. setFeaturesItem sets bit 0x1 and invalidateAll sets 0x2; either bit makes
 * executeBindings read every property of the item and rewrite every bound view in one pass. The
 * isSecond flag picks which of containerLayout and expandLayout gets true, hasExpand drives the
 * icon's visibility and expand picks its drawable.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

public class FeatureItemBinding extends FeaturesItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every bound view carries a binding tag, so none has to be found by id.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout rootLayout;
  /**
   * Four of the six slots are held privately here since only this class binds them; slots 2 and 5
   * go to the parent's text fields.
   */
  private final LinearLayout containerLayout;
  private final AppCompatImageView iconView;
  private final LinearLayout expandLayout;

  public FeatureItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FeatureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: the item is read once per pass and not observed for changes.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.containerLayout = (android.widget.LinearLayout) bindings[1];
    this.containerLayout.setTag(null);
    this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.iconView.setTag(null);
    this.expandLayout = (android.widget.LinearLayout) bindings[4];
    this.expandLayout.setTag(null);
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 falls inside mask 0x3, so the first pass binds the whole row even before any item is
        // set.
        mDirtyFlags = 0x2L;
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
    if (37 == variableId) {
        setFeaturesItem((tv.cybenex.mobile.data.model.FeaturesItem) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFeaturesItem(tv.cybenex.mobile.data.model.FeaturesItem featuresItem) {
    this.mFeaturesItem = featuresItem;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    tv.cybenex.mobile.data.model.FeaturesItem featuresItem = this.mFeaturesItem;
    boolean featuresItemExpand = false;
    android.graphics.drawable.Drawable iconViewAndroidDrawableResourcesGetDrawableIconViewContextJavaLangRef = null;
    java.lang.String featuresItemTitle = null;
    boolean featuresItemExpand1 = false;
    boolean featuresItemHasExpand = false;
    boolean featuresItemIsSecond = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves every flag false and the title null, so containerLayout gets true,
        // iconView and expandLayout get false, the icon resolves to ic_capture_add and the texts
        // are set to null.
        if (featuresItem != null) {
            // read featuresItem.title
            featuresItemTitle = featuresItem.getTitle();
            // read featuresItem.expand
            featuresItemExpand = featuresItem.getExpand();
            // read featuresItem.hasExpand
            featuresItemHasExpand = featuresItem.getHasExpand();
            // read featuresItem.isSecond
            featuresItemIsSecond = featuresItem.isSecond();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (featuresItemExpand) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read featuresItem.expand ? @drawable/ic_capture_trash : @drawable/ic_capture_add
        iconViewAndroidDrawableResourcesGetDrawableIconViewContextJavaLangRef = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), featuresItemExpand ? R.drawable.ic_capture_trash : R.drawable.ic_capture_add);


        // read !featuresItem.isSecond
        featuresItemExpand1 = !featuresItemIsSecond;
    }
    // Example: isSecond true, hasExpand true and expand false give containerLayout false,
    // expandLayout true and iconView true showing ic_capture_add.
    if ((dirtyFlags & 0x3L) != 0) {

        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.containerLayout, featuresItemExpand1);
        // The drawable was resolved through AppCompatResources with iconView's own context before
        // being set here.
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewAndroidDrawableResourcesGetDrawableIconViewContextJavaLangRef);
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.iconView, featuresItemHasExpand);
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.expandLayout, featuresItemIsSecond);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, featuresItemTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, featuresItemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
