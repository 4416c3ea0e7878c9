/*
 * Draws a circular progress ring. onDraw strokes a full circle with the paint set up by initPaint
 * and writes a centred caption, plus the score as a percentage once a level has been set. It then
 * sweeps an arc from the left side of the oval whose length is proportional to currentCount /
 * maxCount. setScore and setCurrentCount both request a redraw, but setMaxCount does not, so the
 * maximum should be set before the current count for the clamp to use it. onMeasure fills mWidth
 * and mHeight, which onDraw uses for the oval bounds.
 */
package com.zallerio.superschool.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.zallerio.superschool.util.DisplayUtil;

public class MyProgressView extends View {

	private Paint mPaint;
	private Paint mTextPaint;
	private int mWidth;
	private int mHeight;

	private float maxCount;
	private float currentCount;

	private double score;

	/**
	 * Filled in by setScore or setCrrentLevel; while it is null, onDraw leaves out the percentage
	 * text.
	 */
	private String crrentLevel;

	/**
	 * Band colours in ARGB form. onDraw copies the first two or three of them into the arc
	 * gradient, depending on which third the progress falls in.
	 */
	private static final int[] SECTION_COLORS = { 0xFF00FF00, 0xFfFfff00, 0xffff0000 };
	/**
	 * Labels chosen by setScore: index 0 for a score of 100 or more, down to index 3 for a score
	 * below 30.
	 */
	private static final String[] ALARM_LEVEL = { "安全", "低危", "中危", "高危" };

	public MyProgressView(Context context) {
		super(context);
		init(context);
	}

	public MyProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	@SuppressLint("NewApi")
	public MyProgressView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init(context);
	}

	/**
	 * The paints are created once here and reconfigured at the start of every draw by initPaint.
	 */
	private void init(Context context) {
		mPaint = new Paint();
		mTextPaint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Restyles both paints on every pass, because later steps in onDraw change mTextPaint's
		// size and mPaint's colour and shader.
		initPaint();

		RectF oval = new RectF(DisplayUtil.dip2pxFolat(getContext(), 20), DisplayUtil.dip2pxFolat(getContext(), 20), mWidth - DisplayUtil.dip2pxFolat(getContext(), 20),
				mHeight - DisplayUtil.dip2pxFolat(getContext(), 20));
		canvas.drawArc(oval, 0, 360, false, mPaint);
		mPaint.setColor(Color.BLACK);
		canvas.drawText("已完成", mWidth / 2, mHeight / 2 - (DisplayUtil.dip2pxFolat(getContext(), 10)), mTextPaint);
		mTextPaint.setTextSize(DisplayUtil.dip2pxFolat(getContext(), 10));
		if (crrentLevel != null) {
			canvas.drawText(score + "%", mWidth / 2, mHeight / 2 + (DisplayUtil.dip2pxFolat(getContext(), 10)), mTextPaint);
		}
		// setCurrentCount caps currentCount at maxCount, so with positive values this ratio never
		// exceeds 1; for example, 5 of 12 gives 0.4167, which falls in the middle band.
		float progress = currentCount / maxCount;

		// The bands split at one third and two thirds; an arc in the first band is drawn in a
		// single flat colour with no gradient.
		if (progress <= 0.33333334f) {
			if (progress != 0f) {
				mPaint.setColor(SECTION_COLORS[0]);
				canvas.drawArc(oval, 180, 360 * progress, false, mPaint);
			} else {
				mPaint.setColor(SECTION_COLORS[0]);
				canvas.drawArc(oval, 180, 360, false, mPaint);
			}

		} else {

			int times;

			// Sets how many colours the gradient spans: 2 up to two thirds and 3 above that, so
			// 0.4167 uses two colours and 0.9 uses three.
			if (progress <= 0.6666667f) {
				times = 2;
			} else {
				times = 3;
			}

			int[] colors = new int[times];
			System.arraycopy(SECTION_COLORS, 0, colors, 0, times);

			float[] position = new float[times];
			if (times == 2) {
				position[0] = 0f;
				position[1] = 1f - position[0];
			} else {
				position[0] = 0f;
				position[1] = maxCount / 3 / currentCount;
				position[2] = 1f - position[0] * 2f;
			}
			position[position.length - 1] = 1f;

			// The gradient's end x is scaled by progress, so a shorter arc packs the colours into
			// less width, and MIRROR reflects them past that end.
			LinearGradient linearGradient = new LinearGradient(DisplayUtil.dip2pxFolat(getContext(), 3), DisplayUtil.dip2pxFolat(getContext(), 3), (mWidth - DisplayUtil.dip2pxFolat(getContext(), 3))
					* progress, mHeight - DisplayUtil.dip2pxFolat(getContext(), 3), colors, null, Shader.TileMode.MIRROR);
			mPaint.setShader(linearGradient);
			// A start angle of 180 is the oval's left side, and the sweep runs clockwise; progress
			// 0.9 gives a 324-degree sweep.
			canvas.drawArc(oval, 180, 360 * progress, false, mPaint);

		}

	}

	private void initPaint() {

		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(DisplayUtil.dip2pxFolat(getContext(), 10));
		mPaint.setStyle(Style.STROKE);
		mPaint.setStrokeCap(Cap.ROUND);
		mPaint.setColor(Color.TRANSPARENT);

		mTextPaint.setAntiAlias(true);
		mTextPaint.setStrokeWidth(DisplayUtil.dip2pxFolat(getContext(), 10));
		mTextPaint.setTextAlign(Align.CENTER);
		mTextPaint.setTextSize(DisplayUtil.dip2pxFolat(getContext(), 10));
		mTextPaint.setColor(Color.BLACK);

	}

	/**
	 * Rounds half away from zero: 15 dip at density 1.5 gives 22.5 + 0.5 = 23.
	 */
	private int dipToPx(int dip) {

		float density = getContext().getResources().getDisplayMetrics().density;
		return (int) (dip * density + (dip >= 0 ? .5f : -.5f));

	}

	public double getScore() {
		return score;
	}

	public String getCrrentLevel() {
		return crrentLevel;
	}

	public void setCrrentLevel(String crrentLevel) {
		this.crrentLevel = crrentLevel;
	}

	public float getMaxCount() {
		return maxCount;
	}

	public float getCurrentCount() {
		return currentCount;
	}

	/**
	 * Lower bounds are inclusive, so 70 maps to ALARM_LEVEL[1] and 29.9 to ALARM_LEVEL[3];
	 * negative scores also fall to index 3.
	 */
	public void setScore(double score) {
		this.score = score;
		if (score >= 100) {

			crrentLevel = ALARM_LEVEL[0];
		} else if (score >= 70 && score < 100) {
			crrentLevel = ALARM_LEVEL[1];
		} else if (score >= 30 && score < 70) {

			crrentLevel = ALARM_LEVEL[2];
		} else {
			crrentLevel = ALARM_LEVEL[3];
		}

		invalidate();
	}

	/**
	 * Neither redraws nor re-clamps the stored currentCount.
	 */
	public void setMaxCount(float maxCount) {
		this.maxCount = maxCount;
	}

	public void setCurrentCount(float currentCount) {

		// Clamps only from above: with maxCount 10, an input of 12 stores 10, while negative
		// values pass through unchanged.
		this.currentCount = (currentCount > maxCount) ? maxCount : currentCount;

		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// Both EXACTLY and AT_MOST take the parent's width; UNSPECIFIED gives 0.
		if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {

			mWidth = widthSize;
		} else {

			mWidth = 0;
		}

		// Height is fixed at 15 dip unless the parent supplies an EXACTLY size.
		if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {

			mHeight = dipToPx(15);
		} else {

			mHeight = heightSize;
		}

		setMeasuredDimension(mWidth, mHeight);
	}

}
