/*
 * Shows a full-screen splash screen with a progress bar and then opens the main menu. onCreate
 * sets up the window, loads the shared preferences once, starts a countdown that fills the bar,
 * and posts a delayed message. When that message arrives, the handler starts MainMenu and closes
 * this screen. Pressing back removes the pending message first, so the menu is not opened after
 * the user leaves.
 */
package com.zenlenix.missjump;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.zenlenix.constants.Constants;
import com.zenlenix.constants.Messages;

public class StartGame extends Activity {
	
	
	private final int STOPSPLASH=0;

	
	/**
	 * Delay in milliseconds before the menu opens; it matches the 5 seconds passed to setTimer (5
	 * * 1000 = 5000).
	 */
	private long SPLASHTIME=5000;
	
	private ProgressBar splash;

	CountDownTimer cdt;
	Drawable progressDrawable;

	
	private Handler loginHandler= new Handler();
	
	private Runnable loginRun = new Runnable(){
		public void run(){
		}
	};

	

	
	/**
	 * Creates the preferences object only when the shared static field is still null, so later
	 * screens reuse the same instance.
	 */
	private void getThePreferences(){
		if(Constants.mSharedPreferences == null){
			Constants.mSharedPreferences = this.getSharedPreferences("MISSJUMP", MODE_PRIVATE);
			}
	}

	
@Override
public void onCreate(Bundle savedInstanceState) {
	try{
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.startgame);
        getThePreferences();

        this.progressDrawable = this.getResources().getDrawable(R.drawable.progress_bar);
        
        // Runs the bar for 5 seconds, ticking every 10 ms and starting from 0.
        setTimer(5,10,0);
        
        
        splash = (ProgressBar) findViewById(R.id.LoadingBar);
  		splash.setProgressDrawable(progressDrawable);
        Message msg = new Message();
        msg.what=STOPSPLASH;
        // Nothing else ends the splash; switching to the menu depends on this message arriving
        // after SPLASHTIME.
        splashHandler.sendMessageDelayed(msg, SPLASHTIME); 
        
}catch(Exception e){
	Messages.displayErrorStartGame("Error loading game splash... ",this); //Error Message
}
}


/**
 * The duration is given in seconds and the interval in milliseconds; each tick advances the bar
 * one step out of 250.
 */
public void setTimer(final long time, final long interval, final int startProgress){
	try{

	// time is given in seconds, the timer expects milliseconds
	cdt = new CountDownTimer(time*1000L, interval) { 
		
        int progress = startProgress; 
        public void onTick(long millisUntilFinished) { 
                splash.setMax(250);
				splash.setProgress(progress++); 
        } 
        public void onFinish() { 
        }       
	}.start();
	

}catch(Exception e){
	Messages.displayErrorStartGame("Error loading game splash... ",this); //Error Message

}
}


	
/**
 * Runs on the main thread that created it; finishing after startActivity keeps back from the menu
 * returning here.
 */
private Handler splashHandler = new Handler() {
	@Override
	public void handleMessage(Message msg) {
	try{        	
        	super.handleMessage(msg);
            startActivity(new Intent(StartGame.this,MainMenu.class));
            finish();
   	}catch(Exception e){
   		StartGame startGame = new StartGame();
   		startGame.finish();
   	}
    }
};



/**
 * Volume keys are consumed so they do nothing here.
 */
public boolean onKeyDown(int keyCode, KeyEvent msg) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN|| keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
               return true;
        }
        if(keyCode == KeyEvent.KEYCODE_BACK){
               splashHandler.removeMessages(STOPSPLASH);
               finish();
        }
        return super.onKeyDown(keyCode, msg);
 }//end onKeyDown(...)






}
