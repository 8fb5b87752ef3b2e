/*
 * Lets the user mark two points on a photographed ruler, then turns that pixel distance into a
 * pixels-per-centimetre value and passes it to the host activity. The photo path and original
 * resolution travel serialized in the fragment bundle, set by newInstance and read back lazily.
 * loadImage decodes the photo with Glide, records the decoded bitmap's size and shows the bitmap
 * in the ruler view. The continue button needs that recorded size, so it computes nothing until
 * loading succeeds. The reference length and its units come back from AddSizeManuallyActivity
 * through onActivityResult and are saved through the view model.
 */
package io.tordetec.imitowound.ui.screen.manualmeasure

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.utils.image.rulermeasure.RulerMeasureScalableImageView
import io.tordetec.imitowound.R
import io.tordetec.imitowound.ui.screen.woundboundary.WoundBoundaryBridge
import kotlinx.android.synthetic.main.fragment_manual_measure.*
import java.io.File
import java.io.Serializable
import kotlin.reflect.KClass

class ManualMeasureFragment: AbsFragment<ManualMeasureViewModel>() {

	/**
	 * Null when the host activity does not implement WoundBoundaryBridge; the value is then still
	 * computed but never forwarded.
	 */
	private val woundBoundaryBridge: WoundBoundaryBridge? by lazy {
		activity as? WoundBoundaryBridge
	}

	private val args: Arguments? by lazy {
		arguments?.getSerializable(ARGUMENTS_KEY) as? Arguments
	}

	/**
	 * Set only when Glide delivers the bitmap; it stays null if loading fails, and the continue
	 * button then skips the calculation.
	 */
	private var currentPictureSize: ImageResolution? = null


	override fun provideViewModelClass(): KClass<ManualMeasureViewModel> {
		return ManualMeasureViewModel::class
	}

	override fun provideLayoutId(): Int {
		return R.layout.fragment_manual_measure
	}

	override fun initListeners() {
		// Points are saved only when both exist, but the calculation below runs either way, using
		// whatever distance the view reports.
		continueButtonACTV.setOnClickListener {
			val firstPoint = rulerPhotoSSIV.firstPoint
			if (firstPoint != null) {
				val secondPoint = rulerPhotoSSIV.secondPoint
				if (secondPoint != null) {
					viewModel?.savePoints(firstPoint, secondPoint)
				}
			}
			val currentArgs = args
			if (currentArgs != null) {
				val pictureSize = currentPictureSize
				if (pictureSize != null) {
					// Both resolutions are passed because the measured distance is in pixels of
					// the decoded bitmap, not of the original picture.
					viewModel?.calculateCountPxInCm(
						pictureOriginalSize = currentArgs.pictureSize,
						pictureCurrentSize = pictureSize,
						distanceInPx = rulerPhotoSSIV.getDistanceBetweenPoints().toInt()
					)
				}
			}
		}

		distanceLayoutCL.setOnClickListener {
			viewModel?.let {
				AddSizeManuallyActivity.openForResult(
					this,
					ADD_SIZE_REQUEST_KEY,
					it.sizeLocal,
					it.sizeUnitsOrdinalLocal
				)
			}
		}

		closeButtonACTV.setOnClickListener {
			// The photo file is deleted only if it exists; both branches then navigate back the
			// same way.
			val photoFile = args?.photoPath?.let { File(it) }
			if (photoFile?.exists() == true) {
				photoFile.delete()
				activity?.onBackPressed()
			} else {
				activity?.onBackPressed()
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Null values are ignored, and the bridge receives the value before boundary drawing
		// opens, so it is already set there.
		viewModel?.countPxInCmResponse?.observe(viewLifecycleOwner) { countPxInCm ->
			if (countPxInCm != null) {
				woundBoundaryBridge?.setCountPxInCm(countPxInCm)
				woundBoundaryBridge?.openDrawBoundary()
			}
		}

		viewModel?.sizeAndUnits?.observe(viewLifecycleOwner) { sizeAndUnits ->
			lengthValueACTV.text = viewModel?.sizeToRepresent
		}

		initStrokeScalableImageView()
		loadImage()
	}

	private fun initStrokeScalableImageView() {
		rulerPhotoSSIV.setMaxScale(5F)
		// Puts back points already held by the view model, such as those saved by an earlier
		// continue, before the image is loaded.
		viewModel?.points?.let { points ->
			rulerPhotoSSIV.setPoints(points.first, points.second)
		}
		// Starts loading the stored size and units; the sizeAndUnits observer then refreshes the
		// length label.
		viewModel?.getSizeAndUnits_2()
	}

	private fun loadImage() {
		val currentArgs = args
		if (currentArgs != null) {
			// Because onResourceReady returns true, Glide treats the result as handled and does
			// not put the bitmap into hidePhotoACIV itself.
			Glide.with(this)
				.asBitmap()
				.load(File(currentArgs.photoPath))
				.listener(object: RequestListener<Bitmap?> {
					override fun onResourceReady(
						resource: Bitmap,
						model: Any,
						target: Target<Bitmap?>?,
						dataSource: DataSource,
						isFirstResource: Boolean
					): Boolean {
						if (resource != null) {
							currentPictureSize = ImageResolution(
								width = resource.width,
								height = resource.height
							)
							rulerPhotoSSIV.setImage(ImageSource.bitmap(resource))
						}
						return true
					}

					override fun onLoadFailed(
						e: GlideException?,
						model: Any?,
						target: Target<Bitmap?>,
						isFirstResource: Boolean
					): Boolean {
						// Returning true also keeps Glide from passing the failure to the target,
						// and currentPictureSize stays null.
						return true
					}
				})
				.into(hidePhotoACIV)
		}
	}

	override fun showNoInternetError() {
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// The result is used only on success, for this request code, with data present. Size and
		// units are each saved only if present.
		if (resultCode == Activity.RESULT_OK && requestCode == ADD_SIZE_REQUEST_KEY && data != null) {
			val size: Int? = AddSizeManuallyActivity.getSize(data)
			if (size != null) {
				viewModel?.saveSizeAsync(size)
			}
			val unitsOrdinal: Int? = AddSizeManuallyActivity.getUnitsOrdinal(data)
			if (unitsOrdinal != null) {
				viewModel?.saveSizeUnitsOrdinalAsync(unitsOrdinal)
			}
			lengthValueACTV.visibility = View.VISIBLE
			lengthValueACTV.text = viewModel?.sizeToRepresent
		}
	}

	companion object {
		private const val ARGUMENTS_KEY = "arguments_key"
		private const val ADD_SIZE_REQUEST_KEY = 1

		/**
		 * The args property reads this bundle back, and it yields null when no arguments were set.
		 */
		fun newInstance(photoPath: String, pictureSize: ImageResolution): ManualMeasureFragment {
			val fragment = ManualMeasureFragment()
			fragment.arguments = Bundle().also {
				it.putSerializable(
					ARGUMENTS_KEY, Arguments(
						photoPath = photoPath,
						pictureSize = pictureSize
					)
				)
			}
			return fragment
		}

		private data class Arguments(
			val photoPath: String,
			val pictureSize: ImageResolution
		) : Serializable
	}

}
