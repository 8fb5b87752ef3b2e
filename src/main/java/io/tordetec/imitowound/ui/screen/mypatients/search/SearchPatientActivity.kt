/*
 * Lets the user search for patients and returns the chosen one to the caller as an activity
 * result. A caller starts it with openForResult. Typed text goes to the view model through
 * saveSearchQuery, and scrolling reports positions for paging. LiveData observers switch the
 * progress bars, the empty label and the list. When the adapter hands back a patient, the patient
 * is serialized into the result intent under one key and the activity finishes. The caller reads
 * it back with getPatient. onResume asks the view model for the current user and organization
 * choice, and those values set the input hint and show the field.
 */
package io.tordetec.imitowound.ui.screen.mypatients.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.ui.screen.mypatients.search.common.SearchPatientsAdapter
import java.io.Serializable
import kotlin.reflect.KClass

class SearchPatientActivity : AbsActivity<SearchPatientViewModel>() {
    companion object {
        /**
         * Two overloads let either a fragment or an activity start the search; Android delivers
         * the result to that caller's onActivityResult with the same requestCode.
         */
        fun openForResult(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(
                Intent(fragment.context, SearchPatientActivity::class.java), requestCode
            )
        }

        fun openForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, SearchPatientActivity::class.java), requestCode
            )
        }

        /**
         * Wraps the patient in ResArgs so it travels as a single Serializable extra, then sets
         * RESULT_OK and finishes so the caller receives the intent.
         */
        private fun finishWithResult(activity: SearchPatientActivity, patient: PatientContentUi) {
            activity.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(KEY_RES_ARGS, ResArgs(patient))
            })
            activity.finish()
        }

        /**
         * Only call this for a RESULT_OK intent built by finishWithResult; if the extra is absent,
         * the cast to the non-null ResArgs throws.
         */
        fun getPatient(intent: Intent): PatientContentUi {
            return (intent.getSerializableExtra(KEY_RES_ARGS) as ResArgs).patient
        }

        private const val KEY_RES_ARGS = "KEY_RES_ARGS"

        /**
         * Being private, the wrapper can only be packed by finishWithResult and unpacked by
         * getPatient.
         */
        private data class ResArgs(val patient: PatientContentUi) : Serializable
    }

    /**
     * The adapter's callback receives the picked patient and ends the activity with it as the
     * result.
     */
    private val searchPatientAdapter: SearchPatientsAdapter = SearchPatientsAdapter {
        finishWithResult(this, it)
    }

    override fun provideViewModelClass(): KClass<SearchPatientViewModel> {
        return SearchPatientViewModel::class
    }

    override fun provideLayoutId(): Int? {
        return R.layout.activity_search_patient
    }

    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener {
            finish()
        }

        findViewById<AppCompatEditText>(R.id.searchInputACET)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Reads the field again instead of using s, so every change sends the whole
                // current text; null text is sent as an empty string.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel?.saveSearchQuery(
                        findViewById<AppCompatEditText>(R.id.searchInputACET).text?.toString()
                            ?: ""
                    )
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

        findViewById<RecyclerView>(R.id.searchPatientResultRV)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Runs on each scroll step and passes the last adapter index and the last visible
                // position, e.g. 20 items scrolled to the end send 19 and 19; with a layout
                // manager that is not linear, nothing is sent.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    (findViewById<RecyclerView>(R.id.searchPatientResultRV).layoutManager as? LinearLayoutManager)?.apply {
                        viewModel?.pagination(
                            itemCount - 1,
                            findLastVisibleItemPosition()
                        )
                    }
                }
            })
    }

    /**
     * Overridden with an empty body, so this screen shows no no-internet error.
     */
    override fun showNoInternetError() {
        // ignore
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<RecyclerView>(R.id.searchPatientResultRV).adapter = searchPatientAdapter

        viewModel?.apply {
            // While a search runs, the empty label and the list are hidden and the main progress
            // bar shows; when it ends, the list returns and the bar hides.
            searchProgress.observe(this@SearchPatientActivity) { inProgress ->
                if (inProgress) {
                    findViewById<AppCompatTextView>(R.id.noPatientsFoundLabelACTV).visibility =
                        View.GONE
                }

                findViewById<RecyclerView>(R.id.searchPatientResultRV).visibility =
                    if (inProgress) View.GONE else View.VISIBLE

                findViewById<ProgressBar>(R.id.progressBarContentPB).visibility =
                    if (inProgress) View.VISIBLE else View.GONE
            }
            searchPaginationProgress.observe(this@SearchPatientActivity) { inProgress ->
                findViewById<ProgressBar>(R.id.paginationProgressPB).visibility =
                    if (inProgress) View.VISIBLE else View.GONE
            }

            // An empty result swaps the list for the no-patients label, and a non-empty one swaps
            // them back.
            searchEmptyResponse.observe(this@SearchPatientActivity) { emptyResponse ->
                findViewById<AppCompatTextView>(R.id.noPatientsFoundLabelACTV).visibility =
                    if (emptyResponse) View.VISIBLE else View.GONE
                findViewById<RecyclerView>(R.id.searchPatientResultRV).visibility =
                    if (emptyResponse) View.GONE else View.VISIBLE
            }
            // Full search results call setData with true and pagination results with false.
            searchResponse.observe(this@SearchPatientActivity) {
                setPatientsData(it, true)
            }
            searchPaginationResponse.observe(this@SearchPatientActivity) {
                setPatientsData(it, false)
            }

            // Each supervisor emission removes the earlier organization observer before adding a
            // new one, so one observer stays attached and it holds the latest isSupervisor value.
            isUserSupervisor.observe(this@SearchPatientActivity) { isSupervisor ->
                isMyOrganizationSelected.removeObservers(this@SearchPatientActivity)
                isMyOrganizationSelected.observe(this@SearchPatientActivity) { isMyOrganization ->
                    when {
                        // Non-supervisors, and supervisors with their own organization selected,
                        // get SEARCH_PLACEHOLDER; other supervisors get SEARCH.
                        !isSupervisor -> {
                            findViewById<AppCompatEditText>(R.id.searchInputACET).setHint(R.string.SEARCH_PLACEHOLDER)
                        }
                        isSupervisor -> {
                            if (isMyOrganization) {
                                findViewById<AppCompatEditText>(R.id.searchInputACET).setHint(R.string.SEARCH_PLACEHOLDER)
                            } else {
                                findViewById<AppCompatEditText>(R.id.searchInputACET).setHint(R.string.SEARCH)
                            }
                        }
                    }

                    // The input stays hidden until an organization value arrives after a
                    // supervisor value.
                    findViewById<AppCompatEditText>(R.id.searchInputACET).visibility = View.VISIBLE
                }

                // Runs on every isUserSupervisor emission and saves the current input text each
                // time.
                saveSearchQuery(
                    findViewById<AppCompatEditText>(R.id.searchInputACET).text?.toString() ?: ""
                )
            }

        }
    }

    /**
     * Requests the current user and the organization choice again on every resume, not only on the
     * first start.
     */
    override fun onResume() {
        super.onResume()

        viewModel?.getMe()
        viewModel?.getIsMyOrganizationSelected()
    }

    /**
     * The input text is read when the page arrives, so it can differ from the query that produced
     * the page if the user typed in between.
     */
    private fun setPatientsData(patients: List<PatientContentUi>, isUpdate: Boolean) {
        searchPatientAdapter.setData(
            findViewById<AppCompatEditText>(R.id.searchInputACET).text.toString(),
            patients, isUpdate
        )
    }

    override fun onKeyboardOpen() {

    }

    override fun onKeyboardClose() {
    }
}
