/*
 * Keeps the live player screen's overlay flags and labels as an observable data-binding model:
 * each setter stores the value, then announces the change so bound views update. Opening the
 * channel list, quality or settings panel also hides the controls, and clearing the error or ended
 * flag resets qualityIndex to -1. Field initializers bypass the setters, so construction sends no
 * notifications.
 */
package tv.cybenex.mobile.network

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import tv.cybenex.mobile.BR
import tv.cybenex.mobile.R
import tv.cybenex.mobile.utils.Logger

/**
 * Overlay state for the player screen. chat sets whether the chat panel starts shown.
 * Setters notify the property ids that PlayerPageBinding (layout_live_player) listens to; where
 * those differ from BR's number for the name, the setter writes the binding's number.
 */
class PlayerScreenState(context: Context,chat:Boolean) : BaseObservable(){
    // region chat visible
    @get:Bindable
    var showChat: Boolean = chat
        set(value) {

            field = value
            // This uses a literal id, not BR.showChat. Per the class note, it must equal the id
            // the player binding observes for this property, and each numeric id below must do the
            // same.
            notifyPropertyChanged(60)
        }
    @get:Bindable
    var showMenu: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showMenu)
            // chat loaded (open) is what the player layout's binding reads as showChatButton
            showChatButton = value
        }
    @get:Bindable
    var showInput: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showInput)
        }
    // endregion

    // region item visible
    @get:Bindable
    var showControl: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showControl)
        }
    /**
     * There is no notifying setter, so a new value reaches views only with a later notifyChange(),
     * such as the one from imageUrl.
     */
    @get:Bindable
    var showAd = false
    @get:Bindable
    var showChannelList: Boolean = false
        set(value) {
            field = value
            // Opening the panel hides the controls first, through showControl's notifying setter.
            // Closing it leaves showControl false, so the controls do not come back by themselves.
            // showQuality and showSetting work the same way.
            if (value) {
                showControl = false
            }
            notifyPropertyChanged(59)
        }
    @get:Bindable
    var showQuality: Boolean = false
        set(value) {
            field = value
            if (value) {
                showControl = false
            }
            notifyPropertyChanged(71)
        }
    @get:Bindable
    var showSetting: Boolean = false
        set(value) {
            field = value
            if (value) {
                showControl = false
            }
            notifyPropertyChanged(BR.showSetting)
        }
    // endregion

    // region 鎖定螢幕相關
    @get:Bindable
    var lockScreen: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(61)
        }
    // endregion

    @get:Bindable
    var showLock: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(69)
        }
    @get:Bindable
    var showError:Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showError)
            // Only clearing resets the selection. showError = false sends BR.showError and then
            // BR.qualityIndex with -1, while showError = true leaves qualityIndex unchanged.
            // showEnded does the same.
            if(!value) qualityIndex = -1
        }
    @get:Bindable
    var showEnded:Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showEnded)
            if(!value) qualityIndex = -1
        }
    @get:Bindable
    var showLoading:Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(68)
        }
    @get:Bindable
    var title:String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }
    /**
     * Like showAd, writes here send no notification.
     */
    @get:Bindable
    var description:String = ""
    @get:Bindable
    var channelName:String = ""
        set(value) {
            field = value
            notifyPropertyChanged(11)
        }
    @get:Bindable
    var iconResId:Int = R.drawable.ic_channel_1
        set(value) {
            field = value
            notifyPropertyChanged(BR.iconResId)
        }
    @get:Bindable
    var qualityIndex:Int = -1
        set(value) {
            field = value
            notifyPropertyChanged(BR.qualityIndex)
        }
    @get:Bindable
    var showInputButton:Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showInputButton)
        }
    @get:Bindable
    var bitrate:String = "自動"
        set(value) {
            field = value
            notifyPropertyChanged(BR.bitrate)
        }
    /**
     * Maps a quality position to a label through the bitrate setter, which notifies BR.bitrate.
     * For example, 3 gives "720p", while 0, 5 or -1 fall to the else branch and give "自動".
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
    @get:Bindable
    var aspectRatio:String = "16:9"
        set(value) {
            field = value
            notifyPropertyChanged(BR.aspectRatio)
        }

    @get:Bindable
    var showPlaybackBar:Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(64)
        }

    @get:Bindable
    var inputText:String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.inputText)
        }

    // The live player layout's binding reads these two: the channel logo URL and the chat button.
    var imageUrl: String? = null
        set(value) {
            field = value
            // notifyChange() marks every property as changed, so each write refreshes all bindings
            // on this object rather than one.
            notifyChange()
        }

    var showChatButton: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    fun logState(){
        // Covers visibility flags only; showMenu, showQuality, showEnded, showPlaybackBar and
        // showChatButton are left out.
        Logger.logInfo("LiveManager",
            "showChat:$showChat showInput:$showInput showControl:$showControl showAd:$showAd showChannelList:$showChannelList showSetting:$showSetting lockScreen:$lockScreen showLock:$showLock showError:$showError showLoading:$showLoading showInputButton:$showInputButton"
        )
    }

}
