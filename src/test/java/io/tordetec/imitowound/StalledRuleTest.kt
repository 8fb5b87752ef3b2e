/*
 * Feeds hand-built assessments to VerifyIfStalledUseCase and checks the StalledStatus it emits.
 * verify wires a WoundRepoImpl with Retrofit services and with profile and patient repositories
 * that fail the test on any call, runs the use case on the given list and blocks for its first
 * emission. assessment places each assessment a number of milliseconds after a fixed start and
 * gives it one outline per area.
 */
package io.tordetec.imitowound

import io.tordetec.common.data.pojo.assessment.AnnotationListItem
import io.tordetec.common.data.pojo.assessment.Metadata
import io.tordetec.imitowound.api.API
import io.tordetec.imitowound.api.TinyBackendAPI
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.wound.StalledStatus
import io.tordetec.imitowound.data.repo.MyProfileRepo
import io.tordetec.imitowound.data.repo.PatientsRepo
import io.tordetec.imitowound.data.repo.impl.WoundRepoImpl
import io.tordetec.imitowound.data.usecase.wound.VerifyIfStalledUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import java.lang.reflect.Proxy

/** The stalled rule (VerifyIfStalledUseCase): more than 40 % less area over more than 4 weeks, or stalled. */
@RunWith(RobolectricTestRunner::class)
class StalledRuleTest {
    /**
     * 28 days in milliseconds: 28 × 86,400,000 = 2,419,200,000.
     */
    private val fourWeeks = 28L * 24 * 60 * 60 * 1000
    private val start = 1_709_287_200_000L // 2024-03-01 10:00 UTC

    @Test
    fun oneAssessmentOrNoneOlderThanFourWeeksIsNotEnoughData() {
        assertEquals(StalledStatus.NOT_ENOUGH_DATA, verify(assessment(0, 10.0)))
        // Exactly four weeks apart is not more than four weeks, so even an 80 % drop from 10 to 2
        // gives no verdict.
        assertEquals(StalledStatus.NOT_ENOUGH_DATA, verify(assessment(0, 10.0), assessment(fourWeeks, 2.0)))
    }

    @Test
    fun exactlyFortyPercentLessAfterMoreThanFourWeeksIsStalled() {
        // 10 to 6 is a drop of exactly 40 %, which is not more than 40 %, so the wound counts as
        // stalled.
        assertEquals(StalledStatus.STALLED, verify(assessment(0, 10.0), assessment(fourWeeks + 1, 6.0)))
    }

    @Test
    fun moreThanFortyPercentLessSummedOverTheOutlinesIsNotStalled() {
        // The outlines are added: 3.0 + 2.9 = 5.9, a 41 % drop from 10.
        assertEquals(StalledStatus.NOT_STALLED, verify(assessment(0, 10.0), assessment(fourWeeks + 1, 3.0, 2.9)))
    }

    @Test
    fun theLastIsComparedWithTheNearestAssessmentMoreThanFourWeeksBefore() {
        val day = 24L * 60 * 60 * 1000
        // The last (5.0) lies four weeks + 1 ms after the 10.0 one and further after the 4.0 one;
        // against 10.0 it is 50 % smaller, so not stalled, whereas against 4.0 it would have
        // grown.
        assertEquals(StalledStatus.NOT_STALLED,
            verify(assessment(0, 4.0), assessment(day, 10.0), assessment(fourWeeks + day + 1, 5.0)))
    }

    private fun verify(vararg assessments: AssessmentContentUi): StalledStatus {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
        val repo = WoundRepoImpl(
            RuntimeEnvironment.getApplication().resources,
            api.create(API::class.java), api.create(TinyBackendAPI::class.java),
            unused(MyProfileRepo::class.java), unused(PatientsRepo::class.java)
        )
        // The second argument of execute is null; blockingFirst waits for the first status the use
        // case emits.
        return VerifyIfStalledUseCase(repo)
            .execute(VerifyIfStalledUseCase.Params.forVerifyIfStalled(assessments.toList()), null)
            .blockingFirst()
    }

    /** An assessment [after] ms after the first, with one outline per area (cm²). */
    private fun assessment(after: Long, vararg areas: Double) = AssessmentContentUi(
        timestamp = start + after,
        metadata = Metadata(areas.map { AnnotationListItem(type = "outline", area = it) }.toMutableList())
    )

    /** A collaborator the rule never calls. */
    private fun <T> unused(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> throw AssertionError("unexpected call: $method") }
    )
}
