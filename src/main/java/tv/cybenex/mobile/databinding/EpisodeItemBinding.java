/*
 * Abstract base for an episode row binding: it holds the thumbnail, title and duration views
 * passed in by a subclass and declares bindable episode and episodeTitle fields, which a subclass
 * fills through the two abstract setters.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.Episode;

public abstract class EpisodeItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView durationText;
    /**
     * Both bindable fields are protected and have no setter body here, so only a subclass or code
     * in the same package can change them.
     */
    @Bindable
    protected Episode episode;
    @Bindable
    protected String episodeTitle;

    protected EpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline rightGuide, Guideline leftGuide, ImageView thumbnailImage, TextView titleText,
        TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.durationText = durationText;
    }

    public abstract void setEpisode(@Nullable Episode episode);

    public abstract void setEpisodeTitle(@Nullable String episodeTitle);
}
