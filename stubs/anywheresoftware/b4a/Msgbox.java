/* Stand-in for B4A's Msgbox: modal dialogs, shown while the main thread goes on dispatching its messages. */
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	static Dialog visible;

	public static void dismiss(boolean onPause) {
		if (visible != null)
			visible.dismiss();
	}
	/** Shows the dialog and returns when it is closed. */
	public static void showModal(Dialog d) throws Exception {
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		visible = d;
		d.show();
		while (d.isShowing()) {
			Message m = (Message) next.invoke(Looper.myQueue());
			if (m == null)
				break;
			m.getTarget().dispatchMessage(m);
		}
		visible = null;
	}
}
