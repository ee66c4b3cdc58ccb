/*
 * Drives the real activities the way a user does. start builds MainActivity through create, start
 * and resume, then polls until the dictionary dialog is gone. say types into talk_text and clicks
 * talk_action, then advances the main looper's clock so that posted replies run, and finally reads
 * the answer balloon. Timing everywhere is looper time advanced by idle, and image maps a drawable
 * back to its resource name.
 */
package jp.jalnelix.ein;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Drives the real screens as a user would: start, type, tap 話す, let the posted tasks run. */
final class Phone {
	private Phone() {
	}

	/** Starts MainActivity and waits until the first-start registration's dialog is gone. */
	static ActivityController<MainActivity> start() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		waitForDictionary();
		return controller;
	}

	static void waitForDictionary() {
		// Up to 600 rounds, each 100 ms of looper time plus 20 ms of real sleep; the sleep lets
		// work outside the main looper progress between polls.
		for (int i = 0; i < 600; i++) {
			idle(100);
			Dialog dialog = ShadowDialog.getLatestDialog();
			// A start that never showed a dialog counts as finished too.
			if (dialog == null || !dialog.isShowing()) return;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new AssertionError("the dictionary registration did not end");
	}

	/** Lets the main looper run the tasks posted for the next ms milliseconds. */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Types the phrase, taps 話す, lets 1.5 s pass and returns the balloon's text. */
	static String say(Activity activity, String phrase) {
		((EditText) activity.findViewById(R.id.talk_text)).setText(phrase);
		activity.findViewById(R.id.talk_action).performClick();
		// 1.5 s of looper time is enough for ordinary replies; longer scenes need extra idle calls
		// by the caller.
		idle(1500);
		return balloon(activity);
	}

	static String balloon(Activity activity) {
		return ((TextView) activity.findViewById(R.id.answer)).getText().toString();
	}

	static boolean talkEnabled(Activity activity) {
		return ((Button) activity.findViewById(R.id.talk_action)).isEnabled();
	}

	/** The resource name of the image an ImageView shows, or "" when it shows none. */
	static String image(Activity activity, int viewId) {
		ImageView view = activity.findViewById(viewId);
		if (view.getDrawable() == null) return "";
		// A non-positive id means the drawable was not created from a resource, such as a decoded
		// bitmap, so it maps to "" like an empty view.
		int id = shadowOf(view.getDrawable()).getCreatedFromResId();
		return id <= 0 ? "" : activity.getResources().getResourceEntryName(id);
	}
}
