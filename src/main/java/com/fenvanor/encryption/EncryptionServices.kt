package com.fenvanor.encryption

import android.content.Context
import android.os.Build
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.UserNotAuthenticatedException
import androidx.biometric.BiometricPrompt.CryptoObject
import java.security.InvalidKeyException
import java.security.KeyStoreException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException

/**
 * Keeps three independent keys (master, fingerprint, confirm-credentials) in one KeyStoreWrapper.
 * Most paths branch on whether the device runs API 23 (Marshmallow) or newer.
 */
class EncryptionServices(context: Context) {
    private val keyStoreWrapper: KeyStoreWrapper = KeyStoreWrapper(context, DEFAULT_KEY_STORE_NAME)

    /*
      ______ _   _  _____ _______     _______ _____ _______ _____ ____  _   _
     |  ____| \ | |/ ____|  __ \ \   / / ____|  __ \__   __|_   _/ __ \| \ | |
     | |__  |  \| | |    | |__) \ \_/ / |  __| |__) | | |    | || |  | |  \| |
     |  __| | . ` | |    |  _  / \   /| | |_ |  _  /  | |    | || |  | | . ` |
     | |____| |\  | |____| | \ \  | | | |__| | | \ \  | |   _| || |__| | |\  |
     |______|_| \_|\_____|_|  \_\ |_|  \_____|_|  \_\ |_|  |_____\____/|_| \_|

     ENCRYPTION
     Public API that encrypts/decrypts string data. Encryption/decryption algorithm varies based on the
     current Android OS version.

    */

    /**
     * Creates a new [SecretKey] that will be used as the symmetric key when encrypting/decrypting data.
     * If Android Marshmallow or newer, this key will be created in the Android Key Store.
     * If older than Android Marshmallow, the default key store is used with the given password.
     *
     * @param password password to use if Android Key Store unavailable
     */
    fun createMasterKey(password: String? = null) {
        // On API 23+ the password is ignored. Below that, the same password must later be passed
        // to encrypt and decrypt.
        if (hasMarshmallow()) {
            createAndroidSymmetricKey()
        } else {
            createDefaultSymmetricKey(password ?: "")
        }
    }

    /**
     * Removes existing [SecretKey] from the Android Key Store
     */
    @Throws(KeyStoreException::class)
    fun removeMasterKey() {
        // Removes only MASTER_KEY. Unlike removeFingerprintKey, this call is not gated on the API
        // level.
        keyStoreWrapper.removeAndroidKeyStoreKey(MASTER_KEY)
    }

    /**
     * Encrypts passed in data. When Android Marshmallow or newer, data is encrypted using
     * default symmetric key in Android Key Store. When older than Android Marshmallow,
     * data is encrypted using default key not stored in Android Key Store.
     *
     * @param data string data to be encrypted
     * @param keyPassword password associated with the encryption key, only needed when
     * device is running on a version lower than Android Marshmallow
     * @return encrypted string
     */
    fun encrypt(data: String, keyPassword: String? = null): String {
        // Below API 23, keyPassword must match the password given to createMasterKey.
        return if (hasMarshmallow()) {
            encryptWithAndroidSymmetricKey(data)
        } else {
            encryptWithDefaultSymmetricKey(data, keyPassword ?: "")
        }
    }

    /**
     * Decrypts passed in data. When Android Marshmallow or newer, data is decrypted using
     * default symmetric key in Android Key Store. When older than Android Marshmallow,
     * data is decrypted using the key that was previously used to encrypt the data.
     *
     * @param data string data to be decrypted
     * @param keyPassword password associated with the encryption key, only needed when
     * device is running on a version lower than Android Marshmallow
     * @return decrypted string
     */
    fun decrypt(data: String, keyPassword: String? = null): String {
        // The branch follows the current OS level. Data therefore decrypts only on the same side
        // of API 23 it was encrypted on.
        return if (hasMarshmallow())
            decryptWithAndroidSymmetricKey(data)
        else
            decryptWithDefaultSymmetricKey(data, keyPassword ?: "")
    }

    /**
     * Creates a new [SecretKey] in the Android Key Store which will be used as a symmetric
     * encryption/decryption key.
     */
    private fun createAndroidSymmetricKey() {
        keyStoreWrapper.createAndroidKeyStoreSymmetricKey(MASTER_KEY)
    }

    /**
     * Encrypts the passed in data using the default [SecretKey] that exists in the Android's Key Store
     *
     * @param data string data to be encrypted
     * @return encrypted string
     */
    private fun encryptWithAndroidSymmetricKey(data: String): String {
        val key = keyStoreWrapper.getAndroidKeyStoreSymmetricKey(MASTER_KEY)

        return CipherWrapper(CipherWrapper.TRANSFORMATION_SYMMETRIC).encrypt(data, key, true)
    }

    /**
     * Decrypts the passed in data using the default [SecretKey] that exists in the Android's Key Store
     *
     * @param data string data to be decrypted
     * @return decrypted string
     */
    private fun decryptWithAndroidSymmetricKey(data: String): String {
        val key = keyStoreWrapper.getAndroidKeyStoreSymmetricKey(MASTER_KEY)

        return CipherWrapper(CipherWrapper.TRANSFORMATION_SYMMETRIC).decrypt(data, key, true)
    }

    /**
     * Creates a new [SecretKey] in the default key store which will be used as a symmetric
     * encryption/decryption key.
     *
     * @param password password to use to create the secret key
     */
    private fun createDefaultSymmetricKey(password: String) {
        keyStoreWrapper.createDefaultKeyStoreSymmetricKey(MASTER_KEY, password)
    }

    /**
     * Encrypts the passed in data using the default [SecretKey]
     *
     * @param data string data to be encrypted
     * @return encrypted string
     */
    private fun encryptWithDefaultSymmetricKey(data: String, keyPassword: String): String {
        val key = keyStoreWrapper.getDefaultKeyStoreSymmetricKey(MASTER_KEY, keyPassword)

        return CipherWrapper(CipherWrapper.TRANSFORMATION_SYMMETRIC).encrypt(data, key, true)
    }

    /**
     * Decrypts the passed in data using the default [SecretKey]
     *
     * @param data string data to be decrypted
     * @param keyPassword  key used to decrypt the data; note this value must be
     * the same one used to encrypt the data originally.
     * @return decrypted string
     */
    private fun decryptWithDefaultSymmetricKey(data: String, keyPassword: String): String {
        val key = keyStoreWrapper.getDefaultKeyStoreSymmetricKey(MASTER_KEY, keyPassword)

        // A missing key, or a null result from decrypt, yields an empty string instead of an
        // exception.
        return if (key != null) {
            CipherWrapper(CipherWrapper.TRANSFORMATION_SYMMETRIC).decrypt(data, key, true) ?: ""
        } else ""
    }

    /*
      ______ _____ _   _  _____ ______ _____  _____  _____  _____ _   _
     |  ____|_   _| \ | |/ ____|  ____|  __ \|  __ \|  __ \|_   _| \ | |
     | |__    | | |  \| | |  __| |__  | |__) | |__) | |__) | | | |  \| |
     |  __|   | | | . ` | | |_ |  __| |  ___/|  _  /|  _  /  | | | . ` |
     | |     _| |_| |\  | |__| | |____| |    | | \ \| | \ \ _| |_| |\  |
     |_|    |_____|_| \_|\_____|______|_|    |_|  \_\_|  \_\_____|_| \_|

     FINGERPRINT AUTHENTICATION
     Public API that manages the keys used for fingerprint authentication. Note that fingerprint
     authentication is available if the device is running Marshmallow or newer.

    */

    /**
     * Creates a new [SecretKey] in the Android Key Store which will be used as a symmetric
     * encryption/decryption key.
     */
    fun createFingerprintKey() {
        if (hasMarshmallow()) {
            // Created only on API 23+. On older devices no key exists, and
            // prepareFingerprintCryptoObject returns null.
            keyStoreWrapper.createAndroidKeyStoreSymmetricKey(
                FINGERPRINT_KEY,
                true,
                true,
                userAuthenticationValidWhileOnBody = false
            )
        }
    }

    /**
     * Removes existing [SecretKey] from the Android Key Store
     */
    @Throws(KeyStoreException::class)
    fun removeFingerprintKey() {
        if (hasMarshmallow()) {
            // Gated like creation, so below API 23 this does nothing and never throws.
            keyStoreWrapper.removeAndroidKeyStoreKey(FINGERPRINT_KEY)
        }
    }

    /**
     * Prepares the [CryptoObject] that will be used to authenticate the user using their Fingerprint
     *
     * @return new instance of [CryptoObject]
     */
    fun prepareFingerprintCryptoObject(): CryptoObject? {
        var cryptoObject: CryptoObject? = null
        // Below API 23 the method returns null without touching the key store.
        if (hasMarshmallow()) {
            try {
                val key = keyStoreWrapper.getAndroidKeyStoreSymmetricKey(FINGERPRINT_KEY)
                val cipher =
                    CipherWrapper(CipherWrapper.TRANSFORMATION_SYMMETRIC).cipher
                // cipher.init is where a key invalidated since its creation throws.
                cipher.init(Cipher.ENCRYPT_MODE, key)
                cryptoObject = CryptoObject(cipher)
            } catch (e: Throwable) {
                // KeyPermanentlyInvalidatedException is a subclass of InvalidKeyException, so it
                // must be listed first. Either way the result is null; any other error is
                // rethrown.
                when (e) {
                    is KeyPermanentlyInvalidatedException,
                    is IllegalBlockSizeException -> {
                        cryptoObject = null
                    }

                    is InvalidKeyException -> {
                        return null
                    }

                    else -> throw e
                }
            }
        }
        return cryptoObject
    }

    /**
     * Performs a basic crypto functionality with the [CryptoObject]
     *
     * @param cryptoObject instance of [CryptoObject] to be authenticated
     * @return whether the object passed the authentication check
     */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun validateFingerprintAuthentication(cryptoObject: CryptoObject): Boolean {
        try {
            cryptoObject.cipher?.doFinal(KEY_VALIDATION_DATA)

            return true
        } catch (e: Throwable) {
            // An invalidated key or block-size failure gives false. Anything else, including
            // BadPaddingException, propagates to the caller.
            when (e) {
                is KeyPermanentlyInvalidatedException,
                is IllegalBlockSizeException -> Unit

                else -> throw e
            }
        }
        return false
    }

    /*
      _____  ______ _    _ _____ ______      _______ _____ _      _____ ____  _   _ _______ _____          _
     |  __ \|  ____| |  | |_   _|  ____|   /\|__   __|_   _| |    / ____/ __ \| \ | |__   __|  __ \   /\   | |
     | |  | | |__  | |  | | | | | |__     /  \  | |    | | | |   | |   | |  | |  \| |  | |  | |__) | /  \  | |
     | |  | |  __| | |  | | | | |  __|   / /\ \ | |    | | | |   | |   | |  | | . ` |  | |  |  _  / / /\ \ | |
     | |__| | |____| |__| |_| |_| |____ / ____ \| |   _| |_| |___| |___| |__| | |\  |  | |  | | \ \/ ____ \| |____
     |_____/|______|\____/|_____|______/_/    \_\_|  |_____|_____\_____\____/|_| \_|  |_|  |_|  \_/_/    \_\______|

     DEVICE CREDENTIAL AUTHENTICATION (PIN/Pattern)
     Public API that manages the keys used for device credential authentication.
     Note that device credential authentication is available if the device is running Marshmallow or above.

     */

    /**
     * Creates a new [SecretKey] in the Android Key Store which will be used as a symmetric
     * encryption/decryption key.
     */
    fun createConfirmCredentialsKey() {
        if (hasMarshmallow()) {
            // The key stays usable for CONFIRM_CREDENTIALS_VALIDATION_DELAY after the user
            // authenticates. Outside that window, using it throws.
            keyStoreWrapper.createAndroidKeyStoreSymmetricKey(
                CONFIRM_CREDENTIALS_KEY,
                true,
                userAuthenticationValidityDuration = CONFIRM_CREDENTIALS_VALIDATION_DELAY
            )
        }
    }

    /**
     * Removes existing [SecretKey] from the Android Key Store
     */
    @Throws(KeyStoreException::class)
    fun removeConfirmCredentialsKey() {
        // Not gated on the API level, unlike removeFingerprintKey.
        keyStoreWrapper.removeAndroidKeyStoreKey(CONFIRM_CREDENTIALS_KEY)
    }

    /**
     * Performs a basic crypto functionality and confirming credentials are still valid
     *
     * @return whether the object passed the authentication check
     */
    fun validateConfirmCredentialsAuthentication(): Boolean {
        if (!hasMarshmallow()) {
            return true //assume authenticated
        }

        // The encrypt attempt below serves only as a probe. Its output is discarded; success means
        // the key is present and currently authenticated.
        val key = keyStoreWrapper.getAndroidKeyStoreSymmetricKey(CONFIRM_CREDENTIALS_KEY)
        val cipherWrapper =
            CipherWrapper(CipherWrapper.TRANSFORMATION_SYMMETRIC)
        try {
            if (key != null)
                cipherWrapper.encrypt(KEY_VALIDATION_DATA.toString(), key)
            else
                return false

            return true
        } catch (e: Throwable) {
            // UserNotAuthenticatedException and KeyPermanentlyInvalidatedException both extend
            // InvalidKeyException, so they must precede that branch. All three lead to false;
            // other errors are rethrown.
            when (e) {
                is UserNotAuthenticatedException,
                is KeyPermanentlyInvalidatedException -> Unit
                is InvalidKeyException -> {
                    return false
                }

                else -> throw e
            }
        }
        // Reached only after the first catch branch above.
        return false
    }

    companion object {
        const val DEFAULT_KEY_STORE_NAME = "steel_mountain"

        // Key aliases
        const val DEFAULT_ALIAS = "POC_ALIAS"

        // "Keys"
        const val MASTER_KEY = "MASTER_KEY"
        /**
         * Each alias is a separate key-store entry, so removing one leaves the others intact.
         */
        const val FINGERPRINT_KEY = "FINGERPRINT_KEY"
        const val CONFIRM_CREDENTIALS_KEY = "CONFIRM_CREDENTIALS_KEY"

        // "Passwords"
        const val KEY_PASSWORD = "<KEY_PASSWORD>"

        // Other constants
        fun hasMarshmallow(): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

        /**
         * Probe input for the validation ciphers; every result computed from it is discarded.
         */
        val KEY_VALIDATION_DATA = byteArrayOf(0, 1, 0, 1)
        /**
         * Passed as userAuthenticationValidityDuration for CONFIRM_CREDENTIALS_KEY;
         * KeyStoreWrapper determines its unit.
         */
        const val CONFIRM_CREDENTIALS_VALIDATION_DELAY = 360
    }
}
