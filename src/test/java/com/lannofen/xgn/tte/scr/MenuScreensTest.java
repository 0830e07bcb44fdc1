/*
 * Drives the menu screens one frame per key press and checks where each choice leads. It covers
 * the start menu's wrap and picks, character then difficulty choice, ending pages, both practise
 * menus, the music room's typed comment, and settings writing config.zjs. Each frame is 1/60 s, so
 * frame counts stand for waiting time.
 */
package com.lannofen.xgn.tte.scr;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.lannofen.xgn.tte.GameHarness;
import com.lannofen.xgn.tte.launcher.TEApp;
import com.lannofen.xgn.tte.struct.Player;
import com.lannofen.xgn.tte.struct.StageConfiguration;
import com.lannofen.xgn.tte.test.APReimu;
import com.lannofen.xgn.tte.test.APSegic;
import com.lannofen.xgn.tte.test.TestStage1Builder;

import org.junit.Test;

import java.awt.HeadlessException;

public class MenuScreensTest extends GameHarness {

	/**
	 * Waits 160 frames, about 2.7 s, after start before taking the start screen and pressing keys.
	 */
	StartScreen menu() {
		frames(160);
		return (StartScreen) app.getScreen();
	}

	@Test
	public void startMenuWrapsAndPicks() {
		StartScreen st = menu();
		// From index 0, UP wraps to 6 and two DOWNs go 0, 1. Indexes 1 and 3 leave the screen as
		// it is, and index 4 opens the music room.
		frame(Keys.UP);
		assertEquals(6, st.opId);
		frame(Keys.DOWN);
		frame(Keys.DOWN);
		frame(Keys.Z);
		assertSame("Extra Start fails", st, app.getScreen());
		frame(Keys.DOWN);
		frame(Keys.DOWN);
		frame(Keys.Z);
		assertSame("Spell Practise fails", st, app.getScreen());
		frame(Keys.DOWN);
		frame(Keys.Z);
		assertTrue(app.getScreen() instanceof MusicScreen);
	}

	@Test
	public void gameStartChoosesCharacterThenDifficulty() {
		menu();
		// LEFT picks Segic, and Z then X backs out of difficulty into character choice. RIGHT
		// returns to Reimu, and one LEFT in the difficulty list gives Lunatic.
		frame(Keys.Z);
		CCScreen cc = (CCScreen) app.getScreen();
		frame(Keys.LEFT);
		assertTrue(cc.e_cp() instanceof APSegic);
		frame(Keys.Z);
		frame(Keys.X);
		assertTrue(cc.isCC);
		frame(Keys.RIGHT);
		frame(Keys.Z);
		frame(Keys.LEFT);
		frame(Keys.Z);
		StageScreen s = (StageScreen) app.getScreen();
		assertTrue(s.pl.abs instanceof APReimu);
		assertEquals("Lunatic", s.diff);
		assertEquals("st1/bg.jpg", s.builder.getBG());
	}

	@Test
	public void characterChoiceGoesBackToTheMenu() {
		// X leaves character choice, and the start menu is in place after 15 more frames.
		app.callCC();
		frame(Keys.X);
		frames(15);
		assertTrue(app.getScreen() instanceof StartScreen);
	}

	@Test
	public void endingPagesThroughPicturesAndWordsThenMenu() {
		// Stage 3 ends after one frame, as the practise test shows, so the next frame already
		// shows the ending.
		app.callStageForce(new StageConfiguration(new Player(app.game.pl.get(0)), "Easy", 3));
		frame();
		EndingScreen e = (EndingScreen) app.getScreen();
		// Z and 70 frames show the first text. Three more Z presses and 70 frames reach page 1
		// with its two-line text, and one more Z returns to the menu.
		frame(Keys.Z);
		frames(70);
		assertEquals("Ending", e.lb.getText().toString());
		for (int i = 0; i < 3; i++) frame(Keys.Z);
		frames(70);
		assertEquals(1, e.ploc);
		assertEquals("Ending 01\n You did so well!", e.lb.getText().toString());
		frame(Keys.Z);
		assertTrue(app.getScreen() instanceof StartScreen);
	}

	@Test
	public void spellPractiseListsNothingAndGoesBack() {
		app.callSpellPractise();
		frame(Keys.Z);
		frame(Keys.DOWN);
		frame(Keys.LEFT);
		frame(Keys.X);
		frame(Keys.X);
		assertTrue(app.getScreen() instanceof StartScreen);
	}

	@Test
	public void stagePractisePlaysTheChosenStage() {
		app.callStagePractise();
		frame(Keys.DOWN);
		frame(Keys.DOWN);
		frame(Keys.LEFT);
		frame(Keys.DOWN);
		frame(Keys.LEFT);
		frame(Keys.Z);
		StageScreen s = (StageScreen) app.getScreen();
		assertTrue(s.pl.practise);
		assertEquals(100, s.pl.power);
		assertTrue(s.builder instanceof TestStage1Builder);
		frame();
		assertTrue("the fourth stage ends", app.getScreen() instanceof EndingScreen);
		// A practise player is sent back to the menu instead of on to the next stage.
		app.callStage(new StageConfiguration(s.pl, "Easy", 1));
		assertTrue("practise does not go on", app.getScreen() instanceof StartScreen);
	}

	@Test
	public void musicRoomTypesTheCommentOut() {
		app.callMusicRoom();
		MusicScreen m = (MusicScreen) app.getScreen();
		// Ten songs: UP from 0 wraps to 9, and two DOWNs go 0, then 1.
		assertEquals(10, m.song.getChildren().size);
		frame(Keys.UP);
		assertEquals(9, m.curSong);
		frame(Keys.DOWN);
		frame(Keys.DOWN);
		assertEquals(1, m.curSong);
		frame(Keys.Z);
		// The comment is typed out over frames. After 3 frames only "song." shows, and after 20
		// more the whole key shows.
		assertEquals("~song.st1m.name~", m.curPlay.getText().toString());
		frames(3);
		assertEquals("song.", m.comment.getText().toString());
		frames(20);
		assertEquals("song.st1m.word", m.comment.getText().toString());
		frame(Keys.X);
		assertTrue(app.getScreen() instanceof StartScreen);
	}

	@Test
	public void settingsWrapVolumesAndWriteTheConfig() {
		app.callSetting();
		SettingScreen s = (SettingScreen) app.getScreen();
		assertEquals("[en]", s.okLang.toString());
		// Volume wraps between 0 and 1 in steps of 0.05: RIGHT from 1 gives 0, then LEFT gives 1,
		// then 0.95.
		frame(Keys.RIGHT);
		assertEquals(0, app.as.BGMVolume, 0);
		frame(Keys.LEFT);
		frame(Keys.LEFT);
		assertEquals(0.95f, app.as.BGMVolume, 0);
		frame(Keys.DOWN);
		frame(Keys.LEFT);
		assertEquals(0.95f, app.as.SEVolume, 0);
		frame(Keys.DOWN);
		frame(Keys.RIGHT);
		assertEquals("en", s.okLang.get(s.id[2]));
		// Z writes config.zjs before the restart notice, which throws HeadlessException here, so
		// the catch checks the file already written.
		try {
			frame(Keys.Z);
			fail("the restart notice is shown");
		} catch (HeadlessException e) {
			assertEquals("0.95\n0.95\nen", Gdx.files.local("config.zjs").readString());
		}
		app.loadConfig();
		assertEquals(0.95f, TEApp.config.musVol, 0);
	}
}
