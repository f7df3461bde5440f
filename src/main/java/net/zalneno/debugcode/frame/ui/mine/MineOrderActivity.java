/*
 * Groups order state codes with a nested holder that binds six order row views through ButterKnife
 * as soon as it is constructed.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class MineOrderActivity {

    public static final int STATE_NUM = 3;
    public static final int STATE_WAIT_SEND = 2;
    public static final int STATE_WAIT_RECEIVE = 3;
    public static final int STATE_WAIT_COMMENT = 4;

    public static class ViewHolder {
        @Bind(R.id.order_image)
        ImageView orderImage;
        @Bind(R.id.order_name)
        TextView orderName;
        @Bind(R.id.order_code)
        TextView orderCode;
        @Bind(R.id.order_score)
        TextView orderScore;
        @Bind(R.id.order_price)
        TextView orderPrice;
        @Bind(R.id.order_button)
        TextView orderButton;

        /**
         * The view passed in must contain all six ids, or binding fails.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
