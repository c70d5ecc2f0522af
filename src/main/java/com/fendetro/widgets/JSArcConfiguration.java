package com.fendetro.widgets;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcLoader;

/**
 * JSArcConfiguration
 *   
 * The configuration for our loader
 * 
 */

@BA.ShortName("JSArcConfiguration")
public class JSArcConfiguration extends AbsObjectWrapper<ArcConfiguration> {
	
	// Our Arc loader styles
	final public int STYLE_SIMPLE_ARC = 0;
	final public int STYLE_COMPLETE_ARC = 1;
	/**
	 * Initialize the configuration 
	 * 
	 * @param ba
	 */
	public void Initialize(BA ba) {
	    setObject(new ArcConfiguration(ba.context));
	}
	/**
	 * Type of loading loader. 
	 * @param mLoaderStyle
	 */
	public void setLoaderStyle(int mLoaderStyle) {
		// For the moment we only support the Simple Arc and Complete Arc
		if (mLoaderStyle == STYLE_SIMPLE_ARC) 
			getObjectOrNull().setLoaderStyle(SimpleArcLoader.STYLE.SIMPLE_ARC);
		else
			getObjectOrNull().setLoaderStyle(SimpleArcLoader.STYLE.COMPLETE_ARC);
		
	}
	/**
	 * Margin for the loader. 
	 * @param mArcMargin
	 */
	public void setArcMargin(int mArcMargin) {
		getObjectOrNull().setArcMargin(mArcMargin);
	}
	/**
	 * Speed of the animation. 
	 * @param mAnimationSpeed
	 */
	public void setAnimationSpeed(int mAnimationSpeed) {
		getObjectOrNull().setAnimationSpeed(mAnimationSpeed);
	}
	/**
	 * Animation speed given as an index.
	 * @param mAnimationIndex
	 */
	public void setAnimationSpeedWithIndex(int mAnimationIndex) {
		getObjectOrNull().setAnimationSpeedWithIndex(mAnimationIndex);
	}
	/**
	 * Width of the arc. 
	 * @param mStrokeWidth
	 */
	public void setArcWidthInPixel(int mStrokeWidth) {
		getObjectOrNull().setArcWidthInPixel(mStrokeWidth);
	}
	/**
	 * Set colors for the loader. 
	 * @param colors
	 */
	public void setColors(int[] colors) {
		getObjectOrNull().setColors(colors);
	}
	/**
	 * Set a specific typeface for the text
	 * @param typeFace
	 */
	public void setTypeFace(Typeface typeFace) {
		getObjectOrNull().setTypeFace(typeFace);
	}
	/**
	 * Set a text for the loader. 
	 * @param mText
	 */
	public void setText(String mText) {
		getObjectOrNull().setText(mText);
	}
	/**
	 * Set special size for the text. 
	 * @param size
	 */
	public void setTextSize(int size) {
		getObjectOrNull().setTextSize(size);
	}
	/**
	 * Set special color for the text. 
	 * @param mTextColor
	 */
	public void setTextColor(int mTextColor) {
		getObjectOrNull().setTextColor(mTextColor);
	}
}
