/*
 * Implements press back twice to exit. Each call of _taptoclose either finishes the current
 * activity, or, if the last tap is too old, shows _message as a short toast and stores the time of
 * this tap.
 */
package smart.instatoon.cartoon.artcam;

import anywheresoftware.b4a.BA;

public class pressbackbuttontoexit {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "smart.instatoon.cartoon.artcam.pressbackbuttontoexit");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }
public BA ba;
public String _message = "";
public long _lasttap = 0L;
public String  _initialize(BA _ba,String _msg) throws Exception{
innerInitialize(_ba);
_message = _msg;
// Starting from 0 means the first call always takes the toast path, because the current time is
// far more than 2000 ms past 0.
_lasttap = 0L;
return "";
}
public String  _taptoclose() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
// a second press within two seconds closes the activity
if (System.currentTimeMillis()-_lasttap<2000) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba);
_jo.RunMethod("finish",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 }else {
// Taps at t and t+1500 ms close the activity; taps at t and t+2500 ms show the toast again and
// start a new two-second window.
_lasttap = System.currentTimeMillis();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_message),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
