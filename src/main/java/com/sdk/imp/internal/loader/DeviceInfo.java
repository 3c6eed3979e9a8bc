package com.sdk.imp.internal.loader;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.sdk.api.SdkManager;

public class DeviceInfo {

	/**
	 * Gives "" unless consent is granted.
	 */
	public static String getAndroidIdIfEnabled() {
		if (PrefsStore.isConsentGranted(true)) {
			return getAndroidId();
		}
		else return "";
	}

	public static String getAndroidId() {
		Context appContext = SdkManager.getAppContext();

		// Double-checked under lock so the lookup runs once; a failed or empty lookup leaves ""
		// and the next call tries again.
		if (TextUtils.isEmpty(androidId)) {
			synchronized (lock) {
				if (TextUtils.isEmpty(androidId)) {
					try {
						String string = Settings.System.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
						if (!TextUtils.isEmpty(string)){
							androidId = string;
						}
					} catch (Exception ignored) {

					}
				}
			}
		}
		return androidId;
	}

	public static String getCachedHost() {
		// Without consent these give "" whatever is cached.
		return PrefsStore.isConsentGranted(true) ? cachedHost : "";
	}

	public static String getCachedPath() {
		return PrefsStore.isConsentGranted(true) ? cachedPath : "";
	}

	private static final Object lock = new Object();

	private static String androidId = "";
	
	private static String cachedHost;
	private static String cachedPath;
}
