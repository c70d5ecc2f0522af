/*
 * Shares files from a "shared" folder of internal storage with other apps through Android's
 * FileProvider. _initialize must run first so that the folder path is set and the folder exists.
 * _getfileuri turns a file name in that folder into a content URI, and _setfileuriasintentdata
 * places that URI on an intent.
 */
package smart.instatoon.cartoon.artcam;

import anywheresoftware.b4a.BA;

public class fileprovider {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "smart.instatoon.cartoon.artcam.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }
public BA ba;
public String _sharedfolder = "";
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// files shared with other apps live in "shared" of the internal folder (res/xml/provider_paths.xml)
_sharedfolder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shared");
anywheresoftware.b4a.keywords.Common.File.MakeDir("",_sharedfolder);
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
// The authority is the package name plus ".provider" and must match the provider declared for the
// app. getUriForFile throws IllegalArgumentException for a file outside the configured paths.
return androidx.core.content.FileProvider.getUriForFile(ba.context, BA.packageName + ".provider", new java.io.File(_sharedfolder, _filename));
}
public String  _setfileuriasintentdata(anywheresoftware.b4a.objects.IntentWrapper _intent,String _filename) throws Exception{
// The flag lets the app that receives the intent read this URI without any storage permission of
// its own.
_intent.getObject().setData((android.net.Uri) _getfileuri(_filename));
// 1 = FLAG_GRANT_READ_URI_PERMISSION
_intent.getObject().addFlags((int) (1));
return "";
}
}
