/*
 * Plays stages headless and checks the typing rules. Lines appear, and typed keys focus and finish
 * them for score, while lost lines cost lives. Bombs act per character, and bosses run dialog and
 * then spell cards with bonus and history. Special cards reshape lines, and a full campaign
 * reaches the ending. Helpers start a stage on Easy with a chosen character and stage index, add a
 * line at (100, 400), or set a boss and wait 120 frames (2 s) before acting.
 */
package com.lannofen.xgn.tte.scr;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.lannofen.xgn.tte.GameHarness;
import com.lannofen.xgn.tte.game.st1.Stage1Final;
import com.lannofen.xgn.tte.game.st2.RollDiceCard;
import com.lannofen.xgn.tte.game.st2.Stage2Final;
import com.lannofen.xgn.tte.game.st3.CurveCard;
import com.lannofen.xgn.tte.game.st3.StraightLineCard;
import com.lannofen.xgn.tte.launcher.TEApp;
import com.lannofen.xgn.tte.struct.Boss;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.Player;
import com.lannofen.xgn.tte.struct.Spellcard;
import com.lannofen.xgn.tte.struct.StageConfiguration;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StageScreenTest extends GameHarness {

	StageScreen play(int player, int stage) {
		app.callStageForce(new StageConfiguration(new Player(app.game.pl.get(player)), "Easy", stage));
		return (StageScreen) app.getScreen();
	}

	LineActor line(StageScreen s, String text, boolean damage, float time) {
		LineActor la = new LineActor(app, s, text, 100, 400, damage, time);
		s.createLine(la);
		return la;
	}

	Boss boss(StageScreen s, Spellcard card) {
		Boss b = new Boss(s, 200, 400, "Curaos", "boss/Curaos/cardbg.jpg", 1, card);
		s.setBoss(b);
		frames(120);
		return b;
	}

	@Test
	public void typedLinesScoreAndThePanelShowsIt() {
		StageScreen s = play(0, 0);
		frame();
		LineActor f = (LineActor) s.lines.getChildren().first();
		assertEquals("F", f.line);
		// Typing F finishes the one-letter first line, and the panel then shows 0.2 KPS.
		frame(Keys.F);
		frame();
		assertTrue(f.terminated);
		assertTrue(s.pl.score > 9000);
		assertEquals("0.2 KPS", s.rSpd.getText().toString());
		assertTrue(s.rFPS.getText().toString().startsWith("tps:"));
		frames(160);
		assertEquals(1, s.pl.power);
		String sc = s.rSc.getText().toString();
		// The score panel uses VU.toNine's twelve digits in four comma groups and must equal
		// pl.score exactly.
		assertTrue(sc.matches("\\d{3},\\d{3},\\d{3},\\d{3}"));
		assertEquals(s.pl.score, Long.parseLong(sc.replace(",", "")));
		assertEquals("POW  [1]\nGraze[0]", s.rPow.getText().toString());
	}

	@Test
	public void focusGoesToTheMatchingLineWithLeastTimeLeft() {
		StageScreen s = play(0, 0);
		LineActor slow = line(s, "AB", true, 5), fast = line(s, "AC", true, 2);
		line(s, "BA", true, 1);
		// A matches "AB" and "AC" but not "BA". Focus goes to "AC" with 2 s left over "AB" with 5.
		// B keeps that focus, and C finishes "AC", clearing focus, so only "AC" advanced (id 2)
		// while "AB" stays at 0.
		s.workC('A');
		assertSame(fast, s.focus);
		s.workC('B');
		assertSame(fast, s.focus);
		s.workC('C');
		assertNull(s.focus);
		assertEquals(2, fast.id);
		assertEquals(0, slow.id);
	}

	@Test
	public void awardScoresByTimeLeftAndDamagesTheBoss() {
		StageScreen s = play(0, 0);
		Spellcard sc = new Spellcard(s, "t", "Curaos", "Easy", false, false, false, 1000, 60, 100);
		boss(s, sc);
		LineActor la = new LineActor(app, s, "ABCD", 100, 400, true, 10);
		la.time = 5;
		// A four-letter line with 5 of 10 s left earns 10000 points and takes 20 of the card's
		// 1000 hp. A time spell takes no damage.
		s.castAward(la);
		assertEquals(10000, s.pl.score);
		assertEquals(980, sc.hp);
		sc.isTimeSpell = true;
		s.castAward(la);
		assertEquals(980, sc.hp);
	}

	@Test
	public void lostLinesCostLivesUntilTheDieHint() {
		StageScreen s = play(0, 0);
		// A 0.5 s line runs out within 100 frames (about 1.7 s), leaving 9 lives and 3 bombs
		// untouched.
		LineActor la = line(s, "XYZ", true, 0.5f);
		frames(100);
		assertTrue(la.terminated);
		assertEquals(9, s.pl.life);
		assertEquals(3, s.pl.bomb);
		s.castPenalty();
		assertEquals("invincible for a while", 9, s.pl.life);
		s.pl.invTime = 0;
		s.pl.life = 0;
		// With invincibility gone and no lives, a penalty drops life to -1 and opens the die hint.
		// ESC closes it and sets life to 3.
		s.castPenalty();
		assertEquals(-1, s.pl.life);
		assertTrue(s.isEsc);
		frame(Keys.ESCAPE);
		assertFalse(s.isEsc);
		assertEquals(3, s.pl.life);
	}

	@Test
	public void grazeQuickensAsTheLineRunsOut() {
		LineActor la = line(play(0, 0), "AB", true, 10);
		// With 10 s left there is no graze (-1). At 2.5, 1.5 and 0.5 s left the graze period is 1,
		// 0.5 and 0.2 s.
		assertEquals(-1, la.getGrazeTime(), 0);
		la.time = 2.5f;
		assertEquals(1, la.getGrazeTime(), 0);
		la.time = 1.5f;
		assertEquals(0.5f, la.getGrazeTime(), 0);
		la.time = 0.5f;
		assertEquals(0.2f, la.getGrazeTime(), 0);
	}

	@Test
	public void escPausesAndXZQuits() {
		StageScreen s = play(0, 0);
		frame();
		LineActor f = (LineActor) s.lines.getChildren().first();
		// While paused by ESC, the line's time stays fixed for 10 frames, and X with Z together
		// quits.
		frame(Keys.ESCAPE);
		float t = f.time;
		frames(10);
		assertEquals(t, f.time, 0);
		frame(Keys.X, Keys.Z);
		assertTrue(app.getScreen() instanceof StartScreen);
	}

	@Test
	public void bombsUseEachCharactersEffect() {
		StageScreen s = play(0, 0);
		LineActor la = line(s, "AB", true, 10);
		// Reimu's bomb sets the line's id to 2, its full length, and a second ENTER while
		// invincible leaves the bomb count alone.
		frame(Keys.ENTER);
		assertEquals(9, s.pl.bomb);
		assertEquals("Reimu clears the lines", 2, la.id);
		frame(Keys.ENTER);
		assertEquals("not while invincible", 9, s.pl.bomb);

		StageScreen g = play(1, 0);
		LineActor lb = line(g, "AB", true, 10), full = new LineActor(app, g, "AB", 100, 400, true, 10);
		assertEquals(10, g.pl.abs.dmgCalc(g, full, 10));
		// Segic's bomb leaves the line untyped but raises dmgCalc for a full 10 s line from 10 to
		// 40.
		frame(Keys.ENTER);
		assertEquals(0, lb.id);
		assertEquals("Segic boosts the damage", 40, g.pl.abs.dmgCalc(g, full, 10));
	}

	@Test
	public void bossDialogThenSpellCardsWithBonusAndHistory() {
		StageScreen s = play(0, 0);
		// Dialog holds the stage (inAction) under the name "???" until Z presses end it. The first
		// card is a nonspell, and dropping its hp below zero starts spell 1EFS1.
		s.setBoss(new Stage1Final(s));
		frames(120);
		assertTrue(s.inAction);
		assertEquals("dialog.reimu1.1", s.dialogtxt.getText().toString());
		assertEquals("???", s.bossname.getText().toString());
		for (int i = 0; i < 20 && s.inAction; i++) frame(Keys.Z);
		assertFalse(s.inAction);
		frame();
		assertEquals("tracky", s.bossname.getText().toString());
		assertTrue(s.boss.getCurrentSpell().isNonspell());
		s.boss.getCurrentSpell().hp = -1;
		frame();
		Spellcard sc = s.boss.getCurrentSpell();
		assertEquals("spell.1EFS1.name", s.spellname.getText().toString());
		frame();
		// The bonus prints in nine digits and history as captures/tries. The capture adds 1000000
		// and saves 1 of 1 for 1EFS1, then more dialog runs before the boss stops rendering.
		assertEquals("Bonus 001000000 History 00/00", s.bonusdis.getText().toString());
		sc.hp = -1;
		frame();
		assertEquals(1000000, s.pl.score);
		assertEquals("01", TEApp.score.getCT("1EFS1"));
		assertTrue(Gdx.files.local("score.zyq").readString().contains("1EFS1~YPZJS~1~YPZJS~1\n"));
		assertTrue(s.inAction);
		frame(Keys.Z);
		frame();
		assertFalse(s.renderBoss);
	}

	@Test
	public void specialCardsOfStages2And3() {
		StageScreen s = play(0, 1);
		boss(s, new RollDiceCard(s));
		frames(121);
		// RollDiceCard's lines are four digits from 1 to 6.
		assertTrue(((LineActor) s.lines.getChildren().first()).line.matches("[1-6]{4}"));

		s = play(0, 1);
		Stage2Final f = new Stage2Final(s);
		// Only Stage2Final's third card is kept; within 240 frames it reverses a line and its
		// letter labels, so "ABC" becomes "CBA".
		f.spells = new Spellcard[] {f.spells[2]};
		s.setBoss(f);
		frames(120);
		LineActor la = line(s, "ABC", true, 100);
		frames(240);
		assertEquals("CBA", la.line);
		assertEquals("C", la.word.get(0).getText().toString());

		s = play(0, 2);
		boss(s, new CurveCard(s));
		frames(401);
		// CurveCard has put out ten one-letter lines after 401 frames.
		assertEquals(10, s.lines.getChildren().size);
		for (int i = 0; i < 10; i++)
			assertTrue(((LineActor) s.lines.getChildren().get(i)).line.matches("[A-Z]"));

		s = play(0, 2);
		// A card's time running out costs one life.
		boss(s, new StraightLineCard(s)).getCurrentSpell().time = 0.1f;
		frame();
		assertEquals("the card's time ran out", 9, s.pl.life);
	}

	@Test
	public void campaignGoesThroughTheThreeStagesToTheEnding() {
		app.callStageForce(new StageConfiguration(new Player(app.game.pl.get(0)), "Easy", 0));
		List<String> stages = new ArrayList<String>();
		// Each frame keeps the player invincible and sets any running card's hp below zero, while
		// Z moves dialog on. Builders are recorded in order of first sight, and the loop is capped
		// at 100000 frames.
		for (int i = 0; i < 100000 && app.getScreen() instanceof StageScreen; i++) {
			StageScreen s = (StageScreen) app.getScreen();
			String name = s.builder.getClass().getSimpleName();
			if (!stages.contains(name)) stages.add(name);
			s.pl.invTime = 1;
			if (s.renderBoss && s.boss.startSpell && !s.inAction) s.boss.getCurrentSpell().hp = -1;
			frame(Keys.Z);
		}
		// TestStage1Builder is the fourth stage, run before the ending.
		assertEquals(Arrays.asList("Stage1Builder", "Stage2Builder", "Stage3Builder", "TestStage1Builder"), stages);
		assertTrue(app.getScreen() instanceof EndingScreen);
	}
}
