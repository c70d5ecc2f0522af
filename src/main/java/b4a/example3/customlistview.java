/*
 * Keeps a scrolling list of item panels, each paired with a value, and reports taps on them to a
 * callback module. _initialize must run first to store the callback, the event name and an empty
 * value list. DesignerCreateView then puts a LinearLayout container inside the layout's scroll
 * view, and _add appends panels to it. _values and the container's children grow together, so one
 * index addresses both an item's value and its panel.
 */
package b4a.example3;

import anywheresoftware.b4a.BA;

public class customlistview implements anywheresoftware.b4a.keywords.Common.DesignerCustomView {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example3.customlistview");
            // Only the first instance of this class fills the static sub table; later instances
            // hand the cached map to the BA constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }
public BA ba;
public Object _mcallback = null;
public String _meventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _sv = null;
public android.widget.LinearLayout _container = null;
public anywheresoftware.b4a.objects.collections.List _values = null;
public void  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
_values = new anywheresoftware.b4a.objects.collections.List();
_values.Initialize();
}
public void DesignerCreateView(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_sv = _base;
// the orientation comes from the layout: a HorizontalScrollView lists across, a ScrollView down
_container = new android.widget.LinearLayout(ba.context);
_container.setOrientation((_sv.getObject() instanceof android.widget.HorizontalScrollView) ? android.widget.LinearLayout.HORIZONTAL : android.widget.LinearLayout.VERTICAL);
_sv.getObject().addView(_container);
}
public String  _add(anywheresoftware.b4a.objects.B4XViewWrapper _pnl,final Object _value) throws Exception{
// Read before the value is added, so the first item gets index 0, the second 1, and so on; the
// click listener keeps this number for the panel's lifetime.
final int _index = _values.getSize();
_values.Add(_value);
// The container gives each panel its own current width and height instead of stretching it.
_container.addView(_pnl.getObject(),new android.widget.LinearLayout.LayoutParams(_pnl.getWidth(),_pnl.getHeight()));
_pnl.getObject().setOnClickListener(new android.view.View.OnClickListener() {
	public void onClick(android.view.View v) {
		try {
			// With event name "clv" and a panel added third, a tap calls clv_ItemClick(2, value)
			// in the callback module.
			anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_ItemClick",(Object)(_index),_value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
});
return "";
}
public String  _clear() throws Exception{
// Views and values are dropped together so indexes stay aligned; calling Initialize again on the
// existing List leaves it empty.
_container.removeAllViews();
_values.Initialize();
return "";
}
public int  _getsize() throws Exception{
return _values.getSize();
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getpanel(int _index) throws Exception{
// The index must lie between 0 and _getsize()-1, because Android's getChildAt returns null outside
// that range.
return (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_container.getChildAt(_index))));
}
}
