/*
 * Sends a photo to a web API and gets back a link to a cartoon version of it, in three calls that
 * must run in order. A caller first waits for _getinfotoupload, which fetches the upload URL, then
 * for _getlinkuploadfile, which posts the file to that URL and stores the uploaded link, then for
 * _cartoonimage, which posts that link together with every entry of _mapeffect. Each call returns
 * a resumable sub whose result is the URL or link it obtained. A failure gives an empty string,
 * except in _getinfotoupload, which returns whatever URL was stored before. _readresult also keeps
 * the output image's width and height in two fields.
 */
package smart.instatoon.cartoon.artcam;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class cls_photocartoon {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "smart.instatoon.cartoon.artcam.cls_photocartoon");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }
public BA ba;
public String _api = "";
/**
 * Sent as the X-CSRF-Token header on every request; this class only ever sets it to empty.
 */
public String _csrftoken = "";
public String _uploadurl = "";
public String _linkimageuploaded = "";
public String _widthoutputimage = "";
public String _heightoutputimage = "";
/**
 * Each key and value becomes one form field of the cartoon request, in the map's iteration order.
 */
public anywheresoftware.b4a.objects.collections.Map _mapeffect = null;
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_api = "https://www.befunky.com/api/";
_csrftoken = "";
_uploadurl = "";
_linkimageuploaded = "";
_mapeffect = new anywheresoftware.b4a.objects.collections.Map();
_mapeffect.Initialize();
return "";
}
public httpjob  _newjob() throws Exception{
httpjob _j = null;
_j = new httpjob();
// This instance is the job's target, so the finished job raises JobDone here, and that resumes the
// resumable sub waiting for this job.
_j._initialize(ba,"",this);
return _j;
}
public String  _readresult(httpjob _j) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
// the server answers "link=...&width=...&height=..."
_m = main._laythamsothuanb4a(_j._getstring());
// A key missing from the answer comes back as the text "null", because Get gives null and
// ObjectToString turns it into that string; an answer without height, for example, leaves
// _heightoutputimage as "null".
_widthoutputimage = BA.ObjectToString(_m.Get((Object)("width")));
_heightoutputimage = BA.ObjectToString(_m.Get((Object)("height")));
return BA.ObjectToString(_m.Get((Object)("link")));
}
public Common.ResumableSubWrapper  _getinfotoupload() throws Exception{
ResumableSub_GetInfoToUpload rsub = new ResumableSub_GetInfoToUpload(this);
// Runs case 0 at once, up to the first wait; the returned wrapper lets the caller wait for the
// sub's Complete event and its result.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetInfoToUpload extends BA.ResumableSub {
public ResumableSub_GetInfoToUpload(smart.instatoon.cartoon.artcam.cls_photocartoon parent) {
this.parent = parent;
}
smart.instatoon.cartoon.artcam.cls_photocartoon parent;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
_j = parent._newjob();
_j._download(parent._api+"upload-info");
// This still takes effect, because _download only posts SubmitJob to the message queue and the
// request goes out after this method returns.
_j._getrequest().SetHeader("X-CSRF-Token",parent._csrftoken);
// The wait is registered before returning. JobDone for this job later resumes the object with the
// job in result[0], and the state set to 1 below selects the second case.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 1;
return;
case 1:
this.state = -1;
_j = (httpjob) result[0];
if (_j._success) { 
// A failed job leaves _uploadurl unchanged, so the result is the previous URL, which is empty
// until a call succeeds.
parent._uploadurl = BA.ObjectToString(main._laythamsothuanb4a(_j._getstring()).Get((Object)("url")));};
Common.ReturnFromResumableSub(this,parent._uploadurl);
return;
            }
        }
    }
}
public Common.ResumableSubWrapper  _getlinkuploadfile(String _dir,String _filename) throws Exception{
ResumableSub_GetLinkUploadFile rsub = new ResumableSub_GetLinkUploadFile(this,_dir,_filename);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetLinkUploadFile extends BA.ResumableSub {
public ResumableSub_GetLinkUploadFile(smart.instatoon.cartoon.artcam.cls_photocartoon parent,String _dir,String _filename) {
this.parent = parent;
this._dir = _dir;
this._filename = _filename;
}
smart.instatoon.cartoon.artcam.cls_photocartoon parent;
String _dir;
String _filename;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
// Cleared first so that a failed upload yields an empty link rather than the link from an earlier
// upload.
parent._linkimageuploaded = "";
_j = parent._newjob();
// _uploadurl must already have been set by _getinfotoupload; the whole file is read into memory
// and sent as the request body.
_j._postfile(parent._uploadurl,_dir,_filename);
_j._getrequest().SetHeader("X-CSRF-Token",parent._csrftoken);
Common.WaitFor("jobdone", ba, this, _j);
this.state = 1;
return;
case 1:
this.state = -1;
_j = (httpjob) result[0];
if (_j._success) { 
// _readresult also updates _widthoutputimage and _heightoutputimage from the same answer.
parent._linkimageuploaded = parent._readresult(_j);};
Common.ReturnFromResumableSub(this,parent._linkimageuploaded);
return;
            }
        }
    }
}
public Common.ResumableSubWrapper  _cartoonimage() throws Exception{
ResumableSub_CartoonImage rsub = new ResumableSub_CartoonImage(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CartoonImage extends BA.ResumableSub {
public ResumableSub_CartoonImage(smart.instatoon.cartoon.artcam.cls_photocartoon parent) {
this.parent = parent;
}
smart.instatoon.cartoon.artcam.cls_photocartoon parent;
httpjob _j = null;
String _thamso = "";
String _link = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
// the uploaded photo and the effect's parameters, as "key=value&key=value"
_thamso = "image="+parent._linkimageuploaded;
// With the uploaded link "L" and a map holding style=2, the request body becomes
// "image=L&style=2".
for (Object _key : parent._mapeffect.getObject().keySet()) {
_thamso = _thamso+"&"+BA.ObjectToString(_key)+"="+BA.ObjectToString(parent._mapeffect.Get(_key));
}
_j = parent._newjob();
// _poststring sends the text as UTF-8 with the form-urlencoded content type.
_j._poststring(parent._api+"cartoon",_thamso);
_j._getrequest().SetHeader("X-CSRF-Token",parent._csrftoken);
Common.WaitFor("jobdone", ba, this, _j);
this.state = 1;
return;
case 1:
this.state = -1;
_j = (httpjob) result[0];
// Starts empty, so a failed job returns "" while the width and height fields keep their last
// values.
_link = "";
if (_j._success) { 
_link = parent._readresult(_j);};
Common.ReturnFromResumableSub(this,_link);
return;
            }
        }
    }
}
}
