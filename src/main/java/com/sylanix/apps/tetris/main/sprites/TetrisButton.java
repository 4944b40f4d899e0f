/*
 * A scene2d actor drawn as one of two texture regions, depending on whether its click listener
 * reports a press.
 */
package com.sylanix.apps.tetris.main.sprites;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class TetrisButton extends Actor
{
	/**
	 * These fields shadow Actor's own bounds. act copies them in with setBounds each frame, so hit
	 * testing and getX or getWidth show changes only after the next act.
	 */
	public float x;
	public float y;
	public float width;
	public float height;

	private TextureRegion normal;
	private TextureRegion pressed;
	private ClickListener clickListener = new ClickListener();

	public TetrisButton(TextureRegion normal, TextureRegion pressed)
	{
		this.normal = normal;
		this.pressed = pressed;
		addListener(clickListener);
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
		setBounds(x, y, width, height);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		batch.draw(clickListener.isPressed() ? pressed : normal, x, y, width, height);
	}
}
