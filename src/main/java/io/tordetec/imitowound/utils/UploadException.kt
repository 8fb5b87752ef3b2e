/*
 * Plain Exception subclass that can be thrown with or without a message.
 */
package io.tordetec.imitowound.utils

class UploadException : Exception {

    constructor(message: String) : super(message)

    constructor() : super()

}
