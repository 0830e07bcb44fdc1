/*
 * Entry point that builds a fixed-size LWJGL window configuration from VU dimensions, chooses an
 * icon by operating system and starts TEApp. The created application is kept in the static app
 * field, which TEApp.fatal uses to exit.
 */
package com.lannofen.xgn.tte.launcher;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.lannofen.xgn.gdx.util.VU;

public class TypingEngineLauncher {
	
	public static LwjglApplicationConfiguration config;
	public static LwjglApplication app;
	
	public static boolean isLinux() {
		// Both OS checks are case-insensitive substring tests on os.name, and main tests Windows
		// first.
		return System.getProperty("os.name").toLowerCase().contains("linux");
	}

	public static boolean isWin() {
		return System.getProperty("os.name").toLowerCase().contains("win");
	}
	
	public static void main(String[] args){
		System.out.println("Hi hi, test test, aeiou, 3 2 1!");
		config = new LwjglApplicationConfiguration();
		// The window width adds VU.rightWidth to the play-area width.
		config.width    = VU.width + VU.rightWidth;
		config.height   = VU.height;
		/**
		 * 东方时空书
		 */
		config.title    = "\u4e1c\u65b9\u65f6\u7a7a\u4e66/\u6771\u65b9\u6642\u7a7a\u66f8 ~ Touhou Rune Legend ~ ver release1";
		config.resizable= false;
		config.foregroundFPS = 60;
		// Number of multisampling samples used for antialiasing.
		config.samples = 16;
		if(isWin()){
			System.out.println("Windows is detected~ Microsoft the best~");
			config.addIcon("assets/icon32.png", Files.FileType.Internal);
		}else if(isLinux()){
			System.out.println("Linux is detected~ Ookami is not an OS?");
			config.addIcon("assets/icon32.png", Files.FileType.Internal);
		}else{
			// Any system matching neither test gets the 128-pixel icon.
			System.out.println("Mac/Shit OS is detected~ Give you 128 to eat");
			config.addIcon("assets/icon128.png", Files.FileType.Internal);
		}
		app = new LwjglApplication(new TEApp(),config);
	}
}
