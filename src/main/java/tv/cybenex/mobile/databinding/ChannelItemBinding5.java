/*
 * Holds the views of a channel row laid out in a ConstraintLayout: a logo, four images, three text
 * views and four divider views. It also has protected slots for a ChannelWithTwoProgram, a
 * selected flag and a click listener. The class is abstract and contains no binding logic, so the
 * views reach it only through a subclass constructor.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.ChannelWithTwoProgram;

public abstract class ChannelItemBinding5 extends ViewDataBinding {

    public final ConstraintLayout root;
    public final AppCompatImageView logo;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView nextTitleText;
    public final View dividerTop;
    public final View dividerBottom;
    public final View dividerStart;
    public final View dividerEnd;

    protected ChannelWithTwoProgram channel;

    protected Boolean selected;

    protected View.OnClickListener clickListener;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding. Every view
     * reference is kept in a final public field, so callers read the views directly instead of
     * looking them up.
     */
    protected ChannelItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout root, AppCompatImageView logo, ImageView firstImage,
                                  ImageView secondImage, ImageView thirdImage, ImageView fourthImage, TextView titleText,
                                  TextView timeText, TextView nextTitleText, View dividerTop, View dividerBottom,
                                  View dividerStart, View dividerEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.logo = logo;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.titleText = titleText;
        this.timeText = timeText;
        this.nextTitleText = nextTitleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerStart = dividerStart;
        this.dividerEnd = dividerEnd;
    }
}
