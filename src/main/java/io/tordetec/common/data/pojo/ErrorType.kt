/*
 * Names three error kinds: UNKNOWN and two supervisor-related cases.
 */
package io.tordetec.common.data.pojo

enum class ErrorType {
    UNKNOWN,
    SUPERVISOR_IS_NO_CUSTOMER,
    SUPERVISOR
}
