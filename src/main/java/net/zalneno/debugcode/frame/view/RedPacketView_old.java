/*
 * Animates one bitmap falling down a white SurfaceView, wrapping back above the top once it passes
 * the bottom. A drawing thread starts in surfaceCreated and runs until isStop is set, either
 * through setIsStop or by surfaceDestroyed, which then waits for the thread to finish. The
 * bitmap's position lives in lefts and tops. The thread reads and writes them through the same
 * getters and setters that callers can use.
 */
package net.zalneno.debugcode.frame.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import net.zalneno.debugcode.frame.R;

public class RedPacketView_old extends SurfaceView implements SurfaceHolder.Callback {
    private Bitmap bitmap;
    /**
     * volatile, so a write from the UI thread is seen by the draw thread's loop check.
     */
    private volatile boolean isStop;
    private Thread drawThread;
    private SurfaceHolder holder;
    private float lefts;
    private float tops;
    private int bitmapWidth;
    private int bitmapHeight;

    public RedPacketView_old(Context context) {
        // Every constructor ends in the three-argument one, which loads the bitmap and its size.
        this(context, null, 0);
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public RedPacketView_old(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketView_old(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        holder = getHolder();
        holder.addCallback(this);
        // The bitmap is decoded once, and its size is cached for the wrap-around and for callers.
        bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap._qq);
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
    }

    public float getTops() {
        return tops;
    }

    public void setTops(float tops) {
        this.tops = tops;
    }

    public float getLefts() {
        return lefts;
    }

    public void setLefts(float lefts) {
        this.lefts = lefts;
    }

    public void setIsStop(boolean isStop) {
        this.isStop = isStop;
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {

        // Resetting the flag lets the animation resume each time the surface is recreated, even
        // after surfaceDestroyed stopped it.
        isStop = false;
        // 子线程
        drawThread = new Thread(new Runnable() {

            @Override
            public void run() {
                while (!isStop) {
                    Canvas c = holder.lockCanvas(); // 获取画布

                    if(c == null)
                        break;

                    // Filling the whole canvas with white erases the previous frame before the
                    // bitmap is drawn again.
                    c.drawColor( getResources().getColor(R.color.white)); // 清除背景
                    Paint p = new Paint();
                    c.drawBitmap(bitmap, getLefts(), getTops(), p); // 利用Canvas来进行绘画，这个canvas参数就是之前通过surfaceHolder获取到的

                    holder.unlockCanvasAndPost(c); // 为了循环进行，要把图像给释放掉

                    //到达底部时,返回到顶部
                    if(getTops() >= getHeight()){
                        setTops(-bitmapHeight);
                    }

                    // 休眠一定的时间，来限制帧率
                    try {
                        Thread.sleep(17);
                        // The step comes after the sleep: 5 pixels per frame of about 17 ms,
                        // roughly 290 pixels per second.
                        setTops(getTops() + 5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        drawThread.start();

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isStop = true; // 当屏幕黑掉的时候停掉子线程
        try {
            // join blocks the UI thread until the loop sees isStop and exits, so the surface is
            // not torn down while a frame is still being drawn.
            drawThread.join();
        } catch (InterruptedException e) {
            // Restoring the interrupt flag keeps the interrupt visible to code further up the
            // stack.
            Thread.currentThread().interrupt();
        }
    }
}
