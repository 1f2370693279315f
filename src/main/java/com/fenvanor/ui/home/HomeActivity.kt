/*
 * Builds and runs the app's home screen. On create it inflates the data-bound layout, sets up the
 * action bar and emoji support, checks launch orders for the home trigger and asks the view model
 * to load a config. The config's home screen sections become a list of headers and items in the
 * recycler view. Each config component becomes a clickable item whose listener starts the matching
 * activity, and some types are dropped. Game status results pick a badge image scaled to the
 * monthly raffle threshold. Each resume may open the profile screen or show a one-time
 * first-install warning, based on shared preferences. Each RxJava subscription runs on the io
 * scheduler, lands on the main thread and is held in one CompositeDisposable that onDestroy
 * disposes.
 */
package com.fenvanor.ui.home

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvanor.api.patient.ApiPatientService
import com.fenvanor.api.patient.models.FeaturedContent
import com.fenvanor.games.models.GamePointContext
import com.fenvanor.games.models.GameStatus
import com.fenvanor.gamification.GameCenterActivity
import com.fenvanor.gamification.GameUtilities
import com.fenvanor.launchorder.LaunchOrderAnalyticsCallback
import com.fenvanor.launchorder.LaunchOrderPreferences
import com.fenvanor.launchorder.LaunchOrders
import com.fenvanor.launchorder.LaunchOrdersService
import com.fenvanor.launchorder.Trigger
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_APPOINTMENTS
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_CARE_TEAM
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_CHARTS
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_COMMUNITY
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_CONDITIONS
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_EXACERBATION
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_FLARE
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_GLUCOSE
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_HEART
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_INLINE_CHART
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_JOURNAL
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_LEARN
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_MEASURES
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_MESSAGE
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_MS_FATIGUE
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_NEWS
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_PODCAST
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_TIPS
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_TREATMENTS
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_URL
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_VIDEO
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_VM
import com.fenvanor.omni_patient.data.Component
import com.fenvanor.omni_patient.data.Config
import com.fenvanor.sdk.models.UserProfile
import com.fenvanor.ui.charts.ChartsActivity
import com.fenvanor.ui.measurements.MeasurementsActivity
import com.fenvanor.ui.myqrcode.MyQrCodeActivity
import com.fenvanor.validatedmeasures.VMListActivity
import com.fenvanor.validatedmeasures.VMResultActivity
import com.telvovel.ms.CareTeamActivity
import com.telvovel.ms.ExacerbationsActivity
import com.telvovel.ms.FatigueResultSelectionActivity
import com.telvovel.ms.InfoActivity
import com.telvovel.ms.JournalsActivity
import com.telvovel.ms.LabResultsActivity
import com.telvovel.ms.MedicalHistoryActivity
import com.telvovel.ms.PatientEducationActivity
import com.telvovel.ms.R
import com.telvovel.ms.TreatmentsActivity
import com.telvovel.ms.activity.AnyPresenceActivity
import com.telvovel.ms.activity.WebViewActivity
import com.telvovel.ms.analytics.AnalyticsSender
import com.telvovel.ms.analytics.POCAnalytics
import com.telvovel.ms.application.AppStatusApplication
import com.telvovel.ms.databinding.ActivityMainBinding
import com.telvovel.ms.util.UserRepository
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    /**
     * Assigned in onCreate before anything reads it; touching it earlier throws because it is
     * lateinit.
     */
    private lateinit var mBinding: ActivityMainBinding
    /**
     * Obtained from ViewModelProvider, so the same view model instance outlives configuration
     * changes and the recreated activity observes its config again.
     */
    private lateinit var mViewModel: HomeViewModel

    /**
     * Holds the launch-order and featured-content subscriptions so onDestroy can cancel them
     * together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Filled by getFragmentContent with the first profile the web service returns; stays null
     * until then, or when the returned list is empty.
     */
    var userProfile : UserProfile? = null

    /**
     * Called with the loaded game status. The login credit check runs first; only when it passes
     * are the tallies reset and points stored under the LOGIN context. The badge is updated
     * whether or not credit was granted.
     */
    override fun onLoadGameStatusComplete(gameStatus: GameStatus) {
        val context = this@HomeActivity

        if (GameUtilities.deservesLoginCredit(context, user)) {
            GameUtilities.resetGameTallys(context)
            GameUtilities.checkRaffleAndStoreGamePoints(context, this.user, gameStatus, GamePointContext.LOGIN)
        }

        setBadge(gameStatus.raffleThreshold, gameStatus.scoreMonthy)
    }

    /**
     * Picks the badge by which fifth of the raffle threshold the monthly score has reached, then
     * makes the image visible. The fifth uses integer division before conversion. For example,
     * threshold 100 gives steps 20, 40, 60 and 80, so a score of 65 shows the staff badge.
     * Threshold 12 gives steps 2, 4, 6 and 8, so a score of 9 already shows the crown.
     */
    private fun setBadge(raffleThreshold: Int, monthlyScore: Int) {
        val fifth = (raffleThreshold / 5).toFloat()
        val twoFifths = 2f * fifth
        val threeFifths = 3f * fifth
        val fourFifths = 4f * fifth
        // Branches are checked from the highest step down and the first match wins, so a score at
        // or above the full threshold always shows the trophy.
        when {
            monthlyScore >= raffleThreshold -> {
                mBinding.imageGameCenter.setImageResource(R.drawable.badge_trophy)
            }
            monthlyScore >= fourFifths -> {
                mBinding.imageGameCenter.setImageResource(R.drawable.badge_crown)
            }
            monthlyScore >= threeFifths -> {
                mBinding.imageGameCenter.setImageResource(R.drawable.badge_staff)
            }
            monthlyScore >= twoFifths -> {
                mBinding.imageGameCenter.setImageResource(R.drawable.badge_ribbon)
            }
            monthlyScore >= fifth -> {
                mBinding.imageGameCenter.setImageResource(R.drawable.badge_journal_1)
            }
            else -> {
                mBinding.imageGameCenter.setImageResource(R.drawable.award_star_not_writable)
            }
        }
        mBinding.imageGameCenter.visibility = View.VISIBLE
    }

    /**
     * Runs on every return to the screen, so the profile and dialog checks in displayDialogs
     * repeat each time the user comes back.
     */
    override fun onResume() {
        super.onResume()
        updateUserProfile()
        displayDialogs()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated and bound to the view model before setContentView, so data-bound
        // views already have their variable when first shown.
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        mViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        mBinding.viewModel = mViewModel
        setContentView(mBinding.root)

        val intent = this.intent
        setGoogleAnalyticViewName("Home")
        // A null saved state means a fresh start rather than a recreation. The INITIALIZE
        // analytics event is therefore sent only for fresh starts whose intent carried extras.
        if (savedInstanceState == null && intent.extras != null) {
            AnalyticsSender.getInstance().sendPOCAnalytics(POCAnalytics.INITIALIZE, mGAName, UserRepository.getUserId(this))
        }

        mBinding.imageProfile.setOnClickListener {
            val profileIntent = Intent(baseContext, InfoActivity::class.java)
            startActivity(profileIntent)
            overridePendingTransition(R.anim.slide_in_from_bottom, 0)
        }

        setupActionBar()

        // EmojiCompat is initialised with the bundled config here, before any config list is built
        // and bound.
        val config: EmojiCompat.Config = BundledEmojiCompatConfig(this)
        EmojiCompat.init(config)

        checkNotificationPreference()

        // Launch orders are checked before the config load starts; see
        // checkHomeTriggerLaunchOrders for the fetch that happens once per application instance.
        checkHomeTriggerLaunchOrders()

        // The observer is registered before load is called and is tied to this activity's
        // lifecycle. Each config the view model publishes rebuilds the whole home list.
        mViewModel.config.observe(this@HomeActivity) {config ->
            handleConfigLayout(config)
        }

        // Loads for the current user and passes whether the stored role is clinician; user must
        // already be set at this point.
        mViewModel.load(user.id, UserRepository.retrieveIsClin(this))

    }

    // set the layout with appropriate sections and components from config
    private fun handleConfigLayout(config: Config) {

        val context = this@HomeActivity
        // Header titles swap the pronoun token for "Patient" when the stored role is clinician and
        // for "My" otherwise. For example, "_PRONOUN_PLACEHOLDER_ Health" becomes "My Health".
        val pronounDefault = if (UserRepository.retrieveIsClin(context)) "Patient" else "My"

        val homeItems = arrayListOf<HomeItems>()

        Timber.d("CONFIG " + config)
        // Only screens named home, compared without case, add items. Sections keep their config
        // order, each as a header followed by its components.
        for(section in config.configuration.screens) {
            if(section.screen.equals("home", true)){

                for(subsection in section.sections) {


                    var headerString = subsection.headerTitle
                    headerString = headerString.replace("_PRONOUN_PLACEHOLDER_", pronounDefault)
                    // Color.parseColor throws IllegalArgumentException for a value it cannot
                    // parse, which stops the list from being built.
                    val headerColor = Color.parseColor(subsection.headerColor)

                    // A section whose button title is share, compared without case, gets a header
                    // carrying ShareButtonListener; other headers have no click action.
                    if(subsection.buttonTitle.equals("share", ignoreCase = true)) {
                        homeItems.add(HomeItems(HomeItemType.HEADER, headerString, -1, R.drawable.blue_bkg_white, headerColor, ShareButtonListener()))
                    } else {
                        homeItems.add(HomeItems(HomeItemType.HEADER, headerString, -1, R.drawable.blue_bkg_white, headerColor))
                    }
                    for(component in subsection.components) {
                        // Null means the component type is not shown, so nothing is added for it.
                        val newItem = createHomeItemForComponent(component)
                        newItem?.let {
                            // measurement items show the badge total of the measures screen
                            if(component.type == COMPONENT_TYPE_MEASURES) {
                                it.badge = getHighestVmBadge(config)
                            }
                            homeItems.add(it)
                        }

                    }
                }
            }
        }
        // A fresh adapter and layout manager are set for each config, so the previous list is
        // replaced rather than updated.
        val adapter = HomeActivityAdapter(homeItems)
        mBinding.homeRecyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.homeRecyclerView.adapter = adapter
        mBinding.homeRecyclerView.visibility = View.VISIBLE
    }

    // create the ui for a component item in the recycler view, using its listener
    private fun createHomeItemForComponent(component: Component): HomeItems? {
        Timber.d("Component: $component")
        var listen : View.OnClickListener = View.OnClickListener { }
        var active = true
        val type = component.type
        val url = component.contentUrl
        val vmCode = component.vmCode
        // Stays -1 when showsList is not an integer, so only an explicit 0 sends the VM item to
        // the single result screen.
        var showsList = -1
        try {
            showsList = Integer.parseInt(component.showsList)
        } catch(exception: NumberFormatException) {

        }
        // component type codes from the config; unknown types stay active without an action
        when(type) {
            COMPONENT_TYPE_CARE_TEAM -> listen = View.OnClickListener { startActivity(CareTeamActivity.newInstance(this@HomeActivity, false)) }
            COMPONENT_TYPE_MS_FATIGUE -> listen = View.OnClickListener { startActivity(Intent(this@HomeActivity, FatigueResultSelectionActivity::class.java)) }
            COMPONENT_TYPE_JOURNAL -> listen = View.OnClickListener { startActivity(Intent(this@HomeActivity, JournalsActivity::class.java)) }
            COMPONENT_TYPE_TREATMENTS -> listen = View.OnClickListener { startActivity(Intent(this@HomeActivity, TreatmentsActivity::class.java)) }
            COMPONENT_TYPE_EXACERBATION, COMPONENT_TYPE_FLARE -> listen = View.OnClickListener { startActivity(Intent(this@HomeActivity, ExacerbationsActivity::class.java)) }
            COMPONENT_TYPE_LEARN -> listen = View.OnClickListener { startActivity(Intent(this@HomeActivity, PatientEducationActivity::class.java)) }
            // user.id is read when the item is tapped, not when it is built. A showsList of 0
            // opens the result screen for vmCode directly. Any other value, including the -1
            // fallback, opens the list screen with pid and code extras.
            COMPONENT_TYPE_VM -> listen = View.OnClickListener {
                val vmIntent = if (showsList == 0) {
                    VMResultActivity.createInstance(this, vmCode, user.id, true, true)
                } else {
                    Intent(this@HomeActivity, VMListActivity::class.java)
                    .apply {
                        putExtra("pid", user.id)
                        putExtra("code", vmCode)
                    }
                }
                startActivity(vmIntent)
            }
            COMPONENT_TYPE_CHARTS -> listen = View.OnClickListener { startActivity(Intent(this@HomeActivity, ChartsActivity::class.java)) }
            COMPONENT_TYPE_CONDITIONS -> listen = View.OnClickListener { startActivity(Intent(this@HomeActivity, MedicalHistoryActivity::class.java)) }
            21 -> listen = View.OnClickListener {
                startActivity(Intent(this@HomeActivity, MedicalHistoryActivity::class.java))
            }
            // The component's contentUrl is passed as the URL extra to the in-app web view screen.
            COMPONENT_TYPE_URL -> listen = View.OnClickListener {
                val browserIntent = Intent(this@HomeActivity, WebViewActivity::class.java)
                browserIntent.putExtra("URL", url)
                startActivity(browserIntent)
            }
            COMPONENT_TYPE_MEASURES -> listen = View.OnClickListener { startActivity(Intent(this@HomeActivity, MeasurementsActivity::class.java)) }
            COMPONENT_TYPE_APPOINTMENTS, COMPONENT_TYPE_HEART, COMPONENT_TYPE_GLUCOSE, COMPONENT_TYPE_COMMUNITY,
                COMPONENT_TYPE_TIPS, COMPONENT_TYPE_NEWS, COMPONENT_TYPE_INLINE_CHART, COMPONENT_TYPE_MESSAGE,
                COMPONENT_TYPE_VIDEO, COMPONENT_TYPE_PODCAST -> active = false
            else -> active = true
        }
        // The item takes its icon from iconUrl and its badge from the component; the caller
        // overwrites the badge for the measures type.
        return if(active) {
            HomeItems(
                HomeItemType.ITEM,
                component.name,
                component.iconUrl,
                -1,
                listen,
                component.badge
            )
        } else {
            null
        }
    }
    /**
     * Opens the profile screen when the setup flag is set; otherwise shows the first-install
     * warning once. The setup flag takes precedence and is only read here, so while it stays true
     * every resume opens the profile screen and the warning waits.
     */
    private fun displayDialogs() {

        Timber.d("displayDialogs")

        // Show the initial setup info dialog
        val settings = getSharedPreferences(APP_PREFERENCE, MODE_PRIVATE)
        val showSetup = settings.getBoolean(LOGIN_FROM_SETUP, false)
        // Defaults to true, so a user with no stored value counts as logging in for the first
        // time.
        val firstTimeLoggedIn = settings.getBoolean(LOGGED_IN_FIRST_TIME_KEY, true)
        if (user != null && showSetup) {
            Timber.d("displayDialogs - loginFromSetup")
            val profile = Intent(baseContext, InfoActivity::class.java)
            startActivity(profile)
            overridePendingTransition(R.anim.slide_in_from_bottom, 0)
        } else if (user != null && firstTimeLoggedIn) {
            Timber.d("displayDialogs - firstTimeLoggedIn")
            AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(R.string.warning_title)
                .setMessage(R.string.warning_first_install)
                .setPositiveButton(R.string.option_ok, null)
                .show()

            // The first-time flag is written false right after the dialog is shown, so the warning
            // appears only once while these preferences last.
            val prefs = settings
            prefs.edit().putBoolean(LOGGED_IN_FIRST_TIME_KEY, false).apply()
        }
    }

    /**
     * Shows a scaled app logo instead of the title. The drawable is cast to BitmapDrawable, so the
     * resource has to be a bitmap. It is scaled to 115 by 115 pixels with filtering.
     */
    private fun setupActionBar() {
        val actionBar = supportActionBar
        if(actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            val stateDrawable = resources.getDrawable(R.drawable.msaa_chop)
            val bitmap = (stateDrawable as BitmapDrawable).bitmap
            val drawable = BitmapDrawable(
                resources,
                Bitmap.createScaledBitmap(bitmap, 115, 115, true)
            )
            actionBar.setIcon(drawable)
            actionBar.setLogo(drawable)
            actionBar.setDisplayUseLogoEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(false)
        }
    }

    /**
     * Returns the sum of badge counts over every component on any screen named measures, compared
     * without case. For example, badges 2, 0 and 3 give 5, and a config with no measures screen
     * gives 0.
     */
    private fun getHighestVmBadge(config: Config): Int {
        var badgesTotal = 0
        for(section in config.configuration.screens) {
            if (section.screen.equals("measures", ignoreCase = true)) {
                for(subsection in section.sections) {
                    for(component in subsection.components) {
                        badgesTotal += component.badge
                    }
                }
            }
        }
        return badgesTotal
    }

    /**
     * When the application is an AppStatusApplication, launch orders are fetched only once per
     * application instance. In every other case, the orders already stored are checked for the
     * home trigger.
     */
    private fun checkHomeTriggerLaunchOrders() {
        if(application is AppStatusApplication) {
            val application = application as AppStatusApplication

            if(!application.didGetLaunchOrders()) {

                LaunchOrders.resetLaunchOrders(this)

                val service = LaunchOrdersService.create()
                // The request runs on the io scheduler and its result is handled on the main
                // thread. The subscription is added to disposables so onDestroy can cancel it.
                disposables.add(service.getLaunchOrders(1, user.id, 0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe( { response ->
                            response?.let {
                                Timber.d("RESPONSE WAS SUCCESSFUL! " + response.orders)
                                // Orders are stored only when the response carries a list, but the
                                // home trigger check below runs either way.
                                if (response.orders != null) {
                                    LaunchOrderPreferences.storeLaunchOrders(this, response.orders)
                                }

                                LaunchOrders.checkLaunchOrdersForTrigger(this, 1, Trigger.HOME, user.id, AnalyticsSender.getInstance() as LaunchOrderAnalyticsCallback?)
                            }
                        },
                            { throwable ->
                                Timber.e(throwable, "Failed to get launch order")
                            }
                        ) )
                // The flag is set as soon as the request is subscribed, not when it succeeds. A
                // failed fetch is therefore not repeated while this application instance lives,
                // and later creates take the else branch.
                application.setDidLaunchOrders(true)
            } else {
                // This branch takes the user id from UserRepository, while the fetch branch uses
                // user.id.
                LaunchOrders.checkLaunchOrdersForTrigger(this, 1, Trigger.HOME, UserRepository.getUserId(this), AnalyticsSender.getInstance() as LaunchOrderAnalyticsCallback?)
            }
        } else {
            // default to check prior launch orders
            LaunchOrders.checkLaunchOrdersForTrigger(this, 1, Trigger.HOME, UserRepository.getUserId(this), AnalyticsSender.getInstance() as LaunchOrderAnalyticsCallback?)
        }
    }

    /**
     * The open methods take a View so they can serve as click handlers, and each starts one
     * screen.
     */
    fun openCareTeam(v: View) {
        startActivity(CareTeamActivity.newInstance(this@HomeActivity, false))
    }

    fun openTreatment(v: View) {
        startActivity(Intent(this@HomeActivity, TreatmentsActivity::class.java))
    }

    fun openLabResults(v: View) {
        startActivity(Intent(this@HomeActivity, LabResultsActivity::class.java))
    }

    fun openJournal(v: View) {
        startActivity(Intent(this@HomeActivity, JournalsActivity::class.java))
    }

    fun openMedicalHistory(v: View) {
        startActivity(Intent(this@HomeActivity, MedicalHistoryActivity::class.java))
    }

    fun openPatientEducation(v: View) {
        startActivity(Intent(this@HomeActivity, PatientEducationActivity::class.java))
    }

    fun openCharts(v: View) {
        startActivity(Intent(this@HomeActivity, ChartsActivity::class.java))
    }

    fun openFatigue(v: View) {
        startActivity(Intent(this@HomeActivity, FatigueResultSelectionActivity::class.java))
    }

    /**
     * Opens the VM list preset to the PROMIS-COG code for the current user, with the same pid and
     * code extras the VM component sends.
     */
    fun openCognition(v: View) {
        startActivity(Intent(this@HomeActivity, VMListActivity::class.java)
            .apply {
                putExtra("pid", user.id)
                putExtra("code", "PROMIS-COG")
            }
        )
    }

    fun openMeasures(v: View) {
        startActivity(Intent(this@HomeActivity, MeasurementsActivity::class.java))
    }

    /**
     * Opens the VM list preset to the FOOD1 code, with the same extra layout as openCognition.
     */
    fun openFood(v: View) {
        startActivity(Intent(this@HomeActivity, VMListActivity::class.java)
            .apply {
                putExtra("pid", user.id)
                putExtra("code", "FOOD1")
            }
        )
    }

    fun openIDBScore(v: View) {
        startActivity(Intent(this@HomeActivity, FatigueResultSelectionActivity::class.java))
    }

    fun openMyQrCode(v: View) {
        startActivity(Intent(this@HomeActivity, MyQrCodeActivity::class.java))
    }

    /**
     * Passes the current gameStatus as the GAME_STATUS extra and slides the new screen up from the
     * bottom.
     */
    private fun openGameCenter(view: View) {
        val profile = Intent(baseContext, GameCenterActivity::class.java)
        profile.putExtra("GAME_STATUS", gameStatus)
        startActivity(profile)
        overridePendingTransition(R.anim.slide_in_from_bottom, 0)
    }

    private fun checkNotificationPreference() {}

    /**
     * Forces the settings item visible when the inflated menu has one; a menu without it is left
     * unchanged.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.settings)?.let {
            it.isVisible = true
        }

        return true
    }

    /**
     * Subscriptions are disposed before super.onDestroy, so no pending Rx callback reaches this
     * activity's views after it is destroyed.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Inflates main_menu into the options menu; returning true lets it be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val inflater = menuInflater
        inflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Requests the my_profile user profiles for the stored user id. On Android, Retrofit delivers
     * the callback on the main thread, and the view updates below rely on that.
     */
    fun getFragmentContent(){
        val call: Call<List<UserProfile>>
        call = AnyPresenceActivity.webService.getUserProfiles("my_profile", UserRepository.getUserId(this).toString())

        call.enqueue(object : Callback<List<UserProfile>> {
            override fun onFailure(callUP: Call<List<UserProfile>?>, t: Throwable) {
            }

            override fun onResponse(callUP: Call<List<UserProfile>?>, response: Response<List<UserProfile>?>) {
                // Only 200 and 201 count as success. On success the first profile, if any, is kept
                // and the featured content is requested; any other status hides the featured
                // content layout.
                if (response.code() == 200 || response.code() == 201) {
                    val userProfiles = response.body()

                    if (userProfiles!!.size >=1)
                    {
                        userProfile = userProfiles[0]
                    }
                    updateUIByUserProfile()

                    val service = ApiPatientService.create()
                    disposables.add(service.getFeaturedContent(1, user.id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorReturn { FeaturedContent("", "", 0, emptyList(), 0) }
                            .subscribe {_ ->
                            }
                    )
                } else {
                    // Only an unsuccessful status hides the featured section; a network failure
                    // goes to onFailure, which leaves the layout as it is.
                    val featuredContentLayout = findViewById<LinearLayout>(R.id.home_feature_content_layout)
                    featuredContentLayout.visibility = View.GONE
                }
            }

        })
    }

    private fun updateUserProfile() {
        Timber.d("updateUserProfile")
    }


    /**
     * Each inner listener below forwards the clicked view to its matching open method.
     */
    private inner class MedicalHistoryListener : View.OnClickListener {
        override fun onClick(v: View) {
            openMedicalHistory(v)
        }
    }

    private inner class PatientEducationListener : View.OnClickListener {
        override fun onClick(v: View) {
            openPatientEducation(v)
        }
    }

    internal fun updateUIByUserProfile(){}

    private inner class CareTeamListener : View.OnClickListener {
        override fun onClick(v: View) {
            openCareTeam(v)
        }
    }

    private inner class TreatmentListener : View.OnClickListener {
        override fun onClick(v: View) {
            openTreatment(v)
        }
    }

    private inner class JournalListener : View.OnClickListener {
        override fun onClick(v: View) {
            openJournal(v)
        }
    }

    private inner class FatigueListener : View.OnClickListener {
        override fun onClick(v: View) {
            openFatigue(v)
        }
    }

    private inner class CognitionListener : View.OnClickListener {
        override fun onClick(v: View) {
            openCognition(v)
        }
    }

    private inner class MeasurementsListener : View.OnClickListener {
        override fun onClick(v: View) {
            openMeasures(v)
        }
    }

    private inner class ChartsListener : View.OnClickListener {
        override fun onClick(v: View) {
            openCharts(v)
        }
    }

    private inner class FoodFatigueResultsListener : View.OnClickListener {
        override fun onClick(v: View) {
            openFood(v)
        }
    }

    private inner class IDBScoreListener : View.OnClickListener {
        override fun onClick(v: View) {
            openIDBScore(v)
        }
    }


    /**
     * Opens the care team screen and passes true only on the first share tap recorded in these
     * preferences.
     */
    private inner class ShareButtonListener : View.OnClickListener {
        override fun onClick(v: View) {
            val settings = getSharedPreferences("instructions_preferences", MODE_PRIVATE)
            var instructions = false
            val editor = settings.edit()
            // The stored flag defaults to true, so the first tap writes false and sends true, and
            // every later tap sends false.
            if(settings.getBoolean("DISPLAY_INSTRUCTIONS", true)) {
                // the user should see the instructions screen the next time they share content
                editor.putBoolean("DISPLAY_INSTRUCTIONS", false)
                editor.apply()
                instructions = true
            }
            startActivity(CareTeamActivity.newInstance(this@HomeActivity, instructions))
        }
    }

    /**
     * Preference file and key names. LOGGED_IN_FIRST_TIME_KEY is private to this class, while the
     * other keys are public constants.
     */
    companion object {
        private const val LOGGED_IN_FIRST_TIME_KEY = "first_time_logged_in"
        const val APP_PREFERENCE = "app_preference"
        const val REGISTERED = "registered"
        const val LOGIN_FROM_SETUP = "login_from_setup"
        const val LOGGED_IN = "logged_in"

        const val NonMedicationChoicesPicker = 2
        const val MedicationChoicesPicker = 3
    }

    private fun checkNotificationPreferenceOption1(dialog: DialogInterface, which: Int) {}
    private fun checkNotificationPreferenceOption0(dialog: DialogInterface, which: Int) {}
}
