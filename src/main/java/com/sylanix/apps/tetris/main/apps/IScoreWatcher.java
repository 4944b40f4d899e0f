/*
 * Callbacks a screen uses to report score changes and button presses.
 */
package com.sylanix.apps.tetris.main.apps;

public interface IScoreWatcher
{
	public void scoreUpdated(int score);
	public void appPressed();
	public void exitPressed();
}
