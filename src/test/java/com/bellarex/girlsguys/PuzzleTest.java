/*
 * Plays the game screen opened straight from the menu with helpShown set, picking answers through
 * ANSWERS. The three-second pause after each answer is passed with waitSeconds. The countdown runs
 * on the game's own thread, so tests that wait on it use runTimerUntil, which sleeps in real time
 * and drains the main looper. The checks cover question order, points by time left, lives, game
 * over, and the timer stopping on back.
 */
package com.bellarex.girlsguys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

public class PuzzleTest extends AppTest {

	static int visibility(PuzzleActivity game, int id) {
		return game.findViewById(id).getVisibility();
	}

	/** Points for a right answer with the given seconds left on the countdown. */
	static int points(String secondsLeft) {
		// Example: with "6" left this gives (10 - 0) * 100 = 1000, and with "3" left it gives (10
		// - 3) * 100 = 700.
		return (10 - (6 - Integer.parseInt(secondsLeft))) * 100;
	}

	/** Lets the game's own timer thread tick in real time until done. */
	static void runTimerUntil(BooleanSupplier done) throws InterruptedException {
		while (!done.getAsBoolean()) {
			Thread.sleep(100);
			// Runs what the timer thread posted to the main thread, so the views are current when
			// `done` is checked again.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void opensAndAsksTheFifteenQuestionsInTurn() {
		PuzzleActivity game = openGame();
		assertEquals("3", text(game, R.id.txtlifes));
		assertEquals("0", text(game, R.id.txtscore));
		assertEquals("6", text(game, R.id.txttime));
		assertEquals(View.GONE, visibility(game, R.id.imga));
		int first = question(game);
		// i runs 0 to 15, which is 16 answers, so the order must wrap. With first = 14, n goes 14,
		// 15, 1, 2, and so on.
		for (int i = 0; i <= 15; i++) {
			int n = (first - 1 + i) % 15 + 1;
			assertEquals(View.VISIBLE, visibility(game, R.id.imgq));
			assertEquals("p" + n, picture(game, R.id.imgq));
			answer(game, true);
			assertEquals("Correct!", text(game, R.id.txtstatus));
			assertEquals("p" + n + "o", picture(game, R.id.imga));
			// Three seconds pass the pause after an answer, so the next question is showing.
			waitSeconds(3);
		}
	}

	@Test
	public void rightAnswerScoresAndSavesOnlyAScoreAboveTheHighScore() {
		prefs.edit().putInt("highscore", 1500).commit();
		PuzzleActivity game = openGame();
		int first = question(game);
		int expected = points(text(game, R.id.txttime));
		answer(game, true);
		// A second tap during the pause must add nothing, so `expected` counts one answer only.
		answer(game, true);
		assertEquals("Correct!", text(game, R.id.txtstatus));
		assertEquals(View.VISIBLE, visibility(game, R.id.imga));
		assertEquals(View.GONE, visibility(game, R.id.imgq));
		assertEquals("" + expected, text(game, R.id.txtscore));
		// 1000 points are below the stored 1500, so the high score must stay.
		assertEquals(1500, prefs.getInt("highscore", 0));
		waitSeconds(3);
		assertEquals(View.VISIBLE, visibility(game, R.id.imgq));
		// The next question follows in turn, wrapping 15 back to 1.
		assertEquals(first % 15 + 1, question(game));
		expected += points(text(game, R.id.txttime));
		answer(game, true);
		assertEquals("" + expected, text(game, R.id.txtscore));
		assertEquals(expected, prefs.getInt("highscore", 0));
	}

	@Test
	public void quickerRightAnswerScoresMore() throws InterruptedException {
		PuzzleActivity game = openGame();
		int quick = points(text(game, R.id.txttime));
		answer(game, true);
		waitSeconds(3);
		// Waits until 3 seconds or fewer are left, worth at most 700 points against 1000 for an
		// immediate answer.
		runTimerUntil(() -> Integer.parseInt(text(game, R.id.txttime)) <= 3);
		int slow = points(text(game, R.id.txttime));
		answer(game, true);
		assertEquals("" + (quick + slow), text(game, R.id.txtscore));
		assertTrue(quick > slow);
	}

	@Test
	public void wrongAnswersCostLivesUntilGameOver() {
		PuzzleActivity game = openGame();
		// The game starts with 3 lives, and each wrong answer must drop one.
		for (int lives = 2; lives >= 1; lives--) {
			answer(game, false);
			assertEquals("Wrong!", text(game, R.id.txtstatus));
			assertEquals("" + lives, text(game, R.id.txtlifes));
			waitSeconds(3);
			assertEquals(View.VISIBLE, visibility(game, R.id.imgq));
		}
		// The third wrong answer ends the game. The next two taps must change nothing, so the
		// status, lives and score stay as game over left them.
		answer(game, false);
		answer(game, false);
		answer(game, true);
		assertEquals("Game Over!", text(game, R.id.txtstatus));
		assertEquals("0", text(game, R.id.txtlifes));
		assertEquals("0", text(game, R.id.txtscore));
		waitSeconds(3);
		// After game over no new question appears.
		assertEquals(View.GONE, visibility(game, R.id.imgq));
	}

	@Test
	public void countdownReachingZeroCostsALife() throws InterruptedException {
		PuzzleActivity game = openGame();
		// No answer is given, so the status only appears once the countdown runs out.
		runTimerUntil(() -> visibility(game, R.id.txtstatus) == View.VISIBLE);
		assertEquals("Times Up!", text(game, R.id.txtstatus));
		assertEquals("2", text(game, R.id.txtlifes));
		waitSeconds(3);
		assertEquals(View.GONE, visibility(game, R.id.txtstatus));
		assertEquals(View.VISIBLE, visibility(game, R.id.imgq));
	}

	@Test
	public void backStopsMusicAndTimerAndReturns() throws InterruptedException {
		PuzzleActivity game = openGame();
		assertTrue(playing(game));
		game.onBackPressed();
		assertFalse(playing(game));
		assertTrue(game.isFinishing());
		// The game is the only controller `next` recorded here, so index 0 is it. Destroying it
		// must end its timer thread within the 2-second join, and `closeScreens` later skips it as
		// already destroyed.
		screens.get(0).pause().stop().destroy();
		// Reads the game's private `timerThread` field by reflection.
		Thread timer = ReflectionHelpers.getField(game, "timerThread");
		timer.join(2000);
		assertFalse(timer.isAlive());
	}
}
