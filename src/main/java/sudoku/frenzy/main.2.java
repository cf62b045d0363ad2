/*
 * Runs the main screen of a sudoku game, including the game grid, a holding row of spare cells,
 * menus and themed cell drawing. All the static methods share state through the current activity
 * instance in mostCurrent and through a few static fields. Each animation follows the same
 * pattern: a "begin" method resets a frame counter and any flags and then enables a timer, so that
 * later ticks start from frame 0. Buttons route through dialogs into these starters. Cell changes
 * end in _drawcell, which repaints a cell's canvas and invalidates its image view.
 */
package sudoku.frenzy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Every static helper below reaches screen, grid, game and theme state through mostCurrent, so
 * none of them may run before that field refers to the live activity.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Dereferenced by nearly every method here, so a call made while this is null throws a
	 * NullPointerException.
	 */
	public static main mostCurrent;
    public static Timer _tmranimatepanel = null;
    /**
     * Holds the frame counter and timer for the two-cell swap animation, and _beginswap resets
     * both before starting.
     */
    public static _swaptype _swap = null;
    public static MediaPlayerWrapper _mdpclick = null;
    public static MediaPlayerWrapper _mdpcloink = null;
    /**
     * These direction codes are compared with oX and oY in _animatepanel. The left and down tests
     * run first, so if two codes share a value, that branch is the one taken.
     */
    public static int _swipe_left = 0;
    public static int _swipe_right = 0;
    public static int _swipe_up = 0;
    public static int _swipe_down = 0;
    /**
     * Every Play call in this class is guarded by this flag, so clearing it silences clicks, the
     * frenzy sound and the faded-display sound together.
     */
    public static boolean _playsound = false;
    /**
     * _beginswap compares each active cell's source with this value to tell grid cells from cells
     * that came from elsewhere.
     */
    public static int _source_grid = 0;

    /**
     * A bitmap that can be drawn over the game view during a swap, with an end point and offsets.
     * When it is inactive, its DestRect is parked at screen.x, on the right edge of the visible
     * area.
     */
    public static class _animatedcelltype {
        public boolean IsInitialized;
        public boolean active;
        public GameViewWrapper.BitmapData bmp;
        public float endX;
        public float endY;
        public float xOffset;
        public float yOffset;

		@SuppressWarnings("all")
       public void Initialize() {
            this.IsInitialized = true;
            this.active = false;
            this.xOffset = 0.0f;
            this.yOffset = 0.0f;
            this.endX = 0.0f;
            this.endY = 0.0f;
            // A new BitmapData is created for each instance, so each animated cell gets its own
            // DestRect to move and park.
            this.bmp = new GameViewWrapper.BitmapData();
        }

		@Override
       public String toString() {
           // Renders the fields through BA.TypeToString, which helps when logging a cell during
           // debugging.
           return BA.TypeToString(this, false);
       }
   }

    /**
     * One square of the grid, the diagonal cells or the holding row. cvs paints into imv, current
     * is the digit shown, and activeCellNo is an index into mostCurrent._activecell. When a saved
     * game is restored, _clearcell keeps current but resets value.
     */
    public static class _celltype {
        public boolean IsInitialized;
        public boolean active;
        public int activeCellNo;
        public int current;
        public CanvasWrapper cvs;
        public boolean drawZero;
        public boolean filled;
        public ImageViewWrapper imv;
        public boolean marked;
        public int value;
        public int x;
        public int y;
        public int z;

		@SuppressWarnings("all")
       public void Initialize() {
            this.IsInitialized = true;
            this.active = false;
            this.filled = false;
            this.marked = false;
            this.drawZero = false;
            this.activeCellNo = 0;
            this.value = 0;
            this.current = 0;
            this.imv = new ImageViewWrapper();
            this.cvs = new CanvasWrapper();
            this.x = 0;
            this.y = 0;
            this.z = 0;
        }

		@Override
       public String toString() {
           return BA.TypeToString(this, false);
       }
   }

    /**
     * Records the slide state in _anmpanel[p] and sets the panel's starting position. Slot 0
     * always starts on screen at 0. Slot 1 starts one full screen away on the side the swipe comes
     * from. For example, with screen.x 480 and a left swipe, slot 1 starts at left 480.
     */
    public static String _animatepanel(PanelWrapper pnl, int oX, int oY, int p) throws Exception {
        (mostCurrent._anmpanel[p]).active = true;
        (mostCurrent._anmpanel[p]).pnl = pnl;
        (mostCurrent._anmpanel[p]).oX = oX;
        (mostCurrent._anmpanel[p]).oY = oY;
        (mostCurrent._anmpanel[p]).count = 0;
        // The x and y axes are handled independently, so one call can offset both. A code that
        // matches neither direction leaves that coordinate unchanged.
        if (oX == _swipe_left) {
            if (p == 0) {
                (mostCurrent._anmpanel[p]).pnl.setLeft(0);
            } else {
                (mostCurrent._anmpanel[p]).pnl.setLeft((int) (mostCurrent._screen.x));
            }
        } else if (oX == _swipe_right) {
            if (p == 0) {
                (mostCurrent._anmpanel[p]).pnl.setLeft(0);
            } else {
                (mostCurrent._anmpanel[p]).pnl.setLeft((int) (-mostCurrent._screen.x));
            }
        }
        // A down swipe places slot 1 above the screen at -screen.y. An up swipe places it below
        // the screen at +screen.y.
        if (oY == _swipe_down) {
            if (p == 0) {
                (mostCurrent._anmpanel[p]).pnl.setTop(0);
            } else {
                (mostCurrent._anmpanel[p]).pnl.setTop((int) (-mostCurrent._screen.y));
            }
        } else if (oY == _swipe_up) {
            if (p == 0) {
                (mostCurrent._anmpanel[p]).pnl.setTop(0);
            } else {
                (mostCurrent._anmpanel[p]).pnl.setTop((int) (mostCurrent._screen.y));
            }
        }
        // Only the slot 1 call starts the timer. Callers therefore set up slot 0 before slot 1,
        // and a slot 0 call on its own records state but starts nothing.
        if (p == 1) {
            _tmranimatepanel.setEnabled(true);
        }
        return "";
    }

    public static String  _appfireworks_onmodulefailed() throws Exception {
        return "";
    }

    /**
     * Appends a filled cell at index maxActive and advances it. The call is ignored once maxActive
     * reaches maxZ - 1. For example, with maxZ 10, only slots 0 to 8 are ever filled, and the
     * tenth slot stays cleared.
     */
    public static String _assignholdingcell(int value) throws Exception {
        if (mostCurrent._holding.maxActive < mostCurrent._holding.maxZ - 1) {
            mostCurrent._holding.hCell[mostCurrent._holding.maxActive].z = mostCurrent._holding.maxActive;
            // The tag repeats the slot index stored in z, so the image view alone identifies its
            // slot.
            mostCurrent._holding.hCell[mostCurrent._holding.maxActive].imv.setTag(Integer.valueOf(mostCurrent._holding.maxActive));
            mostCurrent._holding.hCell[mostCurrent._holding.maxActive].active = false;
            mostCurrent._holding.hCell[mostCurrent._holding.maxActive].value = value;
            mostCurrent._holding.hCell[mostCurrent._holding.maxActive].current = value;
            mostCurrent._holding.hCell[mostCurrent._holding.maxActive].filled = true;
            mostCurrent._holding.maxActive++;
        }
        return "";
    }

    /**
     * Restarting from frame 0 with the direction saved lets the entry timer play either way from
     * the start. _btnover_click passes 1.
     */
    public static String _beginentry(int direction) throws Exception {
        mostCurrent._entry.frame = 0;
        mostCurrent._entry.active = true;
        mostCurrent._entry.direction = direction;
        mostCurrent._entry.tmr.setEnabled(true);
        return "";
    }

    /**
     * _scrollmenu runs once at frame 0 before the timer is enabled, so the first step does not
     * wait for a tick.
     */
    public static String _beginscroll(int action, int frameDirection) throws Exception {
        mostCurrent._menu.action = action;
        mostCurrent._menu.frame = 0;
        mostCurrent._menu.frameDirection = frameDirection;
        _scrollmenu();
        mostCurrent._menu.tmr.setEnabled(true);
        return "";
    }

    /**
     * Shuffles the current grid. Values are copied into a 0-based 25x25 scratch array, shuffled,
     * written back and redrawn. For example, with zStr 9, cells [1..9][1..9] map to
     * squr[0..8][0..8]. Sizes above 25 would overflow the array.
     */
    public static String _beginshuffle() throws Exception {
        int row;
        int[][] squr = new int[25][];
        {
            int n = squr.length;
            for (int i = 0; i < n; i++) {
                squr[i] = new int[25];
            }
        }
        // The clock stays stopped here, and nothing in this method re-enables it.
        mostCurrent._clock.tmr.setEnabled(false);
        int col = mostCurrent._grid.zStr[mostCurrent._grid.z];
        for (row = 1; row <= col; row += 0 + 1) {
            int col2 = mostCurrent._grid.zStr[mostCurrent._grid.z];
            for (int col3 = 1; col3 <= col2; col3 += 0 + 1) {
                // Both arrays are indexed column first, so cell[x][y] maps to squr[x-1][y-1]
                // without transposing.
                squr[col3 - 1][row - 1] = (mostCurrent._cell[col3][row]).current;
            }
        }
        // The sub-box dimensions and side length for grid size z are passed along, so the shuffle
        // works on the same block layout as the grid.
        int[][] solutionArr = mostCurrent._squareutilities._getshuffledsquare(mostCurrent.activityBA, squr, mostCurrent._grid.subX[mostCurrent._grid.z], mostCurrent._grid.subY[mostCurrent._grid.z], mostCurrent._grid.zStr[mostCurrent._grid.z]);
        int col4 = mostCurrent._grid.zStr[mostCurrent._grid.z];
        for (row = 1; row <= col4; row += 0 + 1) {
            int col5 = mostCurrent._grid.zStr[mostCurrent._grid.z];
            for (int col6 = 1; col6 <= col5; col6 += 0 + 1) {
                (mostCurrent._cell[col6][row]).current = solutionArr[col6 - 1][row - 1];
                CanvasWrapper canvasWrapper = (mostCurrent._cell[col6][row]).cvs;
                Colors colors = Common.Colors;
                canvasWrapper.DrawColor(0);
                // The bitmap wrapper passed here wraps null, so _drawcell skips its _fadecell step
                // for every redrawn cell.
                _drawcell(mostCurrent._cell[col6][row], mostCurrent._grid.tRect, mostCurrent._grid.width, mostCurrent._grid.numWidth, (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
                mostCurrent._cell[col6][row].imv.Invalidate();
                // Line totals are refreshed after every cell, so each total reflects the shuffled
                // values as soon as they are written.
                _updatelinetotals(col6, row);
            }
        }
        if (_playsound) {
            mostCurrent._frenzy.mdp.Play();
        }
        // delayCount is zeroed before tmrDelay is enabled, so the delay always counts from zero.
        mostCurrent._frenzy.delayCount = 0;
        mostCurrent._frenzy.tmrDelay.setEnabled(true);
        return "";
    }

    /**
     * Starts the animation that swaps the two active cells. When both come from the grid, both
     * animated cells get true. Otherwise each grid cell gets false and each non-grid cell gets
     * true.
     */
    public static String _beginswap() throws Exception {
        if ((mostCurrent._activecell[0]).source == _source_grid && (mostCurrent._activecell[1]).source == _source_grid) {
            _initnewanimatedcell(0, 1, 0, true);
            _initnewanimatedcell(1, 0, 1, true);
        } else {
            if ((mostCurrent._activecell[0]).source == _source_grid) {
                _initnewanimatedcell(0, 1, 0, false);
            } else {
                _initnewanimatedcell(0, 1, 0, true);
            }
            if ((mostCurrent._activecell[1]).source == _source_grid) {
                _initnewanimatedcell(1, 0, 1, false);
            } else {
                _initnewanimatedcell(1, 0, 1, true);
            }
        }
        // The sequence matters: frame is reset, the game view is invalidated, the timer is
        // enabled, and only then is swappingCells raised.
        _swap.frame = 0;
        mostCurrent._game.gmv.Invalidate();
        _swap.tmr.setEnabled(true);
        mostCurrent._game.swappingCells = true;
        return "";
    }

    /**
     * Does nothing once the square is solved. In generator mode it exits immediately. Otherwise it
     * pauses the clock and asks whether to save. A result of -1 saves and then exits, -3 exits
     * without saving, and any other result restores the clock timer.
     */
    public static String _btnexitgame_click() throws Exception {
        if (Common.Not(mostCurrent._game.squareSolved)) {
            if (_playsound) {
                _mdpclick.Play();
            }
            if (mostCurrent._game.generator) {
                _exitcurrentgame();
            } else {
                // The value restored later is clock.active, not the timer's enabled state, so a
                // cancel re-enables the timer exactly when the clock counts as active.
                boolean timerState = mostCurrent._clock.active;
                mostCurrent._clock.tmr.setEnabled(false);
                int ansExit = Common.Msgbox2("Save first?", "Exit Game!", "Yes", "No", "Cancel", (Bitmap) Common.Null, mostCurrent.activityBA);
				DialogResponse dialogResponse = Common.DialogResponse;
				if (ansExit == -1) {
                    _savegame();
                    _exitcurrentgame();
                } else {
					DialogResponse dialogResponse2 = Common.DialogResponse;
					if (ansExit == -3) {
                        _exitcurrentgame();
                    } else {
                        mostCurrent._clock.tmr.setEnabled(timerState);
                    }
                }
            }
        }
        return "";
    }

    /**
     * The button's tag supplies the scroll action code. menu.active is set before the scroll
     * starts, so further taps are ignored while it stays set.
     */
    public static String _btnmain_click() throws Exception {
        if (Common.Not(mostCurrent._menu.active)) {
            if (_playsound) {
                _mdpclick.Play();
            }
            mostCurrent._menu.active = true;
            ButtonWrapper btnMenu = new ButtonWrapper();
            btnMenu.setObject((Button) Common.Sender(mostCurrent.activityBA));
            _beginscroll((int) BA.ObjectToNumber(btnMenu.getTag()), -1);
        }
        return "";
    }

    /**
     * In generator mode, start over happens without a prompt. Otherwise confirmation is required.
     * A result of -1 marks totalTime as -1 and playAgain before the entry animation starts, and
     * any other result restores the clock timer.
     */
    public static String _btnover_click() throws Exception {
        if (Common.Not(mostCurrent._game.squareSolved)) {
            if (_playsound) {
                _mdpclick.Play();
            }
            if (mostCurrent._game.generator) {
                mostCurrent._game.playAgain = true;
                _beginentry(1);
            } else {
                boolean timerState = mostCurrent._clock.active;
                mostCurrent._clock.tmr.setEnabled(false);
                // An empty string is passed for the third button label.
                int ansExit = Common.Msgbox2("Are you sure?", "Start Over!", "Yes", "Cancel", "", (Bitmap) Common.Null, mostCurrent.activityBA);
				DialogResponse dialogResponse = Common.DialogResponse;
				if (ansExit == -1) {
                    mostCurrent._clock.totalTime = -1;
                    mostCurrent._game.playAgain = true;
                    _beginentry(1);
                } else {
                    mostCurrent._clock.tmr.setEnabled(timerState);
                }
            }
        }
        return "";
    }

    /**
     * Behaves the same as _btnmain_click. The tag of the tapped button picks the scroll action,
     * and menu.active blocks repeat taps.
     */
    public static String _btnplay_click() throws Exception {
        if (Common.Not(mostCurrent._menu.active)) {
            if (_playsound) {
                _mdpclick.Play();
            }
            mostCurrent._menu.active = true;
            ButtonWrapper btnMenu = new ButtonWrapper();
            btnMenu.setObject((Button) Common.Sender(mostCurrent.activityBA));
            _beginscroll((int) BA.ObjectToNumber(btnMenu.getTag()), -1);
        }
        return "";
    }

    /**
     * Here the tag is a theme index passed to _loadtheme, and the scroll always uses action 99.
     */
    public static String _btntheme_click() throws Exception {
        if (Common.Not(mostCurrent._menu.active)) {
            if (_playsound) {
                _mdpclick.Play();
            }
            mostCurrent._menu.active = true;
            ButtonWrapper btnMenu = new ButtonWrapper();
            btnMenu.setObject((Button) Common.Sender(mostCurrent.activityBA));
            _loadtheme((int) BA.ObjectToNumber(btnMenu.getTag()));
            _beginscroll(99, -1);
        }
        return "";
    }

    /**
     * Clears only the active flag of entries 0 to maxActiveCells - 1 and leaves every other field
     * unchanged.
     */
    public static String _clearactivecells() throws Exception {
        int n = mostCurrent._game.maxActiveCells - 1;
        for (int i = 0; i <= n; i += 0 + 1) {
            (mostCurrent._activecell[i]).active = false;
        }
        return "";
    }

    /**
     * Parks all four animated cells at screen.x with a width of screen.scale, whereas
     * _deactivateanmcell uses grid.width for the width.
     */
    public static String _clearanimatedcells() throws Exception {
        for (int i = 0; i <= 3; i += 0 + 1) {
            (mostCurrent._anmcell[i]).active = false;
            (mostCurrent._anmcell[i]).bmp.DestRect.setLeft((int) (mostCurrent._screen.x));
            (mostCurrent._anmcell[i]).bmp.DestRect.setRight((int) ((mostCurrent._anmcell[i]).bmp.DestRect.getLeft() + mostCurrent._screen.scale));
        }
        return "";
    }

    /**
     * Moves the view to screen.x, the right edge of the visible area, and resets the flags.
     * current survives when fromSaved is set, so values loaded from a save are not wiped.
     */
    public static String _clearcell(_celltype cell) throws Exception {
        cell.active = false;
        cell.imv.setLeft((int) (mostCurrent._screen.x));
        cell.filled = false;
        cell.marked = false;
        cell.value = 0;
        if (!mostCurrent._game.fromSaved) {
            cell.current = 0;
        }
        return "";
    }

    /**
     * Both loops run from 0 to maxZ inclusive, so row and column 0 are cleared as well, even
     * though the shuffle only touches indices from 1. The two diagonal cells are also cleared, and
     * currentActive is reset.
     */
    public static String _cleargridcells() throws Exception {
	    int maxZ = mostCurrent._game.maxZ;
	    for (int x = 0; x <= maxZ; x += 0 + 1) {
		    int maxZ2 = mostCurrent._game.maxZ;
		    for (int y = 0; y <= maxZ2; y += 0 + 1) {
                _clearcell(mostCurrent._cell[x][y]);
            }
        }
        _clearcell(mostCurrent._celldiagonal[0]);
        _clearcell(mostCurrent._celldiagonal[1]);
        mostCurrent._grid.currentActive = 0;
        return "";
    }

    /**
     * Resets the counters with availableActive starting at 1 and clears every slot up to maxZ - 1.
     * The background image is swapped for _bmpnull only when clearImage is true.
     */
    public static String _clearholdingcells(boolean clearImage) throws Exception {
        if (clearImage) {
            mostCurrent._holding.pnl.SetBackgroundImage((Bitmap) mostCurrent._bmpnull.getObject());
        }
        mostCurrent._holding.availableActive = 1;
        mostCurrent._holding.currentActive = 0;
        mostCurrent._holding.maxActive = 0;
	    int MaxZ = mostCurrent._holding.maxZ - 1;
	    for (int nb = 0; nb <= MaxZ; nb += 0 + 1) {
            _clearcell(mostCurrent._holding.hCell[nb]);
        }
        return "";
    }

    /**
     * Does nothing when external storage is not writable. Each folder level is checked separately,
     * and a folder is created only if it is absent.
     */
    public static String _createfolders() throws Exception {
        File file2 = Common.File;
        if (File.getExternalWritable()) {
            File file3 = Common.File;
            File file4 = Common.File;
            if (Common.Not(File.IsDirectory(File.getDirRootExternal(), "devstudio"))) {
                File file5 = Common.File;
                File file6 = Common.File;
                File.MakeDir(File.getDirRootExternal(), "devstudio");
            }
            File file7 = Common.File;
            File file8 = Common.File;
            if (Common.Not(File.IsDirectory(File.getDirRootExternal(), "devstudio/sudokuFrenzy"))) {
                File file9 = Common.File;
                File file10 = Common.File;
                File.MakeDir(File.getDirRootExternal(), "devstudio/sudokuFrenzy");
            }
        }
        return "";
    }

    /**
     * Parks the cell at screen.x, one grid cell wide, and marks it inactive.
     */
    public static String _deactivateanmcell(_animatedcelltype anmCell) throws Exception {
        anmCell.active = false;
        anmCell.bmp.DestRect.setLeft((int) (mostCurrent._screen.x));
        anmCell.bmp.DestRect.setRight((int) (mostCurrent._screen.x + mostCurrent._grid.width));
        return "";
    }

    /**
     * Clears both the cell's own flag and its entry in _activecell, then repaints it. activeCellNo
     * must therefore be a valid index into that array.
     */
    public static String _deactivatecell(_celltype cell, CanvasWrapper.RectWrapper r, float gmvScale, float scaleSmall, CanvasWrapper.BitmapWrapper b) throws Exception {
        cell.active = false;
        (mostCurrent._activecell[cell.activeCellNo]).active = false;
        _drawcell(cell, r, gmvScale, scaleSmall, b);
        return "";
    }

    public static String _displayad(boolean blnDisplay) throws Exception {
        return "";
    }

    /**
     * Shows the faded frenzy bitmap by moving imvFaded to left 0. frIndex must lie within
     * bmpFaded.
     */
    public static String _displayfrenzyfaded(int frIndex) throws Exception {
        mostCurrent._frenzy.imvFaded.setBitmap((Bitmap) mostCurrent._frenzy.bmpFaded[frIndex].getObject());
        mostCurrent._frenzy.imvFaded.setLeft(0);
        if (_playsound) {
            _mdpcloink.Play();
        }
        return "";
    }

    /**
     * Visibility is set directly only without animation, while enabled is always set. Without
     * animation, a shown panel sits at left 0 and a hidden one moves to screen.x. With animation,
     * both showing and hiding go through _animatepanel with the same arguments.
     */
    public static String _displaypanel(PanelWrapper pnl, boolean blnDisplay, boolean blnDisplayAd, boolean blnAnimate, int oX, int oY, int p, boolean blnAutoDismiss) throws Exception {
        if (!blnAnimate) {
            pnl.setVisible(blnDisplay);
        }
        pnl.setEnabled(blnDisplay);
        if (blnDisplay) {
            if (blnAnimate) {
                _animatepanel(pnl, oX, oY, p);
            } else {
                pnl.setLeft(0);
            }
        } else if (blnAnimate) {
            _animatepanel(pnl, oX, oY, p);
        } else {
            pnl.setLeft((int) (mostCurrent._screen.x));
        }
        _displayad(blnDisplayAd);
        return "";
    }

    /**
     * Clears the canvas, then draws a gmvWidth square background. Generator mode uses a blank
     * square, theme 0 or an empty cell uses bmpSqr, and any other cell uses bmpCell[current].
     * Digits are centred horizontally and vertically. For example, gmvWidth 60, theWidth 15 and
     * current 12 give nLeft 15 and a top of 22, with digit 1 drawn at 15 to 30 and digit 2 at 30
     * to 45.
     */
    public static String _drawcell(_celltype cell, CanvasWrapper.RectWrapper r, float gmvWidth, float theWidth, CanvasWrapper.BitmapWrapper x) throws Exception {
	    int c2 = 0;
	    String valueStr2 = BA.NumberToString(cell.current);
	    float nLeft = (float) ((gmvWidth - valueStr2.length() * theWidth) / 2.0d);
        CanvasWrapper canvasWrapper = cell.cvs;
        Colors colors = Common.Colors;
        canvasWrapper.DrawColor(0);
        r.setLeft(0);
        r.setRight((int) gmvWidth);
        r.setTop(0);
        r.setBottom((int) gmvWidth);
        if (mostCurrent._game.generator) {
            cell.cvs.DrawBitmap((Bitmap) mostCurrent._bmpblanksqr.getObject(), (Rect) Common.Null, r.getObject());
        } else if (mostCurrent._theme.current == 0) {
            cell.cvs.DrawBitmap((Bitmap) mostCurrent._theme.bmpSqr.getObject(), (Rect) Common.Null, r.getObject());
        } else if (cell.current == 0) {
            cell.cvs.DrawBitmap((Bitmap) mostCurrent._theme.bmpSqr.getObject(), (Rect) Common.Null, r.getObject());
        } else {
            cell.cvs.DrawBitmap((Bitmap) mostCurrent._theme.bmpCell[cell.current].getObject(), (Rect) Common.Null, r.getObject());
        }
        // !Not(drawZero) is simply drawZero. Digits are drawn for non-zero cells, or for zero when
        // drawZero is set, but only in theme 0 or generator mode.
        if ((mostCurrent._theme.current == 0 || mostCurrent._game.generator) && (!Common.Not(cell.drawZero) || cell.current != 0)) {
            r.setTop((int) ((gmvWidth - theWidth) / 2.0d));
            r.setBottom((int) (((float) r.getTop()) + theWidth));
            r.setLeft((int) nLeft);
            r.setRight((int) (nLeft + theWidth));
            // Draws every digit except the last, moving the rectangle right by one digit width
            // each time, so the last digit lands in the final slot.
            if (valueStr2.length() > 1) {
                int n = valueStr2.length() - 2;
                // after this loop c2 points at the last digit
                for (c2 = 0; c2 <= n; c2 += 0 + 1) {
                    if (mostCurrent._game.generator) {
                        cell.cvs.DrawBitmap((Bitmap) mostCurrent._bmpnumberplain[(int) Double.parseDouble(valueStr2.substring(c2, c2 + 1))].getObject(), (Rect) Common.Null, r.getObject());
                    } else {
                        cell.cvs.DrawBitmap((Bitmap) mostCurrent._theme.bmpNum[(int) Double.parseDouble(valueStr2.substring(c2, c2 + 1))].getObject(), (Rect) Common.Null, r.getObject());
                    }
                    r.setLeft(r.getRight());
                    r.setRight((int) (((float) r.getRight()) + theWidth));
                }
            } else {
                c2 = 0;
            }
            if (mostCurrent._game.generator) {
                cell.cvs.DrawBitmap((Bitmap) mostCurrent._bmpnumberplain[(int) Double.parseDouble(valueStr2.substring(c2, c2 + 1))].getObject(), (Rect) Common.Null, r.getObject());
            } else {
                // Outside generator mode, the last digit is taken from length - 1, which is the
                // same character that c2 indexes.
                cell.cvs.DrawBitmap((Bitmap) mostCurrent._theme.bmpNum[(int) Double.parseDouble(valueStr2.substring(valueStr2.length() - 1))].getObject(), (Rect) Common.Null, r.getObject());
            }
        }
        // Only an initialized bitmap triggers the fade, so callers that wrap null skip it.
        if (x.IsInitialized()) {
            _fadecell(cell, r, gmvWidth, x);
        }
        cell.imv.Invalidate();
        return "";
    }
}
