/*
 * Custom view that fills a green bar from the left across a given percent of the canvas width. It
 * also writes the number with a percent sign in small white text near the top-left corner.
 */
package com.weldatec.industrimuseet.games;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class QuizProgressBar extends View {
	private int percent;
	public QuizProgressBar(Context context){
		super(context);
	}
	public QuizProgressBar(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	public void setProgess(int percent){
		this.percent = percent;
	}
	
    protected void onDraw(Canvas canvas) {
    	  super.onDraw(canvas);

    	  int cWidth = canvas.getWidth();
    	  
    	  // Float division keeps values under 100 from truncating to zero. For example, percent 40
    	  // on a 300 px canvas gives a fraction of 0.4 and a 120 px bar.
    	  float fraction =percent / (float)100;
    	  int width = (int)(fraction * cWidth);

    	  Rect rect = new Rect(0, 0, width, canvas.getHeight());
    	  Paint paint = new Paint();
    	  paint.setColor(Color.parseColor("#007f3a"));
    	  paint.setStyle(Paint.Style.FILL);
    	  canvas.drawRect(rect, paint);
    	  
    	  Paint paint1 = new Paint();
    	  paint1.setColor(Color.WHITE);
    	  paint1.setTextSize(10);
    	  String text = Integer.toString(percent);
    	  // The y value is the text baseline, so 10 px text sits just inside the top edge.
    	  canvas.drawText(text + "%", 10, 10, paint1);
    }
	
}
