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

/** J10: remembered dates, the age gate, and the birthday greeting at start. */
@RunWith(RobolectricTestRunner.class)
public class DatesTest {

	@Test
	public void birthdayIsEnteredStepByStepStoredAndToldBack() {
		MainActivity main = Phone.start().get();
		assertTrue(Phone.say(main, "誕生日を覚えて").contains("まずは生まれた年を教えてくれ"));
		assertTrue(Phone.say(main, "2000").contains("2000年だな\n次は月を教えてくれ"));
		assertTrue(Phone.say(main, "2").contains("2月だな\n次は日を教えてくれ\n1 - 29(半角)"));
		String told = Phone.say(main, "29");
		assertTrue(told, told.contains("2000年2月29日と覚えた"));
		assertEquals(2000, MainActivity.pref.getInt("biryear", 0));
		assertEquals(1, MainActivity.pref.getInt("birmonth", -1));
		assertEquals(29, MainActivity.pref.getInt("birday", 0));
	}

	@Test
	public void entryRefusalsEmptyStepsAndTheAgeGate() {
		MainActivity main = Phone.start().get();
		Phone.say(main, "出会った日の変更");
		assertTrue(Phone.say(main, "abc").contains("入力は半角の数字だけで頼む"));
		assertEquals(0, MainActivity.dateq);

		Phone.say(main, "誕生日を覚えて");
		Phone.say(main, "2001");
		assertTrue(Phone.say(main, "13").contains("月は1～12(半角)で入力してくれ"));
		Phone.say(main, "2");
		assertTrue(Phone.say(main, "29").contains("日は1～28(半角)で入力してくれ"));
		assertEquals(0, MainActivity.pref.getInt("birday", 0));
		// Empty steps keep the stored year and month.
		Phone.say(main, "誕生日を覚えて");
		Phone.say(main, "");
		Phone.say(main, "");
		assertTrue(Phone.say(main, "28").contains("2001年2月28日と覚えた"));

		int year = Calendar.getInstance().get(Calendar.YEAR);
		MainActivity.pref("biryear", year - 14);
		assertTrue(Phone.say(main, "イフプログラム").startsWith(">イフプログラム\n"));
		assertTrue(!Phone.balloon(main).contains("イフプログラムを起動する"));
		MainActivity.pref("biryear", year - 15);
		assertTrue(Phone.say(main, "イフプログラム").contains("…イフプログラムを起動する"));
	}

	@Test
	public void birthdayGreetsAtStartAgainInALaterYear() {
		ActivityController<MainActivity> first = Phone.start();
		first.pause().stop().destroy();
		Calendar today = Calendar.getInstance();
		SharedPreferences pref = first.get().getSharedPreferences("pref", Context.MODE_PRIVATE);
		pref.edit().putInt("birday", today.get(Calendar.DAY_OF_MONTH)).putInt("birmonth", today.get(Calendar.MONTH))
				.putInt("birflag", today.get(Calendar.YEAR) - 1).putInt("birflag2", today.get(Calendar.MONTH))
				.putInt("birflag3", today.get(Calendar.DAY_OF_MONTH)).commit();
		// The next start of the app: a new process begins with these static values.
		MainActivity.welcomeword = true;
		MainActivity.prewords = "";
		MainActivity later = Phone.start().get();
		Phone.idle(1000);
		assertTrue(Phone.balloon(later).startsWith("おっと…話す前に、少し時間をもらってもいいかな"));
		assertEquals(today.get(Calendar.YEAR), pref.getInt("birflag", 0));
	}
}
