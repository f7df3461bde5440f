/*
 * Runs an image gallery that advances one item by itself every two seconds and scales each child
 * by its distance from the centre. The view stores the scale, alpha, rotation and spacing settings
 * from XML or the setters and applies the scale during layout drawing. The auto-advance loop is
 * driven by a main-looper Handler and a shared token: start() schedules mainRunnable, each run
 * moves to the next item and reschedules itself unless stop is set. Touch input pauses the loop on
 * press and restarts the two-second wait on release, and detaching from the window calls stop().
 */
package net.zalneno.debugcode.frame.view.fancycoverflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.Gallery;

import java.lang.reflect.Method;

import net.zalneno.debugcode.frame.R;

public class FancyCoverFlow
extends Gallery{
	
	public static interface OnSelectedListener{
		public void onSelected();
	}
	
	private static final String TAG = "FancyCoverFlow";
	// 自动翻图时间间隔
	private static int DELAYED_TIME = 2 * 1000;
	// 自动翻图，图片变大
	private static int BLUR_DELAYED = 1000 * 2 / 5;
	
	/**
	 * Posted 400 ms after each automatic advance, so the listener hears of the new item once the
	 * move has begun; start() also posts it once at once.
	 */
	private Runnable selectedRunnable = new Runnable(){
		@Override
		public void run() {
			if(listener != null){
				listener.onSelected();
			}
		}
	};
	
	/**
	 * Every automatic step goes through here, and only this runnable re-posts itself. Setting stop
	 * therefore ends the loop after the current step.
	 */
	private Runnable mainRunnable = new Runnable() {
		@Override
		public void run() {
			running = true;
			postDelayed(selectedRunnable, BLUR_DELAYED);
			moveToNext();
			if(!stop){
				// Posting with token lets onTouchEvent and stop() find and remove only this
				// scheduled step.
				mainHandler.postAtTime(mainRunnable, token, SystemClock.uptimeMillis() + DELAYED_TIME);
			}
		}
	};
	
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Object token = new Object();
	
	public static final int ACTION_DISTANCE_AUTO =  Integer.MAX_VALUE;//action distance count the gap
	public static final float SCALEDOWN_GRAVITY_TOP = 0f;
	public static final float SCALEDOWN_GRAVITY_CENTER = 0.5f;
	public static final float SCALEDOWN_GRAVITY_BOTTOM = 1f;
	
	private OnSelectedListener listener;
	
	private Camera transformationCamera;
	private float reflectionRatio = 0.4f;
	private int reflectionGap = 20;
	private boolean reflectionEnabled = false;
	private int maxRotation = 75;
	
	/** use to scale down the unselected item*/
	private float unselectedScale;
	/** pivot Y of the item when scaling down , in percent*/
	private float scaleDownGravity = 0.5f;
	/** the distance between each item in px*/
	private int actionDistance;
	private float unselectedSaturation;
	private float unselectedAlpha;
	
	private boolean stop = false;
	private boolean running = false;
	private boolean startable = false;
	
	public FancyCoverFlow(Context context) {
		super(context);
		initialize();
	}
	
	public FancyCoverFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
		applyXmlAttributes(attrs);
	}
	
	public FancyCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
		applyXmlAttributes(attrs);
	}
	
	private void initialize(){
		transformationCamera = new Camera();		
		setStaticTransformationsEnabled(true);
		setSpacing(0);
	}
	
	private void applyXmlAttributes(AttributeSet attrs){
		// Values are read by index position in the FancyCoverFlow styleable, each with its own
		// default when the attribute is absent.
		TypedArray ar = getContext().obtainStyledAttributes(attrs, R.styleable.FancyCoverFlow);
		actionDistance = ar.getInteger(5, ACTION_DISTANCE_AUTO);
		scaleDownGravity = ar.getFloat(4, SCALEDOWN_GRAVITY_BOTTOM);
		maxRotation = ar.getInteger(3, 45);
		unselectedAlpha = ar.getFloat(0, 0.3f);
		unselectedSaturation = ar.getFloat(1, 0f);
		unselectedScale = ar.getFloat(2, 0.75f);
		ar.recycle();
	}
	
	/**
	 * Set the scaled down size of the unselected items
	 * @param scale , should be in range of 0.0f to 1.0f
	 */
	public void setUnselectedScale(float scale) {
		this.unselectedScale = scale;
	}
	
	/**
	 * Gravity of the scaled down items. Should be in range of 0.0f to 1.0f
	 * @param gravity  1.0f means bottom , 0.0f means top
	 */
	public void setScaleDownGravity(float gravity) {
		this.scaleDownGravity = gravity;
	}
	
	/**
	 * 
	 * @param distance , the distance between pictures , UNIT: px
	 */
	public void setActionDistance(int distance) {
		actionDistance = distance;
	}
	
	@Override
	public void setUnselectedAlpha(float unselectedAlpha) {
		super.setUnselectedAlpha(unselectedAlpha);
		this.unselectedAlpha = unselectedAlpha;
	}
	
	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		// On API 16 and above each child is invalidated on every pass, so its transformation is
		// recomputed while it moves.
		if(android.os.Build.VERSION.SDK_INT >= 16){
			child.invalidate();
		}
		
		final int coverFlowWidth = getWidth();
		final int coverFlowCenter = coverFlowWidth / 2;
		final int childWidth = child.getWidth();
		final int childHeight = child.getHeight();
		final int childCenter = child.getLeft() + childWidth /2 ;
		
		// if AcitonDistance is AcitonDiatance_auto,then let mAcitonDistance percent the width
		final int mActionDistance = (actionDistance == ACTION_DISTANCE_AUTO) ? 
				(int) ((coverFlowWidth + childWidth)/2.0f) : actionDistance;
		
		// 需要的放大比例
		float effectsAmount = Math.min(1.0f, Math.max(-1.0f,  (1.0f / mActionDistance) 
				* (childCenter - coverFlowCenter)));
		t.clear();
		
		t.setTransformationType(Transformation.TYPE_MATRIX);
		
		final Matrix imageMatrix = t.getMatrix();
		
		// The transformation starts as identity after clear(). Translating to the pivot, scaling
		// and translating back scales the child about (childWidth/2,
		// childHeight*scaleDownGravity).
		if(this.unselectedScale != 1.0f){
			float mCoverFlowReflectedCenterY = childHeight * scaleDownGravity;				
			// scale up / down the child depending on what position 
			// this child is according center of coverflow 
			float zoomAmount = (this.unselectedScale - 1.0f) * Math.abs(effectsAmount) + 1.0f;
			float translateX = childWidth / 2.0f;
			float translateY = mCoverFlowReflectedCenterY;
			imageMatrix.preTranslate(-translateX, -translateY);
			imageMatrix.postScale(zoomAmount, zoomAmount);
			imageMatrix.postTranslate(translateX, translateY);	
		}		
		return true;  
	}
	
	public void setOnSelectedListener(OnSelectedListener l){
		listener = l;
	}
	
	/**
	 * Moves to the next image through the superclass's non-public move method.
	 */
	public void moveToNext(){
		// The superclass method is called by reflection. It tries moveNext first and falls back to
		// moveDirection(1). Any failure is printed and swallowed, so in that case the loop just
		// does not advance.
		try {
			Method m = getClass().getSuperclass().getDeclaredMethod("moveNext");
			m.setAccessible(true);
			m.invoke(this);
		} catch (NoSuchMethodException e1) {
			try {
				Method m = getClass().getSuperclass().getDeclaredMethod("moveDirection", int.class);
				m.setAccessible(true);
				m.invoke(this, 1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Any fling moves exactly one item: a rightward drag steps to the previous item and a
		// leftward drag to the next, using key handling instead of a scroll.
		if(e2.getX() > e1.getX()){
			super.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		}else{
			super.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		}
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if(action == MotionEvent.ACTION_DOWN){
			// A press cancels the pending automatic step, so the gallery does not move under the
			// finger.
			if(mainHandler.hasMessages(0, token)){
				mainHandler.removeCallbacks(mainRunnable, token);
			}
			running = false;
		}else if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL){
			if(mainHandler.hasMessages(0, token)){
				mainHandler.removeCallbacks(mainRunnable, token);
				running = false;
			}
			// Release or cancel always restarts a full two-second wait before the next automatic
			// step. It does so even after stop().
			mainHandler.postAtTime(mainRunnable, token, SystemClock.uptimeMillis() + DELAYED_TIME);
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * Reports true once start() has been called at least once; nothing in this class clears it.
	 */
	public boolean ableToStart(){
		return startable;
	}
	
	public boolean isRunning(){
		return running;
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Only clears the flag; the loop resumes after a touch release or a call to start().
		stop = false;
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stop();
	}
	
	/** 
	 * 开始  
	 */
	public void start(){
		stop = false;
		if(!startable){
			startable = true;
		}
		// If a step is already scheduled, no second loop is started. Otherwise the listener fires
		// at once and the first advance comes two seconds later.
		if(!mainHandler.hasMessages(0, token)){
			postDelayed(selectedRunnable, 0);
			mainHandler.postAtTime(mainRunnable, token, SystemClock.uptimeMillis() + DELAYED_TIME);
		}
	}
	
	/**
	 * 停止 
	 */
	public void stop(){
		mainHandler.removeCallbacks(mainRunnable, token);
		stop = true;
		running = false;
	}
	
	/**
	 * 销毁 
	 */
	public void destory(){
		mainHandler.removeMessages(0);
	}
	
	public static class LayoutParams extends Gallery.LayoutParams{
		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}
		public LayoutParams(int w, int h) {
			super(w, h);
		}
		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}
	}
	
}
