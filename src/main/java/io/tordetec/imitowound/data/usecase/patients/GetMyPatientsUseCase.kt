/*
 * Loads one page of patients from PatientsRepo.getMyPatientsList, selected by offset and limit
 * plus and/or filters, sort items, a result type and a my-patients flag, and converts each
 * returned document into a PatientContentUi. The conversion runs inside map on the Observable.
 * There, changeDataType on the BaseChinoResponse replaces its MyPatientsResponse data with the
 * list of UI items. DateTimeManager turns the server dates into a display birth date, a birth
 * timestamp and a last-activity value, and PatientUtils derives the age from that timestamp.
 */
package io.tordetec.imitowound.data.usecase.patients

import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.myprofile.Query
import io.tordetec.imitowound.data.pojo.myprofile.SortItem
import io.tordetec.imitowound.data.pojo.patients.MyPatientsResponse
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.repo.PatientsRepo
import io.tordetec.imitowound.managers.DateTimeManager
import io.tordetec.imitowound.utils.PatientUtils
import io.reactivex.Observable
import javax.inject.Inject

class GetMyPatientsUseCase @Inject constructor(
    private val myPatientsRepo: PatientsRepo,
    private val dateTimeManager: DateTimeManager
) :
    AbsUseCase<BaseChinoResponse<List<PatientContentUi>>,
            GetMyPatientsUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<BaseChinoResponse<List<PatientContentUi>>> {
        // The arguments are positional and must follow the repo's order: offset, limit,
        // and-filters, or-filters, sort items, result type, flag.
        return myPatientsRepo.getMyPatientsList(
            params.offset,
            params.limit,
            params.andItems,
            params.orItems,
            params.sortItems,
            params.resultType,
            params.isMyPatients
        ).map { patientsResponse ->
            // Convert raw patient documents into UI models with formatted dates and age
            patientsResponse.changeDataType { it: MyPatientsResponse ->
                it.documents.map {
                    // patientId takes the document id and allPatientId takes the content's own
                    // patientId; these are the two ids DeletePatientUseCase accepts. The birth
                    // date is converted twice: once to a day-month-year value for display and once
                    // to a timestamp that PatientUtils.getPatientAge uses. If content or its
                    // dateOfBirth is null, both conversions are skipped, dateOfBirth stays null
                    // and getPatientAge receives null. A null content also leaves the name,
                    // externalId, gender, creator and lastActivityDate fields null. isActive
                    // always comes from the document itself.
                    PatientContentUi(
                        patientId = it.documentId,
                        allPatientId = it.content?.patientId,
                        firstName = it.content?.firstName,
                        lastName = it.content?.lastName,
                        dateOfBirth = it.content?.dateOfBirth?.let { dateBC ->
                            dateTimeManager.convertServerDateToDayMonthYearDate(
                                date = dateBC
                            )
                        },
                        age = PatientUtils.getPatientAge(it.content?.dateOfBirth?.let { dateBC -> dateTimeManager.convertServerDateToTimestamp(date = dateBC) }),
                        externalId = it.content?.externalId,
                        gender = it.content?.gender,
                        createdByUserId = it.content?.createdByUserId,
                        lastActivityDate = it.content?.lastActivityDate?.let { dateBC ->
                            dateTimeManager.convertServerDateTimeToChangeableDate(
                                dateTime = dateBC
                            ) } ,
                        isActive = it.isActive
                    ) }
            } } }

    /**
     * offset and limit are forwarded unchanged, with no range check here. The filter lists may be
     * null, while sortItems is required.
     */
    class Params private constructor(
        val offset: Int,
        val limit: Int,
        val andItems: List<Query>?,
        val orItems: List<Query>?,
        val sortItems: List<SortItem>,
        val resultType: String,
        val isMyPatients: Boolean
    ) {
        companion object {
            /**
             * The constructor is private, so every Params is built through this factory.
             */
            fun forGetMyPatients(
                offset: Int,
                limit: Int,
                andItems: List<Query>?,
                orItems: List<Query>?,
                sortItems: List<SortItem>,
                resultType: String,
                isMyPatients: Boolean
            ): Params =
                Params(
                    offset = offset,
                    limit = limit,
                    andItems = andItems,
                    orItems = orItems,
                    sortItems = sortItems,
                    resultType = resultType,
                    isMyPatients = isMyPatients
                )
        }

    }
}
