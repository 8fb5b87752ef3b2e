/*
 * Stand-in for the Fotoapparat camera library (not served here): which camera of the device.
 */
package io.fotoapparat.characteristic

enum class LensPosition { Front, Back }
