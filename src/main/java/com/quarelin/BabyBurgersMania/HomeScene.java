/*
 * Home menu layer: the constructor hides the ad banner through the main activity and builds the
 * background, logo and a menu with Play and Options buttons. Play replaces the running scene with
 * a new scene holding a LevelSelectScene. Options adds an OptionsScene on top and records this
 * layer in Global.g_ParentLayer, which closeOption clears when it removes the overlay.
 */
package com.quarelin.BabyBurgersMania;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;

public class HomeScene extends CCLayer {

    /* ---------- Variable Declration ---------------- */
    CCMenu m_mMenu;

    CCMenuItemImage m_miMoreGames;

    CCMenuItemImage m_miMoreApps;

    CCMenuItemImage m_miFacebook;

    CCMenuItemImage m_miShare;

    CCMenuItemImage m_miPlay;

    CCMenuItemImage m_miOptions;

    CCMenuItemImage m_miAchievements;

    OptionsScene m_sOption;

    /*---------- Constructor & Initialize ----------*/
    public HomeScene() {
        // Requires Global.g_MainActivity to be set before this layer is constructed.
        Global.g_MainActivity.hideAdmob();
        createBackground();
    }

    public void createBackground() {

        Global.newSprite("bg_home", Global.G_SWIDTH / 2, Global.G_SHEIGHT / 2,
                this, -1, Global.RATIO_XY);
        Global.newSprite("mark", Global.getX(280), Global.getY(400), this, -1,
                Global.RATIO_XY);

        /* -------- Create Button --------------- */
        m_miPlay = Global.newButton("play", Global.getX(320), Global.getY(240), this, "onClickPlay", false, Global.RATIO_XY);

        m_miOptions = Global.newButton("options", Global.getX(60), Global.getY(60), this, "onClickOptions", false, Global.RATIO_XY);

        m_mMenu = CCMenu.menu(m_miPlay, m_miOptions);

        // At origin, the menu keeps its items' positions in this layer's coordinates.
        m_mMenu.setPosition(0, 0);
        addChild(m_mMenu, 10);
    }

    /*---------- Button Function -------------------*/
    public void onClickPlay(Object sender) {
        Global.playEffect(R.raw.click);
        CCScene scene = CCScene.node_2();
        // The new scene gets a fresh level-select layer; replaceScene drops the home scene.
        scene.addChild(new LevelSelectScene());
        CCDirector.sharedDirector().replaceScene(scene);

    }

    public void onClickMoreGames(Object sender) {
    }

    public void onClickMoreapps(Object sender) {
    }

    public void onClickFacebook(Object sender) {
    }

    public void onClickShare(Object sender) {
    }
    
    public void onClickAchievements(Object sender) {
    }

    public void onClickOptions(Object sender) {
        Global.playEffect(R.raw.click);
        m_sOption = new OptionsScene();
        // Depth 15 puts the options overlay above the menu at depth 10.
        addChild(m_sOption, 15);
        Global.g_ParentLayer = this;
        Global.g_ParentLayer.setTag(1);
    }

    public void closeOption() {
        // The null check makes a second call harmless; cleanup true also stops the overlay's
        // actions and scheduled callbacks.
        if (m_sOption != null) {
            m_sOption.removeFromParentAndCleanup(true);
            m_sOption = null;
            Global.g_ParentLayer = null;
        }
    }
}
