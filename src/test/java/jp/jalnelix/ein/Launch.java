/*
 * Prints a scripted conversation instead of asserting anything. Each phrase is typed and sent, and
 * the screen is polled every half second of looper time, printing the balloon and images whenever
 * they change.
 */
package jp.jalnelix.ein;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the phone's part. Starts MainActivity under Robolectric, waits for the first-start
 * registration, then says each phrase of -Dsay (split on |; an empty one taps 話す with an empty
 * box) and prints what the screen shows as the posted tasks run.
 * mvn -q test -Dtest=Launch -Dsay='はじめて|hello|'
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() {
		MainActivity activity = Phone.start().get();
		show("(start)", activity);
		// The limit -1 keeps trailing empty strings, so a trailing | sends one empty phrase. An
		// unset or empty property yields a single empty string, which the next check stops.
		for (String phrase : System.getProperty("say", "").split("\\|", -1)) {
			if (phrase.isEmpty() && System.getProperty("say", "").isEmpty()) break;
			((android.widget.EditText) activity.findViewById(R.id.talk_text)).setText(phrase);
			activity.findViewById(R.id.talk_action).performClick();
			String shown = "";
			// A scene runs up to three minutes; stop once the button is back and nothing changes.
			for (int step = 0, quiet = 0; step < 400 && quiet < 4; step++) {
				Phone.idle(500);
				// Balloon text and face image name are joined, so a change in either one counts as
				// activity and resets quiet.
				String now = Phone.balloon(activity) + Phone.image(activity, R.id.imageView1);
				if (!now.equals(shown)) {
					show("> " + phrase, activity);
					shown = now;
					quiet = 0;
				} else if (Phone.talkEnabled(activity)) {
					quiet++;
				}
			}
		}
	}

	private static void show(String said, MainActivity activity) {
		System.out.println(said + "\n  " + Phone.balloon(activity).replace("\n", "\n  ")
				+ "\n  [face " + Phone.image(activity, R.id.imageView1) + ", effect "
				+ Phone.image(activity, R.id.imageeffect) + "]");
	}
}
