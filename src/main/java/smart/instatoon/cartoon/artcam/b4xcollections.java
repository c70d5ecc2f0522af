/*
 * An empty module whose process-globals sub sets nothing.
 */
package smart.instatoon.cartoon.artcam;

public class b4xcollections {
public static String  _process_globals() throws Exception{
return "";
}
}
