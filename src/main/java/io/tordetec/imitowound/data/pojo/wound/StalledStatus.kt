/*
 * Three outcomes a wound's stalled check can report, including not enough data.
 */
package io.tordetec.imitowound.data.pojo.wound

enum class StalledStatus {
	NOT_ENOUGH_DATA,
	NOT_STALLED,
	STALLED,
	;
}
