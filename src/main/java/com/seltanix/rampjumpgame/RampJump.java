package com.seltanix.rampjumpgame;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;
import com.kayabit.CustomPopupX.CustomPopupX;
import com.soomla.cocos2dx.common.ServiceManager;
import com.soomla.cocos2dx.highway.Cocos2dXHighwayService;
import com.soomla.cocos2dx.profile.ProfileService;
import com.soomla.cocos2dx.store.StoreService;
import com.wenbin.ChartboostX.ChartboostXBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxRenderer;

/**
 * The Main Activity Class For Ramp Jump Game.
 * 
 * Play Services - Leaderboards and Achievements 
 * 
 * 
 **/
public class RampJump extends BaseGameActivity {

	/*
	 ********************************************************************************
	 * Utils
	 ********************************************************************************
	 */
	static {
		// Runs when the class loads, so the native library is in place before onCreate or any
		// static method the C++ side calls.
		System.loadLibrary("cocos2dcpp");
	}

    /**
     * Returns the display size in pixels; API levels below 13 take the reflective
     * getWidth/getHeight path.
     */
    private Point getDisplaySize(final Display defaultDisplay) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            return getDisplaySizeLT13(defaultDisplay);
        }
        else {
            return getDisplaySizeGE13(defaultDisplay);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private Point getDisplaySizeGE13(final Display defaultDisplay) {
        final Point point = new Point(0, 0);
        defaultDisplay.getSize(point);

        return point;
    }

    /**
     * On failure both coordinates hold a negative code naming the exception: -1 missing method, -2
     * bad argument, -3 no access, -4 thrown inside. In onCreate such a width reads as a layout
     * constant: -1 is MATCH_PARENT, -2 WRAP_CONTENT.
     */
    private Point getDisplaySizeLT13(final Display defaultDisplay) {
        try {
            final Method getWidth = Display.class.getMethod("getWidth");
            final Method getHeight = Display.class.getMethod("getHeight");

            return new Point(((Integer) getWidth.invoke(defaultDisplay)).intValue(), ((Integer) getHeight.invoke(defaultDisplay)).intValue());
        }
        catch (final NoSuchMethodException e) {
            return new Point(-1, -1);
        }
        catch (final IllegalArgumentException e) {
            return new Point(-2, -2);
        }
        catch (final IllegalAccessException e) {
            return new Point(-3, -3);
        }
        catch (final InvocationTargetException e) {
        		return new Point(-4, -4);
        }
    }

	/*
	 ********************************************************************************
	 * GPG methods
	 ********************************************************************************
	 */
    static boolean gpgAvailable;
	static Context myContext;
	/**
	 * The static GPG methods cast this to RampJump, so it must hold the activity itself, never the
	 * application context.
	 */
	static Context currentContext;
	/**
	 * Index into leaderboardIDs; it stays 0 until openLeaderboard sets it.
	 */
	static int currentID;
	/**
	 * Index into achievementIDs; it stays 0 until openAchievement sets it.
	 */
	static int currentAchievementID;
	static String[] leaderboardIDs;
	static String[] achievementIDs;
	
	@Override
	public void onSignInSucceeded() {
		//Set the global variable to true when signIn succeeds
		gpgAvailable = true;
	}

	@Override
	public void onSignInFailed() {
		//Set the global variable to false when signIn fails
		gpgAvailable = false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// read and assign the current leaderboard and achievement keys to local static array variables
		leaderboardIDs = getResources().getStringArray(R.array.leaderboards);
		achievementIDs = getResources().getStringArray(R.array.achievements);
	
		Log.d("activity", "entered leaderboardIdsRaw" + leaderboardIDs);
		Log.d("activity", "entered achievementIdsRaw" + achievementIDs);

		// Set before super.onCreate, so anything reaching the static methods during that call
		// already finds the activity.
		currentContext = this; //<-- set up the common context member
		
		super.onCreate(savedInstanceState);       

		// The sharing intents start activities from the application context.
		myContext = getApplicationContext();
		setContentView(R.layout.main);

		// Sets up the GL surface and registers the Soomla services
		mGLSurfaceView = findViewById(R.id.game_gl_surfaceview);
		// GLSurfaceView needs the client version set before a renderer is installed, so this
		// precedes setCocos2dxRenderer.
		mGLSurfaceView.setEGLContextClientVersion(2);
		mGLSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer());
	    ServiceManager serviceManager = ServiceManager.getInstance();
	    serviceManager.setActivity(this);
        serviceManager.setGlSurfaceView(mGLSurfaceView);
		serviceManager.registerService(Cocos2dXHighwayService.getInstance());
        serviceManager.registerService(StoreService.getInstance());
		serviceManager.registerService(ProfileService.getInstance());
		CustomPopupX.initCustomPopupX(this);
        ChartboostXBridge.initChartboostXBridge(this);

		// Keeps the screen on and sets up the AdMob banner
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
        // The banner container spans the full display width in pixels.
        final Point displaySize = getDisplaySize(this.getWindowManager().getDefaultDisplay());
        final int width = displaySize.x;
        
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.WRAP_CONTENT);

		// Create an ad.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
                
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)	// Emulator
                .addTestDevice("HASH_DEVICE_ID")				// My Device
                .build();
        
		// Start loading the ad in the background.
        adView.loadAd(adRequest);
        adView.setBackgroundColor(Color.TRANSPARENT);
        
        // Adds the banner on top of the layout from setContentView, so it is drawn over the GL
        // surface.
        addContentView (adView, adParams);
		
        // Until this runs, hideAd and showAd have no activity to post to.
        _appActivity = this;
	}

    @Override
    protected void onStart(){
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }

	public static boolean isGPGSupported() {
		//Return whether GPG sign-in succeeded
		return gpgAvailable;
	}

	/**
	 * Only stores the index; it is not checked against leaderboardIDs until the submit or open
	 * calls use it.
	 */
	public static void openLeaderboard(int leaderboardID) {
	    // Called from C++ to select the current leaderboard
		Log.d("activity", "entered openLeaderboard");
		currentID = leaderboardID;
	}


	@SuppressWarnings("deprecation")
	public static void submitScoreToLeaderboard(int score) {
		// Submit a score to GPG Leaderboard
		//Check if GPG is running before trying to submit a score
		if(gpgAvailable){
			// Submits to the leaderboard last chosen through openLeaderboard. When not signed in,
			// the score is dropped, not queued.
			Log.d("activity", "entered submitScoreToLeaderboard" + leaderboardIDs[currentID]);
			Games.Leaderboards.submitScore(((RampJump)currentContext).getGameHelper().getApiClient(), leaderboardIDs[currentID], score);
		}        
	}


	/**
	 * The activity start is posted to the UI thread because the native side calls in from
	 * elsewhere. Request code 2 tells this result apart from code 5 of the achievements screen.
	 */
	public static void openLeaderboardUI() {
		//Open the actual leaderboard UI
		if(gpgAvailable){
			Log.d("activity", "entered openLeaderboardUI");
				((RampJump)currentContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
			           	((RampJump)currentContext).startActivityForResult(Games.Leaderboards.getLeaderboardIntent(((RampJump)currentContext).getGameHelper().getApiClient(),leaderboardIDs[currentID]), 2);
					}
				});
		}
	}

	public static void showAchievements() {

		//Open the actual Achievements UI
		if(isGPGSupported()){
			Log.d("activity", "entered showAchievements");
				((RampJump)currentContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
			           	((RampJump)currentContext).startActivityForResult(Games.Achievements.getAchievementsIntent(((RampJump)currentContext).getGameHelper().getApiClient()), 5);
					}
				});
		}
	}

	/**
	 * Only stores the index; updateAchievement unlocks achievementIDs at this position.
	 */
	public static void openAchievement(int achievementID) {
		// Called from C++ to select the current achievement
		Log.d("activity", "entered openAchievement");
		currentAchievementID = achievementID;
	}

	public static void updateAchievement() {
		//Unlock the current achievement
		if(gpgAvailable){
			Games.Achievements.unlock(((RampJump)currentContext).getGameHelper().getApiClient(), achievementIDs[currentAchievementID]);
		}
	}
	
	/*
	 * methods to take care of Exit.
	 */
	public static void exitGame() {
		// The flag is set before the start so it is already true when MainActivity handles the
		// intent.
		Intent intent = new Intent(currentContext, MainActivity.class);
		MainActivity.exiting = true;
		currentContext.startActivity(intent);
	}
 
	/*
	 * methods to take care of sharing intents.
	 */
	private static void tweet() {
		Log.d("activity", "Tweet on Java");

		String text = "Hello ! I have played the game Ramp Jump, please check it";
		String tweetUrl = "https://twitter.com/intent/tweet?text=" + text;
		Uri uri = Uri.parse(tweetUrl);
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		// Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		myContext.startActivity(i);
	}

	// Sends an email to the Testing Group.
	private static void sendEMail() {
		Log.d("activity", "Send a email on Java");
		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setType("message/rfc822");
		i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"testers+subscribe@groups.example"});
		i.putExtra(Intent.EXTRA_SUBJECT, "Joing testing group Android");
		i.putExtra(Intent.EXTRA_TEXT   , "I would like to join the testing group of Sample Studio Games.");
		myContext.startActivity(i);
	}		


	/*
	 ********************************************************************************
	 * AdMob methods
	 ********************************************************************************
	 */

    // AdMob Unit ID
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	//static setup
	private static RampJump _appActivity;

    // Declare an ad view.
    private AdView adView;

	// AdHiding
    public static void hideAd() {
		// Uses INVISIBLE rather than GONE, so the banner keeps its layout space.
		RampJump._appActivity.runOnUiThread(new Runnable()
        {
            public void run()
            {
            	// Hide the ad from view.
                if (RampJump._appActivity.adView.isEnabled())
                    RampJump._appActivity.adView.setEnabled(false);
                if (RampJump._appActivity.adView.getVisibility() != View.INVISIBLE)
                	RampJump._appActivity.adView.setVisibility(View.INVISIBLE);
            }
        });
    }

    // AdShowing
    public static void showAd() {
    	RampJump._appActivity.runOnUiThread(new Runnable()
        {
            public void run()
            {
            	// Show the ad to view.
                if (!RampJump._appActivity.adView.isEnabled())
                	RampJump._appActivity.adView.setEnabled(true);
                // Only an INVISIBLE banner is restored; any other hidden state is left as it is.
                if (RampJump._appActivity.adView.getVisibility() == View.INVISIBLE)
                	RampJump._appActivity.adView.setVisibility(View.VISIBLE);
            }
        });
    }
    
    
    @Override
    protected void onResume() {
    	super.onResume();
    	if (adView != null) {
    		adView.resume();
    	}
    }
    
    @Override
    protected void onPause() {
    	// The ad is paused before super.onPause, mirroring onResume, where it resumes after
    	// super.onResume.
    	if (adView != null) {
    		adView.pause();
    	}
    	super.onPause();
    }
    
    @Override
    protected void onDestroy() {
    	adView.destroy();
    	super.onDestroy();
    }    
}
