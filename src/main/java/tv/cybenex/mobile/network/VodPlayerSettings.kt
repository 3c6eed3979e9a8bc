/*
 * Holds observable player-screen state for data binding: each setter stores its value and then
 * notifies bound views, either for one property id or, for the VOD flags near the end, for the
 * whole object. Setters cascade: locked, halfScreen, pipMode and touchLocked drive
 * controlsVisible, controlsVisible can clear pipMode, and adOn resets seeking, so one assignment
 * may fire several notifications. Setters do not compare the old and new values, so assigning an
 * unchanged value still notifies.
 */
package tv.cybenex.mobile.network

import android.content.Context
import androidx.databinding.BaseObservable
import tv.cybenex.mobile.BR

class VodPlayerSettings(context: Context) : BaseObservable() {

    var title: String = ""
    set(value) {
        field = value
        // Each setter passes its own data-binding field id; a wrong id refreshes the wrong bound
        // property.
        notifyPropertyChanged(BR.title)
    }

     var playable: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(63)
        }

    var loading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(42)
        }

    var locked: Boolean = false
        set(value) {
            field = value
            // locked, halfScreen, pipMode and touchLocked each force controlsVisible to the
            // opposite value, so the last of them set wins.
            if (locked) controlsVisible = false else controlsVisible = true
            notifyPropertyChanged(71)
        }

    /**
     * Entering half screen hides the controls and leaving it shows them, whatever locked or
     * touchLocked currently hold.
     */
    var halfScreen: Boolean = false
        set(value) {
            field = value
            if (halfScreen) controlsVisible = false else controlsVisible = true
            notifyPropertyChanged(67)
        }

    var pipMode: Boolean = false
        set(value) {
            field = value
            // The field is assigned first. controlsVisible then sees pipMode already false and
            // does not call back into this setter.
            if (value) this.controlsVisible = false else this.controlsVisible = true
            notifyPropertyChanged(74)
        }

    var dvr: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(30)
        }
    /**
     * Starts true, unlike most flags here, so bound views show autoplay on before any assignment.
     */
    var autoPlay: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(68)
        }

    var casting: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(2)
        }

    var subtitleOn: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(69)
        }

    var speed: String = "正常"
        set(value) {
            field = value
            notifyPropertyChanged(BR.speed)
        }

    var ratio: String = "16:9"
        set(value) {
            field = value
            notifyPropertyChanged(55)
        }

    var controlsVisible: Boolean = true
        set(value) {
            // Showing the controls always leaves picture-in-picture.
            if (value && this.pipMode) this.pipMode = false
            // Example: setting locked = false while pipMode is true sets controlsVisible = true,
            // which first sets pipMode = false. That setter assigns controlsVisible = true again
            // while pipMode is already false, so this field is written and this setter's
            // notification fires twice before pipMode's own notification.
            field = value
            notifyPropertyChanged(61)
        }

    var seeking: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(73)
        }

    var touchLocked: Boolean = false
        set(value) {
            field = value
            if (touchLocked) controlsVisible = false else controlsVisible = true
            notifyPropertyChanged(75)
        }

    var adOn: Boolean = false
        set(value) {
            // Any change in ad state also ends seeking.
            this.seeking = false
            // seeking's notification fires while adOn still holds its old value, because this
            // field is written afterwards.
            field = value
            this.notifyPropertyChanged(33)
        }

    /**
     * Changes here are not sent to bound views.
     */
    var autoNextEnabled: Boolean = true

    /**
     * Defaults to -1 and is independent of bitrate; setBitrateIndex updates only bitrate, never
     * this index.
     */
    var qualityIndex: Int = -1
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }

    /**
     * Example: setBitrateIndex(3) sets bitrate to "720p" through its setter, which notifies
     * BR.bitrate.
     */
    fun setBitrateIndex(index: Int) {
        // Only 1 to 4 map to a resolution; 0, -1 and any other value give the same label bitrate
        // starts with.
        val b = when(index) {
            1 -> "360p"
            2 -> "480p"
            3 -> "720p"
            4 -> "1080p"
            else -> "自動"
        }
        this.bitrate = b
    }

    var bitrate: String = "自動"
        set(value) {
            field = value
            notifyPropertyChanged(BR.bitrate)
        }

    // VOD player states (VodInnerActivity); each change rebinds the views bound to them.
    var isPause = false
        set(value) { field = value; notifyChange() }
    /**
     * notifyChange refreshes every bound property of this object, including those above that have
     * their own ids, not only the one assigned.
     */
    var isPlaying = false
        set(value) { field = value; notifyChange() }
    var isFullscreen = false
        set(value) { field = value; notifyChange() }
    var isBitrateVisible = false
        set(value) { field = value; notifyChange() }
    var isEpisodeListVisible = false
        set(value) { field = value; notifyChange() }
    var isRatioVisible = false
        set(value) { field = value; notifyChange() }
    var isSpeedVisible = false
        set(value) { field = value; notifyChange() }
    var isRetry = false
        set(value) { field = value; notifyChange() }
    var isScreenLock = false
        set(value) { field = value; notifyChange() }
    var hasError = false
        set(value) { field = value; notifyChange() }
    var errorImage = 0
        set(value) { field = value; notifyChange() }
    var hasSponsor = false
        set(value) { field = value; notifyChange() }
    var youTubeMode = false
        set(value) { field = value; notifyChange() }
    // Property 7 of the player layout's binding: while the controls are hidden, its touch area
    // is clickable only when this holds.
    var tapEnabled = true
        set(value) { field = value; notifyPropertyChanged(7) }
}
