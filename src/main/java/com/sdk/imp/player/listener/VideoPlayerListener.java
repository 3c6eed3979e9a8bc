/*
 * Receives each state change the player view records through its state setter.
 */
package com.sdk.imp.player.listener;

/** Player state changes of an Mp4Viewer (states are Mp4Viewer.STATE_*). */
public interface VideoPlayerListener {
    void onPlayerState(int state);
}
