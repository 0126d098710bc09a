/*
 * Checks the game's rules one at a time, calling GameScene's own methods and setting its fields
 * directly instead of waiting on the clock. Requests are redrawn in a loop to test their shape and
 * their pay formulas. Taps go to slot items by tag, to test the order of a build. Results are
 * applied by creating a GameOverScene with Global's fields set by hand. The layout helpers are
 * checked against fixed screen sizes, and frame naming against the loaded sprite frame cache.
 */
package com.quarelin.BabyBurgersMania;

import static org.junit.Assert.*;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.junit.Test;

/** The rules that the game rests on: requests, taps, pay, progress and layout. */
public class RulesTest extends GameTestBase {
	/** New requests until one has burger pieces (burgers) and an accessory (accessory) as asked. */
	static void ask(GameScene g, boolean burgers, boolean accessory) {
		// The request is redrawn until it has, or lacks, burger pieces and an accessory as asked.
		do {
			g.resetQuestionItems();
			g.calcQuestion();
		} while ((g.m_nQuestionBurgerCount > 0) != burgers || (g.m_nQuestionAccessoryCount > 0) != accessory);
	}

	static void tap(GameScene g, int tag) {
		// Slot items are indexed by tag, so this taps the piece with that tag.
		g.m_arrSlotItems[tag].activate();
	}

	@Test
	public void requestsFollowTheirRules() {
		GameScene g = round();
		boolean[] types = new boolean[3];
		// 300 draws, and types records that each of the three kinds of request came up.
		for (int k = 0; k < 300; k++) {
			g.resetQuestionItems();
			g.calcQuestion();
			int n = g.m_nQuestionBurgerCount, a = g.m_nQuestionAccessoryCount;
			if (n > 0) {
				// A burger has 3 to 7 pieces: tag 0 first, tag 1 last, and fillings 2 to 11
				// between, with no filling next to the same one.
				assertTrue(n >= 3 && n <= 7);
				assertEquals(0, g.m_arrQuestionBurgerItems[0].getTag());
				assertEquals(1, g.m_arrQuestionBurgerItems[n - 1].getTag());
				for (int i = 1; i < n - 1; i++) {
					int tag = g.m_arrQuestionBurgerItems[i].getTag();
					assertTrue(tag >= 2 && tag <= 11);
					assertNotEquals(g.m_arrQuestionBurgerItems[i - 1].getTag(), tag);
				}
			}
			if (a > 0) {
				int tag = g.m_arrQuestionAccessoryItems[0].getTag();
				assertTrue(tag >= 12 && tag <= 17);
			}
			// Extra bonus for size: n = 3 gives 0, n = 4 or 5 gives 1, and n = 6 or 7 gives 2.
			int bonus = (int) Math.ceil((n - 3) / 2.0);
			if (a == 0) {
				types[0] = true;
				// Burger only, n = 5: time 17.5, coin 18, bonus 5.
				assertEquals(5 + 2.5f * n, g.m_fProgressTimeLimit, 0);
				assertEquals(3 * n + 3, g.m_nCoin);
				assertEquals(bonus + 4, g.m_nBonus);
			} else if (n == 0) {
				types[1] = true;
				// Accessory only: fixed time 7.5, coin 7, bonus 5.
				assertEquals(7.5f, g.m_fProgressTimeLimit, 0);
				assertEquals(7, g.m_nCoin);
				assertEquals(5, g.m_nBonus);
			} else {
				types[2] = true;
				// Both, n = 5: time 7 + 2.5 × 6 = 22, coin 21, bonus 1 + 5 = 6.
				assertEquals(7 + 2.5f * (n + 1), g.m_fProgressTimeLimit, 0);
				assertEquals(3 * n + 6, g.m_nCoin);
				assertEquals(bonus + 5, g.m_nBonus);
			}
		}
		assertArrayEquals(new boolean[] { true, true, true }, types);
	}

	@Test
	public void theBunComesFirstAndAWrongTapClearsTheBuild() {
		GameScene g = round();
		ask(g, true, true);
		int accessory = g.m_arrQuestionAccessoryItems[0].getTag();
		// Tag 1 before tag 0 is rejected, and nothing is placed.
		tap(g, 1);
		assertEquals(0, g.m_nBurgerIndex);
		assertNull(g.m_arrBurgerItems[0]);

		// An accessory is right in any order.
		tap(g, accessory);
		assertEquals(1, g.m_nAccessoryIndex);
		tap(g, 0);
		assertEquals(2, g.m_nBurgerIndex);
		assertNotNull(g.m_arrBurgerItems[1]);

		// After the first piece, tag 1 is wrong because at least one filling must come before it.
		// The wrong tap clears the burger and the accessory.
		tap(g, 1);
		assertEquals(0, g.m_nBurgerIndex);
		assertEquals(0, g.m_nAccessoryIndex);
		assertNull(g.m_arrBurgerItems[0]);
		assertNull(g.m_arrAccessoryItems[0]);

		tap(g, 0);
		// Picks an accessory tag that differs from the one asked, so the wrong accessory also
		// clears the burger.
		tap(g, accessory == 12 ? 13 : 12);
		assertEquals(0, g.m_nBurgerIndex);
		assertNull(g.m_arrBurgerItems[0]);
	}

	@Test
	public void payScalesWithTheTimeLeftDownToHalf() {
		GameScene g = round();
		ask(g, true, false);
		int coin = g.m_nCoin, bonus = g.m_nBonus;
		// 20% of the time used, plus the 0.06 s idle, leaves the bar between 70 and 80%. Pay is
		// that share, truncated: coin 18 at 75% gives 13.
		g.m_fPastTime = 0.2f * g.m_fProgressTimeLimit;
		serve(g);
		idle(0.06);
		float left = g.m_objProgressBar.getPercentage();
		assertTrue(left > 70 && left < 80);
		assertEquals((int) (coin * left / 100), Global.g_nCoin);
		assertEquals((int) (bonus * left / 100), Global.g_nBonus);

		// Lets the next request arrive before redrawing it.
		idle(1.2);
		ask(g, true, false);
		coin = g.m_nCoin;
		int before = Global.g_nCoin;
		// At 80% used, pay stops falling at half, using integer division: coin 18 gives 9.
		g.m_fPastTime = 0.8f * g.m_fProgressTimeLimit;
		serve(g);
		idle(0.06);
		assertEquals(before + coin / 2, Global.g_nCoin);
	}

	@Test
	public void anExpiredRequestIsClearedAndANewOneComes() {
		GameScene g = round();
		int customer = g.m_nCharacterIndex;
		tap(g, 0);
		// Using the whole time clears the request, the build and the customer within 0.06 s. A new
		// customer follows by 0.6 s, and nothing is paid.
		g.m_fPastTime = g.m_fProgressTimeLimit;
		idle(0.06);
		assertEquals(0, g.m_nQuestionBurgerCount + g.m_nQuestionAccessoryCount);
		assertEquals(0, g.m_nBurgerIndex);
		assertFalse(g.m_sGirlCharacter.getVisible());
		idle(0.6);
		assertTrue(g.m_nQuestionBurgerCount + g.m_nQuestionAccessoryCount > 0);
		assertEquals(customer + 1, g.m_nCharacterIndex);
		assertEquals(0, Global.g_nCoin);
	}

	static void result(int level, int coin) {
		Global.g_nCurrentLevel = level;
		// Goal is the block's target (one block per 30 levels) plus the increment per level. Level
		// 3 gives 100 + 10 × 2 = 120.
		Global.g_nGoal = Global.g_arrTargetScore[(level - 1) / 30] + Global.INC_SCORE_VALUE * (level - 1);
		Global.g_nCoin = coin;
		Global.g_nBonus = 0;
		// Creating the result layer applies the result to Global.
		new GameOverScene();
	}

	@Test
	public void resultsKeepTheBestAndUnlockOnlyAfterTheNewestLevel() {
		launch();
		Global.g_nTopLevel = 3;
		Global.g_arrLevelInfo[0] = new int[] { 1, 90, 5, 5, 5, 5, 5, 50, 50 };
		Global.g_nTotalCount = 3;
		Global.g_nBurgers = 7;
		Global.g_nFries = Global.g_nDrinks = Global.g_nCreams = 1;
		result(1, 120);
		// Each field keeps the larger value: 7 burgers over 5, 120 coins over 50. The 3 orders
		// lose to 5, and the goal becomes 100.
		assertArrayEquals(new int[] { 1, 100, 5, 7, 5, 5, 5, 120, 50 }, Global.g_arrLevelInfo[0]);
		assertEquals(3, Global.g_nTopLevel);
		assertEquals(2, Global.g_nCurrentLevel);
		assertEquals(110, Global.g_nGoal);

		// Only passing the top level unlocks the next one: level 3 raises the top to 4, with goal
		// 130.
		result(3, 120);
		assertEquals(4, Global.g_nTopLevel);
		assertEquals(4, Global.g_nCurrentLevel);
		assertEquals(130, Global.g_nGoal);

		Global.g_nTopLevel = 30;
		// At level 30 neither the top nor the current level moves past 30.
		result(30, 390);
		assertEquals(30, Global.g_nTopLevel);
		assertEquals(30, Global.g_nCurrentLevel);
		assertEquals(390, Global.g_nGoal);

		// Replaying an older level moves the current level to the next one but leaves the top
		// level alone.
		result(5, 150);
		assertEquals(30, Global.g_nTopLevel);
		assertEquals(6, Global.g_nCurrentLevel);
		assertEquals(150, Global.g_nGoal);
	}

	@Test
	public void layoutScalesToTheScreen() {
		Global.G_SWIDTH = 1440;
		Global.G_SHEIGHT = 720;
		Global.G_SCALEX = 2;
		Global.G_SCALEY = 1.5f;
		// getX and getY multiply by the scale factors: 250 × 2 and 60 × 1.5.
		assertEquals(500, Global.getX(250), 1e-4f);
		assertEquals(90, Global.getY(60), 1e-4f);

		CCNode node = new CCNode();
		Global.setScale(node, Global.RATIO_XY);
		assertScale(node, 2, 1.5f);
		Global.changeScale(node, 2, Global.RATIO_XY);
		assertScale(node, 4, 3);
		Global.setScale(node, Global.RATIO_X);
		assertScale(node, 2, 2);
		// An unknown ratio such as 7 gives the same result as RATIO_X.
		Global.setScale(node, 7);
		assertScale(node, 2, 2);
		Global.setScale(node, Global.RATIO_Y);
		assertScale(node, 1.5f, 1.5f);

		node.setScaleX(2);
		// changeScale multiplies the scale on the ratio's axis: scaleX 2 × 2 gives 4 on both axes.
		// With RATIO_Y, scaleY 4 × 2 gives 8.
		Global.changeScale(node, 2, Global.RATIO_X);
		assertScale(node, 4, 4);
		node.setScaleX(2);
		Global.changeScale(node, 2, Global.RATIO_Y);
		assertScale(node, 8, 8);
	}

	static void assertScale(CCNode node, float x, float y) {
		assertEquals(x, node.getScaleX(), 1e-4f);
		assertEquals(y, node.getScaleY(), 1e-4f);
	}

	@Test
	public void animationFramesAreNamedWithALeadingZero() {
		launch();
		CCSpriteFrameCache frames = CCSpriteFrameCache.sharedSpriteFrameCache();
		// Frame names are the prefix plus a two-digit index, so char1 with index 0 gives
		// char100.png. The false flag lists the frames from the last one.
		CCAnimation up = Global.newAnimation("char1", 0, 2, true, 0.5f);
		CCAnimation down = Global.newAnimation("char1", 0, 2, false, 0.5f);
		assertSame(frames.spriteFrameByName("char100.png"), Global.getSpriteFromAnimation(up, 0));
		assertSame(frames.spriteFrameByName("char101.png"), Global.getSpriteFromAnimation(up, 1));
		assertSame(frames.spriteFrameByName("char101.png"), Global.getSpriteFromAnimation(down, 0));
		assertSame(frames.spriteFrameByName("char100.png"), Global.getSpriteFromAnimation(down, 1));
		assertNotNull(frames.spriteFrameByName("char100.png"));
	}
}
