/*
 * Runs MainActivity through three starts in one Robolectric test to check the first-run dictionary
 * import and the greetings of later starts. The first start must show a ProgressDialog and fill
 * the words table with MainActivity.HowManyWords rows. A restart must reuse that same dialog and
 * replay the last phrase. A third start, with the stored last-start date moved to yesterday, must
 * greet and add to the stored counters. All steps share MainActivity's static fields and the
 * "pref" preferences, so the order of the steps matters.
 */
package jp.jalnelix.ein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The first start registers the dictionary; later starts greet and count the days. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartRegistersOnceThenLaterStartsGreetAndCount() {
		ActivityController<MainActivity> first = Phone.start();
		Dialog registration = ShadowDialog.getLatestDialog();
		assertTrue(registration instanceof ProgressDialog);
		assertTrue(Phone.balloon(first.get()).startsWith("初期辞書登録処理...成功"));
		assertEquals(MainActivity.HowManyWords, MainActivity.db.query("words", null, null, null, null, null, null).getCount());

		// The same process again: no second registration, and the last phrase is replayed.
		Phone.say(first.get(), "hello");
		first.pause().stop().destroy();
		ActivityController<MainActivity> again = Phone.start();
		// assertSame on the latest dialog shows that this start opened no new dialog, so the
		// dictionary was not registered again.
		assertSame(registration, ShadowDialog.getLatestDialog());
		Phone.idle(1500);
		assertTrue(Phone.balloon(again.get()).startsWith(">hello\nHello... I'm EIN."));
		again.pause().stop().destroy();

		// A new process on the next day: the static state a process starts with, and the last
		// start stored as yesterday.
		SharedPreferences pref = again.get().getSharedPreferences("pref", Context.MODE_PRIVATE);
		// Points and days are read before the start so that the daily bonus can be checked as an
		// increase, for example 0 becoming 100 points.
		int points = pref.getInt("point", 0);
		int days = pref.getInt("days", 0);
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		// Calendar.MONTH is zero-based, so yesterday's month is stored in the same form. commit
		// writes synchronously, so the next start already reads the date.
		pref.edit().putInt("yearb", yesterday.get(Calendar.YEAR)).putInt("monthb", yesterday.get(Calendar.MONTH))
				.putInt("dayb", yesterday.get(Calendar.DAY_OF_MONTH)).commit();
		// These statics outlive the destroyed activities in the same JVM, so they are set by hand
		// before the third start.
		MainActivity.welcomeword = true;
		MainActivity.fastboot = true;
		MainActivity.prewords = "";
		MainActivity later = Phone.start().get();
		Phone.idle(1500);
		assertSame(registration, ShadowDialog.getLatestDialog());
		assertEquals("…来てくれたんだな、あなた\n今日は何を話そうか", Phone.balloon(later));
		assertEquals(points + 100, pref.getInt("point", 0));
		assertEquals(days + 1, pref.getInt("days", 0));
		// daysc is checked as an exact 1, not as an increase like days.
		assertEquals(1, pref.getInt("daysc", 0));
		assertFalse(Phone.balloon(later).contains("辞書登録に失敗"));
	}
}
