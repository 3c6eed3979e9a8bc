/*
 * Base binding type for a chat list row. It holds an avatar, four text views and a bindable
 * ChatItem, and leaves setItem to a subclass that writes the item into those views.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.ChatItem;

public abstract class ChatItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView countText;
    @Bindable
    protected ChatItem item;

    /**
     * The container layout is accepted but not stored; only the avatar and the four text views are
     * kept.
     */
    protected ChatItemBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView avatar
            , android.widget.LinearLayout container
            , android.widget.TextView nameText
            , android.widget.TextView timeText
            , android.widget.TextView contentText
            , android.widget.TextView countText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.countText = countText;
    }

    /**
     * Declared only here; a subclass decides how a null item is shown.
     */
    public abstract void setItem(@Nullable ChatItem item);
}
