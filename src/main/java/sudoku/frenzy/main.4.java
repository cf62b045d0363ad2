/*
 * Builds the game's screen from the assets directory: it creates the panels, image views, timers
 * and a sound player, and loads digit and decoration bitmaps. Every method works on the views and
 * records held by the shared mostCurrent instance and returns an empty string. Order matters:
 * _initgamedata creates game.pnl, game.pnlButtons and game.maxZ, which the grid, holding, clock
 * and frenzy setup lay out against. _initgriddata creates grid.pnl, which _initcelldata and
 * _initfrenzydata add views to. The screen record's x, y and scale sizes must already be set.
 */
package sudoku.frenzy;

import android.app.Activity;
import android.view.View;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.streams.File;

public class main extends Activity implements B4AActivity {
	/**
	 * Every init method reads and writes through this instance, so it must be set before any of
	 * them runs.
	 */
	public static main mostCurrent;
	/**
	 * Timers and the media player are registered on processBA, while views are created on the
	 * activity's activityBA.
	 */
	public static BA processBA;
	/**
	 * Only used as game.pnl's tag. It is 0, so event code reading the tag sees 0.
	 */
	public static int _pnl_game = 0;
	/**
	 * Both square constants stay 0, and so equal, until _initleveldata sets them to 1 and 2.
	 */
	public static int _square_odd = 0;
	public static int _square_even = 0;
	/**
	 * Loads indices 0 to 9 inclusive, so both digit arrays need at least ten slots. For example, i
	 * = 3 loads "l3.png" and "3-pl.png".
	 */
	public static String _initbitmaps() throws Exception {
		for (int _i = 0; _i <= 9; _i++)
		{
			mostCurrent._bmpnumber[_i].Initialize(File.getDirAssets(),"l" + BA.NumberToString(_i) + ".png");
			mostCurrent._bmpnumberplain[_i].Initialize(File.getDirAssets(),BA.NumberToString(_i) + "-pl.png");
		}
		mostCurrent._bmpnull.Initialize(File.getDirAssets(),"null.png");
		mostCurrent._bmpblanksqr.Initialize(File.getDirAssets(),"bmpBlankSquare.png");
		mostCurrent._bmpblanksqractive.Initialize(File.getDirAssets(),"bmpBlankSquareActive.png");
		mostCurrent._bmpsolved.Initialize(File.getDirAssets(),"mirror2234.png");
		return "";
	}

	/**
	 * The loops use <= maxZ, so they build (maxZ+1) by (maxZ+1) cells. With maxZ = 25 that is 26
	 * by 26, and _cell must be at least that large. Run before _initgamedata, maxZ is still 0 and
	 * only cell [0][0] is built.
	 */
	public static String _initcelldata() throws Exception {
		int _x = 0;
		int _y = 0;
		int _i = 0;

		for (_x = 0; _x <= mostCurrent._game.maxZ; _x++) {
			for (_y = 0; _y <= mostCurrent._game.maxZ; _y++) {
				//cell data
				mostCurrent._cell[_x][_y].Initialize();
				// All cells share the "imvCell" event name, so a handler must tell cells apart
				// from the view that raised the event.
				mostCurrent._cell[_x][_y].imv.Initialize(mostCurrent.activityBA,"imvCell");
				mostCurrent._cell[_x][_y].imv.setGravity(Gravity.FILL);
				// Each cell is added at (0,0) as a scale-by-scale square. Its final position is
				// not set here.
				mostCurrent._grid.pnl.AddView((View)(mostCurrent._cell[_x][_y].imv.getObject()),(int) (0),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
				// Grid cells skip drawing a zero, while the two diagonal cells below set drawZero
				// to true.
				mostCurrent._cell[_x][_y].drawZero = false;
				
			}
		}
		
		//diagonal cells
		for (_i = 0; _i <= 1; _i++) {
			mostCurrent._celldiagonal[_i].Initialize();
			mostCurrent._celldiagonal[_i].imv.Initialize(mostCurrent.activityBA,"imvDiagonal");
			mostCurrent._celldiagonal[_i].imv.setGravity(Gravity.FILL);
			// The left edge is screen.x, the same as grid.pnl's width, so the diagonal cells start
			// just past the panel's right edge.
			mostCurrent._grid.pnl.AddView((View)(mostCurrent._celldiagonal[_i].imv.getObject()),(int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
			mostCurrent._celldiagonal[_i].drawZero = true;
			
			}
		return "";
	}

	/**
	 * Needs game.pnlButtons to be laid out already. For a 400 by 90 strip the clock panel sits at
	 * left 240 and top 9, and is 100 by 72.
	 */
	public static String _initclockdata() throws Exception {
		mostCurrent._clock.Initialize();
		mostCurrent._clock.pnl.Initialize(mostCurrent.activityBA,"pnlClock");
		mostCurrent._game.pnlButtons.AddView((View)(mostCurrent._clock.pnl.getObject()),(int) (mostCurrent._game.pnlButtons.getWidth() * (0.6)),(int) (mostCurrent._game.pnlButtons.getHeight() * (0.1)),(int) (mostCurrent._game.pnlButtons.getWidth() * (0.25)),(int) (mostCurrent._game.pnlButtons.getHeight() * (0.8)));
		mostCurrent._clock.cvs.Initialize((View)(mostCurrent._clock.pnl.getObject()));
		// Fires the "tmrClock" event every 250 ms once it is enabled. Initializing it does not
		// start it here.
		mostCurrent._clock.tmr.Initialize(processBA,"tmrClock",(long) (250));
		// Dividing by a double keeps the fraction. A 100 px panel gives a width of 20.0 per fifth.
		mostCurrent._clock.width = (float) (mostCurrent._clock.pnl.getWidth() / (double)5);
		// tRect is one scale wide and as tall as the clock panel.
		mostCurrent._clock.tRect.Initialize((int) (0),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._clock.pnl.getHeight()));
		for (int _i = 0; _i <= 9; _i++) {
			mostCurrent._clock.bmp[_i].Initialize(File.getDirAssets(),"l" + BA.NumberToString(_i) + ".png");
			
			}
		// Slot 10 holds the colon after digits 0 to 9, so clock.bmp needs eleven slots.
		mostCurrent._clock.bmp[(int)(10)].Initialize(File.getDirAssets(),"l-colon.png");
		return "";
	}

	public static String _initentrydata() throws Exception {
		mostCurrent._entry.Initialize();
		// Ticks every 50 ms.
		mostCurrent._entry.tmr.Initialize(processBA,"tmrEntry",(long) (50));
		mostCurrent._entry.maxframes = 5;
		// With screen.x = 480 and five frames, each frame moves 96 px, so five ticks of about 50
		// ms cover one screen width.
		mostCurrent._entry.offsetX = (float) (mostCurrent._screen.x / (double)mostCurrent._entry.maxframes);
		return "";
	}

	/**
	 * Must run after _initgamedata and _initgriddata, because it adds views to both game.pnl and
	 * grid.pnl.
	 */
	public static String _initfrenzydata() throws Exception {
		mostCurrent._frenzy.Initialize();
		// bmpLoop slots 0, 1 and 2 hold the green, yellow and red loop bitmaps.
		mostCurrent._frenzy.bmpLoop[(int)(0)].Initialize(File.getDirAssets(),"bmpLoopGreen.png");
		mostCurrent._frenzy.bmpLoop[(int)(1)].Initialize(File.getDirAssets(),"bmpLoopYellow.png");
		mostCurrent._frenzy.bmpLoop[(int)(2)].Initialize(File.getDirAssets(),"bmpLoopRed.png");
		mostCurrent._frenzy.imvLoop.Initialize(mostCurrent.activityBA,"imvLoop");
		// The loop view starts at (screen.x, screen.x), screen.x wide and one scale tall.
		mostCurrent._game.pnl.AddView((View)(mostCurrent._frenzy.imvLoop.getObject()),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.scale));
		mostCurrent._frenzy.imvLoop.setGravity(Gravity.FILL);
		// offsetLoop is a hundredth of the screen width. For screen.x = 500 it is 5.0.
		mostCurrent._frenzy.offsetLoop = (float) (mostCurrent._screen.x / (double)100);
		mostCurrent._frenzy.tmrDelay.Initialize(processBA,"tmrDelayFrenzy",(long) (25));
		// The player raises its events under the "mdpFrenzy" name. The sound file is loaded from
		// the assets directory.
		mostCurrent._frenzy.mdp.Initialize2(processBA,"mdpFrenzy");
		mostCurrent._frenzy.mdp.Load(File.getDirAssets(),"boing4.wav");
		mostCurrent._frenzy.imvFaded.Initialize(mostCurrent.activityBA,"imvFrenzyFaded");
		mostCurrent._grid.pnl.AddView((View)(mostCurrent._frenzy.imvFaded.getObject()),(int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.x));
		mostCurrent._frenzy.imvFaded.setGravity(Gravity.FILL);
		for (int _i = 0; _i <= 3; _i++) {
			// The file number is i + 1, so slots 0 to 3 hold "1-faded.png" to "4-faded.png".
			mostCurrent._frenzy.bmpFaded[_i].Initialize(File.getDirAssets(),BA.NumberToString(_i + 1) + "-faded.png");
			
			}
		return "";
	}

	/**
	 * Must run before any other layout routine, since they size themselves from game.pnl and
	 * game.pnlButtons.
	 */
	public static String _initgamedata() throws Exception {
		mostCurrent._game.Initialize();
		mostCurrent._game.pnl.Initialize(mostCurrent.activityBA,"pnlGame");
		// The top 50 dip is left free. The panel starts at left screen.x and fills the remaining
		// screen.y - 50 dip of height.
		mostCurrent._activity.AddView((View)(mostCurrent._game.pnl.getObject()),(int) (mostCurrent._screen.x),(int) (Common.DipToCurrent(50)),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.y - Common.DipToCurrent(50)));
		mostCurrent._game.pnl.setTag((Object)(_pnl_game));
		
		
		// 5 * 5 = 25 matches level.current in _initleveldata and the largest entry in grid.zStr.
		mostCurrent._game.maxZ = (int) (5 * 5);
		mostCurrent._game.maxActiveCells = 5;
		mostCurrent._game.gmv.Initialize(mostCurrent.activityBA,"gmvGame");
		// gmv covers the whole game panel and is added before the button strip, so the strip is
		// drawn above it.
		mostCurrent._game.pnl.AddView((View)(mostCurrent._game.gmv.getObject()),(int) (0),(int) (0),(int) (mostCurrent._game.pnl.getWidth()),(int) (mostCurrent._game.pnl.getHeight()));
		mostCurrent._game.pnlButtons.Initialize(mostCurrent.activityBA,"pnlGameButtons");
		// The button strip is 3 * scale tall and anchored to the bottom of game.pnl.
		mostCurrent._game.pnl.AddView((View)(mostCurrent._game.pnlButtons.getObject()),(int) (mostCurrent._screen.x),(int) (mostCurrent._game.pnl.getHeight() - (mostCurrent._screen.scale * (3))),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.scale * (3)));
		mostCurrent._game.pnlButtons.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"btnBG112.png").getObject()));
		mostCurrent._game.btnExitGame.Initialize(mostCurrent.activityBA,"btnExitGame");
		// Each button is as wide as the strip is tall, starts 2 dip from the top and is 4 dip
		// shorter than the strip. For a 480 by 90 strip the exit button starts at left 48.
		mostCurrent._game.pnlButtons.AddView((View)(mostCurrent._game.btnExitGame.getObject()),(int) (mostCurrent._game.pnlButtons.getWidth() * (0.1)),(int) (Common.DipToCurrent(2)),(int) (mostCurrent._game.pnlButtons.getHeight()),(int) (mostCurrent._game.pnlButtons.getHeight() - Common.DipToCurrent(4)));
		mostCurrent._game.btnExitGame.setGravity(Gravity.FILL);
		mostCurrent._game.btnExitGame.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"btn-exit-small.png").getObject()));
		mostCurrent._game.btnOver.Initialize(mostCurrent.activityBA,"btnOver");
		// Each later button starts one scale past the previous right edge. With scale 30 and width
		// 90, btnOver starts at 48 + 90 + 30 = 168 and imvEraser at 288.
		mostCurrent._game.pnlButtons.AddView((View)(mostCurrent._game.btnOver.getObject()),(int) (mostCurrent._game.btnExitGame.getLeft() + mostCurrent._game.btnExitGame.getWidth() + mostCurrent._screen.scale),(int) (Common.DipToCurrent(2)),(int) (mostCurrent._game.pnlButtons.getHeight()),(int) (mostCurrent._game.pnlButtons.getHeight() - Common.DipToCurrent(4)));
		mostCurrent._game.btnOver.setGravity(Gravity.FILL);
		mostCurrent._game.btnOver.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"redo.png").getObject()));
		mostCurrent._game.imvEraser.Initialize(mostCurrent.activityBA,"imvEraser");
		mostCurrent._game.pnlButtons.AddView((View)(mostCurrent._game.imvEraser.getObject()),(int) (mostCurrent._game.btnOver.getLeft() + mostCurrent._game.btnOver.getWidth() + mostCurrent._screen.scale),(int) (Common.DipToCurrent(2)),(int) (mostCurrent._game.pnlButtons.getHeight()),(int) (mostCurrent._game.pnlButtons.getHeight() - Common.DipToCurrent(4)));
		mostCurrent._game.imvEraser.setGravity(Gravity.FILL);
		mostCurrent._game.imvEraser.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"eraser.png").getObject()));
		return "";
	}

	/**
	 * grid.pnl is 3 * scale shorter than game.pnl, so it stops where the button strip begins.
	 */
	public static String _initgriddata() throws Exception {
		int _i = 0;
		mostCurrent._grid.Initialize();
		mostCurrent._grid.pnl.Initialize(mostCurrent.activityBA,"pnlGrid");
		mostCurrent._game.pnl.AddView((View)(mostCurrent._grid.pnl.getObject()),(int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.x),(int) (mostCurrent._game.pnl.getHeight() - (3 * mostCurrent._screen.scale)));
		mostCurrent._grid.pnlLines.Initialize(mostCurrent.activityBA,"pnlLines");
		mostCurrent._grid.pnl.AddView((View)(mostCurrent._grid.pnlLines.getObject()),(int) (0),(int) (0),(int) (mostCurrent._screen.x),(int) (mostCurrent._grid.pnl.getHeight()));
		mostCurrent._grid.imvBG.Initialize(mostCurrent.activityBA,"imvGridBG");
		mostCurrent._grid.pnl.AddView((View)(mostCurrent._grid.imvBG.getObject()),(int) (0),(int) (0),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.x));
		// imvBG is added after pnlLines, so the square screen.x background, black at alpha 180,
		// covers the lines panel.
		mostCurrent._grid.imvBG.setColor(Colors.ARGB(180,0,0,0));
		// Drawing on grid.cvs goes to pnlLines, not to grid.pnl.
		mostCurrent._grid.cvs.Initialize((View)(mostCurrent._grid.pnlLines.getObject()));
		mostCurrent._grid.tRect.Initialize((int) (0),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
		mostCurrent._grid.mRect.Initialize((int) (0),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
		mostCurrent._grid.bmpMarked.Initialize(File.getDirAssets(),"bmpMarked.png");
		// zStr, subX and subY are parallel arrays of 15 entries. In every entry subX * subY ==
		// zStr, for example 6 = 3 * 2 and 22 = 11 * 2.
		mostCurrent._grid.zStr = new int[]{4,6,8,9,10,12,14,15,16,18,20,21,22,24,25};
		mostCurrent._grid.subX = new int[]{2,3,4,3,5,4,7,5,4,6,5,7,11,6,5};
		mostCurrent._grid.subY = new int[]{2,2,2,3,2,3,2,3,4,3,4,3,2,4,5};
		// 4 is zStr[0], the smallest size.
		mostCurrent._grid.z = 4;
		for (_i = 0; _i <= 14; _i++) {
			// Gives labels such as "8 X 8" for i = 2. zString needs fifteen slots.
			mostCurrent._game.zString[_i] = BA.NumberToString(mostCurrent._grid.zStr[_i]) + " X " + BA.NumberToString(mostCurrent._grid.zStr[_i]);
			// Only the first eight sizes, 4 to 16, get a timed label, so zStringTimed needs eight
			// slots.
			if (_i < 8) {
				mostCurrent._game.zStringTimed[_i] = BA.NumberToString(mostCurrent._grid.zStr[_i]) + " X " + BA.NumberToString(mostCurrent._grid.zStr[_i]);
				
				}
			
			}
		return "";
	}

	public static String _initholdingdata() throws Exception {
		mostCurrent._holding.Initialize();
		mostCurrent._holding.pnl.Initialize(mostCurrent.activityBA,"pnlHolding");
		// The holding panel starts one screen width to the left, which is off screen, and one
		// scale below a screen.x-tall square. Its height leaves room for that square and 4 *
		// scale.
		mostCurrent._game.pnl.AddView((View)(mostCurrent._holding.pnl.getObject()),(int) (-mostCurrent._screen.x),(int) (mostCurrent._screen.x + mostCurrent._screen.scale),(int) (mostCurrent._screen.x),(int) (mostCurrent._game.pnl.getHeight() - mostCurrent._screen.x - (4 * mostCurrent._screen.scale)));
		mostCurrent._holding.cvs.Initialize((View)(mostCurrent._holding.pnl.getObject()));
		// maxZ must equal maxRows * maxCellsPerRow, which is 3 * 20 = 60. The loop below builds
		// hCell[0] to hCell[59].
		mostCurrent._holding.maxZ = (int) (3 * 20);
		mostCurrent._holding.maxRows = 3;
		mostCurrent._holding.maxCellsPerRow = 20;
		mostCurrent._holding.tRect.Initialize((int) (0),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
		for (int _i = 0; _i <= mostCurrent._holding.maxZ - 1; _i++) {
			mostCurrent._holding.hCell[_i].Initialize();
			mostCurrent._holding.hCell[_i].imv.Initialize(mostCurrent.activityBA,"imvHoldingCell");
			mostCurrent._holding.hCell[_i].imv.setGravity(Gravity.FILL);
			mostCurrent._holding.pnl.AddView((View)(mostCurrent._holding.hCell[_i].imv.getObject()),(int) (0),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
			
			}
		return "";
	}

	public static String _initleveldata() throws Exception {
		mostCurrent._level.Initialize();
		// Odd and even square types become 1 and 2 here, so sqrType starts as odd.
		_square_odd = 1;
		_square_even = 2;
		mostCurrent._level.sqrType = _square_odd;
		mostCurrent._level.current = (int) (5 * 5);
		return "";
	}

	/**
	 * Needs menu.pnlScroll to be initialized and sized first, because pnlMain takes its height and
	 * its own width sets button widths.
	 */
	public static String _initmainmenu(float _buttonheight) throws Exception {
		int _i = 0;
		float _y = 0f;

		mostCurrent._menu.pnlMain.Initialize(mostCurrent.activityBA,"pnlMain");
		mostCurrent._menu.pnlScroll.AddView((View)(mostCurrent._menu.pnlMain.getObject()),(int) (0),(int) (0),(int) (mostCurrent._screen.x),(int) (mostCurrent._menu.pnlScroll.getHeight()));
		mostCurrent._menu.pnlMain.setColor(Colors.Transparent);
		_y = 0;
		for (_i = 0; _i <= 6; _i++) {
			mostCurrent._menu.btnMain[_i].Initialize(mostCurrent.activityBA,"btnMain");
			// Buttons stack from y = 0 with no gap, 80% wide behind a 10% margin. With a button
			// height of 100, button 3 sits at y = 300.
			mostCurrent._menu.pnlMain.AddView((View)(mostCurrent._menu.btnMain[_i].getObject()),(int) (mostCurrent._menu.pnlMain.getWidth() * (0.1)),(int) (_y),(int) (mostCurrent._menu.pnlMain.getWidth() * (0.8)),(int) (_buttonheight));
			mostCurrent._menu.btnMain[_i].setGravity(Gravity.FILL);
			// All seven buttons share the "btnMain" event. The tag 0 to 6 is how a handler tells
			// which one was pressed.
			mostCurrent._menu.btnMain[_i].setTag((Object)(_i));
			_y += _buttonheight;
			
			}
		// The image order sets each button's role: slot 0 is play and slot 6 is exit.
		mostCurrent._menu.btnMain[(int)(0)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"play.png").getObject()));
		mostCurrent._menu.btnMain[(int)(1)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"gameType.png").getObject()));
		mostCurrent._menu.btnMain[(int)(2)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"generate.png").getObject()));
		mostCurrent._menu.btnMain[(int)(3)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"sound.png").getObject()));
		mostCurrent._menu.btnMain[(int)(4)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"magicSquares.png").getObject()));
		mostCurrent._menu.btnMain[(int)(5)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"wazumbi.png").getObject()));
		mostCurrent._menu.btnMain[(int)(6)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"exit.png").getObject()));
		
		return "";
	}
}
