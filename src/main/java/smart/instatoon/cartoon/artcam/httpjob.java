/*
 * Describes one HTTP request and carries its outcome back to the module that started it. The
 * caller initializes the job with a target and then calls one of the download or post methods.
 * These build the request and post it to httputils2service's SubmitJob. The service later fills
 * _success and _errormessage and calls _complete, which stores the task id and raises JobDone on
 * the target with this job. _getstring reads the response body from the service's temp folder,
 * where it is saved under the task id as the file name.
 */
package smart.instatoon.cartoon.artcam;

import anywheresoftware.b4a.BA;

public class httpjob {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "smart.instatoon.cartoon.artcam.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public int _taskid = 0;
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
return "";
}
public String  _download(String _link) throws Exception{
_req.InitializeGet(_link);
// SubmitJob is only posted to the message queue, so the caller can still add headers to _req right
// after this call.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(httputils2service.getObject()),"SubmitJob",this);
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
// The content type is set after _postbytes has queued the job, yet it is still in place when the
// posted SubmitJob runs.
_postbytes(_link,_text.getBytes("UTF8"));
_req.SetContentType("application/x-www-form-urlencoded");
return "";
}
public String  _postfile(String _link,String _dir,String _filename) throws Exception{
// The whole file is loaded into memory before it is posted.
_postbytes(_link,java.nio.file.Files.readAllBytes(new java.io.File(_dir,_filename).toPath()));
return "";
}
public String  _postbytes(String _link,byte[] _data) throws Exception{
_req.InitializePost2(_link,_data);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(httputils2service.getObject()),"SubmitJob",this);
return "";
}
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _getstring() throws Exception{
// Valid only once the job has completed successfully; for task id 7 this reads the file named "7"
// in the temp folder.
return anywheresoftware.b4a.keywords.Common.File.ReadString(httputils2service._tempfolder,BA.NumberToString(_taskid));
}
public String  _complete(int _id) throws Exception{
// The task id is stored before JobDone is raised, so _getstring can find the body file from the
// JobDone handler.
_taskid = _id;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
}
