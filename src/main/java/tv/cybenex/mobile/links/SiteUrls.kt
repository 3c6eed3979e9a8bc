package tv.cybenex.mobile.links

class SiteUrls {
    companion object {
        @JvmStatic
        var SITE_HOME = "https://www.streaming-site.example"
            private set

        /**
         * Must end with "/" and stay declared above the URLs below, which append paths directly
         * and are built once at initialization, so later changes here never reach them.
         */
        @JvmStatic
        var BASE_URL = "https://m.streaming-site.example/"
            private set

        @JvmStatic
        var PURCHASE_URL = "https://m.streaming-site.example/purchase.html?id=CHANNEL4G_FULL"
            private set

        // utm_source 直接寫死在完整連結裡
        @JvmStatic
        val PLAN_INTRO_URL = "${BASE_URL}plan-Intro.html?id=1&utm_source=mobileapp"

        @JvmStatic
        val PURCHASE_UTM_URL = "${BASE_URL}purchase.html?id=CHANNEL4G_FULL&utm_source=mobileapp"

        @JvmStatic
        val LEGAL_AGREEMENT_URL = "${BASE_URL}app/legal-agreement.html"

        @JvmStatic
        val PRIVACY_POLICY_URL  = "${BASE_URL}app/privacy-policy.html"

        @JvmStatic
        val ABOUT_URL           = "${BASE_URL}app/about.html"

        @JvmStatic
        var AD_UNIT_PATH = "/00000000/AD_UNIT_PLACEHOLDER"
            private set
    }
}
