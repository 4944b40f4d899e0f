/*
 * Builds and runs one game screen. createScreen sizes the board, four buttons and two shapes from
 * a single scale unit, records the background and board into the game's sprite cache, and makes a
 * scene2d stage the input processor. update then clears the frame, replays the cached images and
 * acts and draws the stage. createScreen must run before update, moveShapeDown or destroy, because
 * it creates the stage and shapes they use. Only the down button gets a click listener here, and
 * it lowers the current shape one row per click.
 */
package com.sylanix.apps.tetris.main.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sylanix.apps.tetris.main.Game;
import com.sylanix.apps.tetris.main.data.ImageData;
import com.sylanix.apps.tetris.main.sprites.GameSprite;
import com.sylanix.apps.tetris.main.sprites.TetrisButton;
import com.sylanix.apps.tetris.main.sprites.TetrisShape;

public class AVMainScreen extends Screen
{
	/**
	 * Kept for its camera, sprite batch, sprite cache, screen size and score watcher.
	 */
	private Game _game;
	private TetrisShape currentShape;
	private TetrisShape nextShape;
	
	public Sound gameStartMusic;
	private Sound gameOverSound;
	public Sound lineMatchSound;

	public int cacheId;
	
	public float cellGap;
	public float boardCellsOriginX = 0;
	public float boardCellsOriginY = 0;
	public float nextCellsOriginX  = 0;
	public float nextCellsOriginY  = 0;
	
	private GameSprite gameBackground;
	private Actor actor;
	private GameSprite board;
	private TetrisButton downButton;
	private TetrisButton leftButton;
	private TetrisButton rightButton;
	private TetrisButton rotateButton;
	/**
	 * Base layout unit; every size and position in createScreen is a multiple of it.
	 */
	private float scaleUnit;
	
	public int level = 5;
	
	/**
	 * Built once from the initial level, giving "05"; it does not follow later changes to level.
	 */
	public String levelStr = "0"+level;
	public String score = "0";
	public String highscore = "0";
	
	public enum GameStatus   { GAME_OVER, GAME_PLAYING, MENU_DISPLAYING, PAUSE, EXIT_OPTION_DISPLAYING };
	
	public GameStatus gameState;
	
	private Vector2 point = new Vector2();

	private Stage stage;

	private Sound rotateSound;

	private Sound stepDownSound;
	public boolean isMusicEnabled;

	public AVMainScreen(Game game)
	{
		super(game);
		_game = game;
		
	}
	
	@Override
	public void createScreen() 
	{
		// The stage is sized to the window and shares the game camera, so touches map to the same
		// coordinates the buttons are placed in.
		stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		stage.setCamera(_game.camera);		
		Gdx.input.setInputProcessor(stage);
		
		gameBackground = new GameSprite("bgYellow",0,0);
		board = new GameSprite("board",0,0);

        leftButton = new TetrisButton(ImageData.getTexture("arrowBtnNormal"), ImageData.getTexture("arrowBtnPressed"));
        rightButton = new TetrisButton(ImageData.getTexture("arrowBtnNormal"), ImageData.getTexture("arrowBtnPressed"));
        downButton = new TetrisButton(ImageData.getTexture("arrowBtnNormal"), ImageData.getTexture("arrowBtnPressed"));
        rotateButton = new TetrisButton(ImageData.getTexture("rotateBtnNormal"), ImageData.getTexture("rotateBtnPressed"));
        downButton.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                moveShapeDown();
            }
        });
        
        // Layout unit so that a 96 x 140 grid fits the screen, leaving 60 px at the bottom
        scaleUnit = Math.min( _game.screenWidth / 96.0f, (_game.screenHeight - 60)/ 140.0f);
        
        // With a 480 x 800 screen, scaleUnit is min(5, 740/140 ≈ 5.29) = 5, so the board is 420 x
        // 560.
        board.width = 84 * scaleUnit;
        board.height = 112 * scaleUnit;
        
        rotateButton.width = rotateButton.height = 24 * scaleUnit;
        rightButton.width = rightButton.height = leftButton.width = leftButton.height = downButton.height = downButton.width = 15 * scaleUnit;
        
        board.x = scaleUnit;
        // y grows upward, so the board's top edge sits one unit below the screen top: 800 - 5 -
        // 560 = 235 in the example.
        board.y = _game.screenHeight - scaleUnit - board.height;
        
        // Left and right buttons sit one unit below the board; left starts at 7 units, right ends
        // at 53 units, and the down button is centred at 30 units between them.
        leftButton.x = 7 * scaleUnit;
        leftButton.y = board.y - scaleUnit*1 - leftButton.height;

        rightButton.x = 53 * scaleUnit - rightButton.width;
        rightButton.y = board.y - scaleUnit*1 - rightButton.height;
        
        downButton.x = 30 * scaleUnit - downButton.width /2;
        downButton.y = board.y - 27 * scaleUnit;

        rotateButton.x = 65*scaleUnit;
        rotateButton.y = board.y - 26 * scaleUnit;
        
        
        // Cell grid positions as fractions of the board image width
        cellGap = 0.004074074f * board.width;
        // Both origins add the same one-unit offset as the board's position; the y origin is
        // measured down from the screen top.
        boardCellsOriginX = 0.06814815f * board.width + scaleUnit *1;
        boardCellsOriginY = _game.screenHeight - (0.08592593f * board.width + scaleUnit *1);
        
        nextCellsOriginX = 0.6888889f * board.width + scaleUnit *1;
        nextCellsOriginY = _game.screenHeight - (0.6118519f * board.width + scaleUnit *1);
        
        System.out.println("Cell Width: "+ 0.054814816f * board.width);
        // Both shapes share one cell width and gap (about 23 px and 1.7 px for a 420 px board);
        // getCellType returns one fixed type.
        currentShape = new TetrisShape(getCellType(), 0.054814816f * board.width, cellGap);
        nextShape = new TetrisShape(getCellType(), 0.054814816f * board.width, cellGap);
        
        currentShape.x = boardCellsOriginX + currentShape.shapeColumnIndexMin * currentShape.cellWidth + currentShape.shapeColumnIndexMin*2 * currentShape.cellGap ;
        // The row index counts up from the bottom: y lies (20 - rowIndex) cells below the grid
        // origin, so lowering the row by one lowers y by one cell width, as moveShapeDown does.
        currentShape.y = boardCellsOriginY - ( 20 - currentShape.shapeRowIndexMin) * currentShape.cellWidth - currentShape.cellGap;
        
        nextShape.x = nextCellsOriginX;
        nextShape.y = nextCellsOriginY;
        
        // Actors draw in the order added, so the shapes draw over the buttons.
        stage.addActor(rotateButton);
        stage.addActor(leftButton );
        stage.addActor(rightButton);
        stage.addActor(downButton);
        stage.addActor(currentShape);
        stage.addActor(nextShape);
        
        
		// The static images are recorded once; update replays them by cacheId rather than
		// re-adding them every frame.
		_game.spriteCache.beginCache();
		_game.spriteCache.add(gameBackground.skin,0,0,_game.screenWidth,_game.screenHeight);
		_game.spriteCache.add(board.skin,board.x,board.y,board.width,board.height);
				
		cacheId = _game.spriteCache.endCache(); // Background and board image cache
	}

	public String getCellType()
	{
		return "squareO";
	}
	public void moveShapeDown()
	{
		// The guard keeps the row index from going below 0; each step moves y by one cell width
		// with no gap added.
		if (currentShape.shapeRowIndexMin > 0)
		{
			currentShape.shapeRowIndexMin--;
			currentShape.y -= currentShape.cellWidth;
		}
	}
	
	public void updateScore()
	{
	}

	@Override
	public void update(float dt) 
	{
		Gdx.gl.glClearColor(255, 255, 255, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// The camera is updated before its combined matrix is given to both the batch and the
		// cache, so they draw in the same coordinates.
		_game.camera.update();
		_game.spriteBatch.setProjectionMatrix(_game.camera.combined);
		_game.spriteCache.setProjectionMatrix(_game.camera.combined);

		// The cached background and board are drawn before the stage so the buttons and shapes
		// appear on top.
		_game.spriteCache.begin();
		_game.spriteCache.draw(cacheId);
		_game.spriteCache.end();

		// act advances actors by dt before draw renders them.
		stage.act(dt);
		stage.draw();
	}

	@Override
	public void destroy()
	{
		stage.dispose();
	}

	@Override
	public void changeLayout(GameLayout layout)
	{
		
	}

	@Override
	public void handleExitEvent() 
	{
		// The exit is passed to the game's score watcher, which decides what happens next.
		_game.scoreWatcher.exitPressed();
	}


	public void boardAnimationCompleted() 
	{
		
	}


}
