/* Stand-in for B4A's File object (anywheresoftware.b4a.objects.streams.File): assets, app folders, external storage. */
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class File {
	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public String getDirAssets() {
		return "AssetsDir";
	}
	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().getPath();
	}
	public String getDirInternalCache() {
		return BA.applicationContext.getCacheDir().getPath();
	}
	public String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getPath();
	}
	/** Opens a file of a folder, of the assets ("AssetsDir") or a content URI ("ContentDir"). */
	public InputStream openInput(String dir, String file) throws IOException {
		if (dir.equals("AssetsDir"))
			return BA.applicationContext.getAssets().open(file);
		if (dir.equals("ContentDir"))
			return BA.applicationContext.getContentResolver().openInputStream(Uri.parse(file));
		return new FileInputStream(new java.io.File(dir, file));
	}
	public List ReadList(String dir, String file) throws IOException {
		List l = new List();
		l.Initialize();
		BufferedReader r = new BufferedReader(new InputStreamReader(openInput(dir, file), StandardCharsets.UTF_8));
		for (String line; (line = r.readLine()) != null; )
			l.Add(line);
		r.close();
		return l;
	}
	public String ReadString(String dir, String file) throws IOException {
		InputStream in = openInput(dir, file);
		String s = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		in.close();
		return s;
	}
	public String Combine(String dir, String file) {
		return new java.io.File(dir, file).toString();
	}
	public boolean Exists(String dir, String file) {
		if (dir.equals("AssetsDir")) {
			try {
				openInput(dir, file).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return new java.io.File(dir, file).exists();
	}
	public void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}
	public boolean Delete(String dir, String file) {
		return new java.io.File(dir, file).delete();
	}
	public OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
		OutputStreamWrapper o = new OutputStreamWrapper();
		o.setObject(new FileOutputStream(new java.io.File(dir, file), append));
		return o;
	}
	/** Copies in the background and raises complete(success) with the returned object as sender. */
	public Object CopyAsync(final BA ba, final String dirSource, final String fileSource, final String dirTarget, final String fileTarget) {
		final Object sender = new Object();
		new Thread() {
			public void run() {
				boolean success = true;
				try (InputStream in = openInput(dirSource, fileSource);
						OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
					in.transferTo(out);
				} catch (IOException e) {
					ba.setLastException(e);
					success = false;
				}
				ba.raiseEventFromUI(sender, "complete", success);
			}
		}.start();
		return sender;
	}
}
