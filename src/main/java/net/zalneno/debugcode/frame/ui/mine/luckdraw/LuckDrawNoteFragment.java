/*
 * Lists the lucky-draw entries the user has joined, one fragment per type, built on
 * BaseListFragment, which supplies listView, dataSource, pageIndex and pageSize. getInstance
 * stores the type in the fragment arguments. Both the network load and the click handler read the
 * type back, so a fragment created without getInstance has no arguments to read.
 * loadListFromNetWork passes the current page and the type to JoinedLuckyTicketListDao.
 * WinNoteListAdapter draws each RedNote with a status label, and tapping a row opens
 * MineChouJiangActivity with that note and a title chosen by type.
 */
package net.zalneno.debugcode.frame.ui.mine.luckdraw;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.dao.luckyDraw.JoinedLuckyTicketListDao;
import net.zalneno.debugcode.frame.entity.RedNote;
import net.zalneno.debugcode.frame.ui.abstrct.base.list.BaseListFragment;

public class LuckDrawNoteFragment extends BaseListFragment<RedNote> {

    /**
     * 获取对象
     *
     * @param type 类型
     * @return fragment
     */
    public static LuckDrawNoteFragment getInstance(int type) {

        LuckDrawNoteFragment fragment = new LuckDrawNoteFragment();
        Bundle bundle = new Bundle();
        // The type is kept in the arguments Bundle, not a field, so it survives when the system
        // recreates the fragment from saved state.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInit() {

        // Gives the list a white background, with dividers in line_color that are one pixel high.
        listView.setBackgroundColor(getResources().getColor(R.color.white));
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.line_color)));
        listView.setDividerHeight(1);
    }

    @Override
    protected BaseAdapter getListAdapter() {
        return new WinNoteListAdapter();
    }

    @Override
    protected void itemClicked(AdapterView<?> parent, View convertView, int position, long id) {

        // Sends the tapped RedNote as an extra, so it has to be Parcelable or Serializable. Type 0
        // gets the coupon-lottery title and any other type gets the cash-packet title.
        startActivity(new Intent(getActivity(), MineChouJiangActivity.class)
                .putExtra("note", dataSource.get(position))
                .putExtra("title",getArguments().getInt("type") == 0? getString(R.string.coupon_lottery): getString(R.string.cash_packet)));


    }



    @Override
    protected void loadListFromNetWork() {

        // Each load asks for the page given by pageIndex and pageSize, filtered by the type
        // argument.
        JoinedLuckyTicketListDao luckyTicketListDao = new JoinedLuckyTicketListDao(pageIndex, pageSize, getArguments().getInt("type"), this);
        luckyTicketListDao.loadJoinedLuckyTicketList();
    }


    private class WinNoteListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count comes directly from dataSource.
            return dataSource.size();
        }

        @Override
        public Object getItem(int position) {
            // getView reads rows from dataSource by position, so neither the item nor its id is
            // used here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A fresh row is inflated and bound once; a recycled row reuses the holder stored in
            // its tag.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_home_winnote_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else holder = (ViewHolder) convertView.getTag();
            RedNote note = dataSource.get(position);

            holder.time.setText(note.getLastTime());
            holder.phase.setText(note.getTitle());
            // String.valueOf stops setText from treating the count as a string resource id.
            holder.count.setText(String.valueOf(note.getBuyCount()));

            // The icon is hidden first and shown only for status 2, so a recycled row from a
            // winning entry does not keep it.
            holder.statusIcon.setVisibility(View.GONE);
            // Status values other than 0, 1 and 2 keep this not-opened label and leave the text
            // color unchanged.
            String status = getString(R.string.no_open);
            // Status 0 is not opened (blue), 1 is not won (normal color), and 2 is won (yellow,
            // with the icon shown).
            if (note.getStatus() == 0) {
                status = getString(R.string.no_open);
                holder.status.setTextColor(getResources().getColor(R.color.blue_text_color));
            } else if (note.getStatus() == 1) {
                status = getString(R.string.no_wined);
                holder.status.setTextColor(getResources().getColor(R.color.nomarl_text_color));
            } else if (note.getStatus() == 2) {
                status = getString(R.string.wined);
                holder.status.setTextColor(getResources().getColor(R.color.yellow_text_color));
                holder.statusIcon.setVisibility(View.VISIBLE);
            }
            holder.status.setText(status);

            return convertView;
        }
    }

    /**
     * Holds the five views of one entry row. These are filled when ButterKnife.bind is called in
     * the constructor, which runs once for each inflated row.
     */
    class ViewHolder {

        @Bind(R.id.phase)
        TextView phase;

        @Bind(R.id.time)
        TextView time;

        @Bind(R.id.count)
        TextView count;

        @Bind(R.id.status)
        TextView status;

        @Bind(R.id.statusIcon)
        ImageView statusIcon;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
