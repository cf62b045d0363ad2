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
package sudoku.frenzy;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Every method here is static and works through mostCurrent, so each acts on whichever activity
 * instance that field points to.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
public static anywheresoftware.b4a.objects.Timer _tmranimatepanel = null;
public static anywheresoftware.b4a.objects.Timer _tmrcustompanel = null;
/**
 * Holds the swap timer and its maxFrames and maxCells counts, all filled by _initswapdata.
 */
public static main._swaptype _swap = null;
public static anywheresoftware.b4a.objects.Timer _tmrsolveddelay = null;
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
/**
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
public static int _pnl_main = 0;
public static int _pnl_play = 0;
public static int _pnl_game = 0;
public static int _pnl_theme = 0;
public static int _pnl_help_marathon = 0;
public static int _pnl_help_free_play = 0;
public static boolean _playsound = false;
public static boolean _playmusic = false;
public static int _source_grid = 0;
/**
 * Places the menu container 50dip below the top, so its height is screen.y minus 50dip. It splits
 * that height 10/80/10 into a top image, the scroll panel and a bottom image. Example: with
 * screen.y = 1280 and 50dip = 100 px, the container is 1180 tall, the top image is 118, the scroll
 * panel spans 118 to 1062 (944 tall) and the bottom image starts at 1062.
 */
public static String _initmenudata() throws Exception{
mostCurrent._menu.Initialize();
mostCurrent._menu.pnlContainer.Initialize(mostCurrent.activityBA,"pnlContianer");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._menu.pnlContainer.getObject()),(int) (0),Common.DipToCurrent((int) (50)),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.y-Common.DipToCurrent((int) (50))));
mostCurrent._menu.pnlContainer.setTag((Object)(_pnl_container));
mostCurrent._menu.active = false;
mostCurrent._menu.imvTop.Initialize(mostCurrent.activityBA,"imvTop");
mostCurrent._menu.pnlContainer.AddView((android.view.View)(mostCurrent._menu.imvTop.getObject()),(int) (0),(int) (0),(int) (mostCurrent._screen.x),(int) (mostCurrent._menu.pnlContainer.getHeight()*0.1));
mostCurrent._menu.imvTop.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"scroll-223-top.png").getObject()));
mostCurrent._menu.imvTop.setGravity(Gravity.FILL);
mostCurrent._menu.pnlScroll.Initialize(mostCurrent.activityBA,"pnlScroll");
mostCurrent._menu.pnlContainer.AddView((android.view.View)(mostCurrent._menu.pnlScroll.getObject()),(int) (0),(int) (mostCurrent._menu.pnlContainer.getHeight()*0.1),(int) (mostCurrent._screen.x),(int) (mostCurrent._menu.pnlContainer.getHeight()*0.8));
mostCurrent._menu.pnlContainer.setColor(Colors.Transparent);
mostCurrent._menu.imvBG.Initialize(mostCurrent.activityBA,"imvScrollBG");
mostCurrent._menu.pnlScroll.AddView((android.view.View)(mostCurrent._menu.imvBG.getObject()),(int) (0),(int) (0),mostCurrent._menu.pnlScroll.getWidth(),mostCurrent._menu.pnlScroll.getHeight());
mostCurrent._menu.imvBG.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"scroll-22-middle.png").getObject()));
mostCurrent._menu.imvBG.setGravity(Gravity.FILL);
mostCurrent._menu.imvBottom.Initialize(mostCurrent.activityBA,"imvBottom");
mostCurrent._menu.pnlContainer.AddView((android.view.View)(mostCurrent._menu.imvBottom.getObject()),(int) (0),(int) (mostCurrent._menu.pnlScroll.getTop()+mostCurrent._menu.pnlScroll.getHeight()),(int) (mostCurrent._screen.x),(int) (mostCurrent._menu.pnlContainer.getHeight()*0.1));
mostCurrent._menu.imvBottom.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"scroll-22-bottom.png").getObject()));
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
 * Sets up animated sprite a from active cell x: it takes x's bitmap and top, and its per-frame
 * offsets move it toward cell y. When active is false, the sprite starts at screen.x, just past
 * the right edge, instead of at x's left. Width and height both use grid.width, so the sprite is
 * square.
 */
public static String _initnewanimatedcell(int _x,int _y,int _a,boolean _active) throws Exception{
mostCurrent._anmcell[_a].active = _active;
if (_active) { 
mostCurrent._anmcell[_a].bmp.DestRect.setLeft((int) (mostCurrent._activecell[_x].left));
mostCurrent._anmcell[_a].bmp.DestRect.setRight((int) (mostCurrent._activecell[_x].left+mostCurrent._grid.width));
 }else {
mostCurrent._anmcell[_a].bmp.DestRect.setLeft((int) (mostCurrent._screen.x));
mostCurrent._anmcell[_a].bmp.DestRect.setRight((int) (mostCurrent._anmcell[_a].bmp.DestRect.getLeft()+mostCurrent._grid.width));
 };
mostCurrent._anmcell[_a].bmp.DestRect.setTop((int) (mostCurrent._activecell[_x].top));
mostCurrent._anmcell[_a].bmp.DestRect.setBottom((int) (mostCurrent._activecell[_x].top+mostCurrent._grid.width));
mostCurrent._anmcell[_a].bmp.Bitmap = mostCurrent._activecell[_x].bmp;
 // per-frame movement from cell x towards cell y
mostCurrent._anmcell[_a].xOffset = (float) (-((mostCurrent._activecell[_x].left-mostCurrent._activecell[_y].left)/(double)_swap.maxFrames));
mostCurrent._anmcell[_a].yOffset = (float) (-((mostCurrent._activecell[_x].top-mostCurrent._activecell[_y].top)/(double)_swap.maxFrames));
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
mostCurrent._menu.pnlScroll.AddView((android.view.View)(mostCurrent._menu.pnlPlay.getObject()),(int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.x),mostCurrent._menu.pnlScroll.getHeight());
mostCurrent._menu.pnlPlay.setColor(Colors.Transparent);
{
final int step4 = 1;
final int limit4 = (int) (4);
_i = (int) (0) ;
// The loop runs i from 0 to 4 inclusive, one pass per button.
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
mostCurrent._menu.btnPlay[_i].Initialize(mostCurrent.activityBA,"btnPlay");
mostCurrent._menu.pnlPlay.AddView((android.view.View)(mostCurrent._menu.btnPlay[_i].getObject()),(int) (mostCurrent._menu.pnlPlay.getWidth()*0.15),(int) (_height),(int) (mostCurrent._menu.pnlPlay.getWidth()*0.7),(int) (_y));
mostCurrent._menu.btnPlay[_i].setGravity(Gravity.FILL);
 // play buttons are tagged 7 to 11
mostCurrent._menu.btnPlay[_i].setTag((Object)(_i+7));
_height = (float) (_height+_y);
 }
};
mostCurrent._menu.btnPlay[(int) (0)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"frenzy2.png").getObject()));
mostCurrent._menu.btnPlay[(int) (1)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"custom.png").getObject()));
mostCurrent._menu.btnPlay[(int) (2)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"freePlay.png").getObject()));
mostCurrent._menu.btnPlay[(int) (3)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"load.png").getObject()));
mostCurrent._menu.btnPlay[(int) (4)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"back.png").getObject()));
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
return "";
}
/**
 * Builds the theme panel off the right edge of pnlScroll. A label fills the top quarter, and six
 * square buttons (each a quarter of the scroll height on a side) fill three rows in two columns. A
 * button's tag is its index, which matches its position in sqrStr.
 */
public static String _initthemedata() throws Exception{
float _k = 0f;
float _sgn = 0f;
float _sgn2 = 0f;
int _i = 0;
mostCurrent._theme.Initialize();
mostCurrent._theme.pnl.Initialize(mostCurrent.activityBA,"pnlTheme");
mostCurrent._menu.pnlScroll.AddView((android.view.View)(mostCurrent._theme.pnl.getObject()),(int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.x),mostCurrent._menu.pnlScroll.getHeight());
mostCurrent._theme.pnl.setColor(Colors.Transparent);
mostCurrent._theme.pnl.setTag((Object)(_pnl_theme));
mostCurrent._theme.sqrStr = new String[]{"bmpScroll","square","circle","block","flower","animal"};
_sgn = 0f;
_sgn2 = (float) (0);
 // left columns of the two-column button grid
_sgn = (float) ((mostCurrent._menu.pnlScroll.getWidth()/(double)2)-(mostCurrent._menu.pnlScroll.getHeight()/(double)4)-mostCurrent._screen.scale);
_sgn2 = (float) ((mostCurrent._menu.pnlScroll.getWidth()/(double)2)+(mostCurrent._screen.scale));
mostCurrent._theme.lbl.Initialize(mostCurrent.activityBA,"lblTheme");
mostCurrent._theme.pnl.AddView((android.view.View)(mostCurrent._theme.lbl.getObject()),(int) (mostCurrent._menu.pnlScroll.getWidth()*0.2),(int) (0),(int) (mostCurrent._menu.pnlScroll.getWidth()*0.6),(int) (mostCurrent._menu.pnlScroll.getHeight()/(double)4));
mostCurrent._theme.lbl.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"gameType2.png").getObject()));
mostCurrent._theme.lbl.setGravity(Gravity.FILL);
 // buttons start one row below the label
_k = (float) (mostCurrent._menu.pnlScroll.getHeight()/(double)4);
{
final int step9 = 1;
final int limit9 = (int) (5);
_i = (int) (0) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))  ) {
mostCurrent._theme.btn[_i].Initialize(mostCurrent.activityBA,"btnTheme");
mostCurrent._theme.pnl.AddView((android.view.View)(mostCurrent._theme.btn[_i].getObject()),(int) (_sgn),(int) (_k),(int) ((mostCurrent._menu.pnlScroll.getHeight()/(double)4)),(int) ((mostCurrent._menu.pnlScroll.getHeight()/(double)4)));
mostCurrent._theme.btn[_i].setGravity(Gravity.FILL);
mostCurrent._theme.btn[_i].setTag((Object)(_i));
// The row advances only after an odd index, so buttons 0 and 1 share row y = h/4, then 2 and 3
// share h/2, and 4 and 5 share 3h/4.
if (_i%2==1) { 
_k = (float) (_k+(mostCurrent._menu.pnlScroll.getHeight()/(double)4));};
 }
};
mostCurrent._theme.btn[(int) (0)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"number-0.png").getObject()));
mostCurrent._theme.btn[(int) (1)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"btnSquare.png").getObject()));
mostCurrent._theme.btn[(int) (2)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"circle-1.png").getObject()));
mostCurrent._theme.btn[(int) (3)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"block-1.png").getObject()));
mostCurrent._theme.btn[(int) (4)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"btnFlower.png").getObject()));
mostCurrent._theme.btn[(int) (5)].SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"btnAnimal.png").getObject()));
 // odd buttons go in the right column
mostCurrent._theme.btn[(int) (1)].setLeft((int) (_sgn2));
mostCurrent._theme.btn[(int) (3)].setLeft((int) (_sgn2));
mostCurrent._theme.btn[(int) (5)].setLeft((int) (_sgn2));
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
}
