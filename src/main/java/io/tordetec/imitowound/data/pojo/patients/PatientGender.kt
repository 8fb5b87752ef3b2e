/*
 * Lists the patient gender options, each with its lowercase string value.
 */
package io.tordetec.imitowound.data.pojo.patients

enum class PatientGender(val value: String) {
    MALE("male"),
    FEMALE("female"),
    UNKNOWN("unknown"),
    OTHER("other");

}
