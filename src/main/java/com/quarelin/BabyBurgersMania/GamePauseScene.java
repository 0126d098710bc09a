/*
 * Pause menu layer with four stacked buttons: Continue hands control back to the game scene,
 * Restart restarts it, Exit replaces the running scene with the home scene, and Settings overlays
 * an options layer. While the options layer is open, this layer is published as
 * Global.g_ParentLayer with tag 2, and closeOption removes the overlay and clears that reference.
 */
package com.quarelin.BabyBurgersMania;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;

public class GamePauseScene extends CCLayer {
	CCMenuItemImage m_miContinue;
	CCMenuItemImage m_miRestart;
	CCMenuItemImage m_miSettings;
	CCMenuItemImage m_miExit;
	CCMenu m_mMenu;
	
	OptionsScene m_sOption;
	
	public GamePauseScene()
	{
		Global.newSprite("bg_pause", Global.G_SWIDTH / 2.f, Global.G_SHEIGHT / 2.f, this, -1, Global.RATIO_XY);
		
		m_miContinue = Global.newButton("continue", Global.G_SWIDTH / 2.f, Global.getY(323.f), this, "onClickContinue", false, Global.RATIO_XY);
		m_miRestart = Global.newButton("restart", Global.G_SWIDTH / 2.f, Global.getY(245.f), this, "onClickRestart", false, Global.RATIO_XY);
		m_miSettings =  Global.newButton("settings", Global.G_SWIDTH / 2.f, Global.getY(167.f), this, "onClickSettings", false, Global.RATIO_XY);
		m_miExit = Global.newButton("exit", Global.G_SWIDTH / 2.f, Global.getY(89.f), this, "onClickExit", false, Global.RATIO_XY);
		
		m_mMenu = CCMenu.menu(m_miContinue, m_miRestart, m_miSettings, m_miExit);
		m_mMenu.setPosition(0, 0);
		addChild(m_mMenu, 10);
	}
	
	public void onClickContinue(Object sender)
	{
		Global.playEffect(R.raw.click);
		Global.g_GameScene.gameContinue();
	}
	
	public void onClickRestart(Object sender)
	{
		Global.playEffect(R.raw.click);
		Global.g_GameScene.restart();
	}
	
	public void onClickSettings(Object sender)
	{
		Global.playEffect(R.raw.click);
		// Each press adds a new OptionsScene above the menu at z 15 and overwrites m_sOption.
		m_sOption = new OptionsScene();
		addChild(m_sOption, 15);
		Global.g_ParentLayer = this;
		Global.g_ParentLayer.setTag(2);
	}
	
	public void closeOption() {
		// The null check makes a second close, or a close with no panel open, do nothing.
		if (m_sOption != null) {
			m_sOption.removeFromParentAndCleanup(true);
			m_sOption = null;
			Global.g_ParentLayer = null;
		}
	}
	
	public void onClickExit(Object sender)
	{
		Global.playEffect(R.raw.click);
		CCScene scene = CCScene.node_2();
		scene.addChild(new HomeScene());
		CCDirector.sharedDirector().replaceScene(scene);		
	}
}
