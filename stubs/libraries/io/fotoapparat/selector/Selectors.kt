/*
 * Stand-in for the Fotoapparat camera library (not served here): selectors. A selector is a
 * function that picks one value out of what the camera offers (a collection or a range), or null
 * when nothing it accepts is offered; the camera applies them to its capabilities.
 */
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution

typealias FlashSelector = Iterable<Flash>.() -> Flash?
typealias FocusModeSelector = Iterable<FocusMode>.() -> FocusMode?
typealias AntiBandingModeSelector = Iterable<AntiBandingMode>.() -> AntiBandingMode?
typealias FpsRangeSelector = Iterable<FpsRange>.() -> FpsRange?
typealias ResolutionSelector = Iterable<Resolution>.() -> Resolution?
typealias SensorSensitivitySelector = Iterable<Int>.() -> Int?
typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?
typealias QualitySelector = IntRange.() -> Int?
typealias ExposureSelector = IntRange.() -> Int?

/** The choice of the first selector that finds anything. */
fun <T> firstAvailable(vararg functions: Iterable<T>.() -> T?): Iterable<T>.() -> T? = {
    functions.asSequence().mapNotNull { it(this) }.firstOrNull()
}

private fun <T> single(value: T): Iterable<T>.() -> T? = { firstOrNull { it == value } }

fun back(): LensPositionSelector = single(LensPosition.Back)
fun front(): LensPositionSelector = single(LensPosition.Front)

fun off(): FlashSelector = single(Flash.Off)
fun torch(): FlashSelector = single(Flash.Torch)

fun fixed(): FocusModeSelector = single(FocusMode.Fixed)
fun autoFocus(): FocusModeSelector = single(FocusMode.Auto)
fun continuousFocusPicture(): FocusModeSelector = single(FocusMode.ContinuousFocusPicture)

fun auto(): AntiBandingModeSelector = single(AntiBandingMode.Auto)
fun hz50(): AntiBandingModeSelector = single(AntiBandingMode.HZ50)
fun hz60(): AntiBandingModeSelector = single(AntiBandingMode.HZ60)

/** The range with the highest maximum, and of those the highest minimum. */
fun highestFps(): FpsRangeSelector = { maxWithOrNull(compareBy<FpsRange>({ it.max }, { it.min })) }

/** The resolution with the most pixels. */
fun highestResolution(): ResolutionSelector = { maxByOrNull { it.area } }

fun lowestSensorSensitivity(): SensorSensitivitySelector = { minOrNull() }

/** The given JPEG quality (0-100) when the camera supports it. */
fun manualJpegQuality(quality: Int): QualitySelector = { if (quality in this) quality else null }

/** No exposure compensation. */
fun defaultExposure(): ExposureSelector = { if (0 in this) 0 else null }
