/*
 * Encrypts or decrypts one string with DES under a key fixed in the companion object. Each
 * instance is bound to its constructor value: encrypt treats it as UTF-8 plaintext and decrypt
 * treats it as Base64 ciphertext. A round trip therefore needs a second instance built from
 * encrypt's output.
 */
package io.tordetec.imitowound.utils.security

import android.util.Base64
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

class CryptoUtils @Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    NoSuchPaddingException::class
) constructor(private val value: String) {
    private var key: String = ""
    /**
     * Both ciphers are declared before the init block, so they exist when initCrypto runs.
     */
    private val ecipher = Cipher.getInstance("DES")
    private val dcipher = Cipher.getInstance("DES")

    companion object {
        private const val DEF_KEY = "PLACEHOLDER_KEY"
    }

    init {
        key = DEF_KEY
        initCrypto()
    }

    @Throws(InvalidKeyException::class)
    private fun initCrypto() {
        // Uses the first 8 bytes of the key's UTF-8 encoding. A key shorter than 8 bytes makes
        // SecretKeySpec throw.
        val secretKeyEncoder = SecretKeySpec(key.toByteArray(), 0, 8, "DES")
        ecipher.init(Cipher.ENCRYPT_MODE, secretKeyEncoder)
        dcipher.init(Cipher.DECRYPT_MODE, secretKeyEncoder)
    }

    @Throws(
        UnsupportedEncodingException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    fun encrypt(): String {
        val utf8 = value.toByteArray(StandardCharsets.UTF_8)
        val enc = ecipher.doFinal(utf8)
        // Base64.DEFAULT inserts line breaks, which decoding with the same flag accepts.
        return Base64.encodeToString(enc, Base64.DEFAULT)
    }

    @Throws(
        IOException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    fun decrypt(): String {
        val decodedValue = Base64.decode(value, Base64.DEFAULT)
        val decodedValueEnc = dcipher.doFinal(decodedValue)
        return String(decodedValueEnc, StandardCharsets.UTF_8)
    }
}
