/*
 * Hosts the game's single Android activity and forwards Android lifecycle callbacks to event subs
 * that the process-wide BA object looks up by name. onCreate builds that BA once per process,
 * installs a root layout, then posts a short-delayed WaitForLayout that calls afterFirstLayout.
 * afterFirstLayout creates the activity-level BA, runs the global initializers and raises
 * activity_create and then activity_resume. Pause, resume, key, menu and focus callbacks go to the
 * same subs, and mostCurrent tracks the live instance so stale instances drop out. Nested types
 * hold game state records, and the static subs at the end handle cell activation, keys, ads and
 * music.
 */
package sudoku.frenzy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import com.appfireworks.b4a.android.AppFireworksB4A;
import com.leadbolt.b4a.LeadBoltB4A;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every static helper below reaches screen, grid, game and theme state through mostCurrent, so
 * none of them may run before that field refers to the live activity.
 *
 * Every method here is static and works through mostCurrent, so each acts on whichever activity
 * instance that field points to.
 *
 * The activity class. Its static fields persist for the whole process, so they are shared by every
 * instance of main and read by the static runnables below.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static subs read all instance state
	 * through it, so they assume a live activity.
	 *
	 * Dereferenced by nearly every method here, so a call made while this is null throws a
	 * NullPointerException.
	 *
	 * Every init method reads and writes through this instance, so it must be set before any of
	 * them runs.
	 *
	 * Points to the live activity instance, so every static routine here can read and change its
	 * fields.
	 *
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
	 * Stays true until the first activity_create has been raised, so the process BA and device
	 * scale are set up once per process rather than on every recreation.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Root view whose measured width and height WaitForLayout reads and then copies into its own
	 * layout params.
	 */
	BALayout layout;
	BA activityBA;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Points to an instance paused without finishing, so a later onCreate can finish it; the
     * reference is weak so it does not keep the old activity alive.
     */
    public static WeakReference<Activity> previousOne;
public Common __c = null;
public LeadBoltB4A _ad = null;
public LeadBoltB4A _adint = null;
public AppFireworksB4A _apptracker = null;
public sudoku.frenzy.main._frenzytype _frenzy = null;
//Globals
public static anywheresoftware.b4a.phone.Phone _phonedata = null;
/**
 * Static, so these timers, players and flags belong to the process rather than to one activity
 * instance. They stay null until _process_globals creates them.
 *
 * Drives _tmranimatepanel_tick; that handler turns this timer off once neither entry of
 * _anmpanel is moving.
 */
public static anywheresoftware.b4a.objects.Timer _tmranimatepanel = null;
public sudoku.frenzy.main._clocktype _clock = null;
public static anywheresoftware.b4a.objects.Timer _tmrcustompanel = null;
public sudoku.frenzy.main._menutype _menu = null;
public sudoku.frenzy.main._screendata _screen = null;
public sudoku.frenzy.main._anmpaneldata[] _anmpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _visiblepanel = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpnull = null;
public sudoku.frenzy.main._gametype _game = null;
public sudoku.frenzy.main._gridtype _grid = null;
public sudoku.frenzy.main._celltype[][] _cell = null;
public sudoku.frenzy.main._celltype[] _celldiagonal = null;
public sudoku.frenzy.main._entrytype _entry = null;
public sudoku.frenzy.main._activecelltype[] _activecell = null;
public sudoku.frenzy.main._animatedcelltype[] _anmcell = null;
public sudoku.frenzy.main._holdingtype _holding = null;
public sudoku.frenzy.main._themetype _theme = null;
/**
 * One-shot timer: its tick plays the win sound and turns itself off.
 */
public static anywheresoftware.b4a.objects.Timer _tmrsolveddelay = null;
public sudoku.frenzy.main._leveltype _level = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpnumber = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpnumberplain = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpblanksqr = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpblanksqractive = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpsolved = null;
/**
 * Holds the frame counter and timer for the two-cell swap animation, and _beginswap resets
 * both before starting.
 *
 * Holds the swap timer and its maxFrames and maxCells counts, all filled by _initswapdata.
 *
 * Shared swap animation state: _tmrswap_tick advances frame against maxFrames and reads tmr.
 */
public static sudoku.frenzy.main._swaptype _swap = null;
public sudoku.frenzy.main._highscoretype _hs = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpclick = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpswipe = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpbg = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpwin = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdptada = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpbloop = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpcloink = null;
/**
 * Set when an interstitial load begins or an ad is clicked. It is never cleared in the code
 * shown.
 */
public static boolean _adstarted = false;
/**
 * When false, _loadleadbolt skips the ad and exits at once. _magicsquareclick clears it after
 * the user accepts the browser prompt.
 *
 * Cleared when the user accepts the more-apps dialog in _wazumbiclick.
 */
public static boolean _displayinterstitial = false;
public static boolean _showads = false;
/**
 * Store flags read in this order by _wazumbiclick, so if several are set the first one picks
 * the page.
 */
public static boolean _slideme = false;
public static boolean _opera = false;
public static boolean _amazon = false;
public static boolean _aptoide = false;
public static boolean _mobango = false;
public static boolean _appzumbi = false;
public static boolean _androidpit = false;
/**
 * These direction codes are compared with oX and oY in _animatepanel. The left and down tests
 * run first, so if two codes share a value, that branch is the one taken.
 *
 * Direction signs set by _initslidingpanels: left and up are -1, right and down are +1.
 */
public static int _swipe_left = 0;
public static int _swipe_right = 0;
public static int _swipe_up = 0;
public static int _swipe_down = 0;
/**
 * Panel ids 0 to 6, assigned in _initslidingpanels and stored as view tags so a panel can be
 * identified from its tag.
 */
public static int _pnl_container = 0;
/**
 * Tag values compared with a panel's tag in _tmranimatepanel_tick.
 */
public static int _pnl_main = 0;
public static int _pnl_play = 0;
/**
 * Only used as game.pnl's tag. It is 0, so event code reading the tag sees 0.
 */
public static int _pnl_game = 0;
public static int _pnl_theme = 0;
public static int _pnl_help_marathon = 0;
public static int _pnl_help_free_play = 0;
public sudoku.frenzy.squareutilities _squareutilities = null;
/**
 * Every Play call in this class is guarded by this flag, so clearing it silences clicks, the
 * frenzy sound and the faded-display sound together.
 *
 * Gates both the swipe and the win sound.
 */
public static boolean _playsound = false;
public static boolean _playmusic = false;
/**
 * Both square constants stay 0, and so equal, until _initleveldata sets them to 1 and 2.
 */
public static int _square_odd = 0;
public static int _square_even = 0;
/**
 * _beginswap compares each active cell's source with this value to tell grid cells from cells
 * that came from elsewhere.
 *
 * Compared with _activecelltype.source in _drawswapcell to decide where a released value is
 * redrawn; the grid test is made first.
 *
 * A cell whose source equals this value belongs to the grid; _swapcells treats any other
 * source as the holding area.
 */
public static int _source_grid = 0;
public static int _source_holding = 0;
public static int _source_none = 0;
    /**
     * Timers and the media player are registered on processBA, while views are created on the
     * activity's activityBA.
     *
     * Every event raised in this file (key press, menu click, resume) goes through this shared BA.
     */
    public static BA processBA;
        ActivityWrapper _activity;
    /**
     * Null means not yet checked; after the first key press the sub lookup result is cached so it
     * runs only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
		    // Built from the application context rather than the activity, so this BA can outlive
		    // individual activity instances.
		    main.processBA = new BA(this.getApplicationContext(), null, null, "sudoku.frenzy", "sudoku.frenzy.main");
            processBA.loadHtSubs(this.getClass());
            // The screen density is handed to BALayout so layout sizes scale per device.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		
		// requestFeature must run before setContentView, which is why the window setup comes
		// before the layout is installed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen)
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
   		mostCurrent = this;
        // Cleared so nothing raised before the new activity BA exists reaches the previous
        // instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Real creation waits on WaitForLayout, posted 5 ms later, so the layout is in place
        // before activity_create loads views into it.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	private void afterFirstLayout() {
        // An instance that was replaced before its delayed callback ran quits here and raises no
        // events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "sudoku.frenzy", "sudoku.frenzy.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter restarts at zero for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "sudoku.frenzy.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before activity globals, and both run before activity_create.
        // isFirst is cleared only after activity_create has received it as its first-time flag.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
		// activity_create may have started or replaced the activity, so this is checked again
		// before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11 and is called by reflection. It makes the
        // menu rebuild, so items added through addMenuItem during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is made lazily; while it is null, onCreateOptionsMenu returns false and no menu
		// is shown.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // The home button is enabled by reflection only when the home-click sub exists;
                // any failure is printed and the menu is still built.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null) {
				mi.setIcon(bmi.drawable);
			}
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // An item is pushed onto the action bar only when it asks for it, and only on
                    // API 11 or later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul because the runtime matches subs by lowercase
			// name.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This item raises activity_actionbarhomeclick and is consumed; every other item goes to
    // default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and the sub runs afterwards from the
            // handler, so its return value cannot hand the key back to the system. Other keys run
            // synchronously and fall through to the default handler when not consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
	@Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result, as well as true, counts as consumed.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so later getIntent calls read the newest intent instead of the one that started
		// the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the activity pauses before afterFirstLayout ran, so no pause
        // event is raised then.
        if (_activity == null)
            return;
        // Open message boxes are dismissed before the pause event so none stays attached to a
        // paused window.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With this cleared, isAnyActivityVisible reports false while the activity is paused.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised inline, so the sub runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to processBA, which passes them to whatever started the activity for a
		// result.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Runs the process globals of main and of the code module once per process.
	 */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun)
			return;
		processGlobalsRun = true;
		try {
			main._process_globals();
			squareutilities._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
/**
 * Creates the activity's objects; the init subs fill them in. The records read before any init sub
 * initializes them are initialized here.
 */
public static String _globals() throws Exception{
mostCurrent._ad = new LeadBoltB4A();
mostCurrent._adint = new LeadBoltB4A();
mostCurrent._apptracker = new AppFireworksB4A();
mostCurrent._frenzy = new _frenzytype();
mostCurrent._clock = new _clocktype();
mostCurrent._menu = new _menutype();
mostCurrent._screen = new _screendata();
mostCurrent._anmpanel = new _anmpaneldata[2];
for (int _i = 0; _i < mostCurrent._anmpanel.length; _i++) {
mostCurrent._anmpanel[_i] = new _anmpaneldata();
mostCurrent._anmpanel[_i].Initialize();
}
mostCurrent._visiblepanel = new PanelWrapper();
mostCurrent._bmpnull = new CanvasWrapper.BitmapWrapper();
mostCurrent._game = new _gametype();
mostCurrent._grid = new _gridtype();
// 26 by 26: the cell loops run from 0 to game.maxZ (25).
mostCurrent._cell = new _celltype[26][26];
for (int _x = 0; _x < 26; _x++) {
for (int _y = 0; _y < 26; _y++) {
mostCurrent._cell[_x][_y] = new _celltype();
}
}
mostCurrent._celldiagonal = new _celltype[] {new _celltype(), new _celltype()};
mostCurrent._entry = new _entrytype();
// game.maxActiveCells slots
mostCurrent._activecell = new _activecelltype[5];
for (int _i = 0; _i < mostCurrent._activecell.length; _i++) {
mostCurrent._activecell[_i] = new _activecelltype();
mostCurrent._activecell[_i].Initialize();
}
mostCurrent._anmcell = new _animatedcelltype[4];
for (int _i = 0; _i < mostCurrent._anmcell.length; _i++) {
mostCurrent._anmcell[_i] = new _animatedcelltype();
mostCurrent._anmcell[_i].Initialize();
}
mostCurrent._holding = new _holdingtype();
mostCurrent._theme = new _themetype();
mostCurrent._level = new _leveltype();
mostCurrent._bmpnumber = new CanvasWrapper.BitmapWrapper[10];
mostCurrent._bmpnumberplain = new CanvasWrapper.BitmapWrapper[10];
for (int _i = 0; _i < 10; _i++) {
mostCurrent._bmpnumber[_i] = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpnumberplain[_i] = new CanvasWrapper.BitmapWrapper();
}
mostCurrent._bmpblanksqr = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpblanksqractive = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpsolved = new CanvasWrapper.BitmapWrapper();
mostCurrent._squareutilities = new squareutilities();
return "";
}
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
// Logical OR over the activities; with only main here, it is true exactly while mostCurrent is
// set.
vis = vis | (main.mostCurrent != null);
        return vis;}
/**
 * Screen geometry record; every value is zero after Initialize until it is filled in.
 *
 * Screen-metrics record; every dimension and the scale start at 0 and keep that value until a
 * caller assigns real measurements.
 */
public static class _screendata {
public boolean IsInitialized;
public float x;
public float y;
public float centerX;
public float quarterX;
public float centerY;
public float quarterY;
public float scroll;
public float bgHeight;
public float scale;
public float offsetY;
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
		}}
/**
 * State of one panel animation: the panel, the panel ids it moves from and to, a frame counter
 * with its limit, the end coordinates and a direction.
 *
 * Panel-animation record. The offset oX is an int while oY is a float, so any fractional
 * horizontal offset assigned to oX is cut off.
 */
public static class _anmpaneldata {
public boolean IsInitialized;
public boolean active;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public int activePanel;
public int nextPanel;
public int oX;
public float oY;
public int count;
public int frames;
public float endY;
public float endX;
public int direction;
public void Initialize() {
IsInitialized = true;
active = false;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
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
		}}
/**
 * One grid cell with its own ImageView and canvas. activeCellNo links it to the _activecell slot
 * that _activatecell assigned.
 *
 * One square of the grid, the diagonal cells or the holding row. cvs paints into imv, current
 * is the digit shown, and activeCellNo is an index into mostCurrent._activecell. When a saved
 * game is restored, _clearcell keeps current but resets value.
 *
 * One square of the grid or the holding area. x and y are its grid position, current is the value
 * shown, and imv and cvs are its view and drawing canvas. Initialize must run first, since imv and
 * cvs are created there.
 *
 * Cell record: the flags active, filled, marked and drawZero all start false, value and
 * current start at 0, and each cell gets its own ImageView and Canvas wrappers.
 */
public static class _celltype {
public boolean IsInitialized;
public boolean active;
public boolean filled;
public boolean marked;
public boolean drawZero;
public int activeCellNo;
public int value;
public int current;
public anywheresoftware.b4a.objects.ImageViewWrapper imv;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvs;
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
imv = new anywheresoftware.b4a.objects.ImageViewWrapper();
cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
x = 0;
y = 0;
z = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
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
 * Slot record holding a copy of a picked-up cell's value, bitmap, screen position, coordinates and
 * source.
 *
 * The value being moved. source selects grid or holding; x and y locate the grid cell, and z
 * indexes holding.hCell.
 *
 * Active-cell record that pairs a bitmap with pixel placement (left, top, width) and integer
 * x, y, z plus a source index, all reset to zero.
 */
public static class _activecelltype {
public boolean IsInitialized;
public boolean active;
public int current;
public int source;
public float left;
public float top;
public float width;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bmp;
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
bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
x = 0;
y = 0;
z = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
    /**
     * A bitmap that can be drawn over the game view during a swap, with an end point and offsets.
     * When it is inactive, its DestRect is parked at screen.x, on the right edge of the visible
     * area.
     *
     * One moving cell bitmap: a per-frame x/y step, end coordinates and the bitmap whose DestRect is
     * moved.
     *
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
 * z is an empty array after Initialize and must be replaced before it is indexed.
 *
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
		}}
    /**
     * Swap animation state: a timer plus frame and cell counters.
     *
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
public boolean newHS;
public int index;
public int[] timed;
public void Initialize() {
IsInitialized = true;
newHS = false;
index = 0;
// Holds 23 entries, indexes 0 to 22, all zero after Initialize.
timed = new int[23];
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Claims a slot in mostCurrent._activecell, copies the cell's value, bitmap and screen position
 * into it, marks the cell active with that slot number, then redraws the cell through _drawcell.
 * For example, with maxActiveCells 3, slots 0 and 1 active and slot 2 free, slot 2 is taken; with
 * all three active, _slot stays 0 and slot 0 is overwritten.
 */
public static String  _activatecell(int _source, sudoku.frenzy.main._celltype _cellitem, anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect, float _width, float _offset, anywheresoftware.b4a.objects.PanelWrapper _pnl, anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp, int _x, int _y, int _z) throws Exception{
int _slot = 0;
// If maxActiveCells is 0, the loop does not run and slot 0 is still written, so the array needs at
// least one entry.
int _last = mostCurrent._game.maxActiveCells - 1;
// take the first free active cell slot, slot 0 if none is free
for (int _i = 0; _i <= _last; _i++) {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._activecell[_i].active)) { 
_slot = _i;
break;
 }
}
mostCurrent._activecell[_slot].active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activecell[_slot].source = _source;
mostCurrent._activecell[_slot].current = _cellitem.current;
mostCurrent._activecell[_slot].left = _cellitem.imv.getLeft();
// The panel's top is added so the slot holds a vertical position in the panel's parent, while left
// comes from the cell alone.
mostCurrent._activecell[_slot].top = _cellitem.imv.getTop() + _pnl.getTop();
mostCurrent._activecell[_slot].width = _width;
mostCurrent._activecell[_slot].bmp = _cellitem.cvs.getBitmap();
mostCurrent._activecell[_slot].x = _x;
mostCurrent._activecell[_slot].y = _y;
mostCurrent._activecell[_slot].z = _z;
_cellitem.active = anywheresoftware.b4a.keywords.Common.True;
_cellitem.activeCellNo = _slot;
_drawcell(_cellitem, _rect, _width, _offset, _bmp);
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The main layout is loaded before _initapp so the views exist when it runs.
mostCurrent._activity.LoadLayout("main", mostCurrent.activityBA);
_initapp();
return "";
}
/**
 * Returns true to consume the key. Back calls _exitgame. Volume keys move the music stream one
 * step while inside zero to max; at a limit they reach the else branch and return false, so the
 * system handles them. For example, at a maximum of 15, volume up on 15 is not handled here.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
_handled = anywheresoftware.b4a.keywords.Common.True;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exitgame();
 }else 
{ if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_DOWN && _phonedata.GetVolume(anywheresoftware.b4a.phone.Phone.SOUND_MUSIC)>0) { 
_phonedata.SetVolume(anywheresoftware.b4a.phone.Phone.SOUND_MUSIC,(int) (_phonedata.GetVolume(anywheresoftware.b4a.phone.Phone.SOUND_MUSIC)-1),anywheresoftware.b4a.keywords.Common.True);
 }else 
{ if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_UP && _phonedata.GetVolume(anywheresoftware.b4a.phone.Phone.SOUND_MUSIC)<_phonedata.GetMaxVolume(anywheresoftware.b4a.phone.Phone.SOUND_MUSIC)) { 
_phonedata.SetVolume(anywheresoftware.b4a.phone.Phone.SOUND_MUSIC,(int) (_phonedata.GetVolume(anywheresoftware.b4a.phone.Phone.SOUND_MUSIC)+1),anywheresoftware.b4a.keywords.Common.True);
 }else {
_handled = anywheresoftware.b4a.keywords.Common.False;
 }}}
return _handled;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The ad load sub runs only when ads are enabled.
if (_showads) { 
_loadleadbolt();};
// Background music pauses on every pause, including ones where the activity is being recreated.
_mdpbg.Pause();
return "";
}
public static String  _activity_resume() throws Exception{
// The interstitial ad object is destroyed on every resume.
mostCurrent._adint.destroyAd();
return "";
}

/*
 * Runs the main screen of a sudoku game, including the game grid, a holding row of spare cells,
 * menus and themed cell drawing. All the static methods share state through the current activity
 * instance in mostCurrent and through a few static fields. Each animation follows the same
 * pattern: a "begin" method resets a frame counter and any flags and then enables a timer, so that
 * later ticks start from frame 0. Buttons route through dialogs into these starters. Cell changes
 * end in _drawcell, which repaints a cell's canvas and invalidates its image view.
 */
    /**
     * Records the slide state in _anmpanel[p] and sets the panel's starting position. Slot 0
     * always starts on screen at 0. Slot 1 starts one full screen away on the side the swipe comes
     * from. For example, with screen.x 480 and a left swipe, slot 1 starts at left 480.
     */
    public static String _animatepanel(PanelWrapper pnl, int oX, int oY, int p) throws Exception {
        mostCurrent._anmpanel[p].active = true;
        mostCurrent._anmpanel[p].pnl = pnl;
        mostCurrent._anmpanel[p].oX = oX;
        mostCurrent._anmpanel[p].oY = oY;
        mostCurrent._anmpanel[p].count = 0;
        // The x and y axes are handled independently, so one call can offset both. A code that
        // matches neither direction leaves that coordinate unchanged.
        if (oX == _swipe_left) {
            if (p == 0) {
                mostCurrent._anmpanel[p].pnl.setLeft(0);
            } else {
                mostCurrent._anmpanel[p].pnl.setLeft((int) (mostCurrent._screen.x));
            }
        } else if (oX == _swipe_right) {
            if (p == 0) {
                mostCurrent._anmpanel[p].pnl.setLeft(0);
            } else {
                mostCurrent._anmpanel[p].pnl.setLeft((int) (-mostCurrent._screen.x));
            }
        }
        // A down swipe places slot 1 above the screen at -screen.y. An up swipe places it below
        // the screen at +screen.y.
        if (oY == _swipe_down) {
            if (p == 0) {
                mostCurrent._anmpanel[p].pnl.setTop(0);
            } else {
                mostCurrent._anmpanel[p].pnl.setTop((int) (-mostCurrent._screen.y));
            }
        } else if (oY == _swipe_up) {
            if (p == 0) {
                mostCurrent._anmpanel[p].pnl.setTop(0);
            } else {
                mostCurrent._anmpanel[p].pnl.setTop((int) (mostCurrent._screen.y));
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
        int[][] squr = new int[25][];
        {
            int n = squr.length;
            for (int i = 0; i < n; i++) {
                squr[i] = new int[25];
            }
        }
        // The clock stays stopped here, and nothing in this method re-enables it.
        mostCurrent._clock.tmr.setEnabled(false);
        int size = mostCurrent._grid.zStr[mostCurrent._grid.z];
        for (int y = 1; y <= size; y++) {
            for (int x = 1; x <= size; x++) {
                // Both arrays are indexed column first, so cell[x][y] maps to squr[x-1][y-1]
                // without transposing.
                squr[x - 1][y - 1] = mostCurrent._cell[x][y].current;
            }
        }
        // The sub-box dimensions and side length for grid size z are passed along, so the shuffle
        // works on the same block layout as the grid.
        int[][] solutionArr = mostCurrent._squareutilities._getshuffledsquare(mostCurrent.activityBA, squr, mostCurrent._grid.subX[mostCurrent._grid.z], mostCurrent._grid.subY[mostCurrent._grid.z], mostCurrent._grid.zStr[mostCurrent._grid.z]);
        for (int y = 1; y <= size; y++) {
            for (int x = 1; x <= size; x++) {
                mostCurrent._cell[x][y].current = solutionArr[x - 1][y - 1];
                mostCurrent._cell[x][y].cvs.DrawColor(Colors.Transparent);
                // The bitmap wrapper passed here wraps null, so _drawcell skips its _fadecell step
                // for every redrawn cell.
                _drawcell(mostCurrent._cell[x][y], mostCurrent._grid.tRect, mostCurrent._grid.width, mostCurrent._grid.numWidth, AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null));
                mostCurrent._cell[x][y].imv.Invalidate();
                // Line totals are refreshed after every cell, so each total reflects the shuffled
                // values as soon as they are written.
                _updatelinetotals(x, y);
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
        if (mostCurrent._activecell[0].source == _source_grid && mostCurrent._activecell[1].source == _source_grid) {
            _initnewanimatedcell(0, 1, 0, true);
            _initnewanimatedcell(1, 0, 1, true);
        } else {
            if (mostCurrent._activecell[0].source == _source_grid) {
                _initnewanimatedcell(0, 1, 0, false);
            } else {
                _initnewanimatedcell(0, 1, 0, true);
            }
            if (mostCurrent._activecell[1].source == _source_grid) {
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
				if (ansExit == DialogResponse.POSITIVE) {
                    _savegame();
                    _exitcurrentgame();
                } else {
					if (ansExit == DialogResponse.CANCEL) {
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
                int ansOver = Common.Msgbox2("Are you sure?", "Start Over!", "Yes", "Cancel", "", (Bitmap) Common.Null, mostCurrent.activityBA);
				if (ansOver == DialogResponse.POSITIVE) {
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
        for (int i = 0; i <= n; i++) {
            mostCurrent._activecell[i].active = false;
        }
        return "";
    }
    /**
     * Parks all four animated cells at screen.x with a width of screen.scale, whereas
     * _deactivateanmcell uses grid.width for the width.
     */
    public static String _clearanimatedcells() throws Exception {
        for (int i = 0; i <= 3; i++) {
            mostCurrent._anmcell[i].active = false;
            mostCurrent._anmcell[i].bmp.DestRect.setLeft((int) (mostCurrent._screen.x));
            mostCurrent._anmcell[i].bmp.DestRect.setRight((int) (mostCurrent._anmcell[i].bmp.DestRect.getLeft() + mostCurrent._screen.scale));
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
	    for (int x = 0; x <= maxZ; x++) {
		    for (int y = 0; y <= maxZ; y++) {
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
            mostCurrent._holding.pnl.SetBackgroundImage(mostCurrent._bmpnull.getObject());
        }
        mostCurrent._holding.availableActive = 1;
        mostCurrent._holding.currentActive = 0;
        mostCurrent._holding.maxActive = 0;
	    int last = mostCurrent._holding.maxZ - 1;
	    for (int i = 0; i <= last; i++) {
            _clearcell(mostCurrent._holding.hCell[i]);
        }
        return "";
    }
    /**
     * Does nothing when external storage is not writable. Each folder level is checked separately,
     * and a folder is created only if it is absent.
     */
    public static String _createfolders() throws Exception {
        if (File.getExternalWritable()) {
            if (Common.Not(File.IsDirectory(File.getDirRootExternal(), "velmora"))) {
                File.MakeDir(File.getDirRootExternal(), "velmora");
            }
            if (Common.Not(File.IsDirectory(File.getDirRootExternal(), "velmora/sudokuFrenzy"))) {
                File.MakeDir(File.getDirRootExternal(), "velmora/sudokuFrenzy");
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
    public static String _deactivatecell(_celltype cell, CanvasWrapper.RectWrapper r, float gmvWidth, float theWidth, CanvasWrapper.BitmapWrapper fadeBmp) throws Exception {
        cell.active = false;
        mostCurrent._activecell[cell.activeCellNo].active = false;
        _drawcell(cell, r, gmvWidth, theWidth, fadeBmp);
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
        mostCurrent._frenzy.imvFaded.setBitmap(mostCurrent._frenzy.bmpFaded[frIndex].getObject());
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
    public static String _drawcell(_celltype cell, CanvasWrapper.RectWrapper r, float gmvWidth, float theWidth, CanvasWrapper.BitmapWrapper fadeBmp) throws Exception {
	    int digit = 0;
	    String valueStr = BA.NumberToString(cell.current);
	    float nLeft = (float) ((gmvWidth - valueStr.length() * theWidth) / 2.0d);
        cell.cvs.DrawColor(Colors.Transparent);
        r.setLeft(0);
        r.setRight((int) gmvWidth);
        r.setTop(0);
        r.setBottom((int) gmvWidth);
        if (mostCurrent._game.generator) {
            cell.cvs.DrawBitmap(mostCurrent._bmpblanksqr.getObject(), (Rect) Common.Null, r.getObject());
        } else if (mostCurrent._theme.current == 0) {
            cell.cvs.DrawBitmap(mostCurrent._theme.bmpSqr.getObject(), (Rect) Common.Null, r.getObject());
        } else if (cell.current == 0) {
            cell.cvs.DrawBitmap(mostCurrent._theme.bmpSqr.getObject(), (Rect) Common.Null, r.getObject());
        } else {
            cell.cvs.DrawBitmap(mostCurrent._theme.bmpCell[cell.current].getObject(), (Rect) Common.Null, r.getObject());
        }
        // Digits are drawn for non-zero cells, or for zero when drawZero is set, but only in theme 0
        // or generator mode.
        if ((mostCurrent._theme.current == 0 || mostCurrent._game.generator) && (cell.drawZero || cell.current != 0)) {
            r.setTop((int) ((gmvWidth - theWidth) / 2.0d));
            r.setBottom((int) (r.getTop() + theWidth));
            r.setLeft((int) nLeft);
            r.setRight((int) (nLeft + theWidth));
            // Draws every digit except the last, moving the rectangle right by one digit width
            // each time, so the last digit lands in the final slot.
            if (valueStr.length() > 1) {
                int n = valueStr.length() - 2;
                // after this loop digit indexes the last character
                for (digit = 0; digit <= n; digit++) {
                    if (mostCurrent._game.generator) {
                        cell.cvs.DrawBitmap(mostCurrent._bmpnumberplain[(int) Double.parseDouble(valueStr.substring(digit, digit + 1))].getObject(), (Rect) Common.Null, r.getObject());
                    } else {
                        cell.cvs.DrawBitmap(mostCurrent._theme.bmpNum[(int) Double.parseDouble(valueStr.substring(digit, digit + 1))].getObject(), (Rect) Common.Null, r.getObject());
                    }
                    r.setLeft(r.getRight());
                    r.setRight((int) (r.getRight() + theWidth));
                }
            } else {
                digit = 0;
            }
            if (mostCurrent._game.generator) {
                cell.cvs.DrawBitmap(mostCurrent._bmpnumberplain[(int) Double.parseDouble(valueStr.substring(digit, digit + 1))].getObject(), (Rect) Common.Null, r.getObject());
            } else {
                // Outside generator mode, the last digit is taken from length - 1, which is the
                // same character that digit indexes.
                cell.cvs.DrawBitmap(mostCurrent._theme.bmpNum[(int) Double.parseDouble(valueStr.substring(valueStr.length() - 1))].getObject(), (Rect) Common.Null, r.getObject());
            }
        }
        // Only an initialized bitmap triggers the fade, so callers that wrap null skip it.
        if (fadeBmp.IsInitialized()) {
            _fadecell(cell, r, gmvWidth, fadeBmp);
        }
        cell.imv.Invalidate();
        return "";
    }

/*
 * Lays out and redraws the magic-square puzzle screen and turns menu actions into game setup. All
 * methods work on state reached through the static mostCurrent activity (grid, holding, game,
 * clock, menu, theme), so that field must be set before any of them run. Grid drawing sizes square
 * cells from the grid panel width, then draws each cell, the sub-square separators and the line
 * totals. Holding drawing arranges the values 1..highestNum in two or three centred rows. Menu
 * actions set game flags before calling _initnewgame, and the solved flow waits on _tmrsolveddelay
 * before a touch can reach _endgame.
 */
public static String _drawholdingcells() throws Exception{
mostCurrent._holding.maxCellsPerRow = _getmaxactivecellsperrow();
double highestNum = Double.parseDouble(mostCurrent._game.highestNum);
int rows;
int columns;
// Example: highestNum 9 with maxCellsPerRow 4 gives 9 > 8, so 3 rows of 3; highestNum 10 with
// maxCellsPerRow 6 gives 2 rows of 5.
if (highestNum > mostCurrent._holding.maxCellsPerRow * 2) {
rows = 3;
columns = (int) (highestNum / 3.0);
// Rounds the column count up, so 10 values in 3 rows give 4 columns.
if (highestNum % 3.0 > 0.0) {
columns++;
}
} else {
rows = 2;
// Adding the remainder rounds up for odd counts: 9 gives (int)(4.5 + 1.0) = 5 columns.
columns = (int) (highestNum / 2.0 + highestNum % 2.0);
}
float rowHeight = (float) ((double) mostCurrent._holding.pnl.getHeight() / rows);
mostCurrent._holding.width = (float) ((double) mostCurrent._holding.pnl.getWidth() / columns);
// Cells are square, so the width is capped by the row height and the block fits the panel both
// ways.
if (mostCurrent._holding.width > rowHeight) {
mostCurrent._holding.width = rowHeight;
}
// The digit width is split across the length of the goal string, so longer totals get narrower
// digits; the cap keeps it at most 80% of a cell.
mostCurrent._holding.numWidth = (float) (mostCurrent._holding.width * 0.8 / mostCurrent._game.goal.length());
if (mostCurrent._holding.numWidth > mostCurrent._holding.width * 0.8) {
mostCurrent._holding.numWidth = (float) (mostCurrent._holding.width * 0.8);
}
// center the block of holding cells inside the panel
float startLeft = (float) ((mostCurrent._holding.pnl.getWidth() - columns * mostCurrent._holding.width) / 2.0);
// The cell width is also used as the row height here because cells are square.
float top = (float) ((mostCurrent._holding.pnl.getHeight() - rows * mostCurrent._holding.width) / 2.0);
int count = (int) highestNum;
float left = startLeft;
int column = 0;
// Values are placed row by row, left to right, wrapping to a new row after `columns` cells.
for (int value = 1; value <= count; value++) {
_setholdingcell(value, left, top);
if (++column == columns) {
top = mostCurrent._holding.width + top;
left = startLeft;
column = 0;
} else {
left += mostCurrent._holding.width;
}
}
return "";
}
public static String _drawmagicsquare() throws Exception{
// Each side has zStr[z] + 1 cells because index 0 is the header row or column. Example: 9 on a 500
// px panel gives 50 px cells.
mostCurrent._grid.width = (float) ((double) mostCurrent._grid.pnl.getWidth() / (mostCurrent._grid.zStr[mostCurrent._grid.z] + 1));
mostCurrent._grid.numWidth = (float) (mostCurrent._grid.width * 0.8 / mostCurrent._game.goal.length());
if (mostCurrent._grid.numWidth > mostCurrent._grid.width * 0.8) {
mostCurrent._grid.numWidth = (float) (mostCurrent._grid.width * 0.8);
}
// mRect covers the lower-right 35% of a cell, where the marked bitmap is drawn.
mostCurrent._grid.mRect.setLeft((int) (mostCurrent._grid.width * 0.65));
mostCurrent._grid.mRect.setRight((int) mostCurrent._grid.width);
mostCurrent._grid.mRect.setTop((int) (mostCurrent._grid.width * 0.65));
mostCurrent._grid.mRect.setBottom((int) mostCurrent._grid.width);
// Clears the previous separators before new ones are drawn for this size.
mostCurrent._grid.cvs.DrawColor(Common.Colors.Transparent);
int size = mostCurrent._grid.zStr[mostCurrent._grid.z];
// Both loops are inclusive (0..size), matching the size + 1 cells used in the width divisor.
for (int x = 0; x <= size; x++) {
for (int y = 0; y <= size; y++) {
main._celltype userCell = mostCurrent._cell[x][y];
userCell.x = x;
userCell.y = y;
// Stores the cell coordinates as text, x and y joined by ']'.
userCell.imv.setTag(BA.NumberToString(x) + "]" + BA.NumberToString(y));
userCell.imv.setLeft((int) (x * mostCurrent._grid.width));
userCell.imv.setTop((int) (y * mostCurrent._grid.width));
userCell.imv.setWidth((int) mostCurrent._grid.width);
userCell.imv.setHeight((int) mostCurrent._grid.width);
// The canvas is re-initialized on the resized view so later drawing uses the new size.
userCell.cvs.Initialize(userCell.imv.getObject());
userCell.cvs.DrawColor(Common.Colors.Transparent);
// Body cells are drawn with no bitmap, and the marked overlay appears only outside generator mode.
// Header cells are drawn only in generator mode.
if (x != 0 && y != 0) {
_drawcell(userCell, mostCurrent._grid.tRect, mostCurrent._grid.width, mostCurrent._grid.numWidth,
AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null));
if (Common.Not(mostCurrent._game.generator) && userCell.marked) {
userCell.cvs.DrawBitmap(mostCurrent._grid.bmpMarked.getObject(), (Rect) Common.Null, mostCurrent._grid.mRect.getObject());
}
} else if (mostCurrent._game.generator) {
// header row and column show the line totals in generator mode
userCell.current = 1;
_drawcell(userCell, mostCurrent._grid.tRect, mostCurrent._grid.width, mostCurrent._grid.numWidth, mostCurrent._theme.bmpCorrect);
}
userCell.imv.Invalidate();
}
}
// Uses _screen.x, the offset the menu code uses to slide panels out of view.
mostCurrent._cell[0][0].imv.setLeft((int) mostCurrent._screen.x);
mostCurrent._celldiagonal[0].imv.setLeft((int) mostCurrent._screen.x);
mostCurrent._celldiagonal[1].imv.setLeft((int) mostCurrent._screen.x);
// vertical separators between the sub squares
int stepX = mostCurrent._grid.subX[mostCurrent._grid.z];
int limitX = mostCurrent._grid.zStr[mostCurrent._grid.z] - 1;
for (int lineX = mostCurrent._grid.subX[mostCurrent._grid.z] + 1; stepX > 0 && lineX <= limitX || stepX < 0 && lineX >= limitX; lineX += stepX) {
mostCurrent._grid.cvs.DrawLine(lineX * mostCurrent._grid.width - 1.0F, mostCurrent._grid.width,
lineX * mostCurrent._grid.width - 1.0F, mostCurrent._screen.x, Common.Colors.Red, 3.0F);
}
// horizontal separators between the sub squares
int stepY = mostCurrent._grid.subY[mostCurrent._grid.z];
int limitY = mostCurrent._grid.zStr[mostCurrent._grid.z] - 1;
for (int lineY = mostCurrent._grid.subY[mostCurrent._grid.z] + 1; stepY > 0 && lineY <= limitY || stepY < 0 && lineY >= limitY; lineY += stepY) {
mostCurrent._grid.cvs.DrawLine(mostCurrent._grid.width, lineY * mostCurrent._grid.width,
mostCurrent._screen.x, lineY * mostCurrent._grid.width, Common.Colors.Red, 3.0F);
}
// Each pass passes a coordinate on row 1 and on column 1, so every column and row total is
// refreshed once.
int lines = mostCurrent._grid.zStr[mostCurrent._grid.z];
for (int line = 1; line <= lines; line++) {
_updatelinetotals(line, 1);
_updatelinetotals(1, line);
}
// The separator panel is brought in front of the cells so its lines stay visible.
mostCurrent._grid.imvBG.SendToBack();
mostCurrent._grid.pnlLines.BringToFront();
mostCurrent._grid.pnlLines.Invalidate();
mostCurrent._grid.pnl.Invalidate();
return "";
}
/**
 * Finishes a move. For the grid, the value is copied into the target cell, which is redrawn, shown
 * and re-totalled. For holding, cell z is redrawn with the holding bitmap.
 */
public static String _drawswapcell(main._activecelltype _activecell) throws Exception{
_activecell.active = false;
if (_activecell.source == _source_grid) {
mostCurrent._cell[_activecell.x][_activecell.y].current = _activecell.current;
_drawcell(mostCurrent._cell[_activecell.x][_activecell.y], mostCurrent._grid.tRect, mostCurrent._grid.width, mostCurrent._grid.numWidth,
AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null));
mostCurrent._cell[_activecell.x][_activecell.y].active = false;
mostCurrent._cell[_activecell.x][_activecell.y].imv.setVisible(true);
_updatelinetotals(_activecell.x, _activecell.y);
} else if (_activecell.source == _source_holding) {
_drawcell(mostCurrent._holding.hCell[_activecell.z], mostCurrent._holding.tRect, mostCurrent._holding.width,
mostCurrent._holding.numWidth, mostCurrent._theme.bmpSqrHolding);
mostCurrent._holding.hCell[_activecell.z].active = false;
}
return "";
}
/**
 * Draws one clock digit bitmap at _left, clock.width wide; the top and bottom already held in
 * tRect are kept.
 */
public static String _drawtime(float _left, int _digit) throws Exception{
mostCurrent._clock.tRect.setLeft((int) _left);
mostCurrent._clock.tRect.setRight((int) (mostCurrent._clock.tRect.getLeft() + mostCurrent._clock.width));
mostCurrent._clock.cvs.DrawBitmap(mostCurrent._clock.bmp[_digit].getObject(), (Rect) Common.Null, mostCurrent._clock.tRect.getObject());
return "";
}
/**
 * The order pauses the music, stops the clock, flags the square as solved, shows the solved image
 * and clears holding. Only then does the delay timer start; _evaluategamepaneltouch ignores
 * touches while it runs.
 */
public static String _enablesolvemessage() throws Exception{
_mdpbg.Pause();
mostCurrent._clock.tmr.setEnabled(false);
mostCurrent._game.squareSolved = true;
mostCurrent._holding.pnl.SetBackgroundImage(mostCurrent._bmpsolved.getObject());
_clearholdingcells(false);
_tmrsolveddelay.setEnabled(true);
return "";
}
public static String _endgame() throws Exception{
// Only Yes starts another game; No or dismissing the dialog exits the current game.
int result = Common.Msgbox2("Play Again?", "", "Yes", "", "No", (Bitmap) Common.Null, mostCurrent.activityBA);
if (result == Common.DialogResponse.POSITIVE) {
mostCurrent._game.playAgain = true;
_beginentry(1);
} else {
_exitcurrentgame();
}
return "";
}
/**
 * Setting current to 0 before redrawing makes the cell draw empty, and the totals drop its value.
 */
public static String _erasecell(main._celltype _usercell) throws Exception{
_usercell.current = 0;
_deactivatecell(_usercell, mostCurrent._grid.tRect, mostCurrent._grid.width, mostCurrent._grid.numWidth,
AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null));
_updatelinetotals(_usercell.x, _usercell.y);
return "";
}
public static String _evaluategamepaneltouch() throws Exception{
// squareSolved is cleared first, so a second touch does not reopen the dialog.
if (mostCurrent._game.squareSolved && Common.Not(_tmrsolveddelay.getEnabled())) {
mostCurrent._game.squareSolved = false;
_endgame();
}
return "";
}
public static boolean _evaluatescrollaction() throws Exception{
// The result stays true for pure panel moves; actions that start a game return false. Case 6
// returns the result of _exitgame.
boolean handled = true;
// the last value (99) maps to case 12
switch (BA.switchObjectToInt(mostCurrent._menu.action, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 99)) {
case 0:
mostCurrent._menu.pnlMain.setLeft((int) mostCurrent._screen.x);
mostCurrent._menu.pnlPlay.setLeft(0);
break;
case 1:
mostCurrent._menu.pnlMain.setLeft((int) mostCurrent._screen.x);
mostCurrent._theme.pnl.setLeft(0);
break;
case 2:
// Generator mode: no eraser and no clock.
if (_squaresizeclick(mostCurrent._menu.action)) {
mostCurrent._game.imvEraser.setVisible(false);
mostCurrent._game.freePlay = false;
mostCurrent._clock.active = false;
mostCurrent._game.playAgain = false;
mostCurrent._game.exitGame = false;
mostCurrent._game.fromSaved = false;
mostCurrent._game.generator = true;
_initnewgame();
handled = false;
}
break;
case 3:
_soundclick();
break;
case 4:
_magicsquareclick();
break;
case 5:
_wazumbiclick();
break;
case 6:
handled = _exitgame();
break;
case 7:
// Frenzy mode is timed and asks for a difficulty. A totalTime of -1 marks a clock with no saved
// time.
if (_squaresizeclick(mostCurrent._menu.action)) {
mostCurrent._game.imvEraser.setVisible(true);
mostCurrent._frenzy.active = true;
mostCurrent._frenzy.shuffleActive = false;
mostCurrent._game.freePlay = false;
mostCurrent._clock.totalTime = -1;
mostCurrent._clock.active = true;
mostCurrent._game.playAgain = false;
mostCurrent._game.exitGame = false;
mostCurrent._game.fromSaved = false;
mostCurrent._game.generator = false;
_getdifficulty();
_initnewgame();
handled = false;
}
break;
case 8:
case 9:
if (_squaresizeclick(mostCurrent._menu.action)) {
mostCurrent._game.imvEraser.setVisible(true);
// Action 8 is timed and asks for a difficulty; action 9 is untimed free play.
if (mostCurrent._menu.action == 8) {
mostCurrent._game.freePlay = false;
_getdifficulty();
mostCurrent._clock.totalTime = -1;
mostCurrent._clock.active = true;
} else if (mostCurrent._menu.action == 9) {
mostCurrent._game.freePlay = true;
mostCurrent._clock.active = false;
}
mostCurrent._frenzy.active = false;
mostCurrent._game.playAgain = false;
mostCurrent._game.exitGame = false;
mostCurrent._game.fromSaved = false;
mostCurrent._game.generator = false;
_initnewgame();
handled = false;
}
break;
case 10:
// A loaded game runs the clock only when a positive saved time exists.
if (_loadgame()) {
if (mostCurrent._clock.totalTime > 0) {
mostCurrent._clock.active = true;
}
mostCurrent._game.freePlay = true;
mostCurrent._game.fromSaved = true;
mostCurrent._game.playAgain = false;
mostCurrent._game.exitGame = false;
mostCurrent._game.generator = false;
_initnewgame();
handled = false;
}
break;
case 11:
mostCurrent._menu.pnlPlay.setLeft((int) mostCurrent._screen.x);
mostCurrent._menu.pnlMain.setLeft(0);
break;
case 12:
mostCurrent._theme.pnl.setLeft((int) mostCurrent._screen.x);
mostCurrent._menu.pnlMain.setLeft(0);
break;
default:
handled = false;
break;
}
return handled;
}
public static String _exitcurrentgame() throws Exception{
// Hides the frenzy images, stops its timer and the music, and slides the menu container aside
// before re-entering at step 1.
mostCurrent._frenzy.imvFaded.setLeft((int) mostCurrent._screen.x);
mostCurrent._frenzy.imvLoop.setLeft((int) mostCurrent._screen.x);
mostCurrent._frenzy.tmrDelay.setEnabled(false);
_mdpbg.Pause();
mostCurrent._game.playAgain = false;
mostCurrent._game.exitGame = true;
mostCurrent._menu.pnlContainer.setLeft((int) mostCurrent._screen.x);
mostCurrent._clock.totalTime = -1;
_beginentry(1);
return "";
}
public static boolean _exitgame() throws Exception{
boolean handled;
// Once an ad has started, the app exits at once without a dialog.
if (_adstarted) {
_exitgame2();
handled = false;
} else {
// Yes returns false; Cancel returns true and keeps the app running.
int result = Common.Msgbox2("Are you sure?", "Exit Sudoku by Example Studio!", "Yes", "Cancel", "",
(Bitmap) Common.Null, mostCurrent.activityBA);
if (result == Common.DialogResponse.POSITIVE) {
if (_showads) {
_loadleadbolt();
} else {
_exitgame2();
}
handled = false;
} else {
handled = true;
}
}
return handled;
}
public static String _exitgame2() throws Exception{
// Sounds are released before the process exits.
_releasesounds();
Common.ExitApplication();
return "";
}
/**
 * Draws _tbmp over the whole cell, a square from 0 to _twidth.
 */
public static String _fadecell(main._celltype _usercell, CanvasWrapper.RectWrapper _trect, float _twidth,
CanvasWrapper.BitmapWrapper _tbmp) throws Exception{
_trect.setLeft(0);
_trect.setRight((int) _twidth);
_trect.setTop(0);
_trect.setBottom((int) _twidth);
_usercell.cvs.DrawBitmap(_tbmp.getObject(), (Rect) Common.Null, _trect.getObject());
return "";
}
public static String _getdifficulty() throws Exception{
int level = 0;
List choices = new List();
choices.Initialize2(Common.ArrayToList(new String[]{"Easy", "Medium", "Hard", "Extreme"}));
// A negative result, as from a dismissed list, leaves level at 0 (Easy).
int selected = Common.InputList(choices, "Select Dificulty:", 0, mostCurrent.activityBA);
if (selected >= 0) {
level = selected;
}
// share of the square's cells: 0.6 for Easy up to 0.9 for Extreme
level += 6;
float factor = (float) (level / 10.0);
mostCurrent._game.difficulty = (int) (mostCurrent._grid.zStr[mostCurrent._grid.z] * mostCurrent._grid.zStr[mostCurrent._grid.z] * factor);
Common.Log("D: " + BA.NumberToString(factor));
Common.Log("difficulty: " + BA.NumberToString(mostCurrent._game.difficulty));
return "";
}
/**
 * Puts a sudoku square of the current size into the grid, each value as both answer and current
 * value (row and column 0 are the line headers). Outside generator mode game.difficulty distinct
 * cells, picked at random, are then emptied.
 */
public static String _getmagicsquare() throws Exception{
int _size = mostCurrent._grid.zStr[mostCurrent._grid.z];
// flattened row by row: index y * size + x
int[] _square = mostCurrent._squareutilities._getsudokusquare(mostCurrent.activityBA, mostCurrent._grid.subX[mostCurrent._grid.z], mostCurrent._grid.subY[mostCurrent._grid.z], _size);
for (int _y = 0; _y < _size; _y++) {
for (int _x = 0; _x < _size; _x++) {
mostCurrent._cell[_x + 1][_y + 1].value = _square[_y * _size + _x];
mostCurrent._cell[_x + 1][_y + 1].current = _square[_y * _size + _x];
}
}
if (Common.Not(mostCurrent._game.generator)) {
int _emptied = 0;
while (_emptied < mostCurrent._game.difficulty) {
main._celltype _usercell = mostCurrent._cell[Common.Rnd(1, _size + 1)][Common.Rnd(1, _size + 1)];
if (_usercell.current != 0) {
_usercell.current = 0;
_emptied++;
}
}
}
return "";
}
/**
 * How many square cells, half as tall as the holding panel, fit across its width; at least 1.
 */
public static int _getmaxactivecellsperrow() throws Exception{
int _cells = (int) (mostCurrent._holding.pnl.getWidth() / (mostCurrent._holding.pnl.getHeight() / 2.0));
return Math.max(1, _cells);
}
/**
 * A tap on a grid cell, whose tag is "x]y". Header cells (x or y 0) take no taps, and no cell does
 * while cells swap or once the square is solved.
 */
public static String _imvcell_click() throws Exception{
if (mostCurrent._game.swappingCells || mostCurrent._game.squareSolved) {
return "";
}
String[] _xy = String.valueOf(((View) Common.Sender(mostCurrent.activityBA)).getTag()).split("]");
int _x = Integer.parseInt(_xy[0]);
int _y = Integer.parseInt(_xy[1]);
if (_x == 0 || _y == 0) {
return "";
}
main._celltype _usercell = mostCurrent._cell[_x][_y];
if (_usercell.active) {
_deactivatecell(_usercell, mostCurrent._grid.tRect, mostCurrent._grid.width, mostCurrent._grid.numWidth,
AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null));
mostCurrent._grid.currentActive--;
} else {
_activatecell(_source_grid, _usercell, mostCurrent._grid.tRect, mostCurrent._grid.width, mostCurrent._grid.numWidth, mostCurrent._grid.pnl,
mostCurrent._game.generator ? mostCurrent._bmpblanksqractive : mostCurrent._theme.bmpSqrActive, _x, _y, 0);
mostCurrent._grid.currentActive++;
_swapwhentwoactive();
}
return "";
}
/**
 * A tap on a holding cell, whose tag is its index; taken as a tap on a grid cell is.
 */
public static String _imvholdingcell_click() throws Exception{
if (mostCurrent._game.swappingCells || mostCurrent._game.squareSolved) {
return "";
}
int _z = (int) BA.ObjectToNumber(((View) Common.Sender(mostCurrent.activityBA)).getTag());
main._celltype _usercell = mostCurrent._holding.hCell[_z];
if (_usercell.active) {
_deactivatecell(_usercell, mostCurrent._holding.tRect, mostCurrent._holding.width, mostCurrent._holding.numWidth, mostCurrent._theme.bmpSqrHolding);
mostCurrent._holding.currentActive--;
} else {
_activatecell(_source_holding, _usercell, mostCurrent._holding.tRect, mostCurrent._holding.width, mostCurrent._holding.numWidth, mostCurrent._holding.pnl,
mostCurrent._game.generator ? mostCurrent._bmpblanksqractive : mostCurrent._theme.bmpSqrActive, 0, 0, _z);
mostCurrent._holding.currentActive++;
_swapwhentwoactive();
}
return "";
}
/**
 * The eraser empties the one picked grid cell, when no holding cell is picked.
 */
public static String _imveraser_click() throws Exception{
if (mostCurrent._grid.currentActive == 1 && mostCurrent._holding.currentActive == 0) {
for (int _i = 0; _i <= mostCurrent._game.maxActiveCells - 1; _i++) {
if (mostCurrent._activecell[_i].active && mostCurrent._activecell[_i].source == _source_grid) {
_erasecell(mostCurrent._cell[mostCurrent._activecell[_i].x][mostCurrent._activecell[_i].y]);
}
}
mostCurrent._grid.currentActive = 0;
}
return "";
}
/**
 * Two picked cells, in the grid or the holding row, start their swap.
 */
public static String _swapwhentwoactive() throws Exception{
if (mostCurrent._grid.currentActive + mostCurrent._holding.currentActive == 2) {
_beginswap();
}
return "";
}

/*
 * Builds the game's screen from the assets directory: it creates the panels, image views, timers
 * and a sound player, and loads digit and decoration bitmaps. Every method works on the views and
 * records held by the shared mostCurrent instance and returns an empty string. Order matters:
 * _initgamedata creates game.pnl, game.pnlButtons and game.maxZ, which the grid, holding, clock
 * and frenzy setup lay out against. _initgriddata creates grid.pnl, which _initcelldata and
 * _initfrenzydata add views to. The screen record's x, y and scale sizes must already be set.
 */
	/**
	 * Builds the whole screen and the game's state. Each init sub needs what the ones before it
	 * made (see their comments).
	 */
	public static String _initapp() throws Exception {
		_initscreen();
		_initsounds();
		_initswapdata();
		_initbitmaps();
		_initmenudata();
		_initthemedata();
		_initgamedata();
		// the swap animation draws the animated cells on the game view
		for (int _i = 0; _i <= 3; _i++) {
			mostCurrent._game.gmv.getBitmapsData().add(mostCurrent._anmcell[_i].bmp);
		}
		_initgriddata();
		_initcelldata();
		_initholdingdata();
		_initclockdata();
		_initentrydata();
		_initfrenzydata();
		_initleveldata();
		_createfolders();
		// one-shot delay after a solve, before a touch can end the game
		_tmrsolveddelay.Initialize(processBA, "tmrSolvedDelay", (long) (1000));
		return "";
	}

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
				mostCurrent._grid.pnl.AddView(mostCurrent._cell[_x][_y].imv.getObject(),(int) (0),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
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
			mostCurrent._grid.pnl.AddView(mostCurrent._celldiagonal[_i].imv.getObject(),(int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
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
		mostCurrent._game.pnlButtons.AddView(mostCurrent._clock.pnl.getObject(),(int) (mostCurrent._game.pnlButtons.getWidth() * (0.6)),(int) (mostCurrent._game.pnlButtons.getHeight() * (0.1)),(int) (mostCurrent._game.pnlButtons.getWidth() * (0.25)),(int) (mostCurrent._game.pnlButtons.getHeight() * (0.8)));
		mostCurrent._clock.cvs.Initialize(mostCurrent._clock.pnl.getObject());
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
		mostCurrent._game.pnl.AddView(mostCurrent._frenzy.imvLoop.getObject(),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.scale));
		mostCurrent._frenzy.imvLoop.setGravity(Gravity.FILL);
		// offsetLoop is a hundredth of the screen width. For screen.x = 500 it is 5.0.
		mostCurrent._frenzy.offsetLoop = (float) (mostCurrent._screen.x / (double)100);
		mostCurrent._frenzy.tmrDelay.Initialize(processBA,"tmrDelayFrenzy",(long) (25));
		// The player raises its events under the "mdpFrenzy" name. The sound file is loaded from
		// the assets directory.
		mostCurrent._frenzy.mdp.Initialize2(processBA,"mdpFrenzy");
		mostCurrent._frenzy.mdp.Load(File.getDirAssets(),"boing4.wav");
		mostCurrent._frenzy.imvFaded.Initialize(mostCurrent.activityBA,"imvFrenzyFaded");
		mostCurrent._grid.pnl.AddView(mostCurrent._frenzy.imvFaded.getObject(),(int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.x));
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
		mostCurrent._activity.AddView(mostCurrent._game.pnl.getObject(),(int) (mostCurrent._screen.x),(int) (Common.DipToCurrent(50)),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.y - Common.DipToCurrent(50)));
		mostCurrent._game.pnl.setTag(_pnl_game);
		
		
		// 5 * 5 = 25 matches level.current in _initleveldata and the largest entry in grid.zStr.
		mostCurrent._game.maxZ = (int) (5 * 5);
		mostCurrent._game.maxActiveCells = 5;
		mostCurrent._game.gmv.Initialize(mostCurrent.activityBA,"gmvGame");
		// gmv covers the whole game panel and is added before the button strip, so the strip is
		// drawn above it.
		mostCurrent._game.pnl.AddView(mostCurrent._game.gmv.getObject(),(int) (0),(int) (0),(int) (mostCurrent._game.pnl.getWidth()),(int) (mostCurrent._game.pnl.getHeight()));
		mostCurrent._game.pnlButtons.Initialize(mostCurrent.activityBA,"pnlGameButtons");
		// The button strip is 3 * scale tall and anchored to the bottom of game.pnl.
		mostCurrent._game.pnl.AddView(mostCurrent._game.pnlButtons.getObject(),(int) (mostCurrent._screen.x),(int) (mostCurrent._game.pnl.getHeight() - (mostCurrent._screen.scale * (3))),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.scale * (3)));
		mostCurrent._game.pnlButtons.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"btnBG112.png").getObject());
		mostCurrent._game.btnExitGame.Initialize(mostCurrent.activityBA,"btnExitGame");
		// Each button is as wide as the strip is tall, starts 2 dip from the top and is 4 dip
		// shorter than the strip. For a 480 by 90 strip the exit button starts at left 48.
		mostCurrent._game.pnlButtons.AddView(mostCurrent._game.btnExitGame.getObject(),(int) (mostCurrent._game.pnlButtons.getWidth() * (0.1)),(int) (Common.DipToCurrent(2)),(int) (mostCurrent._game.pnlButtons.getHeight()),(int) (mostCurrent._game.pnlButtons.getHeight() - Common.DipToCurrent(4)));
		mostCurrent._game.btnExitGame.setGravity(Gravity.FILL);
		mostCurrent._game.btnExitGame.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"btn-exit-small.png").getObject());
		mostCurrent._game.btnOver.Initialize(mostCurrent.activityBA,"btnOver");
		// Each later button starts one scale past the previous right edge. With scale 30 and width
		// 90, btnOver starts at 48 + 90 + 30 = 168 and imvEraser at 288.
		mostCurrent._game.pnlButtons.AddView(mostCurrent._game.btnOver.getObject(),(int) (mostCurrent._game.btnExitGame.getLeft() + mostCurrent._game.btnExitGame.getWidth() + mostCurrent._screen.scale),(int) (Common.DipToCurrent(2)),(int) (mostCurrent._game.pnlButtons.getHeight()),(int) (mostCurrent._game.pnlButtons.getHeight() - Common.DipToCurrent(4)));
		mostCurrent._game.btnOver.setGravity(Gravity.FILL);
		mostCurrent._game.btnOver.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"redo.png").getObject());
		mostCurrent._game.imvEraser.Initialize(mostCurrent.activityBA,"imvEraser");
		mostCurrent._game.pnlButtons.AddView(mostCurrent._game.imvEraser.getObject(),(int) (mostCurrent._game.btnOver.getLeft() + mostCurrent._game.btnOver.getWidth() + mostCurrent._screen.scale),(int) (Common.DipToCurrent(2)),(int) (mostCurrent._game.pnlButtons.getHeight()),(int) (mostCurrent._game.pnlButtons.getHeight() - Common.DipToCurrent(4)));
		mostCurrent._game.imvEraser.setGravity(Gravity.FILL);
		mostCurrent._game.imvEraser.setBitmap(Common.LoadBitmap(File.getDirAssets(),"eraser.png").getObject());
		return "";
	}
	/**
	 * grid.pnl is 3 * scale shorter than game.pnl, so it stops where the button strip begins.
	 */
	public static String _initgriddata() throws Exception {
		int _i = 0;
		mostCurrent._grid.Initialize();
		mostCurrent._grid.pnl.Initialize(mostCurrent.activityBA,"pnlGrid");
		mostCurrent._game.pnl.AddView(mostCurrent._grid.pnl.getObject(),(int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.x),(int) (mostCurrent._game.pnl.getHeight() - (3 * mostCurrent._screen.scale)));
		mostCurrent._grid.pnlLines.Initialize(mostCurrent.activityBA,"pnlLines");
		mostCurrent._grid.pnl.AddView(mostCurrent._grid.pnlLines.getObject(),(int) (0),(int) (0),(int) (mostCurrent._screen.x),(int) (mostCurrent._grid.pnl.getHeight()));
		mostCurrent._grid.imvBG.Initialize(mostCurrent.activityBA,"imvGridBG");
		mostCurrent._grid.pnl.AddView(mostCurrent._grid.imvBG.getObject(),(int) (0),(int) (0),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.x));
		// imvBG is added after pnlLines, so the square screen.x background, black at alpha 180,
		// covers the lines panel.
		mostCurrent._grid.imvBG.setColor(Colors.ARGB(180,0,0,0));
		// Drawing on grid.cvs goes to pnlLines, not to grid.pnl.
		mostCurrent._grid.cvs.Initialize(mostCurrent._grid.pnlLines.getObject());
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
		mostCurrent._game.pnl.AddView(mostCurrent._holding.pnl.getObject(),(int) (-mostCurrent._screen.x),(int) (mostCurrent._screen.x + mostCurrent._screen.scale),(int) (mostCurrent._screen.x),(int) (mostCurrent._game.pnl.getHeight() - mostCurrent._screen.x - (4 * mostCurrent._screen.scale)));
		mostCurrent._holding.cvs.Initialize(mostCurrent._holding.pnl.getObject());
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
			mostCurrent._holding.pnl.AddView(mostCurrent._holding.hCell[_i].imv.getObject(),(int) (0),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
			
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
		mostCurrent._menu.pnlScroll.AddView(mostCurrent._menu.pnlMain.getObject(),(int) (0),(int) (0),(int) (mostCurrent._screen.x),(int) (mostCurrent._menu.pnlScroll.getHeight()));
		mostCurrent._menu.pnlMain.setColor(Colors.Transparent);
		_y = 0;
		for (_i = 0; _i <= 6; _i++) {
			mostCurrent._menu.btnMain[_i].Initialize(mostCurrent.activityBA,"btnMain");
			// Buttons stack from y = 0 with no gap, 80% wide behind a 10% margin. With a button
			// height of 100, button 3 sits at y = 300.
			mostCurrent._menu.pnlMain.AddView(mostCurrent._menu.btnMain[_i].getObject(),(int) (mostCurrent._menu.pnlMain.getWidth() * (0.1)),(int) (_y),(int) (mostCurrent._menu.pnlMain.getWidth() * (0.8)),(int) (_buttonheight));
			mostCurrent._menu.btnMain[_i].setGravity(Gravity.FILL);
			// All seven buttons share the "btnMain" event. The tag 0 to 6 is how a handler tells
			// which one was pressed.
			mostCurrent._menu.btnMain[_i].setTag(_i);
			_y += _buttonheight;
			
			}
		// The image order sets each button's role: slot 0 is play and slot 6 is exit.
		mostCurrent._menu.btnMain[(int)(0)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"play.png").getObject());
		mostCurrent._menu.btnMain[(int)(1)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"gameType.png").getObject());
		mostCurrent._menu.btnMain[(int)(2)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"generate.png").getObject());
		mostCurrent._menu.btnMain[(int)(3)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"sound.png").getObject());
		mostCurrent._menu.btnMain[(int)(4)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"magicSquares.png").getObject());
		mostCurrent._menu.btnMain[(int)(5)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"wazumbi.png").getObject());
		mostCurrent._menu.btnMain[(int)(6)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"exit.png").getObject());
		
		return "";
	}

/*
 * Builds the activity's interface and game state: screen metrics, panel and swipe constants,
 * sounds, swap-animation settings, the scrolling menu with its play and theme sub-panels, and the
 * reset done at the start of each game. State lives in static fields and in objects reached
 * through mostCurrent, so these methods share it instead of passing values. Call order matters.
 * _initscreen sets _screen.x and _screen.y and, through _initslidingpanels, the panel tag
 * constants that the menu builders then read. _initmenudata creates pnlScroll, which
 * _initthemedata later adds its panel to. _initswapdata sets _swap.maxFrames, which
 * _initnewanimatedcell divides by.
 */
/**
 * Places the menu container 50dip below the top, so its height is screen.y minus 50dip. It splits
 * that height 10/80/10 into a top image, the scroll panel and a bottom image. Example: with
 * screen.y = 1280 and 50dip = 100 px, the container is 1180 tall, the top image is 118, the scroll
 * panel spans 118 to 1062 (944 tall) and the bottom image starts at 1062.
 */
public static String _initmenudata() throws Exception{
mostCurrent._menu.Initialize();
mostCurrent._menu.pnlContainer.Initialize(mostCurrent.activityBA,"pnlContianer");
mostCurrent._activity.AddView(mostCurrent._menu.pnlContainer.getObject(),(int) (0),Common.DipToCurrent((int) (50)),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.y-Common.DipToCurrent((int) (50))));
mostCurrent._menu.pnlContainer.setTag(_pnl_container);
mostCurrent._menu.active = false;
mostCurrent._menu.imvTop.Initialize(mostCurrent.activityBA,"imvTop");
mostCurrent._menu.pnlContainer.AddView(mostCurrent._menu.imvTop.getObject(),(int) (0),(int) (0),(int) (mostCurrent._screen.x),(int) (mostCurrent._menu.pnlContainer.getHeight()*0.1));
mostCurrent._menu.imvTop.setBitmap(Common.LoadBitmap(File.getDirAssets(),"scroll-223-top.png").getObject());
mostCurrent._menu.imvTop.setGravity(Gravity.FILL);
mostCurrent._menu.pnlScroll.Initialize(mostCurrent.activityBA,"pnlScroll");
mostCurrent._menu.pnlContainer.AddView(mostCurrent._menu.pnlScroll.getObject(),(int) (0),(int) (mostCurrent._menu.pnlContainer.getHeight()*0.1),(int) (mostCurrent._screen.x),(int) (mostCurrent._menu.pnlContainer.getHeight()*0.8));
mostCurrent._menu.pnlContainer.setColor(Colors.Transparent);
mostCurrent._menu.imvBG.Initialize(mostCurrent.activityBA,"imvScrollBG");
mostCurrent._menu.pnlScroll.AddView(mostCurrent._menu.imvBG.getObject(),(int) (0),(int) (0),mostCurrent._menu.pnlScroll.getWidth(),mostCurrent._menu.pnlScroll.getHeight());
mostCurrent._menu.imvBG.setBitmap(Common.LoadBitmap(File.getDirAssets(),"scroll-22-middle.png").getObject());
mostCurrent._menu.imvBG.setGravity(Gravity.FILL);
mostCurrent._menu.imvBottom.Initialize(mostCurrent.activityBA,"imvBottom");
mostCurrent._menu.pnlContainer.AddView(mostCurrent._menu.imvBottom.getObject(),(int) (0),(int) (mostCurrent._menu.pnlScroll.getTop()+mostCurrent._menu.pnlScroll.getHeight()),(int) (mostCurrent._screen.x),(int) (mostCurrent._menu.pnlContainer.getHeight()*0.1));
mostCurrent._menu.imvBottom.setBitmap(Common.LoadBitmap(File.getDirAssets(),"scroll-22-bottom.png").getObject());
mostCurrent._menu.imvBottom.setGravity(Gravity.FILL);
// The scroll timer ticks every 20 ms, and the delay timer fires after 200 ms. Their events arrive
// as tmrScroll and tmrScrollDelay.
mostCurrent._menu.tmr.Initialize(processBA,"tmrScroll",(long) (20));
mostCurrent._menu.tmrDelay.Initialize(processBA,"tmrScrollDelay",(long) (200));
mostCurrent._menu.maxFrames = (int) (6);
// Per-frame vertical step over six frames: a 944 px scroll panel gives about 157.3 px per frame.
mostCurrent._menu.frameOffsetY = (float) (mostCurrent._menu.pnlScroll.getHeight()/(double)mostCurrent._menu.maxFrames);
// Main-menu rows are a seventh of the scroll height. Play-menu rows are a fifth, so its five
// buttons stack to exactly fill the panel.
_initmainmenu((float) (mostCurrent._menu.pnlScroll.getHeight()/(double)7));
_initplaymenu((float) (mostCurrent._menu.pnlScroll.getHeight()/(double)5));
// Sends the background image behind the sub-panels added to pnlScroll after it, so those panels
// are drawn over the scroll artwork.
mostCurrent._menu.imvBG.SendToBack();
return "";
}
/**
 * Sets up animated sprite a from active cell from: it takes that cell's bitmap and top, and its
 * per-frame offsets move it toward active cell to. When active is false, the sprite starts at
 * screen.x, just past the right edge, instead of at the cell's left. Width and height both use
 * grid.width, so the sprite is square.
 */
public static String _initnewanimatedcell(int _from,int _to,int _a,boolean _active) throws Exception{
mostCurrent._anmcell[_a].active = _active;
if (_active) { 
mostCurrent._anmcell[_a].bmp.DestRect.setLeft((int) (mostCurrent._activecell[_from].left));
mostCurrent._anmcell[_a].bmp.DestRect.setRight((int) (mostCurrent._activecell[_from].left+mostCurrent._grid.width));
 }else {
mostCurrent._anmcell[_a].bmp.DestRect.setLeft((int) (mostCurrent._screen.x));
mostCurrent._anmcell[_a].bmp.DestRect.setRight((int) (mostCurrent._anmcell[_a].bmp.DestRect.getLeft()+mostCurrent._grid.width));
 };
mostCurrent._anmcell[_a].bmp.DestRect.setTop((int) (mostCurrent._activecell[_from].top));
mostCurrent._anmcell[_a].bmp.DestRect.setBottom((int) (mostCurrent._activecell[_from].top+mostCurrent._grid.width));
mostCurrent._anmcell[_a].bmp.Bitmap = mostCurrent._activecell[_from].bmp;
 // per-frame movement from cell from towards cell to
mostCurrent._anmcell[_a].xOffset = (float) (-((mostCurrent._activecell[_from].left-mostCurrent._activecell[_to].left)/(double)_swap.maxFrames));
mostCurrent._anmcell[_a].yOffset = (float) (-((mostCurrent._activecell[_from].top-mostCurrent._activecell[_to].top)/(double)_swap.maxFrames));
// Hides the grid image under the active cell at index a, so only the moving sprite is visible
// during the animation.
if (mostCurrent._activecell[_a].source==_source_grid && _active) { 
mostCurrent._cell[mostCurrent._activecell[_a].x][mostCurrent._activecell[_a].y].imv.setVisible(false);
 };
return "";
}
/**
 * Resets a game. It stops the swap and solved-delay timers, clears all cell sets, builds the
 * square, parks every game panel off screen, resets the clock and starts entry at step 1.
 */
public static String _initnewgame() throws Exception{
mostCurrent._game.pnl.setLeft((int) (0));
// goal is stored as the string "999", and highestNum is the string chosen from grid.zStr by the
// current grid.z.
mostCurrent._game.goal = BA.NumberToString(999);
mostCurrent._game.highestNum = BA.NumberToString(mostCurrent._grid.zStr[mostCurrent._grid.z]);
mostCurrent._game.swappingCells = false;
// Timers are stopped before the cells are cleared, so a pending swap or solved tick cannot act on
// half-reset cells.
_swap.tmr.setEnabled(false);
_tmrsolveddelay.setEnabled(false);
mostCurrent._game.squareSolved = false;
_clearholdingcells(true);
_cleargridcells();
_clearanimatedcells();
_clearactivecells();
// In free play the current square is kept rather than fetched.
if (Common.Not(mostCurrent._game.freePlay)) { 
_getmagicsquare();
 };
// Holding cells are drawn only when not in generator mode. Music below is skipped in that mode
// too.
if (Common.Not(mostCurrent._game.generator)) { 
_drawholdingcells();
 };
_drawmagicsquare();
 // move the menu and game panels off screen
mostCurrent._menu.pnlContainer.setLeft((int) (-mostCurrent._menu.pnlContainer.getWidth()));
mostCurrent._grid.pnl.setLeft((int) (mostCurrent._screen.x));
mostCurrent._holding.pnl.setLeft((int) (-mostCurrent._holding.pnl.getWidth()));
mostCurrent._game.pnlButtons.setLeft((int) (mostCurrent._screen.x));
// With frenzy active, _resetfrenzy handles its views. Otherwise the loop image is only moved off
// the right edge.
mostCurrent._frenzy.imvFaded.setLeft((int) (mostCurrent._screen.x));
if (mostCurrent._frenzy.active) { 
_resetfrenzy();
 }else {
mostCurrent._frenzy.imvLoop.setLeft((int) (mostCurrent._screen.x));
 };
_resetclock();
// Clears the saved-game flag so the new game is not treated as restored.
mostCurrent._game.fromSaved = false;
_beginentry((int) (1));
// Background music is started and then set to loop. It plays only when the music flag is on.
if (_playmusic && Common.Not(mostCurrent._game.generator)) { 
_mdpbg.Play();
_mdpbg.setLooping(true);
 };
return "";
}
/**
 * Builds the play sub-panel one screen width to the right inside pnlScroll, so it sits out of view
 * until moved. It then stacks five buttons, each 70% of the panel width with 15% side margins and
 * y tall, starting at height 0.
 */
public static String _initplaymenu(float _y) throws Exception{
int _i = 0;
float _height = 0f;
_i = 0;
_height = (float) (0);
mostCurrent._menu.pnlPlay.Initialize(mostCurrent.activityBA,"pnlPlay");
mostCurrent._menu.pnlScroll.AddView(mostCurrent._menu.pnlPlay.getObject(),(int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.x),mostCurrent._menu.pnlScroll.getHeight());
mostCurrent._menu.pnlPlay.setColor(Colors.Transparent);
{
final int step4 = 1;
final int limit4 = (int) (4);
_i = (int) (0) ;
// The loop runs i from 0 to 4 inclusive, one pass per button.
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
mostCurrent._menu.btnPlay[_i].Initialize(mostCurrent.activityBA,"btnPlay");
mostCurrent._menu.pnlPlay.AddView(mostCurrent._menu.btnPlay[_i].getObject(),(int) (mostCurrent._menu.pnlPlay.getWidth()*0.15),(int) (_height),(int) (mostCurrent._menu.pnlPlay.getWidth()*0.7),(int) (_y));
mostCurrent._menu.btnPlay[_i].setGravity(Gravity.FILL);
 // play buttons are tagged 7 to 11
mostCurrent._menu.btnPlay[_i].setTag(_i+7);
_height = (float) (_height+_y);
 }
};
mostCurrent._menu.btnPlay[(int) (0)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"frenzy2.png").getObject());
mostCurrent._menu.btnPlay[(int) (1)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"custom.png").getObject());
mostCurrent._menu.btnPlay[(int) (2)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"freePlay.png").getObject());
mostCurrent._menu.btnPlay[(int) (3)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"load.png").getObject());
mostCurrent._menu.btnPlay[(int) (4)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"back.png").getObject());
return "";
}
/**
 * Sizes are derived from the device layout. Example for 720 x 1280: scale = 720/32 = 22.5, scroll
 * = 1280/64 = 20, and bgHeight = 1280 + 4*22.5 = 1370, taller than the screen by four scale units.
 */
public static String _initscreen() throws Exception{
// Runs first so the panel constants exist before any builder tags views with them.
_initslidingpanels();
mostCurrent._screen.x = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
mostCurrent._screen.y = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
mostCurrent._screen.scale = (float) (mostCurrent._screen.x/(double)32);
mostCurrent._screen.centerX = (float) (mostCurrent._screen.x/(double)2);
mostCurrent._screen.quarterX = (float) (mostCurrent._screen.x/(double)4);
mostCurrent._screen.scroll = (float) (mostCurrent._screen.y/(double)64);
mostCurrent._screen.centerY = (float) (mostCurrent._screen.y/(double)2);
mostCurrent._screen.quarterY = (float) (mostCurrent._screen.y/(double)4);
mostCurrent._screen.bgHeight = (float) (mostCurrent._screen.y+(mostCurrent._screen.scale*4));
// Matches the 50dip gap above the menu container in _initmenudata.
mostCurrent._screen.offsetY = Common.DipToCurrent((int) (50));
// Ad and tracker objects are set up only when _showads is true. _adstarted is cleared and an
// interstitial is marked for display.
if (_showads) { 
_adstarted = false;
_displayinterstitial = true;
mostCurrent._ad.Initialize(mostCurrent.activityBA,"YOUR_AD_ID");
mostCurrent._ad.loadAd();
mostCurrent._apptracker.Initialize(mostCurrent.activityBA,"YOUR_APPTRACKER_KEY");
mostCurrent._apptracker.startSession();
 };
return "";
}
public static String _initslidingpanels() throws Exception{
// Both panel-slide timers tick every 5 ms, and both sliding-panel slots start inactive.
_tmranimatepanel.Initialize(processBA,"tmrAnimatePanel",(long) (5));
_tmrcustompanel.Initialize(processBA,"tmrCustomPanel",(long) (5));
mostCurrent._anmpanel[(int) (0)].active = false;
mostCurrent._anmpanel[(int) (1)].active = false;
_swipe_left = (int) (-1);
_swipe_right = (int) (1);
_swipe_up = (int) (-1);
_swipe_down = (int) (1);
_pnl_main = (int) (0);
_pnl_game = (int) (1);
_pnl_theme = (int) (2);
_pnl_help_marathon = (int) (3);
_pnl_help_free_play = (int) (4);
_pnl_play = (int) (5);
_pnl_container = (int) (6);
return "";
}
/**
 * Turns sound and music on at every call, then loads each clip from assets. Every player raises
 * events under the name passed to Initialize2.
 */
public static String _initsounds() throws Exception{
_playsound = true;
_playmusic = true;
_mdpclick.Initialize2(processBA,"mdpClick");
_mdpclick.Load(File.getDirAssets(),"clock022.wav");
_mdpswipe.Initialize2(processBA,"mdpSwipe");
_mdpswipe.Load(File.getDirAssets(),"swipe-card2.wav");
_mdpwin.Initialize2(processBA,"mdpWin");
_mdpwin.Load(File.getDirAssets(),"magic-chime-01.wav");
_mdptada.Initialize2(processBA,"mdpTada");
_mdptada.Load(File.getDirAssets(),"win2.wav");
_mdpbloop.Initialize2(processBA,"mdpBloop");
_mdpbloop.Load(File.getDirAssets(),"BLOOP.wav");
_mdpbg.Initialize2(processBA,"mdpBG");
_mdpbg.Load(File.getDirAssets(),"BGLOOP3.MID");
_mdpcloink.Initialize2(processBA,"mdpCloink");
_mdpcloink.Load(File.getDirAssets(),"cloink2.mp3");
return "";
}
/**
 * A swap runs four frames at 25 ms each, so one swap animation takes about 100 ms.
 */
public static String _initswapdata() throws Exception{
_swap.Initialize();
_swap.tmr.Initialize(processBA,"tmrSwap",(long) (25));
_swap.maxFrames = (int) (4);
_swap.maxCells = (int) (4);
// where an active cell comes from; 0, an active cell's initial source, is none
_source_none = (int) (0);
_source_grid = (int) (1);
_source_holding = (int) (2);
return "";
}
/**
 * Builds the theme panel off the right edge of pnlScroll. A label fills the top quarter, and six
 * square buttons (each a quarter of the scroll height on a side) fill three rows in two columns. A
 * button's tag is its index, which matches its position in sqrStr.
 */
public static String _initthemedata() throws Exception{
float _top = 0f;
float _leftx = 0f;
float _rightx = 0f;
int _i = 0;
mostCurrent._theme.Initialize();
mostCurrent._theme.pnl.Initialize(mostCurrent.activityBA,"pnlTheme");
mostCurrent._menu.pnlScroll.AddView(mostCurrent._theme.pnl.getObject(),(int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.x),mostCurrent._menu.pnlScroll.getHeight());
mostCurrent._theme.pnl.setColor(Colors.Transparent);
mostCurrent._theme.pnl.setTag(_pnl_theme);
mostCurrent._theme.sqrStr = new String[]{"bmpScroll","square","circle","block","flower","animal"};
_leftx = 0f;
_rightx = (float) (0);
 // x of the left and right columns of the two-column button grid
_leftx = (float) ((mostCurrent._menu.pnlScroll.getWidth()/(double)2)-(mostCurrent._menu.pnlScroll.getHeight()/(double)4)-mostCurrent._screen.scale);
_rightx = (float) ((mostCurrent._menu.pnlScroll.getWidth()/(double)2)+(mostCurrent._screen.scale));
mostCurrent._theme.lbl.Initialize(mostCurrent.activityBA,"lblTheme");
mostCurrent._theme.pnl.AddView(mostCurrent._theme.lbl.getObject(),(int) (mostCurrent._menu.pnlScroll.getWidth()*0.2),(int) (0),(int) (mostCurrent._menu.pnlScroll.getWidth()*0.6),(int) (mostCurrent._menu.pnlScroll.getHeight()/(double)4));
mostCurrent._theme.lbl.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"gameType2.png").getObject());
mostCurrent._theme.lbl.setGravity(Gravity.FILL);
 // buttons start one row below the label
_top = (float) (mostCurrent._menu.pnlScroll.getHeight()/(double)4);
{
final int step9 = 1;
final int limit9 = (int) (5);
_i = (int) (0) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))  ) {
mostCurrent._theme.btn[_i].Initialize(mostCurrent.activityBA,"btnTheme");
mostCurrent._theme.pnl.AddView(mostCurrent._theme.btn[_i].getObject(),(int) (_leftx),(int) (_top),(int) ((mostCurrent._menu.pnlScroll.getHeight()/(double)4)),(int) ((mostCurrent._menu.pnlScroll.getHeight()/(double)4)));
mostCurrent._theme.btn[_i].setGravity(Gravity.FILL);
mostCurrent._theme.btn[_i].setTag(_i);
// The row advances only after an odd index, so buttons 0 and 1 share row y = h/4, then 2 and 3
// share h/2, and 4 and 5 share 3h/4.
if (_i%2==1) { 
_top = (float) (_top+(mostCurrent._menu.pnlScroll.getHeight()/(double)4));};
 }
};
mostCurrent._theme.btn[(int) (0)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"number-0.png").getObject());
mostCurrent._theme.btn[(int) (1)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"btnSquare.png").getObject());
mostCurrent._theme.btn[(int) (2)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"circle-1.png").getObject());
mostCurrent._theme.btn[(int) (3)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"block-1.png").getObject());
mostCurrent._theme.btn[(int) (4)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"btnFlower.png").getObject());
mostCurrent._theme.btn[(int) (5)].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"btnAnimal.png").getObject());
 // odd buttons go in the right column
mostCurrent._theme.btn[(int) (1)].setLeft((int) (_rightx));
mostCurrent._theme.btn[(int) (3)].setLeft((int) (_rightx));
mostCurrent._theme.btn[(int) (5)].setLeft((int) (_rightx));
{
final int step25 = 1;
final int limit25 = (int) (9);
_i = (int) (0) ;
// Loads ten number bitmaps named l0.png through l9.png into bmpNum[0..9].
for (;(step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25) ;_i = ((int)(0 + _i + step25))  ) {
mostCurrent._theme.bmpNum[_i].Initialize(File.getDirAssets(),"l"+BA.NumberToString(_i)+".png");
 }
};
// Theme 1 is applied by default, which matches button tag 1 and sqrStr[1].
_loadtheme((int) (1));
return "";
}

/*
 * Holds game-wide state and the static routines behind a number-grid puzzle screen: saving and
 * loading a game, loading theme bitmaps, checking the grid, animating menu and panels, and
 * handling sound options. The static methods reach the activity's per-instance objects (grid,
 * cells, clock, theme, menu, frenzy) through mostCurrent. The static fields keep timers, sound
 * players and flags across calls. _process_globals must run before anything plays, toggles or
 * releases these objects. Ad callbacks, _loadleadbolt and, with ads off, _exitgame decide when
 * _exitgame2 runs.
 */
public static String  _leadbolt_adalreadycompleted() throws Exception{
return "";
}
public static String  _leadbolt_adcached() throws Exception{
return "";
}
public static String  _leadbolt_adclicked() throws Exception{
// Marks that an ad session is under way once the user taps the ad.
_adstarted = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _leadbolt_adclosed() throws Exception{
// Closing or finishing the ad is what lets the game exit when _loadleadbolt took the ad path, so
// exit is deferred until one of these two callbacks fires.
_exitgame2();
return "";
}
public static String  _leadbolt_adcompleted() throws Exception{
_exitgame2();
return "";
}
public static String  _leadbolt_adfailed() throws Exception{
return "";
}
public static String  _leadbolt_adloaded() throws Exception{
return "";
}
public static String  _leadbolt_adpaused() throws Exception{
return "";
}
public static String  _leadbolt_adprogress() throws Exception{
return "";
}
public static String  _leadbolt_adresumed() throws Exception{
return "";
}
public static String  _leadbolt_audioadcached() throws Exception{
return "";
}
public static String  _leadbolt_audioadclicked() throws Exception{
return "";
}
public static String  _leadbolt_audioadclosed() throws Exception{
return "";
}
public static String  _leadbolt_audioadfailed() throws Exception{
return "";
}
public static String  _leadbolt_audioadfinished() throws Exception{
return "";
}
public static String  _leadbolt_audioadloaded() throws Exception{
return "";
}
public static String  _leadbolt_audioadprogress() throws Exception{
return "";
}
/**
 * Returns true after restoring the clock, grid size, frenzy flag and every cell's current value
 * from the save file. Returns false after telling the user if no file exists.
 */
public static boolean  _loadgame() throws Exception{
boolean _isfound = false;
anywheresoftware.b4a.objects.collections.List _savedgame = null;
int _j = 0;
int _i = 0;
int _k = 0;
_isfound = anywheresoftware.b4a.keywords.Common.True;
if (_playsound) { 
_mdpclick.Play();};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"velmora/sudokuFrenzy/saved.txt")) { 
_savedgame = new anywheresoftware.b4a.objects.collections.List();
_savedgame.Initialize2(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"velmora/sudokuFrenzy/saved.txt"));
// Saved layout: total time, grid size index, frenzy flag, then every cell's current value
mostCurrent._clock.totalTime = (int) (BA.ObjectToNumber(_savedgame.Get((int) (0))));
// grid.z must be restored before the loops below read zStr[grid.z]. Otherwise the cell count would
// follow the previous grid size and misalign every value.
mostCurrent._grid.z = (int) (BA.ObjectToNumber(_savedgame.Get((int) (1))));
if ((int)(BA.ObjectToNumber(_savedgame.Get((int) (2)))) == 1) { 
mostCurrent._frenzy.active = anywheresoftware.b4a.keywords.Common.True;}
else {
mostCurrent._frenzy.active = anywheresoftware.b4a.keywords.Common.False;};
// Cell values start at list index 3, after the three header entries.
_j = (int) (3);
{
final int step7 = 1;
final int limit7 = mostCurrent._grid.zStr[mostCurrent._grid.z];
_i = (int) (0) ;
// Both bounds are inclusive, so an order of n reads (n+1)×(n+1) values, row and column 0 included.
// For n = 4 that is 25 values at indices 3 to 27.
for (;_i <= limit7 ;_i = _i + step7 ) {
{
final int step8 = 1;
final int limit8 = mostCurrent._grid.zStr[mostCurrent._grid.z];
_k = (int) (0) ;
for (;_k <= limit8 ;_k = _k + step8 ) {
mostCurrent._cell[_i][_k].current = (int) (BA.ObjectToNumber(_savedgame.Get(_j)));
_j = (int) (_j+1);
 }
};
 }
};
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("You have not saved a game yet.","Oops!",mostCurrent.activityBA);
_isfound = anywheresoftware.b4a.keywords.Common.False;
 };
return _isfound;
}
public static String  _loadleadbolt() throws Exception{
// With the ad path, exit waits for the ad-closed or ad-completed callback. Without it, the game
// exits right away.
if (_displayinterstitial) { 
_adstarted = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._adint.Initialize(mostCurrent.activityBA,"YOUR_LEADBOLT_SECTION_ID");
mostCurrent._adint.loadAd();
 }else {
_exitgame2();
 };
return "";
}
/**
 * Loads every bitmap for a theme from assets. Names are built from sqrStr[themenum], so the array
 * must hold an entry for that index.
 */
public static String  _loadtheme(int _themenum) throws Exception{
int _i = 0;
mostCurrent._theme.current = _themenum;
// Theme 0 uses one plain image for the square and for every cell. Other themes use numbered
// images, with "-15" for the square.
if (mostCurrent._theme.current ==0) { 
mostCurrent._theme.bmpSqr.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._theme.sqrStr[mostCurrent._theme.current]+".png");
 }else {
mostCurrent._theme.bmpSqr.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._theme.sqrStr[mostCurrent._theme.current]+"-"+BA.NumberToString(15)+".png");
 };
// Only theme 0 loads its own Fade and Holding bitmaps. Other themes keep whatever those fields
// already hold, and _setholdingcell passes them a null bitmap instead.
if (mostCurrent._theme.current ==0) { 
mostCurrent._theme.bmpSqrFade.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._theme.sqrStr[mostCurrent._theme.current]+"Fade.png");
mostCurrent._theme.bmpSqrHolding.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._theme.sqrStr[mostCurrent._theme.current]+"Holding.png");
 };
mostCurrent._theme.bmpSqrActive.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._theme.sqrStr[mostCurrent._theme.current]+"Active.png");
mostCurrent._theme.bmpCorrect.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._theme.sqrStr[mostCurrent._theme.current]+"Correct.png");
mostCurrent._theme.bmpWrong.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._theme.sqrStr[mostCurrent._theme.current]+"Wrong.png");
_i = 0;
{
final int step9 = 1;
final int limit9 = (int) (14);
_i = (int) (0) ;
// Fills bmpCell[0..14]. For a non-zero theme, bmpCell[3] comes from the "-3" file.
for (;_i <= limit9 ;_i = _i + step9 ) {
if (mostCurrent._theme.current ==0) { 
mostCurrent._theme.bmpCell[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._theme.sqrStr[mostCurrent._theme.current]+".png");
 }else {
mostCurrent._theme.bmpCell[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._theme.sqrStr[mostCurrent._theme.current]+"-"+BA.NumberToString(_i)+".png");
 };
 }
};
if (mostCurrent._theme.current >0) { 
// Slot 15 reuses the "-0" image for non-zero themes. Theme 0 leaves bmpCell[15] untouched.
mostCurrent._theme.bmpCell[(int) (15)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._theme.sqrStr[mostCurrent._theme.current]+"-"+"0.png");
 };
return "";
}
/**
 * Writes the grid's value field to the log, one line per second index, followed by the highest
 * number, goal and order.
 */
public static String  _loggrid() throws Exception{
int _i = 0;
int _j = 0;
String _str = "";
_i = 0;
_j = 0;
_str = "";
{
final int step2 = 1;
final int limit2 = mostCurrent._grid.zStr[mostCurrent._grid.z];
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_str = "";
{
final int step3 = 1;
final int limit3 = mostCurrent._grid.zStr[mostCurrent._grid.z];
_j = (int) (0) ;
for (;_j <= limit3 ;_j = _j + step3 ) {
// Pad each value to a fixed width so the columns line up
if (mostCurrent._cell[_j][_i].value >99) { 
_str = _str+BA.NumberToString(mostCurrent._cell[_j][_i].value)+" ";
 }else if(mostCurrent._cell[_j][_i].value >9) { 
_str = _str+" "+BA.NumberToString(mostCurrent._cell[_j][_i].value)+" ";
 }else {
_str = _str+"  "+BA.NumberToString(mostCurrent._cell[_j][_i].value)+" ";
 };
 }
};
anywheresoftware.b4a.keywords.Common.Log(_str);
 }
};
anywheresoftware.b4a.keywords.Common.Log("Highest Number: "+mostCurrent._game.highestNum);
anywheresoftware.b4a.keywords.Common.Log("Goal: "+mostCurrent._game.goal);
anywheresoftware.b4a.keywords.Common.Log("Order: "+BA.NumberToString(mostCurrent._grid.zStr[mostCurrent._grid.z]));
anywheresoftware.b4a.keywords.Common.Log("      ");
return "";
}
public static String  _magicsquareclick() throws Exception{
if (_playsound) { 
_mdpclick.Play();};
if (anywheresoftware.b4a.keywords.Common.Msgbox2("","Check out Magic Squares by Velmora!","Go for it!","","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA) == anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_displayinterstitial = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.phone.Phone.PhoneIntents _intents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_intents.OpenBrowser("http://slideme.org/application/magic-squares"));
 };
return "";
}
/**
 * Returns true as soon as any playing cell holds ns. Both loops start at 1, so row and column 0
 * are never checked.
 */
public static boolean  _numberselected(int _ns) throws Exception{
int _i = 0;
int _j = 0;
{
final int step1 = 1;
final int limit1 = mostCurrent._grid.zStr[mostCurrent._grid.z];
_i = (int) (1) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
{
final int step2 = 1;
final int limit2 = mostCurrent._grid.zStr[mostCurrent._grid.z];
_j = (int) (1) ;
for (;_j <= limit2 ;_j = _j + step2 ) {
if (mostCurrent._cell[_i][_j].current ==_ns) { 
return anywheresoftware.b4a.keywords.Common.True;};
 }
};
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Moves both edges on each axis by the same step, which keeps the rectangle's size. Each edge is
 * truncated to int on every call, so a 2.7 step moves 100 to 102 and the fraction is lost each
 * frame.
 */
public static String  _offsetanmcell(sudoku.frenzy.main._animatedcelltype _anmcell) throws Exception{
_anmcell.bmp.DestRect.setLeft((int) (_anmcell.bmp.DestRect.getLeft()+_anmcell.xOffset));
_anmcell.bmp.DestRect.setRight((int) (_anmcell.bmp.DestRect.getRight()+_anmcell.xOffset));
_anmcell.bmp.DestRect.setTop((int) (_anmcell.bmp.DestRect.getTop()+_anmcell.yOffset));
_anmcell.bmp.DestRect.setBottom((int) (_anmcell.bmp.DestRect.getBottom()+_anmcell.yOffset));
return "";
}
/**
 * The touch action and coordinates are ignored. Both grid and holding touches go to the same
 * evaluator.
 */
public static String  _pnlgrid_touch(int _action,float _x,float _y) throws Exception{
_evaluategamepaneltouch();
return "";
}
public static String  _pnlhelpfreeplay_touch(int _action,float _x,float _y) throws Exception{
if (_playsound) { 
_mdpclick.Play();};
_beginscroll((int) (98),(int) (-1));
return "";
}
public static String  _pnlhelpmarathon_touch(int _action,float _x,float _y) throws Exception{
if (_playsound) { 
_mdpclick.Play();};
_beginscroll((int) (98),(int) (-1));
return "";
}
public static String  _pnlholding_touch(int _action,float _x,float _y) throws Exception{
_evaluategamepaneltouch();
return "";
}
/**
 * Creates the shared timers and players only. No sound is loaded here, so the players must be
 * loaded elsewhere before Play is called.
 */
public static String  _process_globals() throws Exception{
_phonedata = new anywheresoftware.b4a.phone.Phone();
_tmranimatepanel = new anywheresoftware.b4a.objects.Timer();
_tmrcustompanel = new anywheresoftware.b4a.objects.Timer();
_swap = new sudoku.frenzy.main._swaptype();
_tmrsolveddelay = new anywheresoftware.b4a.objects.Timer();
_mdpclick = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpswipe = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpbg = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpwin = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdptada = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpbloop = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpcloink = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * Also releases the frenzy player held on the activity instance. After this the players cannot be
 * played until they are set up again.
 */
public static String  _releasesounds() throws Exception{
_mdpclick.Release();
_mdpswipe.Release();
_mdpwin.Release();
_mdptada.Release();
_mdpbloop.Release();
_mdpbg.Release();
mostCurrent._frenzy.mdp.Release();
_mdpcloink.Release();
return "";
}
/**
 * An active clock is shown at 70% of the game panel's width, so an 800-pixel panel gives left 560,
 * and its timer starts. An inactive clock is moved to screen.x and stopped.
 */
public static String  _resetclock() throws Exception{
mostCurrent._clock.offset = (int) (1);
if (mostCurrent._clock.active) { 
mostCurrent._clock.pnl.setLeft((int) (mostCurrent._game.pnl.getWidth()*.7));
mostCurrent._clock.tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// A new free-play game starts the count at -1 before _updateclock runs. A restored game keeps the
// loaded totalTime.
if (mostCurrent._game.freePlay && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._game.fromSaved)) { 
mostCurrent._clock.totalTime = (int) (-1);};
_updateclock();
 }else {
mostCurrent._clock.pnl.setLeft((int) (mostCurrent._screen.x));
mostCurrent._clock.tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Stops the delay timer and returns the loop image to frame 0 at full screen width, with both
 * counters zeroed.
 */
public static String  _resetfrenzy() throws Exception{
mostCurrent._frenzy.tmrDelay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._frenzy.imvLoop.setLeft((int) (0));
mostCurrent._frenzy.imvLoop.setBitmap(mostCurrent._frenzy.bmpLoop[(int) (0)].getObject());
mostCurrent._frenzy.imvLoop.setWidth((int) (mostCurrent._screen.x));
mostCurrent._frenzy.delayCount = (int) (0);
mostCurrent._frenzy.count = (int) (0);
return "";
}
/**
 * Only indexes 0 and 1 are repositioned: 0 to screen.x and 1 to the left edge. Any other index is
 * only deactivated.
 */
public static String  _resetpanel(int _index) throws Exception{
mostCurrent._anmpanel[_index].active = anywheresoftware.b4a.keywords.Common.False;
if (_index==0) { 
mostCurrent._anmpanel[_index].pnl.setLeft((int) (mostCurrent._screen.x));};
if (_index==1) { 
mostCurrent._anmpanel[_index].pnl.setLeft((int) (0));};
return "";
}
/**
 * Writes the layout that _loadgame expects, overwriting any earlier save. If external storage is
 * not writable, nothing is saved and the user is told.
 */
public static String  _savegame() throws Exception{
anywheresoftware.b4a.objects.collections.List _savegame = null;
int _i = 0;
int _k = 0;
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_savegame = new anywheresoftware.b4a.objects.collections.List();
_savegame.Initialize();
// Same layout that _loadgame reads back
_savegame.Add(mostCurrent._clock.totalTime);
_savegame.Add(mostCurrent._grid.z);
if (mostCurrent._frenzy.active) { 
_savegame.Add(1);
 }else {
_savegame.Add(0);
 };
{
final int step9 = 1;
final int limit9 = mostCurrent._grid.zStr[mostCurrent._grid.z];
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
{
final int step10 = 1;
final int limit10 = mostCurrent._grid.zStr[mostCurrent._grid.z];
_k = (int) (0) ;
for (;_k <= limit10 ;_k = _k + step10 ) {
_savegame.Add(mostCurrent._cell[_i][_k].current);
 }
};
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"velmora/sudokuFrenzy/saved.txt",_savegame);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("It appears Sudoku Frenzy cannot save to your device.","Oops!",mostCurrent.activityBA);
 };
return "";
}
/**
 * p starts at zero and only counts cells equal to 1. The corner cell [0][0] is skipped by both
 * loops. For order 4, all 8 line cells must be 1 to return true.
 */
public static boolean  _scanlinetotals() throws Exception{
int _i = 0;
int _p = 0;
// Counts the marked line-total cells in row 0 and column 0; all of them must be marked
{
final int step2 = 1;
final int limit2 = mostCurrent._grid.zStr[mostCurrent._grid.z];
_i = (int) (1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (mostCurrent._cell[_i][(int) (0)].current ==(int) (1)) { 
_p = (int) (_p+1);};
 }
};
{
final int step5 = 1;
final int limit5 = mostCurrent._grid.zStr[mostCurrent._grid.z];
_i = (int) (1) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if (mostCurrent._cell[(int) (0)][_i].current ==(int) (1)) { 
_p = (int) (_p+1);};
 }
};
if (_p==mostCurrent._grid.zStr[mostCurrent._grid.z]*2) { 
return anywheresoftware.b4a.keywords.Common.True;}
else {
return anywheresoftware.b4a.keywords.Common.False;}
}
/**
 * Runs once per menu timer tick. Each tick advances frame and grows or shrinks pnlScroll by
 * frameOffsetY in frameDirection, keeping imvBottom attached below it.
 */
public static String  _scrollmenu() throws Exception{
mostCurrent._menu.frame = (int) (mostCurrent._menu.frame +1);
if (mostCurrent._menu.frame <mostCurrent._menu.maxFrames ) { 
mostCurrent._menu.pnlScroll.setHeight((int) (mostCurrent._menu.pnlScroll.getHeight()+mostCurrent._menu.frameOffsetY *mostCurrent._menu.frameDirection ));
mostCurrent._menu.imvBottom.setTop((int) (mostCurrent._menu.pnlScroll.getTop()+mostCurrent._menu.pnlScroll.getHeight()));
 }else {
mostCurrent._menu.tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// A finished close collapses the panel and starts the delay timer. It also flips direction to 1
// and zeroes frame, so the next run opens the menu.
if (mostCurrent._menu.frameDirection ==-1) { 
mostCurrent._menu.pnlScroll.setHeight((int) (0));
mostCurrent._menu.imvBottom.setTop((int) (mostCurrent._menu.imvTop.getTop()+mostCurrent._menu.imvTop.getHeight()));
mostCurrent._menu.tmrDelay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menu.frameDirection = (int) (1);
mostCurrent._menu.frame = (int) (0);
 }else {
// A finished open fixes the height at 80% of the container and clears menu.active.
mostCurrent._menu.pnlScroll.setHeight((int) (mostCurrent._menu.pnlContainer.getHeight()*.8));
mostCurrent._menu.imvBottom.setTop((int) (mostCurrent._menu.pnlScroll.getTop()+mostCurrent._menu.pnlScroll.getHeight()));
mostCurrent._menu.active = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
/**
 * Places holding cell i as a width×width square at (x, y). Its value, current and tag are all set
 * to i, so a touch on its image can be traced back to the index.
 */
public static String  _setholdingcell(int _i,float _x,float _y) throws Exception{
mostCurrent._holding.hCell[_i].imv.setLeft((int) (_x));
mostCurrent._holding.hCell[_i].imv.setTop((int) (_y));
mostCurrent._holding.hCell[_i].value = _i;
mostCurrent._holding.hCell[_i].current = _i;
mostCurrent._holding.hCell[_i].imv.setWidth((int) (mostCurrent._holding.width));
mostCurrent._holding.hCell[_i].imv.setHeight((int) (mostCurrent._holding.width));
mostCurrent._holding.hCell[_i].imv.setTag(_i);
mostCurrent._holding.hCell[_i].cvs.Initialize(mostCurrent._holding.hCell[_i].imv.getObject());
// Clears the canvas to transparent before drawing, so nothing from an earlier theme remains.
mostCurrent._holding.hCell[_i].cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._holding.hCell[_i].drawZero = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._theme.current ==0) { 
_drawcell(mostCurrent._holding.hCell[_i],mostCurrent._holding.tRect,mostCurrent._holding.width,mostCurrent._holding.numWidth,mostCurrent._theme.bmpSqrHolding);
 }else {
_drawcell(mostCurrent._holding.hCell[_i],mostCurrent._holding.tRect,mostCurrent._holding.width,mostCurrent._holding.numWidth,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), anywheresoftware.b4a.keywords.Common.Null));
 };
return "";
}
public static String  _soundclick() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put("Effects",_playsound);
_m.Put("Music",_playmusic);
// Shows both options as toggles. The flags are read back from the map after the dialog returns, so
// the user's changes replace the current settings.
anywheresoftware.b4a.keywords.Common.InputMap(_m,"Toggle Sound",mostCurrent.activityBA);
_playsound = BA.ObjectToBoolean(_m.Get("Effects"));
_playmusic = BA.ObjectToBoolean(_m.Get("Music"));
return "";
}

/*
 * Runs the play screen of a number-grid puzzle in which values are swapped between a grid and a
 * holding area, with timer ticks driving the sliding panels, the swap animation, the clock and a
 * countdown that ends in a shuffle. All state sits in static fields and in fields of mostCurrent,
 * the live activity instance, so every handler reads and writes the same grid, clock and frenzy
 * records. A swap starts _tmrswap_tick, which moves the two active cells frame by frame and then
 * calls _swapcells to exchange values, redraw and test for a solved board. Each clock tick runs
 * _updateclock, which also advances the frenzy countdown while _frenzy.active is set.
 */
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
                mostCurrent._game.pnl.setTop((int) mostCurrent._screen.scale);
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
        _swap.frame = _swap.frame + 1;
        if (_swap.frame < _swap.maxFrames) {
            for (int index = 0; index <= 1; index++) {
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
                // Clears the full width of the clock panel with a transparent fill before the
                // digits are drawn again.
                mostCurrent._clock.cvs.DrawRect(mostCurrent._clock.tRect.getObject(), Colors.Transparent, true, 1.0F);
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
     * Rechecks the column and the row through cell (x, y) after a change and stores the result in
     * the header cells _cell[x][0] and _cell[0][y]. A value of 1 there means correct and 0 means
     * wrong, and each header is then redrawn with the matching theme bitmap.
     */
    public static String _updatelinetotals(int x, int y) throws Exception {
        // Sized size + 1 so that cell values 1 to size index the array directly; values must stay
        // within 0 to size.
        int[] columnSeen = new int[mostCurrent._grid.zStr[mostCurrent._grid.z] + 1];
        int[] rowSeen = new int[mostCurrent._grid.zStr[mostCurrent._grid.z] + 1];
        int size = mostCurrent._grid.zStr[mostCurrent._grid.z];
        // The column is correct only when it is full and holds no repeated value
        for (int row = 1; row <= size; row++) {
            if (mostCurrent._cell[x][row].current == 0) {
                mostCurrent._cell[x][0].current = 0;
                row = mostCurrent._grid.zStr[mostCurrent._grid.z] + 1;
            } else if (columnSeen[mostCurrent._cell[x][row].current] == 0) {
                columnSeen[mostCurrent._cell[x][row].current] = 1;
                // Set to 1 on every new value, so the column ends as 1 only if the scan reaches
                // the end without a 0 or a repeat.
                mostCurrent._cell[x][0].current = 1;
            } else {
                mostCurrent._cell[x][0].current = 0;
                row = mostCurrent._grid.zStr[mostCurrent._grid.z] + 1;
            }
        }
        if (mostCurrent._cell[x][0].current == 1) {
            _drawcell(mostCurrent._cell[x][0], mostCurrent._grid.tRect, mostCurrent._grid.width,
                    mostCurrent._grid.numWidth, mostCurrent._theme.bmpCorrect);
        } else {
            _drawcell(mostCurrent._cell[x][0], mostCurrent._grid.tRect, mostCurrent._grid.width,
                    mostCurrent._grid.numWidth, mostCurrent._theme.bmpWrong);
        }
        // Same check for the row
        for (int col = 1; col <= size; col++) {
            if (mostCurrent._cell[col][y].current == 0) {
                mostCurrent._cell[0][y].current = 0;
                col = mostCurrent._grid.zStr[mostCurrent._grid.z] + 1;
            } else if (rowSeen[mostCurrent._cell[col][y].current] == 0) {
                rowSeen[mostCurrent._cell[col][y].current] = 1;
                mostCurrent._cell[0][y].current = 1;
            } else {
                mostCurrent._cell[0][y].current = 0;
                col = mostCurrent._grid.zStr[mostCurrent._grid.z] + 1;
            }
        }
        if (mostCurrent._cell[0][y].current == 1) {
            _drawcell(mostCurrent._cell[0][y], mostCurrent._grid.tRect, mostCurrent._grid.width,
                    mostCurrent._grid.numWidth, mostCurrent._theme.bmpCorrect);
        } else {
            _drawcell(mostCurrent._cell[0][y], mostCurrent._grid.tRect, mostCurrent._grid.width,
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

/*
 * Holds the main Android activity's record types (theme, grid, cell, game, menu, clock, screen and
 * animation state) and the runnables that feed key presses, menu clicks, resume and first-layout
 * events into the B4A event system through processBA. Each record type has an Initialize method
 * that sets IsInitialized, resets its numbers and flags, and allocates fresh wrapper objects and
 * fixed-size arrays; toString hands the object to BA.TypeToString. The runnables share the static
 * mostCurrent, processBA and afterFirstLayout. They act only on the activity that mostCurrent
 * points to, and WaitForLayout waits for a non-zero layout width before it calls afterFirstLayout.
 */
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
