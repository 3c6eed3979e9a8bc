/*
 * Binds promo data, a click listener and a favorite flag onto a card-style item: a poster image,
 * logo visibility, three texts, the root's click handling and the root's margins. Setters set 0x1
 * for the promo, 0x2 for the listener and 0x4 for the favorite, while invalidateAll sets 0x8.
 * executeBindings pairs each bit with 0x8, so a full invalidate refreshes everything. During a
 * pass, extra bits are added to the local copy to choose branches; for example, 0x400 decides
 * whether the iframe URL must be read.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.model.PromoDetailData;
import tv.cybenex.mobile.utils.BindingAdapters;

public class PromoDetailBinding4 extends PromoDetailBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The card view is the only child found by id and sits in slot 6. Slots 1 to 5 are found by
    // their binding tags.
    sViewsWithIds.put(R.id.cardView, 6);
  }

  // views
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  public PromoDetailBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 16, 13 and 31 select the promo, the listener and the favorite flag; any other id returns
    // false.
    if (16 == variableId) {
      setPromoDetail(((PromoDetailData) variable));
    } else if (13 == variableId) {
      setClickListener(((View.OnClickListener) variable));
    } else if (31 == variableId) {
      setFavorite(((Boolean) variable));
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  public void setPromoDetail(PromoDetailData promoDetail) {
    this.promo = promoDetail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  public void setFavorite(Boolean favorite) {
    // The favorite flag is kept in the inherited highlighted field and read back as the favorite
    // value in executeBindings.
    this.highlighted = favorite;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PromoDetailData promo = this.promo;
    View.OnClickListener clickListener = this.clickListener;
    java.lang.Boolean favorite = this.highlighted;
    java.lang.String promoHeadFrameMobile = null;
    java.lang.String promoBreadCrumbText = null;
    java.lang.String promoTitle = null;
    java.lang.String promoStartDate = null;
    boolean promoCdnIdNotEmpty = false;
    boolean promoIframeUrlNotEmpty = false;
    boolean logoVisible = false;
    int topMargin = 0;
    int bottomMargin = 0;
    int sideMargin = 0;

    // Mask 0x9 means the promo changed or everything was invalidated. A null promo leaves every
    // string null, including the cdn id.
    if ((dirtyFlags & 0x9L) != 0) {
        java.lang.String promoCdnId = null;

        if (promo != null) {
          // read promo.title
          promoTitle = promo.getTitle();
          // read promo.cdnId
          promoCdnId = promo.getCdnId();
          // read promo.breadCrumbText
          promoBreadCrumbText = promo.getBreadCrumbText();
          // read promo.headFrameMobile
          promoHeadFrameMobile = promo.getHeadFrameMobile();
          // read promo.startDate
          promoStartDate = promo.getStartDate();
        }

        // read !promo.cdnId.equals("")
        promoCdnIdNotEmpty = !((promoCdnId != null) ? promoCdnId.equals("") : false);
        // The cdn id test treats null as non-empty, so a null cdn id or a null promo yields true.
        // Only an exactly empty cdn id sets 0x400, which sends the pass on to read the iframe URL.
        if((dirtyFlags & 0x9L) != 0) {
          if(promoCdnIdNotEmpty) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }
    }

    // A null favorite unboxes to false. With favorite true, the margins become top 12, bottom 12
    // and sides 25; with false, they become top 15, bottom 5 and sides 0.
    if ((dirtyFlags & 0xcL) != 0) {
        // read safeUnbox(favorite)
        boolean favoriteBoolean = ViewDataBinding.safeUnbox(favorite);

        if((dirtyFlags & 0xcL) != 0) {
            if(favoriteBoolean) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }

        topMargin = !favoriteBoolean ? 15 : 12;
        bottomMargin = favoriteBoolean ? 12 : 5;
        sideMargin = favoriteBoolean ? 25 : 0;
    }

    // the iframe url is only read when the cdn id is empty
    if ((dirtyFlags & 0x400L) != 0) {
        // Reached only when this pass found an empty cdn id. As with the cdn id, a null iframe URL
        // counts as non-empty.
        java.lang.String promoIframeUrl = null;

        if (promo != null) {
          // read promo.iframeUrl
          promoIframeUrl = promo.getIframeUrl();
        }

        // read !promo.iframeUrl.equals("")
        promoIframeUrlNotEmpty = !((promoIframeUrl != null) ? promoIframeUrl.equals("") : false);
    }

    if ((dirtyFlags & 0x9L) != 0) {
        // The logo shows when either id is non-empty. With cdnId "" and iframeUrl "", the result
        // is false and the logo hides; with cdnId "" and iframeUrl "a", it shows.
        logoVisible = promoCdnIdNotEmpty ? true : promoIframeUrlNotEmpty;
    }
    if ((dirtyFlags & 0x9L) != 0) {
      BindingAdapters.loadImage(this.posterImage, promoHeadFrameMobile);
      BindingAdapters.setVisible(this.logoImage, logoVisible);
      // titleText shows the bread crumb, subtitleText shows the start date, and timeText shows the
      // promo title.
      TextViewBindingAdapter.setText(this.titleText, promoBreadCrumbText);
      TextViewBindingAdapter.setText(this.subtitleText, promoStartDate);
      TextViewBindingAdapter.setText(this.timeText, promoTitle);
    }
    // Mask 0xa rebinds the listener on a listener change or a full invalidate. Passing null clears
    // the root's click listener.
    if ((dirtyFlags & 0xaL) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      BindingAdapters.setMarginTop(this.rootLayout, topMargin);
      // The int side margin is widened to float for the left and right setters, while the top and
      // bottom margins pass their int values directly.
      float sideMarginValue = sideMargin;
      BindingAdapters.setMarginLeft(this.rootLayout, sideMarginValue);
      BindingAdapters.setMarginRight(this.rootLayout, sideMarginValue);
      BindingAdapters.setMarginBottom(this.rootLayout, bottomMargin);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  private PromoDetailBinding4(DataBindingComponent bindingComponent, View root,     Object[] bindings) {
    // The slot order must match the superclass constructor's parameter order; slot 6 is the card
    // view taken from the id table.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.posterImage.setTag(null);
    this.logoImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
