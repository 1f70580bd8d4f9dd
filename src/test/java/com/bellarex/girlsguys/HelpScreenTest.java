/*
 * Checks that the help screen, reached by the first picture tap, shows its text and plays music,
 * and that continue or back stop the music. Continue must also start the game and finish help.
 */
package com.bellarex.girlsguys;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

public class HelpScreenTest extends AppTest {

	Activity openHelp() {
		return tapPicture(launch(), HelpActivity.class);
	}

	@Test
	public void continueStopsMusicOpensGameAndCloses() {
		Activity help = openHelp();
		assertFalse(text(help, R.id.txthowtoplay).isEmpty());
		assertTrue(playing(help));
		help.findViewById(R.id.txtcontinue).performClick();
		assertFalse(playing(help));
		next(help, PuzzleActivity.class);
		assertTrue(help.isFinishing());
	}

	@Test
	public void backStopsMusic() {
		Activity help = openHelp();
		help.onBackPressed();
		assertFalse(playing(help));
	}
}
