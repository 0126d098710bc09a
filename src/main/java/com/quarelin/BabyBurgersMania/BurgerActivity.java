/*
 * Hosts the whole game in one full-screen landscape activity. onCreate builds a cocos2d GL
 * surface, records the screen size and scale factors in Global, starts the director on a logo
 * scene, preloads sounds, starts background music, then begins loading an interstitial ad. The
 * activity stores itself in Global.g_MainActivity so scenes can call back for banner ads,
 * interstitials, vibration and the exit dialog. The back key and window focus changes are routed
 * to the game scene held in Global.g_GameScene, which pauses or resumes it together with sound.
 */
package com.quarelin.BabyBurgersMania;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCGLSurfaceView;

public class BurgerActivity extends Activity {
	/**
	 * GL view that cocos2d draws into; it is the activity's content view, and banner ads are
	 * layered over it with addContentView.
	 */
	private CCGLSurfaceView mGLSurfaceView;
	/**
	 * Null until createAdmob's UI-thread runnable has run, which is why hideAdmob checks it.
	 */
	private PublisherAdView adView;
	/**
	 * Replaced by a fresh instance every time createInterstitial runs, including after each close.
	 */
	private InterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// The surface must be the content view and the screen metrics stored before any scene is
		// built, because scene constructors read G_SWIDTH, G_SHEIGHT and the scale factors through
		// Global.
		mGLSurfaceView = new CCGLSurfaceView(this);
        setContentView(mGLSurfaceView);
        getScaledCoordinate();
        CCDirector.sharedDirector().attachInView(mGLSurfaceView);
        Global.g_MainActivity = this;
        Global.init();
        // preloadSounds gets its context through CCDirector.sharedDirector().getActivity(), so it
        // is called after attachInView.
        preloadSounds();
        
        // The logo layer is wrapped in an empty CCScene, the same pattern the other scene changes
        // use.
        CCScene scene = CCScene.node_2();
        scene.addChild(new LogoScene(getApplicationContext()));
        CCDirector.sharedDirector().runWithScene(scene); 
		
		loadAnimations();
		Global.Playbackground(R.raw.bg);
		Global.SetVolume();

        // Loading starts at launch; displayInterstitial does nothing until this request has
        // finished.
        createInterstitial();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * Stores the real screen size in pixels and a separate scale factor per axis against the
	 * reference size; for example, a 1440x960 screen gives G_SCALEX 2 and G_SCALEY 2.
	 */
	private void getScaledCoordinate()
	{
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		Global.G_SWIDTH = displayMetrics.widthPixels;
		Global.G_SHEIGHT = displayMetrics.heightPixels;
		
		// Layout is designed for a 720x480 reference screen
		Global.G_SCALEX = Global.G_SWIDTH / Global.G_ORG_WIDTH;
		Global.G_SCALEY = Global.G_SHEIGHT / Global.G_ORG_HEIGHT;
	}
	
	
	void loadAnimations() {

	}	
	/**
	 * Registers the bg track and ten effect sounds with SoundEngine1 at startup, using the
	 * application context; a new sound resource needs its own line here to be preloaded.
	 */
	void preloadSounds()
    {
    	SoundEngine1.sharedEngine().preloadSound(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.bg);
    	SoundEngine1.sharedEngine().preloadSound(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.complete);
    	SoundEngine1.sharedEngine().preloadSound(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.awesome);
    	SoundEngine1.sharedEngine().preloadSound(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.click);
    	SoundEngine1.sharedEngine().preloadSound(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.correct);
    	SoundEngine1.sharedEngine().preloadSound(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.failure);
    	SoundEngine1.sharedEngine().preloadSound(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.goodjob);
    	SoundEngine1.sharedEngine().preloadSound(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.ring);
    	SoundEngine1.sharedEngine().preloadSound(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.timeout);
    	SoundEngine1.sharedEngine().preloadSound(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.wrong);
    	SoundEngine1.sharedEngine().preloadSound(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.request);
    }
	
	/**
	 * Builds and shows a dialog directly, so callers must be on the UI thread; the OK button only
	 * dismisses it.
	 */
	void alert(String message)
	{
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		 bld.setMessage(message);
		 bld.setNeutralButton("OK", null);
		 Log.d("Alert", "Showing alert dialog: " + message);
		 bld.create().show();
	}

	/**
	 * Posted to the UI thread because ad views may only be touched there; if no banner was ever
	 * created, the runnable does nothing.
	 */
	public void hideAdmob()
	{
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(adView != null)
					adView.destroy();			
			}
		});
	}
	/**
	 * Each call creates a new smart banner, anchors it top-centre over the GL view, overwrites
	 * adView and requests an ad, all on the UI thread.
	 */
	public void createAdmob()
	{
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				adView = new PublisherAdView(Global.g_MainActivity);
				adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
				adView.setAdSizes(AdSize.SMART_BANNER);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.CENTER_HORIZONTAL);				
				CCDirector.sharedDirector().getActivity().addContentView(adView, params);
				adView.loadAd(new PublisherAdRequest.Builder().build());
								
			}
		});
	}
	/**
	 * Each call replaces interstitialAd with a new, unloaded instance and starts its request, so
	 * isLoaded() stays false until that request completes.
	 */
	public void createInterstitial() {
		  // Create an ad.
		  interstitialAd = new InterstitialAd(this);
		  interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		  // Load a fresh interstitial once the current one is closed
		  AdListener listener = new  AdListener(){

	            public void onAdClosed(){
	            	createInterstitial();
	            }
	            
	                public void onAdLoaded(){
	               
	                }
	                // A failed load is not retried here; interstitialAd stays unloaded and
	                // displayInterstitial skips it until createInterstitial runs again.
	                public void onAdFailedToLoad(int errorCode){

	                }

	        };
	        interstitialAd.setAdListener(listener);

		  // Create an ad request.
		  AdRequest adRequest =  new AdRequest.Builder().build();

		  // Start loading the ad in the background.
		  interstitialAd.loadAd(adRequest);
		}

	/**
	 * Shows the interstitial only if it has finished loading, otherwise does nothing;
	 * Global.wasAdShown records that one was shown.
	 */
	public void displayInterstitial() {
		Log.d("ADS", String.valueOf(interstitialAd.isLoaded()));
		  if (interstitialAd.isLoaded()) {
		    interstitialAd.show();
		    Global.wasAdShown = true;
		  }
	}
	
	/**
	 * Android requires the VIBRATE permission for this call.
	 */
	public void runVibrate()
    {		
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 100 milliseconds
        v.vibrate(100);
    }
	
	/**
	 * Pauses the running game scene, if any, before asking; No resumes it, and Yes clears the
	 * shared cocos2d caches, ends the director and finishes the activity.
	 */
	public void exitGameDialog() {
		if (Global.g_GameScene != null) {
			Global.g_GameScene.gamePause();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this)
		.setIcon(R.drawable.ic_launcher)
        .setTitle("Exit to Main menu?")
        .setMessage("Are you sure?")
        .setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                /* User clicked Cancel */
            	if (Global.g_GameScene != null) {
        			Global.g_GameScene.gameResume();
        		}
            }
        })
        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                /* User confirmed: release resources and close */
                CCActionManager.sharedManager().removeAllActions();		
            	CCSpriteFrameCache.sharedSpriteFrameCache().removeAllSpriteFrames();
            	CCTextureCache.sharedTextureCache().removeAllTextures();
            	CCDirector.sharedDirector().end();
                BurgerActivity.this.finish();
            }
        });
	builder.create().show();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    switch (keyCode) {
	    
	    // Back is always consumed and goes through the exit dialog instead of closing the
	    // activity.
	    case KeyEvent.KEYCODE_BACK:
	        exitGameDialog();
	        return true;
	    default:
	        break;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	 
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	    // Gaining focus resumes the game scene and restarts the bg track; losing focus, including
	    // when a dialog opens over the game, pauses the scene, pauses sound and stops every
	    // effect.
	    if (hasFocus) {
	    	if (Global.g_GameScene != null) {
                Global.g_GameScene.gameResume();
            }
	    	super.onResume();
	    	SoundEngine1.sharedEngine().playSound(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.bg, true);
	    } else {
	    	if (Global.g_GameScene != null) {
	    		Global.g_GameScene.gamePause();
	    	}
	    	super.onPause();
	    	SoundEngine1.sharedEngine().pauseSound();
	       	SoundEngine1.sharedEngine().stopAllEffect();
	    }
	    super.onWindowFocusChanged(hasFocus);
	}
	 
}
