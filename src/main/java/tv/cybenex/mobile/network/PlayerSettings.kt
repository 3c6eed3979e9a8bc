/*
 * Observable player settings whose setters cascade into one another. Opening the settings, quality
 * or speed panel, or locking the controls, hides the controls, and closing a panel or unlocking
 * shows them again. Showing the controls while settings is open closes settings first, and any
 * write to chatVisible closes the channel list. Because setters call one another, a single
 * assignment can send several notifications.
 */
package tv.cybenex.mobile.network

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import tv.cybenex.mobile.BR

class PlayerSettings(context: Context) : BaseObservable() {
    @get:Bindable
    var qualityIndex: Int = -1
        set(value) {
            field = value
            notifyPropertyChanged(BR.qualityIndex)
        }

    // region 鎖定螢幕相關
    @get:Bindable
    var lockScreen: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.lockScreen)
        }
    // endregion

    @get:Bindable
    var showLock: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showLock)
        }

    // region item visible
    @get:Bindable
    var showControl: Boolean = false
        set(value) {
            // showing the controls closes an open settings panel
            if (value && showSetting) {
                showSetting = false
            }
            field = value
            notifyPropertyChanged(BR.showControl)
        }
    @get:Bindable
    var controlLocked:Boolean = false
        set(value) {
            field = value
            // Locking hides the controls and unlocking shows them, which overrides an earlier
            // showControl = false.
            showControl = !value
            notifyPropertyChanged(BR.controlLocked)
        }
    @get:Bindable
    var showSetting: Boolean = false
        set(value) {
            field = value
            showControl = !value
            notifyPropertyChanged(BR.showSetting)
        }
    @get:Bindable
    var showQuality: Boolean = false
        set(value) {
            field = value
            showControl = !value
            notifyPropertyChanged(BR.showQuality)
        }

    @get:Bindable
    var showError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showError)
        }
    // endregion

    @get:Bindable
    var showLoading:Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showLoading)
        }
    @get:Bindable
    var title:String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }
    // region speed
    @get:Bindable
    var speed:String = "正常"
        set(value) {
            field = value
            notifyPropertyChanged(BR.speed)
        }
    @get:Bindable
    var showSpeed:Boolean = false
        set(value) {
            field = value
            showControl = !value
            notifyPropertyChanged(BR.showSpeed)
        }
    // endregion

    @get:Bindable
    var bitrate:String = "自動"
        set(value) {
            field = value
            notifyPropertyChanged(BR.bitrate)
        }
    /**
     * Indexes 1 to 4 give "360p" to "1080p"; any other index gives "自動".
     */
    fun setBitrateIndex(index:Int){
        bitrate = when(index){
            1->"360p"
            2->"480p"
            3->"720p"
            4->"1080p"
            else->"自動"
        }
    }

    fun hideOverlays(view:View){
        // Clears only the lock and control flags; the settings, quality, speed and chat flags keep
        // their values.
        showLock = false
        lockScreen = false
        showControl = false
    }

    @get:Bindable
    var playing:Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.playing)
        }

    @get:Bindable
    var aspectRatio:String = "16:9"
        set(value) {
            field = value
            notifyPropertyChanged(BR.aspectRatio)
        }

    @get:Bindable
    var chatVisible: Boolean = false
        set(value) {
            // This runs for true and false alike, and before the field is stored, so
            // BR.channelListVisible goes out before BR.chatVisible.
            channelListVisible = false
            field = value
            notifyPropertyChanged(BR.chatVisible)
        }

    @get:Bindable
    var channelListVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.channelListVisible)
        }



}
