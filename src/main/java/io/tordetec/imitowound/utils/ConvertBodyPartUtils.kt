/*
 * Turns a stored body part string into the text to show for a wound document entry and passes it
 * to a callback instead of returning it. Two overloads apply the same rules, one reading the type
 * from the item and one taking the type directly. In each path the callback is invoked exactly
 * once, synchronously.
 */
package io.tordetec.imitowound.utils

import android.content.Context

import io.tordetec.common.data.pojo.wound.WoundContentUi

object ConvertBodyPartUtils {

    fun convertBodyPart(
        context: Context,
        convertBodyPart: String,
        noBodyRegion: String,
        woundDocumentItem: WoundContentUi,
        onConvertBody: (String) -> Unit,
    ) {
        when (woundDocumentItem.type) {
            WoundContentUi.Type.WOUND -> {
                // A value already equal to the no-region text is passed through untouched.
                // Anything else is looked up in the translation asset, and the lookup's "---" miss
                // marker is replaced with the no-region text, so an unknown tag yields
                // noBodyRegion.
                if (convertBodyPart != noBodyRegion) {
                    val res = ConverterUtil.convertBodyPartServerToUiNew(context, convertBodyPart)
                    if (res != "---") {
                        onConvertBody.invoke(res)
                    } else {
                        onConvertBody.invoke(noBodyRegion)
                    }
                } else {
                    onConvertBody.invoke(convertBodyPart)
                }
            }

            // Stoma entries keep their raw string with no translation; every type other than wound
            // or stoma shows the no-region text.
            WoundContentUi.Type.STOMA -> {
                onConvertBody.invoke(convertBodyPart)
            }

            else -> {
                onConvertBody.invoke(noBodyRegion)
            }
        }

    }

    fun convertBodyPart(
        context: Context,
        convertBodyPart: String,
        noBodyRegion: String,
        woundDocumentItemType: WoundContentUi.Type,
        onConvertBody: (String) -> Unit,
    ) {
        when (woundDocumentItemType) {
            WoundContentUi.Type.WOUND -> {
                if (convertBodyPart != noBodyRegion) {
                    val res = ConverterUtil.convertBodyPartServerToUiNew(context, convertBodyPart)
                    if (res != "---") {
                        onConvertBody.invoke(res)
                    } else {
                        onConvertBody.invoke(noBodyRegion)
                    }
                } else {
                    onConvertBody.invoke(convertBodyPart)
                }
            }

            WoundContentUi.Type.STOMA -> {
                onConvertBody.invoke(convertBodyPart)
            }

            else -> {
                onConvertBody.invoke(noBodyRegion)
            }
        }

    }
}
