/* Stand-in for B4A's IOnActivityResult: the callback of BA.startActivityForResult. */
package anywheresoftware.b4a;

public interface IOnActivityResult {
	void ResultArrived(int resultCode, android.content.Intent intent);
}
