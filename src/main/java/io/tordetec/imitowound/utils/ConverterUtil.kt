/*
 * Converts body part hashtags between server, hashtag and display forms and looks up their group
 * number. Searches by tag scan the body part list and then the level item list, matching on any of
 * the English, German or French hashtags. Display text comes either from a language JSON asset or
 * from the matching item's hashtag for the app language.
 */
package io.tordetec.imitowound.utils

import android.content.Context
import android.os.Parcelable

import com.google.gson.Gson

import io.tordetec.imitowound.R
import io.tordetec.imitowound.utils.bodypicker.Body
import io.tordetec.imitowound.utils.extentions.readFile

import java.util.Locale

/**
 * We use HashTags as IDs in the Server. to convert into human readable UI values we need to parse the Hashtags...
 */
object ConverterUtil {

    /**
     * Returns the first match, and checks all body parts before any level item. The text is
     * compared exactly, so callers normalize it to start with '#' first.
     */
    private fun findBodyPartByHashTag(context: Context, hashTag: String): Parcelable? {
        val captureHashTag = hashTag
        Body.getBodyAllParts(context).forEach {
            if (it.hashtagEn == captureHashTag ||
                it.hashtagDe == captureHashTag ||
                it.hashtagFr == captureHashTag
            ) return it
        }
        Body.getAllLevelItems(context).forEach {
            if (it.hashtagEn == captureHashTag ||
                it.hashtagDe == captureHashTag ||
                it.hashtagFr == captureHashTag
            ) return it
        }
        return null
    }

    fun getHtGroupByHashTag(context: Context, hashTag: String): Long {
        // Empty input stays empty and a tag already starting with '#' is kept, so "arm" and "#arm"
        // both search for "#arm"; no match gives 0.
        val nHashTag = if (hashTag.isEmpty() || hashTag[0] == '#') hashTag else "#$hashTag"
        return when (val bodyPart = findBodyPartByHashTag(context, nHashTag)) {
            is Body.BodyPart -> bodyPart.htGroup.toLong()
            is Body.LevelItem -> bodyPart.htGroup.toLong()
            else -> 0L
        }
    }

    fun convertBodyPartServerToUiNew(context: Context, bodyPart: String): String {
        var bodyPartParsed = bodyPart
        if (bodyPart.isNotEmpty() && bodyPart[0] == '#') {
            // The asset map is queried with the bare name, and a lone "#" becomes an empty key.
            bodyPartParsed = bodyPart.substring(IntRange(1, bodyPart.length - 1))
        }

        //get translation
        val realLang = context.getString(R.string.LANGUAGE_CODE)
        val acceptedLang = arrayOf(realLang + ".json")
        val json: String
        // Uses "<LANGUAGE_CODE>.json" only if that file is listed in the asset root, otherwise
        // en.json; the file is read and parsed on every call.
        if (context.assets.list("")?.contains(acceptedLang[0]) == true) {
            json = context.assets.readFile(acceptedLang[0])
        } else {
            json = context.assets.readFile("en.json")
        }
        val assetMap = Gson().fromJson(json, HashMap::class.java) as Map<String?, String?>
        // A missing key yields "---", which ConvertBodyPartUtils treats as no region.
        return assetMap[bodyPartParsed] ?: "---"
    }

    fun convertBodyPartServerToUi(context: Context, bodyPart: String): String {
        var bodyPartParsed = bodyPart
        if (bodyPart.isNotEmpty() && bodyPart[0] == '#') {
            bodyPartParsed = bodyPart.substring(IntRange(1, bodyPart.length - 1))
        }
        val bodyPartObject = findBodyPartByHashTag(context, "#$bodyPartParsed")
        val localeLang = context.getString(R.string.LANGUAGE_CODE)
        val bodyPartLocale = when (bodyPartObject) {
            is Body.BodyPart -> {
                // Picks the hashtag for the app language, falling back to English for any language
                // other than de, en or fr; no matching item gives an empty string.
                when (localeLang) {
                    "de" -> bodyPartObject.hashtagDe
                    "en" -> bodyPartObject.hashtagEn
                    "fr" -> bodyPartObject.hashtagFr
                    else -> bodyPartObject.hashtagEn
                }
            }

            is Body.LevelItem -> {
                when (localeLang) {
                    "de" -> bodyPartObject.hashtagDe
                    "en" -> bodyPartObject.hashtagEn
                    "fr" -> bodyPartObject.hashtagFr
                    else -> bodyPartObject.hashtagEn
                }
            }
            else -> {
                ""
            }
        }
        var finalString = bodyPartLocale
        if (bodyPartLocale.isNotEmpty() && bodyPartLocale[0] == '#') {
            finalString = bodyPartLocale.substring(IntRange(1, bodyPartLocale.length - 1))
        }
        // Hyphens become spaces and each word is capitalized, so "#left-arm" shows as "Left Arm";
        // an empty tag returns "".
        return finalString.split('-')
            .map { it.capitalize(Locale.getDefault()) }
            .joinToString(" ")
    }

    fun convertBodyPartUiToHashtag(bodyPart: String): String {
        // Reverses the display form, so "Left Arm" becomes "#left-arm"; lowercasing uses the
        // device locale.
        return "#" + bodyPart.lowercase(Locale.getDefault()).replace(' ', '-')
    }

    fun convertBodyPartHashtagToServer(bodyPart: String): String {
        if (bodyPart.isEmpty()) return bodyPart
        // Input starting with '#' loses it, so "#left-arm" gives "left-arm". Other input is
        // treated as display text, so "Left Arm" gives "#left-arm" with its '#'.
        return if (bodyPart[0] == '#') {
            bodyPart.substring(IntRange(1, bodyPart.length - 1))
        } else {
            convertBodyPartUiToHashtag(bodyPart)
        }
    }
}
