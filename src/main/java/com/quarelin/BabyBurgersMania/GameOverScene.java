/*
 * End-of-round results layer: it reads the round totals left in Global and counts the round as a
 * success when coin plus bonus reaches the goal, then shows a Continue or Restart button with a
 * matching sound and picture. Labels show burgers, the sum of fries, drinks and creams, coin,
 * bonus, goal and total. The constructor then calls updateLevel, which on success records the
 * level, advances it and recomputes Global.g_nGoal, so the goal label is built before the goal
 * changes. Both buttons call Global.g_GameScene.restart(), which starts whatever level updateLevel
 * left current.
 */
package com.quarelin.BabyBurgersMania;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class GameOverScene extends CCLayer {
	CCMenuItemImage m_miActionBtn;
	CCMenu m_mMenu;
	CCSprite m_spResult;
	
	CCLabel m_lblBurger;
	CCLabel m_lblAccessories;
	CCLabel m_lblCoin;
	CCLabel m_lblBonus;
	CCLabel m_lblGoal;
	CCLabel m_lblTotalScore;
	
	
	public GameOverScene()
	{
		Global.newSprite("bg_gameover", Global.G_SWIDTH / 2.f, Global.G_SHEIGHT / 2.f, this, -1, Global.RATIO_XY);
		if (Global.g_nCoin + Global.g_nBonus >= Global.g_nGoal) {
			m_miActionBtn = Global.newButton("continue", Global.getX(710.f), Global.getY(80.f),this, "onClickContinue", false, Global.RATIO_XY);
			
			// Reaching twice the goal earns the awesome sound; for example, goal 100 with coin 150
			// and bonus 60 gives 210, which is at least 200.
			if (Global.g_nCoin + Global.g_nBonus >= Global.g_nGoal * 2) {
				Global.playEffect(R.raw.awesome);
			} else {
				Global.playEffect(R.raw.goodjob);
			}
			m_spResult = Global.newSprite("pic_success", Global.getX(153.f),Global.getY(80.f), this, 1, Global.RATIO_XY); 
		} else {
			m_miActionBtn = Global.newButton("restart", Global.getX(710.f), Global.getY(80.f), this, "onClickRestart", false, Global.RATIO_XY);
			Global.playEffect(R.raw.failure);
			m_spResult = Global.newSprite("pic_faild", Global.getX(140.f),Global.getY(74.f), this, 1, Global.RATIO_XY);
		}

		// Anchor x 1 right-aligns whichever button was chosen against reference x 710.
		m_miActionBtn.setAnchorPoint(1.0f, 0.5f);
		m_mMenu = CCMenu.menu(m_miActionBtn);
		m_mMenu.setPosition(0, 0);
		addChild(m_mMenu, 10);
		ccColor3B txtColor = ccColor3B.ccc3(255,255,255);
		m_lblBurger = newLabel("x "+Global.g_nBurgers , 36, txtColor, CGPoint.ccp(Global.getX(225.f), Global.getY(300.f)));
		m_lblBurger.setAnchorPoint(0, 0.5f);
		m_lblAccessories = newLabel("x "+(Global.g_nFries+Global.g_nDrinks+Global.g_nCreams) , 36, txtColor,CGPoint.ccp(Global.getX(225.f), Global.getY(200.f)));
		m_lblAccessories.setAnchorPoint(0, 0.5f);
		
		m_lblCoin = newLabel(String.valueOf(Global.g_nCoin)+"$" , 36, txtColor, CGPoint.ccp(Global.getX(550.f), Global.getY(300.f)));
		m_lblCoin.setAnchorPoint(0, 0.5f);
		m_lblBonus = newLabel(String.valueOf(Global.g_nBonus)+"$" , 36, txtColor, CGPoint.ccp(Global.getX(550.f), Global.getY(200.f)));		
		m_lblBonus.setAnchorPoint(0, 0.5f);

		m_lblGoal = newLabel(String.valueOf(Global.g_nGoal)+"$" , 42, ccColor3B.ccc3(0,255,0), CGPoint.ccp(Global.getX(360.f), Global.getY(380.f)));		
		m_lblGoal.setAnchorPoint(0,0.5f);
		
		m_lblTotalScore = newLabel(String.valueOf(Global.g_nCoin+Global.g_nBonus)+"$" , 40, ccColor3B.ccc3(255,0,255), CGPoint.ccp(Global.getX(280.f), Global.getY(75.f)));		
		m_lblTotalScore.setAnchorPoint(0,0.5f);

		updateLevel();
	
	}
	
	/**
	 * Adds a centred label in the given colour, scaled only by G_SCALEX so text size follows
	 * screen width; callers re-anchor it to the left afterwards.
	 */
	CCLabel newLabel(String strValue, int textSize, ccColor3B color, CGPoint pos) 
	{
		CCLabel label = CCLabel.makeLabel(strValue, "AmericanTypewriter", textSize);
		label.setScale(Global.G_SCALEX);
		addChild(label);
		label.setColor(color);
		label.setAnchorPoint(0.5f, 0.5f);
		label.setPosition(pos);
	
		return label;
	}
	
	/**
	 * Acts only on success. Levels are 1-based, so level 1 uses row 0 of g_arrLevelInfo, which
	 * holds a cleared flag, the goal, then the best total count, burgers, fries, drinks, creams,
	 * coin and bonus, each kept as the larger of the stored and new value.
	 */
	public void updateLevel() {
		if (Global.g_nCoin + Global.g_nBonus >= Global.g_nGoal) {
          
            Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1][0] = 1;
            
            // The goal is stored as it stands, not as a maximum.
            Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1][1] = Global.g_nGoal;
            Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1][2] =
                Math.max(Global.g_nTotalCount, Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1][2]);
            Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1][3] =
                Math.max(Global.g_nBurgers, Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1][3]);
            Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1][4] =
                Math.max(Global.g_nFries, Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1][4]);
            Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1][5] =
                Math.max(Global.g_nDrinks, Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1][5]);
            Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1][6] =
                Math.max(Global.g_nCreams, Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1][6]);
            Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1][7] =
                Math.max(Global.g_nCoin, Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1][7]);
            Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1][8] =
                Math.max(Global.g_nBonus, Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1][8]);
            
            // On the last level (MAX_LEVEL_NUM) the current level stays put and it is replayed; the
            // top level rises only when the newest level is beaten.
            if (Global.g_nCurrentLevel < Global.MAX_LEVEL_NUM) {
              if (Global.g_nCurrentLevel == Global.g_nTopLevel) {
                Global.g_nTopLevel++;
              }
              
              Global.g_nCurrentLevel++;
            }
            
            // Saving happens after the level counters change, so whatever saveGameInfo writes
            // reflects the advanced level.
            Global.saveGameInfo();
            // Goal for the current, possibly new, level: a base target for each block of 30 levels
            // plus INC_SCORE_VALUE per level; for example, level 31 gives g_arrTargetScore[1] + 30
            // * INC_SCORE_VALUE.
            Global.g_nGoal = Global.g_arrTargetScore[(Global.g_nCurrentLevel - 1) / 30] + Global.INC_SCORE_VALUE * (Global.g_nCurrentLevel - 1);
		}
	}
	
	/**
	 * After a win updateLevel has already moved to the next level, so restart() starts that level,
	 * or replays the last level once MAX_LEVEL_NUM is reached.
	 */
	public void onClickContinue(Object sender)
	{
		Global.playEffect(R.raw.click);
		Global.g_GameScene.restart();		
	}
	
	public void onClickRestart(Object sender)
	{
		Global.playEffect(R.raw.click);
		Global.g_GameScene.restart();
	}
}
