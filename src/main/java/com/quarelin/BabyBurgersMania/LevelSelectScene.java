/*
 * Runs the level-select screen. The constructor calls initVariables, which makes the highest
 * reached level current and computes its goal. It then calls createBackground, which builds the
 * sprites, the labels and one menu holding every level button plus back and start, and ends with
 * showDetails. onClickLevel moves the enlarged, blinking highlight to the tapped level, recomputes
 * the goal and refreshes the details. The chosen level and goal live in Global fields that stay
 * set when back or start replaces the scene.
 */
package com.quarelin.BabyBurgersMania;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCBlink;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class LevelSelectScene extends CCLayer{
	
	CCSprite[] m_arrDateChecker = new CCSprite[Global.MAX_LEVEL_NUM];
	CCSprite m_spDetail;
	CCLabel m_lblGoal;
	CCLabel m_lblBurger;
	CCLabel m_lblAccessories;
	CCLabel m_lblTotalScore;
	/**
	 * There are 32 slots. Level buttons use their own zero-based index, back goes in slot 30 and
	 * start in slot 31. The whole array goes to CCMenu.menu, so level buttons must stay below
	 * index 30 or the later assignments overwrite them.
	 */
	CCMenuItemImage m_amiMenuItems [] = new CCMenuItemImage[32];
	CCMenu m_mMenu;
	
	public LevelSelectScene()
	{		
		// initVariables must run first, because showDetails at the end of createBackground reads
		// g_nCurrentLevel and g_nGoal.
		initVariables();
		createBackground();
	}
	
	
    public void createBackground()
    {
    	Global.newSprite("bg_level", Global.G_SWIDTH/2.0f, Global.G_SHEIGHT/2.0f, this, -1, Global.RATIO_XY);
    	
    	Global.newSprite("pic_goal", Global.getX(540), Global.getY(410), this, 0, Global.RATIO_XY);
    	m_spDetail = Global.newSprite("pic_detail", Global.getX(210), Global.getY(55), this, 0, Global.RATIO_XY);
    	
    	ccColor3B ccWhite = ccColor3B.ccc3(255, 255, 255);
    	m_lblGoal = newLabel("0$", 40, ccWhite, CGPoint.ccp(Global.getX(610), Global.getY(405)));
    	m_lblGoal.setColor(ccColor3B.ccc3(0, 255, 0));
    	m_lblGoal.setAnchorPoint(0.0f, 0.5f);
    	
    	m_lblBurger = newLabel("x0", 20, ccWhite, CGPoint.ccp(Global.getX(90), Global.getY(50)));
    	m_lblBurger.setAnchorPoint(0.0f, 0.5f);
    	m_lblBurger.setColor(ccColor3B.ccc3(0, 0, 0));
    	
    	m_lblAccessories = newLabel("x0", 20, ccWhite, CGPoint.ccp(Global.getX(230), Global.getY(50)));
    	m_lblAccessories.setAnchorPoint(0.0f, 0.5f);
    	m_lblAccessories.setColor(ccColor3B.ccc3(0, 0, 0));
    	
    	m_lblTotalScore = newLabel("0$", 24, ccWhite, CGPoint.ccp(Global.getX(390), Global.getY(52)));
    	m_lblTotalScore.setAnchorPoint(0.0f, 0.5f);
    	m_lblTotalScore.setColor(ccColor3B.ccc3(200, 0, 200));
        
    	float fx = 0;
    	float fy = 0;
    	
        // 30 level buttons laid out 8 per row
        for (int index = 0; index < Global.MAX_LEVEL_NUM; index ++)
        {
        	// Eight columns 80 apart and rows 72 apart, counting down from the top. For example,
        	// index 9 sits in column 1, row 1: fx = getX(150), fy = getY(345 - 72 - 5) =
        	// getY(268).
        	fx = Global.getX(70 + index % 8 * 80);
        	fy = Global.getY(345 - ((index / 8) * 72) - 5);
        	// A level is drawn unlocked when its info flag is 1, which is the same flag
        	// showDetails uses to show stored results, or when it is the current level.
        	if( Global.g_arrLevelInfo[index][0]== 1 
        			|| index == Global.g_nCurrentLevel - 1 )
        	{         
        		Global.newSprite( "item_unlock", fx, fy, this, 0, Global.RATIO_XY);
        		
        		m_amiMenuItems[index] = Global.newButton( "num_" + (index + 1), "num_" + (index + 1),
					fx - Global.getX(3), fy - Global.getY(13), this, "onClickLevel", Global.RATIO_XY );
        		
        		// The current level is shown 1.2 times larger and blinks forever. onClickLevel
        		// undoes exactly this by dividing by 1.2 and stopping its actions.
        		if(index == Global.g_nCurrentLevel - 1)
        		{
        			m_amiMenuItems[index].setScaleX(m_amiMenuItems[index].getScaleX() * 1.2f);
        			m_amiMenuItems[index].setScaleY(m_amiMenuItems[index].getScaleY() * 1.2f);
        			m_amiMenuItems[index].runAction( CCRepeatForever.action(CCBlink.action( 1, 1 )));
        		}

			}
        	else
        	{        		
        		Global.newSprite( "item_lock", fx, fy, this, 0, Global.RATIO_XY);              		
    			// Locked levels still get a tappable button, with the "_d" image. onClickLevel
    			// ignores taps on levels above g_nTopLevel.
    			m_amiMenuItems[index] = Global.newButton( "num_" + (index + 1) + "_d", "num_" + (index + 1) + "_d",
    				fx - Global.getX(3), fy - Global.getY(13), this, "onClickLevel", Global.RATIO_XY );
			}
            // The tag is the zero-based index; onClickLevel adds 1 to get the level number.
            m_amiMenuItems[index].setTag (index);
        }
               
        m_amiMenuItems[30] = Global.newButton( "back", Global.getX(40), Global.getY(420), this, "onClickBack",false, Global.RATIO_XY );       
        m_amiMenuItems[31] = Global.newButton( "startgame", Global.getX(610), Global.getY(55), this, "onClickStart",false, Global.RATIO_XY );
       
        m_mMenu = CCMenu.menu(m_amiMenuItems);
        // With the menu at the origin, each item's position is in the same layer coordinates as
        // the sprites.
        m_mMenu.setPosition(0, 0);
        addChild(m_mMenu, 2); 
        
        showDetails();
    }
    
    public void initVariables()
    {    
    	// Clamping to at least 1 keeps every later index g_nCurrentLevel - 1 from going negative.
    	if(Global.g_nTopLevel <1)
    		Global.g_nTopLevel = 1;
    	
    	Global.g_nCurrentLevel = Global.g_nTopLevel;
    	
    	// The goal is a base value chosen per block of 30 levels plus INC_SCORE_VALUE for each
    	// level past the first. For level 5: g_arrTargetScore[0] + 4 * INC_SCORE_VALUE.
    	// onClickLevel repeats this formula, so the two must change together.
    	Global.g_nGoal = Global.g_arrTargetScore[(Global.g_nCurrentLevel - 1) / 30] + Global.INC_SCORE_VALUE * (Global.g_nCurrentLevel - 1);
    }
    
    /**
     * When the current level's flag is 1, the labels show stored values: entry 1 as the goal,
     * entry 3 by the burger icon, entries 4 to 6 summed by the accessories icon, and entries 7 and
     * 8 summed as the total. Otherwise only the computed goal is shown, and the stat labels and
     * detail panel are hidden.
     */
    public void showDetails()
    {  	
    	String str;
    	int[] data =  Global.g_arrLevelInfo[Global.g_nCurrentLevel - 1];
    	if( data[0] == 1 )
    	{
    		str = String.valueOf(data[1]) + "$";
    		m_lblGoal.setString(str);
    		
    		m_lblBurger.setVisible(true);
    		str = "x " + String.valueOf(data[3]);
    		m_lblBurger.setString(str);
    		
    		m_lblAccessories.setVisible(true);
    		str = "x " + String.valueOf(data[4] + data[5] + data[6]);
    		m_lblAccessories.setString(str);
    		
    		m_lblTotalScore.setVisible(true);    		
    		str = String.valueOf(data[7] + data[8]) + "$";
    		m_lblTotalScore.setString(str);
    		
    		m_spDetail.setVisible(true);    		
    	}
    	else
    	{
    		str = String.valueOf(Global.g_nGoal) + "$";
    		m_lblGoal.setString(str);    		
    		
    		m_lblBurger.setVisible(false);
    		m_lblAccessories.setVisible(false);
    		m_lblTotalScore.setVisible(false);  		
    		m_spDetail.setVisible(false);    		
    	}    	
    }

    /**
     * Every label uses the same font, is scaled by G_SCALEX and is added at the default z-order.
     * Callers override the anchor and color afterwards.
     */
    CCLabel newLabel(String str, int fontsize, ccColor3B color, CGPoint point)
    {
    	CCLabel lbl;
		lbl = CCLabel.makeLabel(str, "AmericanTypewriter", fontsize);
        lbl.setScale(Global.G_SCALEX);
        addChild(lbl);   
        lbl.setColor(color);
        lbl.setAnchorPoint(0.5f, 0.5f);
        lbl.setPosition(point);
        return lbl;
    }
  
    public void onClickBack(Object sender)
    {
        Global.playEffect(R.raw.click);
        
        // A fresh HomeScene is wrapped in a new CCScene; replaceScene discards this layer.
        CCScene pScene = CCScene.node_2();
		pScene.addChild(new HomeScene());
		CCDirector.sharedDirector().replaceScene(pScene);
    }  
    
    public void onClickStart(Object sender)
    {
    	Global.playEffect(R.raw.click);
    	
    	CCScene pScene = CCScene.node_2();
		pScene.addChild(new GameScene());
		CCDirector.sharedDirector().replaceScene(pScene);
    }
    
    public void onClickLevel(Object sender)
    {
    	Global.playEffect(R.raw.click);   	
    	
    	int level = ((CCMenuItemImage)sender).getTag() + 1;
    	// Taps on levels beyond the highest reached one do nothing, and tapping the level that is
    	// already current also does nothing.
    	if(level > Global.g_nTopLevel)
    		return;
    	
    	if(Global.g_nCurrentLevel != level)
    	{  
    		// This restores the previous selection's size. setVisible(true) is needed because
    		// CCBlink toggles visibility, so stopping it mid-cycle could leave the button hidden.
    		m_amiMenuItems[Global.g_nCurrentLevel - 1].setScaleX((float)(m_amiMenuItems[Global.g_nCurrentLevel - 1].getScaleX() / 1.2));
			m_amiMenuItems[Global.g_nCurrentLevel - 1].setScaleY((float)(m_amiMenuItems[Global.g_nCurrentLevel - 1].getScaleY() / 1.2));
			m_amiMenuItems[Global.g_nCurrentLevel - 1].stopAllActions();
			m_amiMenuItems[Global.g_nCurrentLevel - 1].setVisible(true);
    		
    		Global.g_nCurrentLevel = level;    		
    		
    		m_amiMenuItems[Global.g_nCurrentLevel - 1].setScaleX((float)(m_amiMenuItems[Global.g_nCurrentLevel - 1].getScaleX() * 1.2));
			m_amiMenuItems[Global.g_nCurrentLevel - 1].setScaleY((float)(m_amiMenuItems[Global.g_nCurrentLevel - 1].getScaleY() * 1.2));
			m_amiMenuItems[Global.g_nCurrentLevel - 1].runAction( CCRepeatForever.action(CCBlink.action( 1, 1 )));
    		
    		// The current level has already been updated at this point, so the goal and
    		// showDetails describe the newly chosen level.
    		Global.g_nGoal = Global.g_arrTargetScore[(Global.g_nCurrentLevel - 1) / 30] + Global.INC_SCORE_VALUE * (Global.g_nCurrentLevel - 1);
    		showDetails();
    	}
    }
}
