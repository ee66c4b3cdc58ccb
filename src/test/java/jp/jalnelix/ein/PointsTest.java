/*
 * Follows the point balance stored under "point". A new install starts at 100, 日付修正 grants 1000
 * only once, and each fortune costs 10. Shop items must be bought before they can be applied, and
 * the name テスター unlocks a one-time grant of 10000.
 */
package jp.jalnelix.ein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Points, the fortune and the shops; points come only through the app's own ways. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

	private static String background(MainActivity main) {
		View view = main.findViewById(R.id.background);
		// Resolves the background drawable's resource id to its entry name, the same way
		// Phone.image does for image views.
		return main.getResources().getResourceEntryName(shadowOf(view.getBackground()).getCreatedFromResId());
	}

	private static int points() {
		return MainActivity.pref.getInt("point", -1);
	}

	@Test
	public void earnedPointsBuyABackgroundThatIsApplied() {
		MainActivity main = Phone.start().get();
		assertEquals(100, points());
		Phone.say(main, "日付修正");
		assertEquals(1100, points());
		assertTrue(Phone.say(main, "背景さくら").endsWith("『背景さくらを買う』(300p消費します)"));
		// 1100 minus the 300-point price leaves 800.
		assertTrue(Phone.say(main, "背景さくらを買う").endsWith("残り800p\n\n早速…変更するか？\n『背景さくらへ』"));
		assertEquals("bluback1", background(main));
		Phone.say(main, "背景さくらへ");
		assertEquals("back_sakura", background(main));
		assertEquals("さくら", MainActivity.pref.getString("background", ""));
		Phone.say(main, "背景デフォルトへ");
		assertEquals("bluback1", background(main));
	}

	@Test
	public void shopsRefuseWithoutPointsOrPurchaseAndGrantsWorkOnce() {
		MainActivity main = Phone.start().get();
		assertTrue(Phone.say(main, "背景ダークを買う").endsWith("ポイントが足りないようだな\n\n"));
		// Applying an unbought item is refused and names what to buy.
		assertTrue(Phone.say(main, "背景ダークへ").endsWith("未購入状態となっている…\n『背景ダーク』"));
		assertTrue(Phone.say(main, "学生服へお着替え").endsWith("未購入状態となっている…\n『衣装学生服』"));
		assertTrue(Phone.say(main, "アクセサリーつけて").endsWith("すまない、手元にないんだが…"));
		assertTrue(Phone.say(main, "ドレスを買う").endsWith("ポイントが足りないようだ…\n\n"));
		assertFalse(MainActivity.pref.getBoolean("ダーク", false));

		String fortune = Phone.say(main, "おみくじを引く");
		assertTrue(fortune.matches("(?s)>おみくじを引く\n【.*】\n.*\n….*\n残り90p"));
		assertEquals(90, points());
		// Nine more draws at 10 each take 90 down to 0; the next draw is refused and charges
		// nothing.
		for (int i = 0; i < 9; i++) Phone.say(main, "おみくじを引く");
		assertEquals(0, points());
		assertEquals(">おみくじを引く\nポイントが足りないようだ…", Phone.say(main, "おみくじを引く"));
		assertEquals(0, points());

		Phone.say(main, "日付修正");
		// The second 日付修正 adds nothing: 0 plus one grant of 1000 gives 1000.
		Phone.say(main, "日付修正");
		assertEquals(1000, points());
		Phone.say(main, "ポイント補填");
		assertEquals(1000, points());
		Phone.say(main, "名前を覚えて");
		Phone.say(main, "テスター");
		// Once the stored name is テスター, 1000 plus 10000 gives 11000; asking again adds nothing.
		Phone.say(main, "ポイント補填");
		assertEquals(11000, points());
		assertTrue(Phone.say(main, "ポイント補填").endsWith("…とても恥ずかしい"));
		assertEquals(11000, points());
	}
}
