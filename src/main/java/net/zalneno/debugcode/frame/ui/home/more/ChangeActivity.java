/*
 * Shows a two-column grid of exchangeable goods, each with a picture, a label badge, a name, a
 * cost and a buyer count, and opens a detail screen for the chosen product. onInit sizes images to
 * half the stored screen width and sets up the inherited gridView. loadListFromNetWork asks
 * ChangeListDao for one page for the user's province, city and area. ExchangeItemAdapter draws
 * each cell from dataSource, and getCost turns pay type, score and price into the cost label. A
 * ripple listener on each cell opens the product whose id the adapter stored in that view's tag.
 */
package net.zalneno.debugcode.frame.ui.home.more;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.dao.more.ChangeListDao;
import net.zalneno.debugcode.frame.entity.ExchangeInfo;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.ui.abstrct.base.grid.BaseGridActivity;
import net.zalneno.debugcode.frame.ui.change.ExchangeDetailActivity;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.cache.Prefer;

public class ChangeActivity extends BaseGridActivity<ExchangeInfo> {

    /**
     * Pay type codes that getCost compares against: score only, money only, or score plus money.
     */
    public static String PAYTYPE_1 = "pay_01";
    public static String PAYTYPE_2 = "pay_02";
    public static String PAYTYPE_3 = "pay_03";
    /**
     * A single square size, built in onInit and applied to every cell image.
     */
    FrameLayout.LayoutParams layoutParams;

    @Override
    protected void onInit() {
        int screen_width = Prefer.getInt("device_width", 0);
        // For example, a stored width of 1080 gives 540, so each of the two columns shows a 540 by
        // 540 image. With no stored width, the default 0 gives a size of 0.
        int imageSize = screen_width / 2;
        layoutParams = new FrameLayout.LayoutParams(imageSize, imageSize);
        gridView.setBackgroundColor(getResources().getColor(R.color.page_background));
        gridView.setNumColumns(2);
        gridView.setHorizontalSpacing(10);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected BaseAdapter getListAdapter() {
        return new ExchangeItemAdapter();
    }

    @Override
    protected void loadListFromNetWork() {
        // The area ids come from the user object that FrameApplication.getUser_2 returns.
        // pageIndex and pageSize are the inherited paging values at the moment of the call.
        SobUser user = FrameApplication.getUser_2();
        ChangeListDao listDao = new ChangeListDao(user.getProvinceId(), user.getCityId(), user.getAreaId(), pageIndex, pageSize, this);
        listDao.loadChangeList();
    }

    /**
     * Matches type with equals against the three codes and formats with the default locale. For
     * example, pay_03 with score 200 and price 9.5 gives 200积分+9.50元. Any other code gives the
     * text wrong price.
     */
    public static String getCost(String type, int score, double price, boolean isDetail) {
        if (type.equals(PAYTYPE_1)) {
            return String.format("%1$d积分", score);
        } else if (type.equals(PAYTYPE_2)) {
            return String.format("%1$.2f元", price);
        } else if (type.equals(PAYTYPE_3)) {
            if (isDetail) {
                return String.format("%1$d积分+%2$.2f元", score, price);
            } else {
                return String.format("%1$d积分+%2$.2f元", score, price);
            }
        } else {
            return "wrong price";
        }
    }

    public class ExchangeItemAdapter extends BaseAdapter {
        /**
         * One listener instance serves every cell and tells cells apart by the tag on each ripple
         * view.
         */
        private ItemClickListenner itemClickListenner = new ItemClickListenner();

        @Override
        public int getCount() {
            return dataSource.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_exchange_good, null);
                viewHolder = new ViewHolder(convertView);
                // Size and listener are set only when a cell is first inflated, because a recycled
                // view already carries both.
                viewHolder.goodImg.setLayoutParams(layoutParams);
                viewHolder.itemView.setOnRippleCompleteListener(itemClickListenner);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ExchangeInfo info = dataSource.get(position);
            ImageLoader.getInstance().displayImage(info.getImageId(), viewHolder.goodImg, FrameApplication.getNormalOptions());
            // Labels 1 and 2 each pick a badge. Any other value clears the image, so a recycled
            // cell does not keep an earlier badge.
            if (info.getLabel() == 1) {
                viewHolder.tag.setImageResource(R.mipmap.biaoqian1);
            } else if (info.getLabel() == 2) {
                viewHolder.tag.setImageResource(R.mipmap.biaoqian);
            } else {
                viewHolder.tag.setImageDrawable(null);
            }
            viewHolder.title.setText(info.getName());
            // Passing false asks getCost for the list form of the label.
            viewHolder.score.setText(getCost(info.getPayType(), info.getScore(), info.getPrice(), false));
            // The buyer count is turned into text by Util.getNumString and then placed into the
            // exchange_person format string.
            viewHolder.personNum.setText(String.format(getResources().getString(R.string.exchange_person), Util.getNumString(info.getBuyNum())));
            // The tag is reset on every bind, so a recycled cell always carries the id of the
            // product it now shows. The listener casts the tag to Long, so the id must box to a
            // Long.
            viewHolder.itemView.setTag(info.getProductId());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.good_img)
            ImageView goodImg;
            @Bind(R.id.tag)
            ImageView tag;
            @Bind(R.id.title)
            TextView title;
            @Bind(R.id.score)
            TextView score;
            @Bind(R.id.person_num)
            TextView personNum;
            @Bind(R.id.item)
            RippleView itemView;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    private class ItemClickListenner implements RippleView.OnRippleCompleteListener {

        @Override
        public void onComplete(RippleView rippleView) {
            // Runs after the ripple animation completes, not on touch. It reads the id that
            // getView last stored on this cell.
            Long productID = (Long) rippleView.getTag();
            Intent intent = new Intent();
            intent.setClass(ChangeActivity.this, ExchangeDetailActivity.class);
            intent.putExtra("product_id", productID);
            startActivity(intent);
        }
    }
}
