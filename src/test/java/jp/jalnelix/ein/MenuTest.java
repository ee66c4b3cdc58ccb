/*
 * Exercises each item of the main screen's options menu. It covers the page launches, the two-shot
 * image picker and its result, the skeleton toggle, and the dictionary reset with its help and
 * confirm buttons. It also checks that the SNS item is refused after repeated silence. A relaunch
 * is simulated by resetting the static fields a new process would start with.
 */
package jp.jalnelix.ein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The options menu of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void menuItemsDoWhatTheySay() throws Exception {
		MainActivity main = Phone.start().get();

		shadowOf(main).clickMenuItem(MainActivity.MENU_ADMOB);
		assertEquals(AdmobPage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		shadowOf(main).clickMenuItem(MainActivity.MENU_SNS);
		assertEquals(Eine.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		shadowOf(main).clickMenuItem(MainActivity.MENU_TWO_SHOT);
		// The picker is started for a result with request code 1. The frame face and clear touch
		// area are already shown before any result arrives.
		IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
		assertEquals("image/*", picker.intent.getType());
		assertEquals(1, picker.requestCode);
		assertEquals("こ、こんな感じか？", Phone.balloon(main));
		assertEquals("sface_frame", Phone.image(main, R.id.imageView1));
		assertEquals("clear", Phone.image(main, R.id.tuchbasetltl1));
		// A real 4 by 4 PNG in the cache directory gives the result a readable file URI, so
		// decoding it can set the picture's drawable.
		File png = new File(main.getCacheDir(), "two.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ImageView picture = main.findViewById(R.id.picture);
		assertNull(picture.getDrawable());
		shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		assertNotNull(picture.getDrawable());

		shadowOf(main).clickMenuItem(MainActivity.MENU_SKELETON);
		// Each click flips Skeleton between 1 and 0 in preferences and swaps the touch image
		// between clear and touchswitchcopy.
		assertEquals(1, MainActivity.pref.getInt("Skeleton", 0));
		assertEquals("clear", Phone.image(main, R.id.tuchbasetrbr2));
		shadowOf(main).clickMenuItem(MainActivity.MENU_SKELETON);
		assertEquals(0, MainActivity.pref.getInt("Skeleton", 0));
		assertEquals("touchswitchcopy", Phone.image(main, R.id.tuchbasetrbr2));
	}

	@Test
	public void registerAgainDropsTheDictionaryAndTheNextStartRegistersIt() {
		ActivityController<MainActivity> first = Phone.start();
		MainActivity main = first.get();

		shadowOf(main).clickMenuItem(MainActivity.MENU_DICTIONARY);
		// The neutral button only shows how to reset; the positive button below deletes words.db.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Phone.idle(100);
		assertTrue(Phone.balloon(main).startsWith("※初期化方法\n"));
		assertEquals("sface_001", Phone.image(main, R.id.imageView1));
		assertEquals("初期化方法を表示します", ShadowToast.getTextOfLatestToast());

		shadowOf(main).clickMenuItem(MainActivity.MENU_DICTIONARY);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Phone.idle(100);
		assertFalse(main.getDatabasePath("words.db").exists());
		// With the dictionary gone, any phrase gets the setup guide instead of a reply.
		assertTrue(Phone.say(main, "hello").startsWith(">hello\n※初期設定案内"));
		first.pause().stop().destroy();

		// The next start of the app: a new process begins with these static values.
		MainActivity.dbReSet = false;
		MainActivity.welcomeword = true;
		MainActivity.fastboot = true;
		MainActivity.prewords = "";
		// Clearing the dialog record makes sure the non-null check sees a dialog from the new
		// start, whose registration must restore HowManyWords rows.
		ShadowDialog.reset();
		MainActivity next = Phone.start().get();
		assertNotNull(ShadowDialog.getLatestDialog());
		assertEquals(MainActivity.HowManyWords, MainActivity.db.query("words", null, null, null, null, null, null).getCount());
		assertTrue(Phone.say(next, "hello").startsWith(">hello\nHello... I'm EIN."));
	}

	@Test
	public void sixSilencesTurnSnsIntoTheClingingScene() {
		MainActivity main = Phone.start().get();
		// Six empty sends build up the silence the SNS item reacts to.
		for (int i = 0; i < 6; i++) Phone.say(main, "");
		shadowOf(main).clickMenuItem(MainActivity.MENU_SNS);
		Phone.idle(600);
		// No activity starts; the clinging scene plays on the main screen instead, and 話す stays
		// enabled.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("…ひしっ\n\n(服の裾を捕まれている)\n\n※『ごめん』", Phone.balloon(main));
		assertEquals("sface_003", Phone.image(main, R.id.imageView1));
		assertTrue(Phone.talkEnabled(main));
	}
}
