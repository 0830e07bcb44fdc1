/*
 * Builds stage 3's final boss as a fixed list of cards chosen at construction: an opening dialog
 * that depends on whether the player's abs is an APReimu, six cards that depend on boss.diff, and
 * a closing dialog. Every card is created up front with the same stage screen, so setup inside
 * them that depends on difficulty, such as CurveCard's waveCount, is fixed here.
 */
package com.lannofen.xgn.tte.game.st3;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.BasicLoopCard;
import com.lannofen.xgn.tte.struct.Boss;
import com.lannofen.xgn.tte.struct.Spellcard;
import com.lannofen.xgn.tte.struct.SpellcardAction;
import com.lannofen.xgn.tte.test.APReimu;

public class Stage3Final extends Boss
{
    public Stage3Final(StageScreen boss)
    {
        super(boss,200,400,"Curaos","boss/Curaos/cardbg.jpg",1);
        // Dialog entries are prefixed strings passed in order, "<" before image paths and "!"
        // before keys, with single "?" and "*" entries partway through; the "*" entry names
        // mus/st3.mp3, a different file from the mus/st3-mid.mp3 that Stage3Builder returns.
        SpellcardAction dialog;
        // Any player whose abs is not an APReimu, null included, gets the segic dialog.
        if(boss.pl.abs instanceof APReimu)
            dialog=new SpellcardAction(boss,"<boss/Curaos/img.png",
                "!reimu3.1",
                "<player/reimu/L.png",
                "!reimu3.2",
                "<boss/Curaos/img.png",
                "!reimu3.3",
                "<player/reimu/L.png",
                "!reimu3.4",
                "<boss/Curaos/img.png",
                "!reimu3.5",
                 "!reimu3.6","!reimu3.7",
                "<player/reimu/L.png","!reimu3.8","!reimu3.9",
                "<boss/Curaos/img.png",
                "!reimu3.10",
                "<player/reimu/L.png","!reimu3.11",
                "<boss/Curaos/img.png",
                "!reimu3.12",
                "!reimu3.13",
                "?Cursed Egoist","*mus/st3.mp3",
                "!reimu3.14",
                "!reimu3.15",
                "!reimu3.16");
        else
            dialog=new SpellcardAction(boss,"<boss/Curaos/img.png",
                "!segic3.1",
                "<player/segic/L.png",
                "!segic3.2",
                "<boss/Curaos/img.png",
                "?Cursed Egoist","*mus/st3.mp3",
                "!segic3.3",
                "<player/segic/L.png","!segic3.4",
                "<boss/Curaos/img.png",
                "!segic3.5","!segic3.6");
        // One closing dialog, shared by every difficulty, sits last in spells in each branch.
        SpellcardAction endDialog=new SpellcardAction(boss,"<boss/Curaos/img.png",
            "!end3");
        // Each branch fills spells with eight entries of the same shape: dialog, a BasicLoopCard,
        // StraightLineCard, a BasicLoopCard, CurveCard, a BasicLoopCard, a last card, then
        // endDialog; card ids start with 3, the difficulty's initial, then F.
        if(boss.diff.equals("Easy"))
        {
            // Easy's three ...FN cards use 1200 and 6 where the other difficulties use 3000 with
            // 6, 10 or 16.
            spells=new Spellcard[]
            {
                dialog,
                new BasicLoopCard(boss,"3EFN1","Curaos","Easy",
                true,false,false,1200,60,6,30,
                0,1,
                "so","quick","neat",
                "win","lose","find","solve"),
                new StraightLineCard(boss),
                new BasicLoopCard(boss,"3EFN2","Curaos","Easy",
                true,false,false,1200,60,6,30,
                0,1,
                "first","last","boss","int","string","null","deal","fight","knife"),
                new CurveCard(boss),
                new BasicLoopCard(boss,"3EFN3","Curaos","Easy",
                true,false,false,1200,60,6,30,
                0,1,
                "crime","kill","steal","arson","jail"),
                new BasicLoopCard(boss,"3EFS1","Curaos","Easy",false,false,false,1200,20,4,15,1000000,1,
                "fail","nil","jail","null","sail","kill","feel","fool","fall"),
                endDialog
            };
        }
        else if(boss.diff.equals("Normal"))
        {
            // Normal and Hard end on the same nine-word ...FS1 list; they differ in that card's
            // third numeric argument, 2 versus 1.5f, and in the first card's, 10 versus 6.
            spells=new Spellcard[]
            {
                dialog,
                new BasicLoopCard(boss,"3NFN1","Curaos","Normal",
                true,false,false,3000,60,10,30,
                0,1,
                "gold","copper","iron",
                "diamond","coal","lapis",
                "obsidian","aluminium","titanium"),
                new StraightLineCard(boss),
                new BasicLoopCard(boss,"3NFN2","Curaos","Normal",
                true,false,false,3000,60,16,30,
                0,1,
                "displacement reaction",
                "neutralization reaction",
                "double decomposition reaction"),
                new CurveCard(boss),
                new BasicLoopCard(boss,"3NFN3","Curaos","Normal",
                true,false,false,3000,60,10,30,
                0,1,
                "solvent",
                "solute",
                "solution",
                "saturated",
                "solubility"),
                new BasicLoopCard(boss,"3NFS1","Curaos","Normal",false,false,false,600,20,2,15,1000000,1,
                "bad","sad","fad","nad","kad","pad","wad","mad","lad"),
                endDialog
            };
        }
        else if(boss.diff.equals("Hard"))
        {
            // Hard's first card repeats Normal's word list with 6 in place of 10; its second and
            // third cards use the same numbers as Normal's.
            spells=new Spellcard[]
            {
                dialog,
                new BasicLoopCard(boss,"3HFN1","Curaos","Hard",
                true,false,false,3000,60,6,30,
                0,1,
                "gold","copper","iron",
                "diamond","coal","lapis",
                "obsidian","aluminium","titanium"),
                new StraightLineCard(boss),
                new BasicLoopCard(boss,"3HFN2","Curaos","Hard",
                true,false,false,3000,60,16,30,
                0,1,
                "crystallization",
                "concentration",
                "acid alkali","phenolphthalein",
                "litmus","indicator"),
                new CurveCard(boss),
                new BasicLoopCard(boss,"3HFN3","Curaos","Hard",
                true,false,false,3000,60,10,30,
                0,1,
                "solvent",
                "solute",
                "solution",
                "saturated",
                "solubility"),
                new BasicLoopCard(boss,"3HFS1","Curaos","Hard",false,false,false,600,20,1.5f,15,1000000,1,
                "bad","sad","fad","nad","kad","pad","wad","mad","lad"),
                endDialog
            };
        }
        else
        {
            // Lunatic, reached by any difficulty string not matched above, keeps Hard's numbers
            // but replaces the ...FS1 loop card with BombCard.
            spells=new Spellcard[]
            {
                dialog,
                new BasicLoopCard(boss,"3LFN1","Curaos","Lunatic",
                true,false,false,3000,60,6,30,
                0,1,
                "gold","copper","iron",
                "diamond","coal","lapis",
                "obsidian","aluminium","titanium"),
                new StraightLineCard(boss),
                new BasicLoopCard(boss,"3LFN2","Curaos","Lunatic",
                true,false,false,3000,60,16,30,
                0,1,
                "sodium chloride",
                "potassium nitrate",
                "hydrocholoric acid","sulfuric acid",
                "nitric acid"),
                new CurveCard(boss),
                new BasicLoopCard(boss,"3LFN3","Curaos","Lunatic",
                true,false,false,3000,60,10,30,
                0,1,
                "protein",
                "amino acid",
                "enzyme",
                "carbohydrate",
                "glucose",
                "sucrose",
                "starch"),
                new BombCard(boss),
                endDialog
            };
        }
    }
}
