/*
 * Binds one ChannelWithProgram to a channel row: setChannel stores the model, marks it dirty and
 * asks for a rebind, and executeBindings later reads the model once and pushes title, badge, logo,
 * program name and visibility into the views held by ChannelItemBinding2. The dirtyFlags mask is
 * the only state shared between setters and the bind pass, and it is read or written only under
 * the object's lock. Bit 0x1 marks a new channel and bit 0x2 a full invalidation, and either one
 * redraws every view.
 */
package tv.cybenex.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.ChannelWithProgram;

public class ChannelProgramBinding extends ChannelItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views without a binding tag are found by id: these two ids fill slots 6 and 7 of the
     * eight-slot array that mapBindings returns, while the tagged views fill slots 0 to 5.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362787, 6);
        viewIds.put(2131362367, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any bind
     * runs.
     */
    private long dirtyFlags = -1L;

    public ChannelProgramBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, (int)8, includes, viewIds));
    }
    private ChannelProgramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (int)0
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (View) bindings[6]
            );
        // Clears the tags that mapBindings used to locate slots 0 to 5.
        this.titleView.setTag(null);
        this.logoView.setTag(null);
        this.favoriteIcon.setTag(null);
        this.liveIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views are filled even if setChannel is never called, using
        // the defaults of a null channel.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 8, the id setChannel notifies, is accepted; any other id returns false
        // so the caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (8 == variableId) {
            setChannel((tv.cybenex.mobile.data.model.ChannelWithProgram) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChannel(@Nullable tv.cybenex.mobile.data.model.ChannelWithProgram channel) {
        this.mChannel = channel;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a set that lands during a bind stays pending for the next pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter called while this pass runs
            // raises fresh bits and a new rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String channelName = null;
        int channelNo = 0;
        java.lang.String channelFsProgramName = null;
        boolean channelIsFree = false;
        boolean channelHasProgList = false;
        tv.cybenex.mobile.data.model.ChannelWithProgram channel = this.mChannel;
        java.lang.String channelLogoMobile = null;
        java.lang.String regionChannelNoChannelName = null;
        Drawable channelIsFreeDrawable = null;
    
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null channel the locals keep their defaults: number 0, null strings, not free
            // and no program list.
            if(channel != null) {
                channelLogoMobile = channel.getLogoMobile();
                channelIsFree = channel.isFree();
                channelNo = channel.getNo();
                channelName = channel.getName();
                channelHasProgList = channel.getHasProgList();
                channelFsProgramName = channel.getFsProgramName();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(channelIsFree) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // free channels get a badge drawable next to the title
            if (channelIsFree) {
                channelIsFreeDrawable = AppCompatResources.getDrawable(titleView.getContext(), 2131231164);
            }
            // Example: number 12 and name "News" give "12 News"; a null channel gives "0 null",
            // since Java string concatenation prints null as the word null.
            regionChannelNoChannelName = channelNo + " " + channelName;
        }
    
        if ((dirtyFlags & 0x3L) != 0) {
            // A channel that is not free passes a null drawable, which removes any badge an
            // earlier bind put at the end of the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.titleView, channelIsFreeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, regionChannelNoChannelName);
            // logoView, liveIcon and timeView all take their visibility from hasProgList, while
            // favoriteIcon loads its image from getLogoMobile.
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrInvisible(this.logoView, channelHasProgList);
            tv.cybenex.mobile.utils.ViewExtensionsKt.loadImageUrl(this.favoriteIcon, channelLogoMobile);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrInvisible(this.liveIcon, channelHasProgList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, channelFsProgramName);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrInvisible(this.timeView, channelHasProgList);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first bind, and again after any setter or
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already matches mask 0x3, which makes
                // a pending channel bit redundant.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
