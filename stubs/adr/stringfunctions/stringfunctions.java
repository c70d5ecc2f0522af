/* Stand-in for the StringFunctions B4A library, of which the app calls only the decoder _vv3. */
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}
	/** The string reversed, 127 taken from each character. */
	public String _vv3(String s) {
		StringBuilder b = new StringBuilder();
		for (int i = s.length() - 1; i >= 0; i--)
			b.append((char) (s.charAt(i) - 127));
		return b.toString();
	}
}
