/*
 * Abstract binding base for a search result row: it keeps the poster image and five text views as
 * public final fields, and declares bindable click listener, query and SearchDetail values for a
 * subclass to apply.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.SearchDetail;

public abstract class SearchDetailBinding7 extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected String query;
    @Bindable
    protected SearchDetail searchDetail;
    @NonNull
    public final TextView genreText;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView yearText;

    /**
     * Takes the views in layout order, poster first and genre last, and keeps six of the seven on
     * the fields above.
     */
    protected SearchDetailBinding7(Object _bindingComponent, View _root, int _localFieldCount, ImageView posterImage2, ImageView removeButton, TextView titleText2, TextView subtitleText2, TextView ratingText2, TextView yearText2, TextView genreText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterImage = posterImage2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.ratingText = ratingText2;
        this.yearText = yearText2;
        this.genreText = genreText2;
    }
}
