/*
 * Defines the stage-2 boss fight. The constructor picks an opening dialog by the type of the
 * player character, then builds the ordered spells array for the current difficulty. Each array
 * opens with that dialog, runs loop cards and a RollDiceCard, and ends with a closing dialog.
 * During the fight, onSoul counts ticks and at fixed intervals casts a warning and reverses the
 * text of every line on screen in place: every 60 ticks on Lunatic, every 240 otherwise.
 */
package com.lannofen.xgn.tte.game.st2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.BasicLoopCard;
import com.lannofen.xgn.tte.struct.Boss;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.Spellcard;
import com.lannofen.xgn.tte.struct.SpellcardAction;
import com.lannofen.xgn.tte.test.APReimu;

public class Stage2Final extends Boss{
	public Stage2Final(StageScreen boss){
		super(boss,200,400,"Selbler","boss/Selbler/cardbg.png",1);
		SpellcardAction dialog;
		// Only an APReimu player gets the reimu dialog; any other player type gets the segic one,
		// and each sequence keeps its own fixed order of image and key strings.
		if(boss.pl.abs instanceof APReimu){
			
			dialog=new SpellcardAction(boss,
					"<boss/Selbler/img.png","!reimu2.1","<player/reimu/L.png","!reimu2.2","<boss/Selbler/img.png","!reimu2.3",
					"<player/reimu/L.png","!reimu2.4","<boss/Selbler/img.png","!reimu2.5","!reimu2.6","<player/reimu/L.png","!reimu2.7","!reimu2.8",
					"<boss/Selbler/img.png","!reimu2.9","!reimu2.10","!reimu2.11","!reimu2.12",
					"<player/reimu/L.png","!reimu2.13","<boss/Selbler/img.png","?The gambler of dark","*mus/st2.mp3",
					"!reimu2.14");
		}else{
			dialog = new SpellcardAction(boss,
					"<boss/Selbler/img.png","!segic2.1",
					"<player/segic/L.png","!segic2.2",
					"<boss/Selbler/img.png","!segic2.3",
					"<player/segic/L.png","!segic2.4",
					"<boss/Selbler/img.png","?The gambler of dark","!segic2.5","!segic2.6",	"*mus/st2.mp3",
					"!segic2.7","<player/segic/L.png","!segic2.8");
		}
		// Built once and placed last in whichever spells array is chosen below.
		SpellcardAction endDialog = new SpellcardAction(boss,
				"<boss/Selbler/img.png","!end2.1","!end2.2");
		// A difficulty string other than Easy, Normal or Hard falls to the last branch and gets
		// the Lunatic cards. Every array keeps the same frame: dialog first, RollDiceCard second
		// to last and endDialog last.
		if(boss.diff.equals("Easy"))
			spells=new Spellcard[]{
				dialog,
				new BasicLoopCard(boss,
						"2EFN1","Selbler","Easy",true,false,false,800,60,10,30,
						0,1,"cd","dvd","wr","pb","bss"),
				new BasicLoopCard(boss,
						"2EFS1","Selbler","Easy",false,false,true,800,60,10,30,
						1000000,1,"one","two","three","four","five","six"),
				new RollDiceCard(boss),
				endDialog,
		};
		else if(boss.diff.equals("Normal"))
			spells=new Spellcard[]{
				dialog,
				new BasicLoopCard(boss,
						"2NFN1","Selbler","Normal",true,false,false,800,60,10,30,
						0,1,"gamble","monopoly","bowling","pool","mahjong"),
				new BasicLoopCard(boss,
						"2NFS1","Selbler","Normal",false,false,true,2000,60,10,75,
						1000000,1,"once","double","triple","quadruple","quintuple","sextuple","septuple","octuple","nonuple","decuple","centuple"),
				new BasicLoopCard(boss,
						"2NFN2","Selbler","Normal",true,false,false,1200,60,10,45,
						0,1,"roll a dice","move forward","ladder and snake","get profit"),
				new RollDiceCard(boss),
				endDialog,
		};
		else if(boss.diff.equals("Hard"))
			spells=new Spellcard[]{
				dialog,
				new BasicLoopCard(boss,
						"2HFN1","Selbler","Hard",true,false,false,800,60,5,30,
						0,3,"gamble","monopoly","bowling","pool","mahjong","777"),
				new BasicLoopCard(boss,
						"2HFS1","Selbler","Hard",false,false,true,3000,60,6,75,
						1000000,3,"once","double","triple","quadruple","quintuple","sextuple","septuple","octuple","nonuple","decuple","centuple"),
				new BasicLoopCard(boss,
						"2HFN2","Selbler","Hard",true,false,true,1200,60,10,45,
						0,1,"roll a dice","move forward","ladder and snake","get profit"),
				new RollDiceCard(boss),
				endDialog,
		};
		else spells=new Spellcard[]{
				dialog,
				new BasicLoopCard(boss,
						"2LFN1","Selbler","Lunatic",true,false,false,800,60,5,30,
						0,3,"gamble","monopoly","bowling","pool","mahjong","slot machine"),
				new BasicLoopCard(boss,
						"2LFS1","Selbler","Lunatic",false,false,true,3000,60,12,75,
						1000000,3,"once","double","triple","quadruple","quintuple","sextuple","septuple","octuple","nonuple","decuple","centuple"),
				new BasicLoopCard(boss,
						"2LFN2","Selbler","Lunatic",true,false,true,1200,60,12,45,
						0,1,"roll a dice","move forward","ladder and snake","get profit","take turn","wait until win"),
				new RollDiceCard(boss),
				endDialog,
		};
	}
	/**
	 * Counts onSoul calls; the reversal fires when this count is a multiple of the interval, for
	 * example at ticks 240 and 480 on Easy.
	 */
	int tick=0;
	@Override
	public void onSoul(){
		tick++;
		// periodically reverse the text of every line on screen
		if(tick%(boss.diff.equals("Lunatic")?60:240)==0){
			// The warning is cast in the same tick, just before the text flips.
			this.castWarning();
			SnapshotArray<Actor> arr=boss.lines.getChildren();
			for(int i=0;i<arr.size;i++){
				// The cast requires every child of boss.lines to be a LineActor; any other actor
				// there would throw ClassCastException.
				LineActor x = (LineActor)arr.get(i);
				// Reversal keeps the length, so "ABC" becomes "CBA", and the loop below touches
				// the same indexes of word as before.
				x.line=new StringBuilder(x.line).reverse().toString();
				for(int j=0;j<x.line.length();j++){
					// Entry j of word takes character j, so the shown glyphs match the reversed
					// line.
					x.word.get(j).setText(x.line.charAt(j)+"");
				}
			}
			return;
		}
	}
}
