/*
 * Stand-in for the Fotoapparat camera library (not served here): the selectors to change on a
 * running camera; the ones left null keep their current value.
 */
package io.fotoapparat.configuration

import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.FocusModeSelector

data class UpdateConfiguration(
    val flashMode: FlashSelector? = null,
    val focusMode: FocusModeSelector? = null
) {
    class Builder internal constructor() {
        private var configuration = UpdateConfiguration()

        fun flash(selector: FlashSelector): Builder = apply {
            configuration = configuration.copy(flashMode = selector)
        }

        fun focusMode(selector: FocusModeSelector): Builder = apply {
            configuration = configuration.copy(focusMode = selector)
        }

        fun build(): UpdateConfiguration = configuration
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
