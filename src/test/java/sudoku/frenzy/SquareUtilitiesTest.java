/*
 * Calls squareutilities directly, with no activity, after _process_globals sets up its globals,
 * and checks three generators: magic squares, sudoku squares and shuffles of them. Results come as
 * flat row-by-row arrays that unflatten turns into s[x][y], the indexing the game's cells use,
 * which lets PlayTest reuse assertSudoku. The three tables pair each grid size with its block
 * width and height.
 */
package sudoku.frenzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquareUtilitiesTest {
    // the game's sizes with their block sizes, as _initgriddata sets them
    static final int[] Z_STR = {4, 6, 8, 9, 10, 12, 14, 15, 16, 18, 20, 21, 22, 24, 25};
    /**
     * SUB_X[i] × SUB_Y[i] equals Z_STR[i], for example 12 = 4 × 3, so n / subX blocks fit across
     * and n / subY down.
     */
    static final int[] SUB_X = {2, 3, 4, 3, 5, 4, 7, 5, 4, 6, 5, 7, 11, 6, 5};
    static final int[] SUB_Y = {2, 2, 2, 3, 2, 3, 2, 3, 4, 3, 4, 3, 2, 4, 5};

    @Before
    public void processGlobals() throws Exception {
        squareutilities._process_globals();
    }

    /** s[x][y] from the row-by-row array (index y * n + x). */
    static int[][] unflatten(int[] flat, int n) {
        // For n = 2 and flat {1, 2, 3, 4}, s[0][1] = flat[1 * 2 + 0] = 3.
        int[][] s = new int[n][n];
        for (int y = 0; y < n; y++)
            for (int x = 0; x < n; x++)
                s[x][y] = flat[y * n + x];
        return s;
    }

    /** Each row, column and subX-wide, subY-tall block holds 1..n once. */
    static void assertSudoku(int[][] s, int n, int subX, int subY) {
        for (int a = 0; a < n; a++) {
            Set<Integer> row = new HashSet<>(), col = new HashSet<>(), block = new HashSet<>();
            // Blocks are numbered across first, n / subX per band; for n = 6, subX = 3, subY = 2
            // and a = 3, bx = (3 % 2) * 3 = 3 and by = (3 / 2) * 2 = 2.
            int bx = (a % (n / subX)) * subX, by = (a / (n / subX)) * subY;
            for (int b = 0; b < n; b++) {
                row.add(s[b][a]);
                col.add(s[a][b]);
                // b walks the block row by row: b % subX across and b / subX down.
                block.add(s[bx + b % subX][by + b / subX]);
            }
            for (Set<Integer> line : java.util.Arrays.asList(row, col, block)) {
                // A set of n values that all lie in 1..n holds each of 1..n exactly once.
                assertEquals("size " + n, n, line.size());
                assertTrue("size " + n, line.stream().allMatch(v -> v >= 1 && v <= n));
            }
        }
    }

    @Test
    public void magicSquaresOfOddSinglyAndDoublyEvenSizes() throws Exception {
        // Sizes 3 to 24 take in odd, singly even and doubly even n.
        for (int n = 3; n <= 24; n++) {
            int[][] s = unflatten(squareutilities._getsquare(null, n), n);
            // The magic sum n(n² + 1) / 2, for example 15 for n = 3 and 34 for n = 4.
            long magic = (long) n * (n * n + 1) / 2;
            Set<Integer> seen = new HashSet<>();
            long d1 = 0, d2 = 0;
            for (int a = 0; a < n; a++) {
                long row = 0, col = 0;
                for (int b = 0; b < n; b++) {
                    row += s[b][a];
                    col += s[a][b];
                    seen.add(s[a][b]);
                }
                assertEquals("row of size " + n, magic, row);
                assertEquals("column of size " + n, magic, col);
                d1 += s[a][a];
                d2 += s[a][n - 1 - a];
            }
            assertEquals("diagonal of size " + n, magic, d1);
            assertEquals("anti-diagonal of size " + n, magic, d2);
            // n² distinct values with minimum 1 and maximum n² means exactly 1..n² each once.
            assertEquals("values of size " + n, n * n, seen.size());
            assertEquals(1, (int) java.util.Collections.min(seen));
            assertEquals(n * n, (int) java.util.Collections.max(seen));
        }
    }

    @Test
    public void sudokuSquaresForEveryGridSize() throws Exception {
        for (int i = 0; i < Z_STR.length; i++) {
            int n = Z_STR[i];
            assertSudoku(unflatten(squareutilities._getsudokusquare(null, SUB_X[i], SUB_Y[i], n), n), n, SUB_X[i], SUB_Y[i]);
        }
    }

    @Test
    public void shuffleKeepsEverySudokuLineAndBlock() throws Exception {
        for (int i = 0; i < Z_STR.length; i++) {
            int n = Z_STR[i];
            int[][] s = unflatten(squareutilities._getsudokusquare(null, SUB_X[i], SUB_Y[i], n), n);
            // The shuffle is handed a 25 × 25 array, 25 being the largest size, with the square in
            // its top-left n × n corner; only that corner of the result is checked.
            int[][] work = new int[25][25];
            for (int x = 0; x < n; x++)
                System.arraycopy(s[x], 0, work[x], 0, n);
            int[][] shuffled = squareutilities._getshuffledsquare(null, work, SUB_X[i], SUB_Y[i], n);
            int[][] t = new int[n][n];
            for (int x = 0; x < n; x++)
                System.arraycopy(shuffled[x], 0, t[x], 0, n);
            assertSudoku(t, n, SUB_X[i], SUB_Y[i]);
        }
    }
}
