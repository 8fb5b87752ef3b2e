/*
 * Stand-in for the EasyImage picker library (not served here): one picked image, as the content
 * it was picked from and the local copy of it.
 */
package pl.aprilapps.easyphotopicker

import android.net.Uri
import java.io.File

class MediaFile(
    val uri: Uri,
    val file: File
)
