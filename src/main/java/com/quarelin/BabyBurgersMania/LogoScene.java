/*
 * Shows the startup screen. On the first launch it shows a notice with a link button and an OK
 * button. OK stores "show" = 1 in the "burger" preferences, removes the notice and shows the logo.
 * On later launches the logo appears at once. In both cases a one-shot scheduled delayTimer then
 * replaces the scene with HomeScene: after 3 seconds on later launches, and after 1 second once OK
 * is pressed.
 */
package com.quarelin.BabyBurgersMania;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;

public class LogoScene extends CCLayer{
	
	CCMenuItemImage btnInternet, btnOk;
	CCMenu m_mMenu;
	/**
	 * noticeBg and m_mMenu are set only in the notice branch, which is also the only branch that
	 * can reach onClickOk.
	 */
	CCSprite noticeBg;
	SharedPreferences pref;
	Context main;
	SharedPreferences.Editor editor;
	public LogoScene(Context cc)
	{
		pref = cc.getSharedPreferences("burger", Context.MODE_PRIVATE);
		main = cc;
		editor = pref.edit();
		
		// The privacy notice is shown until the user confirms it once
		if(pref.getInt("show", 0) == 1)
		{
			createBackground();
			schedule("delayTimer", 3);
		}
		else
		{
			noticeBg = Global.newSprite("bg1", Global.G_SWIDTH/2.0f, Global.G_SHEIGHT/2.0f, this, -1, Global.RATIO_XY);
			btnInternet = Global.newButton("net", Global.getX(280), Global.getY(285), this, "onclickInternet", false, Global.RATIO_XY);
			btnOk = Global.newButton("okbtn", Global.getX(360), Global.getY(70), this, "onClickOk", false, Global.RATIO_XY);
			
			m_mMenu = CCMenu.menu( btnInternet, btnOk );
			m_mMenu.setPosition(0, 0);
			addChild(m_mMenu, 10);
		}
	}

	public void onclickInternet(Object sender)
	{
		// The browser is started through Global.g_MainActivity rather than the stored context.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.publisher.example/privacy/"));  
        Global.g_MainActivity.startActivity(browserIntent); 
	}
	public void onClickOk(Object sender)
	{
		noticeBg.removeFromParentAndCleanup(true);
		m_mMenu.removeFromParentAndCleanup(true);
		// commit writes the flag synchronously, so the notice is skipped on the next launch.
		editor.putInt("show", 1);
		editor.commit();
		
		createBackground();
		schedule("delayTimer", 1);
	}
	public void createBackground()
	{
		Global.newSprite( "bg_logo", Global.G_SWIDTH/2.0f, Global.G_SHEIGHT/2.0f, this, -1, Global.RATIO_XY );
	}
	public void delayTimer(float f)
	{
		// Unscheduling first stops the scheduled selector from firing again, so the scene is
		// replaced only once.
		unschedule("delayTimer");

		CCScene pScene = CCScene.node_2();
		pScene.addChild(new HomeScene());
		CCDirector.sharedDirector().replaceScene(pScene);	
	}
}
