/*
 * Declares one download call whose Observable emits Unit, so only completion or error carries
 * meaning.
 */
package io.tordetec.imitowound.data.repo

import io.reactivex.Observable

interface PoeditorRepo {

    fun downloadPoeditorStrings(): Observable<Unit>

}
