/*
 * Holds game-wide state and the static routines behind a number-grid puzzle screen: saving and
 * loading a game, loading theme bitmaps, checking the grid, animating menu and panels, and
 * handling sound options. The static methods reach the activity's per-instance objects (grid,
 * cells, clock, theme, menu, frenzy) through mostCurrent. The static fields keep timers, sound
 * players and flags across calls. _process_globals must run before anything plays, toggles or
 * releases these objects. Ad callbacks and _loadleadbolt decide when _exitgame2 runs.
 */
package sudoku.frenzy;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;

public class main extends Activity implements B4AActivity{
	/**
	 * Points to the live activity instance, so every static routine here can read and change its
	 * fields.
	 */
	public static main mostCurrent;
	//Globals
	public static Phone _phonedata = null;
	/**
	 * Static, so these timers, players and flags belong to the process rather than to one activity
	 * instance. They stay null until _process_globals creates them.
	 */
	public static Timer _tmranimatepanel = null;
	public static Timer _tmrcustompanel = null;
	public static main._swaptype _swap = null;
	public static Timer _tmrsolveddelay = null;
	public static MediaPlayerWrapper _mdpclick = null;
	public static MediaPlayerWrapper _mdpswipe = null;
	public static MediaPlayerWrapper _mdpbg = null;
	public static MediaPlayerWrapper _mdpwin = null;
	public static MediaPlayerWrapper _mdptada = null;
	public static MediaPlayerWrapper _mdpbloop = null;
	public static MediaPlayerWrapper _mdpcloink = null;
	/**
	 * Set when an interstitial load begins or an ad is clicked. It is never cleared in the code
	 * shown.
	 */
	public static boolean _adstarted = false;
	/**
	 * When false, _loadleadbolt skips the ad and exits at once. _magicsquareclick clears it after
	 * the user accepts the browser prompt.
	 */
	public static boolean _displayinterstitial = false;
	public static boolean _playsound = false;
	public static boolean _playmusic = false;
	/**
	 * Swap animation state: a timer plus frame and cell counters.
	 */
	public static class _swaptype{
	public boolean IsInitialized;
	public anywheresoftware.b4a.objects.Timer tmr;
	public int maxFrames;
	public int frame;
	public int maxCells;
	/**
	 * Each call replaces tmr with a new Timer and zeroes the counters, so re-initialising drops
	 * the link to any timer already running.
	 */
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
/**
 * One moving cell bitmap: a per-frame x/y step, end coordinates and the bitmap whose DestRect is
 * moved.
 */
public static class _animatedcelltype{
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
_savegame.Add((Object)(mostCurrent._clock.totalTime));
_savegame.Add((Object)(mostCurrent._grid.z));
if (mostCurrent._frenzy.active) { 
_savegame.Add((Object)(1));
 }else {
_savegame.Add((Object)(0));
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
_savegame.Add((Object)(mostCurrent._cell[_i][_k].current));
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
mostCurrent._holding.hCell[_i].imv.setTag((Object)(_i));
mostCurrent._holding.hCell[_i].cvs.Initialize(mostCurrent._holding.hCell[_i].imv.getObject());
// Clears the canvas to transparent before drawing, so nothing from an earlier theme remains.
mostCurrent._holding.hCell[_i].cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._holding.hCell[_i].drawZero = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._theme.current ==0) { 
_drawcell(mostCurrent._holding.hCell[_i],mostCurrent._holding.tRect,mostCurrent._holding.width,mostCurrent._holding.numWidth,mostCurrent._theme.bmpSqrHolding);
 }else {
_drawcell(mostCurrent._holding.hCell[_i],mostCurrent._holding.tRect,mostCurrent._holding.width,mostCurrent._holding.numWidth,(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
 };
return "";
}
public static String  _soundclick() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("Effects"),(Object)(_playsound));
_m.Put((Object)("Music"),(Object)(_playmusic));
// Shows both options as toggles. The flags are read back from the map after the dialog returns, so
// the user's changes replace the current settings.
anywheresoftware.b4a.keywords.Common.InputMap(_m,"Toggle Sound",mostCurrent.activityBA);
_playsound = BA.ObjectToBoolean(_m.Get((Object)("Effects")));
_playmusic = BA.ObjectToBoolean(_m.Get((Object)("Music")));
return "";
}
}
