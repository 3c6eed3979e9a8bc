/*
 * Adapts View.OnClickListener to VodClickHandler. Each instance pairs one handler with one fixed
 * int, so a single handler can serve many views.
 */
package tv.cybenex.mobile.generated.callback;

/**
 * Click callback in the data-binding compiler's shape: the binding hands itself in with a source id
 * per bound view and receives every click with that id.
 */
public final class VodClickListener implements android.view.View.OnClickListener {
    final VodClickHandler mListener;
    final int mSourceId;

    public VodClickListener(VodClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // mListener is not null-checked, so a null handler throws on the first click.
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface VodClickHandler {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
}
