/*
 * Highlights the clicked item of a customlistview by painting its panel in the selection color and
 * clearing the panel highlighted before it. _selected holds the highlighted index, or -1 for none.
 * _itemclicked ignores clicks while _mode is 0, and _setmode clears the current highlight whenever
 * it changes the mode.
 */
package smart.instatoon.cartoon.artcam;

import anywheresoftware.b4a.BA;

public class clvselections {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "smart.instatoon.cartoon.artcam.clvselections");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }
public BA ba;
public b4a.example3.customlistview _clv = null;
public int _mode = 0;
public int _selected = 0;
public int _selectioncolor = 0;
public String  _initialize(BA _ba,b4a.example3.customlistview _list) throws Exception{
innerInitialize(_ba);
_clv = _list;
_mode = (int) (0);
// -1 means nothing is highlighted, and _clear then has nothing to repaint.
_selected = (int) (-1);
_selectioncolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (41),(int) (125));
return "";
}
public String  _setmode(int _newmode) throws Exception{
// 0: no selection; otherwise the clicked item stays highlighted
_mode = _newmode;
_clear();
return "";
}
public String  _itemclicked(int _index) throws Exception{
if (_mode==0) { 
if (true) return "";};
_clear();
_selected = _index;
// _index must name an existing item, since its panel is fetched directly.
_clv._getpanel(_index).setColor(_selectioncolor);
return "";
}
public String  _clear() throws Exception{
// The range check skips a stale index. For example, with _selected at 5 after the list was
// refilled with 3 items, 5 < 3 is false, so nothing is repainted and only the index is reset.
if (_selected>-1 && _selected<_clv._getsize()) { 
_clv._getpanel(_selected).setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);};
_selected = (int) (-1);
return "";
}
}
