/*
 * Simulates a relaunch on the user's birthday. After the first start closes, it stores today as
 * the birthday and last year as the year of the last greeting. It then resets the static fields a
 * new process would start with, starts again, and expects the greeting plus birflag moved to this
 * year.
 */
package jp.jalnelix.ein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The birthday greeting at start, in a later year than the last greeting. */
@RunWith(RobolectricTestRunner.class)
public class BirthdayGreetingTest {

	@Test
	public void birthdayGreetsAtStartAgainInALaterYear() {
		ActivityController<MainActivity> first = Phone.start();
		first.pause().stop().destroy();
		Calendar today = Calendar.getInstance();
		SharedPreferences pref = first.get().getSharedPreferences("pref", Context.MODE_PRIVATE);
		// birmonth holds Calendar.MONTH, which is zero-based, so a March birthday is stored as 2.
		// Setting birflag one year behind is what the test relies on to trigger the greeting.
		pref.edit().putInt("birday", today.get(Calendar.DAY_OF_MONTH)).putInt("birmonth", today.get(Calendar.MONTH))
				.putInt("birflag", today.get(Calendar.YEAR) - 1).putInt("birflag2", today.get(Calendar.MONTH))
				.putInt("birflag3", today.get(Calendar.DAY_OF_MONTH)).commit();
		// The next start of the app: a new process begins with these static values.
		MainActivity.welcomeword = true;
		MainActivity.prewords = "";
		MainActivity later = Phone.start().get();
		// The greeting is posted rather than shown at once, so one second of looper time lets it
		// reach the balloon.
		Phone.idle(1000);
		assertTrue(Phone.balloon(later).startsWith("おっと…話す前に、少し時間をもらってもいいかな"));
		assertEquals(today.get(Calendar.YEAR), pref.getInt("birflag", 0));
	}
}
