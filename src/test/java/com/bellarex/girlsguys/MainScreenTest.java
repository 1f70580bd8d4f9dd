/*
 * Drives the menu from a fresh launch and checks what it shows and which intents it sends: help or
 * game on a picture tap, the share chooser carrying the stored score, the market page, and the
 * refreshed score and music after a game returns.
 */
package com.bellarex.girlsguys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MainScreenTest extends AppTest {

	@Test
	public void opensWithHighScoreMusicAndHeyzap() {
		ButtorBoobActivity menu = launch();
		assertEquals("High Score: 0", text(menu, R.id.mainhighscore));
		assertTrue(playing(menu));
		assertFalse(ShadowLog.getLogsForTag("HeyzapLib").isEmpty());
	}

	@Test
	public void firstTapOpensHelpLaterTapsOpenGame() {
		ButtorBoobActivity menu = launch();
		menu.findViewById(R.id.mainimage).performClick();
		// With no helpShown stored, the first tap must start help, store the flag and stop the
		// menu music.
		assertEquals(HelpActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(prefs.getBoolean("helpShown", false));
		assertFalse(playing(menu));
		// The flag stored by the first tap now makes the same tap start the game.
		menu.findViewById(R.id.mainimage).performClick();
		assertEquals(PuzzleActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareScoreSendsTheHighScore() {
		// Stored before launch so the menu reads 700 when created.
		prefs.edit().putInt("highscore", 700).commit();
		ButtorBoobActivity menu = launch();
		menu.findViewById(R.id.btshare).performClick();
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I scored 700 points in "));
		assertEquals("My High Score!", share.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void rateOpensTheMarketPage() {
		ButtorBoobActivity menu = launch();
		menu.findViewById(R.id.btrate).performClick();
		Intent rate = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.bellarex.girlsguys", rate.getDataString());
	}

	@Test
	public void comingBackFromAGameShowsItsScoreAndRestartsMusic() {
		prefs.edit().putBoolean("helpShown", true).commit();
		ButtorBoobActivity menu = launch();
		PuzzleActivity game = tapPicture(menu, PuzzleActivity.class);
		answer(game, true);
		game.onBackPressed();
		// receiveResult matches the intent the menu started for a result and hands the menu
		// RESULT_CANCELED with no data, as back does. One right answer starting from a high score
		// of 0 makes the game's score the new best, so the menu must show exactly that.
		shadowOf(menu).receiveResult(game.getIntent(), Activity.RESULT_CANCELED, null);
		assertEquals("High Score: " + text(game, R.id.txtscore), text(menu, R.id.mainhighscore));
		assertTrue(playing(menu));
	}

	@Test
	public void backStopsMusicAndLeaves() {
		ButtorBoobActivity menu = launch();
		menu.onBackPressed();
		assertFalse(playing(menu));
		assertTrue(menu.isFinishing());
	}
}
