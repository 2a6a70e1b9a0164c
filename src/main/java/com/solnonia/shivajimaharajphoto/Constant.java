/*
 * Holds shared constants: intent extra keys, storage directory paths built once when the class
 * loads, and the frame drawables, each with one rectangle.
 */
package com.solnonia.shivajimaharajphoto;

import android.os.Environment;

import java.io.File;

public class Constant
{
	/**
	 * Intent extra keys; FullWallpaperActivity reads its input image path under EXTRA_INPUT_PATH.
	 */
	public static final String EXTRA_INPUT_PATH = "inputpath";
	public static final String EXTRA_OUTPUT = "savepath";
	public static final String EXTRA_OUT_BITMAP_CHANGED = "bitmapchanged";
	public static final String FRAME = "frmae";
	public static final String SHIVAJIMAHARAJ = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "ShivajiMaharaj";

	/**
	 * Ends with a separator, so file names can be appended directly.
	 */
	public static final String TEMP = Environment.getExternalStorageDirectory() + File.separator
			+ "Solnonia" + File.separator + "ShivajiMaharaj" + File.separator + "cache" + File.separator;

	public static int[] items = { 
		R.drawable.frame_1,
		R.drawable.frame_2,
		R.drawable.frame_3,
		R.drawable.frame_4,
		R.drawable.frame_5,
		R.drawable.frame_6,
		R.drawable.frame_7,
		R.drawable.frame_8,
		R.drawable.frame_9,
		R.drawable.frame_10
			};
	
	//x  y width height 
	static float[][] cordinates = {
		{245,27,203,208},
		{268,245,183,183},
		{17,16,206,447},
		{6,306,466,167},
		{244,29,210,214},
		{39,245,200,207},
		{25,34,208,208},
		{32,39,197,210},
		{315,141,149,154},
		{266,267,185,182}
		
	};

}
