/*
 * Shows the how-to-play screen with the game font and looping music until the continue text is
 * tapped. That tap stops the music, opens PuzzleActivity and finishes this screen, and Back stops
 * the music before leaving as usual.
 */
package com.bellarex.girlsguys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

public class HelpActivity extends Activity{

	private Typeface face;
	private MediaPlayer player;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		
		TextView howtoplay=(TextView)findViewById(R.id.txthowtoplay);
		TextView continueText=(TextView)findViewById(R.id.txtcontinue);
		
		face=Typeface.createFromAsset(getAssets(), "fonts/font.ttf");
		
		howtoplay.setTypeface(face);
		continueText.setTypeface(face);
		
		continueText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					// player is null when playSound failed; the exception is logged and navigation
					// still happens.
					player.stop();
				}catch(Exception e){
					e.printStackTrace();
				}
				
				Intent intent=new Intent(HelpActivity.this,PuzzleActivity.class);
				startActivity(intent);
				// Finishing removes the help screen from the back stack, so backing out of the
				// puzzle does not land on it again.
				finish();
			}
		});
		
		playSound();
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

	
}
