package com.lannofen.xgn.gdx.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

/**
 * Plays the sound effects (se/NAME.wav) and one looping music at a time
 */
public class AudioSystem {
	public float BGMVolume = 1, SEVolume = 1;
	
	HashMap<String, Sound> sounds = new HashMap<String, Sound>();
	Music music;
	
	public void playSound(String name){
		if(!sounds.containsKey(name)){
			sounds.put(name, Gdx.audio.newSound(Gdx.files.internal("se/" + name + ".wav")));
		}
		sounds.get(name).play(SEVolume);
	}
	
	/**
	 * @param name A song as the Music Room names it, "title" plays mus/title.ogg
	 */
	public void playBGM(String name, float volume){
		playBGMPrimitive("mus/" + name + ".ogg", volume);
	}
	
	/**
	 * Stop the music and loop the file at that path, "" for none
	 */
	public void playBGMPrimitive(String path, float volume){
		stopMusic();
		if(path.isEmpty()) return;
		music = Gdx.audio.newMusic(Gdx.files.internal(path));
		music.setLooping(true);
		music.setVolume(volume * BGMVolume);
		music.play();
	}
	
	public void stopMusic(){
		if(music != null){
			music.dispose();
			music = null;
		}
	}
}
