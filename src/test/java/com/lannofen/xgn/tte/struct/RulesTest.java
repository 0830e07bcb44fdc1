/*
 * Checks three rules on their own: how a line takes typed letters, how a spell card's bonus
 * follows the time left, and how ScoreData counts card tries and captures.
 */
package com.lannofen.xgn.tte.struct;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Color;
import com.lannofen.xgn.tte.GameHarness;
import com.lannofen.xgn.tte.scr.StageScreen;

import org.junit.Test;

public class RulesTest extends GameHarness {

	StageScreen stage() {
		app.callStageForce(new StageConfiguration(new Player(app.game.pl.get(0)), "Easy", 0));
		return (StageScreen) app.getScreen();
	}

	@Test
	public void pushTypesALineUpperCasedToItsEnd() {
		LineActor la = new LineActor(app, stage(), "ab", 100, 400, true, 10);
		// Lines are stored upper-cased, so "ab" matches 'A' only. push returns the typed count,
		// which stays 1 after a wrong letter and stays 2 once the line is done.
		assertTrue(la.matches(0, 'A'));
		assertFalse(la.matches(0, 'a'));
		assertEquals(0, la.push('A'));
		la.act(0);
		assertEquals("typed letters turn green", Color.GREEN, la.word.get(0).getStyle().fontColor);
		assertEquals(Color.WHITE, la.word.get(1).getStyle().fontColor);
		assertEquals(1, la.push('C'));
		assertEquals(1, la.id);
		assertEquals(2, la.push('B'));
		assertEquals(2, la.push('B'));
		assertEquals(2, la.id);
	}

	@Test
	public void bonusIsFailedFullOrScaledByTimeLeft() {
		Spellcard sc = new Spellcard(stage(), "1EFS1", "Tracky", "Easy", false, false, false, 1000, 60, 1000000);
		// Of a 60 s card, 57 s left still gives the full 1000000 and 30 s gives half. A time spell
		// gets the full bonus at 30 s, and bonusfailed gives -1.
		sc.time = 57;
		assertEquals(1000000, sc.getBonus());
		sc.time = 30;
		assertEquals(500000, sc.getBonus());
		sc.isTimeSpell = true;
		assertEquals(1000000, sc.getBonus());
		sc.bonusfailed = true;
		assertEquals(-1, sc.getBonus());
	}

	@Test
	public void scoreDataCountsTriesAndCaptures() {
		ScoreData sd = new ScoreData();
		// Counts print with two digits. 99 captures shows "99", while 100 tries shows "99+".
		assertEquals("00", sd.getCT("x"));
		sd.addSCResult("x", true);
		sd.addSCResult("x", false);
		assertEquals("01", sd.getCT("x"));
		assertEquals("02", sd.getTT("x"));
		sd.setSCResult("x", 99, 100);
		assertEquals("99", sd.getCT("x"));
		assertEquals("99+", sd.getTT("x"));
	}
}
