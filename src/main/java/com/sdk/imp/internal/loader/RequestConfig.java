package com.sdk.imp.internal.loader;

import java.util.ArrayList;
import java.util.List;

import android.util.Pair;

/**
 * Request defaults: host, path and extra query pairs, with maxAds starting at -1.
 */
public class RequestConfig {

    protected String host = "host.adserver.example";
    protected String path = "/bidder/";
    protected int maxAds = -1;

    protected List<Pair<String, String>> params = new ArrayList<>();

}
