/*
 * Binds a channel list item: the title shows the channel number and name, the logo image depends
 * on whether the channel is free, and the title color follows the selected flag. setChannel and
 * setSelected, or setVariable with ids 8 and 34, store their value in inherited fields, set bit
 * 0x2 or 0x1 and request a rebind. executeBindings takes and clears the bits under the lock, then
 * recomputes and applies only the parts whose inputs changed. Bit 0x4, set by invalidateAll from
 * the constructor, is in both masks and so forces the text, logo and color on the first pass.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.room.entity.ChannelEntity;

public class ChannelItemBinding4 extends ChannelItemBinding3  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map: the root, title and logo views are all found through their tags.
     */
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public ChannelItemBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ChannelItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it falls inside both the 0x5 color mask and the 0x6
                // channel mask.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (8 == variableId) {
            setChannel((ChannelEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(ChannelEntity Channel) {
        this.channel = Channel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSelected(Boolean Selected) {
        // The selected value is kept in the favorite field, which feeds only the title color.
        this.favorite = Selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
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
        java.lang.String channelNoPrefix = null;
        java.lang.Boolean Favorite = this.favorite;
        tv.cybenex.mobile.data.room.entity.ChannelEntity Channel = this.channel;
        java.lang.String stringValueChannelName = null;
        int isFavoriteViewPrimaryColorViewColorPrimary = 0;
        boolean isFavoriteValue = false;
        boolean channelIsFree = false;
        int channelNo = 0;

        // 0x5 covers the selected bit 0x1 and the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // read favorite, unboxed (null counts as false)
                isFavoriteValue = ViewDataBinding.safeUnbox(Favorite);
            if((dirtyFlags & 0x5L) != 0) {
                if(isFavoriteValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // True gives colorPrimary; false or null gives colorOnPrimary, both resolved
                // through the title view's resources.
                if(isFavoriteValue) {
                    // read getColorFromResource(titleText, R.color.colorPrimary)
                    isFavoriteViewPrimaryColorViewColorPrimary = ViewDataBinding.getColorFromResource(this.titleText, R.color.colorPrimary);
                }
                else {
                    // read getColorFromResource(titleText, R.color.colorOnPrimary)
                    isFavoriteViewPrimaryColorViewColorPrimary = ViewDataBinding.getColorFromResource(this.titleText, R.color.colorOnPrimary);
                }
        }
        // 0x6 covers the channel bit 0x2 and the full-rebind bit; with a null channel the number
        // stays 0, the name null and the free flag false.
        if ((dirtyFlags & 0x6L) != 0) {



                // Example: a channel with number 7 and name "News" gives the title "7 News"; a
                // null channel gives "0 null", since Java string concatenation writes null as
                // text.
                if (Channel != null) {
                    // read channel.isFree
                    channelIsFree = Channel.isFree();
                    // read channel.no
                    channelNo = Channel.getNo();
                    // read channel.name
                    stringValueChannelName = Channel.getName();
                }


                // read `` + channel.no
                channelNoPrefix = (channelNo + "") + " ";
                // read `` + channel.no + ` ` + channel.name
                stringValueChannelName = channelNoPrefix + stringValueChannelName;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Text and logo are updated together whenever the channel changes or a full rebind
            // runs.
            TextViewBindingAdapter.setText(this.titleText, stringValueChannelName);
            // The free flag, false for a null channel, is passed to setVisibleOrGone for the logo.
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.logoImage, channelIsFree);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Applied only when the selected flag changed or on a full rebind, so channel updates
            // leave the color alone.
            this.titleText.setTextColor(isFavoriteViewPrimaryColorViewColorPrimary);
        }
    }




    // flag mapping
    //   flag 0 (0x1L): favorite
    //   flag 1 (0x2L): channel
    //   flag 2 (0x4L): null
    //   flag 3 (0x8L): favorite ? @color/colorPrimary : @color/colorOnPrimary
    //   flag 4 (0x10L): favorite ? @color/colorPrimary : @color/colorOnPrimary
}
