/*
 * Counts empty sends and follows the sulk they cause. Replies escalate with each silence, and at
 * the ninth, MainActivity.event becomes 1, where normal talk is ignored until an apology. Another
 * silence after making up, followed by a serious apology, moves event to 2. The second test covers
 * echo mode, praise mode, repeated calls of EIN's name, and goodbye, which saves the log and turns
 * read-aloud off.
 */
package jp.jalnelix.ein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Silence and sulking, echo and praise modes, repeated names, goodbye. */
@RunWith(RobolectricTestRunner.class)
public class SilenceTest {

	@Test
	public void nineSilencesBringASulkThatAnApologyEnds() {
		MainActivity main = Phone.start().get();
		Phone.say(main, "");
		Phone.say(main, "");
		assertTrue(Phone.say(main, "").contains("『人工無能』"));
		Phone.say(main, "");
		assertEquals("…すまない、お願いだ…黙っていないで何か話してくれ…", Phone.say(main, ""));
		Phone.say(main, "");
		assertEquals("…頼む…頼むから……うぅ…", Phone.say(main, ""));
		Phone.say(main, "");
		// This is the ninth empty send in a row, the one that starts the sulk.
		assertEquals("\u2026\u2026\u2026\u2026\u2026\u2026\u2026", Phone.say(main, ""));
		assertEquals(1, MainActivity.event);
		assertTrue(Phone.say(main, "hello").contains("（聞こえていないようだ）"));
		assertEquals("\u2026\u2026\u2026\u2026！", Phone.say(main, "ごめん"));
		Phone.idle(3000);
		assertTrue(Phone.balloon(main).endsWith("いや…私の力が至らなかったのが悪いんだ…\n\nまた…一緒に話してくれると嬉しい"));
		assertTrue(Phone.say(main, "").startsWith("…あなたという人は…"));
		// After another silence, this apology moves event from 1 to 2.
		Phone.say(main, "本当にごめん、もうしない");
		assertEquals(2, MainActivity.event);
		assertTrue(Phone.say(main, "ごめん").endsWith("もう大丈夫、\n私は普通に話せればそれでいいんだ…"));
	}

	@Test
	public void modesCountersAndGoodbye() {
		MainActivity main = Phone.start().get();
		Phone.say(main, "復唱して");
		assertEquals(">こんにちは\nこんにちは", Phone.say(main, "こんにちは"));
		assertEquals("復唱を終了する", Phone.say(main, ""));
		assertFalse(MainActivity.texttext);

		Phone.say(main, "いっぱいほめて");
		String praise = Phone.say(main, "");
		assertTrue(praise, praise.matches("あなたはいつも.*|よしよし.*|今日も一日.*"));
		assertTrue(Phone.image(main, R.id.imageView1).matches("sface_0(09|12|17)"));
		Phone.say(main, "hello");
		assertFalse(MainActivity.homete);

		assertTrue(Phone.say(main, "アイン").endsWith("…呼んだか？"));
		assertTrue(Phone.say(main, "アイン").endsWith("どうした、あなた"));
		assertTrue(Phone.say(main, "眼鏡").endsWith("『眼鏡チェンジ』"));
		// Any other phrase between calls resets the repeat count, so this call answers like the
		// first one.
		assertTrue(Phone.say(main, "アイン").endsWith("…呼んだか？"));
		for (int i = 0; i < 6; i++) Phone.say(main, "アイン");
		Phone.idle(2000);
		// Six more calls after the first reach a posted reply that needs two more seconds to show.
		assertTrue(Phone.balloon(main).endsWith("好きなだけ呼べばいい…私はどこにも行かない"));

		Phone.say(main, "読み上げオン");
		Phone.say(main, "眼鏡");
		int logged = MainActivity.dataList.size();
		Phone.say(main, "ばいばい");
		Phone.idle(1500);
		assertFalse(MainActivity.textread);
		// Goodbye saves the log with its own two new lines and turns textread off; three seconds
		// later a welcome-back line follows.
		assertEquals(logged + 2, TalkInfo.newInstance(main, "list.dat").list.size());
		Phone.idle(3000);
		assertEquals("…おかえり、あなた\nまた話しかけてくれて嬉しい", Phone.balloon(main));
	}
}
