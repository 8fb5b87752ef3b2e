/*
 * Downloads translation strings from the POEditor API and stores them per language. The list of
 * project languages is fetched first, then for each language an export link in "key_value_json"
 * format is requested and the file behind it is saved as localise/<code>.json in the external
 * cache. Once every download has finished, the files are packed into localise/translations.zip and
 * then deleted. The archive is then read back into a map from entry name to text, and each entry
 * whose name matches a known LanguagePoeditor is saved through SharedMemory. All of this runs on
 * Schedulers.io().
 */
package io.tordetec.imitowound.data.repo.impl

import android.content.Context
import io.tordetec.imitowound.api.PoeditorApi
import io.tordetec.imitowound.data.pojo.localise.LanguagePoeditor
import io.tordetec.imitowound.data.repo.PoeditorRepo
import io.tordetec.imitowound.storage.shared.SharedMemory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/**
 * context only supplies externalCacheDir for the temporary files; sharedMemory receives the final
 * per-language text.
 */
class PoeditorRepoImpl constructor(
    private val context: Context,
    private val poeditorApi: PoeditorApi,
    private val sharedMemory: SharedMemory,
) : PoeditorRepo {

    companion object {
        /**
         * Both write helpers use this folder, so the per-language JSON files and the archive sit
         * side by side.
         */
        const val LOCALISE_FOLDER_NAME = "localise"
    }

    /**
     * Emits a single Unit when every language has been downloaded, zipped, read back and saved; an
     * error in any step ends the whole chain with that error.
     */
    override fun downloadPoeditorStrings(): Observable<Unit> {
        return poeditorApi.getLanguageList(
            "YOUR_POEDITOR_API_TOKEN",
            "YOUR_POEDITOR_PROJECT_ID"
        )
            .map { it.result?.languages ?: listOf() }
            .flatMap { languageList ->
                languageList.map { language ->
                    val languageCode = language.code ?: ""
                    // The language code is used both as the request parameter and as the saved
                    // file name, so the code "de" ends up as localise/de.json.
                    poeditorApi.getLinkToFileWithDynamicUrl(
                        "YOUR_POEDITOR_API_TOKEN",
                        "YOUR_POEDITOR_PROJECT_ID",
                        languageCode,
                        "key_value_json"
                    )
                        .flatMap { fileLinkRes ->
                            val downloadUrl = fileLinkRes.result?.url ?: ""
                            // The link from the first request is downloaded and written to disk
                            // inside this inner chain, so each language's Observable emits its
                            // saved File.
                            poeditorApi.downloadFileWithDynamicUrl(downloadUrl)
                                .flatMap { writeResponseBodyToDisk(it, languageCode) }
                        }
                }.zipObservable()
            }
            .flatMap { writeResponseBodyToDisk(it) }
            .map {
                // The archive is read only after its stream has been closed by the writer; use
                // closes the ZipFile once the map is built.
                ZipFile(it).use { zipFile ->
                val map = mutableMapOf<String, String>()
                // Entries of size 0 are skipped, and each key is the entry name, which is the
                // saved file name such as "de.json".
                zipFile.entries().toList().forEach { zipEntry ->
                    if (zipEntry.size > 0) {
                        val key = zipEntry.name
                        // The whole entry is read as text and trimmed before it is stored.
                        val value = zipFile.getInputStream(zipEntry).bufferedReader().use { reader -> reader.readText() }.trim()
                        map[key] = value
                    }
                }
                map.toMap()
                }
            }
            .map {
                // Each key is tested for "<value>.json" in the order EN, DE, FR, PT, ES, UK, and
                // the first match wins. Keys that match none of them are dropped.
                it.forEach { (key, value) ->
                    val language = when {
                        key.contains(LanguagePoeditor.EN.value + ".json") -> LanguagePoeditor.EN
                        key.contains(LanguagePoeditor.DE.value + ".json") -> LanguagePoeditor.DE
                        key.contains(LanguagePoeditor.FR.value + ".json") -> LanguagePoeditor.FR
                        key.contains(LanguagePoeditor.PT.value + ".json") -> LanguagePoeditor.PT
                        key.contains(LanguagePoeditor.ES.value + ".json") -> LanguagePoeditor.ES
                        key.contains(LanguagePoeditor.UK.value + ".json") -> LanguagePoeditor.UK
                        else -> null
                    }

                    language?.let {
                        // The raw JSON text of the file is stored for that language.
                        sharedMemory.saveLocalisationMap(it, value)
                    }
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Observable.zip over no sources completes without emitting, which would stop the chain before
     * any file is written. The empty branch emits an empty list instead.
     */
    fun <T> List<Observable<T>>.zipObservable(): Observable<List<T>> {
        return if(this.isEmpty()) {
            Observable.just(listOf())
        } else {
            Observable.zip(
                this
            ) {
                // The zipper receives the latest item of every source as an array in source order,
                // which is cast to List<T>.
                it.toList() as List<T>
            }
        }
    }

    /**
     * Writes the contents of the remote file to the external cache directory
     *
     * @param body The body of the response
     * @param fileName The name that will be put on the saved .json
     * @return File written to disk
     */
    private fun writeResponseBodyToDisk(body: ResponseBody, fileName: String): Observable<File> {
        // fromCallable defers creating the folder until subscription, so it happens on the
        // subscribing thread (io here).
        return Observable.fromCallable {
            val outputDirectory = File(context.externalCacheDir, LOCALISE_FOLDER_NAME)
            if (!outputDirectory.exists()) {
                outputDirectory.mkdir()
            }
            File(context.externalCacheDir, "$LOCALISE_FOLDER_NAME/$fileName.json")
        }
            .flatMap { futureSavedFie ->
                try {
                    if (futureSavedFie.exists()) {
                        futureSavedFie.delete()
                        futureSavedFie.createNewFile()
                    }

                    var inputStream: InputStream? = null
                    var outputStream: OutputStream? = null

                    try {
                        // The body is copied in 4096-byte chunks until read returns -1.
                        val fileReader = ByteArray(4096)

                        body.contentLength()

                        inputStream = body.byteStream()
                        outputStream = FileOutputStream(futureSavedFie)

                        while (true) {
                            val read = inputStream.read(fileReader)

                            if (read == -1) {
                                break
                            }

                            outputStream.write(fileReader, 0, read)
                        }

                        outputStream.flush()

                        // Becomes the value of this flatMap, so downstream receives the written
                        // file.
                        Observable.just(futureSavedFie)
                    } catch (e: IOException) {
                        Observable.error(e)
                    } finally {
                        // Runs on both success and failure; the null-safe calls cover a failure
                        // before either stream was opened.
                        inputStream?.close()
                        outputStream?.close()
                    }
                } catch (e: IOException) {
                    // Catches IOException from deleting or recreating the target file before the
                    // copy starts.
                    Observable.error(e)
                }
            }
    }

    /**
     * Zips the input list of files into a zip file
     *
     * @param fileList The files to put into the zip file; they are deleted afterwards
     * @return Zip file with all the input files zipped
     */
    private fun writeResponseBodyToDisk(fileList: List<File>): Observable<File> {
        return Observable.fromCallable {
            val outputDirectory = File(context.externalCacheDir, LOCALISE_FOLDER_NAME)
            if (!outputDirectory.exists()) {
                outputDirectory.mkdir()
            }
            // The archive name is fixed, so each run replaces the previous translations.zip.
            File(context.externalCacheDir, "$LOCALISE_FOLDER_NAME/translations.zip")
        }
            .flatMap { futureSavedFie ->
                try {
                    if (futureSavedFie.exists()) {
                        futureSavedFie.delete()
                        futureSavedFie.createNewFile()
                    }

                    val fileOutputStream: FileOutputStream = FileOutputStream(futureSavedFie)
                    val zipOutputStream: ZipOutputStream = ZipOutputStream(fileOutputStream)

                    for (file in fileList){
                        val  fileInputStream = FileInputStream(file)
                        // Only the file name is stored in the entry, without the folder, so keys
                        // read back later look like "de.json".
                        val zipEntry: ZipEntry = ZipEntry(file.name)
                        zipOutputStream.putNextEntry(zipEntry)
                        val fileBuffer = ByteArray(1024)
                        var length: Int = 0

                        // Read file and write to output stream.
                        while (fileInputStream.read(fileBuffer).also({ length = it }) >= 0) {
                            zipOutputStream.write(fileBuffer, 0, length)
                        }
                        fileInputStream.close()
                    }

                    // The source files are deleted only after all of them have been copied into
                    // the archive.
                    for (file in fileList){
                        file.deleteRecursively()
                    }

                    // Closing the ZipOutputStream writes the zip's central directory, which
                    // ZipFile needs in order to list entries when the archive is read later.
                    zipOutputStream.close()
                    fileOutputStream.close()

                    Observable.just(futureSavedFie)
                } catch (e: IOException) {
                    Observable.error(e)
                }
            }
    }
}
