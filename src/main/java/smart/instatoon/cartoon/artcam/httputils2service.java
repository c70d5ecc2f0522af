/*
 * Runs the HTTP jobs queued by httpjob on one shared OkHttp client. _submitjob gives each job a
 * rising task id and keeps it in _taskidtojob. A successful response is streamed to a temp file
 * named after that id. When the stream ends or an error arrives, _completejob takes the job out of
 * the map, records the success flag and the message, and hands the job back through
 * httpjob._complete. _service_create must run before the first submit, because it sets the temp
 * folder and initializes the client and the map.
 */
package smart.instatoon.cartoon.artcam;

import anywheresoftware.b4a.BA;

public class httputils2service extends android.app.Service {
	public static BA processBA;
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	public static Class<?> getObject() {
		return httputils2service.class;
	}
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
public static anywheresoftware.b4a.objects.collections.Map _taskidtojob = null;
public static String _tempfolder = "";
public static int _taskcounter = 0;
public static String  _process_globals() throws Exception{
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_taskidtojob = new anywheresoftware.b4a.objects.collections.Map();
_tempfolder = "";
_taskcounter = 0;
return "";
}
public static String  _service_create() throws Exception{
_tempfolder = anywheresoftware.b4a.keywords.Common.File.getDirInternalCache();
_hc.Initialize("hc");
_taskidtojob.Initialize();
return "";
}
public static String  _submitjob(httpjob _job) throws Exception{
// The counter starts at 0 and is raised before use, so the first job gets id 1.
_taskcounter = (int) (_taskcounter+1);
_taskidtojob.Put((Object)(_taskcounter),(Object)(_job));
// The client answers with hc_ResponseSuccess or hc_ResponseError, carrying this id as the task id.
_hc.Execute(processBA,_job._req,_taskcounter);
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// Writes the body to the cache-folder file named by the task id, for example "3". False opens the
// file to overwrite rather than append, and True closes the stream when the copy finishes, after
// which Response_StreamFinish follows.
_response.GetAsynchronously(processBA,"response",anywheresoftware.b4a.keywords.Common.File.OpenOutput(_tempfolder,BA.NumberToString(_taskid),anywheresoftware.b4a.keywords.Common.False).getObject(),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
// On a failed stream the error message is the text of the process's last exception.
_completejob(_taskid,_success,_success ? "" : BA.ObjectToString(processBA.getLastException()));
return "";
}
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
_completejob(_taskid,anywheresoftware.b4a.keywords.Common.False,_reason);
return "";
}
public static String  _completejob(int _taskid,boolean _success,String _errormessage) throws Exception{
// Removing the entry ties each task id to exactly one completion.
httpjob _job = (httpjob)(_taskidtojob.Remove((Object)(_taskid)));
_job._success = _success;
_job._errormessage = _errormessage;
_job._complete(_taskid);
return "";
}
}
