/*
 * Exercises MainActivity's touch zones, its corner switches and voice input by clicking and
 * long-clicking the zone views. The touch helper clicks a zone, idles and returns the balloon
 * text. The tests check that zone replies are not logged, that a long click on the top-left switch
 * turns touch off and on again, that the history corner shows help with one link and copies the
 * typed phrases, that a recognizer result is answered like typed text, and that the special zone's
 * target and icon follow the last SP phrase typed.
 */
package jp.jalnelix.ein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Touch zones, corner switches and voice input. */
@RunWith(RobolectricTestRunner.class)
public class TouchTest {

	/**
	 * longTap chooses between performLongClick and performClick, and the balloon is read only
	 * after Phone.idle(1500).
	 */
	private static String touch(MainActivity main, int zone, boolean longTap) {
		if (longTap) main.findViewById(zone).performLongClick();
		else main.findViewById(zone).performClick();
		Phone.idle(1500);
		return Phone.balloon(main);
	}

	@Test
	public void zonesAnswerUntilTouchIsOffAndTheHistoryIsCopied() {
		MainActivity main = Phone.start().get();
		// These two typed phrases make up the history that is later copied as "hello,眼鏡,", with a
		// comma after each phrase.
		Phone.say(main, "hello");
		Phone.say(main, "眼鏡");
		int logged = MainActivity.dataList.size();

		assertTrue(touch(main, R.id.tuchbasetltr3, false).endsWith("…髪に何かついていたか？"));
		assertTrue(touch(main, R.id.tuchbasetrtl1, true).endsWith("…そんなに髪を触って、楽しいか？"));
		Phone.idle(3000);
		// The log size must still equal the count taken after the typed phrases, so the touch
		// replies were not added to the log.
		assertEquals(logged, MainActivity.dataList.size());

		assertTrue(touch(main, R.id.tuchbasetltl1, true).endsWith("タッチ機能をオフにした"));
		// The stored touchswitch value of 1 marks touch as off.
		assertEquals(1, MainActivity.pref.getInt("touchswitch", 0));
		String before = Phone.balloon(main);
		// While touch is off, a zone click leaves the balloon unchanged.
		assertEquals(before, touch(main, R.id.tuchbasetlbr2, false));
		assertTrue(touch(main, R.id.tuchbasetltl1, true).endsWith("タッチ機能をオンにした…あまり変なところは触らないでくれよ？"));

		main.findViewById(R.id.tuchbasetrbr2).performClick();
		assertTrue(Phone.balloon(main).startsWith("※履歴コピーヘルプ"));
		// The help text must hold exactly one link.
		assertEquals(1, ((TextView) main.findViewById(R.id.answer)).getUrls().length);
		main.findViewById(R.id.tuchbasetrbr2).performLongClick();
		assertTrue(Phone.balloon(main).startsWith("---System---"));
		ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		// Only the typed phrases are copied, in the order they were said, and not the touch
		// replies.
		assertEquals("hello,眼鏡,", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("コピー成功！:\nhello,眼鏡,", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void voiceInputIsLookedUpLikeATypedPhrase() {
		MainActivity main = Phone.start().get();
		main.findViewById(R.id.tuchbasetlbl1).performLongClick();
		// A long click on the bottom-left zone must start speech recognition for a result with
		// request code 0.
		IntentForResult recognizer = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.intent.getAction());
		assertEquals(0, recognizer.requestCode);
		Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<>(Arrays.asList("眼鏡チェンジ", "眼鏡")));
		shadowOf(main).receiveResult(recognizer.intent, Activity.RESULT_OK, result);
		Phone.idle(1500);
		assertEquals(">眼鏡チェンジ\n眼鏡の色を変えてみた", Phone.balloon(main));
	}

	@Test
	public void specialZoneFollowsSPAndItsIconFollowsSPskeleton() {
		MainActivity main = Phone.start().get();
		main.findViewById(R.id.tuchbasebltl3).performLongClick();
		// Before any SP phrase has been typed, the long click starts nothing.
		assertNull(shadowOf(main).getNextStartedActivity());

		// Each SP phrase sets the target of the next long click: SPsns opens Eine, SPadm opens
		// AdmobPage, SP2sh opens a content picker and SPoff opens nothing again.
		Phone.say(main, "SPsns");
		main.findViewById(R.id.tuchbasebltl3).performLongClick();
		assertEquals(Eine.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		Phone.say(main, "SPadm");
		main.findViewById(R.id.tuchbasebltl3).performLongClick();
		assertEquals(AdmobPage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		Phone.say(main, "SP2sh");
		main.findViewById(R.id.tuchbasebltl3).performLongClick();
		assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivity().getAction());
		// The SP2sh long click also switches the face to sface_frame.
		assertEquals("sface_frame", Phone.image(main, R.id.imageView1));
		Phone.say(main, "SPoff");
		main.findViewById(R.id.tuchbasebltl3).performLongClick();
		assertNull(shadowOf(main).getNextStartedActivity());

		// The zone's icon starts as clear, and the SPskeleton phrases switch it to the icon image,
		// the marked image and back to clear.
		assertEquals("clear", Phone.image(main, R.id.tuchbasebltl3));
		Phone.say(main, "SPskeletonIcon");
		assertEquals("touchswitch_tokusyu_icon", Phone.image(main, R.id.tuchbasebltl3));
		Phone.say(main, "SPskeletonOff");
		assertEquals("touchswitch_tokusyu", Phone.image(main, R.id.tuchbasebltl3));
		Phone.say(main, "SPskeletonOn");
		assertEquals("clear", Phone.image(main, R.id.tuchbasebltl3));
	}
}
