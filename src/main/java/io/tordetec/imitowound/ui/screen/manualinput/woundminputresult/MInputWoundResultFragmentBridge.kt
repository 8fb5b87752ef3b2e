/*
 * Declares one read-write Boolean property, isBackAllow, for implementers to expose.
 */
package io.tordetec.imitowound.ui.screen.manualinput.woundminputresult

interface MInputWoundResultFragmentBridge {
    var isBackAllow: Boolean
}
