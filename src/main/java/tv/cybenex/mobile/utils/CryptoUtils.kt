/*
 * Decrypts byte arrays with a javax.crypto Cipher. decryptBase64 first Base64-decodes its input
 * and then calls decryptAes, which runs the shared private decrypt with algorithm AES and the
 * encrypt flag false. The caller supplies the transformation string and the IV, and every failure
 * inside decrypt becomes a null result.
 */
package tv.cybenex.mobile.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoUtils {

    /**
     * Base64解码
     *
     * @return 解码后的数据
     */
    private fun base64Decode(data: ByteArray): ByteArray {
        return Base64.decode(data, Base64.NO_WRAP)
    }

    private fun decrypt(
        data: ByteArray?,
        key: ByteArray?,
        algorithm: String,
        transformation: String,
        iv: ByteArray?,
        encrypt: Boolean
    ): ByteArray? {
        // Null or empty data or key returns null before any Cipher work is done.
        if (data == null || data.isEmpty() || key == null || key.isEmpty()) {
            return null
        }
        try {
            val keySpec: SecretKey
            // Only the exact string DES goes through DESKeySpec and a SecretKeyFactory; any other
            // algorithm name wraps the raw key bytes in a SecretKeySpec.
            if ("DES" == algorithm) {
                val dks = DESKeySpec(key)
                val keyFactory = SecretKeyFactory.getInstance(algorithm)
                keySpec = keyFactory.generateSecret(dks)
            } else {
                keySpec = SecretKeySpec(key, algorithm)
            }
            val ci = Cipher.getInstance(transformation)
            // An IV is passed only when it is non-empty, so an empty array initialises the cipher
            // without parameters.
            if (iv != null && iv.isNotEmpty()) {
                ci.init(
                    if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE,
                    keySpec,
                    IvParameterSpec(iv)
                )
            } else {
                ci.init(if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, keySpec)
            }
            return ci.doFinal(data)
        } catch (e: Throwable) {
            // Any Throwable, such as a bad key length or a padding error, is printed and leads to
            // the null return below.
            e.printStackTrace()
        }
        return null
    }

    companion object AesDecryptor {
        fun decryptAes(
            data: ByteArray?,
            key: ByteArray,
            transformation: String,
            iv: ByteArray
        ): ByteArray? {
            return CryptoUtils().decrypt(data, key, "AES", transformation, iv, false)
        }

        fun decryptBase64(
            data: ByteArray,
            key: ByteArray,
            transformation: String,
            iv: ByteArray
        ): ByteArray {
            // The !! turns a null from decryptAes into a NullPointerException, for example when
            // decoding yields no bytes or doFinal fails, so callers get either a non-null array or
            // an exception.
            return decryptAes(CryptoUtils().base64Decode(data), key, transformation, iv)!!
        }
    }
}
