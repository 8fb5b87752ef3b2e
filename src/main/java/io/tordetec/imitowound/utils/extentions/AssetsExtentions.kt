/*
 * Loads a bundled asset as one string by reading it in chunks of up to 100 characters until the
 * reader reports the end.
 */
package io.tordetec.imitowound.utils.extentions

import android.content.res.AssetManager
import java.io.IOException
import java.io.InputStreamReader
import timber.log.Timber

fun AssetManager.readFile(fileName: String): String {
    var text = ""
    try {
        open(fileName).use {
            val buffer = CharArray(100)
            var length: Int
            val reader = InputStreamReader(it)
            while (true) {
                length = reader.read(buffer)
                // The reader returns -1 at the end of the stream, so a 250-character file is read
                // as chunks of 100, 100 and 50 before the loop stops.
                if (length <= 0) {
                    break
                }
                text += String(buffer, 0, length)
            }
        }
    } catch (e: IOException) {
        // A failed open or read is logged and not rethrown, so the caller gets an empty string, or
        // whatever text was read before the failure.
        Timber.e(e)
    }
    return text
}
