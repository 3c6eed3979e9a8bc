/*
 * Receives position reports from the player view while it plays and once at completion.
 */
package com.sdk.imp.player.listener;

/** Playback position reports of an Mp4Viewer, in milliseconds. */
public interface VideoPlaybackCallback {
    void onProgress(int totalLength, int currentPosition);
}
