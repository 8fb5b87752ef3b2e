/*
 * Exposes one Observable that emits a country code String.
 */
package io.tordetec.imitowound.data.repo

import io.reactivex.Observable

interface CountryCodeRepo {

    fun getCountryCode(): Observable<String>

}
