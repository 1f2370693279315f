/*
 * Shows the signed-in patient's clinicians in two swipeable lists: a sectioned list of connected
 * clinicians and a second list of other clinicians. onCreate wires each RecyclerView to its own
 * SwipeController, which is shared by an ItemTouchHelper, a gesture detector, a touch listener and
 * a draw decoration. onResume fetches the pairings over Retrofit each time the screen returns,
 * then fills or refreshes the connected section and replaces the second list's adapter. A failed
 * or non-200 load still leaves an empty connected section in place. A successful gamification
 * result may show a raffle badge, and back always opens HomeActivity.
 */
package com.telvovel.ms

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.view.GestureDetector
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvanor.base.ButtonsState
import com.fenvanor.base.SwipeControllerActions
import com.fenvanor.games.models.GamePointContext
import com.fenvanor.gamification.GameUtilities
import com.fenvanor.sdk.models.ClinicianCodeRequest
import com.fenvanor.sdk.models.PatientCliniciansPairings
import com.fenvanor.ui.careteam.FindMyDoctorActivity
import com.fenvanor.ui.careteam.MyDrViewAdapter
import com.fenvanor.ui.home.HomeActivity
import com.fenvanor.util.CareTeamSection
import com.fenvanor.util.SwipeController
import com.telvovel.ms.activity.AnyPresenceActivity
import com.telvovel.ms.activity.UserActivity
import com.telvovel.ms.editactivities.EditClinicianActivity
import com.telvovel.ms.util.Menu
import com.telvovel.ms.util.UserRepository

import dagger.hilt.android.AndroidEntryPoint

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * All views and controllers below are lateinit and set in onCreate, except
 * unPairedClinicianAdapter, which is first set only by a 200 pairings response that includes
 * unpairedClinicians.
 */
@AndroidEntryPoint
class CareTeamActivity : Hilt_CareTeamActivity() {

    private lateinit var addDrBtn: Button
    private lateinit var useClinicianCodeBtn: Button
    private lateinit var careTeamConnectedRecyclerView: RecyclerView
    private lateinit var myDrsRecyclerView: RecyclerView
    private lateinit var detector: GestureDetectorCompat
    private lateinit var swipeController: SwipeController
    private lateinit var myDrsSwipeController: SwipeController
    private lateinit var careTeamDetector: GestureDetectorCompat
    private lateinit var pairedClinicianAdapter: SectionedRecyclerViewAdapter
    private lateinit var unPairedClinicianAdapter: MyDrViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showSubmenu(false)
        setContentView(R.layout.activity_care_team)


        useClinicianCodeBtn = findViewById(R.id.use_clincian_code_btn)
        useClinicianCodeBtn.setOnClickListener {
            launchClinicianCode()
        }
        setGoogleAnalyticViewName("Clinician List")

        careTeamConnectedRecyclerView = findViewById(R.id.care_team_connected_dr_recycler)
        careTeamConnectedRecyclerView.layoutManager = LinearLayoutManager(this)

        pairedClinicianAdapter = SectionedRecyclerViewAdapter()
        careTeamConnectedRecyclerView.adapter = pairedClinicianAdapter

        // The right-side action on the connected list deletes a row only when its section is a
        // CareTeamSection, so a swipe on a row of any other section type does nothing.
        swipeController = SwipeController(object: SwipeControllerActions {
            override fun onRightClicked(position: Int) {
                when (pairedClinicianAdapter.getSectionForPosition(position)) {
                    is CareTeamSection -> {
                        deletePatientClinician(pairedClinicianAdapter, position)
                    }
                }
            }
        })

        // The listener and the touch listener built from it share this controller, so both read
        // its buttonShowedState to decide whether to swallow touches.
        val gestureListener = CareTeamOnGestureListener(
            swipeController
        )
        detector = GestureDetectorCompat(this, gestureListener)
        careTeamConnectedRecyclerView.addOnItemTouchListener(
            CareTeamOnItemTouchListener(
                swipeController,
                detector
            )
        )

        myDrsRecyclerView = findViewById(R.id.my_drs_recycler_view)
        myDrsRecyclerView.layoutManager = LinearLayoutManager(this)

        // The right-side action on the second list removes a row only for positions above 0. For
        // example, a swipe on row 0 does nothing, while row 3 is passed to
        // removeUnpairedClinician(3).
        myDrsSwipeController = SwipeController(object : SwipeControllerActions {
            override fun onRightClicked(position: Int) {
                when {
                    position > 0 -> {
                        unPairedClinicianAdapter.removeUnpairedClinician(position)
                    }
                }
            }
        })

        val myDrsGestureListener = CareTeamOnGestureListener(
            myDrsSwipeController
        )
        careTeamDetector = GestureDetectorCompat(this, myDrsGestureListener)
        myDrsRecyclerView.addOnItemTouchListener(
            CareTeamOnItemTouchListener(
                myDrsSwipeController,
                careTeamDetector
            )
        )

        // ItemTouchHelper takes the SwipeController as its callback, so one object tracks swipe
        // state for the helper, the decoration and both listeners.
        val itemTouchHelper = ItemTouchHelper(swipeController)
        itemTouchHelper.attachToRecyclerView(careTeamConnectedRecyclerView)

        val myDrsItemTouchHelper = ItemTouchHelper(myDrsSwipeController)
        myDrsItemTouchHelper.attachToRecyclerView(myDrsRecyclerView)

        // Each decoration hands its list's Canvas to the matching controller on every draw pass of
        // that RecyclerView.
        careTeamConnectedRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                swipeController.onDraw(c)
            }
        })
        myDrsRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                myDrsSwipeController.onDraw(c)
            }
        })

        addDrBtn = findViewById(R.id.add_a_dr_btn)
        addDrBtn.setOnClickListener {
            startActivity(Intent(this, FindMyDoctorActivity::class.java))
        }

        // The dialog appears only when the launching intent carries DISPLAY_INSTRUCTIONS as true,
        // as newInstance can set it. The OK button has no listener and only dismisses the dialog.
        if (intent.getBooleanExtra(DISPLAY_INSTRUCTIONS, false)) {
            AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(R.string.instructions)
                .setMessage(R.string.info_activity_care_team_info)
                .setPositiveButton(R.string.option_ok, null)
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        closeSoftKeyboard()
        // Loading here rather than in onCreate refreshes both lists whenever the user comes back,
        // for example after visiting FindMyDoctorActivity.
        getPatientClinicians()
    }

    private fun closeSoftKeyboard() {
        // The keyboard is hidden only when some view holds focus, because its window token is
        // needed. With no focused view, nothing happens.
        this.currentFocus?.let {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK with CARE_TEAM_GAMIFICATION_REQUEST_CODE is handled. The clinician-code
        // screen is started with request code 0, so its result passes through here with no action.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                CARE_TEAM_GAMIFICATION_REQUEST_CODE -> {
                    val decorView = window.decorView
                    val activity = this
                    // The badge is shown only when checkRaffleAndStoreGamePoints returns true for
                    // the SYNC context.
                    if (GameUtilities.checkRaffleAndStoreGamePoints(
                            activity,
                            user,
                            gameStatus,
                            GamePointContext.SYNC
                        )
                    ) {
                        // displayRaffleBadge takes a FrameLayout, so the root view is used as it
                        // is whenever it already is one.
                        when (val decorChild = decorView.rootView) {
                            is FrameLayout -> {
                                GameUtilities.displayRaffleBadge(
                                    activity,
                                    decorChild,
                                    user,
                                    gameStatus,
                                    GamePointContext.SYNC
                                )
                            }
                            else -> {
                                // Root view is not a FrameLayout, so wrap it in one for the badge
                                val frameLayout = FrameLayout(activity)
                                frameLayout.addView(decorChild)
                                GameUtilities.displayRaffleBadge(
                                    activity,
                                    frameLayout,
                                    user,
                                    gameStatus,
                                    GamePointContext.SYNC
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun launchClinicianCode() {
        // A newly built ClinicianCodeRequest is passed under the "object" key as a Serializable,
        // which EditClinicianActivity receives as its starting data.
        val intent = Intent(this, EditClinicianActivity::class.java).apply {
            putExtra("object", ClinicianCodeRequest() as Serializable)
        }
        startActivityForResult(intent, 0)
    }

    /**
     * Converts the adapter-wide position into the row's index inside its own section, because
     * CareTeamSection.remove works on section indices. The cast is reached only from the swipe
     * callback after its CareTeamSection check.
     */
    private fun deletePatientClinician(
        adapter: SectionedRecyclerViewAdapter,
        position:Int
    ) {

        val returnedSection = adapter.getSectionForPosition(position)
        (returnedSection as CareTeamSection).remove(adapter, adapter.getPositionInSection(position))

    }

    /**
     * Adds an empty connected-doctors section under CARE_TEAM_SECTION_TAG unless one is there.
     */
    private fun addEmptyConnectedDoctorsSection() {
        if (pairedClinicianAdapter.getSection(CARE_TEAM_SECTION_TAG) == null) {
            pairedClinicianAdapter.addSection(
                CARE_TEAM_SECTION_TAG,
                CareTeamSection(this, getString(R.string.connected_doctor), mutableListOf())
            )
        }
    }

    private fun getPatientClinicians() {
        val context = this
        // A negative user id means no user is signed in, so login is launched and no request is
        // sent.
        if (UserRepository.getUserId(context) < 0) {
            UserRepository.launchLogin(context)
        } else {
            // The call runs asynchronously. Retrofit on Android delivers onResponse and onFailure
            // on the main thread, which the view updates below rely on.
            val request = AnyPresenceActivity.webService.getPatientCliniciansLicensed(
                "my_clinicians",
                0,
                9999,
                UserRepository.getUserId(context)
            )
            request.enqueue(object : Callback<PatientCliniciansPairings> {
                override fun onResponse(
                    call: Call<PatientCliniciansPairings>,
                    response: Response<PatientCliniciansPairings>
                ) {
                    // The spinner is hidden on every response, whatever its code.
                    findViewById<ProgressBar>(R.id.loading_progress).visibility = View.GONE
                    when (response.code()) {
                        // Only HTTP 200 fills the lists. Any other code logs the failure and adds
                        // an empty connected-doctors section if none exists yet.
                        200 -> {
                            // A 200 with no body, or with null pairedClinicians, leaves the
                            // connected section untouched.
                            response.body()?.pairedClinicians?.let { patientPaired ->
                                val mutablePatientClinicianList = patientPaired.toMutableList()

                                // Looking the section up by tag means repeated onResume loads
                                // update one section in place instead of stacking duplicates.
                                val addedSection: Section? =
                                    pairedClinicianAdapter.getSection(CARE_TEAM_SECTION_TAG)
                                when {
                                    addedSection == null -> {
                                        pairedClinicianAdapter.addSection(
                                            CARE_TEAM_SECTION_TAG,
                                            CareTeamSection(
                                                this@CareTeamActivity,
                                                getString(R.string.connected_doctor),
                                                mutablePatientClinicianList
                                            )
                                        )
                                    }
                                    // A section stored under the tag that is not a CareTeamSection
                                    // is left unchanged.
                                    addedSection is CareTeamSection -> {
                                        addedSection.setPatientClinicians(mutablePatientClinicianList)
                                    }
                                }
                                pairedClinicianAdapter.notifyDataSetChanged()
                            }

                            // Each load builds a new adapter for the second list and replaces the
                            // previous one along with its data. When unpairedClinicians is null,
                            // the old adapter stays.
                            response.body()?.let { clinicians ->
                                clinicians.unpairedClinicians?.let { unpaired ->
                                    unPairedClinicianAdapter = MyDrViewAdapter(
                                        UserActivity.webService, unpaired.toMutableList()
                                    )

                                    unPairedClinicianAdapter.notifyDataSetChanged()
                                    myDrsRecyclerView.adapter = unPairedClinicianAdapter
                                }
                            }
                        }
                        else -> {
                            Timber.e("failed to query Patient Clinician")

                            addEmptyConnectedDoctorsSection()
                        }
                    }
                    // This runs for every response code, so the 200 path with paired clinicians
                    // notifies the sectioned adapter twice.
                    pairedClinicianAdapter.notifyDataSetChanged()
                }
                // Retrofit calls this for transport failures such as no connection. HTTP error
                // codes arrive in onResponse instead.
                override fun onFailure(call: Call<PatientCliniciansPairings>, t: Throwable) {
                    findViewById<ProgressBar>(R.id.loading_progress).visibility = View.GONE
                    Timber.e(t, "failed to query patient clinicians")
                    Toast.makeText(this@CareTeamActivity,
                        R.string.error_failed_to_load, Toast.LENGTH_SHORT).show()

                    // After a network failure, an empty connected-doctors section is added if
                    // none exists yet, so the list has a section with no rows.
                    addEmptyConnectedDoctorsSection()

                    pairedClinicianAdapter.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Every item returns true, so no menu selection is passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> {
            Menu.options(
                item.itemId,
                this
            )
            true
        }
    }

    /**
     * super is not called, so back starts HomeActivity instead of taking the default back path for
     * this screen.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, HomeActivity::class.java))
    }

    /**
     * While the swipe buttons are showing (state not GONE), every touch is intercepted, so rows
     * get no clicks or scrolls until the controller's state returns to GONE. Otherwise the gesture
     * detector's result decides.
     */
    private class CareTeamOnItemTouchListener(
        private val swipeController: SwipeController,
        private val detector: GestureDetectorCompat
    ) : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return when {
                swipeController.buttonShowedState != ButtonsState.GONE -> true
                else -> detector.onTouchEvent(e)
            }
        }

        /**
         * Intercepted events arrive here and are dropped with no action.
         */
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    private class CareTeamOnGestureListener(
        private val swipeController: SwipeController
    ) : GestureDetector.SimpleOnGestureListener() {
        /**
         * A confirmed tap is reported as consumed while the buttons show. Otherwise the default
         * handling decides.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return when {
                swipeController.buttonShowedState != ButtonsState.GONE -> true
                else -> super.onSingleTapConfirmed(e)
            }
        }
    }

    companion object {

        /**
         * The tag under which the single connected-doctors section is stored and looked up.
         */
        private const val CARE_TEAM_SECTION_TAG = "CareTeamSection"

        const val CARE_TEAM_GAMIFICATION_REQUEST_CODE = 9870
        const val DISPLAY_INSTRUCTIONS = "DISPLAY_INSTRUCTIONS"
        /**
         * Holds the class's simple name, "CareTeamActivity".
         */
        val FRAGMENT_TAG: String = CareTeamActivity::class.java.simpleName
        /**
         * onCreate reads the boolean back to decide whether the instructions dialog is shown.
         */
        fun newInstance(context: Context, shouldDisplayInstructions: Boolean): Intent {
            return Intent(context, CareTeamActivity::class.java).apply {
                putExtra(DISPLAY_INSTRUCTIONS, shouldDisplayInstructions)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }
}
