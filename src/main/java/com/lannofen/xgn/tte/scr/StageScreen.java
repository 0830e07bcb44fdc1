/*
 * A typing-game play screen built on libGDX scene2d. The constructor clones the chosen stage's
 * builder, starts or stops music, then builds five Stages (left play field, extra, ui, right
 * status panel, esc overlay) and fills them with actors. Each render call acts and draws the
 * stages and toggles the pause overlay on Escape. While not paused, it updates typing speed, the
 * scrolling background, the status panel and the boss widgets, feeds typed letters, digits and
 * space to workC, handles bombs and advances the builder. workC locks onto one LineActor child of
 * lines and pushes characters to it, while the public castAward, castPenalty, clearAll and
 * callAction apply score, damage, penalties and scripted boss actions.
 */
package com.lannofen.xgn.tte.scr;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;
import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.launcher.TEApp;
import com.lannofen.xgn.tte.struct.Boss;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.Player;
import com.lannofen.xgn.tte.struct.Spellcard;
import com.lannofen.xgn.tte.struct.SpellcardAction;
import com.lannofen.xgn.tte.struct.StageBuilder;
import com.lannofen.xgn.tte.struct.StageConfiguration;
import com.lannofen.xgn.tte.struct.TickWatchdog;

import java.util.ArrayList;

public class StageScreen implements Screen {
	public final TEApp app;
	public final AssetManager am;
	public Player pl;
	public String diff;
	public StageBuilder builder;
	public Stage left,extra,ui,right;
	public Group lines;
	/**
	 * Line that currently receives typed characters; null makes the next key pick a new line in
	 * workC.
	 */
	LineActor focus=null;
	public Image bg1,bg2,fog;
	/**
	 * Caps the heart and bomb icons; updUI shows the first pl.life and pl.bomb of them, so values
	 * above 10 still show 10.
	 */
	final int MAXRD=10;
	public Image rDiffDis;
	public Image []rHeartDis=new Image[MAXRD],rBombDis=new Image[MAXRD];
	public Label rSc,rPow,rFPS,rMxS,rSpd;
	public Image bossimg,bossaura,hpbar,spellbg,cardbg,speaker,dialogbg;
	public Label bossname,bosstimer,spellname,bonusdis,dialogtxt;
	public ArrayList<Image> spellList=new ArrayList<Image>();
	public Boss boss;
	public boolean renderBoss;
	public Stage esc;
	public Image halthint,bg;
	/**
	 * True while the pause overlay is shown: baseBGDraw stops acting the game stages and render
	 * returns before any game update.
	 */
	boolean isEsc;
	/**
	 * While true, the speaker and dialog widgets are shown, Z advances callAction and bombing is
	 * blocked.
	 */
	public boolean inAction;
	/**
	 * spdTimer values of correct keystrokes; updSpdDis drops entries older than SPD_INTERVAL
	 * seconds.
	 */
	public ArrayList<Float> typed=new ArrayList<Float>();
	public final float SPD_INTERVAL=5.0f;
	/**
	 * Seconds accumulated only on unpaused frames; used as the timestamp for typed.
	 */
	float spdTimer;
	public TickWatchdog dog;
	public StageScreen(final TEApp m,StageConfiguration stg){
		app=m;
		am=app.am;
		dog=new TickWatchdog();
		pl=stg.pl;
		diff=stg.diff;
		// Works on a clone of the registered builder rather than the entry in m.game.st, and
		// points its boss field at this screen.
		builder=m.game.st.get(stg.stId).clone();
		builder.boss=this;
		pl.abs.onInit();
		Gdx.app.log("StageScreen::Init", "Read diff "+diff+" at stId "+stg.stId);
		if (builder.getMus()==null){
			m.as.stopMusic();
		}else{
			m.as.playBGMPrimitive(builder.getMus(), 1.0f);
		}
		// initStage must come first, because loadBG, initRightUI and initEscMenu add actors to the
		// Stages it creates.
		initStage();
		loadBG();
		initRightUI();
		initEscMenu();
	}
	/**
	 * The panel starts at x=VU.width, right of the play field, and its parts appear in turn
	 * through delays of 0.5, 1, 1.5 and 2 seconds.
	 */
	void initRightUI(){
		Image bg=new Image(app.gt("ui/ruibg.jpg"));
		bg.setBounds(VU.width,0,VU.rightWidth,VU.height);
		rDiffDis=new Image(app.gt("difficulty/"+diff+"R.png"));
		rDiffDis.setBounds(VU.width+50,450,100,50);
		// With scaleY at 0 and then scaled to 1 over 0.2s, the difficulty badge unfolds
		// vertically.
		rDiffDis.setScaleY(0);
		rDiffDis.addAction(Actions.scaleTo(1, 1,0.2f));
		rMxS=VU.createLabel("000,000,000,000","equalwidth.fnt");
		rMxS.setPosition(VU.width+50, 420);
		rMxS.getColor().a=0;
		rMxS.setFontScale(0.5f);
		rMxS.addAction(Actions.sequence(Actions.delay(0.5f),Actions.fadeIn(0.5f)));
		rSc=VU.createLabel("000,000,000,000", "timer_ui.fnt");
		rSc.setPosition(VU.width+50, 400);
		rSc.getColor().a=0;
		rSc.setFontScaleX(0.5f);
		rSc.addAction(Actions.sequence(Actions.delay(0.5f),Actions.fadeIn(0.5f)));
		rPow=VU.createLabel("POW [0]\nGraze[0]","ui_stg.fnt");
		rPow.setPosition(VU.width+50, 200);
		rPow.getColor().a=0;
		rPow.addAction(Actions.sequence(Actions.delay(2),Actions.fadeIn(0.5f)));
		// Icons sit 20 px apart, so icon 3 is at VU.width+110; hearts are at y=350 and bombs at
		// y=300.
		for (int i=0;i<MAXRD;i++){
			rHeartDis[i]=new Image(app.gt("ui/heart.png"));
			rHeartDis[i].setPosition(VU.width+50+i*20, 350);
			rHeartDis[i].getColor().a=0;
			rHeartDis[i].addAction(Actions.sequence(Actions.delay(1),Actions.fadeIn(0.5f)));
			rBombDis[i]=new Image(app.gt("ui/bomb.png"));
			rBombDis[i].setPosition(VU.width+50+i*20, 300);
			rBombDis[i].getColor().a=0;
			rBombDis[i].addAction(Actions.sequence(Actions.delay(1.5f),Actions.fadeIn(0.5f)));
		}
		rSpd=VU.createLabel("000 KPM","timer_ui.fnt");
		rSpd.setPosition(VU.width+50, 100);
		rSpd.getColor().a=0;
		rSpd.addAction(Actions.sequence(Actions.delay(2),Actions.fadeIn(0.5f)));
		rFPS=VU.createLabel("0.0fps", "ui_stg.fnt");
		rFPS.setPosition(VU.width,0);
		rFPS.setFontScale(0.5f);
		right.addActor(bg);
		right.addActor(rDiffDis);
		right.addActor(rMxS);right.addActor(rSc);right.addActor(rPow);right.addActor(rSpd);right.addActor(rFPS);
		for (int i=0;i<MAXRD;i++){
			right.addActor(rHeartDis[i]);
			right.addActor(rBombDis[i]);
		}
	}
	/**
	 * The dimming layer spans both play field and panel at alpha 0, and the hint waits off-screen
	 * at x=-400 until toggleEscMenu slides it 500 px right.
	 */
	void initEscMenu(){
		bg=new Image(app.gt("ui/pure.png"));
		bg.setBounds(0,0,VU.width+VU.rightWidth,VU.height);
		bg.setColor(0.8f,0.8f,0.8f,0);
		halthint=new Image(app.gt("ui/halthint.png"));
		halthint.setBounds(-400,100,250,250);
		halthint.setColor(Color.RED);
		esc.addActor(bg);
		esc.addActor(halthint);
	}
	void initStage(){
		left=new Stage();right=new Stage();ui=new Stage();extra=new Stage();esc=new Stage();
	}
	/**
	 * Two copies of the stage background are stacked, bg2 one screen height above bg1, so updBG
	 * can scroll them seamlessly.
	 */
	void loadBG(){
		lines=new Group();
		bg1=new Image(app.gt(builder.getBG()));
		bg2=new Image(app.gt(builder.getBG()));
		bg1.setBounds(0,0,VU.width,VU.height);
		bg2.setBounds(0,VU.height,VU.width,VU.height);
		fog=new Image(app.gt("ui/pure.png"));
		fog.setBounds(0, 0, VU.width, VU.height);
		fog.setColor(Color.GRAY);
		fog.addAction(Actions.fadeOut(2.0f));
		// Boss widgets start hidden; updBossComponent resets their visibility every unpaused
		// frame.
		bossimg=new Image();bossimg.setVisible(false);
		bossaura=new Image(app.gt("ui/aura.png")); 
		bossaura.setPosition(100,100,Align.center);
		bossaura.setColor(0.35f, 0.17f, 0.88f, 0.6f);
		bossaura.setOrigin(Align.center);
		bossaura.addAction(Actions.forever(Actions.rotateBy(360, 1)));
		bossaura.setVisible(false);
		bossname=VU.createLabel("Hakurei Reimu", "ui_stg.fnt"); 
		bossname.getStyle().fontColor=Color.GREEN;bossname.setFontScale(0.5f);
		bossname.setPosition(10,VU.height-50);
		bossname.setVisible(false);
		spellname=VU.createLabel("「符卡」", "spell.fnt");
		spellname.setFontScale(0.6f);spellname.setVisible(false);
		bosstimer=VU.createLabel("00.00", "timer_ui.fnt"); 
		bosstimer.setPosition(150,VU.height-40);
		bosstimer.setVisible(false);
		hpbar=new Image(app.gt("ui/pure.png"));
		hpbar.setBounds(50, VU.height-50, 300, 10);
		hpbar.setColor(0,1,0,0.8f);
		hpbar.setVisible(false);
		spellbg=new Image(app.gt("ui/spellbg.png"));
		spellbg.setBounds(VU.width-200, 400,200,30);
		spellbg.getColor().a=0.8f;
		spellbg.setVisible(false);
		bonusdis=VU.createLabel("Bonus 000000000 History 00/00", "equalwidth.fnt");
		bonusdis.setPosition(VU.width-200,360);
		bonusdis.setFontScale(0.25f, 0.5f);
		bonusdis.getStyle().fontColor=Color.GREEN;
		bonusdis.setVisible(false);
		cardbg=new Image();
		cardbg.setBounds(0,0,VU.width,VU.height);
		cardbg.setOrigin(Align.center);
		dialogbg=new Image(app.gt("ui/pure.png"));
		dialogbg.setBounds(0,0,VU.width,100);
		dialogbg.setColor(0,0,1,0.5f);
		dialogbg.setVisible(false);
		dialogtxt=VU.createLabel("dialog", "spell.fnt");
		dialogtxt.setWidth(VU.width);
		dialogtxt.setFontScale(0.5f);
		dialogtxt.setWrap(true);
		speaker=new Image();
		speaker.setBounds(0,0,300,400);
		// Actors draw in insertion order: backgrounds and fog first, then boss, lines, HUD, and
		// the dialog on top.
		left.addActor(bg1);
		left.addActor(bg2);
		left.addActor(cardbg);
		left.addActor(fog);
		left.addActor(bossaura);
		left.addActor(bossimg);
		left.addActor(lines);
		left.addActor(bossname);
		left.addActor(hpbar);
		left.addActor(bosstimer);
		left.addActor(spellbg);
		left.addActor(spellname);
		left.addActor(bonusdis);
		left.addActor(speaker);
		left.addActor(dialogbg);
		left.addActor(dialogtxt);
	}
	@Override
	public void dispose() {
		VU.disposeAll(left, extra, ui, right, esc);
	}
	@Override
	public void hide() {
		
	}
	@Override
	public void pause() {
		
	}
	/**
	 * Adds 10 points per correct character, sends a bomb sprite to the focused line's position and
	 * records the keystroke time; focus must be non-null here.
	 */
	void correct(){
		pl.score+=10;
		Image tmp=new Image(app.gt("ui/bomb.png"));
		tmp.addAction(Actions.sequence(Actions.moveTo(focus.getX(), focus.getY(), 0.5f),Actions.removeActor()));
		left.addActor(tmp);
		typed.add(spdTimer);
	}
	void workC(char c){
		if (focus!=null&&focus.terminated){
			focus=null;
		}
		if (focus!=null){
			// Raises the focused line to the top of the group so it draws over the other lines.
			focus.setZIndex(lines.getChildren().size-1);
		}
		// A key that matches no line's first character is ignored. Among ties, the earliest child
		// with the same time wins because the comparison is strict.
		if (focus==null){
			// pick the matching line with the least time left
			SnapshotArray<Actor> arr=lines.getChildren();
			LineActor best=null;
			for (int i=0;i<arr.size;i++){
				Actor obj=arr.get(i);
				if (obj instanceof LineActor){
					LineActor o2=(LineActor)obj;
					if (!o2.terminated){
						if (o2.matches(0, c)){
							if (best==null||best.time>o2.time){
								best=o2;
							} 
						}
					}
				}else{
					Gdx.app.error("workC", "Not LineActor??");
				}
			}
			if (best!=null){
				focus=best;
				// Recursing now takes the else branch and pushes the same character into the newly
				// chosen line, so the first key already counts.
				workC(c);
			}
		}else{
			// Result codes: 0 is a correct character, 1 is a miss that keeps focus, and 2 is a
			// correct final character, after which focus is released.
			int res=focus.push(c);
			if (res==0){
				app.as.playSound("shoot");
				correct();
			}else if (res==1){
				app.as.playSound("fail");
			}else if (res==2){
				app.as.playSound("shoot");
				correct();
				focus=null;
			}else{
				Gdx.app.error("workC", "Unknown Result Code:"+res);
			}
		}
	}
	/**
	 * Several keys pressed in one frame are processed in this order. Z is also a letter, so during
	 * an action it is both typed and advances the script.
	 */
	void handleInput(){
		for (char c='A';c<='Z';c++){
			if (VU.isKeyJustPressed(c)){
				workC(c);
			}
		}
		for (char c='0';c<='9';c++){
			if (VU.isKeyJustPressed(c)){
				workC(c);
			}
		}
		if (VU.isKeyJustPressed(' ')){
			workC(' ');
		}
		if (inAction&&Gdx.input.isKeyJustPressed(Keys.Z)){
			callAction();
		}
	}
	/**
	 * Closing after a death (life -1) restores 3 lives and 3 bombs, sets pl.xu, and after 0.5s
	 * swaps the death hint back to the halt hint if the player is alive.
	 */
	void toggleEscMenu(){
		if (isEsc){
			bg.addAction(Actions.alpha(0.0f, 1.0f));
			halthint.addAction(Actions.moveBy(-500, 0, 1.0f, Interpolation.circle));
			isEsc=false;
			if (pl.life==-1){
				pl.life=3;
				pl.bomb=3;
				pl.xu=true;
				halthint.addAction(Actions.sequence(Actions.delay(0.5f),Actions.run(new Runnable(){
					@Override
					public void run() {
						if (pl.life>=0){
							halthint.setDrawable(VU.toDrawable(app.gt("ui/halthint.png")));
						}
					}
				})));
			}
		}else{
			// Opening dims to alpha 0.8 and slides the hint 500 px on screen over one second.
			bg.addAction(Actions.alpha(0.8f, 1.0f));
			halthint.addAction(Actions.moveBy(500, 0, 1.0f, Interpolation.circle));
			isEsc=true;
		}
	}
	public void createLine(LineActor act){
		pl.abs.onGen(this,act);
		// Index 0 puts new lines at the bottom of the z-order, under older ones; the player
		// ability's onGen hook runs before the line is added.
		lines.addActorAt(0,act);
	}
	public void watchdog(){
		dog.log();
		float fps=dog.getFPS();
		rFPS.setText(String.format("tps:%.02f", fps));
		// Rates of 50 or below turn the readout red.
		if (fps<=50){
			rFPS.getStyle().fontColor=Color.RED;
		}else{
			rFPS.getStyle().fontColor=Color.GREEN;
		}
	}
	@Override
	public void render(float delta) {
		VU.clear(0,0,0,1f);
		
		watchdog();
		// Drawing happens before the Escape check, so the stages still act on the frame that opens
		// the pause.
		baseBGDraw();
		if (Gdx.input.isKeyJustPressed(Keys.ESCAPE)){
			toggleEscMenu();
		}
		if (isEsc){
			// While paused, holding X and Z together returns to the menu.
			if (Gdx.input.isKeyPressed(Keys.X)&&Gdx.input.isKeyPressed(Keys.Z)){
				app.callMenu();
			}
			// Returning here freezes spell timers, typing speed, the builder and input handling
			// while paused.
			return;
		}
		updSpdDis(delta);
		updBG();
		updUI();
		updBossComponent(delta);
		handleInput();
		handleBomb(delta);
		builder.onTick(delta);
		TEApp.score.maxscore=Math.max(TEApp.score.maxscore, pl.score);
	}
	/**
	 * The shown rate is the count divided by 5; for example, 15 keystrokes in the last 5 seconds
	 * shows "3.0 KPS".
	 */
	void updSpdDis(float delta){
		spdTimer+=delta;
		rSpd.setText(String.format("%.01f KPS",typed.size()*(1.0f/SPD_INTERVAL)));
		while (!typed.isEmpty()&&typed.get(0)<=spdTimer-SPD_INTERVAL){
			typed.remove(0);
		}
	}
	/**
	 * invTime keeps falling every unpaused frame, even below zero.
	 */
	void handleBomb(float delta){
		pl.invTime-=delta;
		// A bomb needs stock, no invincibility, Enter and no running action; it grants 3 seconds
		// of invincibility.
		if (pl.bomb>0){
			if (pl.invTime<=0){
				if (Gdx.input.isKeyJustPressed(Keys.ENTER)){
					if (!inAction){
						app.as.playSound("bomb");
						pl.bomb--;
						pl.invTime=3;
						pl.abs.onBomb(this);
						fog.setColor(Color.BLUE);
						fog.addAction(Actions.fadeOut(3));
						Image kami=new Image(app.gt(pl.abs.getL()));
						kami.setBounds(0,0,300,400);
						kami.getColor().a=0.5f;
						kami.setPosition(0,0,Align.topLeft);
						kami.addAction(Actions.sequence(Actions.moveBy(0,300,3, Interpolation.circleOut),Actions.fadeOut(1),Actions.removeActor()));
						extra.addActor(kami);
						// Bombing during an active spell forfeits that spell's bonus.
						if (renderBoss&&boss.startSpell){
							boss.getCurrentSpell().bonusfailed=true;
						}
					}
				}
			}
		}
	}
	public void setBoss(final Boss b){
		boss=b;
		renderBoss=true;
		Texture t=app.gt(b.getImage());
		t.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		bossimg.setDrawable(VU.toDrawable(t));
		bossimg.setSize(150,200);
		// spellList starts with an empty Image, so the icon for b.spells[k] sits at index k+1.
		spellList.clear();
		spellList.add(new Image());
		float x=VU.height-100;
		for (Spellcard sc:b.spells){
			Image im;
			if (sc instanceof SpellcardAction){
				im=new Image();
			}else if (sc.isNonspell()){
				im=new Image(app.gt("ui/nsc.png"));
			}else if (sc.isSoulSpell){
				im=new Image(app.gt("ui/ssc.png"));
			}else{
				im=new Image(app.gt("ui/sc.png"));
			}
			im.setAlign(Align.center);
			im.setOrigin(Align.center);
			im.setPosition(VU.width/2,VU.height/2);
			im.setScale(5f);
			// Each icon flies from the centre at 5x scale to x=0, starting at y=VU.height-100 and
			// stepping 32 px down per spell; actions get a blank icon.
			im.addAction(Actions.parallel(Actions.moveTo(0, x, 0.5f, Interpolation.circle),Actions.scaleTo(1, 1, 0.5f)));
			spellList.add(im);
			left.addActor(im);
			x-=32;
		}
	}
	/**
	 * Visibility is first set from renderBoss and inAction, then narrowed for the current spell
	 * type.
	 */
	void updBossComponent(float delta){
		bossaura.setVisible(renderBoss);
		bossimg.setVisible(renderBoss);
		
		bossname.setVisible(renderBoss);
		hpbar.setVisible(renderBoss);
		bosstimer.setVisible(renderBoss);
		spellname.setVisible(renderBoss);
		spellbg.setVisible(renderBoss);
		bonusdis.setVisible(renderBoss);
		speaker.setVisible(inAction);
		dialogbg.setVisible(inAction);
		dialogtxt.setVisible(inAction);
		
		if (renderBoss){
			bossaura.setPosition(boss.x, boss.y,Align.center);
			bossimg.setPosition(boss.x, boss.y,Align.center);
			bossname.setText(boss.knownName?boss.name:"???");
			
			if (boss.startSpell){
				if (boss.getCurrentSpell().isNonspell()){
					spellname.setVisible(false);
					spellbg.setVisible(false);
					bonusdis.setVisible(false);
				}
				if (boss.getCurrentSpell() instanceof SpellcardAction){
					hpbar.setVisible(false);
					bosstimer.setVisible(false);
				}
				if (boss.getCurrentSpell().isTimeSpell){
					hpbar.setVisible(false);
				}
				// The 0f+ forces float division: 450 of 900 hp gives a 150 px bar.
				hpbar.setWidth(boss.getCurrentSpell().hp/(0f+boss.getCurrentSpell().maxhp)*300);
				bosstimer.setText(String.format("%02.02f", boss.getCurrentSpell().time));
				int bonus=boss.getCurrentSpell().getBonus();
				// A bonus of -1 shows FAILED; otherwise it is padded to nine digits, followed by
				// clear and try counts for the spell id.
				bonusdis.setText("Bonus "+(bonus==-1?"FAILED":String.format("%09d", bonus))+" History "+TEApp.score.getCT(((Spellcard)boss.getCurrentSpell()).id)+"/"+TEApp.score.getTT(((Spellcard)boss.getCurrentSpell()).id));
				if (!(boss.getCurrentSpell() instanceof SpellcardAction)){
					int pret=(int)boss.getCurrentSpell().time;
					boss.getCurrentSpell().time-=delta;
					int nowt=(int)boss.getCurrentSpell().time;
					// The sound plays when the whole-second part changes at 10 or below; for
					// example, 10.02 to 9.99 moves 10 to 9 and beeps.
					if (pret!=nowt&&nowt<=10){
						app.as.playSound("timeup");
					}
				}
			}else{
				hpbar.setVisible(false);
				bosstimer.setVisible(false);
				spellname.setVisible(false);
				spellbg.setVisible(false);
				bonusdis.setVisible(false);
			}
			boss.onTick();
		}
	}
	void updUI(){
		for (int i=0;i<MAXRD;i++){
			rHeartDis[i].setVisible(i<pl.life);
			rBombDis[i].setVisible(i<pl.bomb);
		}
		rMxS.setText(VU.toNine(TEApp.score.maxscore));
		rSc.setText(VU.toNine(pl.score));
		rPow.setText("POW  ["+pl.power+"]\nGraze["+pl.graze+"]");
		
	}
	/**
	 * The scroll moves 1 px per frame, not scaled by delta. An image below -VU.height jumps up by
	 * 2*VU.height; with a height of 600, y=-601 becomes 599.
	 */
	void updBG(){
		float speed=1f;
		bg1.moveBy(0,-speed);bg2.moveBy(0,-speed);
		if (bg1.getY()<-VU.height) bg1.moveBy(0,VU.height*2);
		if (bg2.getY()<-VU.height) bg2.moveBy(0,VU.height*2);
	}
	/**
	 * Paused stages are still drawn but not acted, so their actions freeze; the esc stage always
	 * acts so the overlay can animate.
	 */
	void baseBGDraw(){
		if (!isEsc){
			left.act();
			extra.act();
			ui.act();
			right.act();
		}
		left.draw();
		extra.draw();
		ui.draw();
		right.draw();
		esc.act();esc.draw();
	}
	@Override
	public void resize(int width, int height) {
		
	}
	@Override
	public void resume() {
		
	}
	@Override
	public void show() {
		
	}
	/**
	 * Ignored during invincibility. A hit costs a life, refills bombs to 3, grants 3 seconds of
	 * invincibility, clears lines without damage and fails any spell bonus.
	 */
	public void castPenalty() {
		if (pl.invTime<=0){
			System.out.println("Penalty");
			fog.setColor(Color.RED);
			fog.getColor().a=0.5f;
			fog.addAction(Actions.fadeOut(0.2f));
			pl.life--;
			pl.bomb=3;
			pl.invTime=3;
			clearAll(false);
			app.as.playSound("explode");
			if (renderBoss&&boss.startSpell){
				boss.getCurrentSpell().bonusfailed=true;
			}
			if (pl.life==-1){
				// isEsc is forced false so toggleEscMenu takes its opening branch, showing the
				// death hint as a game-over pause.
				isEsc=false;
				halthint.setDrawable(VU.toDrawable(app.gt("ui/diehint.png")));
				toggleEscMenu();
			}
		}
	}
	float BASE_SCORE=10000;
	public void castAward(LineActor la){
		// Score is length*10000*(time/maxtime)^2; an 8-character line finished with half its time
		// left gives 8*10000*0.25 = 20000.
		long scoreAdd=(long)(la.line.length()*BASE_SCORE*(la.time/la.maxtime)*(la.time/la.maxtime));
		scoreAdd=pl.abs.scoreCalc(this, la, scoreAdd);
		pl.score+=scoreAdd;
		Label lb=VU.createLabel(scoreAdd +"", "ui_stg.fnt");
		lb.setPosition(la.getX(), la.getY());
		lb.getStyle().fontColor=scoreAdd>=100000?Color.YELLOW:Color.WHITE;
		lb.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, 50,1),Actions.fadeOut(1)),Actions.removeActor()));
		left.addActor(lb);
		if (!la.isDamage){
			Image power=new Image(app.gt("ui/power.png"));
			power.setBounds(la.getX(), la.getY(), 16, 16);
			// The power item rises 15 px, flies to the corner at (0,0), and only then increments
			// pl.power.
			power.addAction(Actions.sequence(Actions.moveBy(0,15,2,Interpolation.circleOut),Actions.moveTo(0, 0,0.5f),Actions.run(new Runnable(){
				@Override
				public void run() {
					pl.power++;
					app.as.playSound("collect");
				}
			}),Actions.removeActor()));
			left.addActor(power);
		}
		// Damage applies only while a non-time spell is active and the line still has doDMG; the
		// player ability can adjust it through dmgCalc.
		if (renderBoss&&boss.startSpell&&la.doDMG&&!boss.getCurrentSpell().isTimeSpell){
			long dmg=(long)(la.line.length()*(1+pl.power/10)*pl.abs.baseatk*(la.time/la.maxtime));
			dmg=pl.abs.dmgCalc(this, la, dmg);
			Label lb2=VU.createLabel("-"+dmg, "ui_stg.fnt");
			lb2.setPosition(boss.x,boss.y);
			lb2.getStyle().fontColor=Color.RED;
			lb2.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, 50,1),Actions.fadeOut(1)),Actions.removeActor()));
			left.addActor(lb2);
			Spellcard sp=boss.getCurrentSpell();
			sp.hp-=dmg;
		}
	}
	/**
	 * Every child is cast to LineActor. Each line's id is set to its text length and doDMG to
	 * setDmg, and focus is dropped.
	 */
	public void clearAll(boolean setDmg){
		for (Actor c:lines.getChildren()){
			LineActor cc=(LineActor)c;
			cc.doDMG=setDmg;
			cc.id=cc.line.length();
		}
		focus=null;
	}
	public void callAction(){
		final SpellcardAction sca=(SpellcardAction)boss.getCurrentSpell();
		// sca.id is the next op index; once all ops have run, the boss moves on to the next spell.
		if (sca.id==sca.op.length){
			boss.nextSpell();
			return;
		}
		String cmd=sca.op[sca.id];
		sca.id++;
		Gdx.app.log("StageScreen::callAction", "Calling SCAC:"+cmd);
		// "!" dialog line, "?" boss name reveal, "*" music change, "<" speaker portrait
		if (cmd.startsWith("!")){
			dialogtxt.setText(TEApp.tg("dialog."+cmd.substring(1)));
			app.as.playSound("dialog");
		}else if (cmd.startsWith("?")){
			Label lb=VU.createLabel(cmd.substring(1)+"\n"+boss.name,"ui_stg.fnt");
			lb.setPosition(-200,100);
			lb.addAction(Actions.sequence(Actions.moveBy(200,0,0.5f,Interpolation.circle),Actions.delay(2),Actions.fadeOut(2)));
			Image im=new Image(app.gt("ui/pure.png"));
			im.setBounds(-200,100,lb.getPrefWidth(),lb.getPrefHeight());
			im.setColor(0.75f,0.66f,0.93f,0.5f);
			im.addAction(Actions.sequence(Actions.moveBy(200,0,0.5f,Interpolation.circle),Actions.delay(2),Actions.fadeOut(2)));
			left.addActor(im);
			left.addActor(lb);
			boss.knownName=true;
		}else if (cmd.startsWith("*")){
			app.as.playBGMPrimitive(cmd.substring(1),1);
		}else if (cmd.startsWith("<")){
			// The portrait slides 300 px left, swaps its image while off-screen, then slides back.
			speaker.addAction(Actions.sequence(Actions.moveBy(-300,0,0.25f,Interpolation.circle),
					Actions.run(new Runnable(){
						@Override
						public void run() {
							speaker.setDrawable(VU.toDrawable(app.gt(cmd.substring(1))));
						}}),
					Actions.moveBy(300,0,0.25f,Interpolation.circle)));
		}else{
			Gdx.app.error("StageScreen::callAction", "Unknown command:"+cmd);
		}
		// Non-dialog commands chain straight to the next op, so one call runs until a dialog line,
		// which then waits for Z.
		if (!cmd.startsWith("!")){
			callAction();
		}
	}
}
