package com.fenvanor.encryption

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Creates, reads and removes the symmetric keys of [EncryptionServices]. Keys live either in the
 * Android Key Store (API 23 and newer) or in a password-protected default key store kept in a
 * private file named defaultKeyStoreName.
 */
class KeyStoreWrapper(context: Context, defaultKeyStoreName: String) {

    private val defaultKeyStoreFile = File(context.filesDir, defaultKeyStoreName)

    /**
     * Loaded on each call, so building the wrapper never touches a key store.
     */
    private fun androidKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        keyStore.load(null)
        return keyStore
    }

    /**
     * @return the key stored in the Android Key Store under alias, or null when there is none
     */
    fun getAndroidKeyStoreSymmetricKey(alias: String): SecretKey? =
        androidKeyStore().getKey(alias, null) as SecretKey?

    /**
     * Deletes the key under alias from the Android Key Store; a missing alias is not an error.
     */
    @Throws(KeyStoreException::class)
    fun removeAndroidKeyStoreKey(alias: String) = androidKeyStore().deleteEntry(alias)

    /**
     * Generates an AES key for CBC with PKCS7 padding in the Android Key Store, replacing any key
     * already under alias.
     *
     * @param userAuthenticationRequired the key is usable only after the user authenticates
     * @param invalidatedByBiometricEnrollment enrolling a new biometric makes the key unusable
     * (API 24 and newer)
     * @param userAuthenticationValidityDuration seconds the key stays usable after authenticating;
     * -1 asks for authentication on every use
     * @param userAuthenticationValidWhileOnBody the key stays usable while the device is on the
     * body (API 24 and newer)
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun createAndroidKeyStoreSymmetricKey(
        alias: String,
        userAuthenticationRequired: Boolean = false,
        invalidatedByBiometricEnrollment: Boolean = true,
        userAuthenticationValidityDuration: Int = -1,
        userAuthenticationValidWhileOnBody: Boolean = true
    ): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        val builder = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setUserAuthenticationRequired(userAuthenticationRequired)
            .setUserAuthenticationValidityDurationSeconds(userAuthenticationValidityDuration)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)
            builder.setUserAuthenticationValidWhileOnBody(userAuthenticationValidWhileOnBody)
        }

        keyGenerator.init(builder.build())
        return keyGenerator.generateKey()
    }

    /**
     * Generates an AES key, stores it under alias protected by password and writes the default
     * key store back to its file.
     */
    fun createDefaultKeyStoreSymmetricKey(alias: String, password: String): SecretKey {
        val key = KeyGenerator.getInstance(KEY_ALGORITHM_AES).generateKey()
        val keyStore = defaultKeyStore(password)

        keyStore.setEntry(
            alias,
            KeyStore.SecretKeyEntry(key),
            KeyStore.PasswordProtection(password.toCharArray())
        )
        FileOutputStream(defaultKeyStoreFile).use { keyStore.store(it, password.toCharArray()) }

        return key
    }

    /**
     * @return the key stored under alias in the default key store, or null when there is none
     */
    fun getDefaultKeyStoreSymmetricKey(alias: String, keyPassword: String): SecretKey? {
        val keyStore = defaultKeyStore(keyPassword)
        return keyStore.getKey(alias, keyPassword.toCharArray()) as SecretKey?
    }

    /**
     * Reads the default key store from its file, or starts an empty one when the file does not
     * exist yet.
     */
    private fun defaultKeyStore(password: String): KeyStore {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        if (defaultKeyStoreFile.exists()) {
            FileInputStream(defaultKeyStoreFile).use { keyStore.load(it, password.toCharArray()) }
        } else {
            keyStore.load(null)
        }
        return keyStore
    }

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val KEY_ALGORITHM_AES = "AES"
    }
}
