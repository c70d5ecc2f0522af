/*
 * Main screen of a photo-to-cartoon effects app built on the BA event runtime. The Android
 * lifecycle methods forward into runtime events such as "activity_create", "activity_resume", key
 * and permission events, and the underscore-prefixed static subs below handle them. On create, the
 * screen starts a remote configuration download, gets a session token and upload info, reads
 * effect groups from asset files group1 to group10, and fills two custom list views. A picked or
 * captured picture leaves its file name in _tenfileanhcat, and the next resume uploads it and
 * applies an effect. The returned bitmap is blended with the original on a canvas, which the seek
 * bars then adjust through the color-matrix helpers near the end.
 */
package smart.instatoon.cartoon.artcam;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity implementing the runtime's activity contract. Static fields are shared by every
 * instance in the process, and the instance currently in front is tracked in mostCurrent.
 */
public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; afterFirstLayout, onPause and
	 * ResumeMessage compare it with their own instance so that a replaced instance stops raising
	 * events.
	 */
	public static main mostCurrent;
	/**
	 * False until WaitForLayout sees a non-zero root width; onCreate resets it for every new
	 * instance, so each instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; it is passed on as _firsttime, so the
	 * one-time seek bar configuration runs only for the first instance in the process.
	 */
	static boolean isFirst = true;
    /**
     * Guard for initializeProcessGlobals, so the process globals of the five modules are built
     * once per process and survive later activity instances.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created by the first onCreate and reused by every later
	 * instance; all event raising in this class goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime object bound to this activity's layout; it stays null until
     * afterFirstLayout, which onResume relies on to skip resuming during create.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu; it stays
     * null when no item was added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it when it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Three-state cache: null means the existence of the key sub has not been looked up yet, and the
 * first key event stores the lookup result so later events skip it.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
    public main() {
        }
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA with the application context,
		// loads this class's handler subs and stores the display density; every later creation
		// instead finishes the older instance held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "smart.instatoon.cartoon.artcam", "smart.instatoon.cartoon.artcam.main");
			processBA.loadHtSubs(getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Marks the runtime as paused from the start; the flag is cleared only in afterFirstLayout
        // or ResumeMessage, once an activity BA exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the shared reference to the previous instance's activity BA; afterFirstLayout
        // later replaces it with a weak reference to this instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout created next polls again instead of returning at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here, 5 ms later, only when startFromActivity returns true;
        // the same runnable is also handed to that helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once per instance after the root layout has a size. It builds activityBA, then process
	 * and instance globals, then raises activity_create followed by activity_resume. Globals must
	 * exist before activity_create, because _activity_create reads the view and helper fields they
	 * create.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll was waiting; in that
        // case nothing is built for this one.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "smart.instatoon.cartoon.artcam", "smart.instatoon.cartoon.artcam.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the runtime's view id counter, so views created by this instance's layouts are
        // numbered from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode raises the extra SHELL and CREATE events and re-wraps the activity; in normal
        // runs this block is skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "smart.instatoon.cartoon.artcam.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals before instance globals: _globals creates instance helpers, while
        // _activity_create also depends on process-level objects such as _current_photocartoon and
        // _rp.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // The create handler starts its resumable sub; that sub returns here at its first WaitFor,
        // while the rest of the setup continues when the awaited work completes.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the create handler can start another activity; in that case the
		// resume event for this instance is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection, so the options menu is rebuilt with any
        // items added during activity_create; a failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Created on first use, so an activity that adds no items keeps a null list and shows no
		// menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; the reflective calls fail quietly and do not stop menu building.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over the menu. Otherwise, returning false when no items were
        // added keeps the menu from being shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		// Each stored item becomes a menu entry with its title and optional icon, and gets a
		// listener that raises "<eventName>_click".
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 passed to setShowAsAction is
				        // MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar appear in the
				        // action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with the runtime's locale BA.cul before "_click" is
			// appended in the listener.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
			
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection; every other
    // item goes to the default handling, since menu entries already have their own click
    // listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Hooks may change the menu before it is shown, and the method returns true in every case so
    // the menu stays displayable.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
     super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Unlike the key handlers, the sub's existence is looked up again on every focus change
       // instead of being cached.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
 /**
  * Listener attached to each menu entry; it keeps the lowercased event name chosen when the menu
  * was built.
  */
 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	 	private final String eventName;
	 	public B4AMenuItemsClickListener(String eventName) {
	 		this.eventName = eventName;
	 	}
	    public boolean onMenuItemClick(android.view.MenuItem item) {
	    	// Raised on the UI path, with the item title as sender and the event name suffixed
	    	// "_click".
	    	processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
	    	return true;
	    }
 }
    /**
     * Returns the class object; _getba turns its string form into a class name, and
     * _loading_data_online passes it as the target of the HTTP job.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Order: the hooks first, then activity_keypress when that sub exists, and only then the
        // default key handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above, Back is consumed now and its handler runs later from the
            // message queue. Example: Back arrives, a HandleKeyDelayed is posted, onKeyDown
            // returns true, and runDirectly then decides whether to finish.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run the handler synchronously; a consuming result stops the default
                // handling.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Carries a key code to the posted run; runDirectly holds the actual decision for both the
     * delayed path and the direct path.
     */
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
    	public void run() {
    		runDirectly(keyCode);
    	}
        public boolean runDirectly(int keyCode) {
            // A null or true result means the key was consumed. A false result finishes the
            // activity for Back and otherwise returns false. Example: _activity_keypress returns
            // True for Back, so finish is not reached from here, and the double-press helper
            // decides when to close.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		if (res == null || res == true) {
                    return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
			}
            return false;
        }
    	
    }
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown, without the delayed Back path; activity_keyup's result
        // decides whether the default handler runs.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later calls to getIntent see it instead of the one that
		// launched the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
		// _activity is null until afterFirstLayout has run; pausing before then has nothing to
		// report.
		if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Message boxes are dismissed before the pause event, so no dialog stays attached to an
		// activity that is going away.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing tells a user close (Back or finish) apart from a pause caused by leaving the
        // screen; the same flag is passed to activity_pause.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing it makes any pending ResumeMessage or layout poll for this instance return
        // without raising events.
        mostCurrent = null;

        // Kept only when not finishing, so that a following onCreate can finish this leftover
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that a later onCreate does not try to finish an activity that is already
		// destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised here; ResumeMessage checks when it runs
        	// that this instance is still mostCurrent.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	      final Intent data) {
         // The runtime receives the result first, which is how the proxy created in
         // _startactivityforresult gets its ion event; the hooks run afterwards.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
         
	}
     private static void initializeGlobals() {
		 // Raises the globals event, which runs _globals and recreates every per-instance helper
		 // and view wrapper.
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
    // One activity_permissionresult event per requested permission, pairing permissions[i] with
    // grantResults[i]; a grant gives true and anything else gives false.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
    
}
 			
 	/**
 	 * True when main or act_openimage has a current instance, meaning one of the two activities is
 	 * between resume and pause.
 	 */
 	public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (act_openimage.mostCurrent != null);
return vis;}
/**
 * Process-wide object shared by create, upload and effect code: it holds the token, the uploaded
 * image link, the chosen effect map and the output size.
 */
public static smart.instatoon.cartoon.artcam.cls_photocartoon _current_photocartoon = null;
public static uk.co.martinpearman.b4a.httpcookiemanager.B4ACookieManager _cookieman = null;
/**
 * Drawn under the cartoon bitmap with the inverse alpha in _seek_getprogressonactionup.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp0 = null;
/**
 * Folder below the external storage root where saved images go; _process_globals sets it and
 * _activity_resume creates it once the permission is granted.
 */
public static String _folderapp = "";
/**
 * Name of a picked or captured picture in the internal cache. A non-empty value makes the next
 * resume upload it, and the upload clears it again.
 */
public static String _tenfileanhcat = "";
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static Object _ion = null;
/**
 * File in the provider's shared folder where the camera is told to write; _takepicture deletes it
 * before each capture.
 */
public static String _tempimagefile = "";
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _lastpicture = null;
/**
 * Last seek value from 0 to 100, giving the weight of the cartoon bitmap in the blend.
 */
public static int _alpha = 0;
/**
 * Filled by GetCSRFtoken from the site cookie; an empty string means no matching cookie was found.
 */
public static String _csrftoken = "";
/**
 * Instance fields from here down are recreated by _globals for each activity instance; the view
 * fields are bound when the layouts load.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public com.fendetro.widgets.JSSimpleArcDialog _dlgloading = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public smart.instatoon.cartoon.artcam.pressbackbuttontoexit _d2exit = null;
public anywheresoftware.b4j.object.JavaObject _nativeme = null;
public tastytoastwrapper.tastytoastWrapper _ttoast = null;
public de.torviro.AVLoadingIndicatorViewWrapper _ld = null;
public com.AB.ABExtDrawing.ABExtDrawing _abextdrawing = null;
public com.AB.ABExtDrawing.ABExtDrawing.ABPaint _abextpaint = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectdest = null;
/**
 * Canvas drawn on _img_main; the brightness, contrast and saturation handlers read its bitmap, and
 * _xuatketqua saves it.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvsmain = null;
/**
 * Cartoon bitmap delivered by the image loader through _target_success; it is reset to null before
 * a new upload.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
public smm.bubbleseekbarlitewrapperpackage.bubbleseekbarlitewrapper _seek = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * One map per effect group, with keys name, icon, fileinfo and listdata, in the order group1 to
 * group10.
 */
public anywheresoftware.b4a.objects.collections.List _listgroup = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_iconthumbeffect = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitleeffect = null;
public b4a.example3.customlistview _clveffects = null;
public smart.instatoon.cartoon.artcam.clvselections _cselections = null;
/**
 * The group currently listed in the effects view, taken from _listgroup by _capnhatlailisteffect.
 */
public anywheresoftware.b4a.objects.collections.Map _mapgrouphienthoi = null;
/**
 * Raw "key=value&..." lines of the shown group, parsed again each time the list is rebuilt.
 */
public anywheresoftware.b4a.objects.collections.List _listgrouphienthoi = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_config = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_moreeffects = null;
public b4a.example3.customlistview _clvmoreeffects = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_hide_moreeffectspanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_item_moreeffects = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_iconeffectsmore = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_main = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_loadgallery = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_capture = null;
public smm.bubbleseekbarlitewrapperpackage.bubbleseekbarlitewrapper _seekbrightness = null;
public smm.bubbleseekbarlitewrapperpackage.bubbleseekbarlitewrapper _seekcontrast = null;
public smm.bubbleseekbarlitewrapperpackage.bubbleseekbarlitewrapper _seekstatura = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_configimage = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_hide_adjust = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_savetogallery = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_shareimage = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_start = null;
public smart.instatoon.cartoon.artcam.act_openimage _act_openimage = null;
public smart.instatoon.cartoon.artcam.starter _starter = null;
public smart.instatoon.cartoon.artcam.b4xcollections _b4xcollections = null;
public smart.instatoon.cartoon.artcam.httputils2service _httputils2service = null;

/**
 * Runs the process-global setup of main, act_openimage, starter, b4xcollections and
 * httputils2service, in that order, once per process.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        // Any exception from a module's setup is rethrown unchecked, which aborts
		        // afterFirstLayout before activity_create is raised.
		        main._process_globals();
act_openimage._process_globals();
starter._process_globals();
b4xcollections._process_globals();
httputils2service._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

/**
 * State machine for the create sequence: each case sets the next state and breaks, and a return
 * after WaitFor suspends until the awaited sub completes. parent is passed as null;
 * parent.mostCurrent and parent._x are static field reads, which Java resolves without
 * dereferencing the reference.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(smart.instatoon.cartoon.artcam.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
smart.instatoon.cartoon.artcam.main parent;
boolean _firsttime;
String _success = "";
int _i = 0;
String _tengroupfile = "";
anywheresoftware.b4a.objects.collections.List _list1group = null;
anywheresoftware.b4a.objects.collections.Map _map1group = null;
anywheresoftware.b4a.objects.collections.Map _mapseguidenclv = null;
/**
 * Bounds and steps of the two counted loops, kept as fields so the loops survive being split
 * across cases.
 */
int limit11;
int step11;
int limit26;
int step26;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Loops until a case returns: state -1 ends the sub, while state 0 and state 18 are the points
    // before and after the asynchronous wait.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (25),(int) (22),(int) (29)));
// The double-press-to-exit helper receives its prompt text here; _activity_keypress calls it on
// Back.
parent.mostCurrent._d2exit._initialize(processBA,"Press Back again to exit");
parent.mostCurrent._ttoast.Initialize(processBA);
// Starts the remote configuration download; its response is handled later in _jobdone,
// independently of this sequence.
_loading_data_online();
parent.mostCurrent._nativeme.InitializeContext(processBA);
// The loading dialog stays up until _khoitaothongso has obtained the token and the upload info;
// resuming in state 18 dismisses it.
_showdialogloading("Loading..Please wait...");
parent._tenfileanhcat = "";
// Waits for the "complete" of the initialization sub; state 18 then reads its string result
// ("OK").
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _khoitaothongso());
this.state = 18;
return;
case 18:
this.state = 1;
_success = (String) result[0];
parent.mostCurrent._dlgloading.Dismiss();
// Initializes the group list only after the wait, just before the loop that fills it.
parent.mostCurrent._listgroup.Initialize();
if (true) break;

// Counted loop from 1 to 10 inclusive, one pass per asset group file: group1.txt through
// group10.txt.
case 1:
this.state = 4;
step11 = 1;
limit11 = (int) (10);
_i = (int) (1) ;
this.state = 19;
if (true) break;

case 19:
this.state = 4;
// The loop test covers both step directions; with step 1 it continues while _i is at most 10, so
// at _i = 11 control leaves to state 4.
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 3;
if (true) break;

case 20:
this.state = 19;
_i = ((int)(0 + _i + step11)) ;
if (true) break;

case 3:
this.state = 20;
// each group file in assets holds one effect per line as "key=value&key=value"
_tengroupfile = "group"+BA.NumberToString(_i);
_list1group = new anywheresoftware.b4a.objects.collections.List();
// Reads every line of the group file from assets; a missing file throws out of the resume call and
// stops the rest of the create sequence.
_list1group = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tengroupfile+".txt");
_map1group = new anywheresoftware.b4a.objects.collections.Map();
_map1group.Initialize();
// The group's display name is the "group" value on the file's first line, for example
// "group=Sketch&..." gives "Sketch".
_map1group.Put((Object)("name"),(Object)(_laythamsothuanb4a(BA.ObjectToString(_list1group.Get((int) (0)))).Get((Object)("group"))));
// The icon and info names follow the file stem, for example group3.png and group3.txt;
// _createitemmoreeffects loads the icon from assets.
_map1group.Put((Object)("icon"),(Object)(_tengroupfile+".png"));
_map1group.Put((Object)("fileinfo"),(Object)(_tengroupfile+".txt"));
// Stores the unparsed lines; _capnhatlailisteffect parses each one when the group is shown.
_map1group.Put((Object)("listdata"),(Object)(_list1group.getObject()));
parent.mostCurrent._listgroup.Add((Object)(_map1group.getObject()));
if (true) break;

case 4:
this.state = 5;
// Layout "1" binds the main views and "frm_more_effects" fills the more-effects panel; both must
// load before the list views are used below.
parent.mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
parent.mostCurrent._pnl_moreeffects.LoadLayout("frm_more_effects",mostCurrent.activityBA);
parent.mostCurrent._img_main.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (25),(int) (22),(int) (29)));
if (true) break;

case 5:
this.state = 8;
step26 = 1;
// Last index is the size minus one, so the 10 groups give indices 0 to 9.
limit26 = (int) (parent.mostCurrent._listgroup.getSize()-1);
_i = (int) (0) ;
this.state = 21;
if (true) break;

case 21:
this.state = 8;
if ((step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26)) this.state = 7;
if (true) break;

case 22:
this.state = 21;
_i = ((int)(0 + _i + step26)) ;
if (true) break;

case 7:
this.state = 22;
_mapseguidenclv = new anywheresoftware.b4a.objects.collections.Map();
_mapseguidenclv.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(parent.mostCurrent._listgroup.Get(_i)));
// Each more-effects item is 100%x minus 25dip wide; its value is an empty string because the click
// handler uses the position as the group index.
parent.mostCurrent._clvmoreeffects._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.ViewGroup)(_createitemmoreeffects((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),_mapseguidenclv).getObject()))),(Object)(""));
if (true) break;

case 8:
this.state = 9;
// The selection helper is attached to the effects list in mode 2, then group 0 is listed.
parent.mostCurrent._cselections._initialize(mostCurrent.activityBA,parent.mostCurrent._clveffects);
parent.mostCurrent._cselections._setmode((int) (2));
_capnhatlailisteffect((int) (0));
if (true) break;

case 9:
this.state = 12;
// The seek bar configuration runs only on the first creation in the process.
if (_firsttime) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
// All four bars get the same range (0 to 100) and colours. The effect-strength bar starts at 100
// and stays hidden until a cartoon arrives; the other three start at 50, the neutral point in
// their handlers.
parent.mostCurrent._seek.Config((float) (0),(float) (100),(int) (50),(int) (10),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)),anywheresoftware.b4a.keywords.Common.False,(int) (0),(int) (18),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Colors.Gray,(int) (12),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)),(int) (13),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,(int) (0));
parent.mostCurrent._seek.setProgress((float) (100));
parent.mostCurrent._seek.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._seekbrightness.Config((float) (0),(float) (100),(int) (50),(int) (10),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)),anywheresoftware.b4a.keywords.Common.False,(int) (0),(int) (18),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Colors.Gray,(int) (12),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)),(int) (13),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,(int) (0));
parent.mostCurrent._seekbrightness.setProgress((float) (50));
parent.mostCurrent._seekbrightness.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._seekcontrast.Config((float) (0),(float) (100),(int) (50),(int) (10),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)),anywheresoftware.b4a.keywords.Common.False,(int) (0),(int) (18),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Colors.Gray,(int) (12),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)),(int) (13),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,(int) (0));
parent.mostCurrent._seekcontrast.setProgress((float) (50));
parent.mostCurrent._seekcontrast.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._seekstatura.Config((float) (0),(float) (100),(int) (50),(int) (10),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)),anywheresoftware.b4a.keywords.Common.False,(int) (0),(int) (18),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Colors.Gray,(int) (12),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)),(int) (13),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,(int) (0));
parent.mostCurrent._seekstatura.setProgress((float) (50));
parent.mostCurrent._seekstatura.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 12:
this.state = 17;
// Without the storage permission the explanation dialog opens; with it, the app folder is created.
if (anywheresoftware.b4a.keywords.Common.Not(parent._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE"))) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
_opendialoggivepermission();
if (true) break;

case 16:
this.state = 17;
// Creates the app folder under external storage; an existing folder is kept.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),parent._folderapp);
anywheresoftware.b4a.keywords.Common.LogImpl("4131124","Da duoc cap quyen roi sao?",0);
if (true) break;

case 17:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Starts the create sequence; the call returns as soon as the sequence first waits.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static void  _complete(String _success) throws Exception{
}
/**
 * Back is handed to the double-press helper and reported as consumed, so HandleKeyDelayed does not
 * finish the activity itself; other keys return false and get the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._d2exit._taptoclose();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Only the storage permission is handled: a denial shows the explanation dialog again, and a grant
 * creates the app folder.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if ((_permission).equals("android.permission.WRITE_EXTERNAL_STORAGE")) { 
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
_opendialoggivepermission();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("46881285","Da duoc cap quyen va tao thu muc luon",0);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_folderapp);
 };
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Checked on every resume, so returning from the system settings without the permission shows the
// dialog again.
if (anywheresoftware.b4a.keywords.Common.Not(_rp.Check("android.permission.WRITE_EXTERNAL_STORAGE"))) { 
_opendialoggivepermission();
 }else {
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_folderapp);
anywheresoftware.b4a.keywords.Common.LogImpl("4196613","Already allow to save files",0);
 };
// a picture was picked or captured while away: upload and show it
if (_tenfileanhcat.equals("") == false) { 
// Clears the previous cartoon bitmap before a new picture is uploaded.
mostCurrent._bmp1.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_uploadanhnao();
 };
return "";
}
/**
 * Makes a saved image visible to the media store. The path is external root + "/" + folder + name.
 * On SDK 18 or lower a scan broadcast is sent; newer versions call MediaScannerConnection.scanFile
 * with a listener that raises ScanCompleted.
 */
public static String  _addimagetoalbum(String _tenfile) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _statics = null;
Object _listener = null;
String _filepath = "";
_filepath = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_folderapp,_tenfile);
_phone = new anywheresoftware.b4a.phone.Phone();
if (_phone.getSdkVersion()<=18) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+_filepath);
_phone.SendBroadcastIntent((android.content.Intent)(_in.getObject()));
 }else {
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
_statics = new anywheresoftware.b4j.object.JavaObject();
_statics.InitializeStatic("android.media.MediaScannerConnection");
_listener = _statics.CreateEventFromUI(processBA,"android.media.MediaScannerConnection.OnScanCompletedListener","ScanCompleted",anywheresoftware.b4a.keywords.Common.Null);
// The MIME type argument is a one-element array holding the string form of Null, and the
// listener's callback lands in _scancompleted_event.
_statics.RunMethod("scanFile",new Object[]{_jo.getObject(),new String[]{_filepath},new String[]{BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)},_listener});
 };
return "";
}
/**
 * Handles the rating dialog. POSITIVE opens the store page for this package, NEGATIVE opens a
 * feedback email, and CANCEL, the code the runtime gives the neutral button, shows an
 * interstitial; the toast follows in all three cases.
 */
public static String  _alertdialogxinsao_onclick(int _result,int _buttonpressed) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
if (_buttonpressed==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","market://details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 };
if (_buttonpressed==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
_emailfeedback("Suggest for app "+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"Suggest:");
 };
if (_buttonpressed==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_show_full_ads();
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Thank you !!"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows or hides the adjustment panel with a 500 ms animation; it is brought to the front only
 * when shown, and its colour and 10dip corners are set on every call.
 */
public static String  _anhienpnlconfig(boolean _anhien) throws Exception{
if (_anhien==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnl_config.BringToFront();
 };
mostCurrent._pnl_config.SetVisibleAnimated((int) (500),_anhien);
mostCurrent._pnl_config.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (36),(int) (32),(int) (42)),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
return "";
}
/**
 * Same show and hide logic for the more-effects panel.
 */
public static String  _anhienpnleffect(boolean _anhien) throws Exception{
if (_anhien==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnl_moreeffects.BringToFront();
 };
mostCurrent._pnl_moreeffects.SetVisibleAnimated((int) (500),_anhien);
mostCurrent._pnl_moreeffects.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (36),(int) (32),(int) (42)),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
return "";
}
/**
 * Starts the effect application sequence for the chosen effect map; the call returns at its first
 * wait.
 */
public static void  _appdunghieuung(anywheresoftware.b4a.objects.collections.Map _mapvao) throws Exception{
ResumableSub_AppDungHieuUng rsub = new ResumableSub_AppDungHieuUng(null,_mapvao);
rsub.resume(processBA, null);
}
/**
 * Applies an effect only when an image has been uploaded. It shows a centred loading indicator,
 * sets the effect map on the shared photo object, waits for the cartoon link, then asks the image
 * loader to fetch that link into a target tagged "JSImageView".
 */
public static class ResumableSub_AppDungHieuUng extends BA.ResumableSub {
public ResumableSub_AppDungHieuUng(smart.instatoon.cartoon.artcam.main parent,anywheresoftware.b4a.objects.collections.Map _mapvao) {
this.parent = parent;
this._mapvao = _mapvao;
}
smart.instatoon.cartoon.artcam.main parent;
anywheresoftware.b4a.objects.collections.Map _mapvao;
String _linksaukhixuly = "";
uk.co.martinpearman.b4a.squareup.picasso.Picasso _picasso1 = null;
uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget _target1 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// An empty uploaded-image link means no picture has been uploaded yet, and the sequence ends
// without doing anything.
if (parent._current_photocartoon._linkimageuploaded.equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// Removes any earlier indicator so only one is attached; it is then initialized again as indicator
// 23.
if (parent.mostCurrent._ld.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._ld.RemoveView();
if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._ld.Initialize(processBA,(int) (23));
parent.mostCurrent._ld.setIndicatorId((int) (23));
parent.mostCurrent._ld.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
parent.mostCurrent._ld.setIndicatorColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125)));
// Centres a 50dip square: left = (100%x - 50dip) / 2. Example: 1080 px wide at density 3, so 50dip
// = 150 px and left = (1080 - 150) / 2 = 465.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._ld.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))/(double)2),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The effect map must be set before cartoonimage runs, because it reads the effect from the shared
// photo object.
parent._current_photocartoon._mapeffect = _mapvao;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._current_photocartoon._cartoonimage());
this.state = 11;
return;
case 11:
this.state = 10;
_linksaukhixuly = (String) result[0];
_picasso1 = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_picasso1.Initialize(processBA);
_target1 = new uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget();
_target1.Initialize(processBA,"Target","JSImageView");
// Fetch is asynchronous; the bitmap arrives in _target_success, which removes the indicator, while
// the dialog is dismissed here.
_picasso1.LoadUrl(_linksaukhixuly).Fetch(_target1.getObject());
parent.mostCurrent._dlgloading.Dismiss();
if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Toggles the adjustment panel based on whether it is currently visible.
 */
public static String  _btn_configimage_click() throws Exception{
if (mostCurrent._pnl_config.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_anhienpnlconfig(anywheresoftware.b4a.keywords.Common.True);
 }else {
_anhienpnlconfig(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Recreates _img_main sized to the image's aspect ratio. The available height is 100%y minus
 * 275dip. Example: a 1920 px tall screen at density 3 gives 1920 - 825 = 1095; a 1000x1500 image
 * then gets width 730, which fits within 1080 - 12, so it is placed at left 175 and top 105dip.
 */
public static String  _capnhatimagemaintheokichthuoc(int _widthkichthuoclonnhat,int _heightkichthuoclonnhat) throws Exception{
int _left = 0;
int _heightdaquydoi = 0;
int _widthdaquydoi = 0;
// The old view is removed so that only one image view remains in the activity before a fresh one
// is added.
if (mostCurrent._img_main.IsInitialized()) { 
mostCurrent._img_main.RemoveView();};
mostCurrent._img_main.Initialize(mostCurrent.activityBA,"");
_heightdaquydoi = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// The scaled width keeps the aspect ratio at the fitted height; a height of zero gives an infinite
// double, which the int cast turns into Integer.MAX_VALUE, so the width branch is taken.
_widthdaquydoi = (int) (_widthkichthuoclonnhat*_heightdaquydoi/(double)_heightkichthuoclonnhat);
mostCurrent._lbl_start.setVisible(anywheresoftware.b4a.keywords.Common.False);
// fit by height when the scaled width fits the screen, otherwise fit by width
if (_widthdaquydoi<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))) { 
_left = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_widthdaquydoi)/(double)2);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_main.getObject()),_left,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (105)),_widthdaquydoi,_heightdaquydoi);
 }else {
// Width branch example: a 3000x1000 image on a 1080 px screen at density 3 gets width 1080 - 12 =
// 1068 and height 1068 * 1000 / 3000 = 356.
_widthdaquydoi = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_left = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_widthdaquydoi)/(double)2);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_main.getObject()),_left,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (105)),_widthdaquydoi,(int) (_widthdaquydoi*_heightkichthuoclonnhat/(double)_widthkichthuoclonnhat));
 };
mostCurrent._img_main.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
/**
 * Lists the effects of group _groupid; the index must be within _listgroup, or Get throws. Item 0
 * is the "more" entry with value "", and each following item carries its parsed effect map as its
 * value.
 */
public static String  _capnhatlailisteffect(int _groupid) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
mostCurrent._mapgrouphienthoi.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._listgroup.Get(_groupid)));
mostCurrent._listgrouphienthoi.setObject((java.util.List)(mostCurrent._mapgrouphienthoi.Get((Object)("listdata"))));
mostCurrent._clveffects._clear();
// first item is the "more" entry that opens the group panel
mostCurrent._clveffects._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.ViewGroup)(_createitemeffects(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("more"),(Object)("more")})).getObject()))),(Object)(""));
// Every line of the group becomes a 90dip item; the parsed map supplies the title and the thumb
// file name.
for (_i = 0; _i <= mostCurrent._listgrouphienthoi.getSize()-1; _i++) {
_mapdata = _laythamsothuanb4a(BA.ObjectToString(mostCurrent._listgrouphienthoi.Get(_i)));
mostCurrent._clveffects._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.ViewGroup)(_createitemeffects(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),_mapdata).getObject()))),(Object)(_mapdata.getObject()));
}
return "";
}
/**
 * Position 0 toggles the more-effects panel. Any other position closes that panel if it is open
 * and applies the effect whose map is stored as the item's value.
 */
public static String  _clveffects_itemclick(int _position,Object _value) throws Exception{
// The selection helper marks the clicked item before the effect is applied.
mostCurrent._cselections._itemclicked(_position);
if (_position==0) { 
if (mostCurrent._pnl_moreeffects.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_anhienpnleffect(anywheresoftware.b4a.keywords.Common.True);
 }else {
_anhienpnleffect(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
if (mostCurrent._pnl_moreeffects.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_anhienpnleffect(anywheresoftware.b4a.keywords.Common.False);
 };
_appdunghieuung((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_value))));
 };
return "";
}
/**
 * Positions match _listgroup indices because the panel items were added in list order, so the
 * position is used directly as the group index.
 */
public static String  _clvmoreeffects_itemclick(int _position,Object _value) throws Exception{
_anhienpnleffect(anywheresoftware.b4a.keywords.Common.False);
_capnhatlailisteffect(_position);
return "";
}
public static String  _cmd_capture_click() throws Exception{
_takepicture();
return "";
}
public static String  _cmd_hide_adjust_click() throws Exception{
_anhienpnlconfig(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _cmd_hide_moreeffectspanel_click() throws Exception{
_anhienpnleffect(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _cmd_loadgallery_click() throws Exception{
// The mode string tells act_openimage to pick from the gallery; _ion_event sets "camera" for
// captured photos.
mostCurrent._act_openimage._mode = "galery";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_openimage.getObject()));
return "";
}
/**
 * Saves the current canvas image and then shows the rating dialog.
 */
public static String  _cmd_savetogallery_click() throws Exception{
_xuatketqua("save");
_giveratingforme();
return "";
}
/**
 * Shares the current canvas image and then shows the rating dialog.
 */
public static String  _cmd_shareimage_click() throws Exception{
_xuatketqua("share");
_giveratingforme();
return "";
}
/**
 * Builds one 280dip card from layout "Card1". Loading the layout rebinds _lbltitleeffect and
 * _img_iconthumbeffect to this card's views, so they are filled right away, before the next card
 * replaces them.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createitemeffects(int _width,anywheresoftware.b4a.objects.collections.Map _mapobject) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _ret = null;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
int _heightitem = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280));
_pnl.SetLayoutAnimated((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_width,_heightitem);
_pnl.LoadLayout("Card1",mostCurrent.activityBA);
_pnl.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// A map without a "more" key shows its name and assets thumb "<thumb>.jpg" with 10dip corners; the
// "more" entry gets its own font, colour, 15 size, 73dip top and the moreeffects.png icon without
// rounding.
if (_mapobject.ContainsKey((Object)("more"))==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lbltitleeffect.setText(BA.ObjectToCharSequence(_mapobject.Get((Object)("name"))));
_image_roundcorners(mostCurrent._img_iconthumbeffect,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_mapobject.Get((Object)("thumb")))+".jpg",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }else {
mostCurrent._lbltitleeffect.setText(BA.ObjectToCharSequence("MORE"));
mostCurrent._lbltitleeffect.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Linotte-SemiBold.ttf"));
mostCurrent._lbltitleeffect.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (107),(int) (104),(int) (114)));
mostCurrent._lbltitleeffect.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (73)));
mostCurrent._lbltitleeffect.setTextSize((float) (15));
_image_roundcorners(mostCurrent._img_iconthumbeffect,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"moreeffects.png",(int) (0));
 };
_ret = new anywheresoftware.b4a.objects.PanelWrapper();
_ret = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnl.getObject())));
if (true) return _ret;
return null;
}
/**
 * Builds one 93dip row from layout "xml_item_moreeffects", titled with the group name after two
 * spaces and showing the group icon file from assets.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createitemmoreeffects(int _width,anywheresoftware.b4a.objects.collections.Map _mapobject) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _ret = null;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
int _heightitem = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (93));
_pnl.SetLayoutAnimated((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_width,_heightitem);
_pnl.LoadLayout("xml_item_moreeffects",mostCurrent.activityBA);
mostCurrent._lbl_item_moreeffects.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(_mapobject.Get((Object)("name")))));
mostCurrent._lbl_item_moreeffects.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbl_item_moreeffects.setTextSize((float) (16));
mostCurrent._img_iconeffectsmore.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_mapobject.Get((Object)("icon")))).getObject()));
_ret = new anywheresoftware.b4a.objects.PanelWrapper();
_ret = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnl.getObject())));
if (true) return _ret;
return null;
}
/**
 * Opens an email draft with a fixed recipient; if no activity can take the intent, the exception
 * is stored and a short toast shows.
 */
public static String  _emailfeedback(String _title,String _content) throws Exception{
anywheresoftware.b4a.phone.Phone.Email _e = null;
try {
_e = new anywheresoftware.b4a.phone.Phone.Email();
_e.To.Add("feedback@studio.example");
_e.Subject = _title;
_e.Body = _content;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_e.GetIntent()));
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Has error when send email!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Draws a Font Awesome glyph onto a 32dip square panel and returns it as a drawable. top = centre
 * - text height / 2 - text top, which puts the text's vertical middle at the centre. Example: 96
 * px panel, centre 48, height 30 and top -27 give 48 - 15 + 27 = 60.
 */
public static anywheresoftware.b4a.objects.drawable.BitmapDrawable  _fontawesometobitmap(String _icon,float _textsize,int _color) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _f = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
int _top = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(mostCurrent._xui.CreatePanel(processBA,"").getObject()));
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_cvs.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_p.getObject()))));
_f = mostCurrent._xui.CreateFont(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME(),_textsize);
_r = _cvs.MeasureText(_icon,_f);
// The panel is square, so its horizontal centre is also its vertical centre, and the same value
// positions the glyph both ways.
_top = (int) (_cvs.getTargetRect().getCenterX()-_r.getHeight()/(double)2-_r.getTop());
_cvs.DrawText(processBA,_icon,_cvs.getTargetRect().getCenterX(),(float) (_top),_f,_color,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_b = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_b = _cvs.CreateBitmap();
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp.Initialize((android.graphics.Bitmap)(_b.getObject()));
// The canvas is released after the bitmap has been created from it.
_cvs.Release();
if (true) return _bmp;
return null;
}
/**
 * Reads this class's static processBA by reflection: getObject's string form is "class
 * smart...main", and cutting off the "class " prefix leaves the class name.
 */
public static Object  _getba() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring("class ".length()));
if (true) return _jo.GetField("processBA");
return null;
}
/**
 * Gets the session token: enables cookies, loads the page in a hidden web view, splits the site's
 * cookie string on "; " and takes the first part containing "CSRFtoken". If the page load reports
 * failure, the sub ends through state -1 and returns null.
 */
public static class ResumableSub_GetCSRFtoken extends BA.ResumableSub {
public ResumableSub_GetCSRFtoken(smart.instatoon.cartoon.artcam.main parent) {
this.parent = parent;
}
smart.instatoon.cartoon.artcam.main parent;
boolean _success = false;
String _cookiedau = "";
String[] _mangcookie = null;
int _i = 0;
String _chuoicookie = "";
int limit8;
int step8;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent._cookieman.SetAcceptCookies(anywheresoftware.b4a.keywords.Common.True);
// Waits for the page to finish loading, so the cookies it sets exist before they are read.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _loadwebpage("https://www.befunky.com/create/photo-to-cartoon/"));
this.state = 13;
return;
case 13:
this.state = 1;
_success = (Boolean) result[0];
if (true) break;

case 1:
this.state = 12;
if (_success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_cookiedau = "";
_cookiedau = parent._cookieman.GetCookie("https://www.befunky.com");
_mangcookie = new String[(int) (0)];
java.util.Arrays.fill(_mangcookie,"");
// Splits the cookie header string, for example "a=1; CSRFtoken=x1y2; b=2" becomes three parts.
_mangcookie = anywheresoftware.b4a.keywords.Common.Regex.Split("; ",_cookiedau);
if (true) break;

case 4:
this.state = 11;
step8 = 1;
limit8 = (int) (_mangcookie.length-1);
_i = (int) (0) ;
this.state = 14;
if (true) break;

case 14:
this.state = 11;
// Steps through the parts from 0 to length - 1; running past the last part without a match leads
// to state 11.
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 6;
if (true) break;

case 15:
this.state = 14;
_i = ((int)(0 + _i + step8)) ;
if (true) break;

case 6:
this.state = 7;
_chuoicookie = "";
_chuoicookie = _mangcookie[_i];
if (true) break;

case 7:
this.state = 10;
if (_chuoicookie.contains("CSRFtoken")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Strips the name and spaces, for example "CSRFtoken=x1y2 " becomes "x1y2"; the static field keeps
// it for later reads.
parent.mostCurrent._csrftoken = _chuoicookie.replace("CSRFtoken=","").trim();
// Jumping straight to state 11 ends the loop at the first match, so later matching cookies are
// ignored.
this.state = 11;
if (true) break;

case 10:
this.state = 15;
if (true) break;

case 11:
this.state = 12;
if (true) {
// Returns the static token, which stays at its earlier value ("" after _globals) when no cookie
// matched.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent.mostCurrent._csrftoken);return;};
if (true) break;

case 12:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Starts the sub and wraps it, so a caller's WaitFor "complete" receives the token string.
 */
public static Common.ResumableSubWrapper  _getcsrftoken() throws Exception{
ResumableSub_GetCSRFtoken rsub = new ResumableSub_GetCSRFtoken(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds a non-cancelable rating dialog whose button events go to _alertdialogxinsao_onclick; the
 * icon is glyph 0xf087 drawn by _fontawesometobitmap at size 30.
 */
public static String  _giveratingforme() throws Exception{
de.torviro.AlertDialogBuilder _dialog = null;
de.torviro.AlertDialogBuilder _builder = null;
_dialog = new de.torviro.AlertDialogBuilder();
_dialog.Initialize(mostCurrent.activityBA,"alertdialogxinsao");
_builder = _dialog.setCancelable(anywheresoftware.b4a.keywords.Common.False).setNeutralButton(BA.ObjectToCharSequence("Cancel")).setNegativeButton(BA.ObjectToCharSequence("1-4 Stars")).setPositiveButton(BA.ObjectToCharSequence("5 Stars"));
_builder.setIcon2(_fontawesometobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf087))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (119),(int) (210))).getObject()).setTitle(BA.ObjectToCharSequence("Rate app")).setMessage(BA.ObjectToCharSequence("I'm a new programmer, programming is my passion, if you like the app you can rate 5 stars or give suggestions!")).show();
return "";
}
/**
 * Creates new helper objects and view wrappers for the current instance; several drawing fields
 * are assigned twice, and the second assignment is the one kept.
 */
public static String  _globals() throws Exception{
mostCurrent._dlgloading = new com.fendetro.widgets.JSSimpleArcDialog();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._d2exit = new smart.instatoon.cartoon.artcam.pressbackbuttontoexit();
mostCurrent._nativeme = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._ttoast = new tastytoastwrapper.tastytoastWrapper();
mostCurrent._ld = new de.torviro.AVLoadingIndicatorViewWrapper();
_alpha = 0;
mostCurrent._abextdrawing = new com.AB.ABExtDrawing.ABExtDrawing();
mostCurrent._abextpaint = new com.AB.ABExtDrawing.ABExtDrawing.ABPaint();
mostCurrent._rectdest = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._cvsmain = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_csrftoken = "";
mostCurrent._bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._cvsmain = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._abextdrawing = new com.AB.ABExtDrawing.ABExtDrawing();
mostCurrent._abextpaint = new com.AB.ABExtDrawing.ABExtDrawing.ABPaint();
mostCurrent._rectdest = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_alpha = 0;
mostCurrent._seek = new smm.bubbleseekbarlitewrapperpackage.bubbleseekbarlitewrapper();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._listgroup = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._img_iconthumbeffect = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbltitleeffect = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._clveffects = new b4a.example3.customlistview();
mostCurrent._cselections = new smart.instatoon.cartoon.artcam.clvselections();
mostCurrent._mapgrouphienthoi = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._listgrouphienthoi = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pnl_config = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnl_moreeffects = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._clvmoreeffects = new b4a.example3.customlistview();
mostCurrent._cmd_hide_moreeffectspanel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbl_item_moreeffects = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._img_iconeffectsmore = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_main = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cmd_loadgallery = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmd_capture = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._seekbrightness = new smm.bubbleseekbarlitewrapperpackage.bubbleseekbarlitewrapper();
mostCurrent._seekcontrast = new smm.bubbleseekbarlitewrapperpackage.bubbleseekbarlitewrapper();
mostCurrent._seekstatura = new smm.bubbleseekbarlitewrapperpackage.bubbleseekbarlitewrapper();
mostCurrent._btn_configimage = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmd_hide_adjust = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmd_savetogallery = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmd_shareimage = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbl_start = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _iad_adclosed() throws Exception{
try {
// Once an interstitial closes, the next one starts loading so _show_full_ads can show it; load
// errors are stored and ignored.
mostCurrent._iad.LoadAd();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
 };
return "";
}
public static String  _iad_ready(boolean _success) throws Exception{
if (_success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("48847362","iad is ready.",0);
 }else {
// On failure the runtime's last exception is logged with the message.
anywheresoftware.b4a.keywords.Common.LogImpl("48847365","Failed to load full screen ad: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Loads an image sampled to at most the screen size, scales it to the view's current size, rounds
 * its corners by _radius pixels and sets it on the view.
 */
public static String  _image_roundcorners(anywheresoftware.b4a.objects.ImageViewWrapper _img,String _dir,String _fileimg,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _hinhanh = null;
com.rootsoft.imageprocessing.RSImageEffects _cornerradius = null;
com.rootsoft.imageprocessing.RSImageProcessing _imgprocessing = null;
_hinhanh = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_cornerradius = new com.rootsoft.imageprocessing.RSImageEffects();
_imgprocessing = new com.rootsoft.imageprocessing.RSImageProcessing();
_imgprocessing.Initialize();
_hinhanh = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_dir,_fileimg,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_hinhanh.setObject(_imgprocessing.createScaledBitmap((android.graphics.Bitmap)(_hinhanh.getObject()),_img.getWidth(),_img.getHeight(),anywheresoftware.b4a.keywords.Common.False));
_img.setBitmap(_cornerradius.RoundCorner((android.graphics.Bitmap)(_hinhanh.getObject()),_radius));
return "";
}
public static String  _img_main_click() throws Exception{
return "";
}
public static String  _img_main_longclick() throws Exception{
return "";
}
/**
 * Receives the camera result: args[0] is the result code and args[1] the returned intent. Only
 * RESULT_OK is processed. If the camera wrote the shared temp file, act_openimage opens in camera
 * mode; any other outcome returns Null without opening it.
 */
public static Object  _ion_event(String _methodname,Object[] _args) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
if ((_args[(int) (0)]).equals((Object)(Activity.RESULT_OK))) { 
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.setObject((android.content.Intent)(_args[(int) (1)]));
// The file exists only when the camera wrote it, because _takepicture deleted it before starting
// the capture.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._provider._sharedfolder,_tempimagefile)) { 
mostCurrent._act_openimage._mode = "camera";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_openimage.getObject()));
 }else {
// only a thumbnail came back: save it to the shared file ourselves
if (_in.HasExtra("data")) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_in.getObject());
// The "data" extra is read through reflection on getExtras, and the bitmap is written as a JPEG at
// quality 100 to the same temp file act_openimage expects.
_lastpicture.setObject((android.graphics.Bitmap)(_jo.RunMethodJO("getExtras",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("get",new java.lang.Object[]{"data"})));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._starter._provider._sharedfolder,_tempimagefile,anywheresoftware.b4a.keywords.Common.False);
_lastpicture.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
mostCurrent._act_openimage._mode = "camera";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_openimage.getObject()));
 };
 };
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("47864341",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
stringfunctions _sf = null;
int _r = 0;
if (_job._success) {
try {
if (_job._jobname.equals("loading_data_online")) {
// With fewer lines than an index used here, the array access throws and the catch branch loads ads
// with the built-in values. Example: a two-line response passes index 1 but fails at index 3 or 4.
if (anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (1)].equals("1")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (3)]),BA.ObjectToCharSequence("Update new version"),mostCurrent.activityBA);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW",anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (2)]);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
// Finishing the activity after the link opens and returning early means ads are not loaded in this
// case.
mostCurrent._activity.Finish();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
if (anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (4)].equals("1")) { 
_r = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (5)]),BA.ObjectToCharSequence("New Interesred Apps"),"OK","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW",anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (6)]);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
mostCurrent._activity.Finish();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
_sf = new stringfunctions();
_sf._initialize(processBA);
_load_admobads(_sf._vv3(anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (7)]),_sf._vv3(anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (8)]));
 } 
       catch (Exception e16) {
			// Parsing errors fall back to the built-in strings passed through the same _sf._vv3
			// call.
			processBA.setLastException(e16);
_sf = new stringfunctions();
_sf._initialize(processBA);
_load_admobads(_sf._vv3("\u00b8\u00b0\u00b1\u00af\u00af\u00b8\u00b6\u00b7\u00b7\u00b1\u00ae\u00b5\u00b4\u00b2\u00b3\u00b6\u00b6\u00af\u00af\u00b6\u00b7\u00b3\u00b8\u00b3\u00b3\u00af\u00b2\u00ac\u00e1\u00f4\u00ef\u00ac\u00ef\u00ef\u00e0\u00ac\u00e0\u00e2"),_sf._vv3("\u00b2\u00b5\u00b7\u00b0\u00b8\u00b3\u00b1\u00b1\u00b2\u00b4\u00ae\u00b5\u00b4\u00b2\u00b3\u00b6\u00b6\u00af\u00af\u00b6\u00b7\u00b3\u00b8\u00b3\u00b3\u00af\u00b2\u00ac\u00e1\u00f4\u00ef\u00ac\u00ef\u00ef\u00e0\u00ac\u00e0\u00e2"));
 }
} else {
// A failed download takes the same fallback as a parsing error.
_sf = new stringfunctions();
_sf._initialize(processBA);
_load_admobads(_sf._vv3("\u00b8\u00b0\u00b1\u00af\u00af\u00b8\u00b6\u00b7\u00b7\u00b1\u00ae\u00b5\u00b4\u00b2\u00b3\u00b6\u00b6\u00af\u00af\u00b6\u00b7\u00b3\u00b8\u00b3\u00b3\u00af\u00b2\u00ac\u00e1\u00f4\u00ef\u00ac\u00ef\u00ef\u00e0\u00ac\u00e0\u00e2"),_sf._vv3("\u00b2\u00b5\u00b7\u00b0\u00b8\u00b3\u00b1\u00b1\u00b2\u00b4\u00ae\u00b5\u00b4\u00b2\u00b3\u00b6\u00b6\u00af\u00af\u00b6\u00b7\u00b3\u00b8\u00b3\u00b3\u00af\u00b2\u00ac\u00e1\u00f4\u00ef\u00ac\u00ef\u00ef\u00e0\u00ac\u00e0\u00e2"));
 };
return "";
}
/**
 * Initialization chain: sets up the shared photo object, waits for the token, stores it on that
 * object, then waits for getinfotoupload; it returns "OK" whatever that last step returned.
 */
public static class ResumableSub_KhoiTaoThongSo extends BA.ResumableSub {
public ResumableSub_KhoiTaoThongSo(smart.instatoon.cartoon.artcam.main parent) {
this.parent = parent;
}
smart.instatoon.cartoon.artcam.main parent;
String _token = "";
String _success = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
parent._current_photocartoon._initialize(processBA);
// The token must be stored before getinfotoupload runs, since that call is made on the same shared
// object.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _getcsrftoken());
this.state = 1;
return;
case 1:
this.state = -1;
_token = (String) result[0];
parent._current_photocartoon._csrftoken = _token;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._current_photocartoon._getinfotoupload());
this.state = 2;
return;
case 2:
this.state = -1;
_success = (String) result[0];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"OK");
return;

            }
        }
    }
}
/**
 * Starts the chain and returns its wrapper for the caller's WaitFor "complete".
 */
public static Common.ResumableSubWrapper  _khoitaothongso() throws Exception{
ResumableSub_KhoiTaoThongSo rsub = new ResumableSub_KhoiTaoThongSo(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static anywheresoftware.b4a.objects.collections.Map  _laythamsothuanb4a(String _chuoithamso) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapreturn = null;
String[] _mangthamso = null;
// parses "key1=value1&key2=value2" into a map
_mapreturn = new anywheresoftware.b4a.objects.collections.Map();
_mapreturn.Initialize();
_mangthamso = new String[(int) (0)];
java.util.Arrays.fill(_mangthamso,"");
_mangthamso = anywheresoftware.b4a.keywords.Common.Regex.Split("&",_chuoithamso);
for (String _tachchuoi : _mangthamso) {
// Each pair is split on "=": a pair without "=" (and an empty string) throws an index error,
// "a=b=c" stores only "b" under "a", and a repeated key keeps its last value.
_mapreturn.Put((Object)(anywheresoftware.b4a.keywords.Common.Regex.Split("=",_tachchuoi)[(int) (0)]),(Object)(anywheresoftware.b4a.keywords.Common.Regex.Split("=",_tachchuoi)[(int) (1)]));
}
if (true) return _mapreturn;
return null;
}
/**
 * Creates the banner with event prefix "BannerAd" and the interstitial with prefix "iad", then
 * places the banner at top 52dip across the full width, 50dip tall, and starts loading both.
 */
public static String  _load_admobads(String _idbanner,String _idinterstitial) throws Exception{
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd",_idbanner,mostCurrent._bannerad.SIZE_BANNER);
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad",_idinterstitial);
mostCurrent._bannerad.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (25),(int) (22),(int) (29)));
mostCurrent._bannerad.LoadAd();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._iad.LoadAd();
return "";
}
public static String  _load_banner() throws Exception{
// Reloads the banner created by _load_admobads; calling it earlier acts on an uninitialized
// wrapper.
mostCurrent._bannerad.LoadAd();
return "";
}
public static String  _loading_data_online() throws Exception{
httpjob _job = null;
try {
_job = new httpjob();
// The job is named "loading_data_online" and targets this class, so its result goes to _jobdone,
// which checks that name.
_job._initialize(processBA,"loading_data_online",main.getObject());
// The timeout is 300000 ms, five minutes.
_job._getrequest().setTimeout((int) (300000));
_job._download("https://storage.example/download?cid=CID_PLACEHOLDER&resid=RESID_PLACEHOLDER&authkey=AUTHKEY_PLACEHOLDER");
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("An error occurred, please try again"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Loads an address in a web view that is never added to a layout, waits for webview1_pagefinished,
 * and returns True; the finished URL is read but not used.
 */
public static class ResumableSub_LoadWebPage extends BA.ResumableSub {
public ResumableSub_LoadWebPage(smart.instatoon.cartoon.artcam.main parent,String _address) {
this.parent = parent;
this._address = _address;
}
smart.instatoon.cartoon.artcam.main parent;
String _address;
anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
String _url = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
// loading the page in a hidden WebView stores the site's cookies
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_webview1.Initialize(mostCurrent.activityBA,"WebView1");
_webview1.LoadUrl(_address);
anywheresoftware.b4a.keywords.Common.WaitFor("webview1_pagefinished", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_url = (String) result[0];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

            }
        }
    }
}
/**
 * Starts the page load and returns the wrapper a caller waits on with "complete".
 */
public static Common.ResumableSubWrapper  _loadwebpage(String _address) throws Exception{
ResumableSub_LoadWebPage rsub = new ResumableSub_LoadWebPage(null,_address);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static void  _webview1_pagefinished(String _url) throws Exception{
}
/**
 * Starts the permission explanation flow; the call returns once the dialog is shown.
 */
public static void  _opendialoggivepermission() throws Exception{
ResumableSub_opendialoggivepermission rsub = new ResumableSub_opendialoggivepermission(null);
rsub.resume(processBA, null);
}
/**
 * Shows a one-button async message box, waits for msgbox_result, and requests the storage
 * permission only on POSITIVE; the answer later arrives as activity_permissionresult, which
 * reopens this dialog on denial.
 */
public static class ResumableSub_opendialoggivepermission extends BA.ResumableSub {
public ResumableSub_opendialoggivepermission(smart.instatoon.cartoon.artcam.main parent) {
this.parent = parent;
}
smart.instatoon.cartoon.artcam.main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Because app need to read/save photos on your phone! So app need this permission! Please allow it to app can work"),BA.ObjectToCharSequence("Please allow permission to save"),"OK","","",anywheresoftware.b4a.keywords.Common.Application.getIcon(),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Process-level values created once per process through initializeProcessGlobals, including the
 * app folder name and the camera temp file name.
 */
public static String  _process_globals() throws Exception{
_current_photocartoon = new smart.instatoon.cartoon.artcam.cls_photocartoon();
_cookieman = new uk.co.martinpearman.b4a.httpcookiemanager.B4ACookieManager();
_bmp0 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_folderapp = "Insta-Toon";
_tenfileanhcat = "";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_ion = new Object();
_tempimagefile = "tempimage.jpg";
_lastpicture = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
/**
 * Logs the two values passed to the scan listener, the scanned path and the resulting URI.
 */
public static Object  _scancompleted_event(String _methodname,Object[] _args) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("48650753",BA.ObjectToString(_args[(int) (0)]),0);
anywheresoftware.b4a.keywords.Common.LogImpl("48650754",BA.ObjectToString(_args[(int) (1)]),0);
return anywheresoftware.b4a.keywords.Common.Null;
}
/**
 * Redraws the blend of the original and the cartoon when an image has been uploaded. _img_main is
 * rebuilt at the output size parsed from strings, and errors (such as a bad size string) are
 * stored and ignored.
 */
public static String  _seek_getprogressonactionup(int _progress,float _progressfloat) throws Exception{
try {
if (_current_photocartoon._linkimageuploaded.equals("") == false) { 
_alpha = _progress;
_capnhatimagemaintheokichthuoc((int)(Double.parseDouble(_current_photocartoon._widthoutputimage)),(int)(Double.parseDouble(_current_photocartoon._heightoutputimage)));
mostCurrent._rectdest.Initialize((int) (0),(int) (0),mostCurrent._img_main.getWidth(),mostCurrent._img_main.getHeight());
// The canvas is attached to the freshly rebuilt view, so both bitmaps are drawn to the new size.
mostCurrent._cvsmain.Initialize((android.view.View)(mostCurrent._img_main.getObject()));
// blend the original and the cartoon bitmaps according to the seek bar
mostCurrent._abextpaint.Initialize();
// The two alphas add up to 255: for example progress 40 gives 255 - 102 = 153 for _bmp0 and 102
// for _bmp1; at 100 only the cartoon shows.
mostCurrent._abextpaint.SetAlpha((int) ((255-_alpha*255/(double)100)));
mostCurrent._abextdrawing.drawBitmap(mostCurrent._cvsmain,(android.graphics.Bitmap)(_bmp0.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._rectdest.getObject(),mostCurrent._abextpaint);
mostCurrent._abextpaint.Initialize();
mostCurrent._abextpaint.SetAlpha((int) ((_alpha*255/(double)100)));
mostCurrent._abextdrawing.drawBitmap(mostCurrent._cvsmain,(android.graphics.Bitmap)(mostCurrent._bmp1.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._rectdest.getObject(),mostCurrent._abextpaint);
 };
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
 };
return "";
}
/**
 * Brightness from a 0 to 100 bar: 50 is neutral, and the offset is (p - 50) * 3, so 70 gives +60,
 * 100 gives +150 and 0 gives -150 added to each of R, G and B.
 */
public static String  _seekbrightness_getprogressonactionup(int _progress,float _progressfloat) throws Exception{
float _brightness = 0f;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
try {
anywheresoftware.b4a.keywords.Common.LogImpl("48192002","Chinh do sang o day",0);
anywheresoftware.b4a.keywords.Common.LogImpl("48192005",BA.NumberToString(_progressfloat),0);
_brightness = (float) (0);
if (_progressfloat>50) { 
_brightness = (float) ((_progressfloat-50)*300/(double)100);};
if (_progressfloat<50) { 
_brightness = (float) (-(50-_progressfloat)*300/(double)100);};
// The shown bitmap is cleared before the adjusted one is computed from the canvas bitmap.
mostCurrent._img_main.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
anywheresoftware.b4a.keywords.Common.LogImpl("48192012",BA.NumberToString(_brightness),0);
// The reflective object was initialized with this activity's context, so RunMethod calls the
// instance method changeBitmapBrightness below on the canvas bitmap.
_bmp.setObject((android.graphics.Bitmap)(mostCurrent._nativeme.RunMethod("changeBitmapBrightness",new Object[]{mostCurrent._cvsmain.getBitmap().getObject(),(Object)(_brightness)})));
try {
mostCurrent._img_main.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unknown problem has occured!"),anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
 };
return "";
}
/**
 * Contrast maps the bar to (p - 50) * 2 / 100: 100 gives 1.0, 75 gives 0.5 and 0 gives -1.0;
 * changeBitmapContrast then scales by value + 1.
 */
public static String  _seekcontrast_getprogressonactionup(int _progress,float _progressfloat) throws Exception{
float _contrast = 0f;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
try {
anywheresoftware.b4a.keywords.Common.LogImpl("48257538","Chinh do sang o day",0);
_contrast = (float) (0);
if (_progressfloat>50) { 
_contrast = (float) ((_progressfloat-50)*2/(double)100);};
if (_progressfloat<50) { 
_contrast = (float) (-(50-_progressfloat)*2/(double)100);};
anywheresoftware.b4a.keywords.Common.LogImpl("48257547","Constast to t0-10 hien tai la "+BA.NumberToString(_contrast),0);
mostCurrent._img_main.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The result is computed from the canvas bitmap, and a failure to set it on the view shows a
// toast.
_bmp.setObject((android.graphics.Bitmap)(mostCurrent._nativeme.RunMethod("changeBitmapContrast",new Object[]{mostCurrent._cvsmain.getBitmap().getObject(),(Object)(_contrast)})));
try {
mostCurrent._img_main.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unknown problem has occured!"),anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
 };
return "";
}
/**
 * Saturation maps the bar to (p - 50) * 2, a range of -100 to 100. Example: 80 gives 60, which
 * changeBitmapSaturation turns into 1 + 3 * 60 / 100 = 2.8; 20 gives -60, which becomes 0.4.
 */
public static String  _seekstatura_getprogressonactionup(int _progress,float _progressfloat) throws Exception{
float _saturation = 0f;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
try {
anywheresoftware.b4a.keywords.Common.LogImpl("48323074","Chinh do sang o day",0);
anywheresoftware.b4a.keywords.Common.LogImpl("48323077",BA.NumberToString(_progressfloat),0);
_saturation = (float) (0);
if (_progressfloat>50) { 
_saturation = (float) ((_progressfloat-50)*200/(double)100);};
if (_progressfloat<50) { 
_saturation = (float) (-(50-_progressfloat)*200/(double)100);};
anywheresoftware.b4a.keywords.Common.LogImpl("48323082","Saturation to t0-10 hien tai la "+BA.NumberToString(_saturation),0);
mostCurrent._img_main.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bm.setObject((android.graphics.Bitmap)(mostCurrent._nativeme.RunMethod("changeBitmapSaturation",new Object[]{mostCurrent._cvsmain.getBitmap().getObject(),(Object)(_saturation)})));
try {
mostCurrent._img_main.setBitmap((android.graphics.Bitmap)(_bm.getObject()));
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unknown problem has occured!"),anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
 };
return "";
}
/**
 * Calls the label's setLines through reflection, fixing its height to _lines lines of text.
 */
public static String  _setlines(anywheresoftware.b4a.objects.LabelWrapper _lbl,int _lines) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_lbl.getObject());
_jo.RunMethod("setLines",new Object[]{(Object)(_lines)});
return "";
}
/**
 * Copies a saved image from the app folder to the provider's shared folder, then opens it (VIEW)
 * or shares it (SEND). StartActivity failures are caught through catchState 8 or 16 and shown in a
 * message box.
 */
public static class ResumableSub_sharefile extends BA.ResumableSub {
public ResumableSub_sharefile(smart.instatoon.cartoon.artcam.main parent,String _tenfile,boolean _open) {
this.parent = parent;
this._tenfile = _tenfile;
this._open = _open;
}
smart.instatoon.cartoon.artcam.main parent;
String _tenfile;
boolean _open;
boolean _success = false;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait..."));
// The copy is asynchronous; its Boolean success arrives in state 19 and is only logged, so the
// intent is built either way.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(anywheresoftware.b4a.keywords.Common.File.CopyAsync(processBA,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+parent._folderapp,_tenfile,parent.mostCurrent._starter._provider._sharedfolder,_tenfile)));
this.state = 19;
return;
case 19:
this.state = 1;
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("49437188","Success: "+BA.ObjectToString(_success),0);
// A zero-length sleep yields to the message loop once before the progress dialog is hidden.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 20;
return;
case 20:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
if (true) break;

case 1:
this.state = 18;
if (_open) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
_in.Initialize("android.intent.action.VIEW","");
// The provider sets a content URI for the file as the intent data.
parent.mostCurrent._starter._provider._setfileuriasintentdata(_in,_tenfile);
_in.SetType("image/*");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 4:
this.state = 9;
// catchState 8 covers StartActivity and the sleep after it; an exception there moves the machine
// to the "no app to open" message.
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 21;
return;
case 21:
this.state = 9;
if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry! No app to open image file"),BA.ObjectToCharSequence("Sorry! No app to open image file"),mostCurrent.activityBA);
if (true) break;

case 9:
this.state = 18;
this.catchState = 0;
if (true) break;

case 11:
this.state = 12;
_in.Initialize("android.intent.action.SEND","");
_in.PutExtra("android.intent.extra.STREAM",(Object)(parent.mostCurrent._starter._provider._getfileuri(_tenfile)));
// The read grant lets the receiving app open the content URI put in the stream extra.
_in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
_in.SetType("image/*");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 12:
this.state = 17;
this.catchState = 16;
this.state = 14;
if (true) break;

case 14:
this.state = 17;
this.catchState = 16;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 22;
return;
case 22:
this.state = 17;
if (true) break;

case 16:
this.state = 17;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry! No app to share file"),BA.ObjectToCharSequence("Sorry! No app to share file"),mostCurrent.activityBA);
if (true) break;

case 17:
this.state = 18;
this.catchState = 0;
if (true) break;

case 18:
this.state = -1;
if (true) break;

            }
        } 
       catch (Exception e30) {
			// With catchState 0 the exception leaves the sub; otherwise the machine continues at
			// the recorded catch state.
			if (this.catchState == 0)
			    throw e30;
			this.state = this.catchState;
			processBA.setLastException(e30);
       }
    }
}
}
public static void  _sharefile(String _tenfile,boolean _open) throws Exception{
ResumableSub_sharefile rsub = new ResumableSub_sharefile(null,_tenfile,_open);
rsub.resume(processBA, null);
}
/**
 * Shares text: the app name is lowercased, only "choose" sets _lang to "choose" and any other
 * value leaves it "". intnt is then called on this activity through reflection, and the intent it
 * returns is started.
 */
public static String  _sharemessage(String _tinnhan,String _app) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _phone = null;
String _lang = "";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_phone = new anywheresoftware.b4j.object.JavaObject();
_phone.InitializeContext(processBA);
_lang = "";
switch (BA.switchObjectToInt(_app.toLowerCase(),"choose")) {
case 0:
_lang = "choose";
 break;
}
;
_in.setObject((android.content.Intent)(_phone.RunMethod("intnt",(Object[])(new String[]{_tinnhan,_lang}))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Shows the interstitial when it is ready and starts loading the next one; when it is not ready,
 * it only starts loading, and errors are stored and ignored.
 */
public static String  _show_full_ads() throws Exception{
try {
if (mostCurrent._iad.getReady()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._iad.LoadAd();
 }else {
mostCurrent._iad.Show();
mostCurrent._iad.LoadAd();
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
 };
return "";
}
/**
 * Shows the arc loading dialog with the given text and three colours, using event prefix "dlg";
 * failures are logged instead of raised.
 */
public static String  _showdialogloading(String _thongbao) throws Exception{
com.fendetro.widgets.JSArcConfiguration _config = null;
try {
_config = new com.fendetro.widgets.JSArcConfiguration();
_config.Initialize(processBA);
_config.setLoaderStyle(_config.STYLE_COMPLETE_ARC);
_config.setColors(new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (91),(int) (100)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (248),(int) (178),(int) (106)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (171),(int) (189),(int) (129))});
_config.setText(_thongbao);
mostCurrent._dlgloading.Initialize(mostCurrent.activityBA,"dlg");
mostCurrent._dlgloading.Show2(_config,anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("47602186",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Wraps a result listener of type IOnActivityResult with event prefix "ion" and calls
 * startActivityForResult on processBA, so the result is handled by _ion_event.
 */
public static String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _i) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_getba());
_ion = _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{_ion,_i.getObject()});
return "";
}
/**
 * Deleting the temp file first lets _ion_event use the file's existence to tell whether the camera
 * wrote a full picture; the "output" extra points the camera at the provider URI of that file.
 */
public static String  _takepicture() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.media.action.IMAGE_CAPTURE","");
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._provider._sharedfolder,_tempimagefile);
_in.PutExtra("output",(Object)(mostCurrent._starter._provider._getfileuri(_tempimagefile)));
try {
_startactivityforresult(_in);
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Camera is not available."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("47798794",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * "ActivityBackground" sets the bitmap as the activity background. "JSImageView" stores it in
 * _bmp1, shows the strength bar at 100 and blends at 100, showing the full cartoon. Any other tag
 * does nothing.
 */
public static String  _target_success(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1,Object _itarget) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d = null;
switch (BA.switchObjectToInt(_itarget,"ActivityBackground","JSImageView")) {
case 0:
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d.Initialize((android.graphics.Bitmap)(_bitmap1.getObject()));
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
 break;
case 1:
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._ld.IsInitialized()) { 
mostCurrent._ld.RemoveView();};
mostCurrent._bmp1 = _bitmap1;
mostCurrent._seek.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seek.SetVisibleAnimated((int) (0),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seek.setProgress((float) (100));
_seek_getprogressonactionup((int) (100),(float) (100));
break; }
;
return "";
}
/**
 * Starts the upload sequence; _activity_resume calls it when a picture file name is pending.
 */
public static void  _uploadanhnao() throws Exception{
ResumableSub_UploadAnhNao rsub = new ResumableSub_UploadAnhNao(null);
rsub.resume(processBA, null);
}
/**
 * Uploads the pending cache file, displays it at its aspect ratio, tags the save button with its
 * file name and clears _tenfileanhcat, so the next resume does not upload it again. It then
 * applies the first effect as if list position 1 was clicked.
 */
public static class ResumableSub_UploadAnhNao extends BA.ResumableSub {
public ResumableSub_UploadAnhNao(smart.instatoon.cartoon.artcam.main parent) {
this.parent = parent;
}
smart.instatoon.cartoon.artcam.main parent;
String _linkimageuploaded = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmptemp = null;
anywheresoftware.b4a.objects.collections.Map _mapgrouphienthoitemp = null;
anywheresoftware.b4a.objects.collections.List _listgrouphienthoitemp = null;
anywheresoftware.b4a.objects.collections.Map _mapseguidenclvtemp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_showdialogloading("Reading Image....");
// Waits for the shared photo object to upload the cache file and return the uploaded link.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._current_photocartoon._getlinkuploadfile(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),parent._tenfileanhcat));
this.state = 11;
return;
case 11:
this.state = 1;
_linkimageuploaded = (String) result[0];
_bmptemp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmptemp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),parent._tenfileanhcat);
// The tag holds the cache file name, which _xuatketqua turns into the saved PNG name.
parent.mostCurrent._cmd_savetogallery.setTag((Object)(parent._tenfileanhcat));
_capnhatimagemaintheokichthuoc(_bmptemp.getWidth(),_bmptemp.getHeight());
parent.mostCurrent._img_main.setBitmap((android.graphics.Bitmap)(_bmptemp.getObject()));
parent.mostCurrent._cselections._clear();
parent._tenfileanhcat = "";
// apply the first effect of the listed group right away
_mapgrouphienthoitemp = new anywheresoftware.b4a.objects.collections.Map();
_mapgrouphienthoitemp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(parent.mostCurrent._listgroup.Get((int) (0))));
_listgrouphienthoitemp = new anywheresoftware.b4a.objects.collections.List();
// The effect list is taken from the listdata of the group currently shown in _mapgrouphienthoi.
_listgrouphienthoitemp.setObject((java.util.List)(parent.mostCurrent._mapgrouphienthoi.Get((Object)("listdata"))));
_mapseguidenclvtemp = new anywheresoftware.b4a.objects.collections.Map();
_mapseguidenclvtemp = _laythamsothuanb4a(BA.ObjectToString(_listgrouphienthoitemp.Get((int) (0))));
// Position 1 is the first real effect, since position 0 is the "more" entry.
_clveffects_itemclick((int) (1),_mapseguidenclvtemp.getObject());
if (true) break;

case 1:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Saves the canvas bitmap as a PNG in the app folder under the tagged name with .jpg changed to
 * .png, for example "pic_12.jpg" becomes "pic_12.png". "save" then scans it and shows a toast, and
 * "share" scans it and sends it.
 */
public static String  _xuatketqua(String _mode) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _tenfileprc = "";
try {
anywheresoftware.b4a.keywords.Common.LogImpl("48126466","nho them ham cho vao gallery",0);
_tenfileprc = BA.ObjectToString(mostCurrent._cmd_savetogallery.getTag()).replace(".jpg",".png");
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_folderapp,_tenfileprc,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cvsmain.getBitmap().WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
_out.Close();
if ((_mode).equals("save")) { 
_addimagetoalbum(_tenfileprc);
mostCurrent._ttoast.showSuccessToast("Successful to save your album!");
 };
if ((_mode).equals("share")) { 
_addimagetoalbum(_tenfileprc);
_sharefile(_tenfileprc,anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e22) {
			processBA.setLastException(e22);
// On failure the stream is closed if it was opened, and the error toast asks to apply effects
// first.
if (_out != null && _out.IsInitialized()) { 
_out.Close();
 };
mostCurrent._ttoast.showErrorToast("Error when save photo! Please apply effects first!");
 };
return "";
}
/**
 * Returns the named query parameter of the URL; Uri.getQueryParameter gives null when the
 * parameter is absent.
 */
public String  getThamso(String url, String thamso){
        return Uri.parse(url).getQueryParameter(thamso);
    }
/**
 * Scales each colour channel by contrast + 1 and shifts it so that mid-gray 127.5 stays fixed.
 * Example: contrast 0.5 gives scale 1.5 and translate -63.75, so 200 becomes 236.25 and 127.5
 * stays 127.5; results are drawn into a new bitmap of the same size and config.
 */
public android.graphics.Bitmap  changeBitmapContrast (android.graphics.Bitmap bmp, float contrast) {
    float scale = contrast + 1.f;
    float translate = (-.5f * scale + .5f) * 255.f;
    float[] array = new float[]{scale,0f,0f,0f,translate,0f,scale,0f,0f,translate,0f,0f,scale,0f,translate,0f,0f,0f,1f,0f};
    android.graphics.ColorMatrix cm = new android.graphics.ColorMatrix(array);
    
    Bitmap ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
    Canvas canvas = new Canvas(ret);
    android.graphics.RectF sourceRect = new android.graphics.RectF(); 
	sourceRect.set(0,0,bmp.getWidth(),bmp.getHeight());
    Paint paint = new Paint();
    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
    paint.setColorFilter(filter);
    
    canvas.drawBitmap(bmp, null, sourceRect, paint);
    return ret;
    
}

/**
 * Adds brightness to R, G and B and leaves alpha unchanged; for example a channel of 100 with
 * brightness 60 becomes 160, and the result is drawn into a new bitmap.
 */
public android.graphics.Bitmap changeBitmapBrightness(android.graphics.Bitmap bmp, float brightness){
	float[] array = new float[]{1,0f,0f,0f,brightness,
								 0f,1,0f,0f,brightness,
								 0f,0f,1,0f,brightness,
								 0f,0f,0f,1,0f,
								 0f,0f,0f,0f,1f};
	ColorMatrix cm = new android.graphics.ColorMatrix(array);
	 Bitmap ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
	 Canvas canvas = new Canvas(ret);
	 android.graphics.RectF sourceRect = new android.graphics.RectF(); 
	 sourceRect.set(0,0,bmp.getWidth(),bmp.getHeight());
	 Paint paint = new Paint();
	 ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
	 paint.setColorFilter(filter);
    
	 canvas.drawBitmap(bmp, null, sourceRect, paint);
	 return ret;
}
/**
 * Rotates hue by an angle in radians around the luminance weights 0.213, 0.715 and 0.072. At hue
 * 0, cos is 1 and sin is 0, so each diagonal entry becomes lum + (1 - lum) = 1 and the other
 * entries become 0: the identity matrix.
 */
public android.graphics.Bitmap changeBitmapHue(android.graphics.Bitmap bmp, float hue){
		float cosVal = (float)java.lang.Math.cos(hue);
        float sinVal = (float)java.lang.Math.sin(hue);
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;
        float[] array = new float[]
            {
                lumR+cosVal*(1-lumR)+sinVal*(-lumR),lumG+cosVal*(-lumG)+sinVal*(-lumG),lumB+cosVal*(-lumB)+sinVal*(1-lumB),0,0,
                lumR+cosVal*(-lumR)+sinVal*(0.143f),lumG+cosVal*(1-lumG)+sinVal*(0.140f),lumB+cosVal*(-lumB)+sinVal*(-0.283f),0,0,
                lumR+cosVal*(-lumR)+sinVal*(-(1-lumR)),lumG+cosVal*(-lumG)+sinVal*(lumG),lumB+cosVal*(1-lumB)+sinVal*(lumB),0,0,
                0,0,0,1,0,
                0,0,0,0,1
            };
    android.graphics.ColorMatrix cm = new android.graphics.ColorMatrix(array);
        
		 Bitmap ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
	 Canvas canvas = new Canvas(ret);
	 android.graphics.RectF sourceRect = new android.graphics.RectF(); 
	 sourceRect.set(0,0,bmp.getWidth(),bmp.getHeight());
	 Paint paint = new Paint();
	 ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
	 paint.setColorFilter(filter);
    
	 canvas.drawBitmap(bmp, null, sourceRect, paint);
	 return ret;
    
        
}
/**
 * Positive input is scaled by 3/100 and negative input by 1/100, then 1 is added: 0 keeps colours
 * unchanged, and -100 gives 0, a gray image weighted 0.3086, 0.6094 and 0.0820.
 */
public android.graphics.Bitmap changeBitmapSaturation(android.graphics.Bitmap bmp, float saturation){
	if (saturation>0){
		saturation=3*saturation/100;
		
	} else {
		saturation=saturation/100;
		
	}
	saturation=saturation+1;
	 float[] array = new float[]{
	        saturation + (1-saturation) * 0.3086f,	 (1-saturation) * 0.6094f,       (1-saturation) * 0.0820f,   0f, 0f,
	         (1-saturation) * 0.3086f,	      saturation + (1-saturation) * 0.6094f,       (1-saturation) * 0.0820f,   0f, 0f,
	         (1-saturation) * 0.3086f,	     (1-saturation) * 0.6094f,       saturation + (1-saturation) * 0.0820f,   0f, 0f,
	         0f,                         0f,                         0f,                                  1f, 0f,
	         0f,                         0f,                         0f,                                  0f, 1f
	 };
	 android.graphics.ColorMatrix cm = new android.graphics.ColorMatrix(array);
    
	 Bitmap ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
	 Canvas canvas = new Canvas(ret);
	 android.graphics.RectF sourceRect = new android.graphics.RectF(); 
	 sourceRect.set(0,0,bmp.getWidth(),bmp.getHeight());
	 Paint paint = new Paint();
	 ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
	 paint.setColorFilter(filter);
    
	 canvas.drawBitmap(bmp, null, sourceRect, paint);
	 return ret;
	        
}
/**
 * Multiplies each channel by its value divided by 255; for example 255, 230 and 200 give factors
 * 1, about 0.902 and about 0.784.
 */
public android.graphics.Bitmap changeBitmapTemperature(android.graphics.Bitmap bmp, int colorTemperatureR, int colorTemperatureG, int colorTemperatureB) {
    float[] array = new float[]{
            colorTemperatureR/255f,                   0,                   0,               0,               0,
                                 0,colorTemperatureG/255f,                   0,               0,               0,
                                 0,                   0,colorTemperatureB/255f,               0,               0,
                                 0,                   0,                   0,               1,               0
        };
    android.graphics.ColorMatrix cm = new android.graphics.ColorMatrix(array);
    
    Bitmap ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
    Canvas canvas = new Canvas(ret);
    android.graphics.RectF sourceRect = new android.graphics.RectF(); 
    sourceRect.set(0,0,bmp.getWidth(),bmp.getHeight());
    Paint paint = new Paint();
    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
    paint.setColorFilter(filter);
    
    canvas.drawBitmap(bmp, null, sourceRect, paint);
    return ret;
}

/**
 * Multiplies R, G and B by the exposure factor: 1 keeps the image unchanged and 2 doubles each
 * channel.
 */
public android.graphics.Bitmap changeBitmapExposure(android.graphics.Bitmap bmp, float exposure) {
	float[] array = new float[]{
            exposure,   0,   0,               0,               0,
			0,exposure,   0,               0,               0,
			0,   0,exposure,               0,               0,
			0,   0,   0,               1,               0
    };
	
	
	android.graphics.ColorMatrix cm = new android.graphics.ColorMatrix(array);
    
	Bitmap ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
	Canvas canvas = new Canvas(ret);
	android.graphics.RectF sourceRect = new android.graphics.RectF(); 
	sourceRect.set(0,0,bmp.getWidth(),bmp.getHeight());
	Paint paint = new Paint();
	ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
	paint.setColorFilter(filter);
    
	canvas.drawBitmap(bmp, null, sourceRect, paint);
	return ret;
}
/**
 * Builds a plain-text SEND intent; "choose" wraps it in a chooser titled "Share using", and any
 * other value is used as the target package.
 */
public android.content.Intent  intnt(String text, String app) {
                android.content.Intent in=new android.content.Intent(android.content.Intent.ACTION_SEND);
                in.setType("text/plain");
                in.putExtra(android.content.Intent.EXTRA_TEXT,text);
                if(app=="choose")
                        in=android.content.Intent.createChooser(in,"Share using");
                else
                        in.setPackage(app);
                return in;
        }
    /**
     * Posted from onResume; it raises activity_resume only when mostCurrent is still the instance
     * it was created for, which it holds weakly so it does not keep a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Checked again right before raising, so the resume event is dropped if another
            // instance became current in between.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Polls every 5 ms until the root layout has a non-zero width, then records the measured size
     * as the layout params and calls afterFirstLayout once. It returns early if the flag is
     * already set or no instance is current.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezes the root layout's params at the measured pixel size before any views or
			// layouts are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
