/*
 * Shows one chart at a time in a WebView, built from the patient id, app id, chart code and day
 * range. A spinner picks the chart code and a toggle control picks the range, and each change
 * reloads the page. The chart list comes from a Config that the view model loads and the activity
 * observes. handleConfigLayout fills the spinner and the chartValues map from that Config, then
 * loads the page. The chart code, range and map are saved in the instance state and read back in
 * onCreate before the config arrives, so a recreated screen keeps its selection.
 */
package com.fenvanor.ui.charts

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.fenvanor.omni_patient.data.Config
import com.telvovel.ms.R
import com.telvovel.ms.activity.BaseActivity
import com.telvovel.ms.analytics.AnalyticsSender
import com.telvovel.ms.analytics.POCAnalytics
import com.telvovel.ms.application.AppStatusApplication
import com.telvovel.ms.databinding.ActivityChartsBinding
import com.telvovel.ms.util.MyWebViewClient
import com.telvovel.ms.util.UserRepository

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import timber.log.Timber

@AndroidEntryPoint
class ChartsActivity : Hilt_ChartsActivity() {
    /**
     * Assigned in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityChartsBinding
    private lateinit var mViewModel: ChartsViewModel

    /**
     * Every load site fills the placeholders in the same order with Locale.ENGLISH, so numbers
     * format as ASCII digits: user id, app id, chart code, then range in days; for example ids 12
     * and 3 with "moods" and 30 give patID=12&appID=3&chart=moods&range=30.
     */
    private val baseChartUrl = "https://api.example/html/mycharts/2.0/index.php?patID=%d&appID=%d&chart=%s&range=%d"
    /**
     * Chart code sent in the URL; it is also the fallback when a spinner label is not recognized.
     */
    private var mSelectedChart = "journalUsage"
    /**
     * Range in days; only 7, 30, 90, 180 and 365 match a toggle button.
     */
    private var mRange = 365

    /**
     * Life Cycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Initialize data binding
        mBinding = ActivityChartsBinding.inflate(layoutInflater)
        // Scoped to this activity through ViewModelProvider, so the same view model instance
        // survives a configuration-driven recreation.
        mViewModel = ViewModelProvider(this)[ChartsViewModel::class.java]
        mBinding.viewModel = mViewModel

        //Configure layout from binding
        setContentView(mBinding.root)

        //Establish header name for Google
        setGoogleAnalyticViewName("Charts")

        //Show progress bar
        mBinding.progressBar.visibility = View.VISIBLE

        //Listener for Chart Spinner selection
        mBinding.chartTitle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Labels loaded from the config are looked up in chartValues first, and the fixed
            // table below is used only for labels missing from it. The cast throws
            // ClassCastException unless the selected item view is a TextView.
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                //Acquire the selected chart unique ID from the hashmap
                val value = if (chartValues.containsKey((view as TextView).text.toString()))
                    chartValues[view.text.toString()] ?: "journalUsage"
                else {
                    // "Activity Difficulties" and "Difficulty EA" both resolve to difficultyEA,
                    // and any other label falls back to journalUsage.
                    when (view.text.toString()) {
                        "Journal Usage" -> "journalUsage"
                        "Day Rating" -> "dayRating"
                        "Pain Rating" -> "painRating"
                        "Symptoms" -> "symptoms"
                        "Urinary Symptoms" -> "urinarySymptoms"
                        "Activity Difficulties" -> "difficultyEA"
                        "Treatment Adherence" -> "treatmentAdherence2"
                        "Reasons Missed Treatment" -> "reasonsMissed"
                        "Fatigue" -> "fatigue"
                        "Simple Fatigue" -> "journalFatigue"
                        "Exacerbations" -> "exacerbations"
                        "Difficulty EA" -> "difficultyEA"
                        "Moods" -> "moods"
                        "Cognitive Score" -> "promis-cog"
                        "Appetite" -> "appetite"
                        else -> "journalUsage"
                    }
                }

                //Set the value for saved instance state
                mSelectedChart = value

                //Put web view behind progress bar
                mBinding.webview.visibility = View.INVISIBLE

                //Load the web view for the designated chart.
                if (user != null) {
                    // The WebView was just hidden and stays hidden until onPageFinished makes it
                    // visible again, so the old chart is never shown under the new title.
                    val url = String.format(Locale.ENGLISH,
                            baseChartUrl, user!!.id, user!!.appId, mSelectedChart, mRange)
                    mBinding.webview.loadUrl(url)
                } else {
                    Timber.e("Failed to load url, invalid arguments")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        //Listener for toggle button
        val states = booleanArrayOf(false, false, false, false, true)
        // Only the last button starts selected, matching the default range of 365.
        mBinding.chartRange.states = states
        // Unlike a spinner change, a range change does not hide the WebView, so the progress bar
        // from onPageStarted appears over the old chart until the new page finishes.
        mBinding.chartRange.setOnValueChangedListener { newValue: Int ->
            mRange = getRangeFromValue(newValue)
            val url = String.format(Locale.ENGLISH,
                    baseChartUrl, user!!.id, user!!.appId, mSelectedChart, mRange)
            mBinding.webview.loadUrl(url)
        }

        //Configure web view
        mBinding.webview.clearCache(true)
        // Together with clearCache and LOAD_NO_CACHE, every load fetches the chart again instead
        // of reusing stored content.
        mBinding.webview.settings.setAppCacheEnabled(false)
        mBinding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mBinding.webview.settings.javaScriptEnabled = true
        mBinding.webview.webChromeClient = WebChromeClient()
        mBinding.webview.webViewClient = object : MyWebViewClient(this@ChartsActivity) {
            // Shows the progress bar for every load, including ones started by the range listener
            // and onConfigurationChanged.
            override fun onPageStarted(view: WebView, url: String, facIcon: Bitmap?) {
                super.onPageStarted(view, url, facIcon)
                //Make sure progress bar is shown
                mBinding.progressBar.visibility = View.VISIBLE
            }

            // Returning true tells the WebView not to navigate to the URL itself. Apart from the
            // superclass call, this only shows the progress bar and clears the cache.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                super.shouldOverrideUrlLoading(view, url)

                //Show progress bar and clear the cache
                mBinding.progressBar.visibility = View.VISIBLE
                mBinding.webview.clearCache(true)
                return true
            }

            // Hides the progress bar and reveals the WebView. It then sends two analytics events,
            // both carrying the loaded URL.
            public override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                //Stop progress bar and show web view
                mBinding.progressBar.visibility = View.GONE
                mBinding.webview.visibility = View.VISIBLE

                //Google Analytics
                (application as AppStatusApplication).sendGATrackEvent(
                        getString(R.string.ga_category_view),
                        getString(R.string.ga_action_open),
                        mGAName,
                        url,
                        1)

                //App Analytics
                AnalyticsSender.getInstance().sendPOCAnalytics(POCAnalytics.REFRESH, url, UserRepository.getUserId(baseContext))
            }
        }
        mBinding.webview.settings.displayZoomControls = false

        //Get values from save state
        if (savedInstanceState != null) {
            // A missing chart key keeps the current default.
            if (null != savedInstanceState.getString(SELECTED_CHART)) {
                mSelectedChart = savedInstanceState.getString(SELECTED_CHART)!!
            }
            // getInt returns 0 when the key is absent, and 0 matches no toggle button, so
            // setChartRangeFromSaveState then clears every button.
            mRange = savedInstanceState.getInt(SELECTED_RANGE)
            chartValues = savedInstanceState.getSerializable(STORED_CHARTS_LIST) as HashMap<String, String>
        }

        //Set values from save state or set defaults
        setChartTitleFromSaveState(mSelectedChart)
        setChartRangeFromSaveState(mRange)

        //Observe the config settings. Construct the layout based on the config
        mViewModel.config.observe(this) {
            Timber.d("CONFIG SET")
            handleConfigLayout(it)
        }
        // The observer is registered first, and each config value it receives rebuilds the spinner
        // and reloads the chart.
        mViewModel.loadConfig(user!!.id.toInt(), UserRepository.retrieveIsClin(this));
    }

    //In-Activity config layout handling
    private var chartValues = HashMap<String, String>( //Copy of ChartSpinner string-value pairs
            14) //Map to associate the chart values to user-facing visual strings

    /**
     * Items go into the adapter in config order, so a list index equals a spinner position. An
     * explicit load follows regardless of whether the spinner selection listener fires.
     */
    private fun handleConfigLayout(config: Config) {
        //First construct the chart spinner and register its values into a dictionary
        val children = ArrayList<String>(config.configuration.charts.size)
        for (item in config.configuration.charts) {
            children.add(item.displayName)
            chartValues[item.displayName] = item.code
        }

        //Connect the widgets and the adapter
        val adapter = ArrayAdapter(this, R.layout.chart_title_spinner, children)
        adapter.setDropDownViewResource(R.layout.chart_title_drop_down_layout)
        mBinding.chartTitle.adapter = adapter
        // Looks up the position by code, not by the fixed table in setChartTitleFromSaveState. If
        // the saved code is not in the config, no selection is set here.
        val savedPosition = config.configuration.charts.indexOfFirst { it.code == mSelectedChart }
        if (savedPosition >= 0) {
            mBinding.chartTitle.setSelection(savedPosition)
        }


        //Load the first webview chart
        val url = String.format(Locale.ENGLISH,
                baseChartUrl, user!!.id, user!!.appId, mSelectedChart, mRange)
        mBinding.webview.loadUrl(url)

    }

    /**
     * Stops any load in progress while the screen is not in the foreground.
     */
    public override fun onPause() {
        super.onPause()

        //Stop loading the web view
        mBinding.webview.stopLoading()
    }

    /**
     * The binding still holds the WebView here, so its child views are removed and the WebView
     * itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        //Release resources
        mBinding.webview.removeAllViews()
        mBinding.webview.destroy()
    }

    /**
     * Overridden Methods
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Android calls this only for changes the activity declares it handles. It reloads the
        // same chart and range so the page is laid out for the new configuration.
        super.onConfigurationChanged(newConfig)
        if (user != null) {
            val url = String.format(Locale.ENGLISH,
                    baseChartUrl, user!!.id, user!!.appId, mSelectedChart, mRange)
            mBinding.webview.loadUrl(url)
        }
    }

    /**
     * Returning true shows the inflated print menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val inflater = menuInflater
        inflater.inflate(R.menu.print_menu, menu)
        return true
    }

    /**
     * The return inside each matched branch exits the method directly. Unhandled items return
     * false so they can be handled elsewhere.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.print -> {
                createWebPrintJob()
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> false
        }
    }

    /**
     * Writes the three values that onCreate reads back under the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(SELECTED_CHART, mSelectedChart)
        outState.putInt(SELECTED_RANGE, mRange)
        outState.putSerializable(STORED_CHARTS_LIST, chartValues)
        super.onSaveInstanceState(outState)
    }

    /**
     * Private Methods
     */

    private fun setChartTitleFromSaveState(chart: String?) {
        // Converts a chart code to a fixed spinner position, for example "moods" gives 4. Unknown
        // codes and null give 0. These positions do not depend on the config order;
        // handleConfigLayout later selects by looking up the code in the config list.
        var position = 0
        when (chart) {
            "journalUsage" -> position = 11
            "dayRating" -> position = 2
            "painRating" -> position = 3
            "fatigue" -> position = 5
            "symptoms" -> position = 10
            "urinarySymptoms" -> position = 7
            "difficultyEA" -> position = 6
            "moods" -> position = 4
            "treatmentAdherence2" -> position = 0
            "reasonsMissed" -> position = 1
            "exacerbations" -> position = 9
            "promis-cog" -> position = 8
        }
        mBinding.chartTitle.setSelection(position)
    }

    private fun setChartRangeFromSaveState(range: Int) {
        // At most one button ends up selected, using the same index order as getRangeFromValue,
        // for example 90 sets index 2. Any other range leaves every button cleared.
        val states = booleanArrayOf(false, false, false, false, false)
        when (range) {
            7 -> states[0] = true
            30 -> states[1] = true
            90 -> states[2] = true
            180 -> states[3] = true
            365 -> states[4] = true
        }
        mBinding.chartRange.states = states
    }

    /**
     * On API 21 and above the print adapter takes the document name. API 19 and 20 use the
     * overload with no name. Anything older gets a toast instead of a print job. Both print
     * branches name the job after app_name and use default print attributes.
     */
    private fun createWebPrintJob() {
        val printManager: PrintManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Get a PrintManager instance
            printManager = this.getSystemService(PRINT_SERVICE) as PrintManager
            // Get a print adapter instance
            val printAdapter = mBinding.webview.createPrintDocumentAdapter(getString(com.fenvanor.api.R.string.app_name) +
                    " ChartsList Document")
            // Create a print job with name and adapter instance
            printManager.print(getString(com.fenvanor.api.R.string.app_name) + " ChartsList Document", printAdapter,
                    PrintAttributes.Builder().build())
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Get a PrintManager instance
            printManager = this.getSystemService(PRINT_SERVICE) as PrintManager
            // Get a print adapter instance
            val printAdapter = mBinding.webview.createPrintDocumentAdapter()
            // Create a print job with name and adapter instance
            printManager.print(getString(com.fenvanor.api.R.string.app_name) + " ChartsList Document", printAdapter,
                    PrintAttributes.Builder().build())
        } else {
            Toast.makeText(this, "Printing is not supported on this version of Android", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Keys for the values saved in the instance state.
     */
    companion object {
        /**
         * Member Constants
         */
        private const val SELECTED_CHART = "SELECTED_CHART"
        private const val SELECTED_RANGE = "SELECTED_RANGE"
        private const val STORED_CHARTS_LIST = "STORED_CHARTS_LIST"

        /**
         * Member Static Methods
         */

        //0 -> 7 days; 1 -> 30 days ; 2 -> 90 days; 3 -> 180 days; 4 -> 365 days
        private fun getRangeFromValue(value: Int): Int {
            // Converts a toggle index to days, so index 2 gives 90. An index outside 0 to 4 falls
            // back to 7.
            var range = 7
            when (value) {
                0 -> range = 7
                1 -> range = 30
                2 -> range = 90
                3 -> range = 180
                4 -> range = 365
            }
            return range
        }
    }
}
