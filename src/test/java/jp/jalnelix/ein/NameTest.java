/*
 * Covers the stored name and read-aloud. A name entered after 名前を覚えて shows in later replies, can
 * be confirmed, and is kept when entry is cancelled. Read-aloud flags decide whether replies are
 * spoken through the shared MainActivity.tts engine and whether that choice is stored in
 * preferences. toReadingText turns balloon text into speech text.
 */
package jp.jalnelix.ein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The user's name, calling it, and reading replies aloud. */
@RunWith(RobolectricTestRunner.class)
public class NameTest {

	@Test
	public void storedNameShowsInRepliesAndRepliesAreSpokenAfterReadAloudOn() {
		ActivityController<MainActivity> controller = Phone.start();
		MainActivity main = controller.get();
		Phone.say(main, "名前を覚えて");
		assertTrue(Phone.say(main, "タロウ").endsWith("タロウだな…覚えたぞ\n『名前を呼んでみて』と言ってもらえたら…今私が覚えている呼び方を確認できる"));
		assertEquals(">名前を呼んでみて\nタロウ…？", Phone.say(main, "名前を呼んでみて"));
		Phone.say(main, "アイン");
		// A second call in a row answers with the stored name.
		assertEquals(">アイン  \nどうした、タロウ", Phone.say(main, "アイン"));
		assertEquals(">n\nタロウ……呼んでみただけだ", Phone.say(main, "n"));

		Phone.say(main, "読み上げオン");
		Phone.say(main, "眼鏡チェンジ");
		// The TextToSpeech shadow records the last text given to speak, so this checks what was
		// spoken rather than the balloon.
		assertEquals("眼鏡の色を変えてみた", shadowOf(MainActivity.tts).getLastSpokenText());
		Phone.say(main, "毎回呼んで");
		// After 毎回呼んで, every reply starts with the name, and namecalltestE stores that choice.
		assertEquals(">hello\nタロウ…Hello... I'm EIN.\nI can't speak English well, sorry...\nBut I'm glad you came to see me. Thank you.", Phone.say(main, "hello"));
		assertTrue(MainActivity.pref.getBoolean("namecalltestE", false));

		// A recreated screen makes its own engine and shuts the old one down.
		TextToSpeech engine = MainActivity.tts;
		// recreate destroys and rebuilds the activity: the old engine must be shut down and the
		// static field must hold a new, live one.
		controller.recreate();
		assertTrue(shadowOf(engine).isShutdown());
		assertFalse(shadowOf(MainActivity.tts).isShutdown());
	}

	@Test
	public void cancelKeepsTheNameAndReadAloudIsStoredOnlyAfterItWorked() {
		MainActivity main = Phone.start().get();
		Phone.say(main, "名前を覚えて");
		Phone.say(main, "ハナコ");
		Phone.say(main, "名前を覚えて");
		assertEquals(">やめておく\n…やめておくか…では、引き続きハナコと呼ぶからな", Phone.say(main, "やめておく"));
		Phone.say(main, "名前を覚えて");
		assertEquals("…今回はやめておくか？…では、引き続きハナコと呼ばせてもらおう", Phone.say(main, ""));
		assertEquals("ハナコ", MainActivity.pref.getString("name", ""));

		// ずっと読み上げオン stores textread only after 読み上げオン has worked in this process, which
		// textreadtest records.
		MainActivity.textreadtest = false; // as in a new process, where 読み上げオン has not been said
		Phone.say(main, "ずっと読み上げオン");
		assertFalse(MainActivity.pref.getBoolean("textread", false));
		Phone.say(main, "読み上げオン");
		Phone.say(main, "ずっと読み上げオン");
		assertTrue(MainActivity.pref.getBoolean("textread", false));
		Phone.say(main, "ずっと読み上げオフ");
		assertFalse(MainActivity.pref.getBoolean("textread", false));

		// Newlines and … become 。, ※ becomes 。ぴんぽんぱんぽーん。, and a full-width space becomes 、;
		// tracing the input gives exactly the expected string.
		assertEquals("あ。い。う。ぴんぽんぱんぽーん。え、お", MainActivity.toReadingText("あ\nい…う※え　お"));
	}
}
