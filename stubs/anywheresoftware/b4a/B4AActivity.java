/* Stand-in for B4A's B4AActivity: what a B4A activity offers its menu. */
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
