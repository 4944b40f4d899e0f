/*
 * Starts the real game in an LWJGL window once and runs steps on the render thread through onGdx.
 * It then checks the stage installed as the input processor. All tests share that stage and game
 * state, so name ordering makes each test begin where the previous one ended.
 */
package com.sylanix.apps.tetris.main.screens;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.sylanix.apps.tetris.main.Game;
import com.sylanix.apps.tetris.main.apps.IScoreWatcher;
import com.sylanix.apps.tetris.main.sprites.TetrisShape;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AVMainScreenTest
{
	static int exitCount;
	static Stage stage;

	@BeforeClass
	public static void start() throws Exception
	{
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 480;
		config.height = 800;
		// Stops the backend from calling System.exit when the application ends, which would kill
		// the test JVM.
		config.forceExit = false;
		new LwjglApplication(new Game(new IScoreWatcher()
		{
			public void scoreUpdated(int score)
			{
			}

			public void appPressed()
			{
			}

			public void exitPressed()
			{
				exitCount++;
			}
		}), config);
		onGdx(() -> stage = (Stage) Gdx.input.getInputProcessor());
		// An empty task posted after the first one finishes, so the tests wait until a later pass
		// of the application loop.
		onGdx(() -> {});
	}

	/**
	 * Blocks until the task has run on the libGDX thread. A thrown error comes back as
	 * ExecutionException, and a stalled loop times out after 30 seconds.
	 */
	static void onGdx(Runnable runnable) throws Exception
	{
		FutureTask<Void> task = new FutureTask<Void>(runnable, null);
		Gdx.app.postRunnable(task);
		task.get(30, TimeUnit.SECONDS);
	}

	@Test
	public void test1StartLaysOutButtonsAndShapes()
	{
		assertEquals(6, stage.getActors().size);
		Actor down = stage.getActors().get(3);
		assertEquals(112.5f, down.getX(), 0.001f);
		assertEquals(100, down.getY(), 0.001f);
		assertEquals(75, down.getWidth(), 0.001f);
		TetrisShape current = (TetrisShape) stage.getActors().get(4);
		assertEquals(4, current.shapeColumnIndexMin);
		assertEquals(18, current.shapeRowIndexMin);
		assertEquals(23.022223f, current.cellWidth, 0.0001f);
		assertEquals(711.16f, current.y, 0.1f);
		TetrisShape next = (TetrisShape) stage.getActors().get(5);
		assertEquals(294.33f, next.x, 0.1f);
		assertEquals(538.02f, next.y, 0.1f);
	}

	@Test
	public void test2DownButtonMovesShapeToBottomRow() throws Exception
	{
		TetrisShape shape = (TetrisShape) stage.getActors().get(4);
		float top = shape.y;
		for (int touch = 1; touch <= 19; touch++)
		{
			onGdx(() ->
			{
				// Screen y counts from the top, so 662 maps to stage y 138 on the 800-pixel
				// window. x 150 lies inside the down button's 112.5 to 187.5 span.
				stage.touchDown(150, 662, 0, 0);
				stage.touchUp(150, 662, 0, 0);
			});
			// The row index falls from 17 to 0, and the nineteenth touch checks that it stays at
			// 0.
			assertEquals(Math.max(18 - touch, 0), shape.shapeRowIndexMin);
		}
		// Eighteen rows of one cellWidth each; starting from 711.16, this ends near 296.76.
		assertEquals(top - 18 * shape.cellWidth, shape.y, 0.01f);
	}

	@Test
	public void test3EscapeReachesExitPressed() throws Exception
	{
		Input input = Gdx.input;
		// For one pass of the loop, isKeyPressed reports Escape as held and every other call goes
		// to the real input. The boxed key equals Keys.ESCAPE by value.
		onGdx(() -> Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class[] { Input.class },
				(proxy, method, args) -> method.getName().equals("isKeyPressed") && args[0].equals(Keys.ESCAPE) ? true : method.invoke(input, args)));
		onGdx(() -> Gdx.input = input);
		assertTrue(exitCount > 0);
	}
}
