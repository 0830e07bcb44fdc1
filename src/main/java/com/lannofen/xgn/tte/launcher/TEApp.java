/*
 * Game subclass that owns startup and screen switching. create queues every image under assets in
 * an AssetManager and waits for them, builds the audio system, reads config.zjs and score.zyq into
 * the static config and score, and opens the start menu. Each call method builds a fresh screen,
 * stores it in a field and shows it. Static helpers let other classes translate strings, save
 * scores, or stop the game on an unrecoverable error.
 */
package com.lannofen.xgn.tte.launcher;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.I18NBundle;
import com.lannofen.xgn.gdx.util.AudioSystem;
import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.scr.CCScreen;
import com.lannofen.xgn.tte.scr.EndingScreen;
import com.lannofen.xgn.tte.scr.MusicScreen;
import com.lannofen.xgn.tte.scr.SettingScreen;
import com.lannofen.xgn.tte.scr.SpellPractiseScreen;
import com.lannofen.xgn.tte.scr.StagePractiseScreen;
import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.scr.StartScreen;
import com.lannofen.xgn.tte.struct.EndingConfiguration;
import com.lannofen.xgn.tte.struct.GameConfig;
import com.lannofen.xgn.tte.struct.GameData;
import com.lannofen.xgn.tte.struct.ScoreData;
import com.lannofen.xgn.tte.struct.StageConfiguration;
import com.lannofen.xgn.tte.test.TestGameData;

import java.util.Locale;
import java.util.MissingResourceException;

import javax.swing.JOptionPane;

public class TEApp extends Game {
	/**
	 * The base class for this game
	 */
	
	public AssetManager am;
	/**
	 * Each field holds the latest instance its call method created, and dispose releases the
	 * instances held here.
	 */
	public Screen stScr, ccScr, stgScr, endScr;
	public Screen musScr;
	public Screen stpScr, scpScr;
	public Screen setScr;
	public GameData game;
	public AudioSystem as;
	
	/**
	 * Static so that tg, gf and writeScore work without an instance. They are set by loadConfig
	 * and loadScore during create and are null before that.
	 */
	public static GameConfig config;
	public static ScoreData score;
	
	/**
	 * Walks the directory tree recursively and queues only files whose whole extension matches
	 * jpg, png or bmp, case-sensitively, so "PNG" is skipped.
	 */
	void loadRes(FileHandle fh){
		Gdx.app.log("LoadAsset", "Now at:" + fh);
		if(fh.isDirectory()){
			for(FileHandle s : fh.list()){
				loadRes(s);
			}
		}else{
			if(fh.extension().matches("jpg|png|bmp")){
				// "assets/" is seven characters, so the asset key is the path relative to assets;
				// for example, "assets/img/a.png" is loaded as "img/a.png".
				Gdx.app.log("LoadAsset", "Loading:" + ("" + fh).substring(7));
				am.load(("" + fh).substring(7), Texture.class);
			}
		}
	}
	
	public void create(){
		am = new AssetManager();
		loadRes(Gdx.files.internal("assets"));
		// Blocks until every queued texture is loaded, so gt works immediately afterward.
		am.finishLoading();
		
		Gdx.app.setLogLevel(Application.LOG_DEBUG);
		
		as = new AudioSystem();
		// The audio system must already exist, because loadConfig writes its volumes.
		loadConfig();
		loadScore();
		game = new TestGameData();
		callMenu();
	}
	
	/**
	 * Load scores
	 */
	public void loadScore(){
		try{
			// A missing file is created with a max score of 0 and no entries.
			FileHandle fh = Gdx.files.local("score.zyq");
			if(!fh.exists()){
				Gdx.app.log("loadScore", "Creating Score File");
				fh.writeString("0", false);
				/*	score file format :
				 * 	maxscore\n
				 * 	ID~YPZJS~cap~YPZJS~entered\n
				 * 	ID~YPZJS~cap~YPZJS~entered\n
				 */
			}
			// The first element is maxscore. writeScore ends every line with a newline, and split
			// drops the trailing empty string, so no blank entry is parsed. An entry
			// "a~YPZJS~2~YPZJS~5" gives id a, 2 captures and 5 tries.
			String[] data = fh.readString().split("\n");
			score = new ScoreData();
			score.maxscore = Long.parseLong(data[0]);
			for(int i=1;i<data.length;i++){
				String[] inp= data[i].split("~YPZJS~");
				String id= inp[0];
				int cap= Integer.parseInt(inp[1]);
				int tried= Integer.parseInt(inp[2]);
				score.setSCResult(id, cap, tried);
				Gdx.app.log("loadScore", "Load score:" + id + "-" + cap + "/" + tried);
			}
		}catch (Exception e){
			// Any unreadable or malformed entry aborts the whole load through fatal.
			fatal("loadScore",e,"Cannot load score data");
		}
		
	}
	
	public static void writeScore(){
		try{
			Gdx.app.log("writeScore", "Writing Score... Lag is expected");
			long last = System.currentTimeMillis();
			FileHandle fh = Gdx.files.local("score.zyq");
			// Overwrites the file with maxscore, then appends one entry per key in tries, in the
			// map's iteration order, using the format loadScore parses.
			fh.writeString(score.maxscore + "\n", false);
			for(String key : score.tries.keySet()){
				fh.writeString(key + "~YPZJS~" + score.captures.get(key) + "~YPZJS~" + score.tries.get(key) + "\n", true);
			}
			Gdx.app.log("writeScore", "Done in " + (System.currentTimeMillis() - last) + "ms");
		}catch (Exception e){
			// Unlike loading, a write failure is only logged, and the game continues.
			Gdx.app.error("writeScore", "Score will not be saved due to an error");
			e.printStackTrace();
		}
	}
	
	public void loadConfig(){
		try{
			FileHandle fh = Gdx.files.local("config.zjs");
			if(!fh.exists()){
				Gdx.app.log("loadConfig", "Creating Config File");
				// Defaults are music volume 1, sound volume 1 and locale en, one per line, in the
				// order read below.
				fh.writeString("1\n1\nen", true);
				
			}
			// Fewer than three lines or a non-numeric volume throws and is reported as a config
			// load failure.
			String[] args = fh.readString().split("\n");
			Gdx.app.log("loadConfig", "musVol=" + args[0]);
			Gdx.app.log("loadConfig", "sndVol=" + args[1]);
			Gdx.app.log("loadConfig", "locale=" + args[2]);
			config = new GameConfig();
			// The chained assignment keeps the audio system and the config volumes equal.
			as.BGMVolume = config.musVol = Float.parseFloat(args[0]);
			as.SEVolume = config.sndVol = Float.parseFloat(args[1]);
			FileHandle lang = Gdx.files.internal("langs/lang");
			Locale loc = new Locale(args[2]);
			// Resolves the langs/lang bundle family for the configured locale.
			config.bundle = I18NBundle.createBundle(lang, loc);
			
			Gdx.app.log("loadConfig", "Successfully read config!");
		}catch(MissingResourceException e){
			fatal("loadConfig", e, "Cannot find language file");
		}catch(Exception e){
			fatal("loadConfig", e, "Cannot load config");
		}
	}
	
	/**
	 * Log the error, show a dialog and exit the game
	 */
	public static void fatal(String module, Exception e, String explain){
		// The dialog is modal and waits until it is dismissed. exit goes through the launcher's
		// static app, so main must have run first. fatal throws nothing itself, so the caller's
		// code after its catch block still runs.
		Gdx.app.error(module, "Fatal: " + e);
		e.printStackTrace();
		JOptionPane.showMessageDialog(null, "Stop!!!!\n" + explain + "(" + module + ")\nThe game will be killed.Read console for detail", "Error", JOptionPane.ERROR_MESSAGE);
		TypingEngineLauncher.app.exit();
	}
	
	@Override
	public void dispose(){
		// Game.dispose handles the active screen before every stored screen and the asset manager
		// are released.
		super.dispose();
		VU.disposeAll(stScr, ccScr, stgScr, endScr, musScr, stpScr, scpScr, setScr);
		VU.disposeAll(am);
	}
	
	public Texture gt(String name){
		// Names are paths relative to assets, matching the keys built in loadRes.
		return am.get(name, Texture.class);
	}
	
	public void callMenu(){
		stScr = new StartScreen(this);
		setScreen(stScr);
	}
	
	public void callCC(){
		ccScr = new CCScreen(this);
		setScreen(ccScr);
	}
	
	public void callStage(StageConfiguration stageConfiguration) {
		// A practice run never chains into another stage and shows the menu instead;
		// callStageForce skips this check.
		if(stageConfiguration.pl.practise){
			Gdx.app.log("callStage", "Interrupted because practise in session");
			callMenu();
			return;
		}
		callStageForce(stageConfiguration);
	}
	
	public void callStageForce(StageConfiguration stageConfiguration) {
		stgScr = new StageScreen(this, stageConfiguration);
		setScreen(stgScr);
	}

	public void callEnding(EndingConfiguration endingConfiguration) {
		endScr = new EndingScreen(this, endingConfiguration);
		setScreen(endScr);
	}
	
	public void callMusicRoom(){
		musScr = new MusicScreen(this);
		setScreen(musScr);
	}

	/**
	 * Get the translation
	 */
	public static String tg(String string) {
		try{
			// When a key is missing, the key is logged and returned as-is, so untranslated text
			// shows the raw key.
			return config.get(string);
		}catch(Exception e){
			Gdx.app.log("tg", "Translation String is Missing for " + string);
			return string;
		}
	}

	/**
	 * Get the font for current language
	 */
	public static String gf() {
		// Unlike tg, nothing is caught here, so any failure from config.get reaches the caller.
		return config.get("font");
	}

	public void callStagePractise() {
		stpScr = new StagePractiseScreen(this);
		setScreen(stpScr);
	}

	public void callSpellPractise() {
		scpScr = new SpellPractiseScreen(this);
		setScreen(scpScr);
	}

	public void callSetting() {
		setScr = new SettingScreen(this);
		setScreen(setScr);
	}

	public void updateVol(float musVol, float sndVol) {
		// Changes values in memory only; nothing here writes config.zjs.
		as.BGMVolume = config.musVol = musVol;
		as.SEVolume = config.sndVol = sndVol;
	}
	
}
