/* Stand-in for SimpleArcLoader's ArcConfiguration (com.leo.simplearcloader, not served): the loader's look. */
package com.leo.simplearcloader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

public class ArcConfiguration {
	SimpleArcLoader.STYLE style = SimpleArcLoader.STYLE.SIMPLE_ARC;
	int[] colors = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};
	int arcMargin, animationSpeed = 6, strokeWidth, textSize = 16, textColor = Color.BLACK;
	String text = "Loading..";
	Typeface typeface;

	public ArcConfiguration(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		arcMargin = (int) (12 * density);
		strokeWidth = (int) (4 * density);
	}
	public void setLoaderStyle(SimpleArcLoader.STYLE style) { this.style = style; }
	public void setArcMargin(int margin) { arcMargin = margin; }
	public void setAnimationSpeed(int speed) { animationSpeed = speed; }
	public void setAnimationSpeedWithIndex(int index) { animationSpeed = 2 + 2 * index; }
	public void setArcWidthInPixel(int width) { strokeWidth = width; }
	public void setColors(int[] colors) { this.colors = colors; }
	public void setTypeFace(Typeface typeface) { this.typeface = typeface; }
	public void setText(String text) { this.text = text; }
	public void setTextSize(int size) { textSize = size; }
	public void setTextColor(int color) { textColor = color; }
}
