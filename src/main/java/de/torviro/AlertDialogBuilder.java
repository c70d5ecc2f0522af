/*
 * Wraps an AndroidX AlertDialog.Builder for B4A so a script can set the title, message, icon,
 * view, list items and buttons by chained calls, each returning the same wrapper. Initialize must
 * run first: it stores the BA and the lowercased event prefix that each listener later joins with
 * a suffix such as "_onclick", "_onitemclick", "_oncancel", "_ondismiss" or "_onkey". Every
 * event-raising listener first checks subExists, so a missing handler sub is skipped rather than
 * called. create and show pass straight to the builder and return the wrapper, not the dialog.
 */
package de.torviro;

import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("AlertDialogBuilder")
@BA.Version(1.0f)
@BA.Author("Chris Example (wrapper)")
@BA.ActivityObject
public class AlertDialogBuilder extends AbsObjectWrapper<AlertDialog.Builder> {
	private String eventName;
	private BA ba;
	
	public void Initialize(BA ba, String eventName) {
		// Lowercasing with BA.cul matches the lowercase suffixes appended later; for example
		// "MyDlg" leads to a lookup of "mydlg_onclick".
		this.eventName = eventName.toLowerCase(BA.cul);
		this.ba = ba;
		
		// The builder is bound to the calling module's context; every other method reaches it
		// through getObject, so none of them works before Initialize.
		setObject(new AlertDialog.Builder(ba.context));
	}
	
	public AlertDialogBuilder SetOnKeyListener() {
		getObject().setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface di, int arg1, KeyEvent event) {
				boolean result = false;
				if (ba.subExists(eventName+"_onkey")) {
				    BA.Log("lib:Raising.. "+eventName+"_onkey()");
				    // The key counts as consumed only when the handler returns exactly
				    // Boolean.TRUE; a null or any other value yields false, and the dialog then
				    // keeps its default key handling. The handler receives the key code and the
				    // key action.
				    result = Boolean.TRUE.equals(ba.raiseEvent(this, eventName+"_onkey",event.getKeyCode(),event.getAction()));
				} else
				  result = false;	
				
				return result;
			}
		});
		return this;
	}
	public AlertDialogBuilder SetOnCancelListener() {
		getObject().setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface arg0) {
				if (ba.subExists(eventName+"_oncancel")) {
				    BA.Log("lib:Raising.. "+eventName+"_oncancel()");
				    // The cancel event carries no arguments; the same holds for the dismiss event
				    // below.
				    ba.raiseEvent(this, eventName+"_oncancel");
				}			
			}
		});
		return this;
	}
	public AlertDialogBuilder SetOnDismissListener() {
		getObject().setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface arg0) {
				if (ba.subExists(eventName+"_ondismiss")) {
				    BA.Log("lib:Raising.. "+eventName+"_ondismiss()");
				    ba.raiseEvent(this, eventName+"_ondismiss");
				}			
			}
		});
		return this;
	}
	public AlertDialogBuilder SetOnItemSelectedListener() {
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, 
					View view,
			        int position, long id) {
							
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
					
			}
		});
		return this;
	}
	public AlertDialogBuilder setMultiChoiceItemsCursor(Cursor cursor,
			String isCheckColumn, String labelColumn) {
		// The cursor supplies the items, with isCheckColumn giving each row's initial checked flag
		// and labelColumn its text; the handler gets the tapped index and its new checked state.
		getObject().setMultiChoiceItems(cursor, isCheckColumn, labelColumn, 
		    new DialogInterface.OnMultiChoiceClickListener() {
			@Override
	        public void onClick(DialogInterface dialog, 
	        		int which, boolean isChecked) {
	        	if (ba.subExists(eventName+"_onitemclick")) {
	        	    BA.Log("lib:Raising.. "+eventName+"_onitemclick()");
	        	    ba.raiseEvent(this, eventName+"_onitemclick",(which),(isChecked));
	        	}
	        }
		});
		return this;
	}
	public AlertDialogBuilder setMultiChoiceItems(String[] items, boolean[] checkedItems) {
		// The Strings are copied one by one into a CharSequence array of the same length;
		// checkedItems is indexed like items and sets each item's initial state.
		CharSequence[] cs = new CharSequence[items.length];
		int i = 0;
		for(String o : items) {
			cs[i++] = o;
		}
		getObject().setMultiChoiceItems(cs, checkedItems, 
		    new DialogInterface.OnMultiChoiceClickListener() {
			@Override
	        public void onClick(DialogInterface dialog, 
	        		int which, boolean isChecked) {
	        	if (ba.subExists(eventName+"_onitemclick")) {
	        	    BA.Log("lib:Raising.. "+eventName+"_onitemclick()");
	        	    ba.raiseEvent(this, eventName+"_onitemclick",(which),(isChecked));
	        	}
	        }
		});
		return this;
	}
	public AlertDialogBuilder setItems(String[] items) {
		CharSequence[] cs = new CharSequence[items.length];
		int i = 0;
		for(String o : items) {
			cs[i++] = o;
		}
		// A plain list raises the same _onitemclick event as the multi-choice lists but always
		// passes true as the second argument, so one two-parameter sub can serve every list style.
		getObject().setItems(cs, 
		    new DialogInterface.OnClickListener() {
			@Override
	        public void onClick(DialogInterface dialog, 
	        		int which) {
	        	if (ba.subExists(eventName+"_onitemclick")) {
	        	    BA.Log("lib:Raising.. "+eventName+"_onitemclick()");
	        	    ba.raiseEvent(this, eventName+"_onitemclick",(which),true);
	        	}
	        }
		});
		return this;
	}
	public AlertDialogBuilder setCursor(Cursor cursor, String labelColumn) {
		// Items come from the cursor, with labelColumn naming the column shown as each item's
		// text.
		getObject().setCursor(cursor, 
		    new DialogInterface.OnClickListener() {
			@Override
	        public void onClick(DialogInterface dialog, 
	        		int which) {
	        	if (ba.subExists(eventName+"_onitemclick")) {
	        	    BA.Log("lib:Raising.. "+eventName+"_onitemclick()");
	        	    ba.raiseEvent(this, eventName+"_onitemclick",(which),true);
	        	}
	        }
		}, labelColumn);
		return this;
	}
	public AlertDialogBuilder setAdapter(ListAdapter adapter) {
		getObject().setAdapter(adapter, 
		    new DialogInterface.OnClickListener() {
			@Override
	        public void onClick(DialogInterface dialog, 
	        		int which) {
	        	if (ba.subExists(eventName+"_onitemclick")) {
	        	    BA.Log("lib:Raising.. "+eventName+"_onitemclick()");
	        	    ba.raiseEvent(this, eventName+"_onitemclick",(which),true);
	        	}
	        }     	
		});
		return this;
	}
	public AlertDialogBuilder setSingleChoiceItems2(CharSequence[] items, int checkedItem) {
		// checkedItem is the index preselected when the list opens; each tap reports the tapped
		// index.
		getObject().setSingleChoiceItems(items, checkedItem, 
		    new DialogInterface.OnClickListener() {
			@Override
	        public void onClick(DialogInterface dialog, 
	        		int which) {
	        	if (ba.subExists(eventName+"_onitemclick")) {
	        	    BA.Log("lib:Raising.. "+eventName+"_onitemclick()");
	        	    ba.raiseEvent(this, eventName+"_onitemclick",(which),true);
	        	}
	        }
		});
		return this;
	}
	public AlertDialogBuilder setSingleChoiceItems(Cursor cursor,
			int checkedItem, String labelColumn) {
		getObject().setSingleChoiceItems(cursor, checkedItem, 
			labelColumn, 
		    new DialogInterface.OnClickListener() {
			@Override
	        public void onClick(DialogInterface dialog, 
	        		int which) {
	        	if (ba.subExists(eventName+"_onitemclick")) {
	        	    BA.Log("lib:Raising.. "+eventName+"_onitemclick()");
	        	    ba.raiseEvent(this, eventName+"_onitemclick",(which),true);
	        	}
	        }
		});
		return this;
	}
	public AlertDialogBuilder setPositiveButton(CharSequence text) {
		getObject().setPositiveButton(text, 
		    new DialogInterface.OnClickListener() {
			@Override
	        public void onClick(DialogInterface dialog, 
	        		int which) {
	        	if (ba.subExists(eventName+"_onclick")) {
	        	    BA.Log("lib:Raising.. "+eventName+"_onclick()");
	        	    // The event goes through raiseEventFromDifferentThread with a pair of (button
	        	    // code, which); the positive button sends 1, neutral 0 and negative -1, so one
	        	    // _onclick sub can tell them apart. With no such sub, only a NOTFOUND line is
	        	    // logged.
	        	    ba.raiseEventFromDifferentThread(this, null, 0, eventName+"_onclick", true, new Object[]{1, which});
	        	} else {
	        		BA.Log("lib: NOTFOUND '"+eventName+"_onclick");
	        	}
	        }
		});
		return this;
	}
	public AlertDialogBuilder setNeutralButton(CharSequence text) {
		getObject().setNeutralButton(text, 
		    new DialogInterface.OnClickListener() {
			@Override
	        public void onClick(DialogInterface dialog, 
	        		int which) {
	        	if (ba.subExists(eventName+"_onclick")) {
	        	    BA.Log("lib:Raising.. "+eventName+"_onclick()");
	        	    // Same as the positive button, but with code 0.
	        	    ba.raiseEventFromDifferentThread(this, null, 0, eventName+"_onclick", true, new Object[]{0, which});
	        	} else {
	        		BA.Log("lib: NOTFOUND '"+eventName+"_onclick");
	        	}
	        }
		});
		return this;
	}
	public AlertDialogBuilder setNegativeButton(CharSequence text) {
		getObject().setNegativeButton(text, 
		    new DialogInterface.OnClickListener() {
			@Override
	        public void onClick(DialogInterface dialog, 
	        		int which) {
	        	if (ba.subExists(eventName+"_onclick")) {
	        	    BA.Log("lib:Raising.. "+eventName+"_onclick()");
	        	    // Same as the positive button, but with code -1.
	        	    ba.raiseEventFromDifferentThread(this, null, 0, eventName+"_onclick", true, new Object[]{-1, which});
	        	} else {
	        		BA.Log("lib: NOTFOUND '"+eventName+"_onclick");
	        	}
	        }
		});
		return this;
	}
	public AlertDialogBuilder setIcon2(Drawable icon) {
		getObject().setIcon(icon);
		return this;
	}
	public AlertDialogBuilder setIcon(String resourceID) {
		// The resource name is turned into a drawable id through GetApplicationDrawableID below.
		getObject().setIcon(GetApplicationDrawableID(resourceID));
		return this;
	}
	public AlertDialogBuilder setView2(View view, int viewSpacingLeft,
			int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
		// The four spacing values are passed on in left, top, right, bottom order.
		getObject().setView(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
		return this;
	}
	public AlertDialogBuilder setView(View view) {
		getObject().setView(view);
		return this;
	}
	public AlertDialogBuilder setTitle(CharSequence title) {
		getObject().setTitle(title);
		return this;
	}
	public AlertDialogBuilder setMessage(CharSequence message) {
		getObject().setMessage(message);
		return this;
	}
	@BA.Hide
	public AlertDialogBuilder setCustomTitle(View customTitleView) {
		getObject().setCustomTitle(customTitleView);
		return this;
	}
	public AlertDialogBuilder setCancelable(boolean cancellable) {
		getObject().setCancelable(cancellable);
		return this;
	}
	public AlertDialogBuilder create() {
		// The AlertDialog that create builds is dropped here; only the wrapper is returned, so the
		// chain can continue.
		getObject().create();
		return this;
	}
	public AlertDialogBuilder show() {
		getObject().show();
		return this;
	}
	/**
	 * Looks up a drawable of that name in the application's own package; Resources.getIdentifier
	 * returns 0 when no such resource exists.
	 */
	public static int GetApplicationDrawableID(String resourceName) {
		return BA.applicationContext.getResources().getIdentifier
		(resourceName, "drawable", BA.packageName);
	}
}
