/*
 * Binds a search result row to a SearchDetail value, a click listener and a keyword string. Each
 * setter stores its value, sets its bit in mDirtyFlags under the lock, reports its id and requests
 * a rebind. executeBindings takes the bits and updates only the views tied to them. From the
 * detail it loads a poster and sets a date, an episode line that is hidden when the type is "05",
 * and two title texts, showing the second only when the trimmed titles differ. The keyword goes
 * into titleView, shown only when non-empty, and the listener goes on the root layout.
 */
package tv.cybenex.mobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.data.model.SearchDetail;
import tv.cybenex.mobile.utils.BindingAdapters;

public class SearchDetailBinding5 extends SearchDetailBinding3 {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   @Nullable
   private static final SparseIntArray SPARSE_VIEWS;
   @NonNull
   private final ConstraintLayout root;
   /**
    * Bits waiting for executeBindings; they are changed only inside synchronized(this).
    */
   private long mDirtyFlags;

   static {
      // Only one view is found by resource id, into slot 7; slots 1 to 6 are tagged views and slot
      // 0 is the root.
      SparseIntArray sparseViews = new SparseIntArray();
      SPARSE_VIEWS = sparseViews;
      sparseViews.put(2131362305, 7);
   }

   public SearchDetailBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 8, INCLUDES, SPARSE_VIEWS));
   }

   private SearchDetailBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Each cast must match the view type the layout puts at that slot.
      super(bindingComponent, view, 0, (ImageView)bindings[1], (ImageView)bindings[7], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[2], (TextView)bindings[6], (TextView)bindings[3]);
      // Replaced by invalidateAll below, which leaves only bit 8.
      this.mDirtyFlags = -1L;
      this.posterView.setTag(null);
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      this.root = rootLayout;
      rootLayout.setTag(null);
      this.dateView.setTag(null);
      this.subtitleView.setTag(null);
      this.keywordView.setTag(null);
      this.titleView.setTag(null);
      this.extraView.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * True while any bit awaits executeBindings.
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
         // Bit 8 alone satisfies masks 9, 0xa and 0xc, so every bound view is rewritten.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   /**
    * Always false, so changes reported here never mark this binding dirty.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Taking and clearing the bits together keeps a setter called mid-pass for the next pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      SearchDetail detail = this.mSearchDetail;
      View.OnClickListener listener = this.mClickHandler;
      String keywordValue = this.mKeyword;
      // bit 1: detail, bit 2: click listener, bit 4: keyword, bit 8: full rebind
      long detailDirty = 9L & dirtyFlags;
      String title;
      String titleM;
      String episodeText;
      boolean episodeVisible;
      boolean titleVisible;
      String imageUrl;
      String date;
      if (detailDirty != 0L) {
         String vodType;
         int episode;
         // A null detail leaves the strings null and the episode at 0, so the episode line is
         // still formatted, with 0.
         if (detail != null) {
            title = detail.getTitle();
            vodType = detail.getVodType();
            titleM = detail.getTitleM();
            episode = detail.getEpisode();
            date = detail.getDate();
            imageUrl = detail.getImageUrl();
         } else {
            imageUrl = null;
            title = null;
            vodType = null;
            titleM = null;
            episode = 0;
            date = null;
         }
         // The titles are trimmed only for the comparison below; the views get the untrimmed
         // values.
         String trimmedTitle = title != null ? title.trim() : null;
         // Only the exact string "05" hides the episode line; a null type counts as not matching,
         // so the line is shown.
         boolean isType05 = vodType != null ? vodType.equals("05") : false;
         String trimmedTitleM = titleM != null ? titleM.trim() : null;
         // Reads a format string from subtitleView's resources and fills it with the boxed episode
         // number.
         episodeText = String.format(this.subtitleView.getResources().getString(2131886325), Integer.valueOf(episode));
         episodeVisible = !isType05;
         // TextUtils.equals treats two nulls as equal, so the extra title is hidden when both are
         // null, or when, say, "Show " and "Show" trim to the same text.
         titleVisible = !TextUtils.equals(trimmedTitle, trimmedTitleM);
      } else {
         date = null;
         episodeVisible = false;
         titleVisible = false;
         episodeText = null;
         imageUrl = null;
         title = null;
         titleM = null;
      }
      long listenerDirty = dirtyFlags & 0xaL;
      long keywordDirty = dirtyFlags & 0xcL;
      // Computed only when the keyword bit or the full-rebind bit is set; an empty or null keyword
      // hides titleView.
      boolean keywordVisible = keywordDirty != 0L ? !TextUtils.isEmpty(keywordValue) : false;
      if (detailDirty != 0L) {
         BindingAdapters.loadImage(this.posterView, imageUrl);
         TextViewBindingAdapter.setText(this.dateView, date);
         TextViewBindingAdapter.setText(this.subtitleView, episodeText);
         BindingAdapters.setVisible(this.subtitleView, episodeVisible);
         // keywordView shows titleM and extraView shows the full title, each untrimmed.
         TextViewBindingAdapter.setText(this.keywordView, titleM);
         TextViewBindingAdapter.setText(this.extraView, title);
         BindingAdapters.setVisible(this.extraView, titleVisible);
      }
      if (listenerDirty != 0L) {
         // The listener goes on the root layout, so the whole row takes the click; a null listener
         // is passed through as is.
         this.root.setOnClickListener(listener);
      }
      if (keywordDirty != 0L) {
         TextViewBindingAdapter.setText(this.titleView, keywordValue);
         BindingAdapters.setVisible(this.titleView, keywordVisible);
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Each id matches the one its setter reports; an unknown id returns false and changes
      // nothing.
      if (17 == variableId) {
         this.setDetail((SearchDetail)variable);
      } else if (13 == variableId) {
         this.setClickListener((View.OnClickListener)variable);
      } else {
         if (88 != variableId) {
            return false;
         }

         this.setKeyword((String)variable);
      }

      return true;
   }

   /**
    * Sets bit 2, which only mask 0xa tests, so only the root's listener is rebound.
    */
   public void setClickListener(@Nullable View.OnClickListener clickListener) {
      this.mClickHandler = clickListener;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(13);
      super.requestRebind();
   }

   /**
    * Sets bit 1, which reaches only mask 9: the poster, date, episode and title views.
    */
   public void setDetail(@Nullable SearchDetail detail) {
      this.mSearchDetail = detail;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(17);
      super.requestRebind();
   }

   /**
    * Sets bit 4, tested only by mask 0xc, so only titleView's text and visibility change.
    */
   public void setKeyword(@Nullable String keyword) {
      this.mKeyword = keyword;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(88);
      super.requestRebind();
   }
}
