/*
 * Abstract binding that holds an EpisodeData in its protected episode field. Subclasses must
 * implement setEpisode, the only method this type exposes for supplying an episode.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.EpisodeData;

public abstract class EpisodeItemBinding3 extends ViewDataBinding {

    protected EpisodeData episode;


    protected EpisodeItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEpisode(EpisodeData episode);
}
