/*
 * Metadata output that drops every metadata event the player delivers to it.
 */
package tv.cybenex.player

import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataOutput

internal class NoOpMetadataOutput : MetadataOutput {
    override fun onMetadata(metadata: Metadata) {
    }
}
