/*
 * Declares a class with no members, state or behavior.
 */
package io.tordetec.common.data.pojo.assessment

class DraftAssessmentUiEntityExternalSyntheticBackport0 {
}
