/*
 * Plays timed scenes on the main screen by advancing looper time. The tutorial keeps 話す disabled
 * until its last line. A reaction first shows an interjection, then the row's answer with its own
 * face and effect. The wink answers at once and hands the button back while blink frames follow.
 */
package jp.jalnelix.ein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The timed scenes, the reactions and the wink play through and hand back 話す. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {

	@Test
	public void tutorialPlaysToItsLastLineAndTheButtonComesBack() {
		MainActivity main = Phone.start().get();
		assertTrue(Phone.say(main, "はじめて").startsWith("私は『EIN』(アイン)"));
		assertFalse(Phone.talkEnabled(main));
		// say has already advanced 1.5 s, so 9 more reach the second line and 37 more reach the
		// end, 47.5 s in total.
		Phone.idle(9000);
		assertTrue(Phone.balloon(main).startsWith("私はあなたの話した言葉から"));
		assertEquals("sface_001", Phone.image(main, R.id.imageView1));
		Phone.idle(37000);
		assertTrue(Phone.balloon(main).endsWith("…以上で説明を終了する、では…これからよろしくな"));
		assertEquals("sface_009", Phone.image(main, R.id.imageView1));
		assertTrue(Phone.talkEnabled(main));
	}

	@Test
	public void reactionShowsTheInterjectionThenTheRowsAnswer() {
		MainActivity main = Phone.start().get();
		// Only the interjection shows at first, with no echo; 2.5 s later the echo and answer
		// replace it.
		assertEquals("\nきゃっ\n\n", Phone.say(main, "kyaxtu"));
		assertEquals("sface_007", Phone.image(main, R.id.imageView1));
		Phone.idle(2500);
		assertEquals(">kyaxtu\nも、もう…びっくりしたじゃないか", Phone.balloon(main));
		assertEquals("sface_021", Phone.image(main, R.id.imageView1));
		assertEquals("sred", Phone.image(main, R.id.imageeffect));
		assertTrue(Phone.talkEnabled(main));
	}

	@Test
	public void winkShowsTheAnswerHandsBackTheButtonAndBlinks() {
		MainActivity main = Phone.start().get();
		assertEquals(">ma\n…ふふ、なんでもない", Phone.say(main, "ma"));
		assertTrue(Phone.talkEnabled(main));
		Set<String> frames = new HashSet<>();
		// 40 steps of 25 ms sample one second of frames, and the set keeps every face seen, so a
		// brief blink frame is caught.
		for (int i = 0; i < 40; i++) {
			Phone.idle(25);
			frames.add(Phone.image(main, R.id.imageView1));
		}
		assertTrue(frames.toString(), frames.contains("face_001_normal_4"));
	}
}
