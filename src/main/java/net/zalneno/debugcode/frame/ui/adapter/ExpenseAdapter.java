/*
 * Fills home expense rows: the row layout is inflated only when no recycled view is passed in, its
 * views are cached in a ViewHolder, and they are filled from the HomeExpenseItem at that position,
 * with the description split around a %s marker and the thumbnail loaded through Universal Image
 * Loader.
 */
package net.zalneno.debugcode.frame.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.expense.HomeExpenseItem;

public class ExpenseAdapter extends BaseAdapter {
    private Context context;
    private List<HomeExpenseItem> expenses;

    /**
     * Keeps the caller's list reference, so adding to that list and calling notifyDataSetChanged
     * updates the rows.
     */
    public ExpenseAdapter(Context context, List<HomeExpenseItem> expenses) {
        this.context = context;
        this.expenses = expenses;
    }

    @Override
    public int getCount() {
        return expenses.size();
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
        ViewHolder holder;
        // Recycled rows reuse the holder stored in their tag, so findViewById runs only for newly
        // inflated rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_expense_list_new, null);
            holder = new ViewHolder();
            holder.distance = (TextView) convertView.findViewById(R.id.distance);
            holder.dikou = (TextView) convertView.findViewById(R.id.dikou);
            holder.discount = (TextView) convertView.findViewById(R.id.discount);
            holder.discountDes = (TextView) convertView.findViewById(R.id.discountDes);
            holder.newsDigest = (TextView) convertView.findViewById(R.id.newsDigest);
            holder.storeThumbnail = (ImageView) convertView.findViewById(R.id.storeThumbnail);
            holder.ticketTitle = (TextView) convertView.findViewById(R.id.ticketTitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeExpenseItem expense = expenses.get(position);
        holder.ticketTitle.setText(expense.getStoreName());
        holder.discount.setText(expense.getFaceValue());
        String descript = expense.getDescript();
        // Example: "Save %s today" gives index 5, so dikou shows "Save " and discountDes " today";
        // with the marker at 0 dikou is empty, and with no marker dikou shows the whole text.
        int index = descript.indexOf("%s");
        if (index != 0) {
            holder.dikou.setText(index < 0 ? descript : descript.substring(0, index));
        } else {
            holder.dikou.setText("");
        }
        // With no marker, discountDes is empty; otherwise it starts two characters past the
        // marker's position.
        holder.discountDes.setText(index < 0 ? "" : descript.substring(index + 2, descript.length()));
        holder.distance.setText(expense.getDistance().trim());
        holder.newsDigest.setText(expense.getExpireDays() + "天");
        ImageLoader.getInstance().displayImage(expense.getMainImage(), holder.storeThumbnail, FrameApplication.getNormalOptions());
        return convertView;
    }

    static class ViewHolder {
        ImageView storeThumbnail;
        TextView ticketTitle, discount, dikou, discountDes;
        TextView distance;//距离
        TextView newsDigest;//内容摘要
    }
}
