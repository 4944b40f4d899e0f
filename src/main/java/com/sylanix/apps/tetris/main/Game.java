/*
 * Connects the libGDX lifecycle to one Screen. create builds the shared camera, sprite batch and
 * sprite cache, then the main screen. render passes Escape and the frame delta to that screen.
 * dispose destroys the screen before the batch and cache, and the public fields hold this shared
 * state.
 */
package com.sylanix.apps.tetris.main;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.sylanix.apps.tetris.main.apps.IScoreWatcher;
import com.sylanix.apps.tetris.main.screens.AVMainScreen;
import com.sylanix.apps.tetris.main.screens.Screen;

public class Game implements ApplicationListener
{
	public OrthographicCamera camera;
	public SpriteBatch spriteBatch;
	public SpriteCache spriteCache;
	public float screenWidth;
	public float screenHeight;
	public IScoreWatcher scoreWatcher;
	public Screen screen;

	public Game(IScoreWatcher scoreWatcher)
	{
		this.scoreWatcher = scoreWatcher;
	}

	@Override
	public void create()
	{
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		camera = new OrthographicCamera(screenWidth, screenHeight);
		// Centring the camera on half the window puts world (0,0) at the bottom-left corner, one
		// unit per pixel. For 480x800 the centre is (240, 400).
		camera.position.set(screenWidth / 2, screenHeight / 2, 0);
		spriteBatch = new SpriteBatch();
		spriteCache = new SpriteCache();
		// The screen is made last, so every public field is already set when it receives this
		// Game.
		screen = new AVMainScreen(this);
		screen.createScreen();
	}

	@Override
	public void render()
	{
		if (Gdx.input.isKeyPressed(Keys.ESCAPE))
		{
			// The key is polled rather than handled as an event, so handleExitEvent runs on every
			// frame the key is held.
			screen.handleExitEvent();
		}
		screen.update(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void dispose()
	{
		screen.destroy();
		spriteBatch.dispose();
		spriteCache.dispose();
	}

	@Override
	public void resize(int width, int height)
	{
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}
}
