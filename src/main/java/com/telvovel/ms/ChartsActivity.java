/*
 * Shows charts for the current user inside a WebView, with a spinner to choose the chart and a
 * five-state toggle to choose the time range. Each change of chart or range, and each
 * configuration change, builds one URL from the user id, app id, selected chart key and day count,
 * then loads it. On every resume the list of available charts is fetched; this fills the
 * title-to-key map and the spinner, then loads the current chart. The selected key, range and
 * title map are kept through activity recreation in the saved instance state. The loaded page can
 * also be sent to the system print service.
 */
package com.telvovel.ms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvanor.api.charts.ChartApiService;
import com.telvovel.ms.activity.BaseActivity;
import com.telvovel.ms.application.AppStatusApplication;
import com.telvovel.ms.util.AppWebViewClient;
import com.telvovel.ms.util.DeviceInfoUtils;
import com.telvovel.ms.sync.SyncManager;
import com.telvovel.ms.sync.SyncAction;

import j.d_2;
import j.f_2;
import j.t;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;
import org.honorato.multistatetogglebutton.ToggleButton;

public class ChartsActivity extends BaseActivity {
    private WebView webView;
    /**
     * Maps spinner display titles to chart keys. fetchChartTitles fills it, and a spinner
     * selection looks here first before falling back to the hard-coded title switch.
     */
    private HashMap<String, String> chartKeysByTitle;
    /**
     * Value of the URL's chart parameter. It starts as journalUsage and is then replaced by
     * spinner selections or by restored state.
     */
    private String selectedChartKey;
    /**
     * Value of the URL's range parameter. daysForRangeIndex and selectRangeButton keep it in step
     * with the toggle.
     */
    private int rangeDays;
    private Spinner chartSpinner;
    private MultiStateToggleButton rangeToggle;
    // Base URL format. Incoming parameters must be (subject id, application id, chart code, number of days to show)
    private final String chartUrlFormat = "https://charts.example/html/mycharts/2.0/index.php?patID=%d&appID=%d&chart=%s&range=%d";

    /**
     * The 365-day default matches the toggle's fifth state, which onCreate selects first.
     */
    public ChartsActivity() {
        selectedChartKey = "journalUsage";
        rangeDays = 365;
        chartKeysByTitle = new HashMap<>(14);
    }

    /**
     * Reloads the current chart and range after a configuration change. If there is no current
     * user, nothing is loaded.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (currentUser != null) {
            // Locale.ENGLISH makes the %d placeholders print ASCII digits whatever the device
            // locale is.
            String url = String.format(Locale.ENGLISH, chartUrlFormat, currentUser.getId(), currentUser.getAppId(), selectedChartKey, rangeDays);
            webView.loadUrl(url);
        }
    }

    /**
     * Sets up the spinner, the toggle and the WebView, then overlays any saved state and moves the
     * widgets to match. The listeners only use webView when they fire, which happens after it is
     * assigned below.
     */
    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charts);

        setProgressBarVisibility(true);

        setScreenTitle("Charts");

        final View progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Setup dropdown for selecting the chart to display
        chartSpinner = (Spinner) findViewById(R.id.chart_title);
        // A selection resolves the row's text to a chart key, hides the WebView until the new page
        // finishes, and reloads the URL.
        chartSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A null view gives no row text to read, so the selection is ignored and
                // selectedChartKey keeps its previous value.
                if (view == null) {
                    return;
                }
                // Lookup the chart key from the stored map
                String chartKey = "journalUsage"; // Default chart
                // The server-supplied map wins. The switch below is only reached for titles the
                // map lacks, for example before the chart list has arrived.
                if (chartKeysByTitle.containsKey(((TextView) view).getText().toString())) {
                    chartKey = chartKeysByTitle.get(((TextView) view).getText().toString());
                } else {
                    // The key wasn't found. Manually choose the key from the display title instead
                    String chartDisplayString = ((TextView) view).getText().toString();
                    // A title with no case leaves chartKey as journalUsage. Activity Difficulties
                    // and Difficulty EA both resolve to difficultyEA.
                    switch (chartDisplayString) {
                        case "Journal Usage":
                            chartKey = "journalUsage";
                            break;
                        case "Reasons Missed Treatment":
                            chartKey = "reasonsMissed";
                            break;
                        case "Day Rating":
                            chartKey = "dayRating";
                            break;
                        case "Pain Rating":
                            chartKey = "painRating";
                            break;
                        case "Moods":
                            chartKey = "moods";
                            break;
                        case "Fatigue":
                            chartKey = "fatigue";
                            break;
                        case "Activity Difficulties":
                        case "Difficulty EA":
                            chartKey = "difficultyEA";
                            break;
                        case "Urinary Symptoms":
                            chartKey = "urinarySymptoms";
                            break;
                        case "Cognitive Score":
                            chartKey = "promis-cog";
                            break;
                        case "Exacerbations":
                            chartKey = "exacerbations";
                            break;
                        case "Symptoms":
                            chartKey = "symptoms";
                            break;
                        case "Simple Fatigue":
                            chartKey = "journalFatigue";
                            break;
                        case "Appetite":
                            chartKey = "appetite";
                            break;
                        case "Treatment Adherence":
                            chartKey = "treatmentAdherence2";
                            break;
                    }
                }

                selectedChartKey = chartKey;
                // The WebView stays hidden until onPageFinished shows it again, so the previous
                // chart is not visible while the new one loads.
                webView.setVisibility(View.INVISIBLE);

                if (currentUser != null && selectedChartKey != null) {
                    String url = String.format(Locale.ENGLISH, chartUrlFormat, currentUser.getId(), currentUser.getAppId(), selectedChartKey, rangeDays);
                    webView.loadUrl(url);
                } else {
                    Log.e("Charts", "Failed to load url, invalid arguments");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // no-op
            }
        });


        rangeToggle = (MultiStateToggleButton) findViewById(R.id.chart_range);
        // The five states line up with indices 0 to 4 in daysForRangeIndex: 7, 30, 90, 180 and 365
        // days.
        rangeToggle.setStates(new boolean[] { false, false, false, false, true }); // select one year by default
        rangeToggle.setOnValueChangedListener(new ToggleButton.OnValueChangedListener() {
            @Override
            public void onValueChanged(int index) {
                // Example: choosing the third state gives index 2, so rangeDays becomes 90 and the
                // reloaded URL carries range=90.
                rangeDays = daysForRangeIndex(index);
                if (currentUser != null) {
                    String url = String.format(Locale.ENGLISH, chartUrlFormat, currentUser.getId(), currentUser.getAppId(), selectedChartKey, rangeDays);
                    webView.loadUrl(url);
                }
            }
        });

        //load web page into view
        webView = (WebView) findViewById(R.id.webview);
        // Clearing the cache and turning off caching below means each loadUrl fetches the chart
        // again rather than serving a cached copy.
        webView.clearCache(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // JavaScript is turned on for every page this WebView loads. The SetJavaScriptEnabled
        // entry in the SuppressLint annotation covers this call.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());

        // The progress bar is shown when a page starts and hidden when it finishes. onPageFinished
        // also brings back the WebView hidden by a spinner change.
        webView.setWebViewClient(new AppWebViewClient(this) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);

                // Analytics
                AppStatusApplication applicationRef = (AppStatusApplication) getApplication();
                // Logs a view/open event for each finished page, passing the loaded URL as a
                // parameter.
                applicationRef.logEvent(getString(R.string.ga_category_view), getString(R.string.ga_action_open), analyticsLabel, url, 1);


                // Also reports a REFRESH action, with the URL and device details, to the
                // SyncManager singleton after each finished load.
                SyncManager.getInstance().report(SyncAction.REFRESH, url, DeviceInfoUtils.getDeviceInfo(getBaseContext()));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            // A link followed inside the page is loaded in this same WebView, after showing the
            // progress bar and clearing the cache again.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);

                progressBar.setVisibility(View.VISIBLE);
                webView.clearCache(true);
                view.loadUrl(url);

                return false;
            }

        });
        webView.getSettings().setDisplayZoomControls(false);

        // On recreation, the values written by onSaveInstanceState replace the constructor
        // defaults. The three keys must match the ones used there.
        if (savedInstanceState != null) {
            selectedChartKey = savedInstanceState.getString("SELECTED_CHART");
            rangeDays = savedInstanceState.getInt("SELECTED_RANGE");
            chartKeysByTitle = (HashMap<String, String>) savedInstanceState.getSerializable("STORED_CHARTS_LIST");
        }
        
        // Select chart and range for UI update
        selectChartTitle(selectedChartKey);
        // Moves the spinner and the toggle to the current key and range, whether these are
        // defaults or restored values.
        selectRangeButton(rangeDays);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.print_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The print item starts a print job. The home button goes back. Any other item returns
        // false, so it is left to other handlers.
        switch (item.getItemId()) {
            case R.id.print:
                printChartList();
                return true;
        }
        switch (item.getItemId()) {
            case android.R.id.home: {
                ChartsActivity.this.onBackPressed();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void onDestroy() {
        // After destroy, webView is set to null; the null check in fetchChartTitles' response then
        // skips loadUrl if that response arrives late.
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        webView = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops any page load still in progress when the activity leaves the foreground.
        webView.stopLoading();
    }

    @Override
    public void onResume() {
        // Fetching on every resume refreshes the chart list and reloads the current chart, so this
        // is also the path that shows the first chart.
        super.onResume();

        // Get the list of available charts and their title to key mapping
        fetchChartTitles();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys are read back in onCreate. chartKeysByTitle is stored as a Serializable
        // HashMap and cast back there.
        outState.putString("SELECTED_CHART", selectedChartKey);
        outState.putInt("SELECTED_RANGE", rangeDays);
        outState.putSerializable("STORED_CHARTS_LIST", chartKeysByTitle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    // Converts a button range index into the number of days (for display)
    private static int daysForRangeIndex(int index) {
        int offsetDays = 7;
        switch (index) {
            case 0:
                offsetDays = 7;
                break;
            case 1:
                offsetDays = 30;
                break;
            case 2:
                offsetDays = 90;
                break;
            case 3:
                offsetDays = 180;
                break;
            case 4:
                offsetDays = 365;
                break;
        }
        return offsetDays;
    }

    private void fetchChartTitles() {
        // Without a current user no request is made; the spinner stays unfilled and no chart loads
        // from here.
        if (currentUser != null) {
            ChartApiService.Factory.create().getCharts(1).G0(new f_2<List<List<String>>>() {
                @Override
                public void onResponse(d_2<List<List<String>>> call, t<List<List<String>>> response) {
                    // Received available charts list
                    if (response.b() == 200) {
                        List<List<String>> chartRows = response.a();
                        ArrayList<String> chartTitles = new ArrayList<>(chartRows.size());
                        // Each row is read as [title, code] and must hold at least two entries.
                        // Example: the row [Moods, moods] adds Moods to the spinner and maps Moods
                        // to moods.
                        for (List<String> row : chartRows) {
                            // Process chart title and code and cache them in a hash map
                            chartTitles.add(row.get(0)); // Display title
                            String chartKey = row.get(1); // Chart code
                            // A repeated title overwrites the earlier code in the map but appears
                            // twice in the spinner list.
                            chartKeysByTitle.put(row.get(0), chartKey); // [name, code]
                        }

                        ArrayAdapter dataAdapter = new ArrayAdapter<String>(ChartsActivity.this, R.layout.chart_title_spinner, chartTitles); // custom layout for chart title
                        dataAdapter.setDropDownViewResource(R.layout.chart_title_drop_down_layout);
                        chartSpinner.setAdapter(dataAdapter);

                        // Format URL using the incoming parameters
                        String url = String.format(Locale.ENGLISH, chartUrlFormat, currentUser.getId(), currentUser.getAppId(), selectedChartKey, rangeDays);
                        // Assign urls and display our chart!
                        if (webView != null) {
                            // Loads selectedChartKey as it stands, so a restored or default chart
                            // is shown without waiting for a spinner selection.
                            webView.loadUrl(url);
                        }
                    } else {
                        Toast.makeText(ChartsActivity.this, "Failed to load charts. Please try again later", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

                @Override
                public void onFailure(d_2<List<List<String>>> call, Throwable t) {
                    Toast.makeText(ChartsActivity.this, "Failed to load charts. Please try again later", Toast.LENGTH_LONG).show();
                    finish();
                }
            });
        }
    }

    // Selects the toggle button based on incoming days
    private void selectRangeButton(int days) {
        // A day count with no case leaves all five states false, so no button is highlighted.
        boolean[] states = { false, false, false, false, false }; // will select none by default (days does not match)
        switch (days) {
            case 7:
                states[0] = true;
                break;
            case 30:
                states[1] = true;
                break;
            case 90:
                states[2] = true;
                break;
            case 180:
                states[3] = true;
                break;
            case 365:
                states[4] = true;
                break;
        }
        rangeToggle.setStates(states);
    }

    // Selects the chart title from an incoming chart code
    private void selectChartTitle(String title) {
        // Turns a chart key into a spinner position. Example: moods selects position 4. An unknown
        // key and treatmentAdherence2 both give position 0.
        int index = 0;
        switch (title) {
            case "journalUsage":
                index = 11;
                break;
            case "reasonsMissed":
                index = 1;
                break;
            case "dayRating":
                index = 2;
                break;
            case "painRating":
                index = 3;
                break;
            case "moods":
                index = 4;
                break;
            case "fatigue":
                index = 5;
                break;
            case "difficultyEA":
                index = 6;
                break;
            case "urinarySymptoms":
                index = 7;
                break;
            case "promis-cog":
                index = 8;
                break;
            case "exacerbations":
                index = 9;
                break;
            case "symptoms":
                index = 10;
                break;
            case "treatmentAdherence2":
                index = 0;
                break;
        }
        chartSpinner.setSelection(index);
    }

    // Prints the displayed chart
    private void printChartList() {
        // From API 21 the print adapter takes a document name. Levels 19 and 20 use the
        // no-argument adapter. Below 19, a toast is shown and no job is sent.
        int api = Build.VERSION.SDK_INT;
        PrintManager printManager;
        PrintDocumentAdapter printDocumentAdapter;
        String printJobName;
        PrintAttributes.Builder attributesBuilder;
        // Print jobs are not available at API levels below 19
        if (api >= 21) {
            printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            printDocumentAdapter = webView.createPrintDocumentAdapter(getString(R.string.app_name) + " ChartsList Document");
            printJobName = getString(R.string.app_name) + " ChartsList Document";
            attributesBuilder = new PrintAttributes.Builder();
        } else if (api >= 19) {
            printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            printDocumentAdapter = webView.createPrintDocumentAdapter();
            printJobName = getString(R.string.app_name) + " ChartsList Document";
            attributesBuilder = new PrintAttributes.Builder();
        } else {
            Toast.makeText(this, "Printing is not supported on this version of Android", Toast.LENGTH_SHORT).show();
            return; // We can't preform the printing operation
        }

        // Fire the print job using selected printing services
        printManager.print(printJobName, printDocumentAdapter, attributesBuilder.build());
    }
}
