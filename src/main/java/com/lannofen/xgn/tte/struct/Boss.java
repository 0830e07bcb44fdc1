/*
 * Drives one boss: an intro glide, a run through its spell cards, then an exit. While startSpell
 * is false, onTick eases the boss toward its home point (sx, sy) for 120 ticks and then calls
 * nextSpell. After that it ticks the current card until its hp or time drops below zero. nextSpell
 * scores the finished card, updates the screen's spell list and card visuals, and advances
 * spellId. Past the last card it sets die, which makes onTick play the exit chosen by dieway. The
 * StageScreen is shared state throughout: its layers, spell list, player score and boss reference
 * are read and mutated here.
 */
package com.lannofen.xgn.tte.struct;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.launcher.TEApp;
import com.lannofen.xgn.tte.scr.StageScreen;

public class Boss {
    // Spell List
    public Spellcard spells[];
    public String name, cardbg;
    public boolean knownName;
    public float x, y, sx, sy;
    /**
     * Starts at -1 so the first nextSpell call skips the result block and moves to card 0.
     */
    int spellId = -1;
    public StageScreen boss;
    int dieway;

    public Boss(StageScreen boss, float sx, float sy, String name, String bg, int dieway, Spellcard... spells) {
        this.boss = boss;
        this.spells = spells;
        this.name = name;
        cardbg = bg;
        this.sx = sx;
        this.sy = sy;
        this.dieway = dieway;
        x = 600;
        y = 600;
    }

    /**
     * Leaves spells unset; it must be assigned before the intro ends, because nextSpell reads
     * spells.length.
     */
    public Boss(StageScreen boss, float sx, float sy, String name, String bg, int dieway) {
        this.boss = boss;
        this.name = name;
        cardbg = bg;
        this.sx = sx;
        this.sy = sy;
        this.dieway = dieway;
        x = 600;
        y = 600;
    }

    int tick = 0;
    public boolean startSpell;
    public boolean die;

    public void onTick() {
        if (!startSpell) {
            if (!die) {
                tick++;
                // Moves 1/20 of the remaining distance each tick, so the approach slows as it
                // closes in: from x = 600 toward sx = 200, x becomes 580, then 561.
                x += (sx - x) / 20;
                y += (sy - y) / 20;
                // The tick counter only runs before the first spell, so this fires once.
                if (tick == 120) {
                    startSpell = true;
                    nextSpell();
                }
            } else if (dieway == 1) {
                x -= 10;
                if (x <= -100) {
                    boss.renderBoss = false;
                    boss.boss = null;
                }
            } else if (dieway == 2) {
                for (int i = 0; i < 100; i++) {
                    Image im = new Image(boss.app.gt("ui/leaf.png"));
                    im.setOrigin(1);
                    im.setBounds(x, y, 32, 32);
                    float r;
                    r = VU.easyRandom(0f, 360f);
                    // Each leaf travels a random 100 to 2000 units in a random direction over 5
                    // seconds while fading, then removes itself.
                    float z = VU.easyRandom(100f, 2000f);
                    Action a = Actions.parallel(Actions.moveBy(VU.getVX(z, r), VU.getVY(z, r), 5), Actions.fadeOut(5));
                    im.addAction(Actions.sequence(a, Actions.removeActor()));
                    boss.left.addActor(im);
                }
                boss.renderBoss = false;
                boss.boss = null;
            }
        } else {
            spells[spellId].onTick();
            if (spells[spellId].isSoulSpell) onSoul();
            // Strictly below zero: a card at exactly 0 hp or 0 time keeps running one more check.
            if (getCurrentSpell().hp < 0 || getCurrentSpell().time < 0) {
                getCurrentSpell().onEnd();
                nextSpell();
            }
        }
    }

    public void onSoul() {}

    /**
     * Also called once from the intro with spellId -1. Each call pops the head of boss.spellList,
     * so that list must hold at least one entry per call.
     */
    public void nextSpell() {
        boss.inAction = false;
        boss.extra.clear();
        // Only a finished real spell card is scored; the initial call and non-spells skip straight
        // to list and card updates.
        if (spellId != -1 && !getCurrentSpell().isNonspell()) {
            int bonus = getCurrentSpell().getBonus();

            // Elapsed time, for example maxtime 60 and time 42.5 give "17.50".
            String bt = String.format("%.02f", getCurrentSpell().maxtime - getCurrentSpell().time);

            Label lbl = VU.createLabel("Break Time:" + bt + "s", "timer_ui.fnt");
            Image bonusimg;

            // -1 is getBonus's failure value. Either way a try is recorded for the card id and the
            // score file is written at once.
            if (bonus == -1) {
                bonusimg = new Image(boss.app.gt("ui/bonusfail.png"));
                TEApp.score.addSCResult(((Spellcard) getCurrentSpell()).id, false);
                TEApp.writeScore();
            } else {
                bonusimg = new Image(boss.app.gt("ui/bonus.png"));
                boss.pl.score += bonus;
                TEApp.score.addSCResult(((Spellcard) getCurrentSpell()).id, true);
                TEApp.writeScore();
            }

            bonusimg.setPosition(VU.width / 2, VU.height / 2, 1);
            lbl.setFontScale(0.5f);
            lbl.setPosition(bonusimg.getX(), bonusimg.getY() - 50);

            lbl.getColor().a = 0;
            bonusimg.setScaleX(0);
            bonusimg.setOrigin(1);
            bonusimg.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.5f), Actions.delay(1),
                    Actions.scaleTo(0, 1, 0.5f), Actions.removeActor()));
            lbl.addAction(Actions.sequence(Actions.fadeIn(0.5f), Actions.delay(1), Actions.fadeOut(0.5f),
                    Actions.removeActor()));
            boss.left.addActor(bonusimg);
            boss.left.addActor(lbl);
        }
        // The remaining entries slide up 32 and the new head starts an endless mirror-flip
        // animation.
        boss.spellList.get(0).remove();
        boss.spellList.remove(0);
        for (int i = 0; i < boss.spellList.size(); i++) boss.spellList.get(i).addAction(Actions.moveBy(0, 32, 0.5f));

        if (!boss.spellList.isEmpty())
            boss.spellList.get(0).addAction(Actions.forever(Actions.sequence(Actions.scaleTo(-1, 1, 2,
                    Interpolation.sine), Actions.scaleTo(1, 1, 2, Interpolation.sine))));
        boss.cardbg.addAction(Actions.scaleTo(0, 0, 0.5f));
        // Snaps the boss to its home point so every card starts from the same spot.
        x = sx;
        y = sy;
        spellId++;
        boss.clearAll(false);
        // Incrementing first means reaching spells.length marks the boss dead. The next onTick
        // then takes the die branch.
        if (spellId == spells.length) {
            startSpell = false;
            die = true;
            return;
        }
        // Action cards hand control to the screen with inAction set; the first line of nextSpell
        // clears it again.
        if (getCurrentSpell() instanceof SpellcardAction) {
            boss.inAction = true;
            boss.callAction();
            return;
        } else {
            // Non-spells get no intro; everything below is the spell card announcement.
            if (getCurrentSpell().isNonspell()) return;
            boss.app.as.playSound("enemybomb");
            boss.cardbg.setDrawable(VU.toDrawable(boss.app.gt(cardbg)));
            boss.cardbg.setScale(0, 0);
            boss.cardbg.addAction(Actions.sequence(Actions.delay(0.5f), Actions.scaleTo(1, 0.1f, 0.25f),
                    Actions.scaleTo(1, 1f, 0.25f)));
            boss.spellbg.clearActions();
            boss.spellbg.setScale(2);
            boss.spellbg.getColor().a = 0;
            boss.spellbg.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.5f),
                    Actions.fadeIn(0.5f)));
            boss.spellname.clearActions();
            if (!getCurrentSpell().isNonSpell) {
                boss.spellname.setText(TEApp.tg("spell." + ((Spellcard) getCurrentSpell()).id + ".name"));
            }
            boss.spellname.setPosition(VU.width + VU.rightWidth - 10, 100);
            boss.spellname.addAction(Actions.sequence(Actions.moveBy(-VU.rightWidth - boss.spellname.getPrefWidth(),
                    0, 1, Interpolation.circle), Actions.delay(0.5f), Actions.moveBy(0, 300, 1,
                    Interpolation.circle)));
            // Tiles a grid every 200 across and 100 down, past the screen by 500 each way. Each
            // tile fades in, holds, fades out and drifts 200 down-left over 2 seconds.
            for (int i = 0; i <= VU.width + 500; i += 200) {
                for (int j = 0; j <= VU.height + 500; j += 100) {
                    Image im = new Image(boss.app.gt("ui/scattack.png"));
                    im.setBounds(i, j, 200, 200);
                    im.getColor().a = 0;
                    Action a = Actions.sequence(Actions.fadeIn(0.5f), Actions.delay(1), Actions.fadeOut(0.5f));
                    Action b = Actions.parallel(Actions.moveBy(-200, -200, 2), a);
                    Action c = Actions.sequence(b, Actions.removeActor());
                    im.addAction(c);
                    boss.left.addActor(im);
                }
            }
            // The portrait slides in 400 from the top-right corner, pauses while creeping 5,
            // slides out 400 and removes itself.
            Image im = new Image(boss.app.gt(getImage()));
            im.setAlign(12);
            im.setBounds(VU.width, VU.height, 300, 400);
            im.addAction(Actions.sequence(Actions.moveBy(-400, -400, 0.5f, Interpolation.circle), Actions.moveBy(-5,
                    -5, 1), Actions.moveBy(-400, -400, 0.5f, Interpolation.circle), Actions.removeActor()));
            boss.left.addActor(im);
        }
    }

    /**
     * Pops the portrait at the boss's current position, doubling its scale while fading over 1
     * second, with a sound.
     */
    public void castWarning() {
        Image big = new Image(boss.app.gt(getImage()));
        big.setBounds(x, y, 150, 200);
        big.setOrigin(1);
        big.setAlign(1);
        big.setPosition(x, y, 1);
        big.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(2, 2, 1),
                        Actions.fadeOut(1)),
                Actions.removeActor()));
        boss.app.as.playSound("enemybootup");
        boss.left.addActor(big);
    }

    public String getImage() {
        return "boss/" + name + "/img.png";
    }

    /**
     * Valid only while 0 <= spellId < spells.length; before the intro ends or after the last card
     * the array index is out of range.
     */
    public Spellcard getCurrentSpell() {
        return spells[spellId];
    }
}
