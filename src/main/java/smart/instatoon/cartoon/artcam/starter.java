/*
 * Owns the process-wide file provider: the process globals create it, and service creation
 * initializes it with this service's process BA, which creates the shared folder.
 */
package smart.instatoon.cartoon.artcam;

import anywheresoftware.b4a.BA;

public class starter extends android.app.Service {
	public static BA processBA;
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static smart.instatoon.cartoon.artcam.fileprovider _provider = null;
public static String  _process_globals() throws Exception{
_provider = new smart.instatoon.cartoon.artcam.fileprovider();
return "";
}
public static String  _service_create() throws Exception{
_provider._initialize(processBA);
return "";
}
}
