/*
 * Checks how MainActivity answers phrases from its dictionary, through two tests that share its
 * static dataList, pref, prewords and action fields. The first test types "hello" and checks the
 * shown text, the three images, that talk input is enabled again, two new log entries and one more
 * talkcount. The second calls the static readDB directly for the fallback rows, trimming, a quote
 * and short phrases.
 */
package jp.jalnelix.ein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A typed phrase is answered from the dictionary, with its face, effect and log lines. */
@RunWith(RobolectricTestRunner.class)
public class TalkTest {

	@Test
	public void typedPhraseGetsItsRowsAnswerFaceEffectAndLogLines() {
		MainActivity activity = Phone.start().get();
		// The log size and talk count are taken before the phrase and checked as differences, so
		// entries already present do not matter.
		int logged = MainActivity.dataList.size();
		long talks = MainActivity.pref.getLong("talkcount", 0);

		String shown = Phone.say(activity, "hello");

		assertEquals(">hello\nHello... I'm EIN.\nI can't speak English well, sorry...\nBut I'm glad you came to see me. Thank you.", shown);
		assertEquals("sface_009", Phone.image(activity, R.id.imageView1));
		assertEquals("shear", Phone.image(activity, R.id.imageeffect));
		assertEquals("seinb", Phone.image(activity, R.id.base));
		assertTrue(Phone.talkEnabled(activity));
		assertEquals(logged + 2, MainActivity.dataList.size());
		// The first new entry is the user's line, and its toString joins the speaker and the words
		// with " : ".
		assertEquals("あなた : hello", MainActivity.dataList.get(logged).toString());
		assertEquals("EIN", MainActivity.dataList.get(logged + 1).getSaid());
		assertTrue(MainActivity.dataList.get(logged + 1).getWords().startsWith("Hello... I'm EIN."));
		assertEquals(talks + 1, MainActivity.pref.getLong("talkcount", 0));
	}

	@Test
	public void readDBRules() {
		Phone.start();
		// An unmatched phrase gets one of the "  " fallback rows.
		MainActivity.addItemOn = false;
		MainActivity.readDB("まったく知らない言葉です");
		// prewords holds the key of the row that answered, so "  " shows that a fallback row was
		// used.
		assertEquals("  ", MainActivity.prewords);
		// A known phrase with characters around it is found by trimming both ends.
		MainActivity.addItemOn = false;
		// Trimming from both ends reaches the key 眼鏡チェンジ, the same phrase that the voice test
		// answers with 眼鏡の色を変えてみた.
		assertEquals("眼鏡の色を変えてみた", MainActivity.readDB("ねえ眼鏡チェンジして"));
		// readDB also leaves the matched row's action in the static action field.
		assertEquals("glassC", MainActivity.action);
		// A quote does not break the SQL.
		MainActivity.addItemOn = false;
		MainActivity.readDB("it's");
		assertEquals("  ", MainActivity.prewords);
		// Two characters or fewer skip the trimming: "眼鏡" has a row, "眼鏡x" trims to it, "眼x" does not.
		MainActivity.addItemOn = false;
		MainActivity.readDB("眼x");
		assertEquals("  ", MainActivity.prewords);
		MainActivity.addItemOn = false;
		MainActivity.readDB("眼鏡x");
		assertEquals("眼鏡", MainActivity.prewords);
		// None of these lookups may leave a null entry in the log.
		assertFalse(MainActivity.dataList.contains(null));
	}
}
