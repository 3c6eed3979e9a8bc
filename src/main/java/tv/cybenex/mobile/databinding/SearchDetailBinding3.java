/*
 * Declares the poster and text views of a search detail layout, together with its click handler,
 * detail and keyword variables, for a subclass to bind. The constructor keeps six views and drops
 * its reportView argument.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchDetailBinding3 extends ViewDataBinding {
    public final ImageView posterView;
    public final TextView dateView;
    public final TextView subtitleView;
    public final TextView keywordView;
    public final TextView titleView;
    public final TextView extraView;

    /**
     * These protected variables are filled by subclass setters and read when the subclass binds
     * its views.
     */
    protected View.OnClickListener mClickHandler;
    protected tv.cybenex.mobile.data.model.SearchDetail mSearchDetail;
    /**
     * The search keyword, shown in one of the text views by the subclass.
     */
    protected java.lang.String mKeyword;

    protected SearchDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView posterView, ImageView reportView, TextView dateView, TextView subtitleView, TextView keywordView, TextView titleView, TextView extraView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterView = posterView;
        this.dateView = dateView;
        this.subtitleView = subtitleView;
        this.keywordView = keywordView;
        this.titleView = titleView;
        this.extraView = extraView;
    }
}
