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
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import com.appfireworks.b4a.android.AppFireworksB4A;
import com.leadbolt.b4a.LeadBoltB4A;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static subs read all instance state
	 * through it, so they assume a live activity.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised, so the process BA and device
	 * scale are set up once per process rather than on every recreation.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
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
public static anywheresoftware.b4a.phone.Phone _phonedata = null;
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
public static anywheresoftware.b4a.objects.Timer _tmrsolveddelay = null;
public sudoku.frenzy.main._leveltype _level = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpnumber = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpnumberplain = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpblanksqr = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpblanksqractive = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpsolved = null;
public static sudoku.frenzy.main._swaptype _swap = null;
public sudoku.frenzy.main._highscoretype _hs = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpclick = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpswipe = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpbg = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpwin = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdptada = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpbloop = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpcloink = null;
public static boolean _adstarted = false;
public static boolean _displayinterstitial = false;
public static boolean _showads = false;
public static boolean _slideme = false;
public static boolean _opera = false;
public static boolean _amazon = false;
public static boolean _aptoide = false;
public static boolean _mobango = false;
public static boolean _appzumbi = false;
public static boolean _androidpit = false;
public static int _swipe_left = 0;
public static int _swipe_right = 0;
public static int _swipe_up = 0;
public static int _swipe_down = 0;
public static int _pnl_container = 0;
public static int _pnl_main = 0;
public static int _pnl_play = 0;
public static int _pnl_game = 0;
public static int _pnl_theme = 0;
public static int _pnl_help_marathon = 0;
public static int _pnl_help_free_play = 0;
public sudoku.frenzy.squareutilities _squareutilities = null;
public static boolean _playsound = false;
public static boolean _playmusic = false;
public static int _square_odd = 0;
public static int _square_even = 0;
public static int _source_grid = 0;
public static int _source_holding = 0;
public static int _source_none = 0;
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
        if (android.os.Build.VERSION.SDK_INT >= 11) {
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
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // An item is pushed onto the action bar only when it asks for it, and only on
                    // API 11 or later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
    if (item.getItemId() == 16908332) {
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
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
// Logical OR over the activities; with only main here, it is true exactly while mostCurrent is
// set.
vis = vis | (main.mostCurrent != null);
        return vis;}

/**
 * Screen geometry record; every value is zero after Initialize until it is filled in.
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
public static class _entrytype {
public boolean IsInitialized;
public boolean active;
public int frame;
public int maxframes;
public float offsetX;
public int direction;
public anywheresoftware.b4a.objects.Timer tmr;
public void Initialize() {
IsInitialized = true;
active = false;
frame = 0;
maxframes = 0;
offsetX = 0f;
direction = 0;
tmr = new anywheresoftware.b4a.objects.Timer();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Slot record holding a copy of a picked-up cell's value, bitmap, screen position, coordinates and
 * source.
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
public static class _animatedcelltype {
public boolean IsInitialized;
public boolean active;
public float xOffset;
public float yOffset;
public float endX;
public float endY;
public anywheresoftware.b4a.objects.GameViewWrapper.BitmapData bmp;
public void Initialize() {
IsInitialized = true;
active = false;
xOffset = 0f;
yOffset = 0f;
endX = 0f;
endY = 0f;
bmp = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * z is an empty array after Initialize and must be replaced before it is indexed.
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
public static class _swaptype {
public boolean IsInitialized;
public anywheresoftware.b4a.objects.Timer tmr;
public int maxFrames;
public int frame;
public int maxCells;
public void Initialize() {
IsInitialized = true;
tmr = new anywheresoftware.b4a.objects.Timer();
maxFrames = 0;
frame = 0;
maxCells = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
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
}
