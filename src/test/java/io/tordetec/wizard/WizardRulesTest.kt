/*
 * Robolectric tests that run a forms schema read from disk through FormsRepoImpl and the form use
 * cases, with a fake host bridge behind the repo. Most tests parse the schema into Observations
 * and set answers on typed components, calling updateResultValue after each change. They then
 * serialise through ObservationsToJsonUseCase and compare the title-to-description pairs read back
 * from each result. The bridge hands back the same schema for every request and whatever
 * hostTranslations holds at the time of the call, so a test sets that field before asking for
 * translations. MinMaxFilter is checked on its own through its six-argument filter call.
 */
package io.tordetec.wizard

import android.text.SpannedString
import io.reactivex.Observable
import io.tordetec.imitowound.di.modules.AppModule
import io.tordetec.wizard.data.pojo.forms.ButtonClickParams
import io.tordetec.wizard.data.pojo.forms.ButtonClickResult
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.BaseComponent
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.Button
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.DatePicker
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.FormPicker
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.Number
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.SelectBox
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.TextField
import io.tordetec.wizard.data.repo.impl.FormsRepoImpl
import io.tordetec.wizard.data.usecase.forms.CheckChangesUseCase
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase
import io.tordetec.wizard.data.usecase.forms.ObservationsToJsonUseCase
import io.tordetec.wizard.data.usecase.forms.ParseObservationsUseCase
import io.tordetec.wizard.utils.MinMaxFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.nio.file.Files
import java.nio.file.Paths

/**
 * Rules the observation form rests on: parsing a forms schema into components and back to JSON,
 * change detection, ${KEY} translations and the number limits.
 */
@RunWith(RobolectricTestRunner::class)
class WizardRulesTest {
    /**
     * Paths.get resolves against the working directory, so the tests must run where
     * stubs/server/data/forms_schema.json can be found; a missing file throws while the class is
     * built, failing every test.
     */
    private val schema = String(Files.readAllBytes(Paths.get("stubs/server/data/forms_schema.json")))
    /**
     * This is the Gson that AppModule provides rather than a default one, so answers() re-reads
     * the output with the same settings the repo was given.
     */
    private val gson = AppModule().provideGson()
    /**
     * The bridge reads this field on each getTranslationJson call, so a change shows up in the
     * next translations() call; JUnit builds a fresh instance per test, so each test starts with
     * an empty string.
     */
    private var hostTranslations = ""
    private val repo = FormsRepoImpl(gson, RuntimeEnvironment.getApplication(), object : WizardModuleBridge {
        override fun getTranslationJson() = Observable.just(hostTranslations)
        // Both arguments are ignored, so every wound type and form type gets the same schema.
        override fun getObservationJson(woundTypeId: String?, type: String) = Observable.just(schema)
        override fun showSaveInTodoButton() = Observable.just(false)
        override fun buttonClick(component: Button, params: ButtonClickParams) = Observable.just(ButtonClickResult.FAIL)
    })
    /**
     * Keys are bare, without ${}; THERAPY_polihexanide is deliberately absent, which is why it
     * stays unwrapped in the therapy answer checked further down.
     */
    private val map = mapOf("WA_slough" to "Slough", "WA_macerated" to "Macerated", "WA_intact" to "Intact",
        "THERAPY_saline" to "Saline solution", "celsius" to "°C")

    /**
     * blockingFirst waits for the first emission and rethrows an error from the stream, which is
     * how a bad schema surfaces as the exception aComponentWithoutTypeIsRejected expects.
     */
    private fun parse(json: String) =
        ParseObservationsUseCase(repo).execute(ParseObservationsUseCase.Params.forParseObservations(json), null).blockingFirst()

    private fun toJson(observations: Observations) = ObservationsToJsonUseCase(repo)
        .execute(ObservationsToJsonUseCase.Params.forObservationsToJson(observations, map), null).blockingFirst()

    /**
     * The output is parsed back into Observations, giving one map per result from component title
     * to description; with duplicate titles, associate keeps the last one, and a result without
     * components throws.
     */
    private fun answers(observations: Observations) = gson.fromJson(toJson(observations), Observations::class.java)
        .results!!.map { result -> result.components!!.associate { it.title to it.description } }

    /**
     * The initial state is compared as the raw JSON string against the edited object.
     */
    private fun changed(initial: String, current: Observations) =
        CheckChangesUseCase(repo).execute(CheckChangesUseCase.Params.forCheckChanges(initial, current), null).blockingFirst()

    /**
     * Both indices are zero-based; a missing form, component list or component fails through !!.
     */
    private fun Observations.component(form: Int, index: Int) = forms!![form].components!![index].component!!

    @Test
    fun eachComponentTypeParsesIntoItsOwnClassAndAnUnknownOneIntoTheBase() {
        val observations = parse(schema)
        // Form 0 has seven components in schema order; the indices used by the later tests (0, 2,
        // 3 and 6) refer to this list.
        assertEquals(listOf(SelectBox::class, SelectBox::class, Number::class, Number::class, Number::class, DatePicker::class, TextField::class),
            observations.forms!![0].components!!.map { it.component!!::class })
        assertEquals(listOf(FormPicker::class, Button::class), observations.forms!![1].components!!.map { it.component!!::class })
        // the picker's own pages are parsed the same way
        assertTrue((observations.component(1, 0) as FormPicker).values!![0].form!!.components!![0].component is SelectBox)

        // An unrecognised type such as slider still parses, into BaseComponent, and its type
        // survives serialisation, as the next lines check.
        val unknown = parse("""{"forms":[{"components":[{"type":"slider","component":{"type":"slider","key":"k"}}]}]}""")
        assertEquals(BaseComponent::class, unknown.component(0, 0)::class)
        assertTrue(toJson(unknown).contains("\"slider\""))
        // escaped quotes, as a stored draft may hold them, are unescaped first
        assertEquals("2.0", parse("""{\"schema_version\":\"2.0\"}""").schemaVersion)
    }

    @Test
    fun aComponentWithoutTypeIsRejected() {
        // A component entry with no type at either level makes parsing fail instead of falling
        // back to BaseComponent.
        assertThrows(RuntimeException::class.java) { parse("""{"forms":[{"components":[{"component":{"key":"k"}}]}]}""") }
    }

    @Test
    fun answersGoBackAsPlaceholdersWithTheirUnits() {
        val observations = parse(schema)
        (observations.component(0, 0) as SelectBox).apply { getValue("WA_slough")!!.state = true; updateResultValue(map) }
        (observations.component(0, 2) as Number).apply { picker!!.value = 7; updateResultValue(map) }       // segment
        (observations.component(0, 3) as Number).apply { picker!!.value = 30; updateResultValue(map) }      // floatPoint
        (observations.component(0, 6) as TextField).apply { values!![0].value = "WA_slough"; updateResultValue(map) }

        // Components 1, 4 and 5 stay unanswered, and the equality below requires them to be absent
        // from the result, not present with empty values.
        val status = answers(observations)[0]
        // Titles and chosen values come back as ${KEY}: the selected WA_slough gives ${WA_slough},
        // 7 on the segment number gives 7/10, 30 on the floatPoint number gives 30 ${celsius}, and
        // notes typed as a known key are wrapped as well.
        assertEquals(mapOf("\${WA_wound_bed}" to "\${WA_slough}", "\${WA_wound_pain}" to "7/10",
            "\${WA_wound_temperature}" to "30 \${celsius}", "\${WA_wound_notes}" to "\${WA_slough}"), status)

        // free text that is no translation key stays as typed
        (observations.component(0, 6) as TextField).apply { values!![0].value = "Slough seen"; updateResultValue(map) }
        // Slough seen is no key in the map, so it is stored exactly as typed.
        assertEquals("Slough seen", answers(observations)[0]["\${WA_wound_notes}"])
    }

    @Test
    fun aWoundFlowPickerJoinsItsAnswersAndATherapyFlowPickerKeepsThemApart() {
        val observations = parse(schema)
        val picker = observations.component(1, 0) as FormPicker
        // Schema order fixes the destructuring: the first picker value is the therapy flow and the
        // second is the wound flow.
        val (therapy, wound) = picker.values!!
        (therapy.form!!.components!![0].component as SelectBox).apply {
            getValue("THERAPY_saline")!!.state = true; getValue("THERAPY_polihexanide")!!.state = true; updateResultValue(map)
        }
        (wound.form!!.components!![0].component as SelectBox).apply {
            getValue("WA_macerated")!!.state = true; getValue("WA_intact")!!.state = true; updateResultValue(map)
        }
        // updateValue has to run after the inner select boxes change; the assertions below read
        // value, which it fills.
        therapy.updateValue(map)
        wound.updateValue(map)
        assertEquals(listOf("THERAPY_saline", "THERAPY_polihexanide"), therapy.value)
        // The wound flow joins its two selections into one comma-separated entry, whereas the
        // therapy flow keeps one list entry per selection.
        assertEquals(listOf("WA_macerated, WA_intact"), wound.value)

        // Worked case: the therapy entries become ${THERAPY_saline} wrapped and
        // THERAPY_polihexanide left bare, since only saline is in the map. The wound entries both
        // become wrapped keys, joined by a comma and a space.
        assertEquals(mapOf("\${THERAPY_cleansing}" to "\${THERAPY_saline}, THERAPY_polihexanide",
            "\${WA_wound_edge}" to "\${WA_macerated}, \${WA_intact}"), answers(observations)[1])
    }

    @Test
    fun onlyADifferentAnswerCountsAsAChange() {
        val observations = parse(schema)
        // A freshly parsed schema equals its source, and switching the box on and then off again
        // counts as no change, so answers are compared rather than an edit history.
        assertFalse(changed(schema, observations))
        (observations.component(0, 1) as SelectBox).apply { values!![0].state = true; updateResultValue(map) }
        assertTrue(changed(schema, observations))
        (observations.component(0, 1) as SelectBox).apply { values!![0].state = false; updateResultValue(map) }
        assertFalse(changed(schema, observations))
    }

    @Test
    fun translationsComeFromTheHostElseFromTheBundledStrings() {
        fun translations() = GetTranslationsMapUseCase(repo).execute(GetTranslationsMapUseCase.Params.forGetTranslationMap(), null).blockingFirst()
        hostTranslations = """{"WA_slough":"Slough"}"""
        // A non-empty host string is parsed as the whole translation map.
        assertEquals(mapOf("WA_slough" to "Slough"), translations())
        hostTranslations = ""
        // With an empty host string the repo uses its own strings, which under this test hold only
        // OBSERVATION.
        assertEquals(mapOf("OBSERVATION" to "Observation"), translations())
        // toKey only wraps the key as ${KEY}; it does not translate it.
        assertEquals("\${WA_slough}", repo.toKey("WA_slough"))
    }

    @Test
    fun numberLimitsLetOnlyNumbersInRangeThrough() {
        var refused = 0
        // The helper appends the typed text at the end of the present text; null means the input
        // passes, and an empty string means it is dropped.
        fun MinMaxFilter.type(typed: String, present: String = "") =
            filter(typed, 0, typed.length, SpannedString(present), present.length, present.length)
        val filter = MinMaxFilter(25, 45) { refused++ }
        assertNull(filter.type("37"))
        // 4 followed by 5 gives 45, which equals the upper bound and is accepted, so the bound is
        // inclusive.
        assertNull(filter.type("5", present = "4"))
        // 5 followed by 0 gives 50, which is above 45, so the input is refused and counted.
        assertEquals("", filter.type("0", present = "5"))
        assertEquals("", filter.type("x"))
        // Only the two refusals, 50 and x, reached the callback; accepted input does not call it.
        assertEquals(2, refused)
        // bounds in either order
        assertNull(MinMaxFilter("10", "1").type("5"))
        assertEquals("", MinMaxFilter("10", "1").type("11"))
        // typed before the present digit: 3 before 2 gives 32
        assertNull(filter.filter("3", 0, 1, SpannedString("2"), 0, 0))
    }
}
