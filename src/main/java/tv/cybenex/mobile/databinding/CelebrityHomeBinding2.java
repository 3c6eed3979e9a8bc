/*
 * Binds a celebrity home page layout to one nullable CelebrityHome value. setCelebrityHome stores
 * the value, marks bit 1 and requests a rebind. executeBindings then reads the head frame URL, the
 * app URL from the nested CelebrityHomeTemp, the description and the title, and it loads two
 * images and sets two texts. invalidateAll sets bit 2, so the first pass, started from the
 * constructor, binds everything even before a value is set.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import tv.cybenex.mobile.data.model.CelebrityHome;
import tv.cybenex.mobile.data.model.CelebrityHomeTemp;
import tv.cybenex.mobile.utils.BindingAdapters;

public class CelebrityHomeBinding2 extends CelebrityHomeBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts INCLUDES;
   @Nullable
   private static final SparseIntArray SPARSE_VIEWS;
   @NonNull
   private final CoordinatorLayout coordinatorLayout;
   /**
    * Bits read and cleared by executeBindings; they are changed only inside synchronized(this).
    */
   private long mDirtyFlags;

   static {
      INCLUDES = null;
      // Slots 5 to 16 of the bindings array are filled by resource id through this map; slots 1 to
      // 4 hold the tagged views and slot 0 holds the root.
      SparseIntArray sparseViews = new SparseIntArray();
      SPARSE_VIEWS = sparseViews;
      sparseViews.put(2131361888, 5);
      SPARSE_VIEWS.put(2131362629, 6);
      SPARSE_VIEWS.put(2131362011, 7);
      SPARSE_VIEWS.put(2131362787, 8);
      SPARSE_VIEWS.put(2131362804, 9);
      SPARSE_VIEWS.put(2131362325, 10);
      SPARSE_VIEWS.put(2131362326, 11);
      SPARSE_VIEWS.put(2131362327, 12);
      SPARSE_VIEWS.put(2131362328, 13);
      SPARSE_VIEWS.put(2131362628, 14);
      SPARSE_VIEWS.put(2131362589, 15);
      SPARSE_VIEWS.put(2131362794, 16);
   }

   public CelebrityHomeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 17, INCLUDES, SPARSE_VIEWS));
   }

   private CelebrityHomeBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Each cast must match the view type at its slot; the null arguments fill parameters that no
      // slot supplies.
      super(bindingComponent, view, 0, (AppBarLayout)bindings[5], (ConstraintLayout)bindings[7], null, null, (ImageView)bindings[2], (ImageView)bindings[1], (ImageView)bindings[10], (ImageView)bindings[11], (ImageView)bindings[12], (ImageView)bindings[13], (TabLayout)bindings[15], (Toolbar)bindings[14], (CollapsingToolbarLayout)bindings[6], (TextView)bindings[4], (TextView)bindings[3], (View)bindings[8], null, (View)bindings[9], (ViewPager)bindings[16]);
      // Replaced right away by invalidateAll, which leaves only bit 2.
      this.mDirtyFlags = -1L;
      this.backgroundImage.setTag(null);
      this.logoImage.setTag(null);
      CoordinatorLayout rootLayout = (CoordinatorLayout)bindings[0];
      this.coordinatorLayout = rootLayout;
      rootLayout.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * True while any bit is still waiting for executeBindings.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns bit 2 alone; mask 3 in executeBindings then matches, so all four views are
         // rebound.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   /**
    * Always false, so no change reported here marks this binding dirty.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Taking and clearing the bits together means a setter running during this pass is kept for
      // the next one.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      CelebrityHome home = this.celebrityHome;
      // bit 1: celebrity home, bit 2: full rebind
      long homeDirty = dirtyFlags & 3L;
      // url first receives the app URL from the nested object and is then reused for the head
      // frame URL; homeUrlApp keeps the first value.
      String url = null;
      String description;
      String title;
      String homeUrlApp;
      if (homeDirty != 0L) {
         String headFrameUrl;
         CelebrityHomeTemp celebrityHomeTemp;
         // A null home leaves every value null, so the adapters below are called with null.
         if (home != null) {
            headFrameUrl = home.getHeadFrameUrl();
            celebrityHomeTemp = home.getCelebrityHomeTemp();
            description = home.getDescription();
            title = home.getTitle();
         } else {
            title = null;
            headFrameUrl = null;
            celebrityHomeTemp = null;
            description = null;
         }
         // The nested object may be null even when home is not, and then the logo URL stays null.
         if (celebrityHomeTemp != null) {
            url = celebrityHomeTemp.getHomeUrlApp();
         }
         homeUrlApp = url;
         url = headFrameUrl;
      } else {
         homeUrlApp = null;
         title = null;
         description = null;
      }
      if (homeDirty != 0L) {
         // backgroundImage gets the head frame URL through loadHeadFrame and logoImage gets the
         // app URL through loadImage; titleText shows the description and subtitleText shows the
         // title.
         BindingAdapters.loadHeadFrame(this.backgroundImage, url);
         BindingAdapters.loadImage(this.logoImage, homeUrlApp);
         TextViewBindingAdapter.setText(this.titleText, description);
         TextViewBindingAdapter.setText(this.subtitleText, title);
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Only id 26, the id setCelebrityHome reports, is accepted; any other id returns false.
      if (26 != variableId) {
         return false;
      } else {
         this.setCelebrityHome((CelebrityHome)variable);
         return true;
      }
   }

   /**
    * Stores the value, marks bit 1 under the lock, reports id 26 and requests a rebind, in that
    * order, so executeBindings sees the new value.
    */
   @Override
   public void setCelebrityHome(@Nullable CelebrityHome celebrityHome) {
      this.celebrityHome = celebrityHome;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(26);
      super.requestRebind();
   }
}
