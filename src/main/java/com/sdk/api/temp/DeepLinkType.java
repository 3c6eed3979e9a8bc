/*
 * Schemes and hosts are compared without regard to case. A URI matches OPEN_APP_MARKET by the
 * market scheme, or by either store host under any scheme, such as an https link to
 * play.google.com. "deeplink+" and "deeplink" are separate schemes, so a URI fits at most one of
 * those two constants.
 */
package com.sdk.api.temp;

import android.net.Uri;

/** Special click URLs: which action a URI asks for (store, native browser, deep link). */
public enum DeepLinkType {
    OPEN_APP_MARKET {
        @Override
        public boolean matches(Uri uri) {
            String host = uri.getHost();
            return "market".equalsIgnoreCase(uri.getScheme())
                    || "play.google.com".equalsIgnoreCase(host) || "market.android.com".equalsIgnoreCase(host);
        }
    },
    OPEN_NATIVE_BROWSER {
        @Override
        public boolean matches(Uri uri) {
            return "mobnativebrowser".equalsIgnoreCase(uri.getScheme());
        }
    },
    FOLLOW_DEEP_LINK_WITH_FALLBACK {
        @Override
        public boolean matches(Uri uri) {
            return "deeplink+".equalsIgnoreCase(uri.getScheme());
        }
    },
    US_DEEP_LINK {
        @Override
        public boolean matches(Uri uri) {
            return "deeplink".equalsIgnoreCase(uri.getScheme());
        }
    };

    public abstract boolean matches(Uri uri);
}
