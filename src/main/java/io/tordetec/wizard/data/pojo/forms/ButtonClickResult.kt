/*
 * Lists the three outcomes a form button click can report.
 */
package io.tordetec.wizard.data.pojo.forms

enum class ButtonClickResult {
    DONE,
    FAIL,
    CLOSE
}
