package com.lannofen.xgn.tte;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.lannofen.xgn.tte.launcher.TEApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs the game headless: GL answers like a driver that makes every object and compiles every shader,
 * the keys are pressed by the test, a frame lasts 1/60 s, and
 * config.zjs and score.zyq live in a folder of the test's own
 */
public abstract class GameHarness {
	static final Set<Integer> keys = new HashSet<Integer>();
	static File home;

	static {
		new HeadlessApplication(new ApplicationAdapter() {});
		ClassLoader cl = GameHarness.class.getClassLoader();
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(cl, new Class<?>[] {GL20.class}, (p, m, a) -> {
			if (m.getName().matches("glGet(Shader|Program)iv")) {
				int pname = (Integer) a[1];
				((IntBuffer) a[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
			}
			Class<?> r = m.getReturnType();
			return r == int.class ? 1 : r == boolean.class ? false : r == String.class ? "" : null;
		});
		final Files files = Gdx.files;
		Gdx.files = (Files) Proxy.newProxyInstance(cl, new Class<?>[] {Files.class}, (p, m, a) ->
				m.getName().equals("local") ? new FileHandle(new File(home, (String) a[0])) : m.invoke(files, a));
		Gdx.graphics = new MockGraphics() {
			@Override
			public float getDeltaTime() {
				return 1 / 60f;
			}
		};
		Gdx.input = new MockInput() {
			@Override
			public boolean isKeyPressed(int key) {
				return keys.contains(key);
			}

			@Override
			public boolean isKeyJustPressed(int key) {
				return keys.contains(key);
			}
		};
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected TEApp app;

	/**
	 * Starts the game as on its first start
	 */
	@Before
	public void start() {
		home = folder.getRoot();
		app = new TEApp();
		app.create();
	}

	/**
	 * One frame with these keys just pressed
	 */
	protected void frame(int... pressed) {
		for (int k : pressed) keys.add(k);
		try {
			app.render();
		} finally {
			keys.clear();
		}
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++) frame();
	}
}
