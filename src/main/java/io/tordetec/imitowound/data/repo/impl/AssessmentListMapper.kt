/*
 * Rewrites each assessment document's annotations in place and returns the same documents list.
 * For every document, it pairs area and outline annotations with a width end point. It inserts
 * that point into each annotation's polygon between the closest pair of neighbours, unless the
 * point is already present. It then drops area annotations whose points repeat an outline's points
 * index by index. Insertion runs before the removal check, so the compared point lists already
 * include the inserted points.
 */
package io.tordetec.imitowound.data.repo.impl

import io.tordetec.common.data.pojo.assessment.AnnotationListItem
import io.tordetec.common.data.pojo.assessment.PointsItem
import io.tordetec.imitowound.data.pojo.assessments.AssessmentItem
import io.tordetec.imitowound.data.pojo.assessments.AssessmentListResponse
import io.tordetec.imitowound.utils.extentions.distanceTo

internal object AssessmentListMapper : (AssessmentListResponse) -> List<AssessmentItem> {

    override fun invoke(nativeResponse: AssessmentListResponse) =

        nativeResponse.apply {
            // Each document is handled on its own. The two lists below are filled in step, so
            // entry i of width is the point for entry i of itemPointsToMark.
            documents.forEach { item ->

                val itemPointsToMark = mutableListOf<AnnotationListItem>()
                val width = mutableListOf<AnnotationListItem.PointTypeDouble>()

                // Only the first area annotation is considered. It is queued only when a line
                // annotation with prefix width exists and its pointB has both coordinates;
                // otherwise the area gets no point.
                item.content?.metadata?.annotationList?.firstOrNull(){ it?.type == "area" }?.let { areaItem ->

                    val itemWidth = item.content?.metadata?.annotationList
                        ?.filter { it?.type == "line" }
                        ?.firstOrNull { it?.prefix == "width" }

                    if (itemWidth?.pointB?.pointX != null && itemWidth.pointB?.pointY != null) {
                        itemPointsToMark.add(areaItem)
                        width.add(AnnotationListItem.PointTypeDouble(itemWidth?.pointB?.pointX, itemWidth?.pointB?.pointY))
                    }
                }

                item.content?.metadata?.annotationList
                    ?.filter{ it?.type == "outline" }
                    ?.filterNotNull()?.forEach {

                        val widthPointB = it.widthPointB ?: return@forEach
                        itemPointsToMark.add(it)
                        // When widthPointB is null, the outline is skipped and gets no width
                        // entry.
                        width.add(widthPointB)
                    }

                itemPointsToMark.forEachIndexed { index, annotationListItem ->
                    if (width.lastIndex < index) { return@forEachIndexed }
                    // Coordinates are truncated to Int (12.9 becomes 12), so the presence check
                    // compares truncated values.
                    val markablePoint = PointsItem(width[index].pointX?.toInt(), width[index].pointY?.toInt())
                    if (annotationListItem.points?.firstOrNull { it.pointX == markablePoint.pointX && it.pointY == markablePoint.pointY} == null) {
                        // Insert the point between the pair of neighbouring points closest to it
                        val finalItemList = ArrayList(annotationListItem.points ?: emptyList())
                        // At least two points are needed to form a pair of neighbours.
                        if (finalItemList.size < 2) return@forEachIndexed
                        // Each candidate pair is scored by the sum of distances from the new point
                        // to both of its ends. The search starts from pair 0–1, which means
                        // insertion at index 1.
                        var shortestAdvanceFirstPoint: Float = markablePoint.distanceTo(finalItemList[0]) + markablePoint.distanceTo(finalItemList[1])
                        var index = 1
                        finalItemList.forEachIndexed { setIndex, _ ->
                            val converge = if (setIndex == finalItemList.lastIndex) 0 else setIndex + 1
                            val setFirstPoint: Float = markablePoint.distanceTo(finalItemList[setIndex]) + markablePoint.distanceTo(finalItemList[converge])
                            // The strict comparison keeps the earlier pair on ties, so pair 0–1
                            // wins a tie with any later pair.
                            if (setFirstPoint < shortestAdvanceFirstPoint) {
                                shortestAdvanceFirstPoint = setFirstPoint
                                index = converge
                            }
                        }

                        finalItemList.add(index, markablePoint)
                        // The annotation gets the copied list; the list it held before is not
                        // changed.
                        annotationListItem.points = finalItemList
                    }
                }

                // Area annotations whose points all match an outline are dropped
                val listToRemove = ArrayList<AnnotationListItem>()
                val itemOutline = item.content?.metadata?.annotationList
                    ?.filter{ it?.type == "outline" }
                item.content?.metadata?.annotationList?.let { itemArea ->
                    val itemAreaFiltered = itemArea
                        .filter { it?.type == "area" }
                    itemAreaFiltered.forEach { itemAreaInner ->
                        itemOutline?.forEach { itemOutlineInner ->
                            var sameValuesCounter = 0
                            // Points are compared by position with the outline point at the same
                            // index. Extra outline points are ignored, so an area that forms a
                            // prefix of an outline still counts as a match.
                            itemAreaInner?.points?.forEachIndexed { index, itAreaInner ->
                                if (
                                    itAreaInner.pointX ==
                                    itemOutlineInner?.points?.getOrNull(index)?.pointX &&
                                    itAreaInner.pointY ==
                                    itemOutlineInner?.points?.getOrNull(index)?.pointY
                                ) {
                                    sameValuesCounter++
                                }
                            }
                            // An area with an empty points list matches any outline, because both
                            // counts are 0. Null points never match.
                            if (itemAreaInner?.points?.size == sameValuesCounter) listToRemove.add(itemAreaInner)

                        }
                    }
                }

                // Removal happens after the scan, so the annotation list is not changed while it
                // is being iterated.
                listToRemove.forEach {
                    item.content?.metadata?.annotationList?.remove(it)
                }
            }
        }.documents
}
