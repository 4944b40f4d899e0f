/*
 * A positioned image whose texture comes from the shared ImageData cache. Width and height start
 * at the image's pixel size and are not tied to it afterwards.
 */
package com.sylanix.apps.tetris.main.sprites;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sylanix.apps.tetris.main.data.ImageData;

public class GameSprite
{
	public TextureRegion skin;
	public float x;
	public float y;
	public float width;
	public float height;

	public GameSprite(String imageName, float x, float y)
	{
		skin = ImageData.getTexture(imageName);
		this.x = x;
		this.y = y;
		width = skin.getRegionWidth();
		height = skin.getRegionHeight();
	}
}
