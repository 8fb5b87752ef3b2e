/*
 * A marker exception whose stack trace, captured at construction, records where it was created.
 */
package io.tordetec.imitowound.utils.rx

class BreadcrumbException : Exception()
