/*
 * Bundles one drawn stroke: its Path and the Paint to draw it with, plus an optional brush color,
 * brush size and the list of points that formed it.
 */
package com.solnonia.shivajimaharajphoto;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class DrawInfo implements Cloneable{

	private Path mPath;
	private int brushColor = 0;
	private int brushSize = 0;
	private Paint paint;
	private List<PointF> mPoint = null;

	/**
	 * Keeps the given references as they are, so later changes to the Path, Paint or list show
	 * through this object.
	 */
	public DrawInfo(Path path, int brushColor, int brushSize ,Paint paint , List<PointF> points ) {
		this.mPath = path;
		this.brushColor = brushColor;
		this.brushSize = brushSize;
		this.paint = paint;
		mPoint = points;
	}
	/**
	 * Leaves brush color and size at 0 and the point list null, so getmPoint returns null for
	 * objects built this way.
	 */
	public DrawInfo(Path path , Paint paint){
		this.mPath = path;
		this.paint = paint;
	}

	public Path getPath() {
		return mPath;
	}

	public void setPath(Path mPath) {
		this.mPath = mPath;
	}

	public int getBrushSize() {
		return brushSize;
	}

	public void setBrushSize(int brushSize) {
		this.brushSize = brushSize;
	}

	public int getBrushColor() {
		return brushColor;
	}

	public void setBrushColor(int brushColor) {
		this.brushColor = brushColor;
	}

	public Paint getPaint() {
		return paint;
	}

	public void setPaint(Paint paint) {
		this.paint = paint;
	}

	public List<PointF> getmPoint() {
		return mPoint;
	}
	/**
	 * Object.clone makes a shallow copy: the clone shares the same Path, Paint and point list with
	 * the original.
	 */
	@Override
	public DrawInfo clone() throws CloneNotSupportedException {
	return (DrawInfo) super.clone();
	}	

}
