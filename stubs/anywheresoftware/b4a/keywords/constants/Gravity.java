/* Stand-in for the B4A runtime: gravity constants. */
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int FILL = android.view.Gravity.FILL;
}
