/*
 * An actor that draws a 2 by 2 square of one cell texture at (x, y) and carries grid indices that
 * start at column 4, row 18.
 */
package com.sylanix.apps.tetris.main.sprites;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sylanix.apps.tetris.main.data.ImageData;

public class TetrisShape extends Actor
{
	public float x;
	public float y;
	public float cellWidth;
	public float cellGap;
	public int shapeColumnIndexMin = 4;
	public int shapeRowIndexMin = 18;

	private TextureRegion cell;

	public TetrisShape(String cellType, float cellWidth, float cellGap)
	{
		cell = ImageData.getTexture(cellType);
		this.cellWidth = cellWidth;
		this.cellGap = cellGap;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		for (int column = 0; column < 2; column++)
		{
			for (int row = 0; row < 2; row++)
			{
				// Columns step by cellWidth plus two gaps, while rows step by exactly cellWidth.
				// With cellWidth 20 and gap 1, the cells start at x and x+22, and at y and y+20.
				batch.draw(cell, x + column * (cellWidth + 2 * cellGap), y + row * cellWidth, cellWidth, cellWidth);
			}
		}
	}
}
