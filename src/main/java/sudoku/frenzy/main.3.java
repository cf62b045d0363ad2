/*
 * Lays out and redraws the magic-square puzzle screen and turns menu actions into game setup. All
 * methods work on state reached through the static mostCurrent activity (grid, holding, game,
 * clock, menu, theme), so that field must be set before any of them run. Grid drawing sizes square
 * cells from the grid panel width, then draws each cell, the sub-square separators and the line
 * totals. Holding drawing arranges the values 1..highestNum in two or three centred rows. Menu
 * actions set game flags before calling _initnewgame, and the solved flow waits on _tmrsolveddelay
 * before a touch can reach _endgame.
 */
package sudoku.frenzy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static Timer _tmrsolveddelay = null;
	public static MediaPlayerWrapper _mdpbg = null;
	public static boolean _adstarted = false;
	public static boolean _showads = false;
	/**
	 * Compared with _activecelltype.source in _drawswapcell to decide where a released value is
	 * redrawn; the grid test is made first.
	 */
	public static int _source_grid = 0;
	public static int _source_holding = 0;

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
int ySize = mostCurrent._grid.zStr[mostCurrent._grid.z];
for (int y = 0; y <= ySize; y++) {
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
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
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
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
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
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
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
 * One square of the grid or the holding area. x and y are its grid position, current is the value
 * shown, and imv and cvs are its view and drawing canvas. Initialize must run first, since imv and
 * cvs are created there.
 */
public static class _celltype{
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
 * The value being moved. source selects grid or holding; x and y locate the grid cell, and z
 * indexes holding.hCell.
 */
public static class _activecelltype{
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
}
