/*
 * Defines the stage-1 final boss by filling the inherited spells array in its constructor. The
 * array starts with an opening dialog chosen by the player's character type. Next comes a set of
 * BasicLoopCard entries chosen by boss.diff, then a closing dialog. Any diff that is not Easy,
 * Normal or Hard gets the Lunatic set. onSoul adds a falling decoration to the screen's extra
 * group each time it is called.
 */
package com.lannofen.xgn.tte.game.st1;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.BasicLoopCard;
import com.lannofen.xgn.tte.struct.Boss;
import com.lannofen.xgn.tte.struct.Spellcard;
import com.lannofen.xgn.tte.struct.SpellcardAction;
import com.lannofen.xgn.tte.test.APReimu;
import com.lannofen.xgn.tte.test.APSegic;

public class Stage1Final extends Boss {

	/**
	 * The StageScreen parameter is named boss; it is passed to the Boss super constructor together
	 * with the fixed values 200 and 400 and the resource names.
	 */
	public Stage1Final(StageScreen boss) {
		super(boss, 200, 400, "tracky", "boss/tracky/cardbg.jpg", 2);
		SpellcardAction dialog = null;
		
		// The dialog depends on the runtime class of the player's abs object. Each variant uses
		// its own portrait and text keys, and both share the same boss portrait and music entry.
		if (boss.pl.abs instanceof APReimu) {
			dialog = new SpellcardAction(boss, "<player/reimu/L.png", "!reimu1.1", "!reimu1.2", "<boss/tracky/img.png", "!reimu1.3", "<player/reimu/L.png", "!reimu1.4",
					"<boss/tracky/img.png", "!reimu1.5", "<player/reimu/L.png", "!reimu1.6", "!reimu1.7", "<boss/tracky/img.png", "?A Lucky Magician", "!reimu1.8",
					"!reimu1.9", "<player/reimu/L.png", "!reimu1.10", "<boss/tracky/img.png", "!reimu1.11", "<player/reimu/L.png", "!reimu1.12", "<boss/tracky/img.png",
					"*mus/st1.mp3", "!reimu1.13");
		}
		else if(boss.pl.abs instanceof APSegic){
			dialog = new SpellcardAction(boss, "<boss/tracky/img.png", "!segic1.1", "<player/segic/L.png", "!segic1.2", "<boss/tracky/img.png", "!segic1.3",
					"<player/segic/L.png",  "!segic1.4", "<boss/tracky/img.png", "?A Lucky Magician", "!segic1.5", "<player/segic/L.png", "!segic1.6",
					"<boss/tracky/img.png", "!segic1.7", "<player/segic/L.png", "!segic1.8", "<boss/tracky/img.png", "*mus/st1.mp3", "!segic1.9");
		}
		// A single closing dialog object is built and placed last in every difficulty's spell
		// array.
		SpellcardAction endDialog =
				new SpellcardAction(boss, "<boss/tracky/img.png", "!end1");
		// Easy holds only the two dialogs and two loop cards; each of the other difficulties holds
		// five cards between the dialogs.
		if (boss.diff.equals("Easy")) {
			this.spells = new Spellcard[] {
				dialog,
				new BasicLoopCard(boss, "1EFN1", "Tracky", "Easy",
						true, false, false, 1000, 120, 15, 45,
						0, 2, "hx", "wm", "lp", "gs", "js", "yp", "zj", "wn", "yh"),
				new BasicLoopCard(boss, "1EFS1", "Tracky", "Easy",
						false, false, false, 1000, 120, 15, 45,
						1000000, 1, "qmc", "wpf", "dor", "j13", "dwa", "c9q", "dwr", "ulm"),
				endDialog
			};
		} else if (boss.diff.equals("Normal")) {
			this.spells = new Spellcard[] {
				dialog,
				new BasicLoopCard(boss, "1NFN1", "Tracky", "Normal",
						true, false, false, 1000, 120, 15, 45,
						0, 2, "luck", "unluck", "magician", "magic", "staff"),
				new BasicLoopCard(boss, "1NFS1", "Tracky", "Normal",
						false, false, false, 1200, 120, 10, 60,
						1000000, 1, "Fire", "Water", "Wind", "Earth"),
				new BasicLoopCard(boss, "1NFN2", "Tracky", "Normal",
						true, false, false, 1000, 120, 15, 45,
						0, 2, "spell", "boss", "card", "game", "teleport", "heal"),
				new BasicLoopCard(boss, "1NFS2", "Tracky", "Normal",
						false, false, false, 1200, 120, 10, 60,
						1000000, 1, "Gold", "Wood", "Water", "Fire", "Earth"),
				new BasicLoopCard(boss, "1NFS3", "Tracky", "Normal",
						false, false, true, 1500, 120, 10, 60,
						2000000, 1, "Ventus", "Terra", "Aurum", "Ignis", "Aqua", "Lignum", "Magicae"),
				endDialog
			};
		} else if (boss.diff.equals("Hard")) {
			// Hard repeats Normal's last three word lists and differs from Normal mainly in the
			// numeric arguments.
			this.spells = new Spellcard[] {
				dialog,
				new BasicLoopCard(boss, "1HFN1", "Tracky", "Hard",
						true, false, false, 1000, 120, 8, 45,
						0, 2, "fortunate", "unfortunate", "mage", "wonder", "staff"),
				new BasicLoopCard(boss, "1HFS1", "Tracky", "Hard",
						false, false, false, 1200, 60, 8, 60,
						1000000, 2, "Fire Magic", "Water Magic", "Wind Magic", "Earth Magic"),
				new BasicLoopCard(boss, "1HFN2", "Tracky", "Hard",
						true, false, false, 1000, 60, 5, 45,
						0, 2, "spell", "boss", "card", "game", "teleport", "heal"),
				new BasicLoopCard(boss, "1HFS2", "Tracky", "Hard",
						false, false, false, 1200, 30, 10, 60,
						1000000, 5, "Gold", "Wood", "Water", "Fire", "Earth"),
				new BasicLoopCard(boss, "1HFS3", "Tracky", "Hard",
						false, false, true, 1500, 60, 8, 60,
						2000000, 3, "Ventus", "Terra", "Aurum", "Ignis", "Aqua", "Lignum", "Magicae"),
				endDialog
			};
		} else {
			// Reached for any other diff value, not only Lunatic; its 1LFS3 card is the only one
			// here built with its second boolean set to true.
			this.spells = new Spellcard[] {
				dialog,
				new BasicLoopCard(boss, "1LFN1", "Tracky", "Lunatic",
						true, false, false, 1000, 0, 4, 45,
						0, 1, "Aer", "Aqua", "Ignis", "Ordo", "Perditio", "Terra"),
				new BasicLoopCard(boss, "1LFS1", "Tracky", "Lunatic",
						false, false, false, 1200, 60, 5, 60,
						1000000, 2, "Gelum", "Lux", "Motus", "Permutatio", "Potentia",
						"Tempestas", "Vacuos", "Venenum", "Victus", "Vitreus"),
				new BasicLoopCard(boss, "1LFN2", "Tracky", "Lunatic",
						true, false, false, 1000, 60, 5, 45,
						0, 2, "Cognitio", "Sensus", "Humanus", "Instrumentum", "Lucrum", "Messis", "Perfodio"),
				new BasicLoopCard(boss, "1LFS2", "Tracky", "Lunatic",
						false, false, false, 1200, 30, 5, 60,
						1000000, 2, "Infernus", "Luxuria", "Gula", "Desidia", "Ira", "Invidia", "Superbia"),
				new BasicLoopCard(boss, "1LFS3", "Tracky", "Lunatic",
						false, true, true, 1500, 60, 8, 30,
						2000000, 3, "Bestia", "Fames", "Herba", "Iter", "Limus", "Metallum",
						"Mortuus", "Praecantatio", "Sano", "Tenebrae", "Vinculum", "Volatus",
						"Alienis", "Arbor", "Auram", "Corpus", "Exanimis", "Spiritus", "Vitium"),
				endDialog
			};
		}
	}

	/**
	 * Each call adds one translucent 32x32 image at a random x between 0 and VU.width and at the
	 * current y, then moves it 500 units down over 5 seconds.
	 */
	@Override
	public void onSoul() {
		Image im = new Image(boss.app.gt("ui/pure.png"));
		// RGBA tint with alpha 0.5, so the image is drawn half transparent.
		im.setColor(0.35f, 0.65f, 0.77f, 0.5f);
		im.setBounds(VU.easyRandom(0f, VU.width), y, 32, 32);
		// The move is relative: the image ends 500 units below its start position, wherever that
		// was.
		im.addAction(Actions.moveBy(0, -500, 5));
		boss.extra.addActor(im);
	}

}
