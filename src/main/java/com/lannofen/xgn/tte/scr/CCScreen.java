/*
 * Character and difficulty selection screen. A background stage holds the backdrop image and
 * falling leaves, and a foreground stage holds the two character panels, the blinking mode title
 * and a row of difficulty images. Each render call draws both stages, spawns leaves, then reads
 * just-pressed keys. The isCC flag picks the mode: arrows cycle cId and redraw the panels while
 * choosing a character, and shift the difficulty row and dId while choosing a difficulty. Z moves
 * from character to difficulty and then starts the stage, while X steps back or returns to the
 * menu.
 */
package com.lannofen.xgn.tte.scr;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.launcher.TEApp;
import com.lannofen.xgn.tte.struct.AbstractPlayer;
import com.lannofen.xgn.tte.struct.Player;
import com.lannofen.xgn.tte.struct.StageConfiguration;

public class CCScreen implements Screen{
	public final TEApp app;
	public final AssetManager am;
	
	public Stage st;
	/**
	 * Drawn before st, so the backdrop and leaves always sit behind the menu.
	 */
	public Stage leaf;
	
	public Image bg;
	
	public Image left;
	public Image right;
	
	int cId;
	int dId;
	
	public Image pc;
	
	/**
	 * True while choosing a character, false while choosing a difficulty.
	 */
	boolean isCC = true;
	/**
	 * Cleared once X leaves for the menu, so no key is read during the exit slide.
	 */
	boolean enableInput = true;
	
	/**
	 * Counts render calls, not time; r_leaves uses it to spawn one leaf every tenth frame.
	 */
	int tick;
	
	Group gpDiff;
	
	@Override
	public void show() {

	}

	@Override
	public void dispose() {
		VU.disposeAll(st,leaf);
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

	public CCScreen(TEApp app){
		this.app = app;
		this.am = app.am;
		su_setupStage();
	}
	public void su_setupStage(){
		st = new Stage();
		leaf = new Stage();
		bg = new Image(app.gt("ui/stbg.png"));
		bg.setBounds(0, 0, VU.width+VU.rightWidth, VU.height);
		leaf.addActor(bg);
		left = new Image();
		left.setBounds(30, 30, 300, 400);
		right = new Image();
		right.setBounds(350, 30, 300, 400);
		st.addActor(left);
		st.addActor(right);
		pc = new Image(app.gt("ui/PlayerChoose.png"));
		pc.setPosition(-500,450);
		// Slides the title from x -500 to 50 over 0.3 s, then blinks it forever by fading out and
		// back in.
		pc.addAction(Actions.sequence(Actions.moveBy(550, 0,.3f),Actions.forever(Actions.sequence(Actions.fadeOut(.5f),Actions.delay(.2f),Actions.fadeIn(.5f)))));
		st.addActor(pc);
		gpDiff = new Group();
		int x = 0;
		for (String s : app.game.diff){
			Image im = new Image(app.gt("difficulty/"+s+"UI.png"));
			// Images sit 400 px apart, and for x = 0 the 300-wide box is centred on the screen, so
			// shifting the group by 400 centres the next one. The row starts at y 700, and Z
			// lowers it by 400 into view.
			im.setBounds((VU.rightWidth+VU.width)/2+400*x-150, 700, 300, 150);
			++x;
			gpDiff.addActor(im);
		}
		st.addActor(gpDiff);
		// Loads the panels of the first character.
		r_isC();
	}
	AbstractPlayer e_cp(){
		return app.game.pl.get(cId);
	}
	public void r_isC(){
		left.setDrawable(VU.toDrawable(app.gt(e_cp().getL())));
		// A zero X scale followed by a 0.2 s scale back to 1 makes each panel unfold whenever the
		// character changes.
		left.setScaleX(0);
		left.addAction(Actions.scaleTo(1, 1, .2f));
		right.setDrawable(VU.toDrawable(app.gt(e_cp().getR())));
		right.setScaleX(0);
		right.addAction(Actions.scaleTo(1, 1, .2f));
	}
	void move(int x){
		// Adding the list size keeps the sum non-negative. With three characters and cId 0, a step
		// of -1 gives (0 - 1 + 3) % 3 = 2.
		cId = (cId+x+app.game.pl.size())%app.game.pl.size();
	}
	
	void r_leaves(){
		tick++;
		if (tick%10!=0) return;
		Image im = new Image(app.gt("ui/leaf.png"));
		// Leaves start 50 px above the top at a random x. Each falls height + 100 over 10 s,
		// drifting up to 50 px sideways and spinning, then removes itself.
		im.setPosition(VU.easyRandom(0,VU.rightWidth+VU.width),VU.height+50);
		im.setSize(50, 50);
		im.getColor().a = 0.5f;
		im.addAction(
				Actions.sequence(
						Actions.parallel(
								Actions.moveBy(VU.easyRandom(-50, 50),-VU.height-100,10),
								Actions.rotateBy(VU.rng1()*VU.easyRandom(120, 360), 10)
								),
						Actions.removeActor()
						)
				);
		im.setZIndex(0);
		leaf.addActor(im);
	}
	
	@Override
	public void render(float delta) {
		VU.clear(0,0,0,1);
		leaf.act();
		leaf.draw();
		st.act();
		st.draw();
		r_leaves();
		if (enableInput){
			if (Gdx.input.isKeyJustPressed(Keys.LEFT)){
				app.as.playSound("dialog");
				if (isCC){
					move(-1);
					r_isC();
				}
				else{
					if (dId!=0){
						dId--;
						// Moving the row right by 400 brings the previous image to the centre.
						gpDiff.addAction(Actions.moveBy(400,0,.5f,Interpolation.circle));
					}else{
						// Wrapping from the first difficulty to the last moves the row left by 400
						// per skipped slot; with three difficulties that is -800.
						dId=app.game.diff.size()-1;
						gpDiff.addAction(Actions.moveBy(-400*(app.game.diff.size()-1),0,.5f,Interpolation.circle));
					}
				}
			}
			if (Gdx.input.isKeyJustPressed(Keys.RIGHT)){
				app.as.playSound("dialog");
				if (isCC){
					move(1);
					r_isC();
				}
				else{
					if (dId!=app.game.diff.size()-1){
						dId++;
						gpDiff.addAction(Actions.moveBy(-400,0,.5f,Interpolation.circle));
					}else{
						dId=0;
						gpDiff.addAction(Actions.moveBy(400*(app.game.diff.size()-1),0,.5f,Interpolation.circle));
					}
				}
			}
			if (Gdx.input.isKeyJustPressed(Keys.X)){
				app.as.playSound("back");
				if (isCC){
					enableInput = false;
					// The menu switch runs only after the left panel's 0.2 s slide, so the exit
					// animation plays first.
					left.addAction(Actions.sequence(Actions.moveBy(-500, 0, .2f),Actions.run(new Runnable(){

						@Override
						public void run() {
							app.callMenu();
						}
						
					})));
					right.addAction(Actions.moveBy(500, 0, .2f));
					pc.addAction(Actions.scaleTo(0, 1, .2f));
				}
				else{
					isCC = true;
					pc.addAction(Actions.sequence(Actions.scaleTo(0, 1, .2f),Actions.run(new Runnable(){

						@Override
						public void run() {
							pc.setDrawable(VU.toDrawable(app.gt("ui/PlayerChoose.png")));
						}
						
					}),Actions.scaleTo(1, 1, .2f)));
					// Returns the difficulty row to its upper position; dId keeps its value.
					gpDiff.addAction(Actions.moveBy(0,400,.5f,Interpolation.circle));
				}
			}
			if (Gdx.input.isKeyJustPressed(Keys.Z)){
				app.as.playSound("explode");
				if (isCC){
					isCC = false;
					pc.addAction(Actions.sequence(Actions.scaleTo(0, 1, .2f),Actions.run(new Runnable(){

						@Override
						public void run() {
							pc.setDrawable(VU.toDrawable(app.gt("ui/DifficultyChoose.png")));
						}
						
					}),Actions.scaleTo(1, 1, .2f)));
					// Lowers the difficulty row into view.
					gpDiff.addAction(Actions.moveBy(0,-400,.5f,Interpolation.circle));
				}else{
					// Builds the stage from a fresh Player wrapping the chosen character and from
					// the name of the selected difficulty.
					app.callStage(new StageConfiguration(new Player(app.game.pl.get(cId)),app.game.diff.get(dId),0));
				}
			}
		}
	}

}
