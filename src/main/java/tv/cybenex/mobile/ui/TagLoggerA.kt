package tv.cybenex.mobile.ui

import tv.cybenex.mobile.ad.AdCallback

// Uses the default implementations of AdCallback
class TagLoggerA : AdCallback
