/*
 * Loads textures lazily by name from internal files images/<name>.png and caches them. Every
 * caller asking for the same name shares one TextureRegion that covers the whole image.
 */
package com.sylanix.apps.tetris.main.data;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ImageData
{
	private static HashMap<String, TextureRegion> textures = new HashMap<String, TextureRegion>();

	public static TextureRegion getTexture(String name)
	{
		TextureRegion texture = textures.get(name);
		if (texture == null)
		{
			texture = new TextureRegion(new Texture(Gdx.files.internal("images/" + name + ".png")));
			textures.put(name, texture);
		}
		return texture;
	}
}
