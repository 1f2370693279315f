package com.fenvanor.encryption

import android.util.Base64
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * Encrypts and decrypts strings with one [Cipher] of the given transformation. Results are Base64
 * text; with an initialization vector the IV is written in front of the data, split by
 * [IV_SEPARATOR], so decrypt can read it back.
 */
class CipherWrapper(transformation: String) {

    val cipher: Cipher = Cipher.getInstance(transformation)

    /**
     * Encrypts data with the key. The cipher picks a fresh IV on every call, so the same data
     * encrypts to different text each time.
     *
     * @param data string data to be encrypted
     * @param key key to encrypt with
     * @param useInitializationVector whether the IV is kept in front of the result
     * @return Base64 encrypted string
     */
    fun encrypt(data: String, key: Key?, useInitializationVector: Boolean = false): String {
        cipher.init(Cipher.ENCRYPT_MODE, key)

        var result = ""
        if (useInitializationVector) {
            result = Base64.encodeToString(cipher.iv, Base64.NO_WRAP) + IV_SEPARATOR
        }

        val bytes = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        result += Base64.encodeToString(bytes, Base64.NO_WRAP)

        return result
    }

    /**
     * Decrypts text made by [encrypt] with the same key and the same useInitializationVector.
     *
     * @param data Base64 encrypted string
     * @param key key to decrypt with
     * @param useInitializationVector whether the data starts with its IV
     * @return decrypted string
     */
    fun decrypt(data: String, key: Key?, useInitializationVector: Boolean = false): String {
        val encodedString: String

        if (useInitializationVector) {
            val split = data.split(IV_SEPARATOR)
            val iv = Base64.decode(split[0], Base64.NO_WRAP)
            encodedString = split[1]
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
        } else {
            encodedString = data
            cipher.init(Cipher.DECRYPT_MODE, key)
        }

        val encryptedData = Base64.decode(encodedString, Base64.NO_WRAP)
        val decodedData = cipher.doFinal(encryptedData)
        return String(decodedData, Charsets.UTF_8)
    }

    companion object {
        /**
         * AES in CBC mode, the block mode and padding the key store keys are created for.
         */
        const val TRANSFORMATION_SYMMETRIC = "AES/CBC/PKCS7Padding"

        /**
         * Not a Base64 character, so it cannot occur inside the IV or the data.
         */
        const val IV_SEPARATOR = "]"
    }
}
