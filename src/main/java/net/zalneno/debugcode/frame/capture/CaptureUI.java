/*
 * Reads QR codes from live camera preview frames. onResume opens the camera and registers this
 * activity for preview frames, and surfaceCreated attaches the preview surface. Each frame then
 * passes through onPreviewFrame, which decodes it, parses the text as JSON and, on a match, opens
 * CommitPayUI with sellid and money and finishes. onPause releases the camera and sets the field
 * to null until the next onResume.
 */
package net.zalneno.debugcode.frame.capture;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivityNoTitle;
import net.zalneno.debugcode.frame.view.MessageBar;

/**
 * 扫商家二维码: 从相机预览帧中识别二维码. 商家码内容为 {"sellid":"..","money":".."},
 * 识别到后打开 CommitPayUI 付积分; 其他二维码提示不是商家码并继续扫描
 */
public class CaptureUI extends RootActivityNoTitle implements Camera.PreviewCallback, SurfaceHolder.Callback {
    private Camera camera;
    private SurfaceHolder holder;
    private final QRCodeReader reader = new QRCodeReader();
    /**
     * Text of the last rejected code. While a non-merchant code stays in view, its message appears
     * once rather than once for every frame.
     */
    private String lastRejected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        holder = ((SurfaceView) findViewById(R.id.capture_preview)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        // The callback is registered before startPreview, so frames reach onPreviewFrame from the
        // start of the preview.
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is removed before stopping and releasing, so no more frames arrive for
            // a camera that is being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Attaches the surface only when a camera is open. An IOException from setPreviewDisplay shows
     * a message instead of propagating.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            if (camera != null) {
                camera.setPreviewDisplay(surfaceHolder);
            }
        } catch (java.io.IOException e) {
            new MessageBar(this).show("无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // The preview size is read for every frame, so the luminance source dimensions match the
        // buffer that was delivered.
        Camera.Size size = cam.getParameters().getPreviewSize();
        String text;
        try {
            // The whole frame is used as the crop (offset 0,0 with full width and height), without
            // mirroring. A frame with no readable code returns quietly and the next frame is
            // tried.
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(data, size.width,
                    size.height, 0, 0, size.width, size.height, false)))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return;
        }
        JsonObject code = null;
        try {
            // Text that is not JSON makes Gson throw. This is treated the same as a code with
            // missing fields.
            code = new Gson().fromJson(text, JsonObject.class);
        } catch (RuntimeException e) {
            code = null;
        }
        // For example, {"sellid":"a1","money":"5"} passes, while {"sellid":"a1"} or a plain URL is
        // rejected.
        if (code == null || !code.has("sellid") || !code.has("money")) {
            if (!text.equals(lastRejected)) {
                lastRejected = text;
                new MessageBar(this).show("这不是商家的二维码");
            }
            return;
        }
        // Removing the callback stops further frames from being decoded while the activity
        // finishes.
        cam.setPreviewCallback(null);
        startActivity(new Intent(this, CommitPayUI.class).putExtra("sellid", code.get("sellid").getAsString())
                .putExtra("money", code.get("money").getAsString()));
        finish();
    }
}
