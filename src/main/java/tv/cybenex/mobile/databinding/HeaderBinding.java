/*
 * Declares the views plus the title and subtitle variables of a header layout that contains a
 * list. A subclass maps the views and implements the two setters.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderBinding extends ViewDataBinding {
    public final View dividerView;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Hold the last values given to setSubtitle and setTitle, which the subclass reads during its
     * binding pass. Either may be null.
     */
    protected String subtitle;
    protected String title;

    protected HeaderBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, Toolbar toolbar, TextView titleView, TextView subtitleView, View dividerView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
