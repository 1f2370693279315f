/*
 * Lets the user search clinicians by first name, last name and city or zip, with the three
 * SearchViews writing into LiveData on the view model. Typing schedules one delayed search on a
 * main-thread handler, and a flag stops extra keystrokes within the delay from stacking more runs,
 * while submitting posts the search at once. The shared runnable reads whatever values the view
 * model holds when it fires and calls the view model's search. On response it shows a match count,
 * rebuilds the list adapter and toggles the add-doctor link, and each resume fires a warmup
 * request.
 */
package com.fenvanor.ui.careteam

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvanor.api.search.models.ClinicianSearchResults
import com.telvovel.ms.R
import com.telvovel.ms.activity.UserActivity
import com.telvovel.ms.databinding.ActivityFindMyDoctorBinding
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

@Suppress("DEPRECATION")
@AndroidEntryPoint
class FindMyDoctorActivity : Hilt_FindMyDoctorActivity() {

    lateinit var binding: ActivityFindMyDoctorBinding

    //Delay search for typing time at onQueryTextChange
    private lateinit var viewModel: FindMyDoctorViewModel
    /**
     * Bound to the main looper, so the runnable runs on the UI thread and can touch views
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True while a search is pending. It stops later keystrokes from queuing more delayed runs and
     * is cleared when the runnable ends.
     */
    private var didTimerStart = false
    private val runnable = Runnable {
        // With every field empty the search is skipped and the flag cleared, so the next keystroke
        // can schedule again.
        if (viewModel.firstName.value.isNullOrEmpty() && viewModel.lastName.value.isNullOrEmpty() &&
            viewModel.location.value.isNullOrEmpty()) {
            didTimerStart = false
            return@Runnable
        }
        binding.displayMatches.text = "..."
        binding.findDrProgressBar.visibility = View.VISIBLE
        // The flag is cleared right after enqueuing, not on completion, so a new search can be
        // scheduled while one is in flight.
        viewModel.searchClinicians(object : Callback<ClinicianSearchResults?> {
            override fun onResponse(
                call: Call<ClinicianSearchResults?>,
                response: Response<ClinicianSearchResults?>
            ) {
                val results = response.body()
                Timber.d(results.toString())
                binding.findDrProgressBar.visibility = View.GONE
                // Only limitStyle 1 shows the real total. For example, 10 suggestions with
                // totalRows 42 read "Displaying 10 out of 42 matches.", and any other style shows
                // "..." in place of 42.
                val totalMatchesDisplay = if (results?.limitStyle == 1)
                    results.totalRows.toString() else "..."
                // A null body or list leaves the "..." text and the old adapter in place; only the
                // progress bar is hidden.
                results?.listSuggestions?.let { listSuggestions ->
                    if (listSuggestions.isEmpty()) {
                        binding.displayMatches.text = getString(R.string.sorry_no_matches_found)
                    } else {
                        binding.displayMatches.text =
                            "Displaying ${listSuggestions.size} out of $totalMatchesDisplay matches."
                    }
                    // The link shows when all matches fit under the count limit, for example
                    // totalRows 5 against countLimit 25.
                    if (results.totalRows <= results.countLimit) {
                        binding.addDrTxt.visibility = View.VISIBLE
                    } else {
                        binding.addDrTxt.visibility = View.GONE
                    }

                    binding.drListRecyclerView.adapter =
                        SearchDrAdapter(this@FindMyDoctorActivity, UserActivity.webService, listSuggestions)

                    binding.drListRecyclerView.refreshDrawableState()
                }
            }

            override fun onFailure(call: Call<ClinicianSearchResults?>, t: Throwable) {
                binding.displayMatches.text = getString(R.string.sorry_no_matches_found)
                binding.findDrProgressBar.visibility = View.GONE
            }
        })
        didTimerStart = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGoogleAnalyticViewName("Clinician Finder")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_my_doctor)
        binding.drListRecyclerView.layoutManager = LinearLayoutManager(this)
        // Carries the current text of the three search boxes to the add screen under first_name,
        // last_name and city_or_zip.
        binding.addDrTxt.setOnClickListener {
            val intent = AddDoctorInfoActivity.getIntent(this)
            val bundle = Bundle()
            bundle.putString("first_name", binding.searchFirstName.query.toString())
            bundle.putString("last_name", binding.searchLastName.query.toString())
            bundle.putString("city_or_zip", binding.searchCityOrZip.query.toString())
            intent.putExtras(bundle)
            startActivity(intent)
        }
        binding.searchFirstName.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submit runs the search at once and sets the flag, so typing doesn't schedule
                // another delayed run meanwhile.
                viewModel.firstName.value = query
                didTimerStart = true
                handler.post(runnable)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.firstName.value = newText
                if (!didTimerStart) {
                    // Only the first change in a quiet period schedules a run. Later changes just
                    // update the value, which the runnable reads when it fires.
                    handler.postDelayed(runnable, SEARCH_DELAY_MS)
                    didTimerStart = true
                }
                return true
            }
        })
        binding.searchLastName.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.lastName.value = query
                didTimerStart = true
                handler.post(runnable)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.lastName.value = newText
                if (!didTimerStart) {
                    handler.postDelayed(runnable, SEARCH_DELAY_MS)
                    didTimerStart = true
                }
                return true
            }
        })
        binding.searchCityOrZip.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.location.value = query
                didTimerStart = true
                handler.post(runnable)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.location.value = newText
                if (!didTimerStart) {
                    handler.postDelayed(runnable, SEARCH_DELAY_MS)
                    didTimerStart = true
                }
                return true
            }

        })
        viewModel = ViewModelProvider(this).get(FindMyDoctorViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        //launching find doc may let the search index warm up before the first search
        viewModel.warmup()
    }

    companion object {
        private const val SEARCH_DELAY_MS = 800L
    }
}
