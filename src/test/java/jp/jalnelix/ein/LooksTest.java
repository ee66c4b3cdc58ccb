/*
 * Checks how spoken phrases change EIN's look. Each look call says a phrase and expects the outfit
 * code einb in both the static field and preferences, plus the resource drawn in the base view.
 * Hair, nurse cap and outfit combine into one einb value, glasses and accessory into the sacs
 * count, and colours into separate layered views. The settings summary reads these back, and the
 * full reset returns to einb 1 with no accessories.
 */
package jp.jalnelix.ein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Outfits, hair, nurse cap, glasses, colours and the settings summary, as setView draws them. */
@RunWith(RobolectricTestRunner.class)
public class LooksTest {

	/**
	 * The phrase doubles as the assertion message, so a failure names the step that broke.
	 */
	private static void look(MainActivity main, String phrase, int einb, String base) {
		Phone.say(main, phrase);
		assertEquals(phrase, einb, MainActivity.einb);
		assertEquals(phrase, einb, MainActivity.pref.getInt("einb", -1));
		assertEquals(phrase, base, Phone.image(main, R.id.base));
	}

	@Test
	public void outfitHairAndGlassesShowInTheImages() {
		MainActivity main = Phone.start().get();
		look(main, "巫女", 9, "seinb_fan4");
		// Tying the hair moves einb from 9 to 10 and switches to the ponytail variant of the same
		// outfit image.
		look(main, "髪むすんで", 10, "seinb_fan4_ponite");
		Phone.say(main, "眼鏡かけて");
		assertEquals("smegane", Phone.image(main, R.id.imageView2));
		Phone.say(main, "眼鏡チェンジ");
		assertEquals("smegane_green", Phone.image(main, R.id.imageView2));
		look(main, "髪ほどいて", 9, "seinb_fan4");
		// The old art style uses its own face resources: face_001_normal instead of sface_001.
		look(main, "旧絵へ", 0, "plane");
		assertEquals("face_001_normal", Phone.image(main, R.id.imageView1));
		look(main, "新絵へ", 1, "seinb");
		assertEquals("sface_001", Phone.image(main, R.id.imageView1));
	}

	@Test
	public void hairCapGlassesAndColoursFollowTheirRules() {
		MainActivity main = Phone.start().get();
		look(main, "髪むすんで", 2, "seinb_ponite");
		// Asking again when already tied leaves einb at 2 and the image unchanged.
		look(main, "髪むすんで", 2, "seinb_ponite");
		look(main, "髪ほどいて", 1, "seinb");
		// Without the nurse uniform, the cap phrase points to the uniform instead of acting.
		assertTrue(Phone.say(main, "ナースキャップぬいで").contains("『衣装看護師制服』"));

		// Points for the shop come from the app's own one-time grant for テスター.
		Phone.say(main, "名前を覚えて");
		Phone.say(main, "テスター");
		Phone.say(main, "ポイント補填");
		Phone.say(main, "看護師制服を買う");
		look(main, "看護師制服へお着替え", 25, "seinb_nur_cap_on");
		assertTrue(Phone.say(main, "ナースキャップかぶって").contains("ナースキャップはもう被っているぞ…？"));
		// Nurse codes as traced here: 25 is cap on, 24 cap off, 26 cap off and tied, 27 cap on and
		// tied. Each change keeps the other attribute as it was.
		look(main, "ナースキャップぬいで", 24, "seinb_nur_cap_off");
		look(main, "髪むすんで", 26, "seinb_nur_cap_off_ponite");
		look(main, "ナースキャップかぶって", 27, "seinb_nur_cap_on_ponite");
		look(main, "髪ほどいて", 25, "seinb_nur_cap_on");

		Phone.say(main, "眼鏡かけて");
		// sacs adds glasses as 1 and the accessory as 2: glasses alone give 1, both give 3, the
		// accessory alone gives 2, and glasses again give 3.
		assertEquals(1, MainActivity.sacs);
		Phone.say(main, "アクセサリーをプレゼントする");
		Phone.say(main, "アクセサリーつけて");
		assertEquals(3, MainActivity.sacs);
		Phone.say(main, "眼鏡はずして");
		assertEquals(2, MainActivity.sacs);
		Phone.say(main, "眼鏡かけて");
		assertEquals(3, MainActivity.pref.getInt("sacs", -1));

		Phone.say(main, "ブレザーを買う");
		look(main, "ブレザーへお着替え", 15, "seinb_fan5");
		Phone.say(main, "緑色リボン");
		Phone.say(main, "黄色セーター");
		// The ribbon and sweater colours go to their own image layers, base2 and base1, over the
		// outfit in base.
		assertEquals("seinb_fan5_r_gr", Phone.image(main, R.id.base2));
		assertEquals("seinb_fan5_b_y", Phone.image(main, R.id.base1));
		assertEquals(3, MainActivity.pref.getInt("base1", -1));

		String settings = Phone.say(main, "設定");
		assertTrue(settings, settings.contains("『立ち絵』：ブレザー　　『装飾』：眼鏡＋アクセサリー\n『読み上げ』：オフ　　ずっと読み上げ：オフ\n『名前を呼ぶテスト』：オフ\n『名前を覚えて』：テスター"));
		// The full reset restores einb 1 and clears sacs to 0.
		look(main, "オールデフォルト", 1, "seinb");
		assertEquals(0, MainActivity.sacs);
	}
}
