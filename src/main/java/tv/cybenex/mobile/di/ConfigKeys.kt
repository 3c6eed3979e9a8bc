/*
 * Holds the property names for the server URLs and the AES key and IV.
 */
package tv.cybenex.mobile.di

object ConfigKeys {
    val serverUrlKey: String = "SERVER_URL"
    val serviceServerUrlKey: String = "SERVICE_SERVER_URL"
    val aesKeyName: String = "AES_KEY"
    val aesIvName: String = "AES_IV"
}
