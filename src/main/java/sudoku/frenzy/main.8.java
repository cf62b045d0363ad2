/*
 * Holds the main Android activity's record types (theme, grid, cell, game, menu, clock, screen and
 * animation state) and the runnables that feed key presses, menu clicks, resume and first-layout
 * events into the B4A event system through processBA. Each record type has an Initialize method
 * that sets IsInitialized, resets its numbers and flags, and allocates fresh wrapper objects and
 * fixed-size arrays; toString hands the object to BA.TypeToString. The runnables share the static
 * mostCurrent, processBA and afterFirstLayout. They act only on the activity that mostCurrent
 * points to, and WaitForLayout waits for a non-zero layout width before it calls afterFirstLayout.
 */
package sudoku.frenzy;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * The activity class. Its static fields persist for the whole process, so they are shared by every
 * instance of main and read by the static runnables below.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance the static runnables act on; ResumeMessage and WaitForLayout both return
	 * without doing anything while it is null.
	 */
	public static main mostCurrent;
	/**
	 * Static, so once WaitForLayout sets it, every later run of WaitForLayout returns at once,
	 * even for a new instance; nothing shown here resets it.
	 */
	static boolean afterFirstLayout;
	/**
	 * Root view whose measured width and height WaitForLayout reads and then copies into its own
	 * layout params.
	 */
	BALayout layout;
	/**
	 * Every event raised in this file (key press, menu click, resume) goes through this shared BA.
	 */
	public static BA processBA;
	ActivityWrapper _activity;

    /**
     * Theme record: Initialize allocates 10 number bitmaps, 16 cell bitmaps and 6 buttons, each as
     * its own wrapper object, so no two slots share an instance.
     */
    public static class _themetype {
        public boolean IsInitialized;
        public CanvasWrapper.BitmapWrapper[] bmpCell;
        public CanvasWrapper.BitmapWrapper bmpCorrect;
        public CanvasWrapper.BitmapWrapper[] bmpNum;
        public CanvasWrapper.BitmapWrapper bmpSqr;
        public CanvasWrapper.BitmapWrapper bmpSqrActive;
        public CanvasWrapper.BitmapWrapper bmpSqrFade;
        public CanvasWrapper.BitmapWrapper bmpSqrHolding;
        public CanvasWrapper.BitmapWrapper bmpWrong;
        public ButtonWrapper[] btn;
        public String[] cellStr;
        public int current;
        public LabelWrapper lbl;
        public String[] numStr;
        public PanelWrapper pnl;
        public String[] sqrStr;

        public void Initialize() {
            IsInitialized = true;
            current = 0;
            bmpNum = new CanvasWrapper.BitmapWrapper[10];
            for (int n = 0; n < bmpNum.length; n++) {
                bmpNum[n] = new CanvasWrapper.BitmapWrapper();
            }
            // The string arrays start with length zero, so the fill sets nothing and any code that
            // indexes them must first replace them with longer arrays.
            numStr = new String[0];
            Arrays.fill(numStr, "");
            sqrStr = new String[0];
            Arrays.fill(sqrStr, "");
            bmpSqr = new CanvasWrapper.BitmapWrapper();
            bmpSqrFade = new CanvasWrapper.BitmapWrapper();
            bmpSqrHolding = new CanvasWrapper.BitmapWrapper();
            bmpSqrActive = new CanvasWrapper.BitmapWrapper();
            // Each of the 16 slots gets a separate BitmapWrapper, so loading a bitmap into one
            // slot does not change any other slot.
            bmpCell = new CanvasWrapper.BitmapWrapper[16];
            for (int n = 0; n < bmpCell.length; n++) {
                bmpCell[n] = new CanvasWrapper.BitmapWrapper();
            }
            bmpWrong = new CanvasWrapper.BitmapWrapper();
            bmpCorrect = new CanvasWrapper.BitmapWrapper();
            cellStr = new String[0];
            Arrays.fill(cellStr, "");
            pnl = new PanelWrapper();
            lbl = new LabelWrapper();
            btn = new ButtonWrapper[6];
            for (int n = 0; n < btn.length; n++) {
                btn[n] = new ButtonWrapper();
            }
        }

        @Override
        public String toString() {
            // Builds the text form of the record from its fields through the B4A runtime instead
            // of listing them by hand; every record type below does the same.
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Holding-area record with a 60-cell pool plus counters (active, maxActive, currentActive,
     * availableActive) that all start at 0.
     */
    public static class _holdingtype {
        public boolean IsInitialized;
        public int active;
        public int availableActive;
        public int currentActive;
        public CanvasWrapper cvs;
        public float freePlayNumWidth;
        public _celltype[] hCell;
        public int maxActive;
        public int maxCellsPerRow;
        public int maxRows;
        public int maxZ;
        public float numWidth;
        public PanelWrapper pnl;
        public CanvasWrapper.RectWrapper tRect;
        public float width;

        public void Initialize() {
            IsInitialized = true;
            pnl = new PanelWrapper();
            cvs = new CanvasWrapper();
            active = 0;
            maxActive = 0;
            currentActive = 0;
            availableActive = 0;
            maxZ = 0;
            // The 60 cells are built with the plain constructor and not with Initialize, so each
            // one starts with IsInitialized false and with null imv and cvs until a caller
            // initializes it.
            hCell = new _celltype[60];
            for (int n = 0; n < hCell.length; n++) {
                hCell[n] = new _celltype();
            }
            maxRows = 0;
            maxCellsPerRow = 0;
            tRect = new CanvasWrapper.RectWrapper();
            width = 0f;
            freePlayNumWidth = 0f;
            numWidth = 0f;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Animated-cell record: an offset pair, an end position and a GameView BitmapData, which is
     * freshly allocated so every record draws from its own data.
     */
    public static class _animatedcelltype {
        public boolean IsInitialized;
        public boolean active;
        public GameViewWrapper.BitmapData bmp;
        public float endX;
        public float endY;
        public float xOffset;
        public float yOffset;

        public void Initialize() {
            IsInitialized = true;
            active = false;
            xOffset = 0f;
            yOffset = 0f;
            endX = 0f;
            endY = 0f;
            bmp = new GameViewWrapper.BitmapData();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Active-cell record that pairs a bitmap with pixel placement (left, top, width) and integer
     * x, y, z plus a source index, all reset to zero.
     */
    public static class _activecelltype {
        public boolean IsInitialized;
        public boolean active;
        public CanvasWrapper.BitmapWrapper bmp;
        public int current;
        public float left;
        public int source;
        public float top;
        public float width;
        public int x;
        public int y;
        public int z;

        public void Initialize() {
            IsInitialized = true;
            active = false;
            current = 0;
            source = 0;
            left = 0f;
            top = 0f;
            width = 0f;
            bmp = new CanvasWrapper.BitmapWrapper();
            x = 0;
            y = 0;
            z = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Entry-animation record with frame and maxframes counters, a horizontal offset, a direction
     * and its own Timer.
     */
    public static class _entrytype {
        public boolean IsInitialized;
        public boolean active;
        public int direction;
        public int frame;
        public int maxframes;
        public float offsetX;
        public Timer tmr;

        public void Initialize() {
            IsInitialized = true;
            active = false;
            frame = 0;
            maxframes = 0;
            offsetX = 0f;
            direction = 0;
            // The Timer is only constructed here; this method sets no interval and no event name
            // for it.
            tmr = new Timer();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Cell record: the flags active, filled, marked and drawZero all start false, value and
     * current start at 0, and each cell gets its own ImageView and Canvas wrappers.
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

        public void Initialize() {
            IsInitialized = true;
            active = false;
            filled = false;
            marked = false;
            drawZero = false;
            activeCellNo = 0;
            value = 0;
            current = 0;
            imv = new ImageViewWrapper();
            cvs = new CanvasWrapper();
            x = 0;
            y = 0;
            z = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Grid record. Its zStr, subX and subY arrays start with length zero, so they must be replaced
     * before anything indexes them.
     */
    public static class _gridtype {
        public boolean IsInitialized;
        public int active;
        public CanvasWrapper.BitmapWrapper bmpMarked;
        public int currentActive;
        public CanvasWrapper cvs;
        public int fixed;
        public ImageViewWrapper imvBG;
        public CanvasWrapper.RectWrapper mRect;
        public float numLeft;
        public float numWidth;
        public PanelWrapper pnl;
        public PanelWrapper pnlLines;
        public int[] subX;
        public int[] subY;
        public CanvasWrapper.RectWrapper tRect;
        public float width;
        public int z;
        public int[] zStr;

        public void Initialize() {
            IsInitialized = true;
            pnl = new PanelWrapper();
            pnlLines = new PanelWrapper();
            cvs = new CanvasWrapper();
            z = 0;
            zStr = new int[0];
            subX = new int[0];
            subY = new int[0];
            width = 0f;
            numWidth = 0f;
            numLeft = 0f;
            tRect = new CanvasWrapper.RectWrapper();
            active = 0;
            fixed = 0;
            bmpMarked = new CanvasWrapper.BitmapWrapper();
            mRect = new CanvasWrapper.RectWrapper();
            currentActive = 0;
            imvBG = new ImageViewWrapper();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Game record that holds the game panels, the buttons, the GameView and the mode flags
     * (freePlay, fromSaved, generator, solveDiagonals, swappingCells), all false after Initialize.
     */
    public static class _gametype {
        public boolean IsInitialized;
        public ButtonWrapper btnExitGame;
        public ButtonWrapper btnOver;
        public int difficulty;
        public boolean exitGame;
        public boolean freePlay;
        public boolean fromSaved;
        public boolean generator;
        public GameViewWrapper gmv;
        public String goal;
        public String highestNum;
        public ImageViewWrapper imvEraser;
        public int maxActiveCells;
        public int maxZ;
        public int moves;
        public boolean playAgain;
        public PanelWrapper pnl;
        public PanelWrapper pnlButtons;
        public boolean solveDiagonals;
        public boolean squareSolved;
        public boolean swappingCells;
        public String[] zString;
        public String[] zStringTimed;

        public void Initialize() {
            IsInitialized = true;
            pnl = new PanelWrapper();
            pnlButtons = new PanelWrapper();
            btnExitGame = new ButtonWrapper();
            btnOver = new ButtonWrapper();
            imvEraser = new ImageViewWrapper();
            playAgain = false;
            exitGame = false;
            freePlay = false;
            fromSaved = false;
            generator = false;
            squareSolved = false;
            solveDiagonals = false;
            gmv = new GameViewWrapper();
            maxZ = 0;
            // Fixed lengths of 15 and 8 entries, each filled with an empty string, so reading an
            // element never gives null.
            zString = new String[15];
            Arrays.fill(zString, "");
            zStringTimed = new String[8];
            Arrays.fill(zStringTimed, "");
            highestNum = "";
            maxActiveCells = 0;
            swappingCells = false;
            moves = 0;
            goal = "";
            difficulty = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Panel-animation record. The offset oX is an int while oY is a float, so any fractional
     * horizontal offset assigned to oX is cut off.
     */
    public static class _anmpaneldata {
        public boolean IsInitialized;
        public boolean active;
        public int activePanel;
        public int count;
        public int direction;
        public float endX;
        public float endY;
        public int frames;
        public int nextPanel;
        public int oX;
        public float oY;
        public PanelWrapper pnl;

        public void Initialize() {
            IsInitialized = true;
            active = false;
            pnl = new PanelWrapper();
            activePanel = 0;
            nextPanel = 0;
            oX = 0;
            oY = 0f;
            count = 0;
            frames = 0;
            endY = 0f;
            endX = 0f;
            direction = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Screen-metrics record; every dimension and the scale start at 0 and keep that value until a
     * caller assigns real measurements.
     */
    public static class _screendata {
        public boolean IsInitialized;
        public float bgHeight;
        public float centerX;
        public float centerY;
        public float offsetY;
        public float quarterX;
        public float quarterY;
        public float scale;
        public float scroll;
        public float x;
        public float y;

        public void Initialize() {
            IsInitialized = true;
            x = 0f;
            y = 0f;
            centerX = 0f;
            quarterX = 0f;
            centerY = 0f;
            quarterY = 0f;
            scroll = 0f;
            bgHeight = 0f;
            scale = 0f;
            offsetY = 0f;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Menu record with 7 main-menu buttons and 6 play-menu buttons, each array slot holding its
     * own ButtonWrapper, plus two separate Timers (tmr and tmrDelay).
     */
    public static class _menutype {
        public boolean IsInitialized;
        public int action;
        public boolean active;
        public ButtonWrapper[] btnMain;
        public ButtonWrapper[] btnPlay;
        public int frame;
        public int frameDirection;
        public float frameOffsetY;
        public ImageViewWrapper imvBG;
        public ImageViewWrapper imvBottom;
        public ImageViewWrapper imvTop;
        public int maxFrames;
        public PanelWrapper pnlContainer;
        public PanelWrapper pnlMain;
        public PanelWrapper pnlPlay;
        public PanelWrapper pnlScroll;
        public Timer tmr;
        public Timer tmrDelay;

        public void Initialize() {
            IsInitialized = true;
            pnlContainer = new PanelWrapper();
            pnlScroll = new PanelWrapper();
            pnlMain = new PanelWrapper();
            pnlPlay = new PanelWrapper();
            btnMain = new ButtonWrapper[7];
            for (int n = 0; n < btnMain.length; n++) {
                btnMain[n] = new ButtonWrapper();
            }
            btnPlay = new ButtonWrapper[6];
            for (int n = 0; n < btnPlay.length; n++) {
                btnPlay[n] = new ButtonWrapper();
            }
            imvTop = new ImageViewWrapper();
            imvBottom = new ImageViewWrapper();
            tmr = new Timer();
            tmrDelay = new Timer();
            maxFrames = 0;
            frame = 0;
            imvBG = new ImageViewWrapper();
            frameOffsetY = 0f;
            frameDirection = 0;
            active = false;
            action = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Clock record: minutes, seconds, totalTime and count start at 0, and the bitmap array has 11
     * slots, each a separate wrapper.
     */
    public static class _clocktype {
        public boolean IsInitialized;
        public boolean active;
        public float beginLeft;
        public CanvasWrapper.BitmapWrapper[] bmp;
        public int count;
        public CanvasWrapper cvs;
        public int minutes;
        public int offset;
        public PanelWrapper pnl;
        public int seconds;
        public CanvasWrapper.RectWrapper tRect;
        public Timer tmr;
        public int totalTime;
        public float width;

        public void Initialize() {
            IsInitialized = true;
            tmr = new Timer();
            offset = 0;
            active = false;
            pnl = new PanelWrapper();
            cvs = new CanvasWrapper();
            tRect = new CanvasWrapper.RectWrapper();
            width = 0f;
            beginLeft = 0f;
            totalTime = 0;
            minutes = 0;
            seconds = 0;
            count = 0;
            bmp = new CanvasWrapper.BitmapWrapper[11];
            for (int n = 0; n < bmp.length; n++) {
                bmp[n] = new CanvasWrapper.BitmapWrapper();
            }
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Frenzy-mode record with 4 shuffle image views, 3 loop bitmaps, 4 faded bitmaps, a media
     * player and a delay Timer, all allocated fresh.
     */
    public static class _frenzytype {
        public boolean IsInitialized;
        public boolean active;
        public CanvasWrapper.BitmapWrapper[] bmpFaded;
        public CanvasWrapper.BitmapWrapper[] bmpLoop;
        public int count;
        public int delayCount;
        public ImageViewWrapper imvFaded;
        public ImageViewWrapper imvLoop;
        public ImageViewWrapper[] imvShuffle;
        public MediaPlayerWrapper mdp;
        public float offsetLoop;
        public boolean shuffleActive;
        public Timer tmrDelay;

        public void Initialize() {
            IsInitialized = true;
            active = false;
            shuffleActive = false;
            tmrDelay = new Timer();
            delayCount = 0;
            imvLoop = new ImageViewWrapper();
            imvShuffle = new ImageViewWrapper[4];
            for (int n = 0; n < imvShuffle.length; n++) {
                imvShuffle[n] = new ImageViewWrapper();
            }
            bmpLoop = new CanvasWrapper.BitmapWrapper[3];
            for (int n = 0; n < bmpLoop.length; n++) {
                bmpLoop[n] = new CanvasWrapper.BitmapWrapper();
            }
            mdp = new MediaPlayerWrapper();
            count = 0;
            offsetLoop = 0f;
            bmpFaded = new CanvasWrapper.BitmapWrapper[4];
            for (int n = 0; n < bmpFaded.length; n++) {
                bmpFaded[n] = new CanvasWrapper.BitmapWrapper();
            }
            imvFaded = new ImageViewWrapper();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Key-press runnable: run forwards the stored key code kc to runDirectly, so the same logic
     * serves both a deferred call and a direct call.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * The activity_keypress handler's result decides the outcome. If the result is null or
         * true, the key is consumed. If it is false and the key is Back, the activity finishes and
         * the key is still consumed. If it is false for any other key, false is returned so the
         * system handles the key. For example, false with KEYCODE_BACK leads to finish() and a
         * return of true.
         */
        public boolean runDirectly(int KeyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, KeyCode);
            // res is checked for null before it is compared with true, so unboxing the Boolean
            // cannot throw.
            if (res == null || res == true) {
                return true;
            }
            else if (KeyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }

    }
	/**
	 * Raises the event named eventName plus "_click", with the menu item's title as the sender,
	 * and always returns true, so the click counts as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Holds the activity only through a WeakReference, so a message still waiting in the queue
     * does not keep a finished activity from being garbage-collected.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Resumes only if the activity is still mostCurrent. If a newer instance has replaced
			// it, or it has been collected so that get() returns null, the identity check fails
			// and the message does nothing.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			// The BA is marked as not paused before activity_resume is raised, so the handler runs
			// in the resumed state.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	// Polls until the current activity's layout has a size, then runs afterFirstLayout once.
	private static class WaitForLayout implements Runnable {
		public void run() {
			// Repeated posts end here once the first layout has been handled, so afterFirstLayout
			// runs at most once while the flag stays set.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been measured yet, so the runnable reposts
			// itself every 5 ms until the width is known.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, which fixes the root
			// layout at the size found on this pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before afterFirstLayout is called, so any runnable already posted
			// returns early and the call cannot happen a second time.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
