package com.sdk.imp.internal.loader;

import com.sdk.api.temp.AdUtil;
import com.sdk.imp.webview.UrlFetchResult;
import com.sdk.utils.internal.UrlFetcher;

import java.util.List;

/**
 * Reports the outcome of fetching a redu url to the matching rp callback url through the owning
 * task.
 */
class ReportCallback implements UrlFetcher.FetchListener {
  private final AdLoadTask owner;
  private final String url;

  ReportCallback(AdLoadTask task, String url) {
    this.owner = task;
    this.url = url;
  }

  @Override
  public void onResult(UrlFetchResult result, int error, List<String> trackUrls) {
    // With no fetch result, nothing is reported.
    if (null == result) {
      return;
    }
    // When the fetch ends on a direct url, it is reported as code 0 instead of the HTTP code.
    if (!AdUtil.isDirectUrl(result.url)) {
      owner.reportResult(result.code, url, error, trackUrls);
    } else {
      owner.reportResult(0, url, error, trackUrls);
    }
  }

}
