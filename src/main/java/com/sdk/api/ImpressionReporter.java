/*
 * Bridges ImpressionChecker callbacks to a NativeAd: every impression dispatches the exposure
 * notice, while the owner's impressionReported flag limits the "view" action report to once per
 * NativeAd.
 */
package com.sdk.api;

import com.sdk.api.temp.AnalyticsReporter;
import com.sdk.api.temp.Logger;

class ImpressionReporter implements NativeAd.ImpressionCallback {
    final NativeAd owner;

	ImpressionReporter(NativeAd owner) {
		this.owner = owner;
	}

	@Override
	public void onImpression() {

		this.owner.dispatchInteraction(owner.showCode);
		if (this.owner.adData != null && !this.owner.impressionReported) {
			this.owner.impressionReported = true;
			Logger.newBuilder("to report imp pkg:").append(this.owner.adData.getPlacementId()).toString();
			AnalyticsReporter.reportAction("view", this.owner.adData, this.owner.placementId, "", this.owner.extras);
		}
	}

}
