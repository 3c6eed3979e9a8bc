/*
 * Maps a tap on a toolbar icon to an action. The tap position selects both the icon kind, through
 * ToolBarIcon.Init.fromIndex, and the value at the same index of ad.categories. The ActionHandler
 * created with the context then performs the action. A URL icon opens in the caller's LinkOpener
 * only when ad.landingUrl is "inapp" and an opener is supplied.
 */
package com.valriria.util;

import android.content.Context;

import com.valriria.util.toolbar.ToolBarIcon;
import com.valriria.model.AdData;

public class ToolBarHandler {

    private ActionHandler handler;

    public interface LinkOpener {
        void open(String link);
    }

    public ToolBarHandler(Context context) {
        handler = new ActionHandler(context);
    }

    public static ToolBarHandler create(Context context) {
        return new ToolBarHandler(context);
    }

    public void handleClick(AdData ad, int pos, LinkOpener linkOpener) {
        ToolBarIcon iconType = ToolBarIcon.Init.fromIndex(pos);
        // pos must be a valid index into ad.categories. An icon kind not matched below is logged
        // and nothing else happens.
        String value = ad.categories[pos];

        Logger.logInfo("ToolBarAction", value);

        if (iconType == ToolBarIcon.Icon_Url) {
            // ad.landingUrl must not be null. Any other value, or a null linkOpener, sends the
            // link to handler.openUrl.
            if (ad.landingUrl.equals("inapp") && linkOpener != null) {
                linkOpener.open(value);
            } else {
                handler.openUrl(value);
            }
        } else if (iconType == ToolBarIcon.Icon_Download) {
            handler.download(value);
        } else if (iconType == ToolBarIcon.Icon_Phone) {
            handler.call(value);
        } else if (iconType == ToolBarIcon.Icon_FB) {
            // The Facebook share also receives ad.impressionUrl along with the icon's value.
            handler.shareFacebook(value, ad.impressionUrl);
        } else if (iconType == ToolBarIcon.Icon_Line) {
            handler.openLine(value);
        }
    }
}
