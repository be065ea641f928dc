/*
 * Drives the game activity under Robolectric and checks what its static entry points do to the
 * screen, the Play games client and the launcher. Each test starts from a fresh game built through
 * onCreate, onStart and onResume. The stub client's connect reports success at once, so every test
 * begins signed in. The stub client records submitted scores and unlocked achievements in memory,
 * and the tests read those records back by the ids in the leaderboards and achievements string
 * arrays.
 */
package com.seltanix.rampjumpgame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.GamesClient;
import com.soomla.cocos2dx.common.ServiceManager;
import com.soomla.cocos2dx.highway.Cocos2dXHighwayService;
import com.soomla.cocos2dx.profile.ProfileService;
import com.soomla.cocos2dx.store.StoreService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class RampJumpTest {
    private ActivityController<RampJump> controller;
    private RampJump game;
    private GamesClient client;
    private String[] leaderboards;
    private String[] achievements;

    /**
     * Kept in fields so tests can drive the lifecycle further, read the client's records and turn
     * an index into the id it should pick.
     */
    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(RampJump.class).setup();
        game = controller.get();
        client = game.getGameHelper().getApiClient();
        leaderboards = game.getResources().getStringArray(R.array.leaderboards);
        achievements = game.getResources().getStringArray(R.array.achievements);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launcherStartsTheGame() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the manifest's launch intent rather than named, so the
        // test follows whichever activity the manifest declares as launcher.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // The launcher only forwards to the game, so the test takes the intent it started and
        // builds the game from that same intent.
        Intent started = shadowOf(Robolectric.buildActivity(launcher, launch).setup().get()).getNextStartedActivity();
        RampJump launched = Robolectric.buildActivity(RampJump.class, started).setup().get();
        assertTrue(launched.findViewById(R.id.game_gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
        System.out.println(launcher.getSimpleName() + " started " + launched.getLocalClassName() + ", which shows its GL view");
    }

    @Test
    public void gameScreenShowsTheGLViewServicesAndBanner() throws Exception {
        ViewGroup content = game.findViewById(android.R.id.content);
        Cocos2dxGLSurfaceView view = game.findViewById(R.id.game_gl_surfaceview);
        assertSame(view, content.getChildAt(0));
        // The renderer is read by reflection from GLSurfaceView's field.
        Field renderer = GLSurfaceView.class.getDeclaredField("mRenderer");
        renderer.setAccessible(true);
        assertTrue(renderer.get(view) instanceof Cocos2dxRenderer);

        ServiceManager services = ServiceManager.getInstance();
        assertSame(game, services.getActivity());
        assertSame(view, services.getGlSurfaceView());
        // containsAll lets the registry hold other services, in any order, besides these three.
        assertTrue(services.getServices().containsAll(List.of(
                Cocos2dXHighwayService.getInstance(), StoreService.getInstance(), ProfileService.getInstance())));

        // FLAG_KEEP_SCREEN_ON is one bit in the window flags, so the test masks it out of the
        // whole flag set.
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        Point display = new Point();
        game.getWindowManager().getDefaultDisplay().getSize(display);
        // Child 1 of the content view is taken to be the banner. Its width must equal the display
        // width in pixels.
        assertEquals(display.x, ((AdView) content.getChildAt(1)).getLayoutParams().width);
    }

    @Test
    public void signInOnStartSupportsGPG() {
        game.onSignInFailed();
        assertFalse(RampJump.isGPGSupported());
        // Stopping and starting again runs the helper's onStart, whose connect calls onConnected
        // and so restores support.
        controller.pause().stop().start();
        assertTrue(RampJump.isGPGSupported());
    }

    @Test
    public void scoreGoesToTheChosenLeaderboardAndIsDroppedWhenSignedOut() {
        RampJump.openLeaderboard(1);
        RampJump.submitScoreToLeaderboard(42);
        // Index 1 selects leaderboards[1] as the key. The client keeps only the last score per id,
        // so a second accepted submit would replace 42.
        assertEquals(Long.valueOf(42), client.scores.get(leaderboards[1]));
        game.onSignInFailed();
        RampJump.submitScoreToLeaderboard(7);
        // Still 42, so the score of 7 sent after the failed sign-in never reached the client.
        assertEquals(Long.valueOf(42), client.scores.get(leaderboards[1]));
    }

    @Test
    public void leaderboardScreenOpensForTheChosenLeaderboard() {
        RampJump.openLeaderboard(2);
        RampJump.openLeaderboardUI();
        IntentForResult shown = shadowOf(game).getNextStartedActivityForResult();
        // The request code equals the chosen index, here 2.
        assertEquals(2, shown.requestCode);
        assertEquals(leaderboards[2], shown.intent.getStringExtra("leaderboardId"));
    }

    @Test
    public void achievementsScreenOpens() {
        RampJump.showAchievements();
        IntentForResult shown = shadowOf(game).getNextStartedActivityForResult();
        // The achievements screen uses request code 5.
        assertEquals(5, shown.requestCode);
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", shown.intent.getAction());
    }

    @Test
    public void chosenAchievementIsUnlocked() {
        RampJump.openAchievement(2);
        RampJump.updateAchievement();
        assertTrue(client.unlockedAchievements.contains(achievements[2]));
    }

    @Test
    public void signedOutOpensNoScreenAndUnlocksNothing() {
        game.onSignInFailed();
        RampJump.openLeaderboardUI();
        RampJump.showAchievements();
        RampJump.openAchievement(1);
        RampJump.updateAchievement();
        // Null means neither screen was started for a result.
        assertNull(shadowOf(game).getNextStartedActivityForResult());
        assertTrue(client.unlockedAchievements.isEmpty());
    }

    @Test
    public void exitGameClosesTheGameThroughTheLauncher() {
        // The launcher must exist before exitGame, because the exit intent is delivered to it with
        // newIntent below.
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        RampJump.exitGame();
        Intent exit = shadowOf(game).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(MainActivity.exiting);
        // onNewIntent calls startOrExit, which sees exiting set, clears it and finishes. Clearing
        // it matters because the flag is static and would otherwise make a later launcher finish
        // at once.
        launcher.newIntent(exit);
        assertTrue(launcher.get().isFinishing());
        assertFalse(MainActivity.exiting);
    }

    /**
     * Calls a private, static, no-argument method of RampJump by name. The started intent is read
     * from the application's shadow, not the game's.
     */
    private Intent startedBy(String sharing) throws Exception {
        Method method = RampJump.class.getDeclaredMethod(sharing);
        method.setAccessible(true);
        method.invoke(null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tweetOpensTheTweetAddress() throws Exception {
        Intent tweet = startedBy("tweet");
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        assertTrue(tweet.getDataString().startsWith("https://twitter.com/intent/tweet?text="));
        // assertEquals on the whole flag set means FLAG_ACTIVITY_NEW_TASK must be the only flag
        // set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, tweet.getFlags());
    }

    @Test
    public void mailGoesToTheTestingGroup() throws Exception {
        Intent mail = startedBy("sendEMail");
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The message/rfc822 type limits the chooser to mail apps.
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"testers+subscribe@groups.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void bannerHidesAndShowsAgain() {
        View banner = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);
        RampJump.hideAd();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // Hiding both makes the banner invisible and disables it. Showing must undo both.
        assertFalse(banner.isEnabled());
        RampJump.showAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isEnabled());
    }

    @Test
    public void noGPGAppActivityShowsTheEngineGLView() {
        NoGPGAppActivity plain = Robolectric.buildActivity(NoGPGAppActivity.class).setup().get();
        // This activity adds nothing before the engine's view, so the GL view stays content child
        // 0.
        assertTrue(((ViewGroup) plain.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
    }
}
