/*
 * Desktop entry point that opens a 480 by 800 window running Game, with this class as its score
 * watcher.
 */
package com.sylanix.apps.tetris.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.sylanix.apps.tetris.main.Game;
import com.sylanix.apps.tetris.main.apps.IScoreWatcher;

public class DesktopApp implements IScoreWatcher
{
	public static void main(String[] args)
	{
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 480;
		config.height = 800;
		new LwjglApplication(new Game(new DesktopApp()), config);
	}

	@Override
	public void scoreUpdated(int score)
	{
	}

	@Override
	public void appPressed()
	{
	}

	@Override
	public void exitPressed()
	{
		// Only the exit request has an effect here. Score updates and app presses are ignored on
		// desktop.
		Gdx.app.exit();
	}
}
