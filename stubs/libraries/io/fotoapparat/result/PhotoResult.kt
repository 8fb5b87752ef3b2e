/*
 * Stand-in for the Fotoapparat camera library (not served here): a taken picture (JPEG bytes), or
 * why none could be taken.
 */
package io.fotoapparat.result

import java.io.File

class PhotoResult internal constructor(
    private val jpeg: Result<ByteArray>
) {
    /** Writes the picture to the given file, replacing it; the result is null when there is none. */
    fun saveToFile(file: File): PendingResult<Unit> = PendingResult.of {
        file.writeBytes(jpeg.getOrThrow())
    }
}
