/*
 * Converts between angles and dial values 1 to 12 in 30-degree steps, where 0 degrees stands for
 * 12 and values 7 to 11 map to negative angles.
 */
package io.tordetec.wizard.utils

object NumberCircleComponentUtils {

    /**
     * Snaps to the nearest multiple of 30, e.g. 44.9 gives 30, 45 gives 60 and -45 gives -30;
     * anything below -195 or at 195 and above falls back to 0.
     */
    fun detectAngle(angle: Float): Int {
        return when {
            angle >= -15f && angle < 15f -> 0
            angle >= 15f && angle < 45f -> 30
            angle >= 45f && angle < 75f -> 60
            angle >= 75f && angle < 105f -> 90
            angle >= 105f && angle < 135f -> 120
            angle >= 135f && angle < 165f -> 150
            angle >= 165f && angle < 195f -> 180
            angle < -15f && angle >= -45f -> -30
            angle < -45f && angle >= -75f -> -60
            angle < -75f && angle >= -105f -> -90
            angle < -105f && angle >= -135f -> -120
            angle < -135f && angle >= -165f -> -150
            angle < -165f && angle >= -195f -> -180
            else -> 0
        }
    }

    fun getAngleByValue(value: Int) = when(value) {
        1 -> 30
        2 -> 60
        3 -> 90
        4 -> 120
        5 -> 150
        6 -> 180
        7 -> -150
        8 -> -120
        9 -> -90
        10 -> -60
        11 -> -30
        else -> 0
    }

    /**
     * Both 180 and -180 give 6, and any other angle not listed, including 0, gives 12, matching
     * getAngleByValue's 0 for 12.
     */
    fun getValueByAngle(angle: Int) = when(angle) {
        30 -> 1
        60 -> 2
        90 -> 3
        120 -> 4
        150 -> 5
        180 -> 6
        -180 -> 6
        -150 -> 7
        -120 -> 8
        -90 -> 9
        -60 -> 10
        -30 -> 11
        else -> 12
    }
}
