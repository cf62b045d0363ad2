/*
 * Runs the play screen of a number-grid puzzle in which values are swapped between a grid and a
 * holding area, with timer ticks driving the sliding panels, the swap animation, the clock and a
 * countdown that ends in a shuffle. All state sits in static fields and in fields of mostCurrent,
 * the live activity instance, so every handler reads and writes the same grid, clock and frenzy
 * records. A swap starts _tmrswap_tick, which moves the two active cells frame by frame and then
 * calls _swapcells to exchange values, redraw and test for a solved board. Each clock tick runs
 * _updateclock, which also advances the frenzy countdown while _frenzy.active is set.
 */
package sudoku.frenzy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

public class main extends Activity implements B4AActivity {
    public static main mostCurrent;
    /**
     * Drives _tmranimatepanel_tick; that handler turns this timer off once neither entry of
     * _anmpanel is moving.
     */
    public static Timer _tmranimatepanel = null;
    /**
     * Shared swap animation state: _tmrswap_tick advances frame against maxFrames and reads tmr.
     */
    public static _swaptype _swap = null;
    /**
     * One-shot timer: its tick plays the win sound and turns itself off.
     */
    public static Timer _tmrsolveddelay = null;
    public static MediaPlayerWrapper _mdpswipe = null;
    public static MediaPlayerWrapper _mdpwin = null;
    /**
     * Cleared when the user accepts the more-apps dialog in _wazumbiclick.
     */
    public static boolean _displayinterstitial = false;
    /**
     * Store flags read in this order by _wazumbiclick, so if several are set the first one picks
     * the page.
     */
    public static boolean _slideme = false;
    public static boolean _opera = false;
    public static boolean _amazon = false;
    public static boolean _aptoide = false;
    public static boolean _mobango = false;
    public static boolean _androidpit = false;
    /**
     * Tag values compared with a panel's tag in _tmranimatepanel_tick.
     */
    public static int _pnl_main = 0;
    public static int _pnl_game = 0;
    /**
     * Gates both the swipe and the win sound.
     */
    public static boolean _playsound = false;
    /**
     * A cell whose source equals this value belongs to the grid; _swapcells treats any other
     * source as the holding area.
     */
    public static int _source_grid = 0;

    /**
     * Shows the square sizes listed in _game.zStringTimed and stores the chosen index in _grid.z.
     * Returns true only when a choice was made, and leaves _grid.z unchanged when the list is
     * dismissed. The position argument plays no part in the result.
     */
    public static boolean _squaresizeclick(int position) throws Exception {
        boolean picked = false;
        int choice = Common.InputList(Common.ArrayToList(mostCurrent._game.zStringTimed), "Pick your square size:", 0,
                mostCurrent.activityBA);
        // A negative result means the list was dismissed without a choice
        if (choice >= 0) {
            mostCurrent._grid.z = choice;
            picked = true;
        }
        return picked;
    }

    /**
     * Completes a swap once the animation has finished. It exchanges the values of the two active
     * cells, redraws both, clears the active markers on grid and holding, and shows the solved
     * message if every line checks out.
     */
    public static String _swapcells() throws Exception {
        if (_playsound) {
            _mdpswipe.Play();
        }
        // Two grid cells trade values. In the other two branches only one side is written, so the
        // value is copied and not exchanged.
        if (mostCurrent._activecell[0].source == _source_grid && mostCurrent._activecell[1].source == _source_grid) {
            int current = mostCurrent._activecell[0].current;
            mostCurrent._activecell[0].current = mostCurrent._activecell[1].current;
            mostCurrent._activecell[1].current = current;
        } else if (mostCurrent._activecell[0].source == _source_grid) {
            // Only the grid cell takes the value; the holding cell keeps its own
            mostCurrent._activecell[0].current = mostCurrent._activecell[1].current;
        } else {
            // Reached whenever the first cell is not a grid cell, whatever the second one is.
            mostCurrent._activecell[1].current = mostCurrent._activecell[0].current;
        }
        _drawswapcell(mostCurrent._activecell[0]);
        _drawswapcell(mostCurrent._activecell[1]);
        // Resetting both markers to 0 ends the selection, so the next tap starts a new pair.
        mostCurrent._grid.currentActive = 0;
        mostCurrent._holding.currentActive = 0;
        // Runs after the redraw so the new values are in place before the line totals are checked.
        if (_scanlinetotals()) {
            _enablesolvemessage();
        }
        return "";
    }

    /**
     * Steps each moving panel by oX and oY, scaled per tick, and resets it after a fixed number of
     * steps. Both branches cover the same distance: 6 × 5 = 30 units of scale on large screens and
     * 5 × 6 = 30 on the rest. A panel still counts as moving on the tick that resets it, so the
     * timer only stops on a later tick.
     */
    public static String _tmranimatepanel_tick() throws Exception {
        int anyActive = 0;
        for (int index = 0; index <= 1; index++) {
            if (mostCurrent._anmpanel[index].active) {
                // Larger screens move in fewer, bigger steps
                if (mostCurrent._screen.y > 800.0F) {
                    mostCurrent._anmpanel[index].pnl
                            .setLeft((int) (mostCurrent._anmpanel[index].pnl.getLeft()
                            + mostCurrent._anmpanel[index].oX * 6 * mostCurrent._screen.scale));
                    mostCurrent._anmpanel[index].pnl
                            .setTop((int) (mostCurrent._anmpanel[index].pnl.getTop()
                            + mostCurrent._anmpanel[index].oY * 6.0F * mostCurrent._screen.scale));
                    mostCurrent._anmpanel[index].count = mostCurrent._anmpanel[index].count + 1;
                    // Large screens reset after 5 steps; the continue skips only the duplicate
                    // anyActive assignment below.
                    if (mostCurrent._anmpanel[index].count == 5) {
                        _resetpanel(index);
                        anyActive = 1;
                        continue;
                    }
                } else {
                    mostCurrent._anmpanel[index].pnl
                            .setLeft((int) (mostCurrent._anmpanel[index].pnl.getLeft()
                            + mostCurrent._anmpanel[index].oX * 5 * mostCurrent._screen.scale));
                    mostCurrent._anmpanel[index].pnl
                            .setTop((int) (mostCurrent._anmpanel[index].pnl.getTop()
                            + mostCurrent._anmpanel[index].oY * 5.0F * mostCurrent._screen.scale));
                    mostCurrent._anmpanel[index].count = mostCurrent._anmpanel[index].count + 1;
                    // Smaller screens reset after 6 steps and fall through to mark the panel as
                    // moving.
                    if (mostCurrent._anmpanel[index].count == 6) {
                        _resetpanel(index);
                    }
                }
                anyActive = 1;
            }
        }
        if (anyActive == 0) {
            _tmranimatepanel.setEnabled(false);
            // The second animated panel becomes the visible one once all motion has stopped.
            mostCurrent._visiblepanel = mostCurrent._anmpanel[1].pnl;
            if (mostCurrent._anmpanel[1].pnl.getTag().equals(_pnl_game)
                    || !mostCurrent._anmpanel[1].pnl.getTag().equals(_pnl_main)) {}
        }
        return "";
    }

    public static String _tmrclock_tick() throws Exception {
        _updateclock();
        return "";
    }

    /**
     * Maps delayCount to the position of its match in the list (1,5,2,6,3,7,4,8,9), so pairs of
     * counts share a case. Counts 1 and 5 nudge the panel up-left by one scale unit, 2 and 6 nudge
     * it down-right, and 3, 4, 7 and 8 move it sideways. Count 9 restores the panel and restarts
     * the clock. Any count that is not in the list matches no case and does nothing.
     */
    public static String _tmrdelayfrenzy_tick() throws Exception {
        mostCurrent._frenzy.delayCount = mostCurrent._frenzy.delayCount + 1;
        // Shakes the game panel for a few ticks, then restores it and restarts the clock
        switch (BA.switchObjectToInt(mostCurrent._frenzy.delayCount, 1, 5, 2, 6, 3, 7, 4, 8, 9)) {
            case 0:
            case 1:
                mostCurrent._game.pnl.setLeft((int) -mostCurrent._screen.scale);
                mostCurrent._game.pnl.setTop((int) -mostCurrent._screen.scale);
                break;
            case 2:
            case 3:
                mostCurrent._game.pnl.setLeft((int) mostCurrent._screen.scale);
                mostCurrent._game.pnl.setTop((int) mostCurrent._screen.scale);
                break;
            case 4:
            case 5:
                mostCurrent._game.pnl.setLeft((int) -mostCurrent._screen.scale);
                break;
            case 6:
            case 7:
                mostCurrent._game.pnl.setLeft((int) mostCurrent._screen.scale);
                mostCurrent._game.pnl.setLeft((int) -mostCurrent._screen.scale);
                break;
            case 8:
                {
                    // Puts the game panel back at left 0 and 50 dip from the top before the frenzy
                    // is reset and the clock timer is turned back on.
                    mostCurrent._game.pnl.setLeft(0);
                    mostCurrent._game.pnl.setTop(Common.DipToCurrent(50));
                    _resetfrenzy();
                    mostCurrent._clock.tmr.setEnabled(true);
                    break;
                }
            default:
                break;
        }
        return "";
    }

    /**
     * Slides the menu, grid and button panels by direction × offsetX on each frame, and the
     * holding panel the opposite way. Panels move on frames 1 to maxframes and the timer stops on
     * frame maxframes + 1; with maxframes 10, movement ends on tick 11.
     */
    public static String _tmrentry_tick() throws Exception {
        mostCurrent._entry.frame = mostCurrent._entry.frame + 1;
        if (mostCurrent._entry.frame < mostCurrent._entry.maxframes + 1) {
            mostCurrent._menu.pnlContainer.setLeft((int) (mostCurrent._menu.pnlContainer.getLeft()
                    - mostCurrent._entry.direction * mostCurrent._entry.offsetX));
            mostCurrent._grid.pnl.setLeft((int) (mostCurrent._grid.pnl.getLeft()
                    - mostCurrent._entry.direction * mostCurrent._entry.offsetX));
            mostCurrent._holding.pnl.setLeft((int) (mostCurrent._holding.pnl.getLeft()
                    + mostCurrent._entry.direction * mostCurrent._entry.offsetX));
            mostCurrent._game.pnlButtons.setLeft((int) (mostCurrent._game.pnlButtons.getLeft()
                    - mostCurrent._entry.direction * mostCurrent._entry.offsetX));
        } else {
            mostCurrent._entry.tmr.setEnabled(false);
            // Follow-up work runs only when direction is 1; any other direction just stops the
            // timer and clears active.
            if (mostCurrent._entry.direction == 1) {
                if (mostCurrent._game.playAgain) {
                    mostCurrent._game.playAgain = false;
                    _initnewgame();
                } else if (mostCurrent._game.exitGame) {
                    mostCurrent._game.exitGame = false;
                    mostCurrent._menu.pnlContainer.setLeft(0);
                    mostCurrent._grid.pnl.setLeft((int) mostCurrent._screen.x);
                    mostCurrent._holding.pnl.setLeft(-mostCurrent._holding.pnl.getWidth());
                    mostCurrent._game.pnlButtons.setLeft((int) mostCurrent._screen.x);
                    _beginscroll(0, 1);
                } else {
                    // Otherwise the slide ends in the game layout: the menu is pushed off to the
                    // left and the game panels are set at 0, which removes any rounding drift left
                    // by the per-frame steps.
                    mostCurrent._menu.pnlContainer.setLeft(-mostCurrent._menu.pnlContainer.getWidth());
                    mostCurrent._grid.pnl.setLeft(0);
                    mostCurrent._holding.pnl.setLeft(0);
                    mostCurrent._game.pnlButtons.setLeft(0);
                }
            }
            mostCurrent._entry.active = false;
        }
        return "";
    }

    public static String _tmrscroll_tick() throws Exception {
        _scrollmenu();
        return "";
    }

    /**
     * One-shot delay: the timer turns itself off first and starts the scroll timer only when
     * _evaluatescrollaction allows it.
     */
    public static String _tmrscrolldelay_tick() throws Exception {
        mostCurrent._menu.tmrDelay.setEnabled(false);
        if (_evaluatescrollaction()) {
            mostCurrent._menu.tmr.setEnabled(true);
        }
        return "";
    }

    public static String _tmrsolveddelay_tick() throws Exception {
        if (_playsound) {
            _mdpwin.Play();
        }
        _tmrsolveddelay.setEnabled(false);
        return "";
    }

    /**
     * Advances the swap animation one frame. With maxFrames 8, the cells move on ticks 1 to 7, and
     * on tick 8 the timer stops, the cells are deactivated and the values are swapped. Clearing
     * swappingCells lets _updatefrenzy resume its countdown.
     */
    public static String _tmrswap_tick() throws Exception {
        int index = 0;
        _swap.frame = _swap.frame + 1;
        if (_swap.frame < _swap.maxFrames) {
            for (; index <= 1; index++) {
                if (mostCurrent._anmcell[index].active) {
                    _offsetanmcell(mostCurrent._anmcell[index]);
                }
            }
        } else {
            _swap.tmr.setEnabled(false);
            for (int cellIndex = 0; cellIndex <= 1; cellIndex++) {
                if (mostCurrent._anmcell[cellIndex].active) {
                    _deactivateanmcell(mostCurrent._anmcell[cellIndex]);
                }
            }
            _swapcells();
            mostCurrent._game.swappingCells = false;
        }
        // The game view is invalidated on every tick, including the last one, so the final
        // positions get drawn.
        mostCurrent._game.gmv.Invalidate();
        return "";
    }

    /**
     * Called on every clock tick, but counts ticks and redraws the time only on every fourth one,
     * adding offset to totalTime at that point. The frenzy countdown still advances on every tick.
     */
    public static String _updateclock() throws Exception {
        mostCurrent._clock.count = mostCurrent._clock.count + 1;
        // The display is redrawn on every fourth tick
        if (mostCurrent._clock.count == 4) {
            mostCurrent._clock.count = 0;
            mostCurrent._clock.totalTime = mostCurrent._clock.totalTime + mostCurrent._clock.offset;
            // Stop drawing once the time would no longer fit in two minute digits
            if (mostCurrent._clock.totalTime < 5940) {
                // For example, totalTime 754 gives minutes 12 and seconds 34. The digits are drawn
                // as 1, 2, separator, 3, 4, each placed at the current right edge of tRect.
                mostCurrent._clock.seconds = mostCurrent._clock.totalTime % 60;
                mostCurrent._clock.minutes = (int) (mostCurrent._clock.totalTime / 60.0);
                mostCurrent._clock.tRect.setLeft(0);
                mostCurrent._clock.tRect.setRight(mostCurrent._clock.pnl.getWidth());
                CanvasWrapper cvs = mostCurrent._clock.cvs;
                Rect object = mostCurrent._clock.tRect.getObject();
                // Clears the full width of the clock panel with a transparent fill before the
                // digits are drawn again.
                cvs.DrawRect(object, Colors.Transparent, true, 1.0F);
                if (mostCurrent._clock.minutes > 9) {
                    _drawtime(mostCurrent._clock.beginLeft, (int) (mostCurrent._clock.minutes / 10.0));
                } else {
                    // Under ten minutes no tens digit is drawn; tRect is set to one digit width
                    // from beginLeft so the units digit lands in the second slot.
                    mostCurrent._clock.tRect.setLeft((int) mostCurrent._clock.beginLeft);
                    mostCurrent._clock.tRect.setRight((int) (mostCurrent._clock.tRect.getLeft()
                            + mostCurrent._clock.width));
                }
                _drawtime(mostCurrent._clock.tRect.getRight(), mostCurrent._clock.minutes % 10);
                // Index 10 draws the separator between minutes and seconds
                _drawtime(mostCurrent._clock.tRect.getRight(), 10);
                if (mostCurrent._clock.seconds > 9) {
                    _drawtime(mostCurrent._clock.tRect.getRight(), (int) (mostCurrent._clock.seconds / 10.0));
                } else {
                    // Seconds below ten keep a leading zero, unlike minutes, so 5 seconds reads as
                    // 05.
                    _drawtime(mostCurrent._clock.tRect.getRight(), 0);
                }
                _drawtime(mostCurrent._clock.tRect.getRight(), mostCurrent._clock.seconds % 10);
                mostCurrent._clock.pnl.Invalidate();
            }
        }
        if (mostCurrent._frenzy.active) {
            _updatefrenzy();
        }
        return "";
    }

    /**
     * Frenzy countdown, paused while a swap is running. Each call shrinks the loop image by
     * offsetLoop. At count 50 the loop bitmap changes, and count 75 does nothing. From 84 to 96
     * the faded images 3, 2, 1 and 0 are shown on even counts, and two counts after each one the
     * image is moved off-screen to x = _screen.x. Count 98 sets the last loop bitmap and count 99
     * starts the shuffle.
     */
    public static String _updatefrenzy() throws Exception {
        if (Common.Not(mostCurrent._game.swappingCells)) {
            mostCurrent._frenzy.imvLoop.setWidth((int) (mostCurrent._frenzy.imvLoop.getWidth()
                    - mostCurrent._frenzy.offsetLoop));
            mostCurrent._frenzy.count = mostCurrent._frenzy.count + 1;
            // Countdown: switch the loop bitmap, flash the faded images, then shuffle
            if (mostCurrent._frenzy.count == 50) {
                mostCurrent._frenzy.imvLoop.setBitmap(mostCurrent._frenzy.bmpLoop[1].getObject());
            } else if (mostCurrent._frenzy.count != 75) {
                if (mostCurrent._frenzy.count == 84) {
                    mostCurrent._frenzy.imvFaded.BringToFront();
                    _displayfrenzyfaded(3);
                } else if (mostCurrent._frenzy.count == 86) {
                    mostCurrent._frenzy.imvFaded.setLeft((int) mostCurrent._screen.x);
                } else if (mostCurrent._frenzy.count == 88) {
                    _displayfrenzyfaded(2);
                } else if (mostCurrent._frenzy.count == 90) {
                    mostCurrent._frenzy.imvFaded.setLeft((int) mostCurrent._screen.x);
                } else if (mostCurrent._frenzy.count == 92) {
                    _displayfrenzyfaded(1);
                } else if (mostCurrent._frenzy.count == 94) {
                    mostCurrent._frenzy.imvFaded.setLeft((int) mostCurrent._screen.x);
                } else if (mostCurrent._frenzy.count == 96) {
                    _displayfrenzyfaded(0);
                } else if (mostCurrent._frenzy.count == 98) {
                    mostCurrent._frenzy.imvFaded.setLeft((int) mostCurrent._screen.x);
                    mostCurrent._frenzy.imvLoop.setBitmap(mostCurrent._frenzy.bmpLoop[2].getObject());
                } else if (mostCurrent._frenzy.count == 99) {
                    _beginshuffle();
                }
            }
        }
        return "";
    }

    /**
     * Rechecks one row and one column after a change and stores the result in the header cells
     * _cell[row][0] and _cell[0][column]. A value of 1 there means correct and 0 means wrong, and
     * each header is then redrawn with the matching theme bitmap.
     */
    public static String _updatelinetotals(int row, int column) throws Exception {
        // Sized size + 1 so that cell values 1 to size index the array directly; values must stay
        // within 0 to size.
        int[] rowSeen = new int[mostCurrent._grid.zStr[mostCurrent._grid.z] + 1];
        int[] columnSeen = new int[mostCurrent._grid.zStr[mostCurrent._grid.z] + 1];
        int size = mostCurrent._grid.zStr[mostCurrent._grid.z];
        // The row is correct only when it is full and holds no repeated value
        for (int col = 1; col <= size; col++) {
            if (mostCurrent._cell[row][col].current == 0) {
                mostCurrent._cell[row][0].current = 0;
                col = mostCurrent._grid.zStr[mostCurrent._grid.z] + 1;
            } else if (rowSeen[mostCurrent._cell[row][col].current] == 0) {
                rowSeen[mostCurrent._cell[row][col].current] = 1;
                // Set to 1 on every new value, so the row ends as 1 only if the scan reaches the
                // end without a 0 or a repeat.
                mostCurrent._cell[row][0].current = 1;
            } else {
                mostCurrent._cell[row][0].current = 0;
                col = mostCurrent._grid.zStr[mostCurrent._grid.z] + 1;
            }
        }
        if (mostCurrent._cell[row][0].current == 1) {
            _drawcell(mostCurrent._cell[row][0], mostCurrent._grid.tRect, mostCurrent._grid.width,
                    mostCurrent._grid.numWidth, mostCurrent._theme.bmpCorrect);
        } else {
            _drawcell(mostCurrent._cell[row][0], mostCurrent._grid.tRect, mostCurrent._grid.width,
                    mostCurrent._grid.numWidth, mostCurrent._theme.bmpWrong);
        }
        int columnSize = mostCurrent._grid.zStr[mostCurrent._grid.z];
        // Same check for the column
        for (int line = 1; line <= columnSize; line++) {
            if (mostCurrent._cell[line][column].current == 0) {
                mostCurrent._cell[0][column].current = 0;
                line = mostCurrent._grid.zStr[mostCurrent._grid.z] + 1;
            } else if (columnSeen[mostCurrent._cell[line][column].current] == 0) {
                columnSeen[mostCurrent._cell[line][column].current] = 1;
                mostCurrent._cell[0][column].current = 1;
            } else {
                mostCurrent._cell[0][column].current = 0;
                line = mostCurrent._grid.zStr[mostCurrent._grid.z] + 1;
            }
        }
        if (mostCurrent._cell[0][column].current == 1) {
            _drawcell(mostCurrent._cell[0][column], mostCurrent._grid.tRect, mostCurrent._grid.width,
                    mostCurrent._grid.numWidth, mostCurrent._theme.bmpCorrect);
        } else {
            _drawcell(mostCurrent._cell[0][column], mostCurrent._grid.tRect, mostCurrent._grid.width,
                    mostCurrent._grid.numWidth, mostCurrent._theme.bmpWrong);
        }
        return "";
    }

    /**
     * Asks whether to open the developer's page and, on the positive button, opens a browser page
     * picked by the first store flag that is set. The default page is used when no flag is set.
     */
    public static String _wazumbiclick() throws Exception {
        int response = Common.Msgbox2("", "Check out more apps by ExampleDev!", "Go for it!", "", "Cancel",
                (Bitmap) Common.Null, mostCurrent.activityBA);
        if (response == DialogResponse.POSITIVE) {
            // Cleared before the browser opens, and only when the user accepts the dialog.
            _displayinterstitial = false;
            // Open the developer page of the store the app was built for
            if (_slideme) {
                Common.StartActivity(mostCurrent.activityBA,
                        Phone.PhoneIntents.OpenBrowser("http://slideMe.org/applications/exampledev"));
            } else if (_opera) {
                Common.StartActivity(mostCurrent.activityBA,
                        Phone.PhoneIntents.OpenBrowser("http://apps.opera.com/en_us/catalog.php?vendor_id=VENDOR_ID"));
            } else if (_amazon) {
                Common.StartActivity(mostCurrent.activityBA,
                        Phone.PhoneIntents.OpenBrowser("http://www.amazon.com/gp/mas/dl/android?s=ExampleDev"));
            } else if (_aptoide) {
                Common.StartActivity(mostCurrent.activityBA,
                        Phone.PhoneIntents.OpenBrowser("http://exampledev.example"));
            } else if (_mobango) {
                Common.StartActivity(mostCurrent.activityBA,
                        Phone.PhoneIntents.OpenBrowser("http://www.mobango.com/exampledev/?search=advsearch&ck=search&q=exampledev&type=search"));
            } else if (_androidpit) {
                Common.StartActivity(mostCurrent.activityBA,
                        Phone.PhoneIntents.OpenBrowser("http://www.androidpit.com/en/android/developers?st=exampledev"));
            } else {
                Common.StartActivity(mostCurrent.activityBA,
                        Phone.PhoneIntents.OpenBrowser("https://exampledev.example/index.php?source=1009&key=exampledev"));
            }
        }
        return "";
    }

    /**
     * Shared state for one swap animation. The frame count runs up to maxFrames, and tmr drives
     * _tmrswap_tick.
     */
    public static class _swaptype {
        public boolean IsInitialized;
        public int frame;
        public int maxCells;
        public int maxFrames;
        public Timer tmr;

        public void Initialize() {
            IsInitialized = true;
            // Creates a fresh Timer object; it has to be set up elsewhere before it can fire
            // ticks.
            tmr = new Timer();
            maxFrames = 0;
            frame = 0;
            maxCells = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * High-score record. timed holds 23 entries, index marks an entry and newHS is the flag for a
     * new score.
     */
    public static class _highscoretype {
        public boolean IsInitialized;
        public int index;
        public boolean newHS;
        public int[] timed;

        public void Initialize() {
            IsInitialized = true;
            newHS = false;
            index = 0;
            timed = new int[23];
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Level record. z starts as an empty array, so it must be replaced before any element is read.
     */
    public static class _leveltype {
        public boolean IsInitialized;
        public int current;
        public int sqrType;
        public int[] z;

        public void Initialize() {
            IsInitialized = true;
            current = 0;
            sqrType = 0;
            z = new int[0];
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}
