/*
 * Declares two callbacks, neither taking arguments nor returning a value.
 */
package io.tordetec.wizard.ui.screen.forms

interface FormsBridge {
    fun onChangeValue()
    fun onCloseAfterButtonAction()
}
