/*
 * Carries one UI action for a CommonAdController and applies it to the owner's container and
 * listeners when run; the integer action picks the case, and progress doubles as the failure code.
 */
package com.sdk.imp;

import android.view.View;

import com.sdk.api.R;

class ViewUpdateTask implements Runnable {

    final CommonAdController owner;
    final View view;
    final int progress;
    final int action;

    ViewUpdateTask(CommonAdController owner, int action, View view, int progress) {
        this.owner = owner;
        this.action = action;
        this.view = view;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Codes outside 1 to 5 fall through and do nothing.
        switch (this.action) {
            case 1:
                // Installs view as the only child of adContainer, with a black background for
                // video ads, then reports the owner's rootView as prepared; nothing happens if the
                // container is null.
                if (owner.adContainer != null) {
                    if (owner.adType == CommonAdController.AdType.Video) {
                        owner.adContainer.setBackgroundColor(owner.context.getResources().getColor(R.color.common_ad_black_bg));
                    }
                    owner.adContainer.removeAllViews();
                    owner.adContainer.addView(view);
                    owner.listener.onViewPrepared(owner.rootView);
                }
                break;
            case 2:
                // progress is passed as the failure code; owner.listener must be non-null here and
                // in case 1, unlike cases 4 and 5, which check it.
                owner.listener.onViewPrepareFailed(progress);
                break;
            case 3:
                if (owner.closeListener != null) {
                    owner.closeListener.onClose();
                }
                break;
            case 4:
                if (owner.listener != null) {
                    owner.listener.onAdSkipped();
                }
                break;
            case 5:
                if (owner.listener != null) {
                    owner.listener.onAdClicked2();
                }
                break;
        }
    }
}
