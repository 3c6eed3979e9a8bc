/*
 * Abstract base for a search detail layout. It keeps the poster image and five text views as
 * public fields, and holds a title string and a SearchDetail as protected variables for subclasses
 * to bind.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.SearchDetail;

public abstract class SearchDetailLayoutBinding extends ViewDataBinding {

    // variables
    protected String title;
    protected SearchDetail detail;
    // views
    public final ImageView poster;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView episodeText;
    public final TextView dateText;
    public final TextView extraText;

    /**
     * The badge image is accepted but not stored, so subclasses cannot reach it through this
     * class.
     */
    protected SearchDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView poster, ImageView badge, TextView nameText, TextView subtitleText, TextView episodeText, TextView dateText, TextView extraText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.episodeText = episodeText;
        this.dateText = dateText;
        this.extraText = extraText;
    }
}
