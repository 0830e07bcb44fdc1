/*
 * A scene2d actor for one typing target. It owns a background bar, one label per character and a
 * countdown label, acting and drawing them itself instead of adding them to a stage. push advances
 * id through the text on matching input. act counts down time, awards on completion, penalizes
 * damage lines on timeout, and spawns graze particles near the deadline. Both outcomes go through
 * terminate, which fades the parts and removes the actor.
 */
package com.lannofen.xgn.tte.struct;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.launcher.TEApp;
import com.lannofen.xgn.tte.scr.StageScreen;

import java.util.ArrayList;

public class LineActor extends Actor {
    public Image bg;
    public ArrayList<Label> word;
    public Label timer;
    public String line;
    public int id;
    public boolean isDamage, terminated;

    public float time, dx, dy, maxtime;
    public int LEN_CHAR = 20;
    float SCALE = 1;
    public StageScreen boss;
    public boolean doDMG = true;

    /**
     * Texts of 10 or more characters use 10 units per character and half-width glyphs. Otherwise
     * 20 per character: "HELLO" gets a 100-wide bar, and the width never drops below 50.
     */
    public LineActor(TEApp app, StageScreen boss, String text, float x, float y, boolean isDamage, float time) {
        word = new ArrayList<>();
        if (text.length() >= 10) {
            LEN_CHAR = 10;
            SCALE = 0.5f;
        }
        this.id = 0;
        this.isDamage = isDamage;
        this.time = time;
        this.maxtime = time;
        line = text;
        this.boss = boss;
        float len = Math.max(LEN_CHAR * text.length(), 50);
        // Clamps x so the bar ends at least 50 units inside the right edge.
        setPosition(Math.min(x, VU.width - len - 50), y);
        dx = getX();
        dy = 0;
        bg = new Image(app.gt("ui/pure.png"));
        if (this.isDamage) {
            bg.setColor(1, 0, 0, 0.3f);
        } else {
            bg.setColor(0, 0, 1, 0.3f);
        }
        bg.setBounds(getX(), getY(), len, 60);
        bg.setScaleX(0);
        bg.addAction(Actions.scaleTo(1, 1, 0.5f));
        timer = VU.createLabel("00.00", "timer_ui.fnt");
        timer.setFontScale(0.5f);
        timer.setPosition(getX(), getY());
        timer.getColor().a = 0;
        timer.addAction(Actions.sequence(Actions.delay(0.5f), Actions.fadeIn(0.5f)));
        for (int i = 0; i < text.length(); i++) {
            Label im = VU.createLabel(text.charAt(i) + "", "type.fnt");
            im.setPosition(getX() + i * LEN_CHAR, getY() + 20);
            im.setFontScaleX(SCALE);
            im.getColor().a = 0;
            // After the bar's 0.5 s expansion, each letter fades in 0.1 s after the previous one.
            im.addAction(Actions.sequence(Actions.delay(i * 0.1f + 0.5f), Actions.fadeIn(0.1f)));
            word.add(im);
        }
        // Drifts straight down to y = 0 at constant x over time + 1 seconds, so it is still
        // falling when the countdown ends.
        addAction(Actions.moveTo(dx, dy, time + 1));
    }

    void terminate() {
        terminated = true;
        for (int i = 0; i < line.length(); i++) {
            word.get(i).addAction(Actions.fadeOut(0.2f));
        }
        timer.addAction(Actions.fadeOut(0.2f));
        bg.setAlign(1);
        bg.addAction(Actions.parallel(Actions.fadeOut(0.2f), Actions.scaleTo(1.5f, 1.5f, 0.2f)));
        addAction(Actions.sequence(Actions.delay(0.2f), Actions.removeActor()));
    }

    @Override
    public void act(float dt) {
        super.act(dt);
        bg.act(dt);
        for (int i = 0; i < line.length(); i++) word.get(i).act(dt);
        timer.act(dt);
        // castAward fires only on the first frame of completion, because terminate sets terminated
        // immediately.
        if (this.id == line.length()) {
            if (!terminated) {
                boss.castAward(this);
            }
            terminate();
        }
        if (!terminated) {
            time -= dt;
            if (time <= 0) {
                terminate();
                // Timing out only costs the player on damage lines.
                if (isDamage) boss.castPenalty();
            } else if (time >= 100) {
                timer.setText("--.--");
            } else
                timer.setText(String.format("%02d.%02d", ((int) time) % 100, ((int) (time * 100)) % 100));
        }
        if (!terminated)
            graze(dt);
        bg.setPosition(getX(), getY());
        timer.setPosition(getX(), getY());
        for (int i = 0; i < line.length(); i++) {
            word.get(i).setPosition(getX() + LEN_CHAR * i, getY() + 20);
            // Typed characters turn green, the rest stay white.
            word.get(i).getStyle().fontColor = (i < this.id ? Color.GREEN : Color.WHITE);
        }
    }

    float gc;

    /**
     * Returns the interval between grazes, or -1 for none. Grazes need no more than 30% of the
     * time left and a typed fraction not above the time fraction. Intervals are 0.2 s at 10% left
     * or less, 0.5 s up to 20%, 1 s up to 30%. With maxtime 10, time 1.5 and 1 of 10 typed, the
     * interval is 0.5 s; with 3 typed, none.
     */
    public float getGrazeTime() {
        float ty = this.id / (this.line.length() + 0.0f);
        float ti = (time / maxtime);
        if (ty > ti || ti > 0.3) return -1;
        if (ti <= 0.1f) return 0.2f;
        if (ti <= 0.2) return 0.5f;
        if (ti <= 0.3) return 1;
        return -1;
    }

    /**
     * Leftover time carries between frames, and a long frame can spawn several grazes. The
     * accumulator resets whenever the line leaves the graze window.
     */
    public void graze(float dt) {
        float gt = getGrazeTime();
        if (gt == -1) {
            gc = 0;
            return;
        }
        gc += dt;
        while (gc >= gt) {
            gc -= gt;
            graze();
        }
    }

    /**
     * Credit of one graze and 100 score arrives only when the particle finishes its 2 second
     * flight.
     */
    public void graze() {
        float x = VU.easyRandom(-15f, 15f), y = VU.easyRandom(-15f, 15f);
        Image im = new Image(boss.app.gt("ui/graze.png"));
        im.setPosition(getX(), getY());
        im.addAction(Actions.sequence(Actions.moveBy(x, y, 1, Interpolation.circleOut),
                Actions.moveTo(-100, -100, 1, Interpolation.circle),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        boss.pl.graze++;
                        boss.pl.score += 100;
                    }
                }),
                Actions.removeActor()));
        boss.left.addActor(im);
    }

    @Override
    public void draw(Batch batch, float par) {
        super.draw(batch, par);
        bg.draw(batch, par);
        for (int i = 0; i < line.length(); i++)
            word.get(i).draw(batch, par);
        timer.draw(batch, par);
    }

    @Override
    public boolean remove() {
        bg.remove();
        for (int i = 0; i < line.length(); i++) {
            word.get(i).remove();
        }
        timer.remove();
        return super.remove();
    }

    /**
     * @param x character
     * @return 0 for normal, 1 for missing, 2 for EOF
     */
    public int push(char x) {
        if (id == line.length()) {
            Gdx.app.error("LineActor::push", "Read When EOF");
            return 2;
        }
        if (matches(id, x)) {
            id++;
            if (id == line.length()) return 2;
            return 0;
        }
        return 1;
    }

    /**
     * Compares against the upper-cased text exactly, so callers must pass upper-case input for
     * letters to match.
     */
    public boolean matches(int pos, char x) {
        if (line.toUpperCase().charAt(pos) == x) return true;
        return false;
    }
}
