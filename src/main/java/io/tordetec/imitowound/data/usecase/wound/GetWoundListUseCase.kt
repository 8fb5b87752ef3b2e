/*
 * Loads a page of wound documents from the repository with the given paging, filter and sort
 * inputs, then makes a second repository request for the wound types of those documents and merges
 * both into a list of WoundContentUi. Each document's extended properties are turned into UI
 * values: healing factor, admission and recurrence codes go through their enum lookups, and most
 * stoma fields are stored as string resource names that are resolved to text through the injected
 * Context. The converted list is put back into the response through changeDataType, so callers
 * still receive a BaseChinoResponse.
 */
package io.tordetec.imitowound.data.usecase.wound

import android.content.Context
import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.pojo.wound.ExistOnAdmission
import io.tordetec.common.data.pojo.wound.HealingFactor
import io.tordetec.common.data.pojo.wound.Recurrent
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.myprofile.Query
import io.tordetec.imitowound.data.pojo.myprofile.SortItem
import io.tordetec.imitowound.data.pojo.wound.StomaPosition
import io.tordetec.imitowound.data.repo.WoundRepo
import io.tordetec.imitowound.managers.DateTimeManager
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The Context is used only to turn stored resource names into localized text, so it must be able
 * to see this app's string resources.
 */
class GetWoundListUseCase @Inject constructor(private val woundRepo: WoundRepo,
                                              private val dateTimeManager: DateTimeManager,
                                              val context: Context) :
        AbsUseCase<BaseChinoResponse<List<WoundContentUi>>, GetWoundListUseCase.Params>() {
    /**
     * The type request depends on the documents of the first response, so flatMap runs it once for
     * each emitted page, and an error from either request reaches the subscriber.
     */
    override fun buildUseCaseObservable(params: Params): Observable<BaseChinoResponse<List<WoundContentUi>>> {
        // Offset and limit set the page, for example offset 20 with limit 10 asks for the third
        // page of ten, and the other inputs are passed on unchanged.
        return woundRepo.getWoundsOfPatient(params.offset, params.limit, params.andItems, params.sortItems, params.filterType)
                .flatMap{ response ->
                    woundRepo.getWoundTypes(response.data.documents).map { list ->
                        response.changeDataType {

                            // wound types are matched to the documents by position
                            it.documents.mapIndexed { index, content ->
                                with (content) {
                                    // This is null when content or its extended properties are
                                    // missing, and then every extended field below becomes null.
                                    val properties = this.content?.extendedProperties?.properties
                                    // The type list must have at least as many entries as there
                                    // are documents, or list[index] throws. Type is STOMA whenever
                                    // stomaType is present, whatever its value, and WOUND
                                    // otherwise, including when content is null. Healing factors
                                    // that the lookup does not recognize are dropped by
                                    // mapNotNull. For the resource-name fields, getIdentifier
                                    // returns 0 when no string with that name exists, and
                                    // getString(0) then throws Resources.NotFoundException.
                                    // Because stomaShape uses map, every shape name must resolve.
                                    WoundContentUi(
                                            documentId,
                                            this.content?.patientId,
                                            woundType = list[index],
                                            bodyParts = this.content?.bodyParts,
                                            notes = this.content?.notes,
                                            createdByUserId = this.content?.createdByUserId,
                                            isStalled = this.content?.isStalled,
                                            assessmentCount = this.content?.assessmentCount,
                                            extendedProperties = WoundContentUi.ExtendedProperties(
                                                    properties?.woundHealingFactor?.mapNotNull { factor ->
                                                        HealingFactor.fromValue(factor) },
                                                    properties?.existsOnAdmission?.let { value ->
                                                        ExistOnAdmission.fromValue(value) },
                                                    properties?.recurrent?.let { value ->
                                                        Recurrent.fromValue(value) },
                                                    properties?.stomaSystem?.let { value ->
                                                        context.getString(context.resources.getIdentifier(value, "string", context.packageName)) },
                                                    properties?.stomaPosition?.let { value ->
                                                        if (StomaPosition.isAtypical(context, value)) {
                                                            // An atypical position is stored as its own value
                                                            // instead of as a resource name, so it is converted
                                                            // by StomaPosition and not looked up as a string.
                                                            StomaPosition.getValueFromAtypical(value)
                                                        } else {
                                                            // Any other position is treated as a string resource
                                                            // name and resolved like the other stoma fields.
                                                            context.getString(context.resources.getIdentifier(value, "string", context.packageName))
                                                        }
                                                    },
                                                    properties?.stomaShape?.map { value ->
                                                        context.getString(context.resources.getIdentifier(value, "string", context.packageName)) },
                                                    properties?.indication?.let { value ->
                                                        context.getString(context.resources.getIdentifier(value, "string", context.packageName)) },
                                                    properties?.appearanceDate,
                                                    properties?.replacementInterval?.let { value ->
                                                        context.getString(context.resources.getIdentifier(value, "string", context.packageName)) }
                                            ),
                                            type = this.content?.extendedProperties?.properties?.stomaType?.let { WoundContentUi.Type.STOMA }
                                                    ?: WoundContentUi.Type.WOUND,
                                            woundContent = this.content
                                    )
                                }

                            }.toList()
                        }
                    }
                }
    }


    /**
     * The constructor is public, so callers can use it directly or go through forGetWoundList.
     */
    class Params(
                                val offset: Int,
                                 val limit: Int,
                                 val andItems: List<Query>,
                                 val sortItems: List<SortItem>,
                                 val filterType: String) {

        companion object {
            /**
             * Passes every argument through unchanged, in the same order.
             */
            fun forGetWoundList(offset: Int,
                                limit: Int,
                                andItems: List<Query>,
                                sortItems: List<SortItem>,
                                filterType: String): Params {
                return Params(
                        offset,
                        limit,
                         andItems,
                         sortItems,
                        filterType
                )
            }
        }

    }

}
