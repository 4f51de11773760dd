/*
 * Runs one endless-runner round on AndEngine: the player runs in place while a parallax background
 * scrolls and obstacle sets spawn from a fixed pool, with jump and slide driven by touches on two
 * on-screen buttons. The engine calls onLoadEngine, onLoadResources and onLoadScene in turn; the
 * scene then waits two seconds before onLoadGameScene builds the sprites and input, and
 * loadGameStrategy starts the music and the spawn and score timers. The GameConfig singleton and
 * ConfigParams.player carry the player, obstacle templates, pool, lives and high score between
 * these steps. tripPlayer ends a run by stopping the timers, saving the high score and showing a
 * game-over menu whose items retry, submit the score, leave, or open an ad link.
 */
package com.zenlenix.missjump;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;

import com.flurry.android.FlurryAgent;
import com.zenlenix.constants.Constants;
import com.zenlenix.constants.Messages;
import com.zenlenix.gameobjects.ConfigParams;
import com.zenlenix.gameobjects.GameConfig;
import com.zenlenix.missjump.background.AutoParallaxBackground2;
import com.zenlenix.missjump.background.ParallaxBackground2;
import com.zenlenix.openfeint.SubmitScore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.shape.modifier.FadeInModifier;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.MathUtils;

public class BrideRace extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {
	/**
	 * Filled from the display size in onLoadEngine; the camera and every later position are
	 * computed from these, so they only hold real values after that call.
	 */
	private static int CAMERA_WIDTH = 0 ;
	private static int CAMERA_HEIGHT = 0;
	GameConfig gameConfig = GameConfig.getGameConfigInstance();
	private Camera mCamera;
	private Texture mTexture = null;
	public Texture adTexture=null;
	private Texture mAutoParallaxBackgroundTexture = null;
	private Texture hurdleTexture = null;
	private Texture menuTexture = null;
	private Font mFont;
	private Text pausedText;
	private TiledTextureRegion hurdleRegion[];
	private TextureRegion mParallaxSky,mParallaxBuildings,mParallaxGround;
	private TextureRegion endBg ,menuRetryRegion,lifeIconTextureRegion,menuSubmitScoreRegion,mainMenuRegion,popupBgRegion,popupCrossRegion;
	public TextureRegion addBgTextureRegion;
	public ArrayList<TextureRegion> addTextureRegion =new ArrayList <TextureRegion>();
	public String[] adPath;
	/**
	 * totalScore is the distance shown as "<n>m"; it also picks which band of obstacle sets the
	 * spawn timer draws from.
	 */
	private int totalScore = 0,playerPositionX,playerPositionY;
	float downDuration,upDuration;
	long touchTime,downTime,systemTime;
	private AutoParallaxBackground2 autoParallaxBackground;
	SpriteMenuItem  endBackground=null,popupBg = null,retryBtn=null,submitBtn=null,quitBtn=null,mainBtn=null,adBg=null,ad=null,popupCross = null;
    private TiledTextureRegion mPlayerTextureRegion =null,slide=null,jump=null;
	private ChangeableText scoreText =null,gameOverText,gameOverScoreText; 
	private Texture mFontTexture = null;
	/**
	 * Of these flags, isCollide holds from tripPlayer until a retry and blocks touches, score
	 * ticks and MENU pausing; isJumping holds from a jump's start until landing and blocks any new
	 * jump or slide.
	 */
	boolean midJump,shortJump,isJumping,longJump,isCollide,jumpCollide,collide,blockCollision,modify,hold,moveFlag=true,isUp,onGround=true,once,hasPlayerPassed,isPaused,isRetry,check;// booleans for jump
	Sprite loading =null,loadingBg = null;
	Texture loadingTexture = null;
	TextureRegion loadingTextureRegion = null , loadingBgTextureRegion =null;
	private IUpdateHandler menuHandler;
	boolean play=true,isSliding=false;
	MenuScene gameOverScene,popUpScene;
	Scene.IOnSceneTouchListener sceneTouchListener;// handles the slide and jump touches
	int random;//random number for advertisement 
	Scene scene;
	private CameraScene mPauseScene;// camerascene is used for pausing the game
	int jumpHeight=0;
	
	float delayDuration =0;
	boolean previous = false;
	/**
	 * Both re-arm themselves with reset() in their callbacks and are unregistered only in
	 * tripPlayer; loadGameStrategy registers fresh ones on each start or retry.
	 */
	private TimerHandler hurdleTimeHandler,scoreTimeHandler; //Timer for hurdles and score
	private int textureIndex = 0;
    private final Handler waitDialogHandler = new Handler();
    private ProgressDialog waitDialog;
    private int[][][] obstacleSets;//unique sets of obstacles 
	private String[] blockString,bladeString,mirrorString;
	int duplicateIndex=0;
	/**
	 * Holds ACTION_DOWN while the touch that started a jump is still held, and -1 once any touch
	 * is released; jumpListener reads it at the top of the jump.
	 */
	private int currTouchEvent;
 
	ArrayList<Shape> list = new ArrayList<Shape>();
	ArrayList<AnimatedSprite> blade = new ArrayList<AnimatedSprite>(); 
	ArrayList<AnimatedSprite> birdList = new ArrayList<AnimatedSprite>(); 
	/**
	 * Flat view of all 90 pooled obstacles (30 per type) so loadGameStrategy can reset every one
	 * in a single loop.
	 */
	ArrayList <Obstacle> hurdleList=new ArrayList<Obstacle>();
	ProgressDialog myProgressDialog = null;
	protected static final int  MENU_RETRY = 0,MENU_QUIT = 1,MENU_SUBMIT = 2,MENU_ADS = 3,MENU_ADS_BG =4,MENU_MAIN = 5;//all the ids of the menu buttons

	/**
	 * createObstacleSet reads rows from top to bottom and columns from left to right: the last row
	 * lands on the ground and each earlier row sits one obstacle height higher, so {{2}, {3}} puts
	 * a blade over a mirror. The spawn timer picks indices by score band, so sets further down
	 * this list only come into play at higher scores.
	 */
	public BrideRace() {
		/* 0 = empty, 1 = block, 2 = blade, 3 = mirror, 4 = blade rotated by 180 degrees */
		obstacleSets = new int[][][] {
			{{1}},
			{{2}, {3}},
			{{2, 2}},
			{{1, 1}},
			{{2}, {1}},
			{{1}, {1}},
			{{2}, {4}, {3}},
			{{0}, {2}, {0}},
			{{1}, {3}},
			{{2}, {4}},
			{{2, 2}, {1, 1}},
			{{1, 1}, {3, 3}},
			{{1, 1}, {1, 1}},
			{{0, 2, 0}, {2, 1, 2}},
			{{1, 1, 1}, {0, 3, 0}},
			{{2, 2, 2}, {0, 3, 0}},
			{{1, 1}, {1, 1}, {0, 3}},
			{{2, 2}, {3, 3}, {3, 3}},
			{{2, 2}, {4, 4}, {3, 3}},
			{{0, 2, 2, 0}, {1, 0, 0, 1}},
			{{2, 2, 2, 2}, {1, 1, 1, 1}, {0, 0, 0, 0}},
			{{2}, {4}, {0}, {0}, {0}, {2}, {1}},
			{{1}, {1}, {3}, {3}, {3}, {3}, {1}, {1}},
			{{1, 0, 0, 1}, {1, 2, 2, 1}, {3, 0, 0, 3}},
			{{1}, {1}, {1}, {0}, {0}, {0}, {1}, {1}},
			{{2}, {1}, {1}, {1}, {0}, {0}, {0}, {0}, {2}},
			{{1, 1}, {1, 1}, {4, 4}, {0, 0}, {0, 0}, {0, 0}, {1, 1}, {1, 1}},
			{{1, 1, 1}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {1, 1, 1}, {1, 1, 1}},
			{{2, 2}, {1, 1}, {4, 4}, {0, 0}, {0, 0}, {0, 0}, {2, 2}, {1, 1}},
			{{0, 0, 0, 0}, {0, 0, 1, 1}, {1, 1, 1, 1}},
			{{1, 1, 1}, {1, 1, 1}, {4, 4, 4}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 1, 0}, {1, 1, 1}},
			{{2}, {1}, {1}, {3}, {3}, {3}, {3}, {1}},
			{{1, 1, 1}, {1, 1, 1}, {1, 1, 1}, {4, 1, 4}, {0, 3, 0}, {0, 3, 0}, {0, 3, 0}, {0, 1, 0}, {1, 1, 1}},
			{{0, 2, 0}, {2, 1, 2}, {1, 1, 1}, {0, 0, 0}, {0, 0, 0}},
			{{4, 4, 4}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {1, 1, 1}, {1, 1, 1}},
			{{1, 0, 1}, {1, 2, 1}, {0, 0, 0}, {0, 0, 0}},
			{{2, 2, 2}, {1, 1, 1}, {0, 3, 0}, {0, 3, 0}, {0, 3, 0}, {1, 1, 1}, {1, 1, 1}},
			{{1, 1, 1}, {1, 0, 1}, {1, 0, 1}, {1, 0, 1}, {1, 0, 4}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {1, 1, 1}},
			{{1, 1, 1}, {1, 0, 1}, {1, 0, 4}, {3, 0, 0}},
			{{2, 2}, {1, 1}, {0, 0}, {0, 0}, {0, 0}, {1, 1}},
			{{0, 0, 0, 2, 2}, {1, 0, 1, 1, 1}, {1, 2, 1, 0, 0}, {0, 0, 0, 0, 0}},
			{{1, 1, 1}, {1, 0, 1}, {1, 0, 1}, {0, 0, 0}, {0, 0, 0}},
			{{0, 0, 0, 1, 1}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {2, 2, 0, 1, 1}},
			{{1, 1, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {1, 1, 2}},
			{{0, 1, 0, 0, 0}, {0, 1, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {2, 1, 0, 1, 1}},
			{{0, 0, 0, 0, 0, 0, 0, 1}, {0, 0, 0, 0, 0, 0, 0, 1}, {1, 0, 1, 0, 0, 0, 0, 1}},
			{{0, 1}, {0, 1}, {1, 1}, {1, 4}, {1, 0}, {1, 0}, {3, 0}},
			{{0, 0, 1}, {0, 0, 4}, {0, 0, 3}, {0, 0, 3}, {0, 0, 3}, {0, 0, 1}, {2, 0, 1}}
		};
	}
	
	/**
	 * Shows the wait dialog, registers this activity in gameConfig, sizes the camera to the
	 * display and builds a landscape engine with music, sound and vibration enabled. If
	 * construction fails, a fatal dialog is shown and the returned value is whatever
	 * gameConfig.gameEngine already held.
	 */
	@Override
	public Engine onLoadEngine() {
			try{
				showDialog();
				gameConfig.brideRace = this;
				// A failure here only logs and leaves the sizes at their previous values, which
				// are zero on a first launch; the camera is still built from them.
				try{
					Display display = getWindowManager().getDefaultDisplay();
					CAMERA_WIDTH = display.getWidth();
					CAMERA_HEIGHT = display.getHeight();
				}catch(Exception e){
					e.printStackTrace();
				}

				mCamera = new Camera( 0 ,0 , CAMERA_WIDTH,CAMERA_HEIGHT);
				// The first argument requests fullscreen; RatioResolutionPolicy keeps the camera's
				// aspect ratio when it is scaled to the view.
				EngineOptions engineOptions = new EngineOptions (true,EngineOptions.ScreenOrientation.LANDSCAPE ,new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT),mCamera);
				engineOptions.setNeedsMusic(true);//needs to be true for playing the music
				engineOptions.setNeedsSound(true);//needs to be true for playing the sounds
				gameConfig.gameEngine = new Engine(engineOptions);
				// Needed for the vibrate call in decrementLivesCount.
				gameConfig.gameEngine.enableVibrator(this);
			}catch(Exception e){
				/*		The game engine is not loaded
				 *  1. Unable to get the camera dimensions.
				 *  2. Camera is not created properly.
				 *	3. Engine is not created properly.
				 */
				Messages.displayFatalErrorDialog("Error loading game engine. Please try to reopen the game and try again",this);          
			}
		return gameConfig.gameEngine;
	}
	
	/**
	 * Reads the saved high score, lays out every image region inside a few shared textures, lists
	 * the obstacle and ad asset folders, builds the obstacle templates and the 30-by-3 pool,
	 * optionally loads sound, and finally hands the textures and font to the engine. Regions are
	 * placed by hand at fixed or summed offsets, so each image must fit inside the slot those
	 * offsets leave for it.
	 */
	@Override
	public void onLoadResources() {

				try{
					// Both branches read the same key; the high score is stored as a string, with
					// "0" when nothing has been saved yet, and tripPlayer parses it back to an
					// int.
					if(gameConfig == null)	{
						gameConfig = GameConfig.getGameConfigInstance();
						gameConfig.highScore = Constants.mSharedPreferences.getString("SCORE", "0");
					}else{
						gameConfig.highScore = Constants.mSharedPreferences.getString("SCORE", "0");
					}

	                /*Textures to be loaded*/
					mTexture = new Texture(512,256, TextureOptions.DEFAULT);
					hurdleTexture = new Texture(128, 128, TextureOptions.DEFAULT);
					loadingTexture = new Texture(512,512, TextureOptions.DEFAULT);
					mFontTexture = new Texture(512, 512, TextureOptions.DEFAULT);
					menuTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
					adTexture =new Texture(256,1024, TextureOptions.DEFAULT);
					mAutoParallaxBackgroundTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
					mFont= new Font( mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true,Color.WHITE);	
					// In mTexture the 7-by-4 player sheet starts at the top, then the slide button
					// at y 135, the jump button at 170 and the life icon at 215, so each image
					// must stay within its vertical band.
					loadingBgTextureRegion = TextureRegionFactory.createFromResource(loadingTexture,this, R.drawable.splashbride, 0, 0);
				//1.sprite Sheet
					mPlayerTextureRegion = TextureRegionFactory.createTiledFromAsset(mTexture, this, "gfx/seq.png", 0, 0, 7, 4); 	
				//2.slide	
					slide = TextureRegionFactory.createTiledFromAsset(mTexture, this, "gfx/roll.png", 0, 135, 1, 1); 
				//3.jump
					jump = TextureRegionFactory.createTiledFromAsset(mTexture, this, "gfx/jump.png", 0, 170, 1, 1); 
				//Background,retry,submitScore,mainMenu,popup,cross
                    endBg = TextureRegionFactory.createFromAsset(menuTexture, this, "menu/bg-1.png", 0, 0);                   
                 	// Retry, submit-score and main-menu images sit side by side in one row under
                 	// the end background, each starting where the previous widths end; the popup
                 	// goes under that row and the cross sits on the button row after the popup's
                 	// width.
                 	menuRetryRegion = TextureRegionFactory.createFromAsset(menuTexture, this, "menu/retry.png", 0, endBg.getHeight());	
  					menuSubmitScoreRegion = TextureRegionFactory.createFromAsset(menuTexture, this, "menu/submit-score.png", menuRetryRegion.getWidth(), endBg.getHeight());
  					mainMenuRegion = TextureRegionFactory.createFromAsset(menuTexture, this, "menu/main-menu.png", menuRetryRegion.getWidth()+menuSubmitScoreRegion.getWidth(), endBg.getHeight());
  					popupBgRegion = TextureRegionFactory.createFromAsset(menuTexture, this, "menu/popup.png", 0, endBg.getHeight()+menuRetryRegion.getHeight());
  					mainMenuRegion = TextureRegionFactory.createFromAsset(menuTexture, this, "menu/main-menu.png", menuRetryRegion.getWidth()+menuSubmitScoreRegion.getWidth(), endBg.getHeight());
  					popupCrossRegion = TextureRegionFactory.createFromAsset(menuTexture, this, "menu/cross.png", menuRetryRegion.getWidth()+menuSubmitScoreRegion.getWidth()+popupBgRegion.getWidth(), endBg.getHeight());  					
  					// The three parallax layers are stacked vertically in their own texture, each
  					// starting at the summed heights of those above it.
  					mParallaxSky = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "gfx/2.png", 0, 0);		
  					mParallaxBuildings = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "gfx/1.png", 0, mParallaxSky.getHeight());     
  					mParallaxGround = TextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "gfx/floor.png", 0, mParallaxSky.getHeight()+mParallaxBuildings.getHeight()); 	
  					// The ad background goes below the popup in the menu texture.
  					addBgTextureRegion = TextureRegionFactory.createFromAsset(menuTexture, this, "gfx/ads_bg.png", 0,  endBg.getHeight()+menuRetryRegion.getHeight()+popupBgRegion.getHeight()); 
					lifeIconTextureRegion 
					= TextureRegionFactory.createFromAsset(mTexture, this,"gfx/lifeIcon.png",0,215);	
	            try{
	            	// Each ad file found is placed in a 100-pixel-tall slot of adTexture in
	            	// listing order; an empty folder leaves addTextureRegion empty with popupAd
	            	// unchanged, while any failure turns popupAd off so no ad is built later.
	            	adPath = getAssets().list("gfx/advertisement");
					for(int i = 0;i<adPath.length;i++){ 
					addTextureRegion.add(TextureRegionFactory.createFromAsset(adTexture,this,"gfx/advertisement/" + adPath[i],0,i*100));}
	            }
	            catch( IOException e)
	            {
	            	gameConfig.popupAd = false;
				}
	            catch( Exception e)
	            {
	            	gameConfig.popupAd = false;
	            }
					// The three folder listings decide how many obstacle images load; the region
					// array gets room for all of them plus three slots, and the loading below
					// fills the blocks, the blades, the first mirror file and the two
					// broken-mirror halves.
					blockString = getAssets().list("gfx/block");
					bladeString=getAssets().list("gfx/blades");
					mirrorString=getAssets().list("gfx/mirror");
					int result = blockString.length+bladeString.length+mirrorString.length;
					hurdleRegion = new TiledTextureRegion[result+2+1];
				    // 30 rows by 3 columns: column 0 holds blocks, 1 blades and 2 mirrors,
				    // matching the types 1 to 3 set on the pool below.
				    gameConfig.obstaclePool = new Obstacle[30][3];//two dimensional pool for block, buzz and mirror
					// Each block file becomes a region and a new template in gameConfig.block, so
					// after the loop the template holds the last block file. Templates start at x
					// = CAMERA_WIDTH, just past the right edge, with their bottom on the ground
					// top: for a 480-pixel screen, 60-pixel ground and 30-pixel block, y = 480 -
					// 60 - 30 = 390.
					while( textureIndex < blockString.length){
						/**********************************Blocks Loading*********************************************/			
						hurdleRegion[textureIndex] = TextureRegionFactory.createTiledFromAsset(hurdleTexture, this, "gfx/block/" + blockString[textureIndex], 0, 0, 1, 1);						
						float x = CAMERA_WIDTH;
						float y = CAMERA_HEIGHT-mParallaxGround.getHeight()-hurdleRegion[textureIndex].getHeight();
						gameConfig.block = new Obstacle(x,y, hurdleRegion[textureIndex]);
						gameConfig.block.setType(1);
						textureIndex++;
					}
					// Blades follow the same pattern, with j walking bladeString while
					// textureIndex keeps counting; gameConfig.buzz ends as the template for the
					// last blade file.
					for( int j =0; textureIndex < (blockString.length+bladeString.length); j++){
			    		/*****************************************BladeLoading**************************************/
						hurdleRegion[textureIndex] = TextureRegionFactory.createTiledFromAsset(hurdleTexture, this, "gfx/blades/" + bladeString[j], 0, 30, 1, 1);
						float x = CAMERA_WIDTH;
						float y = CAMERA_HEIGHT-mParallaxGround.getHeight()-hurdleRegion[textureIndex].getHeight();
						gameConfig.buzz = new Obstacle(x,y, hurdleRegion[textureIndex]);
						gameConfig.buzz.setType(2);
			    		textureIndex++;
					}
					/*****************************************MirrorLoading**************************************/		
					hurdleRegion[textureIndex] = TextureRegionFactory.createTiledFromAsset(hurdleTexture, this, "gfx/mirror/" + mirrorString[0], 0, 60, 3, 1);
					float x = CAMERA_WIDTH;
					float y = CAMERA_HEIGHT-mParallaxGround.getHeight()-hurdleRegion[textureIndex].getHeight();
					gameConfig.mirror = new Obstacle(x,y, hurdleRegion[textureIndex]);
					gameConfig.mirror.setType(3);
					textureIndex++;
					/*For Storing the Results of Upper mirror only*/
					hurdleRegion[textureIndex] = TextureRegionFactory.createTiledFromAsset(hurdleTexture, this, "gfx/part1.png", 0, 90, 3, 1);
					// The broken-mirror halves reuse the mirror template's x and y and have three
					// frames each; onLoadGameScene adds them to the obstacle layer.
					gameConfig.breakedMirrorUpper = new AnimatedSprite(x,y, hurdleRegion[textureIndex]);
					textureIndex++;
					/*For Storing the Results of lower mirror only*/
					hurdleRegion[textureIndex] = TextureRegionFactory.createTiledFromAsset(hurdleTexture, this, "gfx/part2.png", 0, 115, 3, 1);
					gameConfig.breakedMirrorLower = new AnimatedSprite(x,y, hurdleRegion[textureIndex]);
					/**********************************************************************************************/
					/*Initializing Two Dimensional Array for Hurdles*/
					 for( int i = 0; i< 30; i++){
						 /*Storing All the Obstacles in the array*/
					   for(int j = 0; j < 3; j++){
					    // Each pool column j is built from hurdleRegion[j] and typed j + 1 at the
					    // template position; createObstacleSet later moves them into place and
					    // marks them moving.
					    gameConfig.obstaclePool[i][j] = new Obstacle(x,y,hurdleRegion[j]);
					    gameConfig.obstaclePool[i][j].setType(j + 1);
					   }
					}
					// Sound loads only when enabled, and any failure turns isSoundEnabled off
					// instead of aborting the resource load.
					try{
					if(gameConfig.isSoundEnabled)
					{
					gameConfig.mRunningSound= MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "mfx/bg.ogg");  
					gameConfig.glass = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "mfx/glass.ogg");
					}
					}catch(Exception e){
						gameConfig.isSoundEnabled = false;
					}
					/******************************************************Loading Complete********************************************************************/					
					mEngine.getTextureManager().loadTextures(mTexture,mAutoParallaxBackgroundTexture,hurdleTexture,menuTexture, mFontTexture,adTexture,loadingTexture);
					mEngine.getFontManager().loadFont(mFont);
		  }catch(IllegalArgumentException |  IOException  ei){
			  Messages.displayFatalErrorDialog("Error loading game resources. Please try to reopen the game and try again",this);
		  }catch(Exception ex){
			Messages.displayFatalErrorDialog("Error loading game textures. Please try to reopen the game and try again",this);
		  } 
	}

	/**
	 * Builds the main scene, an empty pause overlay and the text objects, then schedules
	 * onLoadGameScene two seconds later; that timer is never reset, so it fires once and the
	 * playable game is set up from its callback.
	 */
	@Override
	public Scene onLoadScene() {
		try{
			// Three layers: onLoadGameScene puts the player on 0, the obstacles and mirror halves
			// on 1, and the buttons and HUD on 2.
			this.scene = new Scene(3);
			mPauseScene = new CameraScene(1, mCamera);
			// pauseText is kept in gameConfig so pause handling elsewhere can show or hide it; it
			// starts 100 pixels left of the screen centre.
			gameConfig.pauseText= new Text(CAMERA_WIDTH/2-100, CAMERA_HEIGHT/2+60, mFont, "Tap Menu to Resume", HorizontalAlign.CENTER);
			pausedText= new Text(CAMERA_WIDTH/2-100, CAMERA_HEIGHT/2+60, mFont, "Tap Menu to Resume", HorizontalAlign.CENTER);
			// Capacity is the length of the 24-character pattern, so "High Score: " (12
			// characters) leaves room for 12 more; the x is centred on "GAME OVER" only until
			// loadMenuPositions recentres it.
			gameOverText = new ChangeableText((CAMERA_WIDTH-mFont.getStringWidth("GAME OVER"))/2, 5, mFont, "High Score: " + gameConfig.highScore, "XXXXXXXXXXXXXXXXXXXXXXXX".length());
			gameOverScoreText = new ChangeableText((CAMERA_WIDTH-mFont.getStringWidth("GAME OVER"))/2, 10, mFont, "Your Score: " + totalScore, "XXXXXXXXXXXXXXXXXXXXXXXX".length());
			scoreText = new ChangeableText(5, 5, mFont, "0m", "Score: XXXXXXX".length());
			scoreText.setText("Score: " + "01");
			scoreText.setText("Score: " + "23456789");
			scoreText.setText("0m");
			scene.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					BrideRace.this.onLoadGameScene();
				}
			}));
		}catch( Exception ex)
		{   			
			Messages.displayFatalErrorDialog("Error loading game scene. Please try to reopen the game and try again",this);
		}
		return this.scene;
	}
	/**
	 * Indeterminate spinner shown from onLoadEngine before any game content exists; onLoadComplete
	 * dismisses it.
	 */
	private void showDialog() {
    	waitDialog = new ProgressDialog(this);
    	waitDialog.setMessage("Please wait...");
    	waitDialog.setIndeterminate(true);
    	waitDialog.show();
	}
	
	@Override
	
	public void onLoadComplete(){
        // Posted to the UI thread because Android dialogs must be dismissed on it; the null check
        // covers a dialog that was never created.
        BrideRace.this.runOnUiThread(new Runnable() {
            public void run() {
                // Turn OFF the Wait Dialog
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }
            }
        });
	}
	
	/**
	 * Runs once, two seconds after onLoadScene, and wires the playable scene in order: background,
	 * lives, player, pooled obstacles, buttons, HUD text, the jump landing listener and the touch
	 * listener, ending with loadGameStrategy.
	 */
	private void onLoadGameScene(){
		try{
	    Sprite sky = new Sprite(0, CAMERA_HEIGHT-mParallaxSky.getHeight(), mParallaxSky);
	    Sprite building = new Sprite(0, CAMERA_HEIGHT-mParallaxBuildings.getHeight()-mParallaxGround.getHeight(), mParallaxBuildings);
	    Sprite ground = new Sprite(0, CAMERA_HEIGHT-mParallaxGround.getHeight(), mParallaxGround);
	    try{
	    // Life icons run leftward from the top-right corner 38 pixels apart: with lifeCount 3 on
	    // an 800-pixel screen they sit at x 762, 724 and 686, and decrementLivesCount hides them
	    // from the highest index down.
	    for(int i = 0; i<gameConfig.lifeCount; i++){//Adding Lives
			gameConfig.LivesIcons[i] = new  Sprite(CAMERA_WIDTH - (i + 1) * 38, 0, lifeIconTextureRegion);
			scene.getLayer(2).addEntity(gameConfig.LivesIcons[i]);
	    }
	    }catch(Exception e){
	    	Messages.displayErrorDialog("Error loading player lives...", this);
	    }
		autoParallaxBackground = new AutoParallaxBackground2(0, 0, 0, 5);		//Speed : no.of.pixel per 1 second
		autoParallaxBackground.addParallaxEntity(new ParallaxBackground2.ParallaxEntity2(0.0f, sky));
		autoParallaxBackground.addParallaxEntity(new ParallaxBackground2.ParallaxEntity2(-15.0f, building));
		autoParallaxBackground.addParallaxEntity(new ParallaxBackground2.ParallaxEntity2(0.0f, ground));
		scene.setBackground(autoParallaxBackground);
		// The sheet is 7 tiles wide and 4 high, so one tile is width/7 by height/4; the player
		// stands one tile width plus 40 pixels from the left with feet on the ground top. Tiles
		// 0-6 run, 7 starts a jump, 8-11 hang in the air, 12 falls, 13 lands, 14-15 slide and
		// 16-19 trip.
		playerPositionX = mPlayerTextureRegion.getWidth()/7+40;
		playerPositionY = CAMERA_HEIGHT-mParallaxGround.getHeight()-mPlayerTextureRegion.getHeight()/4;
		ConfigParams.player = new AnimatedSprite(playerPositionX, playerPositionY, mPlayerTextureRegion);
		// Both buttons sit 25 pixels below the ground's top edge, slide near the left and jump at
		// the screen width minus three ground widths.
		int slideX = slide.getWidth()/4,slideY=CAMERA_HEIGHT-mParallaxGround.getHeight()+25;
		Sprite slideSprite= new Sprite(slideX,slideY,slide);
		int jumpX = CAMERA_WIDTH-mParallaxGround.getWidth()*3, jumpY=CAMERA_HEIGHT-mParallaxGround.getHeight()+25;
		Sprite jumpSprite= new Sprite(jumpX,jumpY,jump);
		scene.getLayer(0).addEntity(ConfigParams.player);
		/*Adding All the Obstacles to the scene*/
		 for( int i = 0; i< 30; i++){
			 for( int j = 0; j< 3; j++){
			 scene.getLayer(1).addEntity(gameConfig.obstaclePool[i][j]);
			 hurdleList.add(gameConfig.obstaclePool[i][j]);
			 }
		}
		scene.getLayer(1).addEntity(gameConfig.breakedMirrorUpper);
		scene.getLayer(1).addEntity(gameConfig.breakedMirrorLower);
		scene.getLayer(2).addEntity(slideSprite);
		scene.getLayer(2).addEntity(jumpSprite);
		scene.getLayer(2).addEntity(scoreText);
		scene.getLayer(2).addEntity(gameConfig.pauseText);
		pausedText.setVisible(false);
		mPauseScene.getTopLayer().addEntity(gameConfig.pauseText);
		//keeps the pause scene transparent
		mPauseScene.setBackgroundEnabled(false);
		
		// Runs when the 0.4-second rise ends. If the jump touch is still held, the player plays
		// the air tiles 8-11 at 70 ms each before falling; otherwise it falls at once. The fall
		// moves from the current y back to the base y in 0.4 seconds, and only then are isJumping
		// cleared and the run loop restored, so no new jump or slide can start mid-air.
		final IShapeModifier.IShapeModifierListener jumpListener = new IShapeModifier.IShapeModifierListener() {
			@Override
			public void onModifierFinished(IShapeModifier pShapeModifier,IShape pShape) {
				isJumping = true;
				if(currTouchEvent == TouchEvent.ACTION_DOWN)
				{
				ConfigParams.player.stopAnimation();
				ConfigParams.player.setCurrentTileIndex(8);
				ConfigParams.player.animate(new long[]{70,70,70,70},8,11,1, new AnimatedSprite.IAnimationListener() {
					@Override
					public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
					ConfigParams.player.setCurrentTileIndex(12);
				ConfigParams.player.addShapeModifier(new MoveModifier(0.4f, ConfigParams.player.getBaseX(), ConfigParams.player.getBaseX(), ConfigParams.player.getY(), ConfigParams.player.getBaseY(), new IShapeModifier.IShapeModifierListener() {
					@Override
					public void onModifierFinished(IShapeModifier pShapeModifier,IShape pShape) {
						ConfigParams.player.setCurrentTileIndex(13);
						// Landing clears isJumping here; tripPlayer and a retry are the only other
						// places that clear it.
						onGround = true;
								long duration[] = new long[7];
								Arrays.fill(duration,45);
						isJumping = false;
								ConfigParams.player.animate(duration,0,6,true);
					}
				}));
					}
				});
				}
				else
				{	
					ConfigParams.player.stopAnimation();
					ConfigParams.player.setCurrentTileIndex(12);
					ConfigParams.player.addShapeModifier(new MoveModifier(0.4f, ConfigParams.player.getBaseX(), ConfigParams.player.getBaseX(), ConfigParams.player.getY(), ConfigParams.player.getBaseY(), new IShapeModifier.IShapeModifierListener() {
						@Override
						public void onModifierFinished(IShapeModifier pShapeModifier,IShape pShape) {
							ConfigParams.player.setCurrentTileIndex(13);
							onGround = true;
									long duration[] = new long[7];
									Arrays.fill(duration,45);
							isJumping = false;
									ConfigParams.player.animate(duration,0,6,true);
								}
							}));
				}
			}
		};
		
		// implementation of the slide and jump touch listener
		sceneTouchListener =  new Scene.IOnSceneTouchListener() {
			// Handles both buttons with hit areas padded 60 pixels on every side. Nothing reacts
			// after a collision or during a jump; a press in the slide area loops tiles 14-15
			// until release, and a press in the jump area starts a 73-pixel rise over 0.4 seconds
			// ending in jumpListener. Both checks run on the same press, and a jump clears
			// isSliding. The method always returns true, consuming every scene touch.
			@Override
			public synchronized boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
				float screenTouchX = pSceneTouchEvent.getX();
				float screenTouchY = pSceneTouchEvent.getY();
				switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
					if(!isCollide){
	/**************************************************(Slide Code)**************************************************/
						if((screenTouchX >= (slideSprite.getX() - 60) && (screenTouchX <= (slideSprite.getX() + slideSprite.getWidth() + 60)) && (screenTouchY >= (slideSprite.getY() - 60)) && ((screenTouchY <= (slideSprite.getY() + slideSprite.getHeight() + 60))) && !isJumping )){//SlideCode
							isSliding = true;
							long Duration[] = new long[2];
							Arrays.fill(Duration,45);
							ConfigParams.player.animate(Duration,14,15,true);
						}
	/*********************************************************************************************/
						if((screenTouchX >= (jumpSprite.getX() - 60) && (screenTouchX <= (jumpSprite.getX() + jumpSprite.getWidth() + 60)) && (screenTouchY >= (jumpSprite.getY() - 60)) && ((screenTouchY <= (jumpSprite.getY() + jumpSprite.getHeight() + 60)) ) && !isJumping )){//JumpCode
 
							isJumping = true;
							isSliding = false;
							jumpCollide = true;
									ConfigParams.player.stopAnimation();
									ConfigParams.player.setCurrentTileIndex(7);
									final float baseX = ConfigParams.player.getBaseX();
									final float y = ConfigParams.player.getY();
									ConfigParams.player.addShapeModifier(new MoveModifier(0.4f, baseX, baseX, y, y - 73, jumpListener));
									// Recorded only for jump presses, so jumpListener sees
									// ACTION_DOWN only while this touch has not been released.
									currTouchEvent = pSceneTouchEvent.getAction();
						
						}// End of jumpcode
						
					}
					break;
				case TouchEvent.ACTION_UP:
					// Any release clears the held-jump marker, so a jump released before its peak
					// skips the hang animation.
					currTouchEvent = -1;
					if(isSliding && !isCollide){
							 long Duration[] = new long[7];
					         Arrays.fill(Duration,45);
							 ConfigParams.player.animate(Duration,0,6,true);
							 isSliding = false;
							 }
							 break;
					} // switch closed  
							return true;
		} // method closed
		}; //  closed  ISCeneTouchListener
		scene.setOnSceneTouchListener(sceneTouchListener);
		loadGameStrategy();
		}catch(ArrayIndexOutOfBoundsException e2){
			Messages.displayFatalErrorDialog("Error loading game objets. Please try to reopen the game and try again", this);
		}catch(Exception e){
			Messages.displayFatalErrorDialog("Error loading game objets. Please try to reopen the game and try again", this);
		}
	}

	/**
	 * Game Strategy: this method initializes various game parameters for playing both when the game starts for the first 
	 * time and even on retries and restarts
	 */
	private void loadGameStrategy() {
		// Music is created here if loading skipped it, then started and set to loop; any failure
		// turns sound off.
		if(gameConfig == null)	gameConfig = GameConfig.getGameConfigInstance();
		if(gameConfig.isSoundEnabled){
		try{
			if(gameConfig.mRunningSound == null)
			{
				gameConfig.mRunningSound= MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "mfx/bg.ogg"); 
			}
			if(gameConfig.mRunningSound != null)
			{ 
				gameConfig.mRunningSound.play();
				gameConfig.mRunningSound.setLooping(true);//for looping the music
			}
			if(gameConfig.glass == null)
			{
				gameConfig.glass = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "mfx/glass.ogg");
			}
			}catch(Exception e){
				gameConfig.isSoundEnabled = false;
			}
		}
		// Resets the visuals for a new run: hides the pause text, shows the player running tiles
		// 0-6 at 45 ms each, and fades the score in at the top-left.
		gameConfig.pauseText.setVisible(false);
		ConfigParams.player.setVisible(true);
		long Duration[]=new long[7];
		Arrays.fill(Duration,45);
		ConfigParams.player.animate(Duration,0,6,true);
		/*Creating the advertisement UI*/
		if(gameConfig.popupAd){
			random = MathUtils.random(1,8);
			// The same random index later picks the link in onMenuItemClicked, so a click matches
			// the image shown; only 1 to 8 have a link. Since MathUtils.random includes 8,
			// addTextureRegion must hold at least 9 regions.
			ad = new SpriteMenuItem(MENU_ADS,addTextureRegion.get(random));
			// The ad item is built and placed at the bottom centre here, but only creatPopupScene
			// adds it to a scene, at game over.
			int temp = CAMERA_HEIGHT-addBgTextureRegion.getHeight();
			ad.setPosition((CAMERA_WIDTH-ad.getWidth() - 10)/2 , temp);
			ad.setVisible(true);
		}
		scoreText.setColor(1.0f,1.0f,1.0f);
		scoreText.setPosition(10, 5);
		scoreText.addShapeModifier(new FadeInModifier(0.5F));
		/*Setting hurdles to their initial positions*/
		for(Obstacle hurdle: hurdleList){
			hurdle.setCollided(false);
			hurdle.setIsMoving(false);
			hurdle.setBasePosition();
		}
		
		gameConfig.mirror.setBasePosition();
		gameConfig.breakedMirrorUpper.setBasePosition();
		gameConfig.breakedMirrorLower.setBasePosition();
		// lifeCount is zeroed at every start, so decrementLivesCount does nothing until lifeCount
		// is raised again.
		gameConfig.lifeCount=0;
		gameConfig.trip = false;
		// Every 1.5 seconds, re-armed with reset(), one obstacle set is spawned from an index band
		// chosen by totalScore. Scores 1-120 draw from sets 0-4, each further 120 points moves the
		// band five sets on, 961-1100 draws from 39-46, and anything above 1100 draws from 25 to
		// the last set. A score of 0 spawns nothing. Example: at totalScore 300 the band is 9-14.
		// Neighbouring bands share their end index because both bounds are inclusive.
		scene.registerUpdateHandler(hurdleTimeHandler= new TimerHandler(1.5f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				pTimerHandler.reset();
				/*Generating hurdles sets according to player distance*/
				gameConfig.hurdleSetCreation = true;
				int number;
				if(totalScore > 0 && totalScore <= 120)
				{					
					number = MathUtils.random(0, 4);
					createObstacleSet(number);
				}
				else if(totalScore > 120 && totalScore <= 240)
				{
					 number = MathUtils.random(4, 9);
					 gameConfig.hurdleSetNumber = number;
					 createObstacleSet(number);
				}
				else if(totalScore > 240 && totalScore <= 360)
				{	
					number = MathUtils.random(9, 14);
					gameConfig.hurdleSetNumber = number;
					createObstacleSet(number);
				}
				else if(totalScore > 360 && totalScore <= 480)
				{
					 number = MathUtils.random(14, 19);
					 gameConfig.hurdleSetNumber = number;
					 createObstacleSet(number);
				}
				else if(totalScore > 480 && totalScore <= 600)
				{
					 number = MathUtils.random(19, 24);
					 gameConfig.hurdleSetNumber = number;
					 createObstacleSet(number);
				}
				else if(totalScore > 600 && totalScore <= 720)
				{
					 number = MathUtils.random(24, 29);
					 gameConfig.hurdleSetNumber = number;
					 createObstacleSet(number);
				}
				else if(totalScore > 720 && totalScore <= 840)
				{
					 number = MathUtils.random(29, 34);
					 gameConfig.hurdleSetNumber = number;
					 createObstacleSet(number);
				}
				else if(totalScore > 840 && totalScore <= 960)
				{
					 number = MathUtils.random(34, 39);
					 gameConfig.hurdleSetNumber = number;
					 createObstacleSet(number);
				}
				else if(totalScore > 960 && totalScore <=1100)
				{
					 number = MathUtils.random(39, 46);
					 gameConfig.hurdleSetNumber = number;
					 createObstacleSet(number);
				}
				else if(totalScore > 1100){
					 number = MathUtils.random(25,obstacleSets.length-1);
					 gameConfig.hurdleSetNumber = number;
					 createObstacleSet(number);
				}
			}
		}));
		try{
			/*Score Timer*/
			scene.registerUpdateHandler(scoreTimeHandler= new TimerHandler(0.05f, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler){
					pTimerHandler.reset();
					if(!isCollide){
						totalScore++;
						scoreText.setText(totalScore + "m");
					}
				}
				}));
			}catch(Exception e){
				Text text= new Text(CAMERA_WIDTH/2-100, CAMERA_HEIGHT/2+60, mFont, "Error loading player score...", HorizontalAlign.CENTER);
	        	scene.getTopLayer().addEntity(text);
			}	 
	}

	/**
	 * Pre-decrements so the icon at the new count is hidden: from 3 lives, LivesIcons[2]
	 * disappears and 2 remain. At zero it does nothing, not even vibrate.
	 */
	public void decrementLivesCount()
	{
		if(gameConfig.lifeCount > 0)
		{
		gameConfig.gameEngine.vibrate(150);//For vibration
		gameConfig.LivesIcons[--gameConfig.lifeCount].setVisible(false);
		}
	}
	
	/*For tripping Player*/
	public void tripPlayer(){
		// Ends the run: pauses the music, plays the trip tiles 16-19 once at 100 ms each, updates
		// and saves the high score, freezes the background, stops the spawn and score timers and
		// resets the jump state. One second later a one-shot timer shows the game-over menu,
		// unless isRetry was set true in the meantime.
		if(gameConfig == null)	gameConfig = GameConfig.getGameConfigInstance();
		if(gameConfig.isSoundEnabled){
		try{
		if(gameConfig.mRunningSound != null){
			if(gameConfig.mRunningSound.isPlaying()){
				gameConfig.mRunningSound.pause();
			}
		}
		}catch(Exception e){
			gameConfig.isSoundEnabled = false;
		}
		}
		ConfigParams.player.stopAnimation();
		ConfigParams.player.clearShapeModifiers();
		long duration[] = new long[4];
		Arrays.fill(duration, 100);
		ConfigParams.player.animate(duration,16,19,false);
		try{
			// The saved high score is a string and is parsed so the comparison is numeric: with
			// "120" saved, a run of 150 stores "150" and a run of 90 leaves "120".
			int score = Integer.parseInt(gameConfig.highScore);
			gameConfig.totalScore = totalScore;//for storing data between the games
			gameConfig.lifeCount = 0;
			if(totalScore > score){
				gameConfig.highScore = "" + totalScore;
			}
			gameOverText.setText("High Score: " + gameConfig.highScore);
			gameOverScoreText.setText("Your Score: " + totalScore);
		}
		catch(Exception e){
			Messages.displayErrorDialog("Error loading player score...", this);
		}
		try{
			// commit() writes synchronously, so the saved score is in place before the menu
			// appears.
			SharedPreferences.Editor mPreferencesEditor = Constants.mSharedPreferences.edit();
			mPreferencesEditor.putString("SCORE", gameConfig.highScore);
			mPreferencesEditor.commit();
			}catch(Exception e){
				Messages.displayErrorDialog("Error loading player score...", this);
			}
		// From here isCollide blocks touches, score ticks and MENU pausing until a retry in
		// onMenuItemClicked clears it.
		isCollide =  true;
		isRetry = false;
		autoParallaxBackground.setPaused(true);
		scene.unregisterUpdateHandler(hurdleTimeHandler);
		scene.unregisterUpdateHandler(scoreTimeHandler);
		gameConfig.breakedMirrorUpper.setVisible(false);
		gameConfig.breakedMirrorUpper.stopAnimation();
		gameConfig.breakedMirrorUpper.clearShapeModifiers();
		gameConfig.breakedMirrorLower.setVisible(false);
		gameConfig.breakedMirrorLower.stopAnimation();
		gameConfig.breakedMirrorLower.clearShapeModifiers();
		collide = true;
		blockCollision = true;
		onGround = true;
		isJumping = false;
		hasPlayerPassed = false;
		ConfigParams.playerOnObstacle = null;
		try{
			 scene.registerUpdateHandler(menuHandler = new TimerHandler(1F, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					scene.unregisterUpdateHandler(menuHandler);
					if(!isRetry){
						gameConfig.scoreSubmit = true;
						createMenuScene();
						// The last three arguments keep the game scene drawing behind the menu
						// while its updates and touches are held by the child scene.
						scene.setChildScene(gameOverScene,false,true,true);
					}
				}
			}));			
		}catch(Exception e){
			Messages.displayErrorDialog("Error loading game menu. Please try to reopen the game and try again",this);
		}
	}

	/**
	 * Builds a fresh game-over menu on each call: a full-width background item with id -1, which
	 * matches no case in onMenuItemClicked, plus the retry, main-menu and submit buttons and both
	 * score texts. loadMenuPositions sets absolute positions before the texts move 10 pixels
	 * right, so repeated calls do not drift. If popupAd is still on, the ad popup is shown over
	 * the menu once and popupAd is cleared for later rounds.
	 */
	private void createMenuScene(){
	try{		
		gameOverScene = new MenuScene(this.mCamera);
		gameOverText.setScale(1.0f);
		gameOverScoreText.setScale(1.0f);
		endBackground = new SpriteMenuItem(-1, endBg);
		endBackground.setWidth(CAMERA_WIDTH);
		retryBtn = new SpriteMenuItem(MENU_RETRY, menuRetryRegion);
		mainBtn = new SpriteMenuItem(MENU_MAIN, mainMenuRegion);
		submitBtn = new SpriteMenuItem(MENU_SUBMIT, menuSubmitScoreRegion);
		gameOverScene.addMenuItem(endBackground); 
		gameOverScene.addMenuItem(retryBtn);
		gameOverScene.addMenuItem(mainBtn);
		gameOverScene.addMenuItem(submitBtn);
		loadMenuPositions();
		gameOverText.setPosition(gameOverText.getX() + 10, gameOverText.getY());
		gameOverScene.getTopLayer().addEntity(gameOverText);
		gameOverScoreText.setPosition(gameOverScoreText.getX() + 10, gameOverScoreText.getY());
		gameOverScene.getTopLayer().addEntity(gameOverScoreText);
		gameOverScene.setBackgroundEnabled(false);
		gameOverScene.setOnMenuItemClickListener(this);
		if(gameConfig.popupAd)
		 {
			gameConfig.popupAd = false;
			creatPopupScene();
			gameOverScene.setChildScene(popUpScene,false,true,true);
		}	
	}
	catch( IllegalArgumentException e)
	{
		Messages.displayErrorDialog("Error loading game menu. Please try to reopen the game and try again",this);
	}
	catch (Exception e)
	{
		Messages.displayErrorDialog("Error loading game menu. Please try to reopen the game and try again",this);
	}
	}	
	/**
	 * Places the popup a third of the way across the end background, its cross at the popup's
	 * top-right corner and the ad item, built in loadGameStrategy, one sixth of its own height
	 * below the popup's top. The cross uses MENU_QUIT, which only removes this popup from the
	 * game-over menu.
	 */
	private void creatPopupScene() 
	{
		try{
		popUpScene=new MenuScene(mCamera);
		popupBg = new SpriteMenuItem(-1,popupBgRegion);
		popupCross = new SpriteMenuItem(MENU_QUIT,popupCrossRegion);
		popupBg.setPosition((endBackground.getWidth() /3)-(popupBg.getWidth()/8),endBackground.getHeight()/4);
		popupCross.setPosition(popupBg.getX()+ popupBg.getWidth() -popupCross.getWidth(), popupBg.getY()) ;
		ad.setPosition( (endBackground.getWidth() /3)-(ad.getWidth()/8) , endBackground.getHeight()/4+ad.getHeight()/6);	
		popUpScene.addMenuItem(popupBg);
		popUpScene.addMenuItem(ad);
		popUpScene.addMenuItem(popupCross);
		popUpScene.setBackgroundEnabled(false);
		popUpScene.setOnMenuItemClickListener(this);
		}
		catch(Exception e)
		{
			Text text= new Text(CAMERA_WIDTH/2-100, CAMERA_HEIGHT/2+60, mFont, "Error loading game advertisement.... ", HorizontalAlign.CENTER);
	        gameOverScene.getTopLayer().addEntity(text);
		}
	}
	
	/**
	 * Both texts are centred horizontally, the high score on the quarter-height line and the run
	 * score one text height below it: on a 480-pixel-tall screen with 30-pixel texts they land at
	 * y 105 and 150. Retry and main-menu share a row left and right of centre, and submit is
	 * centred at half the end background's height.
	 */
	public void loadMenuPositions(){
		gameOverText.setPosition(CAMERA_WIDTH/2 - gameOverText.getWidth()/2, (CAMERA_HEIGHT/4) - gameOverText.getHeight()/2);
		gameOverScoreText.setPosition(CAMERA_WIDTH/2 - gameOverScoreText.getWidth()/2, (CAMERA_HEIGHT/4) + gameOverScoreText.getHeight());
		retryBtn.setPosition(endBackground.getWidth()/4-(retryBtn.getWidth()/4), endBackground.getHeight()/4 + retryBtn.getHeight());
		mainBtn.setPosition(endBackground.getWidth()/2+(mainBtn.getWidth()/4), endBackground.getHeight()/4 + mainBtn.getHeight());
		submitBtn.setPosition(endBackground.getWidth()/2 - submitBtn.getWidth()/2, endBackground.getHeight()/2 + submitBtn.getHeight()/2);
		retryBtn.setVisible(true);
		mainBtn.setVisible(true);
		submitBtn.setVisible(true);
	}	
	/*** 
	 *  This method checks whether the player is on top of an obstacle or not
	 *  @param currObstacle the Animated sprite which stores the collided obstacle object
	 *  @return boolean which returns true if player is on top of the obstacle
	 */
	boolean playerOnTop(AnimatedSprite currObstacle)
	{	float x1 = currObstacle.getX();
		float y1 = currObstacle.getY();
		// yd lies 60% of the way down the obstacle, and the player counts as on top while their
		// bottom edge is at or above it: an obstacle at y 390 and 30 tall gives yd 408, so a
		// player bottom at 400 counts and one at 410 does not.
		float yd = y1 + 0.6f * currObstacle.getHeight();//Delta y co-ordinate for collision detection
		float x2 = x1 + currObstacle.getWidth();
		float x3 = ConfigParams.player.getX();
		float y3 = ConfigParams.player.getY() + ConfigParams.player.getHeight();
		float x4 = x3 + ConfigParams.player.getWidth();
		// The horizontal test passes when either span has an edge inside the other, that is when
		// the two spans overlap or touch; a player standing exactly at the base y never counts.
		if(!playerOnGround() && (((x3 >= x1 && x3 <= x2) || (x4 >= x1 && x4 <= x2)) || ((x1 >= x3 && x1 <= x4) || (x2 >= x3 && x2 <= x4))) && ((y3) <= yd))
			return true;
		return false;
	}
	/***
	 * Check whether player is moving on ground or not
	 * @return boolean value representing the player is on ground or not
	 */
	boolean playerOnGround()
	{
		// Exact float equality, true only when the last move ended exactly at the base y, which
		// the fall MoveModifier targets.
		return ConfigParams.player.getBaseY() == ConfigParams.player.getY();
	}
	/**
	 * @param poolIndex: Index of the corresponding obstacle type in the two dimensional array
	 * @return index to be taken from the two dimensional array
	 */
	private int getAvailableIndex(int poolIndex)
	{
		// Returns the first of the 30 rows whose obstacle in this column is not moving, or -1 when
		// all are in use; createObstacleSet then skips that cell, so a crowded screen drops
		// obstacles instead of failing.
		int idx = -1;
		for(int index = 0; index < 30; index++)
		{
			if(!gameConfig.obstaclePool[index][poolIndex].getIsMoving())
			{
				idx = index;
				break;
			}
		}
		return idx;
	}
	/**
	 * Creates Set of Obstacles
	 */
	private void createObstacleSet(int matrixIndex)
	{
		try{
		// Places each non-zero cell of the chosen set relative to its type's template: x grows one
		// template width per column, and the last row rests on the template's base y with each
		// earlier row one height above. For {{2}, {3}} the blade goes one blade height above the
		// blade base and the mirror sits at the block base. Cells of 0 match no case and leave a
		// gap.
		int noOfRows = obstacleSets[matrixIndex].length;
		for(int row = 0; row < obstacleSets[matrixIndex].length; row++){
			for(int col = 0; col < obstacleSets[matrixIndex][row].length; col++){
				switch(obstacleSets[matrixIndex][row][col]){
				// Blocks take slots from column 0 of the pool.
				case 1: {
					float posX = gameConfig.block.getBaseX() + (col * gameConfig.block.getWidth());
					float posY = gameConfig.block.getBaseY() - ((noOfRows - 1) * gameConfig.block.getHeight()) + (row * gameConfig.block.getHeight());
					int colIdx = 0;
					int rowIdx = getAvailableIndex(colIdx);
					if(rowIdx >= 0 && rowIdx < 30){
						gameConfig.obstaclePool[rowIdx][colIdx].setPosition(posX, posY);
						gameConfig.obstaclePool[rowIdx][colIdx].setVisible(true);
						gameConfig.obstaclePool[rowIdx][colIdx].setIsMoving(true);
					}
					break;
				}
				// Codes 2 and 4 both take blade slots from column 1; the rotation is set every
				// time because a pooled blade can be reused for either code.
				case 2:{
					float posX = gameConfig.buzz.getBaseX() + (col * gameConfig.buzz.getWidth());
					float posY = gameConfig.buzz.getBaseY() - ((noOfRows - 1) * gameConfig.buzz.getHeight()) + (row * gameConfig.buzz.getHeight());
					int colIdx = 1;
					int rowIdx = getAvailableIndex(colIdx);
					if(rowIdx >= 0 && rowIdx < 30){
						gameConfig.obstaclePool[rowIdx][colIdx].setPosition(posX, posY);
						gameConfig.obstaclePool[rowIdx][colIdx].setRotation(0.0F);
						gameConfig.obstaclePool[rowIdx][colIdx].setVisible(true);
						gameConfig.obstaclePool[rowIdx][colIdx].setIsMoving(true);
					}
					break;
				}
				// Mirrors take column 2 but are positioned with the block template's size and
				// base; mirrorCollided is cleared so a reused mirror starts uncollided.
				case 3: {
					float posX = gameConfig.block.getBaseX() + (col * gameConfig.block.getWidth());
					float posY = gameConfig.block.getBaseY() - ((noOfRows - 1) * gameConfig.block.getHeight()) + (row * gameConfig.block.getHeight());
					int colIdx = 2;
					int rowIdx = getAvailableIndex(colIdx);
					if(rowIdx >= 0 && rowIdx < 30){
						gameConfig.obstaclePool[rowIdx][colIdx].setPosition(posX, posY);
						gameConfig.obstaclePool[rowIdx][colIdx].mirrorCollided = false;
						gameConfig.obstaclePool[rowIdx][colIdx].setVisible(true);
						gameConfig.obstaclePool[rowIdx][colIdx].setIsMoving(true);
					}
					break;
				}
				case 4: {
					float posX = gameConfig.buzz.getBaseX() + (col * gameConfig.buzz.getWidth());
					float posY = gameConfig.buzz.getBaseY() - ((noOfRows - 1) * gameConfig.buzz.getHeight()) + (row * gameConfig.buzz.getHeight());
					int colIdx = 1;
					int rowIdx = getAvailableIndex(colIdx);
					if(rowIdx >= 0 && rowIdx < 30){
						gameConfig.obstaclePool[rowIdx][colIdx].setPosition(posX, posY);
						gameConfig.obstaclePool[rowIdx][colIdx].setRotation(180.0F);
						gameConfig.obstaclePool[rowIdx][colIdx].setVisible(true);
						gameConfig.obstaclePool[rowIdx][colIdx].setIsMoving(true);
					}
					break;		
				}
				}
			}
		}
		}
		catch(Exception e)
		{   Text text= new Text(CAMERA_WIDTH/2-100, CAMERA_HEIGHT/2+60, mFont, "Error loading Some hurdles...", HorizontalAlign.CENTER);
        	scene.getTopLayer().addEntity(text);
		}
	}
	/*Handles the clicks on the game over and advertisement menu items*/
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) 
	{	    try{
		    // Items with id -1 (the backgrounds) match no case and return false. Retry clears the
		    // menu, zeroes the score and collision state and reruns loadGameStrategy, which
		    // re-registers the timers and resets every obstacle; the player is hidden here and
		    // shown again there.
		    switch(pMenuItem.getID()) {
		    case MENU_RETRY:
			scene.clearChildScene();
			scene.reset();
			isRetry = true;
			isCollide = false;
			isJumping = false;
			onGround = true;
			totalScore=0;
			autoParallaxBackground.setPaused(false);//Continues the background
			gameConfig.isCollided = false;
			GameConfig.blockCounter = 0;
			GameConfig.buzzCounter = 0;
			GameConfig.mirrorCounter = 0;
			gameConfig.breakedMirrorUpper.setVisible(false);
			gameConfig.breakedMirrorLower.setVisible(false);
			ConfigParams.player.setCurrentTileIndex(0);
			ConfigParams.player.setVisible(false);
			loadGameStrategy();
			return true;
		    case MENU_QUIT:
			gameOverScene.clearChildScene();//cross button for advertisement is clicked and popup scene is cleared
			return true;
		    case MENU_SUBMIT:
			// Opens the score submission screen on top of this activity; the game-over menu stays
			// in place underneath.
			startActivity(new Intent(this,SubmitScore.class));
			return true;
		    case MENU_MAIN:
				finish();
				return true;
			// The popup is cleared before the link opens, and any failure to start the viewer
			// shows a connection message instead.
			case MENU_ADS:
				try
				{
						String URL = "";
						gameOverScene.clearChildScene();
						switch(random){
						case 1:
						{
							FlurryAgent.onEvent("Vampire Hits");
							URL = "market://search?q=\"vampire\"pub:\"Sample Studio\"";
							break;
						}
						case 2:
						{	
							FlurryAgent.onEvent("Gang Wars Hits");
							URL = "market://search?q=\"gang wars\"pub:\"Sample Studio\"";
							break;
						}
						case 3:
						{	              
							FlurryAgent.onEvent("Chopper Control Hits");
							URL = "market://search?q=\"chopper control\"pub:\"Sample Studio\"";
							break;
						}
						case 4:
						{
							FlurryAgent.onEvent("Street Racing Hits");
							URL = "market://search?q=\"street\"pub:\"Sample Studio\"";
							break;
						}
						case 5:
						{
							FlurryAgent.onEvent("Miss Droid Hits");
							URL = "market://search?q=\"miss\"pub:\"Sample Studio\"";
							break;
						}
						case 6:
						{
							FlurryAgent.onEvent("Psyco Cyclist Hits");
							URL = "market://search?q=\"Psycho Cyclist\"pub:\"Sample Studio\"";
							break;
						}
						case 7:
						{
							FlurryAgent.onEvent("Soccer Hits");
							URL = "market://search?q=\"soccer\"pub:\"Sample Studio\"";
							break;
						}
						case 8:
						{
							FlurryAgent.onEvent("FishLand Hits");
							URL = "market://search?q=\"fish land\"pub:\"Sample Studio\"";
							break;
						}
						}
							Intent browser = new Intent(Intent.ACTION_VIEW,Uri.parse(URL));
							startActivity(browser);//starting clicked ad
				}
				catch(Exception e)
				{
					Messages.displayErrorDialog("Unable to connect please check you internet settings", this);
				}
				return true;
			}
		}
		catch(Exception e)
		{
			Messages.displayErrorDialog("Button is not getting click please reopen the game and try again", this);
		}
		return false;
	}

	/**
	 * MENU toggles pause only while a run is active: pausing shows the pause text, pauses the
	 * music and attaches the transparent pause scene, and resuming removes it and resumes the
	 * music if sound is enabled. Both paths return true to consume the key. BACK stops the music,
	 * finishes the activity and zeroes lifeCount and trip, then falls through to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try{
			if(gameConfig == null)	gameConfig = GameConfig.getGameConfigInstance(); 
		    if (!isCollide && keyCode == KeyEvent.KEYCODE_MENU &&event.getAction() == KeyEvent.ACTION_DOWN){
		    	if(isPaused){
		    		isPaused = false;
		    		gameConfig.pauseText.setVisible(false);
		    		scene.clearChildScene();
		    		if(gameConfig.isSoundEnabled){
			    		try{
			    		soundResume();
			    		}catch(Exception e){
			    			gameConfig.isSoundEnabled = false;
			    		}
		    		}
		    		return true;
		    	}
		    	isPaused = true;
		    	gameConfig.pauseText.setVisible(true);
		    	try{
		    	soundPause();
		    	}catch(Exception e){
		    		gameConfig.isSoundEnabled = false;
		    	}
		        if(!isCollide){
		        	// mPauseScene is normally built in onLoadScene; this branch rebuilds it if it
		        	// is missing.
		        	if(mPauseScene == null){
	
		        		mPauseScene = new CameraScene(1, mCamera);
		        		mPauseScene.getTopLayer().addEntity(gameConfig.pauseText);
		        		mPauseScene.setBackgroundEnabled(false);
		        		scene.setChildScene(mPauseScene,false,true,true);
			    	}else{     		
			    		scene.setChildScene(mPauseScene,false,true,true);
			    	}
		        }
		        return true;
		    }
		    if(keyCode == KeyEvent.KEYCODE_BACK){
		    	if(gameConfig.isSoundEnabled){
		    		try{
		    			soundStop();
		    		}catch(Exception e){
		    			gameConfig.isSoundEnabled = false;
		    			finish();
		    		}
		    	}
		        finish();
		        gameConfig.lifeCount = 0;
		        gameConfig.trip = false;
		    }
		  }catch(Exception e){
				Messages.displayErrorDialog("Button is not getting click please reopen the game and try again", this);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * When gameConfig was null it is only fetched, and nothing resumes on that call; otherwise
	 * paused music resumes. soundPause and soundStop follow the same shape.
	 */
	private void soundResume() throws Exception {
		if(gameConfig == null)	gameConfig = GameConfig.getGameConfigInstance();
		else{
			if(gameConfig.mRunningSound != null){
				if(!gameConfig.mRunningSound.isPlaying()){
					gameConfig.mRunningSound.resume();
				}
			}
	    }
	}
	
	/**
	 * Pauses the music and, during an active run, covers the game with the pause overlay so the
	 * player comes back to a paused game; a sound failure also drops the music object. Exceptions
	 * are caught so super.onPause is still reached.
	 */
	@Override
	protected void onPause() 
	{   		
			try{
				if(gameConfig == null)	gameConfig = GameConfig.getGameConfigInstance();
				try{
						soundPause();
		        }catch(Exception ex)
		        {
					gameConfig.isSoundEnabled = false;	
					gameConfig.mRunningSound = null;
		        }
		        if(!isCollide){	        	
		        	if(mPauseScene == null)  {
		        		mPauseScene = new CameraScene(1, mCamera);      		
		        		mPauseScene.getTopLayer().addEntity(gameConfig.pauseText);
		        		mPauseScene.setBackgroundEnabled(false);
		        		mEngine.getScene().setChildScene(mPauseScene,false,true,true);
			    	}else{
			    		 mEngine.getScene().setChildScene(mPauseScene,false,true,true);
						 // Setting isPaused makes the next MENU press resume instead of pausing
						 // again.
						 isPaused = true;
			    	}
		    }}catch(Exception e){gameConfig =  GameConfig.getGameConfigInstance();}
		super.onPause();
	}
	private void soundStop() throws Exception{
		if(gameConfig == null)	gameConfig = GameConfig.getGameConfigInstance();
		else{
			if(gameConfig.mRunningSound != null){
				if(gameConfig.mRunningSound.isPlaying()){
					gameConfig.mRunningSound.stop();
				}
			}
	    }
	}
	/**
	 * Stops the music when sound is enabled, clearing it if that fails; exceptions are caught so
	 * super.onDestroy is still reached.
	 */
	@Override
	protected void onDestroy() {
		try{
		if(gameConfig == null){	
			gameConfig =  GameConfig.getGameConfigInstance();
		}else{          
			if(gameConfig.isSoundEnabled){
				try{
					soundStop();
        }catch(Exception e)
        {
	    	gameConfig.isSoundEnabled = false;
	   	    gameConfig.mRunningSound = null;
        }
		}}}catch(Exception e){
			gameConfig =  GameConfig.getGameConfigInstance();
		}
		super.onDestroy();
	}
	@Override
	protected void onResume(){
		super.onResume();
	}
    /**
     * Used by MENU pausing and onPause; the isPlaying check leaves music that is not playing
     * untouched.
     */
    private void soundPause() throws Exception {
		if(gameConfig == null)	gameConfig = GameConfig.getGameConfigInstance();
		else{
	        if(gameConfig.mRunningSound != null){
	            if(gameConfig.mRunningSound.isPlaying()){
	            	gameConfig.mRunningSound.pause();
	            }
	        }
		}
		
	}
	@Override
	protected void onStop() {
		super.onStop();
	}

}
