/*
 * Builds a paged patient list by calling PatientsRepo.getMyPatientsListPaging with the scope,
 * filters, sorting, result type and my-patients flag held in Params. The Observable emits a Flow
 * of PagingData<PatientContentUi> rather than the items themselves, so the caller must collect
 * that flow to receive pages. Unlike GetMyPatientsUseCase, this use case passes no offset or limit
 * and does no mapping.
 */
package io.tordetec.imitowound.data.usecase.patients

import androidx.paging.PagingData
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.myprofile.Query
import io.tordetec.imitowound.data.pojo.myprofile.SortItem
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.repo.PatientsRepo
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class GetMyPatientsPagingUseCase @Inject constructor(private val myPatientsRepo: PatientsRepo) :
    AbsUseCase<Flow<PagingData<PatientContentUi>>,
            GetMyPatientsPagingUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Flow<PagingData<PatientContentUi>>> {
        // The arguments are positional, so their order must match the repo signature: scope,
        // and-filters, or-filters, sort items, result type, then the flag.
        return myPatientsRepo.getMyPatientsListPaging(
            params.coroutineScope,
            params.andItems,
            params.orItems,
            params.sortItems,
            params.resultType,
            params.isMyPatients
        )
    }

    /**
     * The coroutineScope travels with the query to the repo. andItems and orItems may be null, but
     * sortItems must be a list, even if it is empty.
     */
    class Params private constructor(
        val coroutineScope: CoroutineScope,
        val andItems: List<Query>?,
        val orItems: List<Query>?,
        val sortItems: List<SortItem>,
        val resultType: String,
        val isMyPatients: Boolean
    ) {
        companion object {
            fun forGetMyPatientsPaging(
                coroutineScope: CoroutineScope,
                andItems: List<Query>?,
                orItems: List<Query>?,
                sortItems: List<SortItem>,
                resultType: String,
                isMyPatients: Boolean
            ) = Params(
                coroutineScope = coroutineScope,
                andItems = andItems,
                orItems = orItems,
                sortItems = sortItems,
                resultType = resultType,
                isMyPatients = isMyPatients
            )
        }
    }
}
