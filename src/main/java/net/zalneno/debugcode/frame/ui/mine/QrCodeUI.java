/*
 * Shows a QR code image: init binds the qrCode view with ButterKnife and then has the shared
 * ImageLoader display QR.png from the app's assets in it.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;

/**
 * 显示二维码图片的页面
 */
public class QrCodeUI extends RootActivity {

    @Bind(R.id.qr_code)
    ImageView qrCode;

    @Override
    protected int getContentResId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        ImageLoader.getInstance().displayImage("assets://QR.png",qrCode);
    }
}
