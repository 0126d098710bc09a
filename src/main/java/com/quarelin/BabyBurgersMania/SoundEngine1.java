package com.quarelin.BabyBurgersMania;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's sounds on Android's MediaPlayer: one prepared player per raw id, made on preload or
 * first use. One id at a time is the music; the others are one-shot effects.
 */
public class SoundEngine1 {
	static SoundEngine1 sharedEngine;

	HashMap<Integer, MediaPlayer> players = new HashMap<Integer, MediaPlayer>();
	/**
	 * Stays 0 until playSound first runs, and Android never gives a resource the id 0, so until
	 * then pauseSound and setSoundVolume find no music and every player counts as an effect.
	 */
	int musicId;
	float soundVolume = 1.0f;
	float effectsVolume = 1.0f;

	public static SoundEngine1 sharedEngine() {
		if (sharedEngine == null)
			sharedEngine = new SoundEngine1();
		return sharedEngine;
	}

	MediaPlayer getPlayer(Context ctx, int resId) {
		MediaPlayer player = players.get(resId);
		if (player == null) {
			player = MediaPlayer.create(ctx, resId);
			players.put(resId, player);
		}
		return player;
	}

	public void preloadSound(Context ctx, int resId) {
		getPlayer(ctx, resId);
	}

	/** A different music that is playing is paused first; the music already playing goes on. */
	public void playSound(Context ctx, int resId, boolean loop) {
		MediaPlayer player = getPlayer(ctx, resId);
		// This has to come before musicId changes, because pauseSound looks up the old id; if it
		// came after, the new music would be paused and the old one would keep playing.
		if (musicId != resId)
			pauseSound();
		musicId = resId;
		player.setLooping(loop);
		player.setVolume(soundVolume, soundVolume);
		if (!player.isPlaying())
			player.start();
	}

	public void pauseSound() {
		MediaPlayer music = players.get(musicId);
		if (music != null && music.isPlaying())
			music.pause();
	}

	public void playEffect(Context ctx, int resId) {
		MediaPlayer player = getPlayer(ctx, resId);
		player.setVolume(effectsVolume, effectsVolume);
		rewind(player);
		player.start();
	}

	public void stopEffect(Context ctx, int resId) {
		rewind(getPlayer(ctx, resId));
	}

	public void stopAllEffect() {
		for (Map.Entry<Integer, MediaPlayer> e : players.entrySet()) {
			// The Integer key unboxes here, so ids are compared by value, not by reference.
			if (e.getKey() != musicId)
				rewind(e.getValue());
		}
	}

	/**
	 * Pausing and then seeking to 0 makes the next start() play from the beginning, whether or not
	 * the sound was playing.
	 */
	void rewind(MediaPlayer player) {
		if (player.isPlaying())
			player.pause();
		player.seekTo(0);
	}

	public void setEffectsVolume(float volume) {
		// Kept so that effects made later get this volume when playEffect runs.
		effectsVolume = volume;
		for (Map.Entry<Integer, MediaPlayer> e : players.entrySet()) {
			if (e.getKey() != musicId)
				e.getValue().setVolume(volume, volume);
		}
	}

	public void setSoundVolume(float volume) {
		soundVolume = volume;
		MediaPlayer music = players.get(musicId);
		if (music != null)
			music.setVolume(volume, volume);
	}
}
