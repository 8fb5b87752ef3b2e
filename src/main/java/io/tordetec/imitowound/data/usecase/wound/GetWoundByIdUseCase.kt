/*
 * Loads one wound record by id, then loads its wound type, and turns the two into a WoundContentUi
 * inside the same response envelope. The second request needs the document from the first, so they
 * run one after the other. Healing factor, admission and recurrence codes go through fromValue
 * converters. Stoma-related keys are looked up as string resources of the app package and become
 * display text. Params can only be made through forGetWoundById, which supplies the id used by
 * buildUseCaseObservable.
 */
package io.tordetec.imitowound.data.usecase.wound

import android.content.Context
import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.pojo.wound.ExistOnAdmission
import io.tordetec.common.data.pojo.wound.HealingFactor
import io.tordetec.common.data.pojo.wound.Recurrent
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.wound.StomaPosition
import io.tordetec.imitowound.data.repo.WoundRepo
import io.tordetec.imitowound.managers.DateTimeManager
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The context is used only to look up string resources by name and read their text while the wound
 * data is mapped.
 */
class GetWoundByIdUseCase @Inject constructor(
    private val woundRepo: WoundRepo,
    private val dateTimeManager: DateTimeManager,
    private val context: Context
) :
    AbsUseCase<BaseChinoResponse<WoundContentUi>, GetWoundByIdUseCase.Params>() {

    /**
     * Emits one converted response for each response the repository emits for the id. Every stored
     * resource key that is present must name an existing string resource in the app package.
     */
    public override fun buildUseCaseObservable(params: Params): Observable<BaseChinoResponse<WoundContentUi>> {
        // flatMap keeps the wound response in scope, so the wound-type result can be merged into
        // it. response.data is read without a null check when passing its document on.
        return this.woundRepo.getWoundById(params.woundId).flatMap { response ->
            this.woundRepo.getWoundType(response.data.document)
                .map { woundType ->
                    response.changeDataType {
                        // Every field is reached through safe calls, so a missing document or
                        // content leaves the matching field null. Only extendedProperties and type
                        // always hold a value.
                        WoundContentUi(
                            it.document?.documentId,
                            it.document?.content?.patientId,
                            woundType = woundType.takeUnless { it.isNull() },
                            bodyParts = it.document?.content?.bodyParts,
                            notes = it.document?.content?.notes,
                            createdByUserId = it.document?.content?.createdByUserId,
                            isStalled = it.document?.content?.isStalled,
                            assessmentCount = it.document?.content?.assessmentCount,
                            extendedProperties = WoundContentUi.ExtendedProperties(
                                it.document?.content?.extendedProperties?.properties?.woundHealingFactor?.mapNotNull {
                                    // mapNotNull drops every healing-factor value for which
                                    // fromValue returns null. For example, three stored values
                                    // with one unrecognised value give a list of two.
                                    HealingFactor.fromValue(
                                        it
                                    )
                                },
                                it.document?.content?.extendedProperties?.properties?.existsOnAdmission?.let {
                                    ExistOnAdmission.fromValue(
                                        it
                                    )
                                },
                                it.document?.content?.extendedProperties?.properties?.recurrent?.let {
                                    Recurrent.fromValue(
                                        it
                                    )
                                },
                                it.document?.content?.extendedProperties?.properties?.stomaSystem?.let {
                                    // getIdentifier finds the resource id from the stored key, for
                                    // example a key naming a string resource, and getString then
                                    // returns its text in the current locale.
                                    val stomaSystemId = context.resources.getIdentifier(
                                        it,
                                        "string",
                                        context.packageName
                                    )
                                    context.getString(stomaSystemId)
                                },
                                it.document?.content?.extendedProperties?.properties?.stomaPosition?.let {
                                    // Atypical positions are turned into a value by StomaPosition
                                    // itself. Every other position is treated as a string resource
                                    // key.
                                    if (StomaPosition.isAtypical(context, it)) {
                                        StomaPosition.getValueFromAtypical(it)
                                    } else {
                                        val stomaPositionId = context.resources.getIdentifier(
                                            it,
                                            "string",
                                            context.packageName
                                        )
                                        context.getString(stomaPositionId)
                                    }
                                },
                                it.document?.content?.extendedProperties?.properties?.stomaShape?.map {
                                    // Each stored shape key is turned into text on its own, so the
                                    // list keeps the same order and length.
                                    val stomaShapeId = context.resources.getIdentifier(
                                        it,
                                        "string",
                                        context.packageName
                                    )
                                    context.getString(stomaShapeId)
                                },
                                it.document?.content?.extendedProperties?.properties?.indication?.let {
                                    // Like the other stoma keys, the indication is stored as a
                                    // resource name and shown as its localized text.
                                    val indicationId = context.resources.getIdentifier(
                                        it,
                                        "string",
                                        context.packageName
                                    )
                                    context.getString(indicationId)
                                },
                                it.document?.content?.extendedProperties?.properties?.appearanceDate,
                                it.document?.content?.extendedProperties?.properties?.replacementInterval?.let {
                                    // The appearance date above is passed through unchanged, while
                                    // the replacement interval is turned into localized text.
                                    val replacementIntervalId = context.resources.getIdentifier(
                                        it,
                                        "string",
                                        context.packageName
                                    )
                                    context.getString(replacementIntervalId)
                                }
                            ),
                            // A wound with a stoma type is shown as a stoma
                            type = when (it.document?.content?.extendedProperties?.properties?.stomaType) {
                                // Only the presence of stomaType is checked, and its value does
                                // not affect the choice.
                                null -> WoundContentUi.Type.WOUND
                                else -> WoundContentUi.Type.STOMA
                            },
                            woundContent = it.document?.content
                        )
                    }
                }
        }
    }

    /**
     * The private constructor means the factory below is the only way to build Params.
     */
    class Params private constructor (val woundId: String) {
        companion object {
            /**
             * Wraps the wound id that buildUseCaseObservable passes to the repository.
             */
            fun forGetWoundById(woundId: String) = Params(woundId)
        }
    }
}
