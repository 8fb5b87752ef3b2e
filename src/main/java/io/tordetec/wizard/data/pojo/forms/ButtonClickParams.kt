/*
 * Optional wound and patient ids sent along with a form button click.
 */
package io.tordetec.wizard.data.pojo.forms

import java.io.Serializable

data class ButtonClickParams(
        val woundId: String? = null,
        val patientId: String? = null
) : Serializable
