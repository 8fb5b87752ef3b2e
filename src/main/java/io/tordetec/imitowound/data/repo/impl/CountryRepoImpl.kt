/*
 * Supplies the country code, doing an IP lookup only when the code cached in SharedMemory is
 * empty, and always emitting the cached value afterwards.
 */
package io.tordetec.imitowound.data.repo.impl

import io.tordetec.imitowound.api.CountryCodeAPI
import io.tordetec.imitowound.data.repo.CountryCodeRepo
import io.tordetec.imitowound.storage.shared.SharedMemory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

import timber.log.Timber

@Singleton
class CountryRepoImpl(
    private val api: CountryCodeAPI,
    private val sharedMemory: SharedMemory
    ) : CountryCodeRepo {

    override fun getCountryCode(): Observable<String> = Observable.fromCallable {
            sharedMemory.getCountryCode().isEmpty()
        }
        .flatMap { isNeedUpdateMarket ->
            (if (isNeedUpdateMarket) {
                // The lookup result is stored only when it has an ISO code. A null code leaves the
                // cache empty, so the next call looks it up again.
                api.getIp()
                    .map {
                        Timber.tag("api response").v(it.toString())
                        val isoCode = it.country.isoCode
                        if (isoCode != null){
                            sharedMemory.saveCountryCode(isoCode)
                        }

                        }
            } else {
                Observable.just(Unit)
            }).map {
                // Both branches end by reading the cache, so the emitted code may be empty when
                // the lookup gave none.
                sharedMemory.getCountryCode()
            }

        }.subscribeOn(Schedulers.io())
}
