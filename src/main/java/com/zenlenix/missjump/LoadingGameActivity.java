/*
 * Shows a loading screen while a subclass loads its assets, then switches the engine to the scene
 * the subclass builds. onLoadEngine creates the engine and keeps it in a field, which later steps
 * need. onLoadResources loads the loading-screen textures. onLoadScene then builds the loading
 * scene and gives AsyncTaskLoader a callback. The callback calls assetsToLoad and, on completion,
 * sets the scene from onAssetsLoaded.
 */
package com.zenlenix.missjump;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public abstract class LoadingGameActivity extends BaseGameActivity
{
    
    protected static final float CAMERA_WIDTH = 320;
    protected static final float CAMERA_HEIGHT = 480;
    protected static final int AD_SIZE_Y = 50;
    
    //The time step for the physics engine (60fps)
    protected final static int PHYSICS_TIME_STEP = 60;
    
    protected Engine engine;
    protected Scene scene;
    
    private Texture loadScreenBGTexture;
    private TextureRegion loadScreenBGRegion;
    
    private Texture lifeIconTexture;
    private TextureRegion lifeIconRegion;
    
    @Override
    public void onLoadComplete(){
        
    }
    
    @Override
    public Engine onLoadEngine()
    {
         final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
                 
         // Stored in the field because onLoadResources uses its texture manager and the completion
         // callback calls setScene on it.
         engine = new Engine( new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera));
         
         //Return the engine
         return this.engine;
    }

    @Override
    public void onLoadResources()
    {
        //Load loading screen
        this.loadScreenBGTexture = new Texture(512, 512, TextureOptions.BILINEAR);
        // The image is placed at (0,0) inside the 512x512 texture, so it must fit within those
        // bounds.
        this.loadScreenBGRegion = TextureRegionFactory.createFromAsset(this.loadScreenBGTexture, this, "gfx/main.png", 0, 0);

        this.lifeIconTexture = new Texture(64, 64, TextureOptions.BILINEAR);
        this.lifeIconRegion = TextureRegionFactory.createFromAsset(this.lifeIconTexture, this, "gfx/load/lifeIcon.png", 0, 0);
        
        // Both textures are handed to the texture manager here, before onLoadScene builds sprites
        // from their regions.
        this.engine.getTextureManager().loadTextures(
                this.loadScreenBGTexture,
                this.lifeIconTexture);
    }
    
    @Override
    public Scene onLoadScene()
    {
        //Create loading scene
        Scene loadingScene = new Scene(1);
        
        //Create sprite and add it to the scene.
        Sprite loadingScreenBGSprite = new Sprite(0, 0, this.loadScreenBGRegion);
        // x is 160 minus half the sprite width, so a 320-wide image gets x = 0. y centres the
        // image on 160, one third of the 480-high camera.
        loadingScreenBGSprite.setPosition((CAMERA_WIDTH /2) - (loadingScreenBGSprite.getWidthScaled()/2), 160 - (loadingScreenBGSprite.getHeightScaled()/2));
        loadingScene.getBottomLayer().addEntity(loadingScreenBGSprite);

        Sprite toLoad = new Sprite(64, 320, this.lifeIconRegion);
        loadingScene.getTopLayer().addEntity(toLoad);

        // workToDo runs the subclass's loading, and onComplete swaps in the finished game scene.
        IAsyncCallBack callthis = new IAsyncCallBack(){

          @Override
          public void workToDo() {
             assetsToLoad();
          }

          @Override
          public void onComplete() {
             unloadLoadingScene();
             engine.setScene(onAssetsLoaded());
          }};
          // The loader is started before returning, so the loading scene is what onLoadScene gives
          // the engine.
          new AsyncTaskLoader().execute(callthis);

       return loadingScene;
    }

    private void unloadLoadingScene() {
    }

    /**
     * Called from the callback's workToDo, so subclasses load their resources here.
     */
    protected abstract void assetsToLoad();

    /**
     * Called from onComplete, so the returned scene may use everything loaded in assetsToLoad.
     */
    protected abstract Scene onAssetsLoaded();
    
}
