/*
 * Ending screen. It plays the ending music and shows a credits label, then steps through ec.dialog
 * page by page on each Z press. Each step cross-fades the picture and the text, and after the last
 * line the screen returns to the menu.
 */
package com.lannofen.xgn.tte.scr;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.launcher.TEApp;
import com.lannofen.xgn.tte.struct.EndingConfiguration;

public class EndingScreen implements Screen{
	public final TEApp app;
	public final AssetManager am;
	public Stage st;
	
	public Image img;
	public Label lb;
	
	/**
	 * Index of the current dialog page; -1 means the credits are still shown and no page has
	 * started.
	 */
	public int ploc = -1;
	/**
	 * Index of the current line within page ploc.
	 */
	public int dloc;
	
	public EndingConfiguration ec;
	
	@Override
	public void show() {

	}

	@Override
	public void dispose() {
		VU.disposeAll(st);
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
	
	public EndingScreen(TEApp app,EndingConfiguration ec){
		this.app = app;
		this.am = app.am;
		this.ec = ec;
		su_setupStage();
		app.as.playBGMPrimitive(ec.music, 1.0f);
	}
	
	public void su_setupStage(){
		st = new Stage();
		img = new Image();
		img.setBounds(0, 0, VU.width+VU.rightWidth, VU.height);
		String staff = 
			      "Thank you for playing Touhou Typing Engine!\n"+
				  "Brought to you by these members from Example Studios:\n"+
				  "Program&UI&SE: Alder\n"+
				  "Music: Birch\n"+
				  "Art: Cedar\n"+
				  "Press Z to read ending";
		lb = VU.createLabel(staff, "spell.fnt");
		lb.setPosition(0, 0);
		lb.setFontScale(0.5f);
		st.addActor(img);
		st.addActor(lb);
	}

	@Override
	public void render(float delta) {
		VU.clear(1,1,1,1);
		st.act();
		st.draw();
		if (Gdx.input.isKeyJustPressed(Input.Keys.Z)){
			if (ploc!=-1)dloc++;
			if (ploc==-1||dloc==ec.dialog[ploc].words.length){
				ploc++;
				dloc=0;
				if (ploc==ec.dialog.length){
					app.callMenu();
					return;
				}
				// The picture is swapped in the middle of a 1 s fade out and a 1 s fade in.
				img.addAction(Actions.sequence(Actions.fadeOut(1f),Actions.run(new Runnable(){

					@Override
					public void run() {
						img.setDrawable(VU.toDrawable(app.gt(ec.dialog[ploc].pic)));
					}
					
				}),Actions.fadeIn(1f)));
			}
			lb.addAction(Actions.sequence(Actions.fadeOut(1f),Actions.run(new Runnable(){

				@Override
				public void run() {
					// ploc and dloc are read when this runs, after the 1 s fade, not at the moment
					// Z was pressed.
					lb.setText(ec.dialog[ploc].words[dloc]);
				}
				
			}),Actions.fadeIn(1f)));
		}
	}

}
