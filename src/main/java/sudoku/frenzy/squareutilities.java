/*
 * Builds number grids in the shared 25 by 25 array _sqr, indexed [x][y], and returns them
 * flattened into a 625 slot array read line by line. _getsquare clears the grid and chooses a
 * construction by size: a diagonal stepping fill for odd sizes, four odd quadrants plus swaps for
 * sizes of the form 4k+2, and a sequential fill with point mirrored swaps for multiples of four.
 * _getsudokusquare fills blocks of rbsize by rlsize cells, rotates lines in later bands, then
 * shuffles lines within bands and groups. The methods pass the grid through _sqr rather than as
 * arguments, so each call depends on what the previous ones left there, and sizes must stay within
 * 25.
 */
package sudoku.frenzy;

public class squareutilities {
private static squareutilities mostCurrent = new squareutilities();
/**
 * Shared working grid; null until _process_globals allocates it, and replaced outright by
 * _getshuffledsquare.
 */
public static int[][] _sqr = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
/**
 * Always throws, so callers use the static methods rather than an instance.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Zeroes the top left size by size corner of the given grid in place and returns the same array so
 * calls can be chained; cells outside that corner keep their values.
 */
public static int[][] _clearsquare(anywheresoftware.b4a.BA ba,int[][] _sqr2,int _size) throws Exception{
int _x = 0;
int _y = 0;
{
final int step2 = 1;
final int limit2 = (int) (_size-1);
_y = (int) (0) ;
for (;(step2 > 0 && _y <= limit2) || (step2 < 0 && _y >= limit2) ;_y = ((int)(0 + _y + step2))  ) {
{
final int step4 = 1;
final int limit4 = (int) (_size-1);
_x = (int) (0) ;
for (;(step4 > 0 && _x <= limit4) || (step4 < 0 && _x >= limit4) ;_x = ((int)(0 + _x + step4))  ) {
_sqr2[_y][_x] = (int) (0);
 }
};
 }
};
return _sqr2;
}
/**
 * Fills 1 to size squared in order, then exchanges each cell whose two indices fall in different
 * lists with its point mirror.
 */
public static String  _createdoublyevensquare(anywheresoftware.b4a.BA ba,int _size) throws Exception{
int _i = 0;
int _k = 0;
int[] _arows = null;
int[] _acols = null;
// The lists split indices by value mod 4 (0 or 3 versus 1 or 2) up to 23. Because size is a
// multiple of four, size-1-k keeps k in its list, so the mirrored cell also qualifies and walking
// both halves would undo every swap.
_arows = new int[]{(int) (0),(int) (3),(int) (4),(int) (7),(int) (8),(int) (11),(int) (12),(int) (15),(int) (16),(int) (19),(int) (20),(int) (23)};
_acols = new int[]{(int) (1),(int) (2),(int) (5),(int) (6),(int) (9),(int) (10),(int) (13),(int) (14),(int) (17),(int) (18),(int) (21),(int) (22)};
_fillsquare(ba,_size);
// Only the upper half is walked; each swap also covers its mirrored cell
{
final int step4 = 1;
final int limit4 = (int) ((_size/(double)2-1));
_i = (int) (0) ;
for (;_i <= limit4 ;_i = ((int)(0 + _i + step4)) ) {
{
final int step5 = 1;
final int limit5 = (int) ((_size-1));
_k = (int) (0) ;
for (;_k <= limit5 ;_k = ((int)(0 + _k + step5)) ) {
// For size 4 this swaps [1][0] with [2][3], [2][0] with [1][3], [0][1] with [3][2] and [3][1] with
// [0][2].
if (_inarray(ba,_acols,_k) && _inarray(ba,_arows,_i)) { 
_mirrorcells(ba,_k,_i,_size);
 }else if(_inarray(ba,_arows,_k) && _inarray(ba,_acols,_i)) { 
_mirrorcells(ba,_k,_i,_size);
 };
 }
};
 }
};
return "";
}
/**
 * Writes s_value to e_value into sqr2[row][col]; callers pass e_value = s_value+size*size-1 so
 * every cell gets one value, which needs the grid cleared first because any nonzero cell counts as
 * taken.
 */
public static int[][] _createoddsquare(anywheresoftware.b4a.BA ba,int[][] _sqr2,int _size,int _s_value,int _e_value) throws Exception{
int _value = 0;
int _row = 0;
int _col = 0;
// Trace for size 3: 1 lands at [1][0], 2 at [2][2] through the free cell scan, 3 at [0][1], and 4
// hits the occupied [1][0] and moves to [0][2].
_row = (int) (_size/(double)2);
_col = (int) (0);
_sqr2[_row][_col] = _s_value;
_value = (int) (_s_value+1);
// Steps diagonally, wrapping at the edges and falling back to a free cell when occupied
while ((_value>_e_value)==anywheresoftware.b4a.keywords.Common.False) {
_row = (int) (_row+1);
_col = (int) (_col-1);
// Off the low side: if also past the last row, step back a row and take the first free cell
// scanning up from 0; otherwise take the last free cell of the new row, scanning down from size-1.
if (_col<0) { 
if ((_row>(_size-1))) { 
_row = (int) (_row-1);
_col = _gety(ba,_sqr2,_row,(int) (_col+1),(int) (_size-1),(int) (1));
 }else {
_col = _gety(ba,_sqr2,_row,(int) (_size-1),(int) (_col+1),(int) (-1));
 };
 }else if(_row>(_size-1)) { 
_row = _getx(ba,_sqr2,_col,(int) (0),(int) (_size-1),(int) (1));
 }else if(_sqr2[_row][_col]>0) { 
_row = (int) (_row-1);
_col = (int) (_col+2);
 };
_sqr2[_row][_col] = _value;
_value = (int) (_value+1);
 }
;
return _sqr2;
}
/**
 * Size is 4k+2, so each quadrant has odd side size/2 and nswaps is k. For size 6: side 3, nswaps
 * 1, and the quadrants start at 1, 10, 19 and 28.
 */
public static String  _createsinglyevensquare(anywheresoftware.b4a.BA ba,int _size) throws Exception{
int _side_size = 0;
int _nswaps = 0;
_side_size = (int) (_size/(double)2);
_nswaps = (int) ((_size-2)/(double)4);
// Four odd squares, one per quadrant, each starting after the previous one's range
_fillsubsquare(ba,_side_size,(int) (0),(int) (0),(int) (1));
// Offsets are (x, y), so as _logsquare prints it the second block goes lower right, the third
// upper right and the fourth lower left.
_fillsubsquare(ba,_side_size,(int) (_size/(double)2),(int) (_size/(double)2),(int) (1+(_side_size*_side_size)));
_fillsubsquare(ba,_side_size,(int) (_size/(double)2),(int) (0),(int) (1+2*(_side_size*_side_size)));
_fillsubsquare(ba,_side_size,(int) (0),(int) (_size/(double)2),(int) (1+3*(_side_size*_side_size)));
anywheresoftware.b4a.keywords.Common.Log("INITIALIZED");
_logsquare(ba,_sqr,_size);
anywheresoftware.b4a.keywords.Common.Log("     ");
anywheresoftware.b4a.keywords.Common.Log("SWAPPED");
_swapsubcolumns(ba,(int) (0),_nswaps,_size,_side_size);
_swapsubcolumns(ba,(int) (_size-_nswaps+1),_size,_size,_side_size);
// Each call swaps one pair; for size 6 these are [0][1] with [0][4], then [1][1] with [1][4].
_swapsubcells(ba,(int) (0),_size,(int) (_side_size/(double)2));
_swapsubcells(ba,(int) (_side_size/(double)2),_size,(int) (_side_size/(double)2));
return "";
}
/**
 * x changes fastest, so [x][y] gets y*size+x+1; for size 4, [1][1] holds 6.
 */
public static String  _fillsquare(anywheresoftware.b4a.BA ba,int _size) throws Exception{
int _value = 0;
int _x = 0;
int _y = 0;
_value = (int) (1);
{
final int step2 = 1;
final int limit2 = (int) (_size-1);
_y = (int) (0) ;
for (;(step2 > 0 && _y <= limit2) || (step2 < 0 && _y >= limit2) ;_y = ((int)(0 + _y + step2))  ) {
{
final int step4 = 1;
final int limit4 = (int) (_size-1);
_x = (int) (0) ;
for (;(step4 > 0 && _x <= limit4) || (step4 < 0 && _x >= limit4) ;_x = ((int)(0 + _x + step4))  ) {
_sqr[_x][_y] = _value;
_value = (int) (_value+1);
 }
};
 }
};
return "";
}
/**
 * Builds an odd square of this side in a fresh array, holding s_value to s_value+size*size-1, and
 * copies it into _sqr with its corner at (ox, oy).
 */
public static String  _fillsubsquare(anywheresoftware.b4a.BA ba,int _size,int _ox,int _oy,int _s_value) throws Exception{
int[][] _msqr = null;
int _x = 0;
int _y = 0;
int _suby = 0;
int _subx = 0;
_msqr = new int[(int) (_size)][];
{
int d0 = _msqr.length;
int d1 = (int) (_size);
for (int i0 = 0;i0 < d0;i0++) {
_msqr[i0] = new int[d1];
}
}
;
_msqr = _createoddsquare(ba,_clearsquare(ba,_msqr,_size),_size,_s_value,(int) (_size*_size+_s_value-1));
_logsquare(ba,_msqr,_size);
// Copy the sub square into the main grid at offset (ox, oy)
_suby = (int) (0);
{
final int step35 = 1;
final int limit35 = (int) ((_oy+_size-1));
_y = _oy ;
for (;(step35 > 0 && _y <= limit35) || (step35 < 0 && _y >= limit35) ;_y = ((int)(0 + _y + step35))  ) {
_subx = (int) (0);
{
final int step38 = 1;
final int limit38 = (int) ((_size+_ox-1));
_x = _ox ;
for (;(step38 > 0 && _x <= limit38) || (step38 < 0 && _x >= limit38) ;_x = ((int)(0 + _x + step38))  ) {
// subx walks x and suby walks y of the sub square, matching the [x][y] layout of the main grid.
_sqr[_x][_y] = _msqr[_subx][_suby];
_subx = (int) (_subx+1);
 }
};
_suby = (int) (_suby+1);
 }
};
return "";
}
/**
 * Slot y*size+x gets [x][y], so for size 3 slot 5 is [2][1]; slots past size*size stay 0.
 */
public static int[] _formatreturnarray(anywheresoftware.b4a.BA ba,int _size) throws Exception{
int[] _msqr = null;
int _x = 0;
int _y = 0;
int _c = 0;
_msqr = new int[(int) (625)];
;
_c = (int) (0);
{
final int step4 = 1;
final int limit4 = (int) (_size-1);
_y = (int) (0) ;
for (;(step4 > 0 && _y <= limit4) || (step4 < 0 && _y >= limit4) ;_y = ((int)(0 + _y + step4))  ) {
{
final int step6 = 1;
final int limit6 = (int) (_size-1);
_x = (int) (0) ;
for (;(step6 > 0 && _x <= limit6) || (step6 < 0 && _x >= limit6) ;_x = ((int)(0 + _x + step6))  ) {
_msqr[_c] = _sqr[_x][_y];
_c = (int) (_c+1);
 }
};
 }
};
return _msqr;
}
/**
 * Assigns the caller's array itself to _sqr, so the shuffle changes the caller's grid and later
 * calls that clear _sqr act on it too.
 */
public static int[][]  _getshuffledsquare(anywheresoftware.b4a.BA ba,int[][] _rsqr,int _rbsize,int _rlsize,int _msize) throws Exception{
_sqr = _rsqr;
_shufflesquare(ba,_rbsize,_rlsize,_msize);
_logsquare(ba,_sqr,_msize);
return _sqr;
}
public static int[] _getsquare(anywheresoftware.b4a.BA ba,int _size) throws Exception{
// All 25 by 25 cells are cleared because the odd construction treats any leftover nonzero cell as
// taken.
_sqr = _clearsquare(ba,_sqr,(int) (25));
if (_size%2==1) { 
_sqr = _createoddsquare(ba,_sqr,_size,(int) (1),(int) (_size*_size));
 }else if((((_size/(double)2) % 2))==1) { 
_createsinglyevensquare(ba,_size);
 }else {
_createdoublyevensquare(ba,_size);
 };
_logsquare(ba,_sqr,_size);
return _formatreturnarray(ba,_size);
}
/**
 * Bands step y by rbsize over the first index and groups step j by rlsize over the second.
 */
public static int[] _getsudokusquare(anywheresoftware.b4a.BA ba,int _rbsize,int _rlsize,int _msize) throws Exception{
int _x = 0;
int _y = 0;
int _swapqty = 0;
int _j = 0;
_sqr = _clearsquare(ba,_sqr,(int) (25));
{
final int step2 = _rbsize;
final int limit2 = (int) (0+_msize-1);
_y = (int) (0) ;
for (;(step2 > 0 && _y <= limit2) || (step2 < 0 && _y >= limit2) ;_y = ((int)(0 + _y + step2))  ) {
// x starts at the band's first line and grows by one per block, so each later block in the band
// starts its value pattern one line further on.
_x = _y;
{
final int step4 = _rlsize;
final int limit4 = (int) (0+_msize-1);
_j = (int) (0) ;
for (;(step4 > 0 && _j <= limit4) || (step4 < 0 && _j >= limit4) ;_j = ((int)(0 + _j + step4))  ) {
_initsudokusubsquare(ba,_rbsize,_rlsize,_y,_j,_x);
_x = (int) (_x+1);
 }
};
 }
};
// Each following band is rotated one step further than the previous one
_swapqty = (int) (1);
{
final int step10 = _rbsize;
final int limit10 = (int) (0+_msize-1);
_x = _rbsize ;
for (;(step10 > 0 && _x <= limit10) || (step10 < 0 && _x >= limit10) ;_x = ((int)(0 + _x + step10))  ) {
{
final int step11 = _rlsize;
final int limit11 = (int) (0+_msize-1);
_y = (int) (0) ;
for (;(step11 > 0 && _y <= limit11) || (step11 < 0 && _y >= limit11) ;_y = ((int)(0 + _y + step11))  ) {
// Passed as (band start, group start), so here x is the first index and y the second.
_swapsudokucells(ba,_rbsize,_rlsize,_x,_y,_swapqty);
 }
};
_swapqty = (int) (_swapqty+1);
 }
};
_shufflesquare(ba,_rbsize,_rlsize,_msize);
_logsquare(ba,_sqr,_msize);
return _formatreturnarray(ba,_msize);
}
/**
 * Scans the first index from f to t in steps of d for a zero cell in column col; returns -1 when
 * none is free.
 */
public static int  _getx(anywheresoftware.b4a.BA ba,int[][] _sqr2,int _col,int _f,int _t,int _d) throws Exception{
int _x = 0;
{
final int step2 = _d;
final int limit2 = _t;
_x = _f ;
for (;(step2 > 0 && _x <= limit2) || (step2 < 0 && _x >= limit2) ;_x = ((int)(0 + _x + step2))  ) {
if (_sqr2[_x][_col]==0) { 
return _x;};
 }
};
return (int) (-1);
}
/**
 * Same scan along the second index within row row.
 */
public static int  _gety(anywheresoftware.b4a.BA ba,int[][] _sqr2,int _row,int _f,int _t,int _d) throws Exception{
int _x = 0;
{
final int step2 = _d;
final int limit2 = _t;
_x = _f ;
for (;(step2 > 0 && _x <= limit2) || (step2 < 0 && _x >= limit2) ;_x = ((int)(0 + _x + step2))  ) {
if (_sqr2[_row][_x]==0) { 
return _x;};
 }
};
return (int) (-1);
}
/**
 * Linear scan; an empty array gives false.
 */
public static boolean  _inarray(anywheresoftware.b4a.BA ba,int[] _arr,int _v) throws Exception{
{
final int step2 = 1;
final int limit2 = (int) (_arr.length-1);
for (int _i = (int) (0) ;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
if (_arr[_i]==_v) { 
return anywheresoftware.b4a.keywords.Common.True;};
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Line n of the block, with n from 1 to rbsize, gets n, n+rbsize, n+2*rbsize and so on across
 * rlsize cells, so the block holds 1 to rbsize*rlsize once each. With rbsize 2 and rlsize 3 one
 * line gets 1, 3, 5 and the next 2, 4, 6.
 */
public static String  _initsudokusubsquare(anywheresoftware.b4a.BA ba,int _rbsize,int _rlsize,int _y,int _j,int _x) throws Exception{
int _ry = 0;
int _rx = 0;
int _n = 0;
int _s = 0;
int _sx = 0;
_n = (int) (1);
_sx = _x;
{
final int step2 = 1;
final int limit2 = (int) (_y+_rbsize-1);
_ry = _y ;
for (;(step2 > 0 && _ry <= limit2) || (step2 < 0 && _ry >= limit2) ;_ry = ((int)(0 + _ry + step2))  ) {
_s = (int) (0);
{
final int step8 = 1;
final int limit8 = (int) (_j+_rlsize-1);
_rx = _j ;
for (;(step8 > 0 && _rx <= limit8) || (step8 < 0 && _rx >= limit8) ;_rx = ((int)(0 + _rx + step8))  ) {
_sqr[_sx][_rx] = (int) (_n+_s);
_s = (int) (_s+_rbsize);
 }
};
_n = (int) (_n+1);
_sx = (int) (_sx+1);
// Wrap the target column back to the start of the band
if (_sx>_y+_rbsize-1) { 
_sx = _y;};
 }
};
return "";
}
/**
 * Prints one log line per y with x across; the padding makes each entry four characters wide for
 * values up to 999, so 7 prints as two spaces, 7 and a space.
 */
public static String  _logsquare(anywheresoftware.b4a.BA ba,int[][] _sqr2,int _size) throws Exception{
int _x = 0;
int _y = 0;
String _sout = "";
anywheresoftware.b4a.keywords.Common.Log("GRID");
{
final int step2 = 1;
final int limit2 = (int) (_size-1);
_y = (int) (0) ;
for (;(step2 > 0 && _y <= limit2) || (step2 < 0 && _y >= limit2) ;_y = ((int)(0 + _y + step2))  ) {
_sout = "";
{
final int step4 = 1;
final int limit4 = (int) (_size-1);
_x = (int) (0) ;
for (;(step4 > 0 && _x <= limit4) || (step4 < 0 && _x >= limit4) ;_x = ((int)(0 + _x + step4))  ) {
// Pad each value to a fixed width
if (_sqr2[_x][_y]>99) { 
_sout = _sout+anywheresoftware.b4a.BA.NumberToString(_sqr2[_x][_y])+" ";
 }else if(_sqr2[_x][_y]>9) { 
_sout = _sout+" "+anywheresoftware.b4a.BA.NumberToString(_sqr2[_x][_y])+" ";
 }else {
_sout = _sout+"  "+anywheresoftware.b4a.BA.NumberToString(_sqr2[_x][_y])+" ";
 };
 }
};
anywheresoftware.b4a.keywords.Common.Log(_sout);
 }
};
return "";
}
/**
 * Swaps [v1][v2] with its point mirror; calling it again on either cell of the pair restores both.
 */
public static String  _mirrorcells(anywheresoftware.b4a.BA ba,int _v1,int _v2,int _size) throws Exception{
int _tmp = 0;
_tmp = _sqr[_v1][_v2];
_sqr[_v1][_v2] = _sqr[(int) (_size-1-_v1)][(int) (_size-1-_v2)];
_sqr[(int) (_size-1-_v1)][(int) (_size-1-_v2)] = _tmp;
return "";
}
/**
 * _sqr starts null, so this must run before anything clears or fills it.
 */
public static String  _process_globals() throws Exception{
_sqr = new int[(int) (25)][];
{
int d0 = _sqr.length;
int d1 = (int) (25);
for (int i0 = 0;i0 < d0;i0++) {
_sqr[i0] = new int[d1];
}
}
;
return "";
}
/**
 * Whole first-index lines move only within their band and second-index lines only within their
 * group, so each block keeps its set of values and each line keeps its own.
 */
public static String  _shufflesquare(anywheresoftware.b4a.BA ba,int _rbsize,int _rlsize,int _msize) throws Exception{
int _x = 0;
int _y = 0;
{
final int step2 = _rbsize;
final int limit2 = (int) (0+_msize-1);
_x = (int) (0) ;
for (;(step2 > 0 && _x <= limit2) || (step2 < 0 && _x >= limit2) ;_x = ((int)(0 + _x + step2))  ) {
_shufflesudokusubx(ba,_x,_rbsize,_msize);
 }
};
{
final int step4 = _rlsize;
final int limit4 = (int) (0+_msize-1);
_y = (int) (0) ;
for (;(step4 > 0 && _y <= limit4) || (step4 < 0 && _y >= limit4) ;_y = ((int)(0 + _y + step4))  ) {
_shufflesudokusuby(ba,_y,_rlsize,_msize);
 }
};
return "";
}
public static String  _shufflesudokusubx(anywheresoftware.b4a.BA ba,int _x,int _rbsize,int _msize) throws Exception{
int _i = 0;
int _y = 0;
int _rand = 0;
int _temp = 0;
{
final int step2 = 1;
final int limit2 = (int) (_x+_rbsize-1);
_i = _x ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
// Rnd picks from i up to but not including x+rbsize, so each line swaps with itself or a later
// line of its band, in Fisher-Yates order.
_rand = (int) (anywheresoftware.b4a.keywords.Common.Rnd(_i,_x+_rbsize));
{
final int step5 = 1;
final int limit5 = (int) (_msize-1);
_y = (int) (0) ;
for (;(step5 > 0 && _y <= limit5) || (step5 < 0 && _y >= limit5) ;_y = ((int)(0 + _y + step5))  ) {
_temp = _sqr[_i][_y];
_sqr[_i][_y] = _sqr[_rand][_y];
_sqr[_rand][_y] = _temp;
 }
};
 }
};
return "";
}
public static String  _shufflesudokusuby(anywheresoftware.b4a.BA ba,int _y,int _rlsize,int _msize) throws Exception{
int _i = 0;
int _x = 0;
int _rand = 0;
int _temp = 0;
{
final int step2 = 1;
final int limit2 = (int) (_y+_rlsize-1);
_i = _y ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
// Same pattern along the second index, confined to the group of rlsize lines starting at y.
_rand = (int) (anywheresoftware.b4a.keywords.Common.Rnd(_i,_y+_rlsize));
{
final int step5 = 1;
final int limit5 = (int) (_msize-1);
_x = (int) (0) ;
for (;(step5 > 0 && _x <= limit5) || (step5 < 0 && _x >= limit5) ;_x = ((int)(0 + _x + step5))  ) {
_temp = _sqr[_x][_i];
_sqr[_x][_i] = _sqr[_x][_rand];
_sqr[_x][_rand] = _temp;
 }
};
 }
};
return "";
}
public static String  _swapsubcells(anywheresoftware.b4a.BA ba,int _ty,int _size,int _n) throws Exception{
int _tmp = 0;
_tmp = _sqr[_ty][_n];
_sqr[_ty][_n] = _sqr[_ty][(int) (_size-_n-1)];
_sqr[_ty][(int) (_size-_n-1)] = _tmp;
return "";
}
/**
 * ex is exclusive; in each line the first side_size cells trade places with the next side_size
 * cells.
 */
public static String  _swapsubcolumns(anywheresoftware.b4a.BA ba,int _sx,int _ex,int _size,int _side_size) throws Exception{
int _tmp = 0;
int _y = 0;
int _x = 0;
{
final int step3 = 1;
final int limit3 = (int) (_ex-1);
_y = _sx ;
for (;(step3 > 0 && _y <= limit3) || (step3 < 0 && _y >= limit3) ;_y = ((int)(0 + _y + step3))  ) {
{
final int step4 = 1;
final int limit4 = (int) (_side_size-1);
_x = (int) (0) ;
for (;(step4 > 0 && _x <= limit4) || (step4 < 0 && _x >= limit4) ;_x = ((int)(0 + _x + step4))  ) {
_tmp = _sqr[_y][_x];
_sqr[_y][_x] = _sqr[_y][(int) (_x+_side_size)];
_sqr[_y][(int) (_x+_side_size)] = _tmp;
 }
};
 }
};
return "";
}
public static String  _swapsudokucells(anywheresoftware.b4a.BA ba,int _rbsize,int _rlsize,int _y,int _x,int _swapqty) throws Exception{
int _j = 0;
int _ry = 0;
int _swap = 0;
int _rx = 0;
// Rotates each row of the block right by one, swapqty times
{
final int step2 = 1;
final int limit2 = (int) (_swapqty-1);
_j = (int) (0) ;
for (;(step2 > 0 && _j <= limit2) || (step2 < 0 && _j >= limit2) ;_j = ((int)(0 + _j + step2))  ) {
{
final int step4 = 1;
final int limit4 = (int) (_y+_rbsize-1);
_ry = _y ;
for (;(step4 > 0 && _ry <= limit4) || (step4 < 0 && _ry >= limit4) ;_ry = ((int)(0 + _ry + step4))  ) {
_swap = _sqr[_ry][(int) (_x+_rlsize-1)];
{
final int step6 = -1;
final int limit6 = _x;
_rx = (int) (_x+_rlsize-2) ;
// Runs right to left so each value is copied before its slot is overwritten.
for (;(step6 > 0 && _rx <= limit6) || (step6 < 0 && _rx >= limit6) ;_rx = ((int)(0 + _rx + step6))  ) {
_sqr[_ry][(int) (_rx+1)] = _sqr[_ry][_rx];
 }
};
_sqr[_ry][_x] = _swap;
 }
};
 }
};
return "";
}
}
