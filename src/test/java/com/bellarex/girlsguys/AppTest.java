/*
 * Base for the Robolectric screen tests. Before each test it registers the music resource with
 * ShadowMediaPlayer so the screens' players can run. It then starts the menu from the launcher
 * intent, and `next` follows whatever intent the previous screen started. Each screen started
 * through `next` is kept in `screens` so `closeScreens` can tear it down. The helpers read texts
 * and picture resource names, answer the shown question from `ANSWERS`, and move the main looper's
 * clock forward.
 */
package com.bellarex.girlsguys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the screens the way the app does: the menu from the launcher intent, the others from the intent the screen before sends. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/** The right answer of question pN is character N: 1 butt, 2 boob. */
	static final String ANSWERS = "112212221221121";

	/**
	 * The test application, set again before each test.
	 */
	Context context;
	/**
	 * Default preferences. Tests write keys such as helpShown and highscore here before launching
	 * so the screens read them.
	 */
	SharedPreferences prefs;
	/**
	 * Controllers started through `next`. The menu built by `launch` is not added here, so
	 * `closeScreens` does not tear it down.
	 */
	List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();

	@Before
	public void registerMusic() {
		context = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// MediaInfo of 60000 ms duration and no preparation delay. ShadowMediaPlayer treats a data
		// source it has no info for as an error, so the screens' music needs this entry.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.bellarex.girlsguys/" + R.raw.music),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	ButtorBoobActivity launch() {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.bellarex.girlsguys");
		// Checks that the manifest's launcher entry is the menu. A package with no launcher intent
		// would fail here with a null intent.
		assertEquals(ButtorBoobActivity.class.getName(), intent.getComponent().getClassName());
		// setup runs create, start and resume, so the menu is on screen when returned.
		return Robolectric.buildActivity(ButtorBoobActivity.class, intent).setup().get();
	}

	<T extends Activity> T next(Activity from, Class<T> screen) {
		// Takes the oldest started intent not yet consumed, so two calls in a row see two
		// different starts.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Builds the screen with the very intent that was sent, so it sees the same extras the
		// real start would carry.
		ActivityController<T> started = Robolectric.buildActivity(screen, intent).setup();
		screens.add(started);
		return started.get();
	}

	/** Closes what a test leaves open, as the system does, so that no game's timer reaches the next test. */
	@After
	public void closeScreens() {
		for (ActivityController<? extends Activity> screen : screens) {
			// A test may already have destroyed a screen itself, as the back test in PuzzleTest
			// does, so those are skipped.
			if (!screen.get().isDestroyed()) {
				screen.pause().stop().destroy();
			}
		}
	}

	<T extends Activity> T tapPicture(ButtorBoobActivity menu, Class<T> screen) {
		// Which screen this tap starts depends on the helpShown preference, as MainScreenTest
		// checks.
		menu.findViewById(R.id.mainimage).performClick();
		return next(menu, screen);
	}

	PuzzleActivity openGame() {
		// commit writes synchronously before `launch`, so the tap skips help and goes straight to
		// the game.
		prefs.edit().putBoolean("helpShown", true).commit();
		return tapPicture(launch(), PuzzleActivity.class);
	}

	static boolean playing(Activity screen) {
		// Reads the screen's private `player` field by reflection, so every screen checked must
		// declare a MediaPlayer under that name.
		return ((MediaPlayer) ReflectionHelpers.getField(screen, "player")).isPlaying();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The picture's resource name, such as p7 or p7o. */
	static String picture(Activity screen, int id) {
		ImageView image = (ImageView) screen.findViewById(id);
		// The drawable's shadow keeps the resource id it was loaded from, and the entry name of
		// that id is returned, such as p7.
		return screen.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	static int question(Activity game) {
		// For p7, substring(1) gives "7" and the result is 7. The answer picture p7o would not
		// parse, which is why only the question view imgq is read.
		return Integer.parseInt(picture(game, R.id.imgq).substring(1));
	}

	static void answer(Activity game, boolean right) {
		// For question 3, `ANSWERS.charAt(2)` is '2', so butt is false. right=true then taps
		// btboob and right=false taps btbutt.
		boolean butt = ANSWERS.charAt(question(game) - 1) == '1';
		game.findViewById(butt == right ? R.id.btbutt : R.id.btboob).performClick();
	}

	static void waitSeconds(int seconds) {
		// Advances the paused main looper's clock and runs every task due by then, so delayed
		// steps happen without real waiting. Work on other threads does not advance.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
