/*
 * Shows the title menu: a background fades in, the option labels then slide in one after another,
 * and keys are ignored until the first label finishes. The highlighted option, opId, blinks; UP
 * and DOWN move it with wraparound and Z dispatches on its index to the matching screen or exits.
 * Two entries only play a failure sound.
 */
package com.lannofen.xgn.tte.scr;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.launcher.TEApp;
import com.lannofen.xgn.tte.launcher.TypingEngineLauncher;

import java.util.ArrayList;

public class StartScreen implements Screen {
	public final TEApp app;
	public final AssetManager am;
	public Stage st;
	public Image bg,reimu;
	public ArrayList<Label> arrOp;
	
	public String[] option = {
			"Game Start",
			"Extra Start",
			"Stage Practise",
			"Spell Practise",
			"Music Room",
			"Settings","Exit"};
	public int opId = 0;
	/**
	 * Set by the label slide-in actions; render ignores keys while false.
	 */
	boolean enableInput;

	public StartScreen(final TEApp e) {
		app = e;
		am = app.am;
		arrOp = new ArrayList<Label>();
		su_setupStage();
		app.as.playBGM("title",1);
	}
	
	public void su_setupStage() {
		int stpos = VU.height / 2;
		
		st = new Stage();
		bg = new Image(app.gt("ui/stbg.png"));
		// The background is a square as wide as the screen; its vertical sweep below is sized so
		// the whole image passes through view.
		bg.setBounds(0,0,VU.width + VU.rightWidth,VU.width + VU.rightWidth);
		bg.getColor().a = 0;
		
		//Fade in, slide the options in, then keep the background moving
		bg.addAction(sequence(
				fadeIn(1),
				Actions.run(new Runnable() { @Override public void run() {
					float delta = .1f;
					for(Label l:arrOp) {
						l.addAction(sequence(
								delay(delta),
								moveBy(600,0,.5f),
								delay(1),
								Actions.run(new Runnable() { @Override public void run() {
									// Each label sets the flag after its own slide and pause, so
									// input opens with the first label, 1.6s after the fade-in
									// ends.
									enableInput = true;
								}})));
						
						delta += .1f;
					}

					// How much taller the square is than the screen; moving down by w brings its
					// top edge to the top of the view, then it moves back, 10s each way.
					float w = VU.width + VU.rightWidth - VU.height;
					
					bg.addAction(forever(sequence(
							moveBy(0,-w,10,Interpolation.sine),
							moveBy(0,w,10,Interpolation.sine))));
				}})));
		
		st.addActor(bg);

		for(int i = 0;i < option.length;++i) {
			Label nw = VU.createLabel(option[i], "ui_stg.fnt");
			nw.getStyle().fontColor = Color.GREEN;

			// Labels start 600 left of their target and slide 600 right into a staircase: x = 10,
			// 20, ..., with y stepping down 40 from mid-height.
			float needx = 10 + i * 10;
			float needy = stpos - i * 40;
			nw.setPosition(needx - 600,needy);
			
			st.addActor(nw);
			arrOp.add(nw);
		}
		// Highlights the first option before the slide actions exist, so its clearActions removes
		// nothing; it also plays the dialog sound once.
		l_moveOPID(0);
	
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


	public void l_moveOPID(int delta) {
		arrOp.get(opId).clearActions();
		// Alpha is reset because clearing the blink can leave the old label part-faded.
		arrOp.get(opId).getColor().a = 1;
		
		// Adding option.length keeps the result non-negative; e.g. opId 0 with delta -1 gives 6,
		// Exit.
		opId = (opId + delta + option.length) % option.length;
		arrOp.get(opId).addAction(forever(sequence(fadeOut(.2f),fadeIn(.2f))));
		app.as.playSound("dialog");
	}
	
	
	public void render(float delta) {
		VU.clear(0,0,0,1);
		
		st.act();
		st.draw();
		
		if(enableInput) {
			if(Gdx.input.isKeyJustPressed(Keys.DOWN))
				l_moveOPID(1);
			if(Gdx.input.isKeyJustPressed(Keys.UP))
				l_moveOPID(-1);
			
			if(Gdx.input.isKeyJustPressed(Keys.Z)) {
				switch(opId) {
				case 0:
					app.as.playSound("explode");
					app.callCC();
					break;
				// Extra Start and Spell Practise only play the fail sound here.
				case 1:
					app.as.playSound("fail");
					break;
				case 2:
					app.as.playSound("explode");
					app.callStagePractise();
					break;
				case 3:
					app.as.playSound("fail");
					break;
				case 4:
					app.as.playSound("explode");
					
					app.callMusicRoom();
					
					
					break;
				case 5:
					app.as.playSound("explode");
					
					app.callSetting();
					
					break;
				case 6:
					app.as.playSound("explode");
					TypingEngineLauncher.app.exit();
					break;
				}
			}
		}
	}

	@Override
	public void resize(int arg0, int arg1) {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void show() {
		
	}
}
