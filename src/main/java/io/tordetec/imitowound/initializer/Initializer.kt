/*
 * Common contract for startup steps, each doing its setup in perform.
 */
package io.tordetec.imitowound.initializer

interface Initializer {

    fun perform()
}
