/*
 * Abstract base that holds three text views of an episode row and the episode they show. A
 * concrete subclass supplies the views through the constructor and must implement setEpisode.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.EpisodeData;

public abstract class EpisodeItemBinding4 extends ViewDataBinding {
    /**
     * The bound model, kept for subclasses; setEpisode accepts null, so this may be null.
     */
    protected EpisodeData episode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView durationView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    protected EpisodeItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView durationView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationView = durationView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    public abstract void setEpisode(@Nullable EpisodeData episode);
}
