/*
 * Holds view helpers used from Kotlin as extensions and from data-binding layouts through
 * @BindingAdapter attributes or plain static methods. They cover visibility and selection toggles,
 * dp-based margins and padding, Glide image loading with placeholders, show and hide animations,
 * and RecyclerView setup. @JvmName gives overloads that share a Kotlin name distinct static names
 * for Java and generated binding code. All margin and padding setters convert dp through the
 * private dpToPx. Each method acts only on the view passed in, and the object keeps no state of
 * its own.
 */
package tv.cybenex.mobile.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import tv.cybenex.mobile.R

object ViewExtensionsKt {

    @JvmStatic
    @JvmName("setTextSelected")
    fun TextView.setSelect(isTvSelected: Boolean) {
        isSelected = isTvSelected
    }

    @JvmStatic
    @JvmName("setImageSelected")
    fun ImageView.setSelect(isTvSelected: Boolean) {
        isSelected = isTvSelected
    }

    /**
     * INVISIBLE hides the view but keeps its space in the layout, unlike visibleOrGone below,
     * which removes the space with GONE.
     */
    @JvmStatic
    @JvmName("setVisibleOrInvisible")
    fun View.visibleOrInvisible(isTvVisible: Boolean) {
        visibility = if (isTvVisible) (View.VISIBLE) else View.INVISIBLE
    }

    @JvmStatic
    @JvmName("setVisibleOrGone")
    fun View.visibleOrGone(isTvVisible: Boolean) {
        visibility = if (isTvVisible) (View.VISIBLE) else View.GONE
    }

    @JvmStatic
    @JvmName("setMarginStartDp")
    fun View.setMarginStart(value: Float) {
        // The view's layoutParams must be MarginLayoutParams or the cast throws; assigning the
        // params back is what makes the view request a new layout pass.
        val params = this.layoutParams as ViewGroup.MarginLayoutParams
        params.setMarginStart(dpToPx(this.context, value))
        this.layoutParams = params
    }

    @JvmStatic
    @JvmName("setMarginEndDp")
    fun View.setMarginEnd(value: Float) {
        val params = this.layoutParams as ViewGroup.MarginLayoutParams
        params.setMarginEnd(dpToPx(this.context, value))
        this.layoutParams = params
    }

    /**
     * Each padding setter replaces one side with the converted value and passes the other three
     * current sides through unchanged.
     */
    @JvmStatic
    @JvmName("setPaddingLeftDp")
    fun View.setPaddingLeft(value: Float) {
        this.setPadding(dpToPx(this.context, value), this.paddingTop, this.paddingRight, this.paddingBottom)
    }

    @JvmStatic
    @JvmName("setPaddingTopDp")
    fun View.setPaddingTop(value: Float) {
        this.setPadding(this.paddingLeft, dpToPx(this.context, value), this.paddingRight, this.paddingBottom)
    }

    @JvmStatic
    @JvmName("setPaddingRightDp")
    fun View.setPaddingRight(value: Float) {
        this.setPadding(this.paddingLeft, this.paddingTop, dpToPx(this.context, value), this.paddingBottom)
    }

    @JvmStatic
    @JvmName("setPaddingBottomDp")
    fun View.setPaddingBottom(value: Float) {
        this.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, dpToPx(this.context, value))
    }

    private fun dpToPx(context: Context, value: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28 px, and 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (value * scale + 0.5f).toInt()
    }

    @BindingAdapter("bind:adapter")
    @JvmStatic
    fun bindAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.setAdapter(adapter)
        // setHasFixedSize(true) tells RecyclerView that changes to adapter content do not change
        // its own size, so item updates can skip a full relayout of the list view.
        recyclerView.setHasFixedSize(true)
    }

    @JvmStatic
    fun parseColorDrawable(color: String) = ColorDrawable(Color.parseColor(color))

    @JvmStatic
    fun View.fadeInOut(isFadeIn: Boolean) {
        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        // Showing sets VISIBLE before the fade-in starts; hiding starts the fade-out and sets GONE
        // in the same call.
        if (isFadeIn) {
            visibility = View.VISIBLE
            startAnimation(fadeIn)
        } else {
            startAnimation(fadeOut)
            visibility = View.GONE
        }
    }


    @JvmStatic
    @JvmName("fadeInOutGroup")
    fun ViewGroup.fadeInOut(isFadeIn: Boolean) {
        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        if (isFadeIn) {
            visibility = View.VISIBLE
            startAnimation(fadeIn)
        } else {
            startAnimation(fadeOut)
            visibility = View.GONE
        }
    }

    @JvmStatic
    fun ConstraintLayout.inOutFromBottom(isInOutFromBottom: Boolean) {
        // Showing plays the slide-in-from-bottom animation and hiding plays the slide-out-from-top
        // one; unlike the fades, hiding sets GONE before starting the animation.
        val animationUp = AnimationUtils.loadAnimation(context, R.anim.view_slide_out_from_top)
        val animationDown = AnimationUtils.loadAnimation(context, R.anim.view_slide_in_from_bottom)
        if (isInOutFromBottom) {
            visibility = View.VISIBLE
            startAnimation(animationDown)
        } else {
            visibility = View.GONE
            startAnimation(animationUp)
        }
    }

    @JvmStatic
    fun ViewGroup.inOutFromTop(isInOutFromTop: Boolean) {
        // The mirror of inOutFromBottom: showing slides in from the top, hiding slides out toward
        // the bottom, with GONE set before the animation starts.
        val animationUp = AnimationUtils.loadAnimation(context, R.anim.view_slide_out_from_bottom)
        val animationDown = AnimationUtils.loadAnimation(context, R.anim.view_slide_in_from_top)
        if (isInOutFromTop) {
            visibility = View.VISIBLE
            startAnimation(animationDown)
        } else {
            visibility = View.GONE
            startAnimation(animationUp)
        }
    }

    @BindingAdapter("bind:imageUrl")
    @JvmStatic
    fun ImageView.loadImage(imgUrl: String?) {
        // A null URL skips the request, leaving whatever image the view already shows; a URL that
        // fails to load shows img_no_image.
        imgUrl?.let {
            RequestOptions()
                    .error(R.drawable.img_no_image)
                    .let { options ->
                        Glide.with(this.context)
                                .load(imgUrl)
                                .apply(options)
                                .into(this)
                    }
        }
    }

    @BindingAdapter("bind:resizeImageUrl")
    @JvmStatic
    @JvmName("loadResizedImage")
    fun ImageView.loadResizeImage(imgUrl: String?) {
        imgUrl?.let {
            // override(300) asks Glide to size the image to 300 by 300 pixels, and the same
            // portrait drawable is shown while loading and on error.
            RequestOptions()
                    .placeholder(R.drawable.img_default_portrait_4g)
                    .error(R.drawable.img_default_portrait_4g)
                    .override(300)
                    .let { options ->
                        Glide.with(this.context)
                                .load(imgUrl)
                                .apply(options)
                                .into(this)
                    }
        }
    }

    @JvmStatic
    fun ImageView.loadCircleImage(imgUrl: String?) {
        imgUrl?.let {
            // circleCrop cuts the image to a circle before display, at the same 300 by 300 size as
            // loadResizeImage.
            RequestOptions()
                    .circleCrop()
                    .placeholder(R.drawable.ic_default_rounded_4g)
                    .error(R.drawable.ic_default_rounded_4g)
                    .override(300)
                    .let { options ->
                        Glide.with(this.context)
                                .load(imgUrl)
                                .apply(options)
                                .into(this)
                    }
        }
    }

    @BindingAdapter("bind:thumbnail")
    @JvmStatic
    fun ImageView.setThumbnailUrl(imgUrl: String?) {
        imgUrl?.let {
            // Skipping the memory cache and using DiskCacheStrategy.NONE makes every bind fetch
            // the image from its source instead of from Glide's caches.
            RequestOptions()
                    .placeholder(R.drawable.img_default_landscape_4g)
                    .error(R.drawable.img_no_image)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .let { options ->
                        Glide.with(this.context)
                                .load(imgUrl)
                                .apply(options)
                                .into(this)
                    }
        }
    }

    @BindingAdapter("bind:imageRes")
    @JvmStatic
    @JvmName("loadImageResource")
    fun ImageView.loadImage(@DrawableRes resId: Int) {
        // -1 is the no-image value; any other id is loaded through Glide.
        if (resId != -1) {
            Glide.with(this.context)
                    .load(resId)
                    .into(this)
        }
    }

    @BindingAdapter("bind:animation")
    @JvmStatic
    fun animateSlide(viewGroup: ViewGroup, isChecked: Boolean) {
        // Puts true in the tag only when the tag is empty; an existing tag is left as it is.
        if (viewGroup.tag == null)
            viewGroup.tag = true
        // Checked slides in from the right edge, so with a width of 400 x moves from 400 to 0,
        // while unchecked moves from 0 to 400; before the first layout the width is 0, so no
        // movement is seen.
        val animation: Animation =
                if (isChecked) {
                    TranslateAnimation(
                            viewGroup.width.toFloat(),
                            0f,
                            0f,
                            0f
                    )
                } else {
                    TranslateAnimation(
                            0f,
                            viewGroup.width.toFloat(),
                            0f,
                            0f
                    )
                }
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animator: Animation?) {
                // Visibility changes at the edge that keeps the motion visible: VISIBLE as sliding
                // in starts, GONE only after sliding out ends.
                if (isChecked)
                    viewGroup.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animator: Animation?) {
                if (!isChecked)
                    viewGroup.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
                //empty
            }
        })
        viewGroup.startAnimation(animation)
    }

    @BindingAdapter("bind:scrollToPosition")
    @JvmStatic
    fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        // Negative positions are ignored; the layout manager must be a LinearLayoutManager or a
        // subclass such as GridLayoutManager, or the cast throws, and offset 0 places the item at
        // the top edge.
        if (position >= 0) {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
    }

    @BindingAdapter("bind:getResId")
    @JvmStatic
    @JvmName("setImage")
    fun ImageView.setResId(id: Int) {
        // -1 means no resource; this sets the image directly, without Glide, unlike
        // loadImageResource above.
        if (id != -1) {
            setImageResource(id)
        }
    }

    // Names the data-binding classes call for the functions above.
    @JvmStatic fun setVisible(view: View, visible: Boolean) = view.visibleOrGone(visible)
    /**
     * setGoneUnless does exactly what setVisible does: both use GONE when the flag is false.
     */
    @JvmStatic fun setGoneUnless(view: View, visible: Boolean) = view.visibleOrGone(visible)
    @JvmStatic fun loadImageUrl(view: ImageView, imgUrl: String?) = view.loadImage(imgUrl)
    @JvmStatic fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>) = bindAdapter(view, adapter)
    @JvmStatic fun addAnimation(view: ViewGroup, show: Boolean) = animateSlide(view, show)
    /**
     * setPaddingStart and setPaddingEnd set left and right padding, which stay on those physical
     * sides in right-to-left layouts.
     */
    @JvmStatic fun setPaddingStart(view: View, value: Float) = view.setPaddingLeft(value)
    @JvmStatic fun setPaddingEnd(view: View, value: Float) = view.setPaddingRight(value)
    @JvmStatic fun setSelected(view: View, selected: Boolean) { view.isSelected = selected }
    @JvmStatic fun setSelectedState(view: View, selected: Boolean) { view.isSelected = selected }
    @JvmStatic fun setImageLevel(view: ImageView, level: Int) { view.setImageLevel(level) }
}
