package com.lannofen.xgn.gdx.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;

/**
 * View utilities shared by the screens
 */
public class VU {
	/**
	 * The play area is width x height, the panel on its right is rightWidth wide
	 */
	public static int width = 550, height = 600, rightWidth = 250;
	
	static HashMap<String, BitmapFont> fonts = new HashMap<String, BitmapFont>();
	
	/**
	 * A label in the font of that file, with a style of its own
	 */
	public static Label createLabel(String text, String font){
		if(!fonts.containsKey(font)){
			fonts.put(font, new BitmapFont(Gdx.files.internal(font)));
		}
		return new Label(text, new LabelStyle(fonts.get(font), Color.WHITE));
	}
	
	public static Drawable toDrawable(Texture t){
		return new TextureRegionDrawable(new TextureRegion(t));
	}
	
	public static void disposeAll(Disposable... d){
		for(Disposable x : d){
			x.dispose();
		}
	}
	
	/**
	 * Screens that were never made are null
	 */
	public static void disposeAll(Screen... s){
		for(Screen x : s){
			if(x != null) x.dispose();
		}
	}
	
	public static void clear(float r, float g, float b, float a){
		Gdx.gl.glClearColor(r, g, b, a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}
	
	/**
	 * @param c 'A' to 'Z', '0' to '9' or ' '
	 */
	public static boolean isKeyJustPressed(char c){
		if(c == ' ') return Gdx.input.isKeyJustPressed(Keys.SPACE);
		return Gdx.input.isKeyJustPressed(Keys.valueOf(c + ""));
	}
	
	public static float easyRandom(float from, float to){
		return MathUtils.random(from, to);
	}
	
	/**
	 * Both ends included
	 */
	public static int easyRandomI(int from, int to){
		return MathUtils.random(from, to);
	}
	
	/**
	 * 1 or -1
	 */
	public static int rng1(){
		return MathUtils.randomBoolean() ? 1 : -1;
	}
	
	/**
	 * n random letters from A to Z
	 */
	public static String randomString(int n){
		String s = "";
		for(int i = 0;i < n;++i){
			s += (char)('A' + MathUtils.random(25));
		}
		return s;
	}
	
	public static float getVX(float length, float angle){
		return length * MathUtils.cosDeg(angle);
	}
	
	public static float getVY(float length, float angle){
		return length * MathUtils.sinDeg(angle);
	}
	
	/**
	 * 1234567 to 000,001,234,567
	 */
	public static String toNine(long x){
		String s = String.format("%012d", x);
		String r = "";
		for(int i = 0;i < s.length();++i){
			if(i > 0 && (s.length() - i) % 3 == 0) r += ",";
			r += s.charAt(i);
		}
		return r;
	}
}
