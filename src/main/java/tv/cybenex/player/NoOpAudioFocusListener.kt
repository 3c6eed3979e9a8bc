/*
 * Audio focus listener that ignores every focus change it receives.
 */
package tv.cybenex.player

import android.media.AudioManager

internal object NoOpAudioFocusListener : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
    }
}
