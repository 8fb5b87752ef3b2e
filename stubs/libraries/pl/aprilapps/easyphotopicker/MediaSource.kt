/*
 * Stand-in for the EasyImage picker library (not served here): where picked media came from.
 */
package pl.aprilapps.easyphotopicker

enum class MediaSource { GALLERY }
