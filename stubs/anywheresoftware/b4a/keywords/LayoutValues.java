/* Stand-in for the B4A runtime: the device's screen size in pixels. */
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width;
    public int Height;
}
