/*
 * Builds the measurements screen from a remote configuration. onCreate asks MeasurementsViewModel
 * to load the config for user.id, and each Config the view model publishes becomes a flat list of
 * header and item rows shown by HomeActivityAdapter. Only screens named "measures" (in any case)
 * add rows, and each of their sections gives one header followed by one row per component.
 * Validated-measure rows open either a result screen or a list screen depending on showsList,
 * while the open* methods start fixed measure screens directly.
 */
package com.fenvanor.ui.measurements

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService.COMPONENT_TYPE_VM
import com.fenvanor.omni_patient.data.Component
import com.fenvanor.omni_patient.data.Config
import com.fenvanor.ui.home.HomeActivityAdapter
import com.fenvanor.ui.home.HomeItemType
import com.fenvanor.ui.home.HomeItems
import com.fenvanor.validatedmeasures.VMListActivity
import com.fenvanor.validatedmeasures.VMResultActivity
import com.telvovel.ms.FatigueResultSelectionActivity
import com.telvovel.ms.R
import com.telvovel.ms.databinding.ActivityMeasurementsBinding
import com.telvovel.ms.util.UserRepository
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class MeasurementsActivity : Hilt_MeasurementsActivity() {

    private lateinit var mBinding: ActivityMeasurementsBinding
    private lateinit var mViewModel: MeasurementsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityMeasurementsBinding.inflate(layoutInflater)
        mViewModel = ViewModelProvider(this).get(MeasurementsViewModel::class.java)

        mBinding.viewModel = mViewModel
        setContentView(mBinding.root)

        supportActionBar!!.setTitle(R.string.home_measures)

        // The observer is registered before loadConfig is called so that the loaded config reaches
        // setupUI; each new value rebuilds the list with a fresh adapter.
        mViewModel.getConfig().observe(this, { config ->
            setupUI(config)
        })

        mViewModel.loadConfig(
            user.id,
            UserRepository.retrieveIsClin(this)
        )

    }

    private fun setupUI(config: Config) {
        val measurementsData = createMeasurementsItemsListForBuild(config)
        mBinding.measurementsModernRecyclerView.layoutManager = LinearLayoutManager(this)
        val measurementsAdapter = HomeActivityAdapter(measurementsData)
        mBinding.measurementsModernRecyclerView.adapter = measurementsAdapter
    }

    /**
     * The pronoun fills _PRONOUN_PLACEHOLDER_, e.g. "_PRONOUN_PLACEHOLDER_ Symptoms" becomes
     * "Patient Symptoms" for a clinician and "My Symptoms" otherwise. Rows keep config order:
     * sections in order, with each header placed before its own components.
     */
    private fun createMeasurementsItemsListForBuild(config: Config): ArrayList<HomeItems> {
        val pronoun = if (UserRepository.retrieveIsClin(this)) {
            "Patient"
        } else {
            "My"
        }
        val homeItems = ArrayList<HomeItems>()
        config.configuration.screens.forEach {
            if (it.screen.equals("measures", ignoreCase = true)) {
                it.sections.forEach {
                    val headerTitle =
                        it.headerTitle.replace("_PRONOUN_PLACEHOLDER_", pronoun)
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, such as a hex value without its leading #, and nothing here catches
                    // it.
                    val headerTitleColor = Color.parseColor(it.headerColor)
                    Timber.d("home title header color:${headerTitleColor}")
                    homeItems.add(
                        HomeItems(
                            HomeItemType.HEADER,
                            headerTitle,
                            -1,
                            R.drawable.blue_bkg_white,
                            headerTitleColor
                        )
                    )
                    it.components.forEach { component ->
                        homeItems.add(createHomeItemForComponent(component))
                    }
                }
            }
        }
        return homeItems
    }

    private fun createHomeItemForComponent(component: Component): HomeItems {
        Timber.d("Component: $component")

        val compType = component.type
        val contentUrl = component.contentUrl
        val vmCode = component.vmCode
        // showsList arrives as a string; a non-numeric value such as "abc" becomes -1 and so takes
        // the list branch below.
        val showsList = try {
            component.showsList.toInt()
        } catch (exception: NumberFormatException) {
            -1
        }
        val iconUrl = component.iconUrl
        val iconName = component.iconName
        var clickEvent: View.OnClickListener = View.OnClickListener {} // default empty

        // Only validated measure components get an action; every other type keeps the empty
        // listener, so tapping it does nothing.
        when (compType) {
            COMPONENT_TYPE_VM -> {
                clickEvent = View.OnClickListener {
                    var intent: Intent
                    // Only an exact 0 opens VMResultActivity for this measure: "0" goes to
                    // results, while "1", "-1" or an unparseable value opens VMListActivity with
                    // the pid and code extras.
                    if (showsList == 0) {
                        intent = VMResultActivity.createInstance(
                            this,
                            vmCode,
                            user.id,
                            true,
                            true
                        )

                    } else {
                        intent = Intent(
                            this,
                            VMListActivity::class.java
                        )
                        intent.putExtra(
                            "pid",
                            user.id
                        )
                        intent.putExtra("code", vmCode)
                    }

                    startActivity(intent)
                }
            }
        }

        return HomeItems(
            HomeItemType.ITEM,
            title = component.name,
            iconUrl = component.iconUrl,
            listener = clickEvent,
            badge = component.badge
        )

    }

    /**
     * Each open* method takes a View, the signature that XML android:onClick handlers need. Most
     * start VMListActivity with the user's id as "pid" and a fixed measure code as "code", the
     * same extras the component listener sends.
     */
    fun openCognition(v: View) {
        val intent =
            Intent(this, VMListActivity::class.java)
        intent.putExtra("pid", user.id)
        intent.putExtra(
            "code",
            "PROMIS-COG"
        )
        startActivity(intent)
    }

    fun openNausea(v: View) {
        val intent =
            Intent(this, VMListActivity::class.java)
        intent.putExtra("pid", user.id)
        intent.putExtra(
            "code",
            "PROMIS-GNV-4A"
        )
        startActivity(intent)
    }

    /**
     * Unlike the other open* methods, this opens FatigueResultSelectionActivity and passes no
     * extras.
     */
    fun openFatigue(v: View) {
        val intent =
            Intent(
                this,
                FatigueResultSelectionActivity::class.java
            )
        startActivity(intent)
    }

    fun openDepression(v: View) {
        val intent =
            Intent(this, VMListActivity::class.java)
        intent.putExtra("pid", user.id)
        intent.putExtra("code", "PHQ-9")
        startActivity(intent)
    }

    fun openBladder(v: View) {
        val intent =
            Intent(this, VMListActivity::class.java)
        intent.putExtra("pid", user.id)
        intent.putExtra(
            "code",
            "BLCS"
        )
        startActivity(intent)
    }

    fun openStateOfMind(v: View) {
        val intent =
            Intent(this, VMListActivity::class.java)
        intent.putExtra("pid", user.id)
        intent.putExtra("code", "PHQ-4")
        startActivity(intent)
    }

}
