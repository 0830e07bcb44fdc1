/*
 * Settings screen for BGM volume, sound-effect volume and language. The constructor builds the
 * language list from file names under assets/langs, loads the current values into id, and lays out
 * three rows of labels that slide down into place. Each render call draws a scrolling tiled
 * background and refreshes the row texts and arrow markers. It then handles keys: UP and DOWN pick
 * a row, LEFT and RIGHT change its value with wrap-around and apply volumes at once, X leaves, and
 * Z writes config.zjs.
 */
package com.lannofen.xgn.tte.scr;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.launcher.TEApp;

import java.util.ArrayList;

public class SettingScreen implements Screen{
	public final TEApp app;
	public final AssetManager am;
	public Stage st;
	//0:bgm volume (0-100)
	//1:se volume (0-100)
	//2:index into okLang
	int[] id = new int[3];
	
	/**
	 * Modulus for each row: 101 for the volumes so they stay in 0..100, and the language count for
	 * the language index.
	 */
	int[] max;
	
	String[] title = {
			"BGM Vol.",
			"SE Vol.",
			"Lang."
	};
	Label[] l = new Label[3];
	Label[] info = new Label[3];
	Label left;
	Label right;
	
	/**
	 * Selected row, clamped to 0..2.
	 */
	int curId = 0;

	SpriteBatch sb;
	public ArrayList<String> okLang;
	@Override
	public void show() {

	}

	@Override
	public void dispose() {
		VU.disposeAll(st, sb);
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		
	}

	@Override
	public void resize(int width, int height) {

	}

	public SettingScreen(TEApp app){
		this.app = app;
		this.am = app.am;
		sb = new SpriteBatch();
		okLang = new ArrayList<String>();
		for (FileHandle sub : Gdx.files.internal("assets/langs/").list()){
			try{
				
				// Characters 5 and 6 of the file name are taken as the language code. A name that
				// is too short throws, and it is logged and skipped.
				String x = sub.name().substring(5,7);
				okLang.add(x);
				if (x.equals(TEApp.config.bundle.getLocale().getLanguage())){
					// Preselects the entry matching the current bundle's language; if none
					// matches, index 0 stays.
					id[2] = okLang.size() - 1;
				}
			}catch(Exception e){
				Gdx.app.error("SettingScreen", "find language fail:"+e);
			}
		}
		Gdx.app.log("SettingScreen", "language list:"+okLang);
		max = new int[]{101,101,okLang.size()};
		// Volumes are kept as whole percentages, and the cast truncates the float rather than
		// rounding it.
		id[0] = (int)(TEApp.config.musVol*100);
		id[1] = (int)(TEApp.config.sndVol*100);
		st = new Stage();
		for (int i=0;i<3;++i){
			l[i] = VU.createLabel("...", "ui_stg.fnt");
			l[i].setPosition(350, 600);
			// Rows slide from y 600 to 400, 350 and 300 over 1 s. The arrow markers use the same
			// 400 - 50i formula through MAXH and DELTA.
			l[i].addAction(Actions.moveTo(350, 400-50*i, 1f, Interpolation.sine));
			st.addActor(l[i]);
			info[i] = VU.createLabel(title[i], "ui_stg.fnt");
			info[i].setPosition(0, 600);
			info[i].addAction(Actions.moveTo(0, 400-50*i,1f, Interpolation.sine));
			st.addActor(info[i]);
		}
		left = VU.createLabel("<--", "ui_stg.fnt");
		right = VU.createLabel("-->","ui_stg.fnt");
		st.addActor(left);
		st.addActor(right);
	}
	final int MAXH = 400;
	final int DELTA = 50;
	int scx,scy;
	@Override
	public void render(float delta) {
		VU.clear(1, 1, 1,1);
		sb.begin();
		int dc = (VU.width+VU.rightWidth);
		scx = (scx + 1) % 600;
        scy = (scy + 1) % 600;
        for (int i = scx - 1000; i <= dc; i += 50){
        	for (int j = scy - 1000; j <= VU.height; j += 50){
        		sb.draw(app.gt("ui/stagePractise.png"), i, j,50,50);
        	}
        }
        sb.end();
		st.act();
		st.draw();
		left.setPosition(200, MAXH-DELTA*curId);
		right.setPosition(500, MAXH-DELTA*curId);
		l[0].setText(id[0]+"/100");
		l[1].setText(id[1]+"/100");
		l[2].setText(okLang.get(id[2]));
		if (Gdx.input.isKeyJustPressed(Keys.UP)){
			app.as.playSound("dialog");
			curId = Math.max(curId-1,0);
		}
		if (Gdx.input.isKeyJustPressed(Keys.DOWN)){
			app.as.playSound("dialog");
			curId = Math.min(curId+1,2);
		}
		if (Gdx.input.isKeyJustPressed(Keys.LEFT)){
			app.as.playSound("dialog");
			if (curId==0||curId==1){
				// Volumes step by 5 and wrap from 0 to 100: 5 becomes 0, and 0 becomes 100.
				id[curId] = id[curId]==0?100:id[curId]-5;
			}else{
				// Adding max - 1 and then taking the modulus steps the language index back by one
				// with wrap. With three languages, 0 becomes (0 + 2) % 3 = 2.
				id[curId]+=max[curId]-1;
			}
			id[curId]%=max[curId];
			if (curId==0){
				app.updateVol(id[0]/100f, id[1]/100f);
				// Restarts this track so the new BGM volume can be heard.
				app.as.playBGMPrimitive("mus/Idea12.mp3", 1.0f);
			}
			if (curId==1){
				app.updateVol(id[0]/100f, id[1]/100f);
				app.as.playSound("explode");
			}
		}
		if (Gdx.input.isKeyJustPressed(Keys.RIGHT)){
			app.as.playSound("dialog");
			if (curId==0||curId==1){
				// Going up, 100 wraps to 0, and the modulus by 101 keeps any other result within
				// 0..100.
				id[curId] = id[curId]==100?0:id[curId]+5;
			}else{
				id[curId]++;
			}
			id[curId]%=max[curId];
			if (curId==0){
				app.updateVol(id[0]/100f, id[1]/100f);
				app.as.playBGMPrimitive("mus/Idea12.mp3", 1.0f);
			}
			if (curId==1){
				app.updateVol(id[0]/100f, id[1]/100f);
				app.as.playSound("explode");
			}
		}
		if (Gdx.input.isKeyJustPressed(Keys.X)){
			app.as.playSound("back");
			app.callMenu();
		}
		if (Gdx.input.isKeyJustPressed(Keys.Z)){
			app.as.playSound("explode");
			Gdx.app.log("SettingScreen","Writing Config File...");
			FileHandle fh = Gdx.files.local("config.zjs");
			// Overwrites the file with three lines: music volume and sound volume as fractions,
			// then the language code.
			fh.writeString(id[0]/100f+"\n"+id[1]/100f+"\n"+okLang.get(id[2]), false);
			// Reports through the fatal path with a message telling the player the config was
			// saved and a restart is needed.
			TEApp.fatal("SettingScreen", new RuntimeException("Do not panick!"), "***This is NOT an error!***\nThe config has been saved successfully! Please restart your game.");
		}
	}

}
