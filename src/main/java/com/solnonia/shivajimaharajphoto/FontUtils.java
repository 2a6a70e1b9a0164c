/*
 * Loads a Typeface from the app's assets by file name and either applies it to a TextView or
 * returns it.
 */
package com.solnonia.shivajimaharajphoto;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontUtils {
	/**
	 * Holds only the most recently loaded Typeface; each call creates a new one from assets and
	 * overwrites it.
	 */
	static Typeface tf; 

	public static void setTypeface(Context context, TextView view,String fontname)
	{
		tf = Typeface.createFromAsset(context.getAssets(), fontname);
		if(tf != null)
			view.setTypeface(tf);
	}
	
	public static Typeface getTypeface(Context context,String fontname)
	{
		tf = Typeface.createFromAsset(context.getAssets(), fontname);
		if(tf != null)
			return tf;
		return tf;
	}
	
}
