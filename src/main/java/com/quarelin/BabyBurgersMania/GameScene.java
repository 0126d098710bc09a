/*
 * Runs one level of a burger-order game as a cocos2d layer. A loading sprite is polled once a
 * second, by turnOffLoad on first entry or turnOffLoad2 on restart, until Global.wasAdShown is
 * set. After that the play screen is built and Update is scheduled every 0.05 s. calcQuestion
 * draws a random order of burger layers, one side item, or both. onClickItem checks each tapped
 * slot against that order, and Update counts down the level timer and the per-order progress bar,
 * scores finished orders and asks for the next one. Pause, game-over, continue and resume start
 * and stop the Update schedule through Global.g_bIsRuning and Global.g_bIsStop.
 */
package com.quarelin.BabyBurgersMania;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCBlink;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCScaleBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class GameScene extends CCLayer {
	
	//variables for Loading Background
	CCSprite loadingLevelBg;
	
	//variables for items
	CCAnimation m_aniCharacter;
	/**
	 * Start height of the character sprite in design units, below the visible area; calcQuestion
	 * raises the sprite by the absolute value of this plus 57.
	 */
	float m_fGirlCharacterFirstPosY = -156;
	CCProgressTimer m_objProgressBar;
	/**
	 * Seconds allowed for the current order, set by calcQuestion; Update counts m_fPastTime up
	 * toward it and drives the progress bar from the ratio.
	 */
	float m_fProgressTimeLimit;
	
	/**
	 * Countdown in seconds; while it is above zero Update does nothing else, so the level start,
	 * the next order and the game-over overlay each follow a pause.
	 */
	float m_fDelayTime;
	float m_fPastTime;
	/**
	 * Remaining level time in seconds; initVariables recomputes it for the current level.
	 */
	float m_fLevelTimeLimit = Global.LEVEL_TIME_LIMIT;
	
	// Scenes
	GamePauseScene m_sGamePauseScene;
	GameOverScene m_sGameOverScene;
		
	//variables for background(UI)
	CCSprite m_sRequest;
	CCSprite m_sRequestAccessory;
	CCSprite m_sCompleteCheckForBurgers;
	CCSprite m_sCompleteCheckForAccessory;
	CCSprite m_sGoal;
	CCSprite m_sProgressBar;
	CCSprite m_sTimeIndicator;
	CCSprite m_sGirlCharacter;
	CCMenuItemImage m_miPause;
	CCLabel m_lblScore;
	CCLabel m_lblScorePlus;
	CCLabel m_lblGoal;
	CCLabel m_lblTime;
	CCLabel m_lblTitle;
	CCLabel m_lblEnd;
	CCColorLayer m_lColorLayer;
	
	CCSprite[] m_arrQuestionBurgerItems = new CCSprite[Global.MAX_QUESTION_ITEM_NUM];
	CCSprite[] m_arrQuestionAccessoryItems = new CCSprite[Global.MAX_ACCESSORY_ITEM_NUM];
	/**
	 * One more slot than MAX_BURGER_ITEM_NUM, because the first correct tap lays the base body and
	 * the first ordered layer, so a finished n-layer order holds n+1 sprites.
	 */
	CCSprite[] m_arrBurgerItems = new CCSprite[Global.MAX_BURGER_ITEM_NUM + 1];
	CCSprite[] m_arrAccessoryItems = new CCSprite[Global.MAX_ACCESSORY_ITEM_NUM];
	
	boolean m_bIsStart = false;
	boolean m_bIsLoading = false;
	/**
	 * True from the moment an order is finished or expires until Update draws the next one;
	 * onClickItem ignores taps while it is set.
	 */
	boolean m_bBurgerComplete = false;
	boolean m_bLevelComplete = false;
	boolean m_bProgressTimeOutAlert = false;
	
	/**
	 * Number of burger sprites placed so far; the burger part is done once it is greater than
	 * m_nQuestionBurgerCount.
	 */
	int m_nBurgerIndex = 0;
	int m_nAccessoryIndex = 0;
	int m_nQuestionBurgerCount = 0;
	int m_nQuestionAccessoryCount = 0;
	int m_nGoalCount = 0;
	int m_nLoadingTicks = 0;

	int m_nCoin = 0;
	int m_nBonus = 0;
	int m_nTotalScore = 0;
	int m_nCharacterIndex = 0;
	float m_fBurgerPosX;
	float m_fBurgerPosY;
	
	CCMenu m_mMenu;
	CCMenu m_mSlotMenu;
	/**
	 * The 18 slot buttons, tagged 0 to 17 by index; tags below 12 are burger layers and 12 to 17
	 * are side items.
	 */
	CCMenuItemImage[] m_arrSlotItems = new CCMenuItemImage[18];
	
	
	/**
	 * Net factor of the highlight pulse: it scales by 1.3 times this, then by 0.7692..., which is
	 * 1/1.3, leaving 1.3.
	 */
	float m_fSelectedBurgerScale = 1.3f;
	
	
	
	
	/**
	 * Hides the banner and shows the loading screen; the play screen is only built later, when
	 * turnOffLoad sees the ad flag.
	 */
	public GameScene() {	 
		Global.g_MainActivity.hideAdmob();
        startLoading(); 
	}// Construct 
	
	/**
	 * Polled once per second while the loading screen is up. It waits at least 5 ticks, then keeps
	 * waiting until Global.wasAdShown is set. Until then it asks for the interstitial on the UI
	 * thread each tick, because it is called from the game loop.
	 */
	public void turnOffLoad(float dt) {
		
		m_nLoadingTicks++;
		
		if(m_nLoadingTicks >= 5) {
			if (Global.wasAdShown){
				m_nLoadingTicks = 0;
				unschedule("turnOffLoad");
				loadingLevelBg.removeFromParentAndCleanup(true);
				m_bIsLoading = false;
				Global.g_bIsStop = false;
				// Order matters: createBackground creates the labels, sprites and progress bar
				// that initVariables and calcQuestion write to.
				createBackground();
				initVariables();
				calcQuestion();
				Global.g_bIsRuning = true;
				this.schedule("Update", 0.05f);
				Global.wasAdShown = false;
	        	Global.g_MainActivity.createAdmob();
	        	// wasAdShown is cleared here, so the next loading pass waits for a new ad again.
	        	Global.g_GameScene = this;
			}
			else {
	        	Global.g_MainActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Global.g_MainActivity.displayInterstitial();		
					}
				});
			}
		}		
	}
	
	/**
	 * Restart version of turnOffLoad with the same 5-tick wait on Global.wasAdShown. It reuses the
	 * existing play screen, clears the old order, replays the level title and schedules Update
	 * only when it is not already running, so it is never scheduled twice.
	 */
	public void turnOffLoad2(float dt) {
		m_nLoadingTicks++;
		
		if(m_nLoadingTicks >= 5) {
			if (Global.wasAdShown){
				Global.g_bIsStop = false;
				m_mSlotMenu.setIsTouchEnabled(true);
				setIsTouchEnabled(true);
				m_bIsStart = false;
				m_lColorLayer.setVisible(true);
				m_lblTitle.setString("Level " + Global.g_nCurrentLevel);
				m_lblTitle.runAction(CCSequence.actions(CCFadeIn.action(0.5f), CCDelayTime.action(1.0f), CCFadeOut.action(0.5f)));
				resetResultItems();
				resetQuestionItems();
				initVariables();
				calcQuestion();
				m_lblScore.setString(String.valueOf(Global.g_nScore));
				if (Global.g_bIsRuning == false){
					Global.g_bIsRuning = true;
					this.schedule("Update", 0.05f);
				}
				m_nLoadingTicks = 0;
				unschedule("turnOffLoad2");
				loadingLevelBg.removeFromParentAndCleanup(true);
				m_bIsLoading = false;
				Global.g_MainActivity.createAdmob();
				Global.wasAdShown = false;
			}
			else {
	        	Global.g_MainActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Global.g_MainActivity.displayInterstitial();
					}
				});
			}
		}
	}
	
	/**
	 * Removes any pause or game-over overlay, covers the layer with the loading sprite at z 20 and
	 * polls turnOffLoad2 once a second.
	 */
	public void startLoading2() {
		Global.g_MainActivity.hideAdmob();
        if(m_sGamePauseScene != null) {
			m_sGamePauseScene.removeFromParentAndCleanup(true); 
			m_sGamePauseScene = null;
		}
		if(m_sGameOverScene != null) {
			m_sGameOverScene.removeFromParentAndCleanup(true); 
			m_sGameOverScene = null;
		}
        // m_bIsLoading makes gameResume do nothing until loading finishes, so Update cannot start
        // before the scene is built.
        m_bIsLoading = true;
		loadingLevelBg = Global.newSprite("bg", Global.G_SWIDTH/2, Global.G_SHEIGHT/2, this, 20, Global.RATIO_XY);
        this.schedule("turnOffLoad2", 1.0f);		
	}
	
	/**
	 * First-entry loading: shows the loading sprite and polls turnOffLoad once a second.
	 */
	public void startLoading() {
		m_bIsLoading = true;
		loadingLevelBg = Global.newSprite("bg", Global.G_SWIDTH/2, Global.G_SHEIGHT/2, this, 20, Global.RATIO_XY);		
        this.schedule("turnOffLoad", 1.0f);		
	}
	
	/**
	 * Builds the play screen once per scene. Positions go through Global.getX/getY from design
	 * coordinates, and z-order layers the backgrounds at -1 to 1, the slot menu at 3, labels at 4,
	 * the pause menu at 5, and the black layer at 20 with title and end labels at 21 above it.
	 */
	public void createBackground() {
		//Add game backgrounds
		Global.newSprite("bg_play", Global.G_SWIDTH/2, Global.G_SHEIGHT/2, this, -1, Global.RATIO_XY);
		Global.newSprite("bg_play_b", Global.G_SWIDTH/2, 0, this, 1, Global.RATIO_XY).setAnchorPoint(0.5f, 0.0f);
		Global.newSprite("bg_play_r", Global.G_SWIDTH, 0, this, 1, Global.RATIO_XY).setAnchorPoint(1.0f, 0.0f);
		m_sRequest = Global.newSprite("bg_request", Global.getX(8), Global.getY(422), this, -1, Global.RATIO_XY);
		m_sRequest.setAnchorPoint(0.0f, 1.0f);
		m_sRequest.setVisible(false);
		
		m_sRequestAccessory = Global.newSprite("bg_request1", Global.getX(152), Global.getY(314), this, -1, Global.RATIO_XY);
		m_sRequestAccessory.setAnchorPoint(0.0f, 1.0f);
		m_sRequestAccessory.setVisible(false);
		
		m_sProgressBar = Global.newSprite("progressbar_body", Global.getX(500), Global.getY(280), this, 2, Global.RATIO_XY);
		
		//Add progressbar
		m_objProgressBar = CCProgressTimer.progress("progressbar.png");
		m_objProgressBar.setPosition(Global.getX(500.5f), Global.getY(268));
        m_objProgressBar.setType(4);        
        m_objProgressBar.setPercentage(100.0f);
        m_objProgressBar.setScaleX(Global.G_SCALEX);
        m_objProgressBar.setScaleY(Global.G_SCALEY);
        addChild(m_objProgressBar, 3);
        
        // Add complete check
        m_sCompleteCheckForBurgers = Global.newSprite("complete_check", Global.getX(85), Global.getY(310), this, 15, Global.RATIO_XY);
        m_sCompleteCheckForBurgers.setVisible(false);
        
        m_sCompleteCheckForAccessory = Global.newSprite("complete_check", Global.getX(210), Global.getY(250), this, 15, Global.RATIO_XY);
        m_sCompleteCheckForAccessory.setScaleX(m_sCompleteCheckForAccessory.getScaleX() * 0.7f);
        m_sCompleteCheckForAccessory.setScaleY(m_sCompleteCheckForAccessory.getScaleY() * 0.7f);
        m_sCompleteCheckForAccessory.setVisible(false);
        
        m_miPause = Global.newButton("pause", Global.getX(30), Global.getY(28), this, "onClickPause", false, Global.RATIO_XY);
		
		m_mMenu = CCMenu.menu(m_miPause);
		m_mMenu.setPosition(0, 0);				
		addChild(m_mMenu, 5);
		
		//Add items from slot to create a burger
		for(int i=0;i<18;i++) {
			
			// Slots form 6 rows of 3: the first of each row sits at getX(554) and each next one
			// getX(65) right of the previous button; the row y is getY(378 - row*66), so i = 7 is
			// row 2, column 1, at getY(246).
			float posX;
			if(i%3 == 0)
				posX = Global.getX(554);
			else
				posX = m_arrSlotItems[i - 1].getPosition().x + Global.getX(65);
			m_arrSlotItems[i] = Global.newButton("item_" + (i+1), posX, Global.getY(378 - (i/3)*66), this, "onClickItem", true, Global.RATIO_XY);
			// onClickItem reads this tag to know which slot was tapped.
			m_arrSlotItems[i].setTag(i);
		}
				
		m_mSlotMenu = CCMenu.menu(m_arrSlotItems);
		m_mSlotMenu.setPosition(0, 0);
		addChild(m_mSlotMenu, 3);
		
		// Black cover over the play area; Update hides it once the first 2 s delay ends, and
		// turnOffLoad2 shows it again.
		m_lColorLayer = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 255));
		addChild(m_lColorLayer,20);		
		String strTitle = "Level " + Global.g_nCurrentLevel;
		m_lblTitle = newLabel(strTitle, 40,ccColor3B.ccc3(255, 255, 255), CGPoint.ccp(Global.G_SWIDTH/2,Global.G_SHEIGHT/2));
		m_lblTitle.setOpacity(0);
		m_lblTitle.runAction(CCSequence.actions(CCFadeIn.action(0.5f), CCDelayTime.action(1.0f), CCFadeOut.action(0.5f)));		
		this.reorderChild(m_lblTitle, 21);
		
		// Starts above the top edge; Update slides it down to the centre when the level time runs
		// out.
		m_lblEnd = newLabel("TIME OUT", 80,ccColor3B.ccc3(255, 255, 255), CGPoint.ccp(Global.G_SWIDTH/2,Global.G_SHEIGHT + Global.getY(120)));
		this.reorderChild(m_lblEnd, 21);
        
        CCSprite stScore = Global.newSprite("bg_score", Global.getX(295), Global.getY(400), this, 2, Global.RATIO_XY);
        m_lblScore = newLabel(String.valueOf(Global.g_nScore), 16, ccColor3B.ccc3(0, 0, 255),
        		CGPoint.ccp(stScore.getPosition().x + 30, stScore.getPosition().y - 5));
        m_lblScore.setAnchorPoint(1.f, 0.5f);

        m_lblScorePlus = newLabel("+0", 18, ccColor3B.ccc3(255,255,0), CGPoint.ccp(stScore.getPosition().x, stScore.getPosition().y + 7));
        m_lblScorePlus.setOpacity(0);
        
        m_sTimeIndicator = Global.newSprite("bg_time", Global.getX(200), Global.getY(400), this, 0, Global.RATIO_XY);
        
        m_lblTime = newLabel("0:00", 30, ccColor3B.ccc3(255, 255, 0), m_sTimeIndicator.getPosition());
        
        m_sGoal = Global.newSprite("pic_goal_g", Global.getX(370), Global.getY(400), this, 0, Global.RATIO_XY);
        
        m_lblGoal = newLabel("$", 36, ccColor3B.ccc3(255, 255, 0), 
        		CGPoint.ccp(m_sGoal.getPosition().x + m_sGoal.getBoundingBox().size.width/2 + 5, m_sGoal.getPosition().y));
        
        m_lblGoal.setAnchorPoint(0.0f, 0.5f);
		
	}
	
	/**
	 * Resets per-level state and the Global tallies. Level time grows by 5 s for each 3 levels,
	 * using integer division: levels 1 to 3 get LEVEL_TIME_LIMIT, and level 7 gets (7-1)/3 = 2, so
	 * LEVEL_TIME_LIMIT + 10.
	 */
	public void initVariables() {
		m_fDelayTime = 2.0f;
		m_fPastTime = 0.0f;
		m_fProgressTimeLimit = 0.0f;
		m_fLevelTimeLimit = Global.LEVEL_TIME_LIMIT + 5 * ((Global.g_nCurrentLevel - 1)/3);
		m_nBurgerIndex = 0;
		m_nAccessoryIndex = 0;
		m_nQuestionBurgerCount = 0;
		m_nQuestionAccessoryCount = 0;
		m_nCoin = 0;
		m_nBonus = 0;
		m_nTotalScore = 0;
		m_nCharacterIndex = 0;
		
		m_bIsStart = false;
		m_bBurgerComplete = false;
		m_bLevelComplete = false;
		m_bProgressTimeOutAlert = false;

		// The burger stack starts at entry 0 of g_arrItemsPos; side items use entries 1 onward.
		m_fBurgerPosX = Global.g_arrItemsPos[0].x;
		m_fBurgerPosY = Global.g_arrItemsPos[0].y;
		m_lblGoal.setString(String.valueOf(Global.g_nGoal)+"$");
	    m_lblTime.setString("0:00");
	    
	    Global.g_nTotalCount = 0;
	    Global.g_nBurgers = 0;
	    Global.g_nFries = 0;
	    Global.g_nDrinks = 0;
	    Global.g_nCreams = 0;
	    Global.g_nCoin = 0;
	    Global.g_nBonus = 0;		
	}
	
	/**
	 * Adds a centred label at z 4, scaled by Global.G_SCALEX, in the AmericanTypewriter font.
	 */
	CCLabel newLabel(String str, int size, ccColor3B color, CGPoint pos) {
		CCLabel lbl = CCLabel.makeLabel(str, "AmericanTypewriter", size);
        lbl.setScale(Global.G_SCALEX);
        addChild(lbl, 4);        
		lbl.setColor(color);
		lbl.setAnchorPoint(0.5f, 0.5f);
		lbl.setPosition(pos);
        return lbl;
	}
		
	/**
	 * Called every 0.05 s. It ticks the level timer only after the start delay, then runs any
	 * deferred action once m_fDelayTime reaches zero, and then either ends the level or advances
	 * the order timer and checks for a finished order.
	 */
	public void Update(float dt) {
		if(m_fLevelTimeLimit >= 0.0f && m_bIsStart == true) {
			m_fLevelTimeLimit -= dt;
			// nSec holds the seconds part. For example, 125.4 s left shows as "2:05".
			int nSec = (int)m_fLevelTimeLimit % 60;
			String s = (nSec < 10) ? ":0" : ":";
			m_lblTime.setString(String.valueOf((int)(m_fLevelTimeLimit / 60)) + s + String.valueOf(nSec));
		}
		
		// During a delay the progress bar does not move, so the gap between orders costs no order
		// time.
		if(m_fDelayTime > 0.0f)
			m_fDelayTime -= dt;
		else {
			
			// Deferred actions in priority order: first start of play, then game over after the
			// TIME OUT message, then the next order.
			if(m_bIsStart == false) {
				m_bIsStart = true;
				m_lColorLayer.setVisible(false);
			} else if(m_bLevelComplete == true) {
				timeOut();				
			} else if(m_bBurgerComplete == true) {
				//a new request only if the time isn't over				
				resetResultItems();
				resetQuestionItems();				
				calcQuestion();
				m_mSlotMenu.setIsTouchEnabled(true);
				this.setIsTouchEnabled(true);
			}
			
			// Ends the level once; the 2 s delay lets the TIME OUT label slide in, and afterwards
			// the m_bLevelComplete branch calls timeOut.
			if(m_fLevelTimeLimit < 0.0f && m_bLevelComplete == false) {
				m_fDelayTime = 2.0f;				
				m_bLevelComplete = true;
				m_lblTime.setString("0:00");
				m_lblEnd.setPosition(Global.G_SWIDTH/2, Global.G_SHEIGHT + Global.getY(120));
				m_lblEnd.runAction(CCSequence.actions(CCFadeIn.action(0.1f), CCMoveBy.action(1.0f, CGPoint.ccp(0, -Global.G_SHEIGHT / 2-Global.getY(120))), 
						CCDelayTime.action(1.0f), CCFadeOut.action(0.1f)));
				m_mSlotMenu.setIsTouchEnabled(false);
				this.setIsTouchEnabled(false);
				Global.playEffect(R.raw.timeout);
			} else {
				// The order ran out of time: its items are cleared, it earns nothing, and it is
				// marked complete so the next order comes 0.5 s later. resetQuestionItems zeroes
				// both counts, so the completion checks below stay false on this tick.
				if(m_fPastTime >= m_fProgressTimeLimit) {
					//Mistake
					m_mSlotMenu.setIsTouchEnabled(false);
					this.setIsTouchEnabled(false);
					
					resetResultItems();
					resetQuestionItems();
											
					m_nCoin = 0;
					m_nBonus = 0;
					
					m_fPastTime = 0.0f;
					m_bProgressTimeOutAlert = false;
					m_fDelayTime = 0.5f;
					m_bBurgerComplete = true;
					
					m_sProgressBar.setVisible(false);
					m_objProgressBar.stopAllActions();			
					m_objProgressBar.setVisible(false);
					
					m_sGirlCharacter.setVisible(false);
					m_sGirlCharacter.stopAllActions();
					
				} else {
					m_fPastTime += dt;
					// Example: with a 17.5 s limit and 12.3 s past, the bar reads (1 -
					// 12.3/17.5)*100 = 29.7%, which rings and starts a blink that
					// m_bProgressTimeOutAlert keeps from repeating.
					m_objProgressBar.setPercentage((1.0f - m_fPastTime / m_fProgressTimeLimit) * 100.0f);
					if(m_objProgressBar.getPercentage() < 30.0f && m_bProgressTimeOutAlert == false) {
						Global.playEffect(R.raw.ring);
						m_objProgressBar.runAction(CCRepeatForever.action(CCBlink.action(0.3f, 1)));
						m_bProgressTimeOutAlert = true;
					}
				}
				
				// The burger check mark shows when the burger part is done, or in side-only orders
				// when the side item is placed.
				if(((m_nQuestionBurgerCount > 0 && m_nBurgerIndex > m_nQuestionBurgerCount) || 
						(m_nQuestionBurgerCount == 0 && m_nQuestionAccessoryCount > 0 && m_nAccessoryIndex >= m_nQuestionAccessoryCount)))
				    m_sCompleteCheckForBurgers.setVisible(true);
			    
			    // The side-item check mark shows only in mixed orders.
			    if (m_nQuestionBurgerCount > 0 && m_nQuestionAccessoryCount > 0 && m_nAccessoryIndex >= m_nQuestionAccessoryCount)
			    	m_sCompleteCheckForAccessory.setVisible(true);
			    
				// Completion for the three order shapes: burger only, side item only, or both
				// parts done.
				if((m_nQuestionBurgerCount > 0 && m_nBurgerIndex > m_nQuestionBurgerCount && m_nQuestionAccessoryCount == 0) || 
				   (m_nQuestionBurgerCount == 0 && m_nQuestionAccessoryCount > 0 && m_nAccessoryIndex >= m_nQuestionAccessoryCount) ||
				   (m_nQuestionBurgerCount > 0 && m_nBurgerIndex > m_nQuestionBurgerCount && 
						   m_nQuestionAccessoryCount > 0 && m_nAccessoryIndex >= m_nQuestionAccessoryCount)) {
					
					m_bBurgerComplete = true;
					m_fDelayTime = 1.0f;
					m_fPastTime = 0.0f;
					m_bProgressTimeOutAlert = false;
					
					m_objProgressBar.stopAllActions();			
					m_objProgressBar.setVisible(false);
					m_mSlotMenu.setIsTouchEnabled(false);
					this.setIsTouchEnabled(false);
					
					if (m_nQuestionBurgerCount > 0)
						Global.g_nBurgers++;
					
					// Side items are tallied by tag: 12 or 15 as fries, 13 or 16 as drinks, 14 or
					// 17 as creams.
					for(int j=0; j<m_nQuestionAccessoryCount; j++) {
					    if(m_arrQuestionAccessoryItems[j].getTag() == 12 || m_arrQuestionAccessoryItems[j].getTag() == 15)
					    	Global.g_nFries++;
						else if(m_arrQuestionAccessoryItems[j].getTag() == 13 || m_arrQuestionAccessoryItems[j].getTag() == 16)
							Global.g_nDrinks++;
						else if(m_arrQuestionAccessoryItems[j].getTag() == 14 || m_arrQuestionAccessoryItems[j].getTag() == 17)
							Global.g_nCreams++;
					    }
					
					Global.g_nTotalCount++;
					// The reward shrinks with the bar left, but never below half. Example: coin 18
					// and bonus 5 at 72% give 12 and 3, so +15; at 20% the floor of 50 gives 9 and
					// 2.
					float per = m_objProgressBar.getPercentage();
					per = per > 50 ? per : 50;
					m_nCoin = (int) (m_nCoin * per / 100);
					m_nBonus = (int) (m_nBonus * per / 100);
					
					Global.g_nCoin += m_nCoin;
					Global.g_nBonus += m_nBonus;
					
					m_nTotalScore += m_nCoin + m_nBonus;
					m_lblScore.setString(String.valueOf(m_nTotalScore));
					m_lblScorePlus.setString("+" + String.valueOf(m_nCoin + m_nBonus));
					m_lblScorePlus.runAction(CCSpawn.actions(CCSequence.actions(CCFadeIn.action(0.2f), CCFadeOut.action(0.8f)), 
															 CCSequence.actions(CCMoveBy.action(1.0f, CGPoint.ccp(0, Global.getY(30))), 
															 		 CCMoveBy.action(0.1f, CGPoint.ccp(0, Global.getY(-30))))));
															 
					Global.playEffect(R.raw.complete);
				}
			}
		}
	}
	
	/**
	 * Checks a tapped slot against the current order. A wrong tap plays the wrong sound and clears
	 * everything placed, so the order restarts from the bottom while its timer keeps running.
	 */
	public void onClickItem(Object sender) {
		int itemTag = ((CCMenuItemImage)sender).getTag();
		if(m_bBurgerComplete == false) {
			Global.g_MainActivity.runVibrate();
			
			if(itemTag < 12) {  //Burger Items
				
				// A burger layer tapped for a side-only order is wrong.
				if(m_nQuestionBurgerCount == 0) {
					Global.playEffect(R.raw.wrong);
					resetResultItems();
					return;
				} else { //Case of all questions of burger
					if(m_nBurgerIndex == 0) {
						// The stack must start with item 0, which is always the first question
						// item.
						if(itemTag != 0) {
							Global.playEffect(R.raw.wrong);
							resetResultItems();
							return;
						} else {
							// Lays the base body; control then falls into the check below, where
							// question item 0 also has tag 0, so this one tap places two sprites
							// and the index reaches 2.
							m_arrBurgerItems[m_nBurgerIndex] = Global.newSprite("item_body_0", m_fBurgerPosX, m_fBurgerPosY, this, 1, Global.RATIO_XY);
							m_arrBurgerItems[m_nBurgerIndex].setAnchorPoint(Global.g_arrItemsInfo[0][0], Global.g_arrItemsInfo[0][1]);
							m_fBurgerPosY += Global.g_arrItemsInfo[0][2] * m_arrBurgerItems[m_nBurgerIndex].getBoundingBox().size.height;
							m_nBurgerIndex++;
						}
					}
					
					// Each later tap must match question item m_nBurgerIndex - 1. Example: for the
					// order [0, 5, 1], tapping 0 gives index 2, tapping 5 gives 3, tapping 1 gives
					// 4, which is more than 3 and ends the burger part.
					if(m_nBurgerIndex <= m_nQuestionBurgerCount && m_nBurgerIndex <= Global.MAX_BURGER_ITEM_NUM &&
							m_arrQuestionBurgerItems[m_nBurgerIndex - 1].getTag() == itemTag){
						m_arrBurgerItems[m_nBurgerIndex] = Global.newSprite("item_body_" + (itemTag + 1), m_fBurgerPosX, m_fBurgerPosY, this, 1, Global.RATIO_XY);
						m_arrBurgerItems[m_nBurgerIndex].setScaleX(m_arrBurgerItems[m_nBurgerIndex].getScaleX() * Global.BURGER_ITEM_SCALE);
						m_arrBurgerItems[m_nBurgerIndex].setScaleY(m_arrBurgerItems[m_nBurgerIndex].getScaleY() * Global.BURGER_ITEM_SCALE);
						m_arrBurgerItems[m_nBurgerIndex].setAnchorPoint(Global.g_arrItemsInfo[itemTag+1][0], Global.g_arrItemsInfo[itemTag+1][1]);
						// Each body's anchor and step factor come from g_arrItemsInfo[tag + 1], so
						// the next layer sits higher by that fraction of this sprite's height.
						m_fBurgerPosY += Global.g_arrItemsInfo[itemTag+1][2] * m_arrBurgerItems[m_nBurgerIndex].getBoundingBox().size.height;
						m_nBurgerIndex++;
						Global.playEffect(R.raw.correct);
						// Moves the highlight: the previous question item is scaled back by
						// 1/m_fSelectedBurgerScale and the next expected one is pulsed. After the
						// last layer, only the last item is scaled back.
						if (m_nBurgerIndex > m_nQuestionBurgerCount) {
							Global.changeScale(m_arrQuestionBurgerItems[m_nQuestionBurgerCount - 1], 1/m_fSelectedBurgerScale, Global.RATIO_XY);
						} else {
							if (m_nBurgerIndex > 1)
								Global.changeScale(m_arrQuestionBurgerItems[m_nBurgerIndex - 2], 1/m_fSelectedBurgerScale, Global.RATIO_XY);
							m_arrQuestionBurgerItems[m_nBurgerIndex - 1].runAction(CCSequence.actions(CCScaleBy.action(0.15f, (m_fSelectedBurgerScale * 1.3f), (m_fSelectedBurgerScale * 1.3f)),
									CCScaleBy.action(0.1f, 0.7692307692307692f, 0.7692307692307692f)));
						}
					} else {
						// A wrong layer undoes the current highlight and pulses item 0 again,
						// since the stack restarts.
						if (m_nBurgerIndex > 0 && m_nBurgerIndex <= m_nQuestionBurgerCount)
							Global.changeScale(m_arrQuestionBurgerItems[m_nBurgerIndex - 1], 1/m_fSelectedBurgerScale, Global.RATIO_XY);
						m_arrQuestionBurgerItems[0].runAction(CCSequence.actions(CCScaleBy.action(0.15f, (m_fSelectedBurgerScale * 1.3f), (m_fSelectedBurgerScale * 1.3f)),
								CCScaleBy.action(0.1f, 0.7692307692307692f, 0.7692307692307692f)));
						Global.playEffect(R.raw.wrong);			
						resetResultItems();
						return;
					}
				}
				
								
			} else { //Accessory Items
				
				// Side items are accepted only while fewer have been placed than the order asks
				// for.
				if(m_nAccessoryIndex < Global.MAX_ACCESSORY_ITEM_NUM && m_nAccessoryIndex < m_nQuestionAccessoryCount) {
					// Picks a random free slot: idx runs from 0 to the number of free slots minus
					// one, and the loop below counts only empty entries until it reaches idx. With
					// no side item placed and idx 2, slot 2 receives it.
					int idx = (int)(Math.random() * (Global.MAX_ACCESSORY_ITEM_NUM - m_nAccessoryIndex));
					int n = 0;
										
					boolean bCheck = false;
					// Only checks that the tapped tag appears in the order.
					for (int i=0; i<m_nQuestionAccessoryCount; i++)
					{
						if(m_arrQuestionAccessoryItems[i].getTag() == itemTag) 
						{
							bCheck = true;
							break;
						}
					}
					
					if (bCheck == false)
					{
						if (m_nQuestionBurgerCount > 0 && m_nBurgerIndex > 0 && m_nBurgerIndex <= m_nQuestionBurgerCount) {
							Global.changeScale(m_arrQuestionBurgerItems[m_nBurgerIndex - 1], 1/m_fSelectedBurgerScale, Global.RATIO_XY);
							m_arrQuestionBurgerItems[0].runAction(CCSequence.actions(CCScaleBy.action(0.15f, (m_fSelectedBurgerScale * 1.3f), (m_fSelectedBurgerScale * 1.3f)),
									CCScaleBy.action(0.1f, 0.7692307692307692f, 0.7692307692307692f)));
						}
						Global.playEffect(R.raw.wrong);			
						resetResultItems();
						return;
					}
					
					for (int i = 0; i < Global.MAX_ACCESSORY_ITEM_NUM; i++) 
					{
						if(m_arrAccessoryItems[i] == null) 
						{
							if(n == idx)
							{
								// Slot i uses position g_arrItemsPos[i + 1] and z-order i + 7.
								m_arrAccessoryItems[i] = Global.newSprite("item_body_" + (itemTag + 1), 
										Global.g_arrItemsPos[i+1].x, Global.g_arrItemsPos[i+1].y, this, i+7, Global.RATIO_XY);
								m_arrAccessoryItems[i].setScaleX(m_arrAccessoryItems[i].getScaleX() * Global.BURGER_ITEM_SCALE);
								m_arrAccessoryItems[i].setScaleY(m_arrAccessoryItems[i].getScaleY() * Global.BURGER_ITEM_SCALE);
								m_arrAccessoryItems[i].setAnchorPoint(Global.g_arrItemsInfo[itemTag+1][0], Global.g_arrItemsInfo[itemTag+1][1]);
								m_nAccessoryIndex++;
								break;
							} else
								n++;
						}
					}
					Global.playEffect(R.raw.correct);
				} else { //accessory wrong instruction
					if (m_nQuestionBurgerCount > 0 && m_nBurgerIndex > 0 && m_nBurgerIndex <= m_nQuestionBurgerCount) {
						Global.changeScale(m_arrQuestionBurgerItems[m_nBurgerIndex - 1], 1/m_fSelectedBurgerScale, Global.RATIO_XY);
						m_arrQuestionBurgerItems[0].runAction(CCSequence.actions(CCScaleBy.action(0.15f, (m_fSelectedBurgerScale * 1.3f), (m_fSelectedBurgerScale * 1.3f)),
								CCScaleBy.action(0.1f, 0.7692307692307692f, 0.7692307692307692f)));
					}
					Global.playEffect(R.raw.wrong);			
					resetResultItems();
					return;
				}
				
			}
				
		}
		
	}
	
	/**
	 * Removes the placed burger and side-item sprites, returns the stack position to its start and
	 * zeroes both indexes and the check marks. The order itself stays, so the player can retry it;
	 * it also clears m_bBurgerComplete.
	 */
	public void resetResultItems() {
		int i;
		
		for(i=0;i<m_nBurgerIndex;i++) {
			if(m_arrBurgerItems[i] != null){
				removeChild(m_arrBurgerItems[i], true);
				m_arrBurgerItems[i] = null;
			}
		}
		for(i=0;i<Global.MAX_ACCESSORY_ITEM_NUM;i++) {
			if (m_arrAccessoryItems[i] != null) {
				removeChild(m_arrAccessoryItems[i], true);
				m_arrAccessoryItems[i] = null;
			}
		}
		m_fBurgerPosX = Global.g_arrItemsPos[0].x;
		m_fBurgerPosY = Global.g_arrItemsPos[0].y;
		m_bBurgerComplete = false;
		m_nAccessoryIndex = 0;
		m_nBurgerIndex = 0;
		m_sCompleteCheckForBurgers.setVisible(false);
		m_sCompleteCheckForAccessory.setVisible(false); 
	}
	
	/**
	 * Draws a new order: type 0 is burger only, 1 is one side item, 2 is both. It sets the time
	 * limit and reward, respawns the next character, creates the question sprites off screen to
	 * measure them, then stacks them upward in the request panel.
	 */
	public void calcQuestion() {
		int nType = (int)(Math.random() * 3);
		
		float fBurgerPosX = 0;
		float fAccessoryPosX = 0;
		int itemNo;
		
		float fRatio = 0.8f;
		
		float fBurgerStepY = 0;
		
		float fPosY;
		
		float fAccessoryStepY;
		
		if(nType == 0) {  //Request burger items only
			fBurgerPosX = Global.getX(85);
			// Burger orders have 3 to 7 layers. Example: 5 layers give a 17.5 s limit, coin 18 and
			// bonus ceil(1) + 4 = 5.
			m_nQuestionBurgerCount = (int)(Math.random() * 5) + 3;
			
			m_fProgressTimeLimit = 5.0f + 2.5f * m_nQuestionBurgerCount;
			m_nCoin = 3 * m_nQuestionBurgerCount + 3;
			m_nBonus = (int)Math.ceil((m_nQuestionBurgerCount - 3)/2.0) + 4;
			
		}
		else if(nType == 1) {  // Request a Luxury food
			fAccessoryPosX = Global.getX(85);
			m_nQuestionAccessoryCount = 1;
			
			m_fProgressTimeLimit = 5.0f + 2.5f * m_nQuestionAccessoryCount;
			m_nCoin = 2 * m_nQuestionAccessoryCount + 5;
			m_nBonus = 5;
						
		} else { //show both of burger and luxury food requests
			fBurgerPosX = Global.getX(85);
			fAccessoryPosX = Global.getX(210);
			m_nQuestionBurgerCount = (int)(Math.random() * 5) + 3;
			m_nQuestionAccessoryCount = 1;
			
			// Example: 4 layers plus one side item give 7 + 2.5*5 = 19.5 s, coin 12 + 4 + 2 = 18
			// and bonus ceil(0.5) + 5 = 6.
			m_fProgressTimeLimit = 7.0f + 2.5f * (m_nQuestionBurgerCount + m_nQuestionAccessoryCount);
			m_nCoin = 3 * m_nQuestionBurgerCount + 4 + 2 * m_nQuestionAccessoryCount;
			m_nBonus = (int)Math.ceil((m_nQuestionBurgerCount - 3)/2.0) + 5;
			
			m_sRequestAccessory.setVisible(true);
		}
		m_sRequest.setVisible(true);
		
		m_sProgressBar.setVisible(true);
		m_objProgressBar.setVisible(true);		
		m_objProgressBar.setPercentage(100.0f);
		m_objProgressBar.stopAllActions();

		//Add and Play the animation for girl with request
		if(m_sGirlCharacter != null) {
			m_sGirlCharacter.stopAllActions();
			m_sGirlCharacter.removeFromParentAndCleanup(true);
			m_sGirlCharacter = null;
		}
		// Frames 0 to 2 of the current character, played after every 3 s wait; the first frame is
		// the sprite below.
		m_aniCharacter = Global.newAnimation("char" + (m_nCharacterIndex + 1), 0, 2, false, 0.5f);
				
		m_sGirlCharacter = Global.newSprite("char" + (m_nCharacterIndex + 1) + "00", Global.getX(78), Global.getY(m_fGirlCharacterFirstPosY), this, 0, Global.RATIO_XY);
		m_sGirlCharacter.setAnchorPoint(CGPoint.ccp(0.5f, 0.0f));
		// Slides the character up by getY(156 + 57), bringing it into view.
		m_sGirlCharacter.runAction(CCSequence.actions(CCMoveBy.action(0.3f, CGPoint.ccp(0, Global.getY(Math.abs(m_fGirlCharacterFirstPosY) + 57)))));
		m_sGirlCharacter.runAction(CCRepeatForever.action(CCSequence.actions(CCDelayTime.action(3.0f), CCAnimate.action(m_aniCharacter))));
		
		Global.playEffect(R.raw.request);
		
		// Characters cycle from 0 through MAX_CHARACTER_NUM - 1.
		m_nCharacterIndex++;
		if(m_nCharacterIndex >= Global.MAX_CHARACTER_NUM) m_nCharacterIndex = 0;
		
		//display the question items 
				
		int prevItemNo = 0;
		
		float fBurgersWidth = 0.0f;
		float fBurgersHeight = 0.0f;
		float fAccessoriesWidth = 0.0f;
		float fAccessoriesHeight = 0.0f;
		
		int r;
		
		for (int i=0; i<m_nQuestionBurgerCount; i++) {
			if(i == 0) //The first item is always item 0.
				itemNo = 0;
			else if(i == m_nQuestionBurgerCount - 1) //The last item is always item 1.
				itemNo = 1;
			else {
				// Redraws until the layer is neither 0 nor 1 and differs from the one before, so
				// neighbouring middle layers never repeat.
				while(true) {
					r = (int)(Math.random() * 12);
					if(r != 0 && r != 1 && r != prevItemNo)
						break;
				}
				itemNo = r;
			}
			
			// Created off screen, because positions depend on the total height measured in this
			// loop.
			m_arrQuestionBurgerItems[i] = Global.newSprite("item_question_" + (itemNo+1), -Global.G_SWIDTH / 2,-Global.G_SHEIGHT / 2, this, i + 3, Global.RATIO_XY);
			m_arrQuestionBurgerItems[i].setTag(itemNo);
			
			fBurgersHeight += m_arrQuestionBurgerItems[i].getBoundingBox().size.height;
			if(m_arrQuestionBurgerItems[i].getBoundingBox().size.width > fBurgersWidth)
				fBurgersWidth = m_arrQuestionBurgerItems[i].getBoundingBox().size.width;
			prevItemNo = itemNo;			
		}
		
		for (int i=0; i<m_nQuestionAccessoryCount; i++) {
			// Side items take tags 12 to 17.
			itemNo = (int)(Math.random() * 6) + 12;
			m_arrQuestionAccessoryItems[i] = Global.newSprite("item_question_" + (itemNo+1), 
					-Global.G_SWIDTH / 2,-Global.G_SHEIGHT / 2, this, i + 3, Global.RATIO_XY);
			m_arrQuestionAccessoryItems[i].setTag(itemNo);
			
			fAccessoriesHeight += m_arrQuestionAccessoryItems[i].getBoundingBox().size.height;
			if(m_arrQuestionAccessoryItems[i].getBoundingBox().size.width > fAccessoriesWidth)
				fAccessoriesWidth = m_arrQuestionAccessoryItems[i].getBoundingBox().size.width;
		}
		
		// Items are drawn at 0.8 of their size, or 0.6 when either column's unscaled height is
		// taller than the request area.
		fRatio = 0.8f;
		if(fBurgersHeight > Global.getY(Global.REQUEST_AREA_HEIGHT)
				|| fAccessoriesHeight > Global.getY(Global.REQUEST_AREA_HEIGHT))
			fRatio = 0.6f;
		
		fPosY = Global.getY(225);
		if(m_nQuestionBurgerCount > 0) {
			// Spare height becomes gaps. With fewer than 6 layers it is split into count + 1 gaps,
			// and one gap is added before the first item, so gaps sit above, between and below.
			// With 6 or more it is split into count - 1 gaps between items only. The heights used
			// were measured before scaling, so h*fRatio is the scaled total.
			fBurgerStepY = (Global.getY(Global.REQUEST_AREA_HEIGHT) - fBurgersHeight * fRatio) / (m_nQuestionBurgerCount - 1);
			if (m_nQuestionBurgerCount < 6) {
				fBurgerStepY = (Global.getY(Global.REQUEST_AREA_HEIGHT) - fBurgersHeight * fRatio) / (m_nQuestionBurgerCount + 1);
				fPosY += fBurgerStepY;
			}
			for (int i=0; i<m_nQuestionBurgerCount; i++) {
				m_arrQuestionBurgerItems[i].setScaleX(m_arrQuestionBurgerItems[i].getScaleX() * fRatio);
				m_arrQuestionBurgerItems[i].setScaleY(m_arrQuestionBurgerItems[i].getScaleY() * fRatio);
				fPosY += m_arrQuestionBurgerItems[i].getBoundingBox().size.height / 2;
				m_arrQuestionBurgerItems[i].setPosition(fBurgerPosX, fPosY);
				fPosY += m_arrQuestionBurgerItems[i].getBoundingBox().size.height / 2 + fBurgerStepY;
			}					
			// Pulses item 0 to mark it as the first layer expected.
			m_arrQuestionBurgerItems[0].runAction(CCSequence.actions(CCScaleBy.action(0.15f, (m_fSelectedBurgerScale * 1.3f), (m_fSelectedBurgerScale * 1.3f)),
					CCScaleBy.action(0.1f, 0.7692307692307692f, 0.7692307692307692f)));
		}
		
		if(m_nQuestionAccessoryCount > 0) {
			if (m_nQuestionBurgerCount > 0) {
				// With one side item the step is all its spare height, and starting half a step up
				// centres it in its area.
				fAccessoryStepY = (Global.getY(Global.REQUEST_ACCESSORY_AREA_HEIGHT) -
						fAccessoriesHeight * fRatio) / m_nQuestionAccessoryCount;
				fPosY = Global.getY(210) + fAccessoryStepY / 2;
			} else {
				fAccessoryStepY = (Global.getY(Global.REQUEST_AREA_HEIGHT) -
						fAccessoriesHeight * fRatio) / m_nQuestionAccessoryCount;
				fPosY = Global.getY(225) + fAccessoryStepY / 2;
			}
			for (int i=0; i<m_nQuestionAccessoryCount; i++) {
				m_arrQuestionAccessoryItems[i].setScaleX(m_arrQuestionAccessoryItems[i].getScaleX() * fRatio);
				m_arrQuestionAccessoryItems[i].setScaleY(m_arrQuestionAccessoryItems[i].getScaleY() * fRatio);
				fPosY += m_arrQuestionAccessoryItems[i].getBoundingBox().size.height / 2;
				m_arrQuestionAccessoryItems[i].setPosition(fAccessoryPosX, fPosY);
				fPosY += m_arrQuestionAccessoryItems[i].getBoundingBox().size.height / 2 + fAccessoryStepY;
			}
		}
		
	}
	
	/**
	 * Removes the question sprites and hides the request panels. Counts are zeroed here, after the
	 * loops that use them, and Update relies on the zero counts to skip its completion checks.
	 */
	public void resetQuestionItems() {
		for(int i=0;i<m_nQuestionBurgerCount;i++) {
			m_arrQuestionBurgerItems[i].removeFromParentAndCleanup(true);
			m_arrQuestionBurgerItems[i] = null;
		}
		for(int i=0;i<m_nQuestionAccessoryCount;i++) {
			m_arrQuestionAccessoryItems[i].removeFromParentAndCleanup(true);
			m_arrQuestionAccessoryItems[i] = null;
		}	
		m_nQuestionBurgerCount = 0;
		m_nQuestionAccessoryCount = 0;
		m_sRequest.setVisible(false);
		m_sRequestAccessory.setVisible(false);
	}
	/**
	 * Stops Update and touch, and opens the pause overlay at z 15; g_bIsStop keeps gameResume from
	 * restarting Update underneath it.
	 */
	public void onClickPause(Object sender) {
		Global.playEffect(R.raw.click);
		unschedule("Update");
		Global.g_bIsRuning = false;
		m_mSlotMenu.setIsTouchEnabled(false);
		this.setIsTouchEnabled(false);
		m_sGamePauseScene = new GamePauseScene();
		addChild(m_sGamePauseScene, 15);
		Global.g_bIsStop = true;
	}
	/**
	 * Ends the level: stops Update and touch, and adds the game-over overlay at z 25 with
	 * g_bIsStop set.
	 */
	public void timeOut() {
		unschedule("Update");
		Global.g_bIsRuning = false;
		m_mSlotMenu.setIsTouchEnabled(false);
		this.setIsTouchEnabled(false);
		m_sGameOverScene = new GameOverScene();
		addChild(m_sGameOverScene, 25);
		Global.g_bIsStop = true;
	}
	public void restart() {
		startLoading2();
	}
	
	/**
	 * Closes the pause overlay and restarts Update and touch.
	 */
	public void gameContinue() {
		if(m_sGamePauseScene != null) {
			m_sGamePauseScene.removeFromParentAndCleanup(true); 
			m_sGamePauseScene = null;
		}
		Global.g_bIsStop = false;
		m_mSlotMenu.setIsTouchEnabled(true);
		this.setIsTouchEnabled(true);
		this.schedule("Update", 0.05f);
		Global.g_bIsRuning = true;
	}
	
	/**
	 * Unschedules Update only when it runs with no overlay open, then pauses the label and
	 * progress-bar actions.
	 */
	public void gamePause() {
		if(Global.g_bIsRuning && !Global.g_bIsStop) {			
			unschedule("Update");
			Global.g_bIsRuning = false;
		}
		m_lblTitle.pauseSchedulerAndActions();
		m_lblEnd.pauseSchedulerAndActions();
		m_objProgressBar.pauseSchedulerAndActions();
	}
	
	/**
	 * Does nothing while loading, so Update cannot start before the screen is built; it restarts
	 * Update only if it is stopped and no overlay is open.
	 */
	public void gameResume() {
		if(m_bIsLoading == true) return;
		if(!Global.g_bIsRuning && !Global.g_bIsStop) {
			schedule("Update", 0.05f);
			Global.g_bIsRuning = true;
		}
		m_lblTitle.resumeSchedulerAndActions();
		m_lblEnd.resumeSchedulerAndActions();
		m_objProgressBar.resumeSchedulerAndActions();
	}	
}
