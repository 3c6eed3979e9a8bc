/*
 * Lists a fixed set of custom-scheme deep links and web addresses as tappable text rows, so URL
 * routing can be tried by hand. Each row passes its own text to PushUtils.routeUrl when tapped,
 * and a long press removes just that row from the layout.
 */
package tv.cybenex.mobile.ui

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.utils.PushUtils

class UrlTestActivity : ToolbarBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_url_test)
        navigateBack()

        val urls = listOf<String>(
            "cybenex://channel/live/4gtv-4gtv001",
            "cybenex://article/2020092802000005",
            "cybenex://vod/show",
            "cybenex://vod/anime",
            "cybenex://vod/classicdrama",
            "cybenex://vod/classicmovie",
            "cybenex://vod/movie/202103120011",
            "cybenex://vod/drama/201909190001/392",
            "https://www.mediasite.example/article/2020092802000005",
            "https://www.mediasite.example/",
            "https://www.mediasite.example/channel",
            "https://www.mediasite.example/channel_sub.html?channelSet_id=1&asset_id=4gtv-4gtv002&channel_id=3",
            "https://www.mediasite.example/drama",
            "https://www.mediasite.example/show",
            "https://www.mediasite.example/education",
            "https://www.mediasite.example/education/202102180002",
            "https://www.mediasite.example/featured",
            "https://www.mediasite.example/classicfeatured",
            "https://www.mediasite.example/drama/201909190001/191",
            "https://www.mediasite.example/Movie/201906210013",
            "https://www.mediasite.example/celebrity.html",
            "https://www.mediasite.example/celebrity_sub.html?fsVOD_NO=201908290008&SEQ=41",
            "https://www.mediasite.example/celebrity_personal.html?fsVOD_NO=201908290008",
            "https://www.mediasite.example/celebrity_sub.html?fsVOD_NO=201908290000&SEQ=41",
            "https://www.mediasite.example/celebrity_personal.html?fsVOD_NO=201908290000",
            "https://www.mediasite.example",
            "https://www.mediasite.example/show/201601190018",
            "https://shortlink.example/M4ZFQ"
        )

        val layout = findViewById<LinearLayout>(R.id.layout_content)

        for (url in urls) {
            val textView = TextView(this)
            textView.text = url;
            // The view id is the URL's position in the list, so the first entry gets 0. No entry
            // repeats, so every id is distinct.
            textView.id = urls.indexOf(url)
            textView.linksClickable = true
            textView.isClickable = true
            textView.textSize = 16.0f;
            layout.addView(textView)
            // The cast relies on addView having run first, because the LinearLayout gives the view
            // its own LayoutParams. Those params then get 20-pixel top and bottom margins and are
            // set back on the view.
            val params = textView.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, 20, 0, 20)
            textView.layoutParams = params
            textView.setOnClickListener {
                // The URL is read back from the view's text at tap time rather than taken from the
                // loop variable.
                PushUtils.routeUrl(this, textView.getText().toString(), false)
            }
            textView.setOnLongClickListener {
                layout.removeView(textView)
                // Returning true consumes the long press, so no plain click follows it.
                true
            }
        }
    }
}
