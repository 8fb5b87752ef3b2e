/*
 * Lists length units, each carrying its short label string in value.
 */
package io.tordetec.imitowound.data.pojo.measurement

enum class MeasureUnits(val value: String){
    CENTIMETERS("cm"),
    MILLIMETERS("mm"),
    INCHES("inch")
}
