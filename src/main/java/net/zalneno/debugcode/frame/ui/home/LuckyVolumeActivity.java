/*
 * Shows one lucky voucher from the "redPackageDetail" extra: its title, a buy number and a QR code
 * image. It scans the buy list for the first entry whose status is present, shows that entry's
 * buyNum and encodes its uuid through EncodingHandler.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.capture.encoding.EncodingHandler;
import net.zalneno.debugcode.frame.entity.MineJoinedRedPackageDetail;
import net.zalneno.debugcode.frame.ui.abstrct.base.BaseActivity;

public class LuckyVolumeActivity extends BaseActivity {




    private String uuid;


    @Override
    protected int getContentResId() {
        return R.layout.activity_lucky_volume;
    }

    @Override
    protected void initialize() {



        MineJoinedRedPackageDetail redPackageDetail = (MineJoinedRedPackageDetail) getIntent()
                .getSerializableExtra("redPackageDetail");


        ImageView tv_qrCode = (ImageView) findViewById(R.id.tv_qrCode);

        TextView tv_code = (TextView) findViewById(R.id.tv_code);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(redPackageDetail.getTitle());

        List<Map<String, String>> buyList = redPackageDetail.getBuyList();

            // uuid is overwritten on each pass, so if no entry has a status the last entry's uuid
            // is encoded and tv_code keeps its layout text. An empty list leaves uuid null.
            for (int i = 0; i < buyList.size(); i++) {

                Map<String, String> map = buyList.get(i);

                uuid = map.get("uuid");
                String status = map.get("status");




                if (status != null) {
                    String buyNum = map.get("buyNum");
                    tv_code.setText(buyNum);
                    break;
                }

            }

        // Encoding errors are printed and the image view is left unchanged.
        try {
            tv_qrCode.setImageBitmap(EncodingHandler.createQRCode(uuid, 399));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
