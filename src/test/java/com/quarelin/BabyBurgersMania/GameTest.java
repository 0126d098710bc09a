/*
 * Drives the whole game the way a player would, through GameTestBase's helpers. Each test launches
 * BurgerActivity under Robolectric, activates menu items as taps and moves the game clock by
 * idling the main looper. It then checks the scenes found in the running tree, Global's static
 * fields, the sound players' shadow states and the saved preferences. Many idle calls come in
 * pairs that fall just before and just after a moment when the game should switch, so a change in
 * any delay shows up here. Each test relies on newInstall clearing the static state left by the
 * test before it.
 */
package com.quarelin.BabyBurgersMania;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** One test for each thing the game does, from the start as a player goes. */
public class GameTest extends GameTestBase {
	@Test
	public void startShowsTheLogoWithMusicAndLoadsAnInterstitial() {
		launch();
		assertNotNull(find(LogoScene.class));
		assertTrue(Global.G_SWIDTH > 0);
		// The scale factors are measured against a 720 by 480 layout, so a screen 1440 wide would
		// give G_SCALEX 2.
		assertEquals(Global.G_SWIDTH / 720f, Global.G_SCALEX, 1e-6f);
		assertEquals(Global.G_SHEIGHT / 480f, Global.G_SCALEY, 1e-6f);
		// The launch has made eleven players, one per sound id. A new preloaded sound changes this
		// count.
		assertEquals(11, SoundEngine1.sharedEngine().players.size());
		assertEquals(State.STARTED, shadowOf(player(R.raw.bg)).getState());
		assertTrue(player(R.raw.bg).isLooping());
		// The ad's flag is read straight after the call.
		activity.displayInterstitial();
		assertTrue(Global.wasAdShown);
		assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
	}

	@Test
	public void noticeOnFirstLaunchThenOnlyTheLogo() {
		launch();
		LogoScene logo = find(LogoScene.class);
		// The notice's link opens as an ACTION_VIEW intent, read from Robolectric's queue of
		// started activities.
		logo.btnInternet.activate();
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://www.publisher.example/privacy/", link.getDataString());
		// OK stores show=1 in the "burger" preferences, and the second launch below reads it.
		logo.btnOk.activate();
		assertEquals(1, activity.getSharedPreferences("burger", Context.MODE_PRIVATE).getInt("show", 0));
		// After OK the logo stays for about one more second: it is still there at 0.9 s, and home
		// has replaced it by 1.1 s.
		idle(0.9);
		assertNotNull(find(LogoScene.class));
		idle(0.2);
		assertNotNull(find(HomeScene.class));

		// Preferences persist within one test, so this is not a first launch. There is no notice
		// menu, and the logo holds for about 3 s instead.
		launch();
		assertNull(find(LogoScene.class).m_mMenu);
		idle(2.9);
		assertNotNull(find(LogoScene.class));
		idle(0.2);
		assertNotNull(find(HomeScene.class));
	}

	@Test
	public void homeOpensOptionsAndLevelSelect() {
		HomeScene home = home();
		// The tag records which layer holds the options: 1 for home here, 2 for the pause layer
		// further down.
		home.m_miOptions.activate();
		assertEquals(State.STARTED, shadowOf(player(R.raw.click)).getState());
		assertSame(home, home.m_sOption.getParent());
		assertSame(home, Global.g_ParentLayer);
		assertEquals(1, home.getTag());
		home.m_miPlay.activate();
		assertNotNull(find(LevelSelectScene.class));
	}

	@Test
	public void optionsMuteAndCloseOverHomeAndOverPause() {
		HomeScene home = home();
		home.m_miOptions.activate();
		OptionsScene options = home.m_sOption;
		// Sound and music mute separately: the effects volume drops to 0 while the music keeps 1,
		// until the music toggle zeroes bg.
		options.m_miSound.activate();
		assertTrue(Global.g_bSoundMute);
		assertEquals(0f, shadowOf(player(R.raw.click)).getLeftVolume(), 0);
		assertEquals(1f, shadowOf(player(R.raw.bg)).getLeftVolume(), 0);
		options.m_miMusic.activate();
		assertTrue(Global.g_bMusicMute);
		assertEquals(0f, shadowOf(player(R.raw.bg)).getLeftVolume(), 0);
		// The music's mute gates the effects.
		player(R.raw.click).pause();
		// Unmuting effects restores the volume but does not start the paused click again.
		options.m_miSound.activate();
		assertEquals(State.PAUSED, shadowOf(player(R.raw.click)).getState());
		assertEquals(1f, shadowOf(player(R.raw.click)).getLeftVolume(), 0);
		options.m_miMusic.activate();
		assertEquals(1f, shadowOf(player(R.raw.bg)).getLeftVolume(), 0);
		options.m_miBack.activate();
		assertNull(home.m_sOption);
		assertNull(options.getParent());

		GameScene g = play(home);
		g.m_miPause.activate();
		GamePauseScene pause = g.m_sGamePauseScene;
		pause.m_miSettings.activate();
		assertEquals(2, pause.getTag());
		options = pause.m_sOption;
		assertSame(pause, options.getParent());
		options.m_miBack.activate();
		assertNull(pause.m_sOption);
		assertNull(options.getParent());
	}

	@Test
	public void levelSelectUnlocksUpToTheTopLevel() {
		// Top level 3 unlocks levels 1 to 3. The selection opens on the top level, whose goal is
		// 100 + 10 × 2 = 120.
		Global.g_nTopLevel = 3;
		Global.g_arrLevelInfo[0] = new int[] { 1, 100, 4, 3, 1, 0, 1, 60, 20 };
		Global.g_arrLevelInfo[1][0] = 1;
		home().m_miPlay.activate();
		LevelSelectScene levels = find(LevelSelectScene.class);
		assertEquals(3, Global.g_nCurrentLevel);
		assertEquals("120$", levels.m_lblGoal.getString());
		float scale = levels.m_amiMenuItems[0].getScaleX();
		// The selected level's item is drawn 1.2 times larger than the others.
		assertEquals(scale * 1.2f, levels.m_amiMenuItems[2].getScaleX(), 1e-5f);

		levels.m_amiMenuItems[0].activate();
		assertEquals(1, Global.g_nCurrentLevel);
		assertEquals(100, Global.g_nGoal);
		assertEquals(scale * 1.2f, levels.m_amiMenuItems[0].getScaleX(), 1e-5f);
		assertEquals(scale, levels.m_amiMenuItems[2].getScaleX(), 1e-5f);
		// The labels come from the level's record: burgers from field 3, accessories as fields 4
		// to 6 summed (1+0+1 = 2), and total score as fields 7 and 8 summed (60+20 = 80).
		assertEquals("x 3", levels.m_lblBurger.getString());
		assertEquals("x 2", levels.m_lblAccessories.getString());
		assertEquals("80$", levels.m_lblTotalScore.getString());

		// Level 4 is locked while the top level is 3, so the selection stays on level 1.
		levels.m_amiMenuItems[3].activate();
		assertEquals(1, Global.g_nCurrentLevel);
		Global.g_nTopLevel = 30;
		// The constructor sets the goal from the top level: 100 + 10 × 29 = 390.
		new LevelSelectScene();
		assertEquals(390, Global.g_nGoal);

		// Index 30 leads back to home, while start() uses index 31 as Start.
		levels.m_amiMenuItems[30].activate();
		assertNotNull(start(find(HomeScene.class)));
	}

	@Test
	public void aRoundLoadsItsBoardAndPaysForAnOrder() {
		GameScene g = start(home());
		// The loading screen is still up at 4.9 s and gone by 8.5 s. The slot menu is built only
		// after it.
		idle(4.9);
		assertNotNull(g.loadingLevelBg.getParent());
		assertNull(g.m_mSlotMenu);
		idle(3.6);
		assertNull(g.loadingLevelBg.getParent());
		assertEquals("Level 1", g.m_lblTitle.getString());
		// The 18 slots are the tags 0 to 17 that requests use: buns, fillings and accessories.
		assertEquals(18, g.m_mSlotMenu.getChildren().size());
		assertEquals("100$", g.m_lblGoal.getString());
		assertEquals("0:59", g.m_lblTime.getString());
		assertFalse(g.m_lColorLayer.getVisible());
		assertTrue(g.m_nQuestionBurgerCount + g.m_nQuestionAccessoryCount > 0);

		serve(g);
		// A served order vibrates for 100 ms.
		assertEquals(100, shadowOf(activity.getSystemService(android.os.Vibrator.class)).getMilliseconds());
		// Pay is credited within 0.1 s. The score label shows coin plus bonus.
		idle(0.1);
		assertTrue(g.m_bBurgerComplete);
		assertTrue(Global.g_nCoin > 0);
		assertEquals(String.valueOf(Global.g_nCoin + Global.g_nBonus), g.m_lblScore.getString());
		// By 1.2 s the order is cleared and the next customer, index 2, has come.
		idle(1.1);
		assertFalse(g.m_bBurgerComplete);
		assertEquals(2, g.m_nCharacterIndex);
	}

	@Test
	public void passingSavesAndContinueLoadsTheNextLevel() {
		GameScene g = round();
		// The 1.2 s after each serve lets the next request arrive before serving again.
		while (Global.g_nCoin + Global.g_nBonus < Global.g_nGoal) {
			serve(g);
			idle(1.2);
		}
		// A request that runs out just before the clock holds TIME OUT back for up to 0.6 s.
		idle(g.m_fLevelTimeLimit + 3);
		GameOverScene over = find(GameOverScene.class);
		// Field 0 of the level's record flags a pass. Passing also unlocks level 2 and saves it as
		// CurrentLevel.
		assertEquals(1, Global.g_arrLevelInfo[0][0]);
		assertEquals(2, Global.g_nTopLevel);
		assertEquals(2, activity.getSharedPreferences(Global.PREFS, Context.MODE_PRIVATE).getInt("CurrentLevel", 0));
		over.m_miActionBtn.activate();
		assertNull(find(GameOverScene.class));
		// The same 8.5 s as play(): loading, then the round's start. Level 2's goal is 100 + 10 =
		// 110.
		idle(8.5);
		assertEquals("Level 2", g.m_lblTitle.getString());
		assertEquals("110$", g.m_lblGoal.getString());
	}

	@Test
	public void failingAtTimeOutOffersARestartOfTheLevel() {
		GameScene g = round();
		// At the time limit plus 0.7 s the round has ended, but the result layer only appears
		// within the next 2.2 s.
		idle(g.m_fLevelTimeLimit + 0.7);
		assertTrue(g.m_bLevelComplete);
		assertNull(find(GameOverScene.class));
		idle(2.2);
		GameOverScene over = find(GameOverScene.class);
		// A failed round leaves the pass flag at 0 and the top level unchanged, and the action
		// button replays level 1.
		assertEquals(0, Global.g_arrLevelInfo[0][0]);
		assertEquals(1, Global.g_nTopLevel);
		over.m_miActionBtn.activate();
		assertNull(find(GameOverScene.class));
		idle(8.5);
		assertEquals("Level 1", g.m_lblTitle.getString());
		assertTrue(g.m_bIsStart);
	}

	@Test
	public void pauseStopsTheClockUntilContinueAndOffersRestartAndExit() {
		GameScene g = round();
		// m_fLevelTimeLimit counts down the time left, so an unchanged value means the clock is
		// stopped.
		g.m_miPause.activate();
		float left = g.m_fLevelTimeLimit;
		idle(2);
		assertEquals(left, g.m_fLevelTimeLimit, 0);
		g.m_sGamePauseScene.m_miContinue.activate();
		assertNull(g.m_sGamePauseScene);
		idle(1);
		assertTrue(g.m_fLevelTimeLimit < left);

		g.m_miPause.activate();
		g.m_sGamePauseScene.m_miRestart.activate();
		// Restart reloads the level, and the loading ends within 6.5 s.
		assertTrue(g.m_bIsLoading);
		idle(6.5);
		assertFalse(g.m_bIsLoading);

		g.m_miPause.activate();
		g.m_sGamePauseScene.m_miExit.activate();
		assertNotNull(find(HomeScene.class));
	}

	@Test
	public void backKeyPausesAndAsksBeforeExit() {
		GameScene g = round();
		// The back key is consumed: it stops the clock and raises a dialog. The negative button
		// resumes the round.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		float left = g.m_fLevelTimeLimit;
		idle(1);
		assertEquals(left, g.m_fLevelTimeLimit, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(1);
		assertTrue(g.m_fLevelTimeLimit < left);

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button ends the running scene, empties the sprite frame cache and finishes
		// the activity.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0.1);
		assertNull(CCDirector.sharedDirector().getRunningScene());
		assertNull(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("char100.png"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void focusPausesAndResumesTheRoundAndTheMusic() {
		// A round after one left from its pause menu, and after a Continue.
		GameScene g = round();
		g.m_miPause.activate();
		g.m_sGamePauseScene.m_miExit.activate();
		g = play(find(HomeScene.class));
		for (int i = 0; i < 2; i++) {
			// Losing focus stops both the clock and the music, and getting focus back restarts
			// both.
			controller.windowFocusChanged(false);
			float left = g.m_fLevelTimeLimit;
			idle(1);
			assertEquals(left, g.m_fLevelTimeLimit, 0);
			assertEquals(State.PAUSED, shadowOf(player(R.raw.bg)).getState());
			controller.windowFocusChanged(true);
			idle(1);
			assertTrue(g.m_fLevelTimeLimit < left);
			assertEquals(State.STARTED, shadowOf(player(R.raw.bg)).getState());
			// The pause and Continue make the second pass run after a Continue.
			g.m_miPause.activate();
			g.m_sGamePauseScene.m_miContinue.activate();
		}
	}

	@Test
	public void progressIsKeptAcrossLaunches() {
		launch();
		Global.g_nTopLevel = 3;
		Global.g_arrLevelInfo[1] = new int[] { 1, 110, 5, 4, 1, 0, 0, 90, 30 };
		// newInstall clears only static fields, so this launch must read the level data back from
		// what saveGameInfo stored.
		Global.saveGameInfo();
		newInstall();
		launch();
		assertEquals(3, Global.g_nTopLevel);
		assertArrayEquals(new int[] { 1, 110, 5, 4, 1, 0, 0, 90, 30 }, Global.g_arrLevelInfo[1]);
	}

	@Test
	public void adsShowBetweenLoadsAndABannerDuringTheRound() {
		start(home());
		// The interstitial is shown between 4.9 and 5.4 s into loading. The banner is added only
		// once the flag has cleared again, by 6.4 s.
		idle(4.9);
		assertFalse(Global.wasAdShown);
		idle(0.5);
		assertTrue(Global.wasAdShown);
		assertEquals(0, banners());
		idle(1);
		assertFalse(Global.wasAdShown);
		assertEquals(1, banners());
		// A fresh interstitial was loaded when the shown one closed.
		activity.displayInterstitial();
		assertTrue(Global.wasAdShown);
	}

	/**
	 * Counts banners placed directly in the activity's content frame; a nested view is not
	 * counted.
	 */
	int banners() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		int n = 0;
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof PublisherAdView)
				n++;
		return n;
	}

	@Test
	public void modeSelectLeadsToCareerAndBack() {
		launch();
		// The mode layer is set up by hand in its own scene. Time and Burger leave that scene
		// running.
		GameModeScene modes = new GameModeScene();
		CCScene scene = CCScene.node_2();
		scene.addChild(modes);
		CCDirector.sharedDirector().replaceScene(scene);
		modes.m_miTime.activate();
		modes.m_miBurger.activate();
		assertSame(scene, CCDirector.sharedDirector().getRunningScene());
		modes.m_miCareer.activate();
		assertNotNull(find(LevelSelectScene.class));
		// The mode scene is put back so that Back can be tried from it.
		CCDirector.sharedDirector().replaceScene(scene);
		modes.m_miBack.activate();
		assertNotNull(find(HomeScene.class));
	}
}
