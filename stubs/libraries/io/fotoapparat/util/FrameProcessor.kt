/*
 * Stand-in for the Fotoapparat camera library (not served here): a frame processor is a function
 * called with each preview frame, on the camera's preview thread (not the main thread).
 */
package io.fotoapparat.util

import io.fotoapparat.preview.Frame

typealias FrameProcessor = (frame: Frame) -> Unit
