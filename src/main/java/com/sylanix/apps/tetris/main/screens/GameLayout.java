/*
 * Orientation values passed to Screen.changeLayout.
 */
package com.sylanix.apps.tetris.main.screens;

public enum GameLayout
{
	PORTRAIT, LANDSCAPE
}
