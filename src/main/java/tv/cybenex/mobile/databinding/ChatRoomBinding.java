/*
 * Writes a title string and a subtitle string into two text views of a chat room header. setTitle
 * marks bit 0x2 and setSubtitle marks bit 0x1, and each then requests a rebind. executeBindings
 * writes only the text views whose bit, or the full-refresh bit 0x4, is set.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.R;

public class ChatRoomBinding extends HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The five views without bindings are found by ID and placed in slots 3 to 7. Slot 0 is
        // the root, and slots 1 and 2 hold the two bound TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.first_background, 5);
        sViewsWithIds.put(R.id.recycler_view_chat_room, 6);
        sViewsWithIds.put(R.id.second_background, 7);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public ChatRoomBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views into slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChatRoomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[3]
        );
        // All bits stay set only until invalidateAll, at the end of the constructor, replaces them
        // with 0x4.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Clears the tags on the bound text views now that they sit in the array.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 82 and 43 match the IDs passed to notifyPropertyChanged. Any other ID returns false, and a
     * non-String value fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (82 == variableId) {

            setSubtitle((String) variable);
        } else if (43 == variableId) {

            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Example: after only setTitle the snapshot is 0x2. Then 0x2 & 0x6 is nonzero, so the title is
     * written, and 0x2 & 0x5 is zero, so the subtitle is untouched. A full refresh, 0x4, passes
     * both masks.
     */
    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        // The read and clear happen under one lock, so a concurrent setter's bit is either in this
        // snapshot or kept for the next pass.
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String Title = this.title;
        long flag = localDirtyFlags & 0x5L;
        long flag_2 = localDirtyFlags & 0x6L;
        if (flag_2 != 0) {
            TextViewBindingAdapter.setText(this.titleView, Title);
        }
        if (flag != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the bits with 0x4, so both text views are rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
