/*
 * Runs the timed guessing game. A worker thread posts a tick to handler every second, and on the
 * UI thread the handler counts timerCount down and, at zero, calls checkAnswer with a null view as
 * a timeout. startGame shows the next question and opens it by setting runTimer. checkAnswer
 * closes the question, scores it or costs a life, reveals the answer image and status, and, unless
 * lives run out, asks restartHandler to call startGame three seconds later. A score above the
 * record is written to the "highscore" preference.
 */
package com.bellarex.girlsguys;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellarex.girlsguys.util.Question;

import java.util.ArrayList;
import java.util.List;

public class PuzzleActivity extends Activity {

	private Button buttonBoob, buttonButt;
	private TextView time, score, status, lifes;
	private Thread timerThread;
	private Handler handler, restartHandler;
	private int timerCount;
	private int lifeCount = 3;
	/**
	 * True only while a question is open. The tick handler and checkAnswer do nothing while it is
	 * false, which also freezes play after game over.
	 */
	private boolean runTimer = false;
	private ImageView imgQuestion, imgAnswer;
	private Typeface face;
	private List<Question> questionList;
	/**
	 * Static, so it outlives the activity and a new game resumes at the question after the last
	 * one shown rather than at the first.
	 */
	private static int currentPoint = 0;
	private int currentAnswer = 0;
	private int currentScore = 0;
	private SharedPreferences app_preferences;
	private int highScore = 0;
	private MediaPlayer player;
	private int timeTakenToSolve = 0;
	private int TIME_COUNT = 6;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puzzle);

		timerCount = TIME_COUNT;
		lifes = (TextView) findViewById(R.id.txtlifes);
		score = (TextView) findViewById(R.id.txtscore);
		time = (TextView) findViewById(R.id.txttime);
		status = (TextView) findViewById(R.id.txtstatus);
		buttonBoob = (Button) findViewById(R.id.btboob);
		buttonButt = (Button) findViewById(R.id.btbutt);
		imgQuestion = (ImageView) findViewById(R.id.imgq);
		imgAnswer = (ImageView) findViewById(R.id.imga);

		face = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");
		lifes.setTypeface(face);
		score.setTypeface(face);
		time.setTypeface(face);
		status.setTypeface(face);
		buttonButt.setTypeface(face);
		buttonBoob.setTypeface(face);

		questionList = new ArrayList<Question>();
		
		playSound();
		
		// Must fill questionList before startGame runs, because startGame indexes it by
		// currentPoint.
		initGame();

		time.setText("" + timerCount);
		lifes.setText("" + lifeCount);
		score.setText("" + currentScore);

		app_preferences = PreferenceManager.getDefaultSharedPreferences(this);
		highScore=app_preferences.getInt("highscore", 0);
		
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				// Only the tick is posted from the worker, so the counting and UI updates happen
				// here on the UI thread. For example, 6 shows as 5 after one tick, and the seventh
				// tick finds 0 and times out.
				if (runTimer) {
					if (timerCount <= 0) {
						timerCount = TIME_COUNT;
						checkAnswer(null);
					} else {
						timerCount--;
						time.setText("" + timerCount);
					}
				}
			}
		};

		restartHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				startGame();
			}
		};
		// Started only after handler is assigned, since the loop posts to it. The interrupt in
		// onDestroy breaks the sleep and ends the loop, which would otherwise keep posting ticks.
		timerThread = new Thread(new Runnable() {

			@Override
			public void run() {
				while (true) {
					try {
						Thread.sleep(1000);
						handler.sendEmptyMessage(0);
					} catch (InterruptedException e) {
						// the game is closed
						return;
					}
				}

			}
		});
		timerThread.start();

		startGame();
	}

	private void startGame() {
		timerCount = TIME_COUNT;
		time.setText("" + timerCount);

		imgQuestion.setImageResource(questionList.get(currentPoint)
				.getQuestionImage());
		imgAnswer.setImageResource(questionList.get(currentPoint)
				.getAnswerImage());
		currentAnswer = questionList.get(currentPoint).getAnswer();
		imgQuestion.setVisibility(View.VISIBLE);
		imgAnswer.setVisibility(View.GONE);
		status.setVisibility(View.GONE);
		// Wraps to 0 after the last of the 15 questions, so the list cycles endlessly.
		if (currentPoint == (questionList.size() - 1)) {
			currentPoint = 0;
		} else {
			currentPoint++;
		}
		runTimer = true;
	}

	public void checkAnswer(View v) {
		if (!runTimer) {
			// no question is open: its result is shown or the game is over
			return;
		}
		// Seconds used on this question; for example, answering while 4 shows gives 6-4=2. It must
		// be read before timerCount is reset below.
		timeTakenToSolve=TIME_COUNT-timerCount;
		runTimer = false;

		timerCount = TIME_COUNT;
		time.setText("" + timerCount);
		
		// The tick handler passes null for a timeout, which always costs a life.
		if (v == null) {
			lifeCount--;
			lifes.setText("" + lifeCount);
			// time to solve is over
			if (lifeCount == 0) {
				// game overed
				imgQuestion.setVisibility(View.GONE);
				imgAnswer.setVisibility(View.VISIBLE);
				status.setText("Game Over!");
				status.setVisibility(View.VISIBLE);
			} else {
					imgQuestion.setVisibility(View.GONE);
					imgAnswer.setVisibility(View.VISIBLE);
					status.setText("Times Up!");
					status.setVisibility(View.VISIBLE);
					restartHandler.sendEmptyMessageDelayed(0, 3000);	
			}
		} else {

			// user clicked butt or boob
			int answer = 0;
			if (v.getId() == R.id.btboob) {
				answer = 2;
			}
			if (v.getId() == R.id.btbutt) {
				answer = 1;
			}

			if (answer == currentAnswer) {
				// user answer is correct
				setScore();
				imgQuestion.setVisibility(View.GONE);
				imgAnswer.setVisibility(View.VISIBLE);
				status.setText("Correct!");
				status.setVisibility(View.VISIBLE);
				restartHandler.sendEmptyMessageDelayed(0, 3000);

			} else {
				// user answer is wrong
				lifeCount--;
				lifes.setText("" + lifeCount);
				// In both the timeout and the wrong-answer path, no restart is scheduled at zero
				// lives and runTimer stays false, so the game-over screen stays until the player
				// leaves.
				if (lifeCount == 0) {
					// game overed
					imgQuestion.setVisibility(View.GONE);
					imgAnswer.setVisibility(View.VISIBLE);
					status.setText("Game Over!");
					status.setVisibility(View.VISIBLE);
				} else {
					imgQuestion.setVisibility(View.GONE);
					imgAnswer.setVisibility(View.VISIBLE);
					status.setText("Wrong!");
					status.setVisibility(View.VISIBLE);
					restartHandler.sendEmptyMessageDelayed(0, 3000);
				}
			}
		}
	}
	
	private void setScore(){
		// Ranges from 1000 for an answer on the first count to 400 for one made while 0 shows; for
		// example, timeTakenToSolve 2 gives (10-2)*100 = 800.
		int pointsAchievedInThisRound=(10-timeTakenToSolve)*100;
		currentScore+=pointsAchievedInThisRound;
		score.setText(""+currentScore);
		
		// Stored as soon as the running score passes the record, so the start screen sees it even
		// if the game is left mid-round.
		if(currentScore>highScore){
			highScore=currentScore;
			Editor edit = app_preferences.edit();
			edit.putInt("highscore", highScore);
			edit.commit();
		}
	}
	
	private void playSound(){
		try{
			player=MediaPlayer.create(getApplicationContext(), R.raw.music);
        	player.setLooping(true);
        	player.setVolume(100,100);
        	player.start();
        	}catch(Exception e){
        		e.printStackTrace();
        	}
	}
	
	@Override
	public void onBackPressed() {
		try{
    		player.stop();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		timerThread.interrupt();
		super.onDestroy();
	}

	/**
	 * Each entry pairs a question image, the answer image revealed afterwards, and the correct
	 * code (1 or 2) that checkAnswer compares against.
	 */
	private void initGame() {
		questionList.add(new Question(R.drawable.p1, R.drawable.p1o, 1));
		questionList.add(new Question(R.drawable.p2, R.drawable.p2o, 1));
		questionList.add(new Question(R.drawable.p3, R.drawable.p3o, 2));
		questionList.add(new Question(R.drawable.p4, R.drawable.p4o, 2));
		questionList.add(new Question(R.drawable.p5, R.drawable.p5o, 1));
		questionList.add(new Question(R.drawable.p6, R.drawable.p6o, 2));
		questionList.add(new Question(R.drawable.p7, R.drawable.p7o, 2));
		questionList.add(new Question(R.drawable.p8, R.drawable.p8o, 2));
		questionList.add(new Question(R.drawable.p9, R.drawable.p9o, 1));
		questionList.add(new Question(R.drawable.p10, R.drawable.p10o, 2));
		questionList.add(new Question(R.drawable.p11, R.drawable.p11o, 2));
		questionList.add(new Question(R.drawable.p12, R.drawable.p12o, 1));
		questionList.add(new Question(R.drawable.p13, R.drawable.p13o, 1));
		questionList.add(new Question(R.drawable.p14, R.drawable.p14o, 2));
		questionList.add(new Question(R.drawable.p15, R.drawable.p15o, 1));

	}

}
