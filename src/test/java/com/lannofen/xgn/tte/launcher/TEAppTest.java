/*
 * Checks the launcher's start-up on top of the harness. On a first start it writes default
 * config.zjs and score.zyq into the test's empty folder and shows the start menu. Later starts
 * read values back from those files, scores survive writeScore and loadScore, and string lookups
 * fall back to their key.
 */
package com.lannofen.xgn.tte.launcher;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.lannofen.xgn.tte.GameHarness;
import com.lannofen.xgn.tte.scr.StartScreen;

import org.junit.Test;

public class TEAppTest extends GameHarness {

	@Test
	public void firstStartWritesDefaultsAndShowsTheMenu() {
		// An empty folder gets the defaults. Config lines are music volume, sound volume, then
		// language, as the 0.5 and 0.25 reading in the next test shows.
		assertEquals("1\n1\nen", Gdx.files.local("config.zjs").readString());
		assertEquals("0", Gdx.files.local("score.zyq").readString());
		assertEquals(1f, app.as.BGMVolume, 0);
		assertEquals("en", TEApp.config.bundle.getLocale().getLanguage());
		assertTrue(app.am.isLoaded("ui/pure.png"));
		assertTrue(app.getScreen() instanceof StartScreen);
	}

	@Test
	public void laterStartsReadTheSavedFiles() {
		Gdx.files.local("config.zjs").writeString("0.5\n0.25\nen", false);
		// After the max score, each line reads card id, captures, then tries, split by a fixed
		// token. Here 1EFS1 has 2 captures of 3 tries, printed zero-padded as "02" and "03".
		Gdx.files.local("score.zyq").writeString("4200\n1EFS1~YPZJS~2~YPZJS~3\n", false);
		app.loadConfig();
		app.loadScore();
		assertEquals(0.5f, app.as.BGMVolume, 0);
		assertEquals(0.25f, TEApp.config.sndVol, 0);
		assertEquals(4200, TEApp.score.maxscore);
		assertEquals("02", TEApp.score.getCT("1EFS1"));
		assertEquals("03", TEApp.score.getTT("1EFS1"));
	}

	@Test
	public void scoresSurviveWriteAndLoad() {
		TEApp.score.maxscore = 123456;
		TEApp.score.addSCResult("2EFS1", true);
		TEApp.score.addSCResult("2EFS1", false);
		TEApp.writeScore();
		// One capture plus one miss becomes 1 capture of 2 tries, and the card line also ends in a
		// newline.
		assertEquals("123456\n2EFS1~YPZJS~1~YPZJS~2\n", Gdx.files.local("score.zyq").readString());
		app.loadScore();
		assertEquals(123456, TEApp.score.maxscore);
		assertEquals("01", TEApp.score.getCT("2EFS1"));
		assertEquals("02", TEApp.score.getTT("2EFS1"));
	}

	@Test
	public void missingStringsFallBackToTheirKey() {
		// With the English bundle, gf() gives the plain font file, and an unknown key comes back
		// from tg unchanged.
		assertEquals("ui_stg.fnt", TEApp.gf());
		assertEquals("song.st1.name", TEApp.tg("song.st1.name"));
	}
}
