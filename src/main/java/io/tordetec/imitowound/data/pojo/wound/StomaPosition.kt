/*
 * Pairs each stoma position with a display string resource and the string value that is stored,
 * and turns stored strings back into positions.
 */
package io.tordetec.imitowound.data.pojo.wound

import android.content.Context

import io.tordetec.imitowound.R

enum class StomaPosition(val labelRes: Int, val value: String) {

	UPPER_LEFT_ABDOMINAL(R.string.S_POS_UPPER_LEFT_ABDOMINAL, "S_POS_UPPER_LEFT_ABDOMINAL"),
	LOWER_LEFT_ABDOMINAL(R.string.S_POS_LOWER_LEFT_ABDOMINAL, "S_POS_LOWER_LEFT_ABDOMINAL"),
	UPPER_RIGHT_ABDOMINAL(R.string.S_POS_UPPER_RIGHT_ABDOMINAL, "S_POS_UPPER_RIGHT_ABDOMINAL"),
	LOWER_RIGHT_ABDOMINAL(R.string.S_POS_LOWER_RIGHT_ABDOMINAL, "S_POS_LOWER_RIGHT_ABDOMINAL"),
	ATYPICAL(R.string.ATYPICAL, "ATYPICAL");

	companion object {
		/**
		 * Scans the constants in order and matches on value, so an unknown string such as "FOO"
		 * returns null.
		 */
		fun fromValue(value: String) = values().firstOrNull { it.value == value }

		// A value without a matching string resource counts as atypical
		fun isAtypical(context: Context, value: String) = try {
			// getIdentifier returns 0 when no string resource has this name, so getString throws
			// and the catch answers true.
			val resource: Int = context.resources.getIdentifier(value, "string", context.packageName)
			context.getString(resource)
			false
		} catch (e: Exception) {
			true
		}

		/**
		 * Both helpers return their argument unchanged.
		 */
		fun getAtypical(value: String) = value
		fun getValueFromAtypical(value: String) = value
	}
}
