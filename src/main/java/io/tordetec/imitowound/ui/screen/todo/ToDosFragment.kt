/*
 * Shows the user's draft (to-do) assessments in a list and lets them open a draft in the forms
 * wizard or delete it, gated by supervisor role, organization selection and subscription state. A
 * tap in the adapter marks the draft as selected in the view model and raises a locking overlay.
 * The view model then emits on onDraftAssessmentClickLD, which this fragment observes to launch
 * FormsActivity for a result. The JSON returned by the form either updates the draft or creates an
 * assessment from the selected draft, and the outcome is reported through analytics and dialogs.
 * onResume reloads user, drafts, subscription, organization and admin state each time the screen
 * is shown.
 */
package io.tordetec.imitowound.ui.screen.todo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.tordetec.common.data.pojo.assessment.Metadata
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecBottomDialog
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.imitowound.R
import io.tordetec.imitowound.ui.screen.todo.adapter.DraftAssessmentsAdapter
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import timber.log.Timber
import java.io.File
import kotlin.reflect.KClass

class ToDosFragment : AbsFragment<ToDosViewModel>() {


    companion object {
        /**
         * Matched in onActivityResult to pick out results coming back from FormsActivity.
         */
        private const val REQUEST_CODE_OPEN_FORMS = 1

        fun newInstance(): ToDosFragment {
            return ToDosFragment()
        }
    }

    /**
     * Built lazily so its callbacks can reach viewModel and the view once the fragment exists; the
     * first lambda opens a draft, the second deletes it.
     */
    private val draftAssessmentsAdapter: DraftAssessmentsAdapter by lazy {
        DraftAssessmentsAdapter(
            { draftAssessment ->
                viewModel?.apply {
                    // Supervisors may act only while their own organization is selected, otherwise
                    // the tap is ignored; non-supervisors are blocked instead when the
                    // inactive-subscription flag is true.
                    if (isUserSupervisor.value == true) {
                        if (isMyOrganizationSelected.value == true) {
                            // The overlay goes up before the view model call so further taps are
                            // swallowed by initListeners' empty click handler while the draft
                            // loads; progress observers, the error dialog or a cancelled form
                            // bring it down.
                            requireView().findViewById<View>(R.id.recyclerLockerV).visibility =
                                View.VISIBLE
                            // Tapping the draft that is already selected does nothing, so repeated
                            // taps can't start a second load or open the form twice; the check
                            // uses equality on the content object.
                            if (viewModel?.currentSelectedAssessmentLD?.value != draftAssessment.content) {
                                viewModel?.setSelectedAssessment(draftAssessment.content)
                                viewModel?.onDraftAssessmentClick(draftAssessment)
                            }
                        }
                    } else {
                        // With the flag set, showZohoNoSubscription is called in place of handling
                        // the tap.
                        if (showZohoInactiveSubscriptionResponse.value == true) {
                            showZohoNoSubscription()
                        } else {
                            requireView().findViewById<View>(R.id.recyclerLockerV).visibility =
                                View.VISIBLE
                            if (viewModel?.currentSelectedAssessmentLD?.value != draftAssessment.content) {
                                viewModel?.setSelectedAssessment(draftAssessment.content)
                                viewModel?.onDraftAssessmentClick(draftAssessment)
                            }
                        }
                    }
                }
            },
            { draftAssessment ->
                viewModel?.apply {
                    if (isUserSupervisor.value == true) {
                        if (isMyOrganizationSelected.value == true) {
                            // Deletion waits for confirmation in a bottom dialog; the second
                            // callback is empty, so cancelling just closes it. The context check
                            // skips the delete if the fragment is detached by the time the user
                            // confirms.
                            TordetecBottomDialog.getDeleteFromDoListDialog(
                                {
                                    context?.let {
                                        viewModel?.deleteAssessment(draftAssessment.id, it)
                                    }
                                }, {}
                            ).apply {
                                show(this@ToDosFragment.parentFragmentManager, tag)
                            }
                        }
                    } else {
                        // Same subscription gate as the open callback, applied to deletion for
                        // non-supervisors.
                        if (showZohoInactiveSubscriptionResponse.value == true) {
                            showZohoNoSubscription()
                        } else {
                            TordetecBottomDialog.getDeleteFromDoListDialog(
                                {
                                    context?.let {
                                        viewModel?.deleteAssessment(draftAssessment.id, it)
                                    }
                                }, {}
                            ).apply {
                                show(this@ToDosFragment.parentFragmentManager, tag)
                            }
                        }
                    }
                }

            }
        )
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_todo_list
    }

    override fun provideViewModelClass(): KClass<ToDosViewModel> {
        return ToDosViewModel::class
    }


    override fun initListeners() {
        // Swallows clicks so the list underneath can't be tapped while locked
        requireView().findViewById<View>(R.id.recyclerLockerV).setOnClickListener { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.apply {
            // Attached before the observers are registered so the first list emission already has
            // an adapter to fill.
            requireView().findViewById<RecyclerView>(R.id.todosRv).adapter = draftAssessmentsAdapter
            draftAssessmentsResponse.observe(viewLifecycleOwner) { response ->
                Timber.d("draft assessment response observe")
                // An empty list hides the RecyclerView and shows the empty-state layout; the
                // adapter is not cleared, it just stays hidden until a non-empty list arrives.
                if (response.isNotEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.todosRv).visibility =View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.emptyDraftsListLl).visibility =View.GONE
                    draftAssessmentsAdapter.submitList(response)
                } else {
                    requireView().findViewById<RecyclerView>(R.id.todosRv).visibility =View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.emptyDraftsListLl).visibility =View.VISIBLE

                }
            }
            // A null value is ignored; true shows the overlay and the pagination spinner, false
            // hides both. This flag and onDraftAssessmentClickProgress drive the same overlay, so
            // whichever reports false last unlocks the list.
            assessmentProgress.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                requireView().findViewById<View>(R.id.recyclerLockerV).visibility =
                    if (it) View.VISIBLE else View.GONE
                requireView().findViewById<ProgressBar>(R.id.paginationProgressB).visibility =
                    if (it) View.VISIBLE else View.GONE
            }
            // Only non-supervisors see a dialog here. isAdminLD is safe-cast, so a missing or
            // non-Boolean value takes the regular, non-admin dialog.
            showZohoNoSubscriptionLD.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                val isAdmin = isAdminLD.value as? Boolean
                if (isUserSupervisor.value != true) {
                    if (isAdmin == true) {
                        TordetecDialog.getZohoAdminInactiveSubscription {}.apply {
                            show(this@ToDosFragment.parentFragmentManager, tag)
                        }
                    } else {
                        TordetecDialog.getZohoInactiveSubscription {}.apply {
                            show(this@ToDosFragment.parentFragmentManager, tag)
                        }
                    }
                }
            }
            onDraftAssessmentClickProgress.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                requireView().findViewById<View>(R.id.recyclerLockerV).visibility =
                    if (it) View.VISIBLE else View.GONE
                requireView().findViewById<ProgressBar>(R.id.onClickProgressB).visibility =
                    if (it) View.VISIBLE else View.GONE
            }
            assessmentResponse.observe(viewLifecycleOwner) {
                // The analytics events fire once per assessment response, for the currently
                // selected assessment if there is one.
                currentSelectedAssessmentLD.value?.let {
                    // Types other than WOUND and STOMA log only the assessment_finalized_from_todo
                    // event below.
                    when (it.type) {
                        WoundContentUi.Type.WOUND -> context?.let { context -> FirebaseAnalytics.getInstance(context).logEvent("assessment_created", null) }
                        WoundContentUi.Type.STOMA ->   context?.let { context -> FirebaseAnalytics.getInstance(context).logEvent("stoma_assessment_created", null) }
                        else -> {}
                    }
                    context?.let { context -> FirebaseAnalytics.getInstance(context).logEvent("assessment_finalized_from_todo", null) }
                }

            }
            // A null emission is ignored. The form opens only when the selected draft carries
            // observation JSON; otherwise nothing is launched and the overlay stays as the
            // progress observer left it.
            onDraftAssessmentClickLD.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                viewModel?.currentSelectedAssessmentLD?.value?.apply {
                    observationsJson?.let { observations ->
                        val file =
                            currentSelectedAssessmentLD.value?.imagePath?.let { file -> File(file) }
                        FormsActivity.openForResult(
                            this@ToDosFragment,
                            observations,
                            null,
                            false,
                            true,
                            null,
                            false,
                            if (file?.exists() == true) System.currentTimeMillis() else null,
                            null,
                            REQUEST_CODE_OPEN_FORMS,
                        )
                    }
                }
            }
            // The selection is cleared first so the same draft can be tapped again, since the
            // click handler ignores a tap on the currently selected draft.
            assessmentError.observe(viewLifecycleOwner) {
                removeSelectionFromCurrentAssessment()
                // The pair's second value picks which failure is logged to Crashlytics and
                // Analytics, and its first value is sent as the "error" parameter; other types log
                // nothing.
                when (it?.second) {
                    WoundContentUi.Type.WOUND -> {
                        FirebaseCrashlytics.getInstance().log("assessment_creation_failed")
                        context?.let { context ->
                            val bundle = Bundle()
                            bundle.putString("error", it.first)
                            FirebaseAnalytics.getInstance(context)
                                .logEvent("assessment_creation_failed", bundle)
                        }
                    }
                    WoundContentUi.Type.STOMA -> {
                        FirebaseCrashlytics.getInstance().log("stoma_assessment_creation_failed")
                        context?.let { context ->
                            val bundle = Bundle()
                            bundle.putString("error", it.first)
                            FirebaseAnalytics.getInstance(context)
                                .logEvent("stoma_assessment_creation_failed", bundle)
                        }
                    }
                    else -> {}
                }
                it?.let {
                    // The dialog shows the error text, and its callback lowers the overlay so the
                    // list can be used again.
                    TordetecDialog.getAssessmentCreationFailed(
                        it.first
                    ) {
                        requireView().findViewById<View>(R.id.recyclerLockerV).visibility =
                            View.GONE
                    }.apply {
                        show(this@ToDosFragment.parentFragmentManager, tag)
                    }
                }
            }
        }
    }

    /**
     * Runs on every resume, including the return from FormsActivity, so the list picks up drafts
     * updated or finalized there.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.apply {
            getMe()
            getDraftAssessments()
            getZohoInactiveStatus()
            getIsMyOrganizationSelected()
            isAdmin()
            Timber.d("getDraftAssessments()")
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as the user backing out of the form, falls through
        // to the else branch, which drops the selection and unlocks the list.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_OPEN_FORMS -> {
                    data?.let {
                        val observationJson = FormsActivity.getObservationJson(it)
                        val isSaveInTodo = FormsActivity.getIsSaveInTodo(it)
                        // A true save-in-to-do flag updates the draft with the returned JSON;
                        // false or null takes the create path, which builds an assessment from the
                        // selected draft's fields.
                        if (isSaveInTodo == true) {
                            observationJson?.let { json -> viewModel?.updateAssessment(json) }
                        } else {
                            viewModel?.apply {
                                viewModel?.currentSelectedAssessmentLD?.value?.apply {
                                    if (observationJson != null) {
                                        // Missing fields get defaults: empty strings for ids,
                                        // image path and datetime, 0 for the count, WOUND for the
                                        // type and a new Metadata; a draft whose type is null is
                                        // therefore created as a wound assessment.
                                        viewModel?.createAssessment(
                                            patientId.orEmpty(),
                                            woundId.orEmpty(),
                                            observationJson,
                                            assessmentCountLD.value ?: 0,
                                            0,
                                            imagePath ?: "",
                                            type ?: WoundContentUi.Type.WOUND,
                                            metadata ?: Metadata(),
                                            datetime ?: ""
                                        )
                                    }
                                }
                            }

                        }
                        // The overlay stays up while the update or create runs; assessmentProgress
                        // or the error dialog lowers it later.
                        requireView().findViewById<View>(R.id.recyclerLockerV).visibility =
                            View.VISIBLE
                    }
                }
                else -> {}
            }
        } else {
            viewModel?.removeSelectionFromCurrentAssessment()
            requireView().findViewById<View>(R.id.recyclerLockerV).visibility = View.GONE
        }
    }

    /**
     * Left empty, so this screen shows nothing of its own when there is no connection.
     */
    override fun showNoInternetError() {}
}
