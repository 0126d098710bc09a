package com.quarelin.BabyBurgersMania;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Launches the game under Robolectric and plays it as a player would: buttons, the clock, the order. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	ActivityController<BurgerActivity> controller;
	BurgerActivity activity;

	@Before
	public void newInstall() {
		// One hour of media: Robolectric's player doubles its events at each turn of a looping sound.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		// Static fields carry over between tests in one run.
		Global.g_GameScene = null;
		Global.g_ParentLayer = null;
		Global.g_bIsRuning = Global.g_bIsStop = Global.wasAdShown = false;
		Global.g_bMusicMute = Global.g_bSoundMute = false;
		Global.g_nTopLevel = Global.g_nCurrentLevel = 1;
		Global.g_arrLevelInfo = new int[Global.MAX_LEVEL_NUM][9];
		// A null engine makes sharedEngine() create a fresh one, with no players and musicId 0.
		SoundEngine1.sharedEngine = null;
	}

	BurgerActivity launch() {
		// setup() takes the activity through create, start and resume, and makes it visible.
		controller = Robolectric.buildActivity(BurgerActivity.class).setup();
		return activity = controller.get();
	}

	static void idle(double seconds) {
		// Runs the main looper's tasks due within this time; the game's clock and delays run on
		// it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	static <T> T find(Class<T> type) {
		return find(CCDirector.sharedDirector().getRunningScene(), type);
	}

	/** The first node of the tree that is of the type. */
	static <T> T find(CCNode node, Class<T> type) {
		// Depth-first, with a parent before its children, so the first match nearest the root in
		// that order wins.
		if (type.isInstance(node))
			return type.cast(node);
		for (CCNode child : node.getChildren()) {
			T found = find(child, type);
			if (found != null)
				return found;
		}
		return null;
	}

	/** A first launch, past the notice. */
	HomeScene home() {
		launch();
		find(LogoScene.class).btnOk.activate();
		idle(1.1);
		return find(HomeScene.class);
	}

	/** Play, then Start: the round's loading screen. */
	static GameScene start(HomeScene home) {
		home.m_miPlay.activate();
		find(LevelSelectScene.class).m_amiMenuItems[31].activate();
		return find(GameScene.class);
	}

	/** Play, then Start, then the loading screen and the round's 2 s start. */
	static GameScene play(HomeScene home) {
		GameScene g = start(home);
		idle(8.5);
		return g;
	}

	GameScene round() {
		return play(home());
	}

	/** Taps what the customer asks for: the burger pieces in order, then the accessory. */
	static void serve(GameScene g) {
		for (int i = 0; i < g.m_nQuestionBurgerCount; i++)
			g.m_arrSlotItems[g.m_arrQuestionBurgerItems[i].getTag()].activate();
		for (int i = 0; i < g.m_nQuestionAccessoryCount; i++)
			g.m_arrSlotItems[g.m_arrQuestionAccessoryItems[i].getTag()].activate();
	}

	static MediaPlayer player(int resId) {
		return SoundEngine1.sharedEngine().players.get(resId);
	}
}
