/*
 * Loads patient documents page by page from a search endpoint and maps them into PatientContentUi
 * rows for Paging. The page key is a zero-based page index that load turns into an offset of key
 * times PATIENTS_LOAD_COUNT. Each request sends a search body built from the stored and/or query
 * lists and sort items. load runs the Rx observable through getData on the IO dispatcher and
 * converts dates through DateTimeManager. A null response or any exception becomes
 * LoadResult.Error.
 */
package io.tordetec.imitowound.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.imitowound.api.API
import io.tordetec.imitowound.data.pojo.myprofile.Query
import io.tordetec.imitowound.data.pojo.myprofile.SearchDocumentsBody
import io.tordetec.imitowound.data.pojo.myprofile.SortItem
import io.tordetec.imitowound.data.pojo.patients.MyPatientsResponse
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.managers.DateTimeManager
import io.tordetec.imitowound.utils.PatientUtils
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PatientPagingSource(
    private val api: API,
    private val schemaId: String,
    private val dateTimeManager: DateTimeManager,
    private val andItems: List<Query>?,
    private val orItems: List<Query>?,
    private val sortItems: List<SortItem>,
    private val resultType: String
) : PagingSource<Int, PatientContentUi>() {

    override fun getRefreshKey(state: PagingState<Int, PatientContentUi>): Int? {
        // With no anchor position the result is null, so Paging reloads from key 0.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Derives the anchor page's own index from a neighbour key; for example, prevKey 2
            // gives 3, and on the first page (prevKey null) nextKey 1 gives 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    // Blocks on the observable off the main thread; any failure yields null.
    suspend fun getData(observable: Observable<BaseChinoResponse<MyPatientsResponse>>): BaseChinoResponse<MyPatientsResponse>? =
        withContext(Dispatchers.IO) {
            try {
                // Only the first emission is used, and an error raised by the observable is thrown
                // here.
                return@withContext observable.blockingFirst()
            } catch (e: Exception) {
                return@withContext null
            }
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PatientContentUi> {
        return try {
            // A null key on the initial load means the first page.
            val skip = params.key ?: 0
            val searchBody = SearchDocumentsBody(resultType, Query(or = orItems, and = andItems), sortItems)
            // The key is scaled to an offset, so key 2 requests items from offset 50 with limit
            // 25.
            val patients = api.getMyPatients(schemaId, skip * PATIENTS_LOAD_COUNT, PATIENTS_LOAD_COUNT, searchBody)
            val response = getData(patients)

            if (response == null) {
                LoadResult.Error(Exception("tordetecConnect returns NOT CORRECT PATIENTS response!!!!"))
            } else {
                val patientsItems = response.data.documents
                val nextKey =
                    if (patientsItems.size < PATIENTS_LOAD_COUNT) null else skip + 1
                val prevKey = if (skip > 0) skip - 1 else null

                LoadResult.Page(patientsItems.map { patient ->
                    val birth = patient.content?.dateOfBirth
                    PatientContentUi(
                        patientId = patient.documentId,
                        allPatientId = patient.content?.patientId,
                        firstName = patient.content?.firstName,
                        lastName = patient.content?.lastName,
                        dateOfBirth = birth?.let { dateTimeManager.convertServerDateToDayMonthYearDate(it) },
                        age = PatientUtils.getPatientAge(birth?.let { dateTimeManager.convertServerDateToTimestamp(it) }),
                        externalId = patient.content?.externalId,
                        gender = patient.content?.gender,
                        createdByUserId = patient.content?.createdByUserId,
                        lastActivityDate = patient.content?.lastActivityDate?.let {
                            dateTimeManager.convertServerDateTimeToChangeableDate(
                                it
                            )
                        },
                        isActive = patient.isActive
                    )
                }, prevKey = prevKey, nextKey = nextKey)
            }
        } catch (e: Exception) {
            // Failures from the request or from the mapping are reported to Paging instead of
            // propagating.
            LoadResult.Error(e)
        }
    }

    companion object {

        /**
         * Serves as the request limit, the offset multiplier and the end-of-list threshold.
         */
        const val PATIENTS_LOAD_COUNT = 25
    }
}
