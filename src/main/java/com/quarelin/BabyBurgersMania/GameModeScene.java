/*
 * Mode-selection menu layer: the constructor lays out the background, the title and four buttons
 * through Global helpers, and each button calls the handler whose name is passed as a string to
 * Global.newButton. Career mode swaps the running scene for level selection and Back returns to
 * the home scene; the time-attack and burger-creator handlers have empty bodies.
 */
package com.quarelin.BabyBurgersMania;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;

public class GameModeScene extends CCLayer {

	CCMenuItemImage m_miCareer;
	CCMenuItemImage m_miTime;
	CCMenuItemImage m_miBurger;
	CCMenuItemImage m_miBack;
	CCMenu m_mMenu;
	
	public GameModeScene()
	{
		createBackground();
	}
	
	public void createBackground()
	{
		Global.newSprite("bg_gamemode", Global.G_SWIDTH/2.f, Global.G_SHEIGHT/2.f, this, -1, Global.RATIO_XY);
		Global.newSprite("lbl_gamemode", Global.G_SWIDTH/2.f, Global.getY(425.f), this, -1, Global.RATIO_XY);

		m_miCareer = Global.newButton("careermode", Global.getX(112.f), Global.getY(320.f),this, "onClickCareerMode", false, Global.RATIO_XY);
		// Anchor x 0 left-aligns the three mode buttons at reference x 112; the Back button is not
		// re-anchored.
		m_miCareer.setAnchorPoint(0.f, 0.5f);		
		m_miTime = Global.newButton("timeattack", Global.getX(112.f), Global.getY(230.f), this, "onClickTimeAttack", false, Global.RATIO_XY);
		m_miTime.setAnchorPoint(0.f, 0.5f);
		m_miBurger = Global.newButton("burgercreator", Global.getX(112.f), Global.getY(140.f), this, "onClickBurgerCreator", false, Global.RATIO_XY);
		m_miBurger.setAnchorPoint(0.f, 0.5f);		
		
		m_miBack = Global.newButton("back", Global.getX(60.f),  Global.getY(35.f), this, "onClickBack", false, Global.RATIO_XY);
				
		m_mMenu = CCMenu.menu(m_miCareer, m_miTime, m_miBurger, m_miBack);
		// The menu sits at the origin so each item's own position, already in screen pixels, is
		// used unchanged.
		m_mMenu.setPosition(0, 0);
		
		addChild(m_mMenu,10);		
	}
	
	
	public void onClickCareerMode(Object sender)
	{
		CCScene scene = CCScene.node_2();
		scene.addChild(new LevelSelectScene());
		CCDirector.sharedDirector().replaceScene(scene);
	}
	public void onClickTimeAttack(Object sender)
	{
		
	}

	public void onClickBurgerCreator(Object sender)
	{
		
	}
	
	public void onClickBack(Object sender)
	{
		CCScene scene = CCScene.node_2();
		scene.addChild(new HomeScene());
		CCDirector.sharedDirector().replaceScene(scene);
	}
}
