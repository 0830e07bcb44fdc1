/*
 * Music room. It lists the songs in si as a column of labels, and UP and DOWN move a selection
 * that stays at mid-screen because the whole column scrolls; Z plays the selected track. Each
 * render call draws a scrolling tiled background and a particle effect with its own SpriteBatch,
 * then the stage, then handles keys. Last, it types the selected song's comment from buffer at one
 * character per frame.
 */
package com.lannofen.xgn.tte.scr;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.launcher.TEApp;
import com.lannofen.xgn.tte.struct.SongInformation;

public class MusicScreen implements Screen{
	public final TEApp app;
	public final AssetManager am;
	public Stage st;

	public Group song;
	public Label comment;
	public Label curPlay;
	
	/**
	 * Full comment text being typed out; bufferCnt counts how many of its characters comment
	 * already shows.
	 */
	public String buffer = "";
	public int bufferCnt;
	
	public SpriteBatch pBatch;
	ParticleEffect pe;
	
	int curSong;
	
	/**
	 * The second argument is the id used to build the text keys song.<id>.name and song.<id>.word.
	 */
	public SongInformation[] si = {
			new SongInformation("mus/title.ogg","title"),
			new SongInformation("mus/st1-mid.mp3","st1m"),
			new SongInformation("mus/st1.mp3","st1"),
			new SongInformation("mus/st2-mid.mp3","st2m"),
			new SongInformation("mus/st2.mp3","st2"),
			new SongInformation("mus/st3-mid.mp3","st3m"),
			new SongInformation("mus/st3.mp3","st3"),
			new SongInformation("mus/trailer.mp3","trailer"),
			new SongInformation("mus/Idea8.mp3","unused1"),
			new SongInformation("mus/Idea12.mp3","setting"),
	};

	@Override
	public void show() {

	}
	@Override
	public void dispose() {
		VU.disposeAll(st,pe,pBatch);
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

	/**
	 * Vertical spacing in pixels between song labels, and also the scroll distance per step.
	 */
	public static final float BLANK = 40;
	public MusicScreen(TEApp app){
		this.app = app;
		this.am = app.am;
		song = new Group();
		// Stops any music so the room stays silent until Z is pressed.
		app.as.stopMusic();
		pBatch = new SpriteBatch();
		pe = new ParticleEffect();
        pe.load(Gdx.files.internal("particle/psc.p"), Gdx.files.internal("particle/"));
        pe.setPosition(0,VU.height/2);
        pe.start();
		st  = new Stage();
		for (int i =0;i<si.length;++i){
			Label l = VU.createLabel("#"+(i+1)+"-"+TEApp.tg("song."+si[i].id+".name"), TEApp.gf());
			l.setFontScale(0.8f);
			// Label i sits at height/2 - 40i, so song 0 starts at mid-screen.
			l.setPosition(20, VU.height/2-BLANK*i);
			song.addActor(l);
		}
		st.addActor(song);
		
		// The first comment is set directly while buffer is empty, so it appears at once without
		// the typing effect.
		comment = VU.createLabel(TEApp.tg("song."+si[0].id+".word"),"spell.fnt");
		comment.setFontScale(.6f);
		comment.setWidth(330);
		comment.setWrap(true);
		comment.setPosition(300, 350,10);
		curPlay = VU.createLabel("Press Z to play!", "ui_stg.fnt");
		curPlay.setPosition(330, 0);
		st.addActor(curPlay);
		st.addActor(comment);
	}
	int scx,scy;
	@Override
	public void render(float delta) {
		VU.clear(1, 1, 1,1);
		pBatch.begin();
		int dc = (VU.width+VU.rightWidth);
		// The offsets advance one pixel per frame. 600 is a multiple of the 50 px tile, so the
		// wrap back to 0 lands on the same tile pattern and the diagonal scroll looks continuous.
		scx = (scx + 1) % 600;
        scy = (scy + 1) % 600;
        // Starting at scx - 1000, which is at most -401, keeps the left and bottom edges covered
        // for any offset.
        for (int i = scx - 1000; i <= dc; i += 50){
        	for (int j = scy - 1000; j <= VU.height; j += 50){
        		pBatch.draw(app.gt("ui/musicroom.png"), i, j,50,50);
        	}
        }
        pe.update(Gdx.graphics.getDeltaTime());
        pe.draw(pBatch,Gdx.graphics.getDeltaTime());
        pBatch.end();
		st.act();
		st.draw();
		callAction();
		// typewriter effect: reveal one character of the comment per frame
		if (bufferCnt!=buffer.length()){
			comment.setText(comment.getText().toString() + buffer.charAt(bufferCnt));
			++bufferCnt;
		}
	}
	
	void callAction(){
		if (Gdx.input.isKeyJustPressed(Keys.Z)){
			app.as.playBGMPrimitive(si[curSong].path,1.0f);
			curPlay.setText("~"+TEApp.tg("song."+si[curSong].id+".name")+"~");
		}
		if (Gdx.input.isKeyJustPressed(Keys.X)){
			app.callMenu();
		}
		if (Gdx.input.isKeyJustPressed(Keys.DOWN)){
			if (curSong==si.length-1){
				curSong = 0;
				// Wrapping from the last song to the first moves the column down by 40 for each
				// skipped song; with ten songs that is 360 px.
				song.addAction(Actions.moveBy(0,-BLANK*(si.length-1),.5f,Interpolation.sine));
			}
			else{
				++curSong;
				// Moving the column up by BLANK brings the next label to mid-screen.
				song.addAction(Actions.moveBy(0,BLANK,.5f,Interpolation.sine));
			}
			updateBuffer();
		}
		if (Gdx.input.isKeyJustPressed(Keys.UP)){
			if (curSong==0){
				curSong = si.length-1;
				song.addAction(Actions.moveBy(0,BLANK*(si.length-1),.5f,Interpolation.sine));
			}
			else{
				--curSong;
				song.addAction(Actions.moveBy(0,-BLANK,.5f,Interpolation.sine));
			}
			updateBuffer();
		}
	}
	public void updateBuffer(){
		// Resets the typewriter, so render appends buffer again from index 0.
		buffer = TEApp.tg("song."+si[curSong].id+".word");
		comment.setText("");
		bufferCnt = 0;
	}
}
