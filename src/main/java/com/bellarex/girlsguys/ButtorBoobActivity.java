/*
 * Runs the start screen, which shows the saved "highscore" preference, loops background music and
 * offers three actions. Tapping the main image opens HelpActivity the first time (recorded in the
 * "helpShown" preference) and PuzzleActivity afterwards, and stops the music before leaving. The
 * share and rate buttons hand off to other apps through implicit intents. When a screen launched
 * from the image returns, onActivityResult restarts the music and refreshes the score label,
 * because PuzzleActivity may have raised the stored high score.
 */
package com.bellarex.girlsguys;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.heyzap.sdk.HeyzapLib;

public class ButtorBoobActivity extends Activity {

	private Button shareScore, rate;
	private Typeface face;
	private TextView highScore;
	private SharedPreferences app_preferences;
	/**
	 * Looping music player created by playSound. It stays null if creation threw, so every stop
	 * call is wrapped in a try block.
	 */
	private MediaPlayer player;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		shareScore=(Button)findViewById(R.id.btshare);
		rate=(Button)findViewById(R.id.btrate);
		
		face=Typeface.createFromAsset(getAssets(), "fonts/font.ttf");
		highScore=(TextView)findViewById(R.id.mainhighscore);
		highScore.setTypeface(face);
		
		shareScore.setTypeface(face);
		rate.setTypeface(face);
		
		shareScore.setShadowLayer(1, 0, 0, Color.BLACK);
		rate.setShadowLayer(1, 0, 0, Color.BLACK);
	
		app_preferences = PreferenceManager.getDefaultSharedPreferences(this);
		int highScoreVal=app_preferences.getInt("highscore", 0);
		
		highScore.setText("High Score: "+highScoreVal);
		
		ImageView mainImage=(ImageView)findViewById(R.id.mainimage);
		mainImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The flag is committed before help starts, so only the first tap ever shows help
				// and later taps go straight to the puzzle.
				boolean helpShown=app_preferences.getBoolean("helpShown", false);
				if(!helpShown){
					Editor editor = app_preferences.edit();
		        	editor.putBoolean("helpShown", true);
		        	editor.commit();
					Intent intent=new Intent(ButtorBoobActivity.this,HelpActivity.class);
					startActivityForResult(intent, 0);
				}else{
					Intent intent=new Intent(ButtorBoobActivity.this,PuzzleActivity.class);
					startActivityForResult(intent, 0);
				}
				try {
					player.stop();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
		
		shareScore.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Read again at click time instead of reusing the value from onCreate, because a
				// game played since may have stored a higher score.
				int highScoreVal=app_preferences.getInt("highscore", 0);
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				 share.putExtra(android.content.Intent.EXTRA_TEXT, "I scored "+highScoreVal+" points in \"Girls Guys and Eyes\" Android Game!. beat me if you can!!");
			     share.putExtra(Intent.EXTRA_SUBJECT, "My High Score!");
			     startActivity(Intent.createChooser(share, "Share..."));
				
			}
		});
		
		rate.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
		 		intent.setData(Uri.parse("market://details?id=com.bellarex.girlsguys"));
		 		startActivity(intent);
				
			}
		});
		
		playSound();
		HeyzapLib.load(this);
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The music was stopped when the image was tapped, so it is started again here before the
		// label is refreshed from preferences.
		playSound();
		int highScoreVal=app_preferences.getInt("highscore", 0);
		highScore.setText("High Score: "+highScoreVal);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
