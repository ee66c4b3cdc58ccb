/*
 * Covers the bubble-style chat screen Eine and the log it shares with the main screen. Talk on the
 * main screen goes into MainActivity.dataList and is saved to list.dat through TalkInfo. The SNS
 * item stores window 2 and starts Eine, which lists the log as user and EIN rows. Eine appends two
 * rows per answer, can delete the log both in the list and on disk, and returns by storing window
 * 1. A stored window 2 makes the next start open Eine directly.
 */
package jp.jalnelix.ein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The conversation log is saved, restored and shown as bubbles on Eine. */
@RunWith(RobolectricTestRunner.class)
public class EineTest {

	/**
	 * Reads the text of one TextView inside a row view built by the list adapter.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void logIsShownOnEineAnsweredThereAndDeleted() {
		MainActivity main = Phone.start().get();
		Phone.say(main, "hello");

		shadowOf(main).clickMenuItem(MainActivity.MENU_SNS);
		assertEquals("SNS風会話モード", ShadowToast.getTextOfLatestToast());
		// loadWindow reports the stored screen: 2 for Eine, 1 for the main screen.
		assertEquals(2, main.loadWindow(main));
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(Eine.class.getName(), opened.getComponent().getClassName());
		Eine eine = Robolectric.buildActivity(Eine.class, opened).setup().get();
		ListView list = eine.findViewById(R.id.listView1);
		int lines = list.getAdapter().getCount();
		// The last two rows are the user's line and EIN's answer; a user row leaves said empty and
		// carries its text in answer2.
		View you = list.getAdapter().getView(lines - 2, null, list);
		assertEquals("hello", text(you, R.id.answer2));
		assertEquals("", text(you, R.id.said));
		View ein = list.getAdapter().getView(lines - 1, null, list);
		assertEquals("EIN", text(ein, R.id.said));
		assertTrue(text(ein, R.id.answer).startsWith("Hello... I'm EIN."));

		((EditText) eine.findViewById(R.id.talk_text1)).setText("眼鏡");
		// word_count shows the typed length: the two characters of 眼鏡 give "2".
		assertEquals("2", ((TextView) eine.findViewById(R.id.word_count)).getText().toString());
		eine.findViewById(R.id.talk_action).performClick();
		Phone.idle(2000);
		// One send adds exactly two rows, the user's line and the answer, once two seconds of
		// posted work have run.
		assertEquals(lines + 2, list.getAdapter().getCount());
		assertEquals("眼鏡か…\n『眼鏡かけて』『眼鏡はずして』『眼鏡チェンジ』",
				text(list.getAdapter().getView(lines + 1, null, list), R.id.answer));

		shadowOf(eine).clickMenuItem(Eine.MENU_DELETE_LOG);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Phone.idle(100);
		assertEquals(0, list.getAdapter().getCount());
		// Deleting must also empty list.dat, so reloading through TalkInfo gives an empty list.
		assertTrue(TalkInfo.newInstance(eine, "list.dat").list.isEmpty());

		shadowOf(eine).clickMenuItem(Eine.MENU_BACK);
		assertEquals(MainActivity.class.getName(), shadowOf(eine).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, main.loadWindow(main));
		assertFalse(MainActivity.OnEINE);
	}

	@Test
	public void logIsReadBackFromListDatAndEmptySendIsRefused() {
		MainActivity main = Phone.start().get();
		Phone.say(main, "眼鏡");
		Phone.idle(3000);
		TalkInfo saved = TalkInfo.newInstance(main, "list.dat");
		assertEquals(MainActivity.dataList.size(), saved.list.size());
		assertEquals("あなた : 眼鏡", saved.list.get(saved.list.size() - 2).toString());

		Eine eine = Robolectric.buildActivity(Eine.class).setup().get();
		// An empty box is refused with a toast, and the button stays disabled for under a second
		// before coming back.
		eine.findViewById(R.id.talk_action).performClick();
		assertEquals("文字を入力してから送信してください", ShadowToast.getTextOfLatestToast());
		assertFalse(eine.findViewById(R.id.talk_action).isEnabled());
		Phone.idle(1000);
		assertTrue(eine.findViewById(R.id.talk_action).isEnabled());

		// With window 2 stored, the start opens Eine.
		MainActivity.saveWindow(main, 2);
		MainActivity again = Phone.start().get();
		assertEquals(Eine.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}
}
