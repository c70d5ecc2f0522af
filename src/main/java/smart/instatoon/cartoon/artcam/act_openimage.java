/*
 * Fetches one photo for main and then closes. In "galery" mode it opens a chooser for any image;
 * in any other mode it loads the camera shot from the shared folder. Both paths end in _saveimage.
 * That method writes the bitmap as a JPEG into the internal cache, puts the file name and bitmap
 * into main's static fields, and finishes. The chooser's result travels from onActivityResult
 * through processBA to the _ion proxy, and _ion_event finishes without saving on anything but
 * RESULT_OK. _mode is read when the activity is created, so it must already hold the wanted mode
 * by then.
 */
package smart.instatoon.cartoon.artcam;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class act_openimage extends AppCompatActivity {
	/**
	 * Set on create and resume. On pause it is cleared only if it still points at this instance,
	 * so an older instance pausing late leaves a newer one in place.
	 */
	public static act_openimage mostCurrent;
	/**
	 * True only for the first create in the process; it is passed to activity_create and then set
	 * false.
	 */
	static boolean isFirst = true;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The process-wide BA is built once and loads this class's _subs, so raiseEvent2 can find
		// _activity_create; each later instance only links its own activityBA to it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "smart.instatoon.cartoon.artcam", "smart.instatoon.cartoon.artcam.act_openimage");
			processBA.loadHtSubs(getClass());
		}
		layout = new BALayout(this);
		setContentView(layout);
		activityBA = new BA(this, layout, processBA, "smart.instatoon.cartoon.artcam", "smart.instatoon.cartoon.artcam.act_openimage");
		// Held weakly, so the process-wide BA does not keep a finished activity from being
		// collected.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		BA.LogInfo("** Activity (act_openimage) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
	}
	@Override
	public void onPause() {
		super.onPause();
		if (this == mostCurrent)
			mostCurrent = null;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		// Every result goes to processBA, which hands the chooser's result to the _ion proxy.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	public static Class<?> getObject() {
		return act_openimage.class;
	}
/**
 * "galery" picks the gallery; any other value, including the empty default, takes the camera path.
 */
public static String _mode = "";
public static Object _ion = null;
public static String  _process_globals() throws Exception{
_mode = "";
_ion = new Object();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
if ((_mode).equals("galery")) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.GET_CONTENT","");
_i.SetType("image/*");
// CreateEvent builds a proxy of IOnActivityResult whose calls arrive at _ion_event through the
// "ion" prefix.
_ion = new anywheresoftware.b4j.object.JavaObject().CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
processBA.startActivityForResult((anywheresoftware.b4a.IOnActivityResult)(_ion),Intent.createChooser(_i.getObject(),"Choose a photo"));
 }else {
// camera: the photo that main's capture left in the shared folder
_saveimage(anywheresoftware.b4a.keywords.Common.LoadBitmap(starter._provider._sharedfolder,main._tempimagefile));
 };
return "";
}
public static Object  _ion_event(String _methodname,Object[] _args) throws Exception{
// a cancelled pick just closes
if ((_args[(int) (0)]).equals((Object)(android.app.Activity.RESULT_OK))) { 
// The "ContentDir" folder makes LoadBitmap read the second argument as the URI string from the
// intent's data.
_saveimage(anywheresoftware.b4a.keywords.Common.LoadBitmap("ContentDir",((Intent)(_args[(int) (1)])).getDataString()));
 }else {
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
public static String  _saveimage(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
String _tenfile = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// the picked photo goes to the internal cache; main uploads and shows it when it resumes
_tenfile = BA.NumberToString(System.currentTimeMillis())+".jpg";
// False means no append, so a file of the same name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tenfile,anywheresoftware.b4a.keywords.Common.False);
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
// Only the bare name is stored; the folder is always the internal cache.
main._tenfileanhcat = _tenfile;
main._bmp0 = _bmp;
mostCurrent._activity.Finish();
return "";
}
}
