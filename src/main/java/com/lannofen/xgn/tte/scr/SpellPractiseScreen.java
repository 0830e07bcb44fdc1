/*
 * Runs a two-mode menu for choosing spell cards to practise. In mode 0 the player moves a row
 * cursor over character, difficulty and power and cycles each value. Z switches to mode 1, which
 * rebuilds the card lists and shows a ten-row page of card labels positioned by startId. X returns
 * to mode 0, or from mode 0 goes back to the main menu. render draws a scrolling tiled background
 * and the stage and refreshes the labels before it reads keys, so a change made in one frame is
 * shown in the next.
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
import com.lannofen.xgn.tte.struct.Spellcard;

import java.util.ArrayList;

public class SpellPractiseScreen implements Screen {
	public final TEApp app;
	public final AssetManager am;
	public Stage st;
	/**
	 * Current value index per row: character index, difficulty index and power; only the first
	 * three slots are read.
	 */
	int[] id = new int[4];
	/**
	 * Exclusive upper bound per row, used for wrapping; power's 101 lets it run from 0 through
	 * 100.
	 */
	int[] max;
	String[] title = {"Character","Difficulty","Power"};
	Label[] l = new Label[3],
			info = new Label[3];
	Label left,right;
	Image pl,diff;
	/**
	 * 0 while editing the settings rows, 1 while browsing the spell list.
	 */
	int state;
	final int PAGE = 10;
	Label[] spells = new Label[PAGE];
	/**
	 * startId is the selected card's index in card; curId is the highlighted settings row, 0..2.
	 */
	int startId = 0,curId = 0;
	SpriteBatch sb;
	
	/**
	 * Parallel lists: cardId.get(i) is the number shown for card.get(i).
	 */
	ArrayList<Spellcard> card;
	ArrayList<Integer> cardId;
	Image indic;
	public SpellPractiseScreen(final TEApp app) {
		this.app = app;
		am = app.am;
		sb = new SpriteBatch();
		max = new int[]{app.game.pl.size(),app.game.diff.size(),101};
		st = new Stage();
		
		pl = new Image();
		pl.setSize(150, 200);
		pl.setAlign(Align.bottomRight);
		pl.setPosition(VU.width + VU.rightWidth - 150, 0);
		pl.getColor().a = .8f;
		// Alignment 1 is center, so the portrait spins about its middle; diff keeps the default
		// bottom-left origin.
		pl.setOrigin(1);
		
		diff = new Image();
		diff.setBounds(0, 0, 300, 150);
		diff.getColor().a = .8f;
		
		st.addActor(pl);
		st.addActor(diff);
		// Both images start with no drawable; these calls load the first textures, which appear
		// only at the midpoint of each spin.
		updatePlayer();
		updateDiff();
		
		for(int i = 0;i < 3;++i) {
			l[i] = VU.createLabel("...", "ui_stg.fnt");
			l[i].setPosition(350,600);
			// Each row slides down from y=600 over one second to MAXH - DELTA*i, that is 400, 350
			// and 300.
			l[i].addAction(moveTo(350,MAXH - DELTA * i,1,Interpolation.sine));
			st.addActor(l[i]);
			info[i] = VU.createLabel(title[i], "ui_stg.fnt");
			info[i].setPosition(0,600);
			info[i].addAction(moveTo(0,MAXH - DELTA * i,1,Interpolation.sine));
			st.addActor(info[i]);
		}
		
		for(int i = 0;i < PAGE;++i) {
			
			spells[i] = VU.createLabel("#123 [E]someone --- name",TEApp.gf());
			spells[i].setFontScale(.5f);
			// List rows sit half a settings row apart: y = 400, 375, ... down to 175.
			spells[i].setPosition(100,MAXH - DELTA / 2 * i);
			spells[i].setVisible(false);
			st.addActor(spells[i]);
		}
		
		left = VU.createLabel("<--", "ui_stg.fnt");
		right = VU.createLabel("-->", "ui_stg.fnt");
		indic = new Image(app.gt("ui/bomb.png"));
		indic.setOrigin(1);
		indic.addAction(forever(rotateBy(360, 1)));
		indic.setVisible(false);
		

		st.addActor(left);
		st.addActor(right);
		st.addActor(indic);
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
		// The offset advances one pixel per frame and wraps at 600, a multiple of DELTA, so the
		// reset shifts the grid by exactly twelve tiles and the pattern does not jump.
		scx = (scx + 1) % 600;
		scy = (scy + 1) % 600;
		// Starting 1000 below the offset, which is always at or below -401, keeps the left and
		// bottom edges covered while the grid drifts up and right.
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
		// The indicator row is startId's position within its page; e.g. startId 23 is on the page
		// starting at 20, row 3, so y = 400 - 25*3 = 325.
		indic.setPosition(80,MAXH - DELTA / 2 * (startId % PAGE));
		l[0].setText(app.game.pl.get(id[0]).name);
		l[1].setText(app.game.diff.get(id[1]));
		l[2].setText(id[2] + "/100");
		if(Gdx.input.isKeyJustPressed(Keys.UP)) {
			app.as.playSound("dialog");
			if(state == 0) {
				curId = Math.max(curId - 1,0);
			}else if(!card.isEmpty()){
				startId = (startId + card.size() - 1) % card.size();
				initSpellGroup();
			}
		}

		if(Gdx.input.isKeyJustPressed(Keys.DOWN)) {
			app.as.playSound("dialog");
			if(state == 0) {
				curId = Math.min(curId + 1,2);
			}else if(!card.isEmpty()){
				startId = (startId + 1) % card.size();
				initSpellGroup();
			}
		}

		if(Gdx.input.isKeyJustPressed(Keys.LEFT)) {
			app.as.playSound("dialog");
			if(state == 0) {
				// Adding max before subtracting keeps the value non-negative; e.g. character 0 of
				// 3 becomes 2.
				id[curId] = (id[curId] + max[curId] - 1) % max[curId];
				if(curId == 0)
					updatePlayer();
				if(curId == 1)
					updateDiff();
			}else if(!card.isEmpty()){
				// Moves back one page; adding size*PAGE keeps the sum non-negative, e.g. with 7
				// cards startId 2 gives (2+70-10)%7 = 6.
				startId = (startId + card.size() * PAGE - PAGE) % card.size();
				initSpellGroup();
			}
		}

		if(Gdx.input.isKeyJustPressed(Keys.RIGHT)) {
			app.as.playSound("dialog");
			if(state == 0) {
				id[curId] = (id[curId] + 1) % max[curId];
				if(curId == 0)
					updatePlayer();
				if(curId == 1)
					updateDiff();
			}else if(!card.isEmpty()){
				startId = (startId + PAGE) % card.size();
				initSpellGroup();
			}
		}

		if(Gdx.input.isKeyJustPressed(Keys.X)) {
			app.as.playSound("back");
			// From list mode X restores the settings view; only from settings mode does it leave
			// to the menu.
			if(state != 0) {
				state = 0;
				left.setVisible(true);
				right.setVisible(true);
				indic.setVisible(false);
				for(int i = 0;i < 3;++i) {
					info[i].setVisible(true);
					l[i].setVisible(true);
				}
				for(int i = 0;i < PAGE;++i) {
					spells[i].setVisible(false);
				}
			}else app.callMenu();
		}
		
		if(Gdx.input.isKeyJustPressed(Keys.Z)) {
			app.as.playSound("explode");
			if(state == 0) {
				state = 1;
				// Entering list mode restarts at the first card and rebuilds both lists before
				// filling the page.
				startId = 0;
				left.setVisible(false);
				right.setVisible(false);
				indic.setVisible(true);
				for(int i = 0;i < 3;++i) {
					info[i].setVisible(false);
					l[i].setVisible(false);
				}
				for(int i = 0;i < PAGE;++i) {
					spells[i].setVisible(true);
				}
				initSpellArray();
				initSpellGroup();
			}
		}
	}
	
	
	/**
	 * Replaces both lists with new empty ones; initSpellGroup reads them, so this must run before
	 * it.
	 */
	void initSpellArray() {
		card = new ArrayList<Spellcard>();
		cardId = new ArrayList<Integer>();
	}

	public void initSpellGroup() {
		// First card index of the page holding startId; e.g. 23 gives 20.
		int module10 = startId / 10 * 10;
		for(int i = 0;i < PAGE;++i) {
			// Rows past the end of the list show a placeholder instead of reading out of range.
			if(i + module10 >= card.size()) {
				spells[i].setText("Nope... Definitely nothing here");
			}else {
				Spellcard sc = card.get(i + module10);
				String name;
				if(sc.isNonSpell) name = "Nonspell";
				else name = TEApp.tg("spell." + sc.id + ".name");

				// Shows number, first letter of difficulty, owner and name, e.g. "#12 [H] owner
				// name"; nonspells get a fixed name, others the text TEApp.tg returns for
				// spell.<id>.name.
				spells[i].setText(String.format("#%d [%s] %s %s",cardId.get(i + module10),sc.difficulty.charAt(0) + "",sc.owner,name));
			}
		}
	}

	final int MAXH = 400;
final int DELTA = 50;
	/**
	 * Spins the portrait 1080 degrees in 0.2s, swaps in player/<id>/L.png at the midpoint, then
	 * spins 1080 more; the path is built when the run step fires, so it uses id[0] at that moment.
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
	
	/**
	 * The same swap for the difficulty image, with two 0.25s half turns around
	 * difficulty/<name>UI.png.
	 */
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

	@Override
	public void resize(int arg0, int arg1) {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void show() {
		
	}
/**
 * Background scroll offsets, kept in 0..599 by render.
 */
int scx,scy;
}
