/*
 * Checks two things on the real app objects under Robolectric. First, the page opened by
 * MENU_ADMOB requests a banner, shows the update history newest first, and passes pause, resume
 * and destroy on to the banner. Second, the manifest names FileBackupAgent, which registers a
 * shared-preferences helper for the "pref" file; the private platform fields behind that are read
 * by reflection.
 */
package jp.jalnelix.ein;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.backup.BackupHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The update-history page, and the backup agent for the preferences. */
@RunWith(RobolectricTestRunner.class)
public class AdmobTest {

	@Test
	public void pageFromTheMenuShowsTheBannerAndTheHistoryAndPassesItsLifecycle() {
		MainActivity main = Phone.start().get();
		shadowOf(main).clickMenuItem(MainActivity.MENU_ADMOB);
		// The menu click only records an Intent; building AdmobPage from that recorded intent is
		// what starts the page, and setup carries it through create, start and resume.
		ActivityController<AdmobPage> page = Robolectric.buildActivity(AdmobPage.class, shadowOf(main).getNextStartedActivity()).setup();
		ViewGroup layoutAd = page.get().findViewById(R.id.layout_ad);
		AdView banner = (AdView) layoutAd.getChildAt(0);
		assertTrue(banner.getLastRequest() != null);
		TextView text = page.get().findViewById(R.id.ad_comment);
		String history = text.getText().toString();
		assertTrue(history.startsWith("※このページについて"));
		// Newest entries come first, so ver.1.5.03 must appear at a lower index than ver.1.5.02.
		assertTrue(history.indexOf("ver.1.5.03") < history.indexOf("ver.1.5.02"));
		assertTrue(text.getUrls()[0].getURL().startsWith("https://support.example/users/0000"));

		page.pause();
		assertTrue(banner.isPaused());
		page.resume();
		assertFalse(banner.isPaused());
		page.pause().stop().destroy();
		assertTrue(banner.isDestroyed());
	}

	@Test
	public void appNamesFileBackupAgentWhichBacksUpThePrefFile() throws Exception {
		assertEquals(FileBackupAgent.class.getName(), RuntimeEnvironment.getApplication().getApplicationInfo().backupAgentName);
		FileBackupAgent agent = Robolectric.buildBackupAgent(FileBackupAgent.class).create().get();
		// The dispatcher's helper map is keyed by the name the agent registered, here "prefs";
		// mHelpers and mPrefGroups are private platform fields, so a different field name makes
		// getDeclaredField throw.
		Map<?, ?> helpers = (Map<?, ?>) field(agent.getDispatcher(), "mHelpers");
		BackupHelper helper = (BackupHelper) helpers.get("prefs");
		assertTrue(helper instanceof SharedPreferencesBackupHelper);
		assertArrayEquals(new String[] {"pref"}, (String[]) field(helper, "mPrefGroups"));
	}

	/**
	 * getDeclaredField looks only at the runtime class itself, not its superclasses, so an
	 * inherited field throws NoSuchFieldException.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
