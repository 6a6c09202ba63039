/*
 * Drives the IME engine directly under Robolectric, with no keyboard UI. Each test builds an
 * engine from the bundled lexicon assets through engine(), feeds keys with type(), and checks the
 * engine's state after commits, mode switches, backspaces and paging. The engine keeps its
 * composition, candidates and predictions between calls, so the steps inside a test depend on
 * their order. One test instead prepares the handwriting engine, pumps the main looper until its
 * callback fires, and recognizes synthetic ink. A counting learning store lets repeated selections
 * be shown to reorder candidates.
 */
package com.sg.dalnezo.engine

import com.sg.quaroro.idleWhile
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sg.dalnezo.engine.handwriting.EngineResult
import com.sg.dalnezo.engine.handwriting.HandwritingInk
import com.sg.dalnezo.engine.handwriting.HandwritingRecognition
import com.sg.dalnezo.engine.handwriting.InkPoint
import com.sg.dalnezo.engine.handwriting.InkStroke
import com.sg.dalnezo.engine.handwriting.WritingContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImeEngineTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Keeps selection counts in memory. record adds one per committed text, and score returns that
     * count, or zero for text never recorded. The last test relies on this to move a chosen
     * candidate to the front.
     */
    private class CountingLearningStore : CandidateLearningStore {
        val counts = mutableMapOf<String, Int>()
        override fun record(candidateText: String) { counts[candidateText] = (counts[candidateText] ?: 0) + 1 }
        override fun score(candidateText: String) = counts[candidateText] ?: 0
    }

    /** The engine as EngineAdapter makes it: the bundled lexicons, 512 candidates, pages of 64. */
    private fun engine(learning: CandidateLearningStore = NoOpCandidateLearningStore, pageSize: Int = 64): ImeEngine =
        ImeEngineFactory.create(
            context,
            ImeEngineConfig(512, "ime/pinyin_lexicon.tsv", "ime/associations.tsv", learning,
                EmptyImeLexiconProvider, "ime/pinyin_extended_lexicon.tsv", pageSize),
        ).also { it.initialize() }

    /**
     * Feeds each character as one key, in order. Nothing is cleared first, so the keys append to
     * whatever input is already composing.
     */
    private fun ImeEngine.type(keys: String) = keys.forEach { inputKey(it) }

    /**
     * Texts of every candidate loaded so far, in the engine's ranking order; after
     * loadMoreCandidates this includes the appended page.
     */
    private fun ImeEngine.texts() = state.candidates.map { it.text }

    /**
     * After a full selection, the input empties and the committed word becomes the prediction
     * source. After a partial one, only the keys covered by the chosen syllables are consumed.
     */
    @Test
    fun pinyin26OffersWordsCommitsThemAndKeepsWhatAPartialChoiceLeaves() {
        val engine = engine()
        assertEquals(ImeEngineStatus.READY, engine.state.status)
        engine.type("nihao")
        assertEquals("ni'hao", engine.state.compositionText)
        assertTrue(engine.texts().take(3).contains("你好"))

        engine.selectCandidate("你好")
        assertFalse(engine.state.hasInput)
        assertEquals("你好", engine.state.predictionSource)

        // Selecting 你 consumes only the "ni" keys. The remaining "hao" stays as raw input and is
        // re-ranked with 好 first.
        engine.type("nihao")
        engine.selectCandidate("你")
        assertEquals("hao", engine.state.rawInput)
        assertEquals("好", engine.texts().first())

        // A sound-alike takes the keys of the syllables typed: 番号 (fan'hao) for "fanghao" leaves "ma".
        engine.selectCandidate("好")
        engine.type("fanghaoma")
        engine.selectCandidate("番号")
        assertEquals("ma", engine.state.rawInput)
    }

    /**
     * In nine-key mode each digit stands for several letters, so 64426 reads as ni'hao but also
     * allows other first syllables, which the engine lists as pinyin choices. Choosing mi pins the
     * first syllable, and every candidate's code must then start with mi.
     */
    @Test
    fun pinyin9SpellsDigitsAndOffersThePinyinChoices() {
        val engine = engine()
        engine.switchMode(ImeInputMode.PINYIN_9)
        engine.type("64426")
        assertTrue(engine.texts().take(3).contains("你好"))
        assertEquals("ni'hao", engine.state.compositionText)
        assertTrue(engine.state.pinyinCandidates.containsAll(listOf("ni", "mi")))

        engine.selectPinyin("mi")
        assertTrue(engine.state.compositionText.startsWith("mi"))
        assertTrue(engine.state.candidates.all { it.code.startsWith("mi") })
    }

    /**
     * Each letter key adds one stroke code to compositionText. After h then s, the composition
     * holds two codes, and every candidate's code must begin with that exact prefix, so each key
     * narrows the set.
     */
    @Test
    fun strokeCodesNarrowTheCandidates() {
        val engine = engine()
        engine.switchMode(ImeInputMode.STROKE)
        engine.type("h")
        assertTrue(engine.state.candidates.all { it.code.startsWith("\u4e00") })
        engine.type("s")
        assertEquals("\u4e00\u4e28", engine.state.compositionText)
        assertTrue(engine.texts().contains("十"))
        assertTrue(engine.state.candidates.all { it.code.startsWith("\u4e00\u4e28") })
    }

    /**
     * Checks ranking per syllable: 米 comes first for mi, the word 我们 first for women, and 方 stays
     * out of the top eight for feng. In stroke mode, each character is then reached from its full
     * stroke sequence, typed after clear() so that the sequences do not run together.
     */
    @Test
    fun aSyllableOffersItsCommonCharactersFirstAndEveryCharacterHasItsStrokes() {
        val engine = engine()
        engine.type("mi")
        assertEquals("米", engine.texts().first())
        engine.clear()
        engine.type("women")
        assertEquals("我们", engine.texts().first())
        engine.clear()
        engine.type("feng")
        assertFalse(engine.texts().take(8).contains("方"))

        engine.switchMode(ImeInputMode.STROKE)
        mapOf("头" to "ddhpd", "现" to "hhshszpz", "经" to "zzhzdhsh").forEach { (character, strokes) ->
            engine.clear()
            engine.type(strokes)
            assertTrue(character, engine.texts().contains(character))
        }
    }

    /**
     * Committing 世界 leaves the engine predicting, with association candidates that must include
     * both 各地 and 杯.
     */
    @Test
    fun aCommittedWordIsFollowedByItsAssociations() {
        val engine = engine()
        engine.type("shijie")
        engine.selectCandidate("世界")
        assertTrue(engine.state.isPredicting)
        assertTrue(engine.texts().containsAll(listOf("各地", "杯")))
    }

    @Test
    fun handwrittenStrokesComeBackAsTheirCharacter() {
        val handwriting = ImeEngineFactory.createHandwritingEngine(context)
        var prepared: EngineResult<Unit>? = null
        // prepare reports through a callback delivered on the main looper, so idling the looper is
        // what sets prepared. recognize is instead polled with idleWhile under a 20_000 limit.
        handwriting.prepare { prepared = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prepared is EngineResult.Success)

        // Two horizontal strokes at y=100 and y=300, each with nine points from x=100 to x=900,
        // spaced 100 apart, with timestamps 0 to 80. They sit inside the 1000 by 400 writing area
        // and form the shape of 二.
        val ink = HandwritingInk(listOf(100, 300).map { y ->
            InkStroke((0..8).map { InkPoint(100f + it * 100f, y.toFloat(), it * 10L) })
        })
        var result: EngineResult<HandwritingRecognition>? = null
        handwriting.recognize(ink, WritingContext("zh-Hans", writingAreaWidth = 1000f, writingAreaHeight = 400f)) { result = it }
        idleWhile(20_000) { result == null }
        val texts = (result as EngineResult.Success).value.candidates.map { it.text }
        assertTrue(texts.toString(), texts.take(3).contains("二"))
        handwriting.close()
    }

    @Test
    fun backspaceClearPagingAndLearningFollowTheirRules() {
        val learning = CountingLearningStore()
        val engine = engine(learning, pageSize = 4)
        engine.type("ni")
        // With pageSize 4, the first page holds exactly four candidates and more remain.
        // loadMoreCandidates appends a second page rather than replacing the first, giving 8.
        assertEquals(4, engine.state.candidates.size)
        assertTrue(engine.state.hasMoreCandidates)
        engine.loadMoreCandidates()
        assertEquals(8, engine.state.candidates.size)

        // Backspace drops a key; emptying the input brings back the last commit's predictions,
        // and one more forgets them.
        engine.selectCandidate("你")
        // Typing h after committing 你 starts new input. One backspace empties it, and the
        // predictions for 你 return; a second backspace, with no key left to delete, drops them.
        engine.type("h")
        engine.backspace()
        assertTrue(engine.state.isPredicting)
        engine.backspace()
        assertFalse(engine.state.isPredicting)

        engine.type("ni")
        // Index 3 is the last slot of the four-candidate first page. Each of the three rounds
        // clears first, so "ni" is typed fresh, then records that candidate once more in the
        // counting store, which ranks it first on the next "ni".
        val rare = engine.texts()[3]
        repeat(3) {
            engine.clear()
            engine.type("ni")
            engine.selectCandidate(rare)
        }
        engine.type("ni")
        assertEquals(rare, engine.texts().first())
        // clear() drops both the raw input and the candidate list.
        engine.clear()
        assertFalse(engine.state.hasInput)
        assertTrue(engine.state.candidates.isEmpty())
    }
}
