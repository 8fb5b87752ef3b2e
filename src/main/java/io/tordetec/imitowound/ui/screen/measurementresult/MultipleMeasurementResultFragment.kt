/*
 * Shows the result of one or more measurements drawn on a wound or stoma photo and turns them into
 * a saved assessment. Arguments arrive as one Serializable bundle entry. The photo is loaded with
 * Glide, drawn in the scalable image view, and overlaid with the measured outlines after their
 * coordinates are rescaled to the loaded bitmap size. Continue writes the entered depths into the
 * metadata and hands the photo to the view model. The fragment then reacts to a chain of LiveData
 * results: photo set, observation JSON, draft saved, then either closing, asking about the to-do
 * list, or opening the forms screen. A forms result creates the assessment or saves it as a to-do.
 */
package io.tordetec.imitowound.ui.screen.measurementresult

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.pojo.wound.WoundType
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecBottomDialog
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.common.utils.image.drawstroke.StrokeScalableImageView
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.pojo.todosetting.ToDoSettingType
import io.tordetec.imitowound.ui.screen.measurementfullscreen.MeasurementFullScreenActivity
import io.tordetec.imitowound.ui.screen.measurementresult.common.MeasurementsItemsAdapter
import io.tordetec.imitowound.ui.screen.woundboundary.WoundBoundaryBridge
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import kotlinx.android.synthetic.main.fragment_multiple_measurement_result.view.*
import java.io.File
import java.io.Serializable
import java.text.DecimalFormat
import kotlin.math.max
import kotlin.reflect.KClass

/**
 * The hosting activity is expected to implement WoundBoundaryBridge; if it does not, every
 * closeWithResultOk call in this fragment is skipped.
 */
class MultipleMeasurementResultFragment : AbsFragment<MeasurementResultViewModel>(),
  MeasureResultFragmentBridge {

  companion object {

    private const val ARGUMENTS_KEY = "arguments_key"
    /**
     * Lets onActivityResult recognise results that come from FormsActivity.
     */
    private const val OPEN_FORMS_REQUEST_CODE = 2

    /**
     * Packs every parameter into one Arguments instance stored under ARGUMENTS_KEY, so all of them
     * are restored together with the fragment.
     */
    fun newInstance(
      patient: PatientContentUi,
      woundId: String,
      type: WoundContentUi.Type,
      woundType: WoundType?,
      currentAssessmentCounts: Int,
      photoPath: String,
      pictureSize: ImageResolution,
      countPxInCm: Int,
      metadataList: List<MeasurementMetadata>,
      needContinue: Boolean = true,
      preFillObservationJson: String? = null
    ): MultipleMeasurementResultFragment = MultipleMeasurementResultFragment().apply {
      val arguments = Bundle()

      arguments.putSerializable(
        ARGUMENTS_KEY, Arguments(
          patient, woundId, type, woundType, currentAssessmentCounts, photoPath,
          pictureSize, countPxInCm, metadataList, needContinue, preFillObservationJson
        )
      )

      this.arguments = arguments
    }

    /**
     * Serializable, so the bundle can hold it; its property types must also be serializable when
     * the bundle is written out.
     */
    data class Arguments(
      val patientSelected: PatientContentUi,
      val woundId: String,
      val type: WoundContentUi.Type,
      val woundType: WoundType?,
      val currentAssessmentCounts: Int,
      val photoPath: String,
      val pictureSize: ImageResolution,
      val countPxInCm: Int,
      val metadataList: List<MeasurementMetadata>,
      val needContinue: Boolean = true,
      val preFillObservationJson: String? = null
    ) : Serializable
  }

  /**
   * Null when the fragment was built without newInstance; most methods below then do nothing.
   */
  private val args: Arguments? by lazy { arguments?.getSerializable(ARGUMENTS_KEY) as? Arguments }

  /**
   * Each depth edit in the list is forwarded to the view model; setDepthForAllViews later reads it
   * back from depthListLD.
   */
  private val measurementsItemsAdapter: MeasurementsItemsAdapter? by lazy {
    args?.let {
      MeasurementsItemsAdapter(it.needContinue) { depthList: List<Double> ->
        viewModel?.setDepthList(depthList)
      }
    }
  }

  private val woundBoundaryBridge: WoundBoundaryBridge? by lazy { activity as? WoundBoundaryBridge }
  /**
   * Width and height of the bitmap Glide actually decoded, which can differ from the size stored
   * in the arguments; it is set before setUpMetadataUi runs.
   */
  private var currentPictureSize: ImageResolution? = null
  /**
   * Prints at least one and at most two decimals, e.g. 3 as "3.0" and 3.456 as "3.46".
   */
  private val decimalFormat = DecimalFormat("0.0#")

  /**
   * Set to false while createAssessment runs, and set back to true on cancel, error, or draft
   * deletion.
   */
  override var isBackAllow: Boolean = true

  override fun showNoInternetError() {
  }

  override fun provideViewModelClass(): KClass<MeasurementResultViewModel> =
    MeasurementResultViewModel::class

  override fun provideLayoutId(): Int = R.layout.fragment_multiple_measurement_result

  override fun initListeners() {
    requireView().editSelectionButtonACTV.setOnClickListener {
      viewModel?.apply {
        // Falls back to id 0 when no draft id has been published yet.
        deleteAssessment(getDraftAssessmentId?.value ?: 0)
      }
    }

    // Does nothing for read-only results, where needContinue is false and the button is invisible.
    requireView().continueButtonACTV.setOnClickListener {
      args?.apply {
        if (needContinue) {
          // Depths must be copied into metadataList before AssessmentPhoto captures that list.
          setDepthForAllViews()
          val photo = AssessmentPhoto(photoPath, metadataList, type, pictureSize)
          // Blocks double taps until onResume, the retry dialog, or the cancel option makes the
          // button clickable again.
          requireView().continueButtonACTV.isClickable = false
          viewModel?.createMediaHashMap(photo)
        }
      }
    }
    // Opens the same photo and outlines in a full-screen viewer.
    requireView().imageSSIV.setOnClickListener {
      context?.let { safeContext ->
        args?.also { notNullableArgument ->
          MeasurementFullScreenActivity.open(
            safeContext,
            notNullableArgument.photoPath,
            notNullableArgument.pictureSize,
            notNullableArgument.metadataList,
            notNullableArgument.type
          )
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The drawing mode is set before loadImage so it is in place when the bitmap arrives.
    initStrokeScalableImageView()
    loadImage()
    args?.apply {
      requireView().continueButtonACTV.visibility =
        if (needContinue) View.VISIBLE else View.INVISIBLE
      viewModel?.setMetadata(metadataList)
      // The stoma height field becomes read-only when the result cannot be continued.
      if (!needContinue) requireView().stomaHeightValueACET.isEnabled = false
    }

    requireView().measurementsItemsRV.adapter = measurementsItemsAdapter
    viewModel?.apply {
      getToDoSetting()

      depthResponse.observe(viewLifecycleOwner) {

      }

      scaleResponse.observe(viewLifecycleOwner) {

      }

      // A created assessment is logged to analytics under a name that depends on the wound type,
      // then the host is closed with a success result.
      assessmentResponse.observe(viewLifecycleOwner) {
        when (args?.type) {
          WoundContentUi.Type.WOUND -> context?.also { safeContext ->
            FirebaseAnalytics.getInstance(safeContext).logEvent("assessment_created", null)
          }
          WoundContentUi.Type.STOMA -> context?.also { safeContext ->
            FirebaseAnalytics.getInstance(safeContext).logEvent("stoma_assessment_created", null)
          }
          else -> {}
        }
        woundBoundaryBridge?.closeWithResultOk()
      }
      // A non-null deletion result re-enables back and leaves the screen, discarding the current
      // selection.
      deleteDraftAssessmentResponse.observe(viewLifecycleOwner) {
        it ?: return@observe
        isBackAllow = true
        activity?.onBackPressed()
      }
      // The progress bar replaces the continue button while an assessment request is running.
      assessmentProgress.observe(viewLifecycleOwner) { showProgress ->
        requireView().continueProgressPB.visibility = if (showProgress) View.VISIBLE else View.GONE
        requireView().continueButtonACTV.visibility = if (showProgress) View.INVISIBLE else View.VISIBLE
      }
      // The value is a pair: first is whether the draft was saved, second is whether the app is
      // offline. Offline always closes; a failed online save does nothing here.
      onDraftAssessmentSavedLD.observe(viewLifecycleOwner) {
        val isSuccess = it.first
        val isOffline = it.second

        if (isOffline) {
          woundBoundaryBridge?.closeWithResultOk()
        } else if (isSuccess) {
          val toDoSettingResponse = toDoSetting
          toDoSettingResponse.observe(viewLifecycleOwner) {
            when (it) {
              ToDoSettingType.ALWAYS_SAVE_IN_TODO -> {
                woundBoundaryBridge?.closeWithResultOk()
              }
              ToDoSettingType.ALWAYS_ASK -> {
                // Save closes with success. Finalise opens the forms screen with the pre-filled
                // JSON if given, or else the latest observation JSON or an empty string. Cancel
                // unlocks the buttons and back navigation.
                val saveInToDoListDialog = TordetecBottomDialog.getSaveInToDoListDialog(
                  onSaveInToDoClick = {
                    context?.let { context ->
                      FirebaseAnalytics.getInstance(context)
                        .logEvent("user_saved_todo", null)
                    }
                    woundBoundaryBridge?.closeWithResultOk()
                  },
                  onFinaliseNowClick = {
                    val observationJson = getObservationJsonResponse.value?.first ?: ""
                    requireView().continueButtonACTV.isClickable = false
                    FormsActivity.openForResult(
                      this@MultipleMeasurementResultFragment,
                      args?.preFillObservationJson ?: observationJson,
                      null,
                      false,
                      true,
                      null,
                      false,
                      args?.currentAssessmentCounts?.toLong() ?: 0L,
                      null,
                      OPEN_FORMS_REQUEST_CODE
                    )
                  },
                  onCancelClick = {
                    requireView().continueButtonACTV.isClickable = true
                    requireView().editSelectionButtonACTV.isClickable = true
                    isBackAllow = true
                  }
                )
                // parentFragmentManager is used so the dialog is shown by the manager that hosts
                // this fragment.
                saveInToDoListDialog.show(parentFragmentManager, saveInToDoListDialog.tag)
              }
              // Skips the question and goes straight to the forms screen with the same arguments
              // as the finalise option.
              ToDoSettingType.DO_NOT_ASK -> {
                val observationJson = getObservationJsonResponse.value?.first ?: ""
                requireView().continueButtonACTV.isClickable = false
                FormsActivity.openForResult(
                  this@MultipleMeasurementResultFragment,
                  args?.preFillObservationJson ?: observationJson,
                  null,
                  false,
                  true,
                  null,
                  false,
                  args?.currentAssessmentCounts?.toLong() ?: 0L,
                  null,
                  OPEN_FORMS_REQUEST_CODE
                )
              }
              else -> {
                // Any other setting value closes the host with success.
                woundBoundaryBridge?.closeWithResultOk()
              }
            }
          }
        }
      }
      // The error is a pair of message and wound type; the type chooses the Crashlytics and
      // analytics event names, and the message is attached as the "error" parameter.
      assessmentError.observe(viewLifecycleOwner) {
        it ?: return@observe
        when (it.second) {
          WoundContentUi.Type.WOUND -> {
            FirebaseCrashlytics.getInstance().log("assessment_creation_failed")
            context?.apply {
              FirebaseAnalytics.getInstance(this).logEvent("assessment_creation_failed", Bundle().apply {
                putString("error", it.first)
              })
            }
          }
          WoundContentUi.Type.STOMA -> {
            FirebaseCrashlytics.getInstance().log("stoma_assessment_creation_failed")
            context?.apply {
              FirebaseAnalytics.getInstance(this).logEvent("stoma_assessment_creation_failed", Bundle().apply {
                putString("error", it.first)
              })
            }
          }
          else -> {
          }
        }
        // The dialog's callback turns Continue into a Retry button and unlocks back navigation, so
        // the user can try the same flow again.
        val dialog = TordetecDialog.getAssessmentCreationFailed(it.first) {
          requireView().continueButtonACTV.text = getString(R.string.RETRY)
          requireView().continueButtonACTV.isClickable = true
          requireView().editSelectionButtonACTV.isClickable = true
          isBackAllow = true
        }
        dialog.show(parentFragmentManager, dialog.tag)
      }

      // Observation JSON triggers a draft save to the database; nothing is saved when the patient
      // has no original id. The result comes back through onDraftAssessmentSavedLD.
      getObservationJsonResponse.observe(viewLifecycleOwner) { json ->
        json ?: return@observe
        args?.also { notNullableArgument ->
          notNullableArgument.patientSelected.getOriginalPatientId()?.let {
            viewModel?.saveAssessmentToDB(
              patientId = it,
              woundId = notNullableArgument.woundId,
              observationJson = json.first,
              currentAssessmentCounts = notNullableArgument.currentAssessmentCounts,
              metadata = notNullableArgument.metadataList,
              countPxInCm = notNullableArgument.countPxInCm,
              imagePath = notNullableArgument.photoPath,
              type = notNullableArgument.type
            )
          }
        }
      }
      // A non-null photo result starts the JSON step, using the wound type id, or null when no
      // wound type was given.
      assessmentSetPhotoResponse.observe(viewLifecycleOwner) { isValid ->
        isValid ?: return@observe
        val woundTypeId = args?.woundType?.id
        viewModel?.getObservationJson(woundTypeId)
      }
    }
  }

  private fun loadImage() {
    args?.also { argument ->
      if (argument.photoPath == null) {
        return@also
      }

      // The decoded bitmap is handled only in the listener; both callbacks return true, which
      // stops Glide from delivering to hidePhotoACIV. A failed load leaves the screen without an
      // image or overlay.
      Glide.with(this)
        .asBitmap()
        .load(File(argument.photoPath))
        .listener(object : RequestListener<Bitmap> {
          override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
          ): Boolean {
            return true
          }

          override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
          ): Boolean {

            if (resource == null) {
              return true
            }

            // The real decoded size is needed to rescale the outline coordinates, which are stored
            // relative to args.pictureSize.
            currentPictureSize = ImageResolution(resource.width, resource.height)

            // The scale is also reported to the view model for its own use.
            currentPictureSize?.let { currentPictureSize ->
              args?.also { args ->
                viewModel?.getScale(args.pictureSize, currentPictureSize)
              }
            }

            requireView().imageSSIV.setImage(ImageSource.bitmap(resource))
            // Runs only after currentPictureSize is set, because setUpMetadataUi divides by a
            // scale derived from it.
            setUpMetadataUi()
            return true
          }
        })
        .into(requireView().hidePhotoACIV)
    }
  }

  /**
   * Builds the overlay data and summary texts from metadataList, then passes them to the image
   * view.
   */
  private fun setUpMetadataUi() {
    args?.also { args ->

      val scale = currentPictureSize?.let {
        // Example: original 4000x3000 and decoded 2000x1500 give 4000 / 2000 = 2.0, so a vertex at
        // (800, 600) is drawn at (400, 300).
        getScale(
          it.width,
          it.height,
          args.pictureSize.width,
          args.pictureSize.height
        )
      } ?: 0.0

      // The item list gets the original metadata; only the overlay coordinates are rescaled.
      measurementsItemsAdapter?.setData(args.metadataList)
      val vertices = mutableListOf<List<Point>>()
      val widthPointABPointBList = mutableListOf<Pair<Int?, Int?>>()
      val lengthPointABPointBList = mutableListOf<Pair<Int?, Int?>>()
      val allAreas = ArrayList<Double>()
      var totalArea = 0.0
      // The width and length pairs are added for every entry, but vertices and areas are skipped
      // when null. The per-entry lists can therefore differ in length.
      args.metadataList.forEach { metadata ->
        metadata.vertices?.map { point ->
          val coeffX = point.x / scale
          // Coordinates are truncated to whole pixels by toInt.
          val coeffY = point.y / scale

          Point(coeffX.toInt(), coeffY.toInt())
        }?.also {
          vertices.add(it)
        }

        // These indices point into the same entry's vertex list and are used to draw its width and
        // length lines.
        widthPointABPointBList.add(Pair(metadata.widthLine?.pointAIndex, metadata.widthLine?.pointBIndex))
        lengthPointABPointBList.add(Pair(metadata.lengthLine?.pointAIndex, metadata.lengthLine?.pointBIndex))

        metadata.area?.apply {
          allAreas.add(this)
        }

        if (metadata.area != null) {
          metadata.area?.also {
            totalArea += it
          }
        }
        var totalCircumference = 0.0
        metadata.circumference?.also {
          totalCircumference += it
        }
      }

      // Switches between the wound and stoma layouts.
      when (args.type) {
        WoundContentUi.Type.WOUND -> {
          requireView().woundContainerCL.visibility = View.VISIBLE
          requireView().stomaContainerCL.visibility = View.GONE
          requireView().measurementsItemsRV.visibility = View.VISIBLE
          // A single area hides the total container; several areas keep the total but hide the
          // circumference. With no areas, both stay visible and the total reads 0.0.
          if (allAreas.size == 1) {
            requireView().woundContainerCL.visibility = View.GONE
          } else if (allAreas.size > 1) {
            requireView().totalCircumferenceValueACTV.visibility = View.GONE
            requireView().circumferenceACTV.visibility = View.GONE
          }

          requireView().totalAreaValueACTV.text = getString(
            R.string.cm_square,
            decimalFormat.format(totalArea)
          )
        }
        WoundContentUi.Type.STOMA -> {
          requireView().woundContainerCL.visibility = View.GONE
          requireView().stomaContainerCL.visibility = View.VISIBLE
          requireView().measurementsItemsRV.visibility = View.GONE
          // The stoma layout uses only the first measurement.
          val singleMetadata = args.metadataList.firstOrNull()

          // Multiplied by 10 and shown with the mm string, e.g. a length of 2.35 shows "23.5"; a
          // missing length shows the not-a-number text.
          requireView().stomaDiameterValueACTV.text =
            singleMetadata?.length?.let { getString(R.string.mm, decimalFormat.format(it * 10)) }
              ?: kotlin.run { getString(R.string.not_a_number) }
          // A known depth pre-fills the editable height; otherwise the unit label is hidden and a
          // hint is shown.
          if (singleMetadata?.depth != null) {
            requireView().stomaHeightValueACET.setText(
              decimalFormat.format(singleMetadata.depth ?: 0.0)
            )
          } else {
            requireView().stomaHeightMmACTV.visibility = View.GONE
            requireView().stomaHeightValueACET.setHint(R.string.not_a_number)
          }
        }
      }

      with(requireView().imageSSIV) {
        setVertices(vertices)
        // The first measurement's length is passed as the diameter, or 0.0 when the list is empty.
        setDiameter(args.metadataList.firstOrNull()?.length ?: 0.0)
        setWidthAndLength(widthPointABPointBList, lengthPointABPointBList, allAreas)
      }
    }
  }

  /**
   * Re-enables Continue when the screen returns, for example after the forms activity closes.
   */
  override fun onResume() {
    super.onResume()
    requireView().continueButtonACTV.isClickable = true
  }

  /**
   * Sets a view-only drawing mode, with no polygon fill and white strokes on vertices. The touch
   * callbacks are left empty, so touches never change the outlines.
   */
  private fun initStrokeScalableImageView() {
    args?.also { argument ->
      requireView().imageSSIV.setMode(
        when (argument.type) {
          WoundContentUi.Type.WOUND -> StrokeScalableImageView.Mode.ViewMeasurement
          WoundContentUi.Type.STOMA -> StrokeScalableImageView.Mode.ViewStoma
        }
      )
    }

    requireView().imageSSIV.setTouchListener(object :
      StrokeScalableImageView.ViewTouchListener {

      override fun onZoomChanged(zoom: Float) {
      }

      override fun onUp() {
      }

      override fun onMove(viewCoord: PointF) {
      }

      override fun onDown(sourceCoords: PointF) {
      }

      override fun onVertexListChanged(vertices: ArrayList<ArrayList<Point>>, closed: Boolean) {
      }

    })
    // Limits zoom to five times.
    requireView().imageSSIV.setMaxScale(5f)
    requireView().imageSSIV.isNeedFillPolygon(false)
    requireView().imageSSIV.isNeedWhiteStrokesOnVertex(true)
  }

  /**
   * Divides the longer side of the original picture by the longer side of the decoded one, so
   * orientation does not matter.
   */
  private fun getScale(
    currentPictureWidth: Int,
    currentPictureHeight: Int,
    originalPictureWidth: Int,
    originalPictureHeight: Int
  ): Double {
    val max = max(currentPictureWidth, currentPictureHeight)
    return max(originalPictureWidth, originalPictureHeight).toDouble() / max
  }

  /**
   * Writes the depths entered by the user into the MeasurementMetadata objects held in args, so
   * later reads of args.metadataList see them.
   */
  private fun setDepthForAllViews() {
    args?.also { argument ->
      when (argument.type) {
        WoundContentUi.Type.WOUND -> {
          // The depth at each index comes from the adapter's list; a missing or shorter list gives
          // null depths.
          argument.metadataList.forEachIndexed { index, metadata ->
            metadata.depth = viewModel?.depthListLD?.value?.getOrNull(index)
          }
        }
        WoundContentUi.Type.STOMA -> {
          argument.metadataList.firstOrNull()?.also {
            // A comma decimal separator is accepted, so "3,5" becomes 3.5; empty or unparsable
            // text gives null.
            it.depth = requireView().stomaHeightValueACET.text?.toString()?.replace(',', '.')?.toDoubleOrNull()
          }
        }
      }
      // Republishes the updated list so the view model holds the same depths.
      viewModel?.setMetadata(argument.metadataList)
    }
  }

  /**
   * Handles only a successful forms result that has data and a non-null observation JSON; all
   * other results are ignored.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK && requestCode == OPEN_FORMS_REQUEST_CODE && data != null) {
      val json = FormsActivity.getObservationJson(data)
      val isSaveInTodo = FormsActivity.getIsSaveInTodo(data)
      json?.also { js ->
        args?.also { args ->
          if (isSaveInTodo == true) {
            // A to-do save stores the observation marked as saved, and the flow then continues
            // through onDraftAssessmentSavedLD.
            args.patientSelected.getOriginalPatientId()?.let {
              viewModel?.saveAssessmentToDB(
                patientId = it,
                woundId = args.woundId,
                observationJson = js,
                currentAssessmentCounts = args.currentAssessmentCounts,
                metadata = args.metadataList,
                countPxInCm = args.countPxInCm,
                imagePath = args.photoPath,
                type = args.type,
                isSavedObservation = true,
              )
            }
          } else {
            // Locks editing and back navigation while the assessment is created;
            // assessmentResponse or assessmentError then ends that state.
            requireView().editSelectionButtonACTV.isClickable = false
            isBackAllow = false
            args.patientSelected.getOriginalPatientId()?.let {
              viewModel?.createAssessment(
                patientId = it,
                woundId = args.woundId,
                observationJson = js,
                currentAssessmentCounts = args.currentAssessmentCounts,
                countPxInCm = args.countPxInCm,
                imagePath = args.photoPath,
                type = args.type,
              )
            }
          }
        }
      }
    }
  }
}
