// Stand-in (not Google Tag Manager): the custom tag interface; the container calls execute with
// the tag's parameters.
package com.google.android.gms.tagmanager;

import java.util.Map;

public interface CustomTagProvider {
    void execute(Map<String, Object> parameters);
}
