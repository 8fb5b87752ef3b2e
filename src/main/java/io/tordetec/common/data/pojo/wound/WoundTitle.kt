/*
 * A WoundObject carrying only optional heading text, null by default.
 */
package io.tordetec.common.data.pojo.wound

import java.io.Serializable

class WoundTitle(
    val titleText: String? =null
) : WoundObject, Serializable
