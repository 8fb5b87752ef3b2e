/*
 * getStomaJson and prepareStomaForEdit emit the same shape, a JSON string plus a String-to-String
 * map, while createStoma and editStoma take a JSON string back along with the patient id.
 */
package io.tordetec.imitowound.data.repo

import io.tordetec.common.data.pojo.wound.WoundContent
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.reactivex.Observable

interface StomaRepo {

    fun getStomaJson(): Observable<Pair<String, Map<String, String>>>

    fun createStoma(json: String, patientId: String): Observable<BaseTinyBackendResponse>

    fun prepareStomaForEdit(wound: WoundContent): Observable<Pair<String, Map<String, String>>>

    /**
     * Editing also needs the wound id and the current assessment count, and it emits Unit.
     */
    fun editStoma(
        woundId: String,
        json: String,
        patientId: String,
        assessmentCount: Int
    ): Observable<Unit>

}
