/* Stand-in for B4A's B4AMenuItem: one item of an activity's menu. */
package anywheresoftware.b4a;

public class B4AMenuItem {
	public String title;
	public android.graphics.drawable.Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
