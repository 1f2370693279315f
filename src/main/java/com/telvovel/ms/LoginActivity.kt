/*
 * Runs the login screen. It restores the saved email and the save-email switch from this
 * activity's private preferences, and sends the entered credentials to the web service's auth
 * call, whose reply is handled by LoginCallback. The companion has three chained login overloads:
 * the shorter ones fill in defaults (not registering, starting an activity) and the full one sets
 * isLoggingIn and enqueues the request. On each resume the screen checks connectivity. It then
 * offers a biometric prompt when a cipher text was stored and a username is filled in; a
 * successful prompt decrypts the stored password and calls login. loadDatabase fills local data in
 * the background, and the pause and destroy hooks dismiss the loading dialog and release
 * resources.
 */
package com.telvovel.ms

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import com.fenvanor.encryption.EncryptionServices
import com.fenvanor.repository.EvergladesRepository
import com.fenvanor.sdk.api.HIPAAInterface
import com.fenvanor.sdk.api.HIPAAServiceGenerator
import com.fenvanor.sdk.db.AppDatabase
import com.fenvanor.sdk.models.ApplicationQuestionnaire
import com.fenvanor.sdk.models.UserForgotPassword
import com.fenvanor.sdk.models.UserPostRequest
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.textfield.TextInputEditText
import com.telvovel.ms.activity.AnyPresenceActivity
import com.telvovel.ms.interfaces.LoginDialogCallback
import com.telvovel.ms.notifications.MSMessagingService
import com.telvovel.ms.registration.RegisterRequiredFieldsActivity
import com.telvovel.ms.util.BiometricUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import retrofit2.Response
import timber.log.Timber

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), LoginDialogCallback {

    private lateinit var usernameField: TextInputEditText
    private lateinit var passwordField: TextInputEditText
    private lateinit var versionTxt: TextView
    private lateinit var saveEmailAddressSwitch: Switch
    /**
     * Read once in onCreate. The switch listener writes only the preference, so
     * checkBiometricLogin keeps seeing the value from creation until the activity is recreated.
     */
    private var isEmailSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        setContentView(R.layout.activity_login)
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this)
        setGoogleAnalyticViewName("Login")

        val config = BundledEmojiCompatConfig(this)
        EmojiCompat.init(config)

        // These must exist before onResume runs checkBiometricLogin. The disposables must also be
        // created here, because onPause and onDestroy read the lateinit field and would throw if
        // it were never set.
        biometricPrompt = createBiometricPrompt()
        promptInfo = createPromptInfo()
        disposables = CompositeDisposable()
        areBiometricsEnabled = BiometricUtils.getBiometricsEnabled(this)

        versionTxt = findViewById(R.id.version_number)
        val pinfo = packageManager.getPackageInfo(packageName, 0)
        // The label is the version string, a space and versionName when the string is non-empty,
        // for example "Version" and "2.3" give "Version 2.3". Otherwise the label is versionName
        // alone.
        val txt = if (resources.getString(R.string.version) != null &&
                resources.getString(R.string.version)
                    .isNotEmpty()
        ) resources.getString(R.string.version) + " " + pinfo.versionName else pinfo.versionName
        versionTxt.text = txt

        // getPreferences is scoped to this activity. The saved username and the SAVE_EMAIL flag
        // live here, apart from the "notification_prefs" file used by storeNotificationData.
        val preferences = getPreferences(MODE_PRIVATE)
        val username = preferences.getString("username",
            "")
        usernameField = findViewById(R.id.username)
        usernameField.addTextChangedListener(UsernameWatcher(username, this))

        // Defaults to true, so on the first run the switch is on and the email will be remembered.
        isEmailSaved = getPreferences(MODE_PRIVATE).getBoolean(SAVE_EMAIL, true)
        saveEmailAddressSwitch = findViewById(R.id.save_email_address_switch)
        saveEmailAddressSwitch.isChecked = isEmailSaved

        saveEmailAddressSwitch.setOnCheckedChangeListener { _, isChecked ->
            val sharedPreferences = getPreferences(MODE_PRIVATE)
            sharedPreferences.edit().putBoolean(SAVE_EMAIL, isChecked).apply()
        }

        passwordField = findViewById(R.id.password)
        // Prefills only when a username was stored and save-email is on. The name is lowercased,
        // and focus moves to the password so only that needs typing.
        if (!username.isNullOrEmpty() && isEmailSaved) {
            usernameField.setText(username?.lowercase(Locale.getDefault()))
            passwordField.requestFocus()
        }

        // Keyboard action path. It does nothing while isLoggingIn is true. The username is
        // lowercased but not trimmed. Returning false reports the action as unhandled, so the
        // editor's default handling still runs.
        passwordField.setOnEditorActionListener { _, _, _ ->
            if (!isLoggingIn) {
                val userName = usernameField.text.toString().lowercase(Locale.getDefault())
                val password = passwordField.text.toString()
                // The username is stored before the request is sent, whatever the outcome of the
                // login.
                preferences.edit().putString("username", userName).apply()
                loadingDialog = ProgressDialog.show(
                    this,
                    "",
                    getString(R.string.login_msg_loading),
                    true
                )
                loadingDialog?.show()
                login(this, userName, password, this)
            }
            false
        }

        // Button path. It trims every leading and trailing character whose code is at or below a
        // space, then lowercases, so " Name " becomes "name".
        findViewById<Button>(R.id.submit).setOnClickListener {
            hideKeyboard(this)
            val userName =
                usernameField.text.toString().trim { it <= ' ' }.lowercase(
                    Locale.getDefault()
                )
            // The emptiness test reads the raw field text. Unlike the keyboard path, this path
            // does not consult isLoggingIn.
            if (usernameField.text.toString().isNotEmpty()) {
                val password = passwordField.text.toString()
                preferences.edit().putString("username", userName).apply()
                loadingDialog = ProgressDialog.show(
                    this,
                    "",
                    getString(R.string.login_msg_loading),
                    true
                )
                login(this, userName, password, this)
            } else {
                AlertDialog.Builder(this, R.style.AlertDialogTheme).setTitle(R.string.login_forgot_password_failure)
                    .setMessage(R.string.login_msg_email_not_valid)
                    .setPositiveButton(R.string.option_ok, null)
                    .show()
            }
        }

        // Needs a non-empty username field. A confirmation dialog is shown first, and only its
        // positive button sends the reset request, with the trimmed and lowercased email, on a
        // newly created service. ResetPasswordCallback handles the reply.
        findViewById<TextView>(R.id.forgotPassword).setOnClickListener {
            if (usernameField.text.toString().isNotEmpty()) {
                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setTitle(R.string.login_reset_password)
                    .setMessage(R.string.login_reset_password_msg)
                builder.setNegativeButton(R.string.option_cancel, null)
                builder.setPositiveButton(R.string.option_email_password) { _, _ ->
                    val passwordForgot = UserForgotPassword()
                    passwordForgot.email =
                        usernameField.text.toString().trim { it <= ' ' }.lowercase(
                            Locale.getDefault()
                        )
                    val service: HIPAAInterface =
                        HIPAAServiceGenerator.createService(HIPAAInterface::class.java)
                    service.requestUserForgotPassword(passwordForgot)
                        .enqueue(ResetPasswordCallback(this))
                }
                builder.show()
            } else {
                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setTitle(R.string.login_forgot_password_failure)
                    .setMessage(R.string.login_msg_email_not_valid)
                builder.setPositiveButton(R.string.option_ok, null)
                builder.show()
            }
        }

        // Clears the prompted flag and the stored cipher text before registration.
        // checkBiometricLogin returns early when either is missing, so no biometric login is
        // offered until they are set again.
        findViewById<Button>(R.id.createAccount).setOnClickListener {
            resetBiometricStorage()
            startActivity(Intent(this, RegisterRequiredFieldsActivity::class.java))
        }

        // Both run on every creation of the activity, including recreation after a configuration
        // change.
        checkLatestVersion()
        storeNotificationData()
    }

    /**
     * Clears both conditions that checkBiometricLogin requires. It is internal so other classes in
     * the module can call it.
     */
    internal fun resetBiometricStorage() {
        BiometricUtils.disableBiometricUserPrompted(this)
        BiometricUtils.storeCipherText(this, "")
    }

    private fun hideKeyboard(activity: Activity) {
        val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as
                InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private lateinit var disposables: CompositeDisposable

    /**
     * Holds the UTF-8 bytes of the stored cipher text and is set by checkBiometricLogin.
     */
    private var ciphertext: ByteArray? = null
    private var biometricPrompt: BiometricPrompt? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null
    private var readyToEncrypt: Boolean = false
    private var areBiometricsEnabled = false
    /**
     * Called from onResume on every return to the screen. Any early return leaves typing the
     * password as the only way to log in.
     */
    private fun checkBiometricLogin() {
        // Only allow decrypting if we are (1) SDK compatible (2) Set to use biometrics (3) have
        // a ciphertext stored (4) a username is filled in
        if (!BiometricUtils.isSdkVersionSupported()) {
            return
        }

        // skip biometric if 'save email is unchecked'
        if (!isEmailSaved) return


        if (!BiometricUtils.getBiometricUserPrompted(this)) {
            return
        }

        val encCypherText = BiometricUtils.getCipherText(this)
        if (encCypherText.isNullOrEmpty()) {
            return
        }

        // Reached only when the SDK check passed, save-email is on, the prompted flag is set and a
        // cipher text is stored. The prompt opens only if the username field also has text.
        ciphertext = encCypherText.toByteArray(Charset.forName("UTF-8"))
        if (!usernameField.text.isNullOrEmpty()) {
            authenticateToDecrypt()
        }
    }

    private fun createBiometricPrompt(): BiometricPrompt {
        // The main executor makes the callbacks below run on the UI thread, so decryptLogin and
        // login can touch views directly.
        val executor = ContextCompat.getMainExecutor(this)

        val callback = object : BiometricPrompt.AuthenticationCallback() {
            // Errors and failed matches are only logged; the user can still log in by typing the
            // password.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Timber.e("$errorCode :: $errString")
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Timber.e("Authentication failed for an unknown reason")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Timber.v("Authentication was successful")

                decryptLogin()
            }
        }

        return BiometricPrompt(this, executor, callback)
    }

    /**
     * Prepares the crypto object and then reads the cipher text from storage again rather than
     * using the ciphertext field. An empty cipher text, or an empty or null decryption result,
     * ends here without a login. The username is sent as the field's current text, without
     * trimming or lowercasing.
     */
    private fun decryptLogin() {
        val encryptionServices = EncryptionServices(this)
        encryptionServices.prepareFingerprintCryptoObject()
        val cipherText = BiometricUtils.getCipherText(this)
        if (cipherText.isEmpty()) return
        val decryptString =
            encryptionServices.decrypt(cipherText, "ENCRYPTION_KEY_PLACEHOLDER")
        if (!decryptString.isNullOrEmpty()) {
            login(this, usernameField.text.toString(), decryptString, this@LoginActivity)
        }

    }

    private fun createPromptInfo(): BiometricPrompt.PromptInfo {
        val builder: BiometricPrompt.PromptInfo.Builder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.prompt_info_title))
            .setSubtitle(getString(R.string.prompt_info_subtitle))
            .setDescription(getString(R.string.prompt_info_description))
            .setConfirmationRequired(true)
            .setNegativeButtonText(getString(R.string.prompt_info_use_app_password))
        return builder.build()
    }

    private fun authenticateToDecrypt() {
        readyToEncrypt = false
        val canAuthenticate = BiometricManager.from(applicationContext).canAuthenticate()
        when (canAuthenticate) {
            // Authentication starts only when both the crypto object and the prompt info are
            // non-null. Result codes other than the two handled here do nothing.
            BiometricManager.BIOMETRIC_SUCCESS -> {
                val cryptoObject = EncryptionServices(this).prepareFingerprintCryptoObject()
                cryptoObject?.let {
                    promptInfo?.let { info ->
                        biometricPrompt?.authenticate(info, it)
                    }
                }

            }
            // The dialog is shown only while the prompted flag is unset, and the flag is then set,
            // so the dialog appears at most once.
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                if (!BiometricUtils.getBiometricUserPrompted(this)) {
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.biometric_login))
                        .setMessage(getString(R.string.biometric_availability))
                        .setPositiveButton(R.string.option_ok) { _, _ -> }
                        .show()
                    BiometricUtils.enableBiometricUserPrompted(this)
                }

            }
        }
    }

    /**
     * Copies the push extras into "notification_prefs". "cid" is stored as "campaign_id" and
     * "vm_code" as "push_vm", and the link is passed through MSMessagingService.prepUrl first.
     * Absent keys leave earlier stored values untouched, and all writes go out in one apply.
     */
    private fun storeNotificationData() {
        if (intent == null)
            return
        val extras = intent.extras ?: return
        val prefs = this.getSharedPreferences("notification_prefs", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        var link = extras.getString("link_url", null)
        if (link != null) {
            link = MSMessagingService.prepUrl(link)
            editor.putString("link_url", link)
        }
        var campaignId = extras.getString("cid", null)
        if (campaignId != null) {
            editor.putString("campaign_id", campaignId)
        }

        var vmCode = extras.getString("vm_code", null)
        if (vmCode != null) {
            editor.putString("push_vm", vmCode)
        }

        var alertText = extras.getString("alert", null)
        if (alertText != null) {
            editor.putString("alert", alertText)
        }

        editor.apply()
    }

    /**
     * The connectivity dialog is handled before the biometric check, so both can appear on the
     * same resume.
     */
    override fun onResume() {
        super.onResume()
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this)
        checkNetworkConnectivity()
        checkBiometricLogin()
    }

    private fun checkNetworkConnectivity() {
        if (!isNetworkAvailable(this)) {
            AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(R.string.notification_msg_no_internet)
                .setMessage(R.string.notification_msg_network)
                .setPositiveButton(R.string.option_ok, null)
                .show()
        }
    }

    override fun onPause() {
        // Dismisses a showing dialog so it is not left attached to a window the activity no longer
        // has in front.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        if (!disposables.isDisposed)
            disposables.dispose()
        super.onPause()
    }

    override fun onDestroy() {
        if (!disposables.isDisposed)
            disposables.dispose()


        promptInfo = null
        // Stops any authentication still running before the references are dropped.
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null

        loadingDialog = null

        super.onDestroy()
    }

    /**
     * Replaced on every login attempt, read by dismiss(), and cleared in onDestroy.
     */
    private var loadingDialog: ProgressDialog? = null

    /**
     * Sends the installed versionCode and this activity to LatestVersionCallback, with an
     * "exact_match" query for the entry with id "1". A NameNotFoundException is only printed.
     */
    private fun checkLatestVersion() {
        try {
            val manager = this.packageManager
            val info = manager.getPackageInfo(
                this.packageName, 0
            )
            val currentVersion = info.versionCode


            val ipsLatestVersion = java.util.HashMap<String, String>()
            ipsLatestVersion["query[id]"] = "1"

            AnyPresenceActivity.webService.getApplications("exact_match", ipsLatestVersion)
                .enqueue(LatestVersionCallback(currentVersion, this))
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network it returns false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
            return true
        }
        return false
    }

    /**
     * Starts two background jobs that do not depend on each other and reports nothing back to the
     * caller. Both use the injected fields, so this must run after injection.
     */
    fun loadDatabase() {

        // check if application questionnaires table is empty
        Observable.just("application Cache")
            .subscribeOn(Schedulers.io())
            .map {
                val applicationQuestionnairesDao =
                    appDatabase.appQuestionnairesDao
                // Loads every row only to count them, and fetches only when the table is empty.
                if (applicationQuestionnairesDao.all.size < 1) {
                    val myAppQuestionnairesMap =
                        HashMap<String, String>()
                    myAppQuestionnairesMap["a"] = "1"
                    val myAppQuestionnaires =
                        AnyPresenceActivity.webService
                            .getApplicationQuestionnaires(
                                "my_app_questions",
                                null,
                                null,
                                myAppQuestionnairesMap
                            )
                    var response: Response<List<ApplicationQuestionnaire?>?>? = null
                    try {
                        response = myAppQuestionnaires.execute()
                    } catch (e: IOException) {
                        // On an IOException the response stays null and nothing is stored.
                        Log.e("PIK", "failed to query for app questionnaires", e)
                    }
                    var questionnaire: ApplicationQuestionnaire? = null
                    if (response != null) {
                        val questionnaires = response.body()
                        // Only the first item is kept, so if three questionnaires come back, only
                        // index 0 is stored.
                        if (questionnaires != null && questionnaires.size >= 1) {
                            questionnaire = questionnaires[0]
                        }
                    }
                    if (questionnaire != null) {
                        applicationQuestionnairesDao.addApplicationQuestionnaire(questionnaire)
                    }
                }
                // Returns its input unchanged; the chain exists only to run the block on the io
                // scheduler.
                it
            }
            .subscribe()
        // The GlobalScope job is not tied to this activity. onPause and onDestroy do not cancel
        // it, so it can finish after the screen is gone.
        GlobalScope.async {
            val medicationMap =
                hashMapOf(
                    "a" to "1"
                )
            val medicationCall = try {
                AnyPresenceActivity.webService.getMedications(
                    "active_medications",
                    0,
                    null,
                    medicationMap
                ).execute()
            } catch (e: IOException) {
                Log.e("PIK", "failed to query for medications", e)
                null
            }
            // The repository is updated only for a successful response with a non-null body.
            if (medicationCall != null && medicationCall.isSuccessful) {
                medicationCall.body()?.let { repo.setMedications(it)}

            }

        }

    }

    companion object {

        /**
         * Set to true by the full login overload and back to false by LoginCallback. The keyboard
         * path reads it to skip repeated requests. The internal setter keeps writes inside the app.
         */
        var isLoggingIn = false
            internal set

        /**
         * Key for the save-email flag in this activity's preferences.
         */
        private const val SAVE_EMAIL = "save_email"

        /**
         * Same as the full overload with registering set to false and isStartingActivity set to
         * true.
         */
        @JvmStatic
        fun login(
            context: AppCompatActivity?,
            username: String?,
            password: String?,
            dialogCallback: LoginDialogCallback?,
        ) {
            login(context, username, password, false, dialogCallback)
        }

        /**
         * Same as the full overload with isStartingActivity set to true.
         */
        @JvmStatic
        fun login(
            context: AppCompatActivity?,
            username: String?,
            password: String?,
            registering: Boolean,
            dialogCallback: LoginDialogCallback?,
        ) {
            login(
                context,
                username,
                password,
                registering,
                true,
                dialogCallback
            )
        }

        @JvmStatic
        fun login(
            context: AppCompatActivity?,
            username: String?,
            password: String?,
            registering: Boolean,
            isStartingActivity: Boolean,
            dialogCallback: LoginDialogCallback?,
        ) {
            // A null context returns before isLoggingIn is set, so no request is made and the flag
            // is left as it was.
            if (context == null) return
            isLoggingIn = true
            // Note the argument order: the password comes before the username.
            val auth = UserPostRequest(1, password, username)
            AnyPresenceActivity.webService.auth(auth).enqueue(
                LoginCallback(
                    context,
                    isStartingActivity,
                    registering,
                    dialogCallback
                )
            )
        }

        /**
         * Sends the same auth request but does not touch isLoggingIn. It hands the reply to
         * RegistrationLoginCallback, with no dialog callback.
         */
        @JvmStatic
        fun loginFromRegistration(context: AppCompatActivity?, username: String?, password: String?) {
            if (context == null) return
            val auth = UserPostRequest(1, password, username)
            AnyPresenceActivity.webService.auth(auth)
                .enqueue(RegistrationLoginCallback(context))
        }

        /**
         * Acts only when the context is a LoginActivity; any other context, or null, does nothing.
         */
        internal fun setupApplicationCache(context: Context?) {
            if (context is LoginActivity) {
                context.loadDatabase()
            }
        }
    }

    /**
     * Hilt injects these during super.onCreate, so loadDatabase must not run before that, or
     * reading these lateinit fields throws.
     */
    @Inject lateinit var appDatabase: AppDatabase
    @Inject lateinit var repo: EvergladesRepository
    override fun dismiss() {
        // Reads the field once, so the null check and the dismiss act on the same dialog. A null
        // or hidden dialog is left alone.
        val pd: ProgressDialog? = loadingDialog
        pd?.let {
            if (it.isShowing)
                pd.dismiss()
        }
    }
}
