/*
 * Binds a PromoDetail, a click listener and a highlight flag to a promo item layout. Each setter
 * records its value, sets one dirty bit (0x1 promo, 0x2 listener, 0x4 highlight, with 0x8 meaning
 * everything) and requests a rebind. executeBindings then reads only what the set bits need. Promo
 * fields feed the image, an episode-count title, and the subtitle text and line count. The
 * listener goes on the root view, and the highlight picks the horizontal padding.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.model.PromoDetail;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class PromoItemBinding2 extends PromoDetailBinding5  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the patch view id to binding slot 4; slots 1 to 3 are found by mapBindings through
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.patch, 4);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public PromoItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PromoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the PromoDetailBinding5 constructor parameters: image 1, patch 4,
        // title 3, subtitle 2.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first pass binds every view even before any setter runs.
        invalidateAll();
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
            mDirtyFlags = 8;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable ids as generated in BR
        switch(variableId) {
            // Ids other than 17, 13 and 31 fall through and return false.
            case 17 :
                setPromo(((PromoDetail) variable));
                return true;
            case 13 :
                setClickListener(((View.OnClickListener) variable));
                return true;
            case 31 :
                setHighlighted(((Boolean) variable));
                return true;
        }
        return false;
    }

    public void setClickListener(View.OnClickListener clickListener) {

        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setPromo(PromoDetail promo) {

        this.mPromo = promo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setHighlighted(Boolean highlighted) {

        this.mHighlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the mask under the lock; bits a setter adds meanwhile are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.cybenex.mobile.data.model.PromoDetail promo = this.mPromo;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.Boolean highlighted = this.mHighlighted;
        java.lang.String promoTitle = null;
        java.lang.String promoImage = null;
        boolean promoFinal = false;
        java.lang.String promoType = null;
        int highlightedBooleanHighlightedPadding = 0;
        java.lang.String titleViewAndroidStringPromoSeasonEpisodesFormatPromoTotalEpisode = null;
        int promoTotalEpisode = 0;
        boolean promoFinalBoolean = false;
        boolean highlightedBoolean = false;
        java.lang.String titleViewAndroidStringPromoFinalEpisodesFormatPromoTotalEpisode = null;
        boolean promoTypeRelated = false;
        boolean promoTypeMultiEpisode = false;
        boolean promoSingleLine = false;
        java.lang.String promoEpisodesText = null;
        int subtitleViewAndroidDimenPromoSubtitleLines = 0;

        // 0x9 means the promo changed or a full rebind. With a null promo every field keeps its
        // default: title, image and type stay null, final is false and episodes are 0.
        if ((dirtyFlags & 0x9L) != 0) {



                if (promo != null) {
                    // read promo.getTitle()
                    promoTitle = promo.getTitle();
                    // read promo.getImage()
                    promoImage = promo.getImage();
                    // read promo.isFinal()
                    promoFinal = promo.isFinal();
                    // read promo.getType()
                    promoType = promo.getType();
                    // read promo.getTotalEpisode()
                    promoTotalEpisode = promo.getTotalEpisode();
                }
            promoFinalBoolean = ViewDataBinding.safeUnbox(promoFinal);

            // Records which branch of the final check is taken, 0x80 for true and 0x40 for false,
            // so only the matching string is formatted below.
            if ((dirtyFlags & 0x9L) != 0) {
                if(promoFinalBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            if (promoType != null) {
                // read promo.getType().equals("05")
                promoTypeMultiEpisode = promoType.equals("05");
            }
            // Type "05" sets 0x800; anything else, including a null type, sets 0x400.
            if ((dirtyFlags & 0x9L) != 0) {
                if(promoTypeMultiEpisode) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                highlightedBoolean = ViewDataBinding.safeUnbox(highlighted);
            // 0x20 or 0x10 marks highlighted true or false; a null highlight unboxes to false,
            // giving padding 3.
            if ((dirtyFlags & 0xcL) != 0) {
                if(highlightedBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (highlighted) ? (12) : (3)
                highlightedBooleanHighlightedPadding = ((highlightedBoolean) ? (12) : (3));
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                // Only one of these two formats runs per pass, chosen by the 0x80 or 0x40 bit.
                // Each fills its string resource with the episode count; for example, a final
                // promo with total 12 gets the first resource formatted with 12.
                titleViewAndroidStringPromoFinalEpisodesFormatPromoTotalEpisode = String.format(this.titleView.getResources().getString(2131886699), Integer.valueOf(promoTotalEpisode));
            }
            if ((dirtyFlags & 0x40L) != 0) {
                titleViewAndroidStringPromoSeasonEpisodesFormatPromoTotalEpisode = String.format(this.titleView.getResources().getString(2131886698), Integer.valueOf(promoTotalEpisode));
            }
        }

        // The "07" check is made only when the type is not "05", matching the short-circuit of the
        // || below; otherwise promoTypeRelated stays false.
        if ((dirtyFlags & 0x400L) != 0) {
            if (promoType != null) {
                // read promo.getType().equals("07")
                promoTypeRelated = promoType.equals("07");
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // read (promoFinal) ? (final episodes text) : (season episodes text)
            promoEpisodesText = ((promoFinalBoolean) ? (titleViewAndroidStringPromoFinalEpisodesFormatPromoTotalEpisode) : (titleViewAndroidStringPromoSeasonEpisodesFormatPromoTotalEpisode));

            // read !((promoType.equals("05")) || (promoType.equals("07")))
            promoSingleLine = !((promoTypeMultiEpisode) || (promoTypeRelated));
            // Example: type "07" makes promoSingleLine false, sets 0x100 and gives the subtitle
            // two lines; any type other than "05" or "07", or null, gives one line.
            if ((dirtyFlags & 0x9L) != 0) {
                if(promoSingleLine) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            subtitleViewAndroidDimenPromoSubtitleLines = ((promoSingleLine) ? (1) : (2));
        }
        // The title view shows the formatted episode text and the subtitle view the promo title;
        // loadImage receives the image string, which is null when promo is null.
        if ((dirtyFlags & 0x9L) != 0) {

            ViewExtensionsKt.loadImage(this.image, promoImage);
            TextViewBindingAdapter.setText(this.titleView, promoEpisodesText);
            TextViewBindingAdapter.setText(this.subtitleView, promoTitle);
            this.subtitleView.setLines(subtitleViewAndroidDimenPromoSubtitleLines);
        }
        // 0xa means the listener changed or a full rebind; the root view receives the listener as
        // is, null included.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both the left and right padding get the same 12 or 3 value.
            float padding = highlightedBooleanHighlightedPadding;
            ViewExtensionsKt.setPaddingRightDp(this.mboundView0, padding);
            ViewExtensionsKt.setPaddingLeftDp(this.mboundView0, padding);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
