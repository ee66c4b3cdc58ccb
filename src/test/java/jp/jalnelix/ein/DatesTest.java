/*
 * Drives the date dialogs through the main screen's text box. The birthday is asked for as year,
 * then month, then day, with the day range following the month and leap years, and it is stored in
 * preferences with a zero-based month. Non-digit input and out-of-range values are refused, blank
 * steps keep the stored year and month, and the stored birth year gates a phrase by age.
 */
package jp.jalnelix.ein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Remembered dates and the age gate; the birthday greeting at start has a class of its own. */
@RunWith(RobolectricTestRunner.class)
public class DatesTest {

	@Test
	public void birthdayIsEnteredStepByStepStoredAndToldBack() {
		MainActivity main = Phone.start().get();
		assertTrue(Phone.say(main, "誕生日を覚えて").contains("まずは生まれた年を教えてくれ"));
		assertTrue(Phone.say(main, "2000").contains("2000年だな\n次は月を教えてくれ"));
		// 2000 is a leap year, so February offers days 1 to 29; with year -1 below, February
		// offers only 1 to 28.
		assertTrue(Phone.say(main, "2").contains("2月だな\n次は日を教えてくれ\n1 - 29(半角)"));
		String told = Phone.say(main, "29");
		assertTrue(told, told.contains("2000年2月29日と覚えた"));
		assertEquals(2000, MainActivity.pref.getInt("biryear", 0));
		// The typed month 2 is stored as 1, following the zero-based Calendar convention.
		assertEquals(1, MainActivity.pref.getInt("birmonth", -1));
		assertEquals(29, MainActivity.pref.getInt("birday", 0));

		Phone.say(main, "誕生日を覚えて");
		assertTrue(Phone.say(main, "-1").contains("紀元前1年だな"));
		assertTrue(Phone.say(main, "2").contains("2月だな\n次は日を教えてくれ\n1 - 28(半角)"));
	}

	@Test
	public void entryRefusalsEmptyStepsAndTheAgeGate() {
		MainActivity main = Phone.start().get();
		Phone.say(main, "出会った日の変更");
		assertTrue(Phone.say(main, "abc").contains("入力は半角の数字だけで頼む"));
		// A refusal ends the dialog rather than asking again, so dateq is back at 0.
		assertEquals(0, MainActivity.dateq);

		Phone.say(main, "誕生日を覚えて");
		Phone.say(main, "2001");
		String month = Phone.say(main, "13");
		assertTrue(month, month.contains("月は1～12(半角)で入力してくれ"));
		Phone.say(main, "2");
		String day = Phone.say(main, "29");
		assertTrue(day, day.contains("日は1～28(半角)で入力してくれ"));
		// A refused day stores nothing, so birday keeps its default of 0.
		assertEquals(0, MainActivity.pref.getInt("birday", 0));
		// Empty steps keep the stored year and month.
		Phone.say(main, "誕生日を覚えて");
		Phone.say(main, "");
		Phone.say(main, "");
		// The two blank replies keep year 2001 and February from the earlier attempt, so only the
		// day 28 is new.
		assertTrue(Phone.say(main, "28").contains("2001年2月28日と覚えた"));

		int year = Calendar.getInstance().get(Calendar.YEAR);
		// The gate looks only at the birth year. Fourteen years before now gets just the echo,
		// while fifteen years starts the program.
		MainActivity.pref("biryear", year - 14);
		assertTrue(Phone.say(main, "イフプログラム").startsWith(">イフプログラム\n"));
		assertTrue(!Phone.balloon(main).contains("イフプログラムを起動する"));
		MainActivity.pref("biryear", year - 15);
		assertTrue(Phone.say(main, "イフプログラム").contains("…イフプログラムを起動する"));
	}
}
