/*
 * Settings overlay with sound and music check toggles and a back button. Each toggle flips its
 * mute flag in Global and reapplies the volume. Back asks the layer stored in Global.g_ParentLayer
 * to close the options, choosing the caller's type by its tag.
 */
package com.quarelin.BabyBurgersMania;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;

public class OptionsScene extends CCLayer{
	
	CCMenuItemImage m_miBack;
	CCMenuItemToggle m_miSound;
	CCMenuItemToggle m_miMusic;
	CCMenu m_mMenu;
	
	public OptionsScene()
	{
		createBackground();
	}
	public void createBackground()
	{
		Global.newSprite( "bg_options", Global.G_SWIDTH/2.0f, Global.G_SHEIGHT/2.0f, this, -1, Global.RATIO_XY );

		// The toggles start selected when the matching sound is not muted, so a checked box means
		// the sound is on.
		m_miSound = Global.newToggleButton( "check",  Global.getX(515), Global.getY(285), this, "onClickSound", true, !Global.g_bSoundMute, Global.RATIO_X );
		m_miMusic = Global.newToggleButton( "check",  Global.getX(515), Global.getY(213), this, "onClickMusic", true, !Global.g_bMusicMute, Global.RATIO_X );
		m_miBack = Global.newButton( "back",  Global.getX(60), Global.getY(35), this, "onClickBack",false, Global.RATIO_XY );
		
		m_mMenu = CCMenu.menu(m_miBack, m_miSound, m_miMusic );
		m_mMenu.setPosition( 0, 0 );
		addChild(m_mMenu, 10);	
	}
	
	public void onClickSound(Object sender)
	{
		Global.playEffect(R.raw.click);
		Global.g_bSoundMute = !Global.g_bSoundMute;
		// The flag alone changes nothing audible until SetVolume applies it.
		Global.SetVolume();
	}
	public void onClickMusic(Object sender)
	{
		Global.playEffect(R.raw.click);
		Global.g_bMusicMute	= !Global.g_bMusicMute;
		Global.SetVolume();	
	}
	public void onClickBack(Object sender)
	{
		Global.playEffect(R.raw.click);
		// With no parent layer, or with a tag other than 1 (home) or 2 (pause), back only plays
		// the click and the options stay open.
		if(Global.g_ParentLayer != null)
		{
			if( Global.g_ParentLayer.getTag() == 1 )
			{
				((HomeScene)Global.g_ParentLayer).closeOption();
			}
			else if( Global.g_ParentLayer.getTag() == 2 )
			{
				((GamePauseScene)Global.g_ParentLayer).closeOption();
			}
		}
	}
}
