/*
 * Draws a shared list of bitmap widgets on a transparent SurfaceView stacked above the window,
 * moving each widget down 5 pixels about every 17 ms on a background thread. The widget list and
 * the stop flag are set from outside. A new thread starts whenever the surface is created, but it
 * loops only while stop is false. Because stop starts true, setStop(false) has to come before the
 * surface appears, or doDraw has to be called again after it.
 */
package net.zalneno.debugcode.frame.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import net.zalneno.debugcode.frame.entity.RedPacketWidget;

public class RedPacketView extends SurfaceView implements SurfaceHolder.Callback {
    private boolean stop;
    /**
     * CopyOnWriteArrayList lets the draw thread iterate while other threads change the list,
     * without ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<RedPacketWidget> widgets;
    private Paint p;
    private SurfaceHolder holder;
    private Thread thread;
    private Random random;

    public RedPacketView(Context context) {
        this(context, null);
    }

    public RedPacketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stop = true;
        random = new Random();
        holder = getHolder();
        holder.addCallback(this);
        setZOrderOnTop(true);
        // Together with setZOrderOnTop, the TRANSLUCENT format lets cleared pixels show the
        // content beneath.
        holder.setFormat(PixelFormat.TRANSLUCENT);
        p = new Paint();
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    public void setWidgets(CopyOnWriteArrayList<RedPacketWidget> widgets) {
        this.widgets = widgets;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        doDraw();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // This ends the loop at its next check; the thread is not joined here.
        stop = true;
    }

    public void doDraw() {
        thread = new Thread(new Runnable() { //创建子线程

            @Override
            public void run() {
                while (!stop) {
                    Canvas c = holder.lockCanvas();
                    if (c == null) {
                        break;
                    }
                    // CLEAR wipes the previous frame to full transparency. A plain transparent
                    // fill would blend over that frame and leave it visible.
                    c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    for (RedPacketWidget widget : widgets) {
                        c.drawBitmap(widget.getBitmap(), widget.getLeft(), widget.getTop(), p);
                    }
                    holder.unlockCanvasAndPost(c);     //结束锁定画图，并提交改变。
                    for (RedPacketWidget widget : widgets) {
                        // A widget whose top has passed the bottom edge moves just above the top,
                        // at a random x that keeps its full width on screen. The view must be
                        // wider than each bitmap, because nextInt throws for a bound of zero or
                        // less.
                        if (widget.getTop() >= getHeight()) {
                            widget.setTop(-widget.getBitmapHeight());
                            widget.setLeft(random.nextInt(getWidth() - widget.getBitmapWidth()));
                        }
                    }
                    try {
                        // The sleep paces frames at about 60 per second. An interrupt skips that
                        // frame's 5-pixel step, and the loop continues.
                        Thread.sleep(17);
                        for (RedPacketWidget widget : widgets) {
                            widget.setTop(widget.getTop() + 5);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        thread.start();
    }
}
