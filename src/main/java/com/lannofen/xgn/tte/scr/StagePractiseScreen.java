/*
 * Lets the player choose a character, difficulty, stage and starting power, then launches that
 * stage in practice mode. The constructor builds four label rows plus spinning character and
 * difficulty images. render draws the scrolling tiled background and the stage, refreshes the row
 * text from id, then reads keys: UP/DOWN move curId over the rows, LEFT/RIGHT change the selected
 * value with wrapping, X returns to the menu and Z builds a Player and starts the stage.
 */
package com.lannofen.xgn.tte.scr;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static com.lannofen.xgn.gdx.util.VU.toDrawable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.launcher.TEApp;
import com.lannofen.xgn.tte.struct.Player;
import com.lannofen.xgn.tte.struct.StageConfiguration;

public class StagePractiseScreen implements Screen{
	public final TEApp app;
	public final AssetManager am;
	public Stage st;
	int[] id = new int[4];
	/**
	 * Exclusive bound per row for wrapping; 101 lets power reach 100.
	 */
	int[] max;
	String[] title = {"Character","Difficulty","Stage","Power"};
	Label[] l = new Label[4],
			info = new Label[4];
	Label left,right;
	Image pl,diff;
	public StagePractiseScreen(final TEApp app) {
		this.app = app;
		am = app.am;
		sb = new SpriteBatch();
		max = new int[]{app.game.pl.size(),app.game.diff.size(),app.game.st.size(),101};
		st = new Stage();
		
		pl = new Image();
		pl.setSize(150, 200);
		pl.setAlign(Align.bottomRight);
		pl.setPosition(VU.width + VU.rightWidth - 150, 0);
		pl.getColor().a = .8f;
		pl.setOrigin(1);
		
		diff = new Image();
		diff.setBounds(0, 0, 300, 150);
		diff.getColor().a = .8f;
		
		st.addActor(pl);
		st.addActor(diff);
		updatePlayer();
		updateDiff();
		
		for(int i = 0;i < 4;++i) {
			l[i] = VU.createLabel("...", "ui_stg.fnt");
			l[i].setPosition(350,600);
			// Rows slide in from y=600 to 400, 350, 300 and 250.
			l[i].addAction(moveTo(350,MAXH - DELTA * i,1,Interpolation.sine));
			st.addActor(l[i]);
			info[i] = VU.createLabel(title[i], "ui_stg.fnt");
			info[i].setPosition(0,600);
			info[i].addAction(moveTo(0,MAXH - DELTA * i,1,Interpolation.sine));
			st.addActor(info[i]);
		}
		
		
		left = VU.createLabel("<--", "ui_stg.fnt");
		right = VU.createLabel("-->", "ui_stg.fnt");
		st.addActor(left);
		st.addActor(right);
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
	public void render(float delta) {
		VU.clear(1, 1, 1, 1);
		
		sb.begin();
		int dc = VU.width + VU.rightWidth;
		// The offset moves one pixel per frame and wraps at 600, twelve tiles of DELTA, so the
		// wrap is seamless.
		scx = (scx + 1) % 600;
		scy = (scy + 1) % 600;
		for(int i = scx - 1000;i <= dc;i += DELTA) {
			for(int j = scy - 1000;j <= VU.height;j += DELTA) {				
				sb.draw(app.gt("ui/stagePractise.png")
					,i
					,j
					,DELTA,DELTA);
			}
		}
		sb.end();
		
		st.act();
		st.draw();
		left.setPosition(200,MAXH - DELTA * curId);
		right.setPosition(500,MAXH - DELTA * curId);
		l[0].setText(app.game.pl.get(id[0]).name);
		l[1].setText(app.game.diff.get(id[1]));
		// The stage index is zero-based; the label shows it counting from 1.
		l[2].setText("Stage" + (id[2] + 1));
		l[3].setText(id[3] + "/100");
		if(Gdx.input.isKeyJustPressed(Keys.UP)) {
			app.as.playSound("dialog");
			curId = Math.max(curId - 1,0);
		}

		if(Gdx.input.isKeyJustPressed(Keys.DOWN)) {
			app.as.playSound("dialog");
			curId = Math.min(curId + 1,3);
		}

		if(Gdx.input.isKeyJustPressed(Keys.LEFT)) {
			app.as.playSound("dialog");
			// Power moves in steps of 5 and wraps from 0 to 100; other rows add max-1, which with
			// the modulo below is a wrapping decrement, e.g. stage 0 of 3 becomes 2.
			if(curId == 3) id[curId] = id[curId] == 0 ?  100: id[curId] - 5;
			else id[curId] += max[curId] - 1;
			id[curId] %= max[curId];
			if(curId == 0)
				updatePlayer();
			if(curId == 1)
				updateDiff();
		}

		if(Gdx.input.isKeyJustPressed(Keys.RIGHT)) {
			app.as.playSound("dialog");
			// Power goes from 95 to 100, then from 100 back to 0; it starts at 0 and changes only
			// by 5, so it stays a multiple of 5.
			if(curId == 3) id[curId] = id[curId] == 100 ? 0 : id[curId] + 5;
			else ++id[curId];
			id[curId] %= max[curId];
			if(curId == 0)
				updatePlayer();
			if(curId == 1)
				updateDiff();
		}

		if(Gdx.input.isKeyJustPressed(Keys.X)) {
			app.as.playSound("back");
			app.callMenu();
		}
		
		if(Gdx.input.isKeyJustPressed(Keys.Z)) {
			app.as.playSound("explode");
			// Copies the selected character and overrides lives, bombs and power with practice
			// values; the difficulty is passed as its name and the stage as its zero-based index.
			Player p = new Player(app.game.pl.get(id[0]));
			p.life = 10;
			p.bomb = 10;
			p.power = id[3];
			p.practise = true;
			app.callStageForce(new StageConfiguration(p, app.game.diff.get(id[1]), id[2]));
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
	final int MAXH = 400;
final int DELTA = 50;
	/**
	 * Spins the portrait 1080 degrees, swaps its drawable to player/<id>/L.png at the midpoint,
	 * then spins again.
	 */
	void updatePlayer() {
		pl.addAction(sequence(
				rotateBy(1080,.2f,Interpolation.circleIn),
				run(new Runnable() {
					public void run() {
						pl.setDrawable(toDrawable(app.gt("player/" + app.game.pl.get(id[0]).id + "/L.png")));
					}
				}),
				rotateBy(1080,.2f,Interpolation.circleOut)));
	}
	
	void updateDiff() {
		diff.addAction(sequence(
				rotateBy(180,.25f),
				run(new Runnable() {
					public void run() {
						diff.setDrawable(toDrawable(app.gt("difficulty/" + app.game.diff.get(id[1]) + "UI.png")));
					}
				}),
				rotateBy(180,.25f)));
		
	}
/**
 * Selected row, 0..3.
 */
int curId = 0;

int scx,scy;
SpriteBatch sb;
}
