/*
 * Shared static state and helpers for the game: screen-scaling constants and factors, level
 * progress and per-level score arrays, sound flags, and references to the running scene and
 * activity. Scenes build sprites, buttons, toggles, labels and frame animations through the
 * factory methods here, and each one scales its node by the X, Y or both factors of the current
 * screen against a 720x480 layout. init positions items from screen size and then loads saved
 * progress, so G_SWIDTH and G_SHEIGHT must already hold the real screen size. loadGameInfo and
 * saveGameInfo move g_nTopLevel and the rows of g_arrLevelInfo to and from one SharedPreferences
 * file.
 */
package com.quarelin.BabyBurgersMania;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Global {

	/* ----- Change Screen Size ---- */
	public static final int RATIO_XY = 0;
	public static final int RATIO_X = 1;
	public static final int RATIO_Y = 2;

	public static final float G_ORG_WIDTH = 720;
	public static final float G_ORG_HEIGHT = 480;

	/**
	 * Real screen size in points, assigned outside this class; zero until then, which makes getX
	 * and getY return 0.
	 */
	public static float G_SWIDTH;
	public static float G_SHEIGHT;

	public static CGSize deviceSize;

	public static final float g_fscaleR = 1.0f;

	/**
	 * Computed once, when the class is initialized, from whatever G_SWIDTH held then; later writes
	 * to G_SWIDTH do not change it unless it is assigned again.
	 */
	public static float G_SCALEX = G_SWIDTH / G_ORG_WIDTH;
	public static float G_SCALEY = G_SHEIGHT / G_ORG_HEIGHT;

	public static CCLayer g_ParentLayer;

	public static boolean g_bMusicMute = false;
	public static boolean g_bSoundMute = false;

	public static boolean g_bRateus;
	public static boolean DEBUG_MODE = false;

	/* ----- Game infomion ---- */
	public static int MAX_LEVEL_NUM = 30;
	public static int MAX_BURGER_ITEM_NUM = 15;
	public static int MAX_ACCESSORY_ITEM_NUM = 1;
	public static int MAX_QUESTION_ITEM_NUM = 10;

	public static int REQUEST_AREA_HEIGHT = 180;
	public static int REQUEST_ACCESSORY_AREA_HEIGHT = 95;
	public static int LEVEL_TIME_LIMIT = 60;
	public static float BURGER_ITEM_SCALE = 0.8f;
	
	public static int MAX_CHARACTER_NUM = 7;
	public static int INC_SCORE_VALUE = 10;

	/*-----Baby Burgers Mania------*/
	public static int g_nTopLevel = 1;
	public static int g_nCurrentLevel = 1;

	/**
	 * One row per level; the columns match the save keys: 0 IsComplete, 1 Goal, 2 TotalCount, 3 to
	 * 6 burger, fries, drinks and cream counts, 7 Coin, 8 Bonus.
	 */
	public static int[][] g_arrLevelInfo = new int[MAX_LEVEL_NUM][9];

	public static int[] g_arrTargetScore = { 100, 300, 500 };

	public static int g_nScore = 0;
	public static int g_nGoal = 0;
	public static int g_nTotalCount = 0;

	public static int g_nBurgers = 0;
	public static int g_nFries = 0;
	public static int g_nDrinks = 0;
	public static int g_nCreams = 0;
	public static int g_nCoin = 0;
	public static int g_nBonus = 0;

	public static CGPoint[] g_arrItemsPos = new CGPoint[MAX_CHARACTER_NUM];

	public static boolean g_bIsRuning = false;
	public static boolean g_bIsStop = false;

	public static float[][] g_arrItemsInfo = {
			{ 0.5f, 0.5f, 0.15f, -1f },
			{ 0.5f, 0.5f, 0.28f, 0f },
			{ 0.5f, 0.4f, 0f, 1f },
			{ 0.5f, 0.46f, 0.35f, 0f },
			{ 0.5f, 0.75f, 0.13f, 0f },
			{ 0.5f, 0.68f, 0.16f, 0f },
			{ 0.5f, 0.6f, 0.18f, 0f },
			{ 0.5f, 0.67f, 0.16f, 0f },
			{ 0.5f, 0.63f, 0.15f, 0f },
			{ 0.5f, 0.6f, 0.22f, 0f },
			{ 0.5f, 0.6f, 0.09f, 0f },
			{ 0.5f, 0.52f, 0.12f, 0f },
			{ 0.5f, 0.55f, 0.17f, 0f },
			{ 0.5f, 0.08f, 0.1f, 0f },
			{ 0.5f, 0.08f, 0.1f, 0f },
			{ 0.5f, 0.08f, 0.1f, 0f },
			{ 0.5f, 0.12f, 0.12f, 0f },
			{ 0.5f, 0.1f, 0.1f, 0f },
			{ 0.5f, 0.18f, 0.13f, 0f }};

	public static GameScene g_GameScene;
	public static BurgerActivity g_MainActivity;
	
	public static SoundEngine g_sSoundEngine = SoundEngine.sharedEngine();
	
	public static final String PREFS = "Game_info";
	public static boolean g_bOpenAds = false;
	
	public static boolean wasAdShown = false;
	
    static final int RC_REQUEST = 10001;


	public static void init() {
		// Only the first two slots get positions here; the other entries of the array stay null.
		g_arrItemsPos[0] = CGPoint.ccp(getX(250), getY(60));
		g_arrItemsPos[1] = CGPoint.ccp(getX(410), getY(56));

		// Runs after positioning, so saved progress overwrites the default g_nTopLevel of 1 only
		// when a save exists.
		loadGameInfo();

	}
	
	/* ---------- Create Function ----------- */
	public static CCSprite newSprite(String spriteName, float x, float y,
			CCNode parent, int z, int nRatio) {
		// The ".png" suffix is appended here, so callers pass a bare name; the sprite is added to
		// parent at depth z and also returned.
		CCSprite sprite = CCSprite.sprite(spriteName + ".png");
		setScale(sprite, nRatio);
		sprite.setPosition(CGPoint.ccp(x, y));
		parent.addChild(sprite, z);
		return sprite;
	}

	/**
	 * Unlike newSprite, the item is not added to parent; parent is the target whose method named
	 * by selector is called on a click, and the caller must place the item in a menu.
	 */
	public static CCMenuItemImage newButton(String btnName, float x, float y,
			CCNode parent, String selector, boolean isOneImage, int nRatio) {

		CCMenuItemImage item;
		// One-image buttons use the same file for the normal and pressed states; otherwise "_up"
		// and "_down" files are loaded.
		if (isOneImage) {
			item = CCMenuItemImage.item("btn_" + btnName + ".png",
					"btn_" + btnName + ".png", parent, selector);
		} else {
			item = CCMenuItemImage.item("btn_" + btnName + "_up.png",
					"btn_" + btnName + "_down.png", parent, selector);
		}
		setScale(item, nRatio);
		item.setPosition(x, y);
		return item;
	}

	public static CCMenuItemImage newButton(String btnNormal,
			String btnSelected, float x, float y, CCNode parent,
			String selector, int nRatio) {
		// The normal image is passed again as the third, disabled image.
		CCMenuItemImage item = CCMenuItemImage.item(btnNormal + ".png",
				btnSelected + ".png", btnNormal + ".png", parent, selector);
		setScale(item, nRatio);
		item.setPosition(x, y);
		return item;
	}

	public static CCMenuItemToggle newToggleButton(String btnName, float x,
			float y, CCNode parent, String selector, boolean isOneImage,
			boolean isOn, int nRatio) {
		CCMenuItemToggle item;

		CCMenuItemImage on;
		CCMenuItemImage off;

		// isOn only decides which image pair is passed to the toggle first; with two images, each
		// state's pressed image is the other state's file.
		if (isOneImage) {
			if (isOn) {
				on = CCMenuItemImage.item("btn_" + btnName + "_on.png",
						"btn_" + btnName + "_on.png");
				off = CCMenuItemImage.item("btn_" + btnName + "_off.png",
						"btn_" + btnName + "_off.png");

			} else {
				on = CCMenuItemImage.item("btn_" + btnName + "_off.png",
						"btn_" + btnName + "_off.png");
				off = CCMenuItemImage.item("btn_" + btnName + "_on.png",
						"btn_" + btnName + "_on.png");
			}
		} else {
			if (isOn) {
				on = CCMenuItemImage.item("btn_" + btnName + "_on.png",
						"btn_" + btnName + "_off.png");
				off = CCMenuItemImage.item("btn_" + btnName + "_off.png",
						"btn_" + btnName + "_on.png");
			} else {
				on = CCMenuItemImage.item("btn_" + btnName + "_off.png",
						"btn_" + btnName + "_on.png");
				off = CCMenuItemImage.item("btn_" + btnName + "_on.png",
						"btn_" + btnName + "_off.png");
			}

		}

		item = CCMenuItemToggle.item(parent, selector, on, off);
		Global.setScale(item, nRatio);
		item.setPosition(x, y);
		return item;
	}

    public static CCLabel newLabel(String text, String font, int textSize, ccColor3B color, float x, float y, CCNode parent, int z, int nRatio)
	{
		CCLabel label = CCLabel.makeLabel(text, font, textSize);
		label.setPosition(x, y);
		label.setColor(color);
		setScale(label, nRatio);
		parent.addChild(label, z);
		return label;
	}
	/* ---------- Change Scale & Compute ----------- */
	public static float getX(float x) {
		float fx = (G_SWIDTH * x) / G_ORG_WIDTH;
		return fx;
	}

	public static float getY(float y) {
		float fy = (G_SHEIGHT * y) / G_ORG_HEIGHT;
		return fy;
	}

	/**
	 * Any nRatio other than the three modes leaves the node's scale unchanged.
	 */
	public static void setScale(CCNode node, int nRatio) {
		if (nRatio == RATIO_XY) {
			node.setScaleX(G_SCALEX);
			node.setScaleY(G_SCALEY);
		} else if (nRatio == RATIO_X) {
			node.setScale(G_SCALEX);
		} else if (nRatio == RATIO_Y) {
			node.setScale(G_SCALEY);
		}
	}

	/**
	 * Multiplies the node's current scale instead of replacing it, so calling twice with 0.5
	 * leaves a quarter; RATIO_X and RATIO_Y make the scale uniform from that single axis.
	 */
	public static void changeScale(CCNode node, float scale, int nRatio) {
		if (nRatio == RATIO_XY) {
			node.setScaleX(node.getScaleX() * scale);
			node.setScaleY(node.getScaleY() * scale);
		} else if (nRatio == RATIO_X) {
			node.setScale(node.getScaleX() * scale);
		} else if (nRatio == RATIO_Y) {
			node.setScale(node.getScaleY() * scale);
		}
	}

	public static CCSpriteFrame getSpriteFromAnimation(CCAnimation ani, int index) {
		ArrayList<CCSpriteFrame> frame = ani.frames();

		// Throws IndexOutOfBoundsException when index is outside the animation's frame list.
		return frame.get(index);
	}


	/**
	 * Frame files are sName plus a two-digit number for values below 100: start 8, count 3 gives
	 * walk08, walk09, walk10 ascending, and the reverse order when isAscending is false.
	 */
	public static CCAnimation newAnimation(String sName, int nStartNum, int nFrameNum, boolean isAscending, float fDelayPerUnit) {
		CCAnimation aniFrame = CCAnimation.animation("ani", fDelayPerUnit);
		if (isAscending == true) {
			for (int i = nStartNum; i < nStartNum + nFrameNum; i++) {
				if (i < 10)
					aniFrame.addFrame(sName + "0" + i + ".png");
				else
					aniFrame.addFrame(sName + i + ".png");
			}
		} else {
			for (int i = nStartNum + nFrameNum - 1; i >= nStartNum; i--) {
				if (i < 10)
					aniFrame.addFrame(sName + "0" + i + ".png");
				else
					aniFrame.addFrame(sName + i + ".png");
			}
		}
		return aniFrame;
	}

	/* ---------- Music & Sound ----------- */
	public static void Playbackground(int resId) {
		// The sound helpers take the context from the director's activity, so they need the
		// director to have an activity.
		SoundEngine1.sharedEngine().playSound(
				CCDirector.sharedDirector().getActivity()
						.getApplicationContext(), resId, true);
	}

	public static void playEffect(int resId){
		if(g_bMusicMute == false){
			SoundEngine1.sharedEngine().playEffect(CCDirector.sharedDirector()
					.getActivity().getApplicationContext(), resId);
		}

	}
	public static void stopEffect(int resId) {
	
		SoundEngine1.sharedEngine().stopEffect(CCDirector.sharedDirector()
						.getActivity().getApplicationContext(), resId);

	}
	
	public static void stopEffectAll(){
		
		SoundEngine1.sharedEngine().stopAllEffect();

	}
	
	/**
	 * Maps each mute flag to volume 0 and its unmuted state to full volume 1, effects and music
	 * separately.
	 */
	public static void SetVolume() {
		if (g_bSoundMute == false) {
			SoundEngine1.sharedEngine().setEffectsVolume(1.0f);
		} else {
			SoundEngine1.sharedEngine().setEffectsVolume(0.0f);
		}

		if (g_bMusicMute == false) {
			SoundEngine1.sharedEngine().setSoundVolume(1.0f);
		} else {
			SoundEngine1.sharedEngine().setSoundVolume(0.0f);
		}

	}
	
	/* ---------- Load & Save Game Info ----------- */
	public static void loadGameInfo() {
		SharedPreferences _sharedPref = CCDirector
				.sharedDirector().getActivity().getSharedPreferences(PREFS,
				Context.MODE_PRIVATE);
		// The boolean under key "0" marks that a save exists; without it, defaults stay untouched.
		if (_sharedPref.getBoolean(String.valueOf(0), false) == true) {
			// A stored level of 0 sets g_nTopLevel to 0 and skips the row loop.
			g_nTopLevel = _sharedPref.getInt("CurrentLevel", 0);
			if (g_nTopLevel != 0) {
				// Only the first g_nTopLevel rows are read, matching how many saveGameInfo writes;
				// rows beyond keep their current values.
				for (int i = 0; i < g_nTopLevel; i++) {
					g_arrLevelInfo[i][0] = _sharedPref.getInt("IsComplete_" + i, 0);
					g_arrLevelInfo[i][1] = _sharedPref.getInt("Goal_" + i, 0);
					g_arrLevelInfo[i][2] = _sharedPref.getInt("TotalCount_" + i, 0);
					g_arrLevelInfo[i][3] = _sharedPref.getInt("BurgerCount_" + i, 0);
					g_arrLevelInfo[i][4] = _sharedPref.getInt("FriesCount_" + i, 0);
					g_arrLevelInfo[i][5] = _sharedPref.getInt("DrinksCount_" + i, 0);
					g_arrLevelInfo[i][6] = _sharedPref.getInt("CreamCount_" + i, 0);
					g_arrLevelInfo[i][7] = _sharedPref.getInt("Coin_" + i, 0);
					g_arrLevelInfo[i][8] = _sharedPref.getInt("Bonus_" + i, 0);
				}
			}
		}

	}

	public static void saveGameInfo() {
		SharedPreferences _sharedPref = CCDirector
				.sharedDirector().getActivity().getSharedPreferences(PREFS,
				Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = _sharedPref.edit();
		// Writes the marker that loadGameInfo checks before reading anything else.
		editor.putBoolean(String.valueOf(0), true);
		editor.putInt("CurrentLevel", g_nTopLevel);
		// Keys are the field name plus the row index, so g_nTopLevel 3 writes Goal_0, Goal_1 and
		// Goal_2, and the same for each other field.
		for (int i = 0; i < g_nTopLevel; i++) {
			editor.putInt("IsComplete_" + i, g_arrLevelInfo[i][0]);
			editor.putInt("Goal_" + i, g_arrLevelInfo[i][1]);
			editor.putInt("TotalCount_" + i, g_arrLevelInfo[i][2]);
			editor.putInt("BurgerCount_" + i, g_arrLevelInfo[i][3]);
			editor.putInt("FriesCount_" + i, g_arrLevelInfo[i][4]);
			editor.putInt("DrinksCount_" + i, g_arrLevelInfo[i][5]);
			editor.putInt("CreamCount_" + i, g_arrLevelInfo[i][6]);
			editor.putInt("Coin_" + i, g_arrLevelInfo[i][7]);
			editor.putInt("Bonus_" + i, g_arrLevelInfo[i][8]);
		}
		// commit writes synchronously and returns whether it succeeded; the result is ignored
		// here.
		editor.commit();
	}
}
