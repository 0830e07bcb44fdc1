/*
 * Sets up the stage 1 mid-boss and picks its spell cards from the screen's difficulty string. The
 * constructor hands fixed arguments to Boss, then replaces spells with one card on Easy or Normal
 * and two cards on Hard or any other value.
 */
package com.lannofen.xgn.tte.game.st1;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.BasicLoopCard;
import com.lannofen.xgn.tte.struct.Boss;
import com.lannofen.xgn.tte.struct.Spellcard;

public class Stage1Middle extends Boss{
    public Stage1Middle(StageScreen _s) {
		super(_s, 200, 400, "tracky", "boss/tracky/cardbg.jpg",1);
	    // diff must be non-null, because equals is called on it. Any value other than Easy, Normal
	    // or Hard falls through to the Lunatic cards.
	    if(_s.diff.equals("Easy")){
	    	spells = new Spellcard[]{
	    			new BasicLoopCard(_s, "1EMN1", "Tracky", "Easy",
	    	    			true, false, false, 500, 60, 10,30, 0l,1,"me","we","he","as","if","no","us","it")
	    	};
	    }else if(_s.diff.equals("Normal")){
	    	spells = new Spellcard[]{
	    			new BasicLoopCard(_s, "1NMN1", "Tracky", "Normal",
	    	    			true, false, false, 500, 60, 10,30, 0l,2,"stop","danger","travel","journey","traveller","lucky","track")
	    	};
	    }else if(_s.diff.equals("Hard")){
	    	spells = new Spellcard[]{
	    			new BasicLoopCard(_s, "1HMN1", "Tracky", "Hard",
	    	    			true, false, false, 1000, 60, 10,30, 0l,1,"Konnichiwa","Hajimemashite","Sayounara"),
	    			new BasicLoopCard(_s, "1HMS1", "Tracky", "Hard",
	     	    			false, false, false, 1000, 60, 15,30, 1000000l,1,"Nihao","HenGaoXingJianDaoNi","Zaijian","NichiGuolema","NizhenPiaoliang")
	    	};
	    }else{
	    	// Same first card as Hard but with 3 in place of 1, and the second card passes 8 where
	    	// Hard passes 15.
	    	spells = new Spellcard[]{
	    			new BasicLoopCard(_s, "1LMN1", "Tracky", "Lunatic",
	    	    			true, false, false, 1000, 60, 10,30, 0l,3,"Konnichiwa","Hajimemashite","Sayounara"),
	    			new BasicLoopCard(_s, "1LMS1", "Tracky", "Lunatic",
	     	    			false, false, false, 1000, 60, 8,30, 1000000l,1,"Nihao","HenGaoXingJianDaoNi","Zaijian","NichiGuolema","NizhenPiaoliang")
	    	};
	    }
	}

}
