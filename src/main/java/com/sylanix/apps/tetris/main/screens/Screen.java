/*
 * Contract Game drives: createScreen once after construction, update each frame with elapsed
 * seconds, and destroy on dispose.
 */
package com.sylanix.apps.tetris.main.screens;

import com.sylanix.apps.tetris.main.Game;

public abstract class Screen
{
	public Screen(Game game)
	{
	}

	public abstract void createScreen();
	public abstract void update(float dt);
	public abstract void destroy();
	public abstract void changeLayout(GameLayout layout);
	public abstract void handleExitEvent();
}
