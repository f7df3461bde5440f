/*
 * Lists the user's draw notes as rows showing title, last time, purchase count and a status. Pages
 * are loaded through JoinedLuckyTicketListDao and held in dataSource. WinNoteListAdapter maps each
 * RedNote's status to a text, a colour and an icon, and tapping a row opens MineChouJiangActivity
 * for that note.
 */
package net.zalneno.debugcode.frame.ui.mine.luckdraw;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import net.zalneno.debugcode.frame.ui.abstrct.base.list.BaseListActivity;

@Deprecated
public class MineWinNoteListActivity extends BaseListActivity<RedNote> {

	private class WinNoteListAdapter extends BaseAdapter {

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

		/**
		 * Recycles rows: a new row is inflated and bound once through ViewHolder, and later calls
		 * reuse the holder from the tag.
		 */
		@Override
		public View getView(int position, View converView, ViewGroup parent) {
			ViewHolder holder;
			if (converView == null) {
				converView = getLayoutInflater().inflate(R.layout.item_home_winnote_list, null);
				holder = new ViewHolder(converView);
				converView.setTag(holder);
			} else {
				holder = (ViewHolder) converView.getTag();
			}
			RedNote redNote = dataSource.get(position);
			holder.time.setText(redNote.getLastTime());
			holder.phase.setText(redNote.getTitle());
			holder.count.setText(String.valueOf(redNote.getBuyCount()));
			// The icon is hidden first so a recycled row never keeps it; only status 2 shows it
			// again.
			holder.statusIcon.setVisibility(View.GONE);
			// Status 0 shows not-open in blue, 1 shows not-won in the normal text colour, and 2
			// shows won in yellow. Any other status keeps the not-open text set here, with no
			// colour applied.
			String tip = getString(R.string.no_open);
			if (redNote.getStatus() == 0) {
				tip = getString(R.string.no_open);
				holder.status.setTextColor(getResources().getColor(R.color.blue_text_color));
			} else if (redNote.getStatus() == 1) {
				tip = getString(R.string.no_wined);
				holder.status.setTextColor(getResources().getColor(R.color.nomarl_text_color));
			} else if (redNote.getStatus() == 2) {
				tip = getString(R.string.wined);
				holder.status.setTextColor(getResources().getColor(R.color.yellow_text_color));
				holder.statusIcon.setVisibility(View.VISIBLE);
			}
			holder.status.setText(tip);

			return converView;
		}
	}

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

		ViewHolder(View v) {
			ButterKnife.bind(this, v);
		}
	}

	@Override
	protected void onInit() {
		listView.setBackgroundColor(getResources().getColor(R.color.white));
		listView.setDivider(new ColorDrawable(getResources().getColor(R.color.line_color)));
		listView.setDividerHeight(1);
	}

	@Override
	protected BaseAdapter getListAdapter() {
		return new WinNoteListAdapter();
	}

	@Override
	protected void itemClicked(AdapterView<?> aView, View view, int position, long id) {
		// MineChouJiangActivity reads this RedNote from the "note" extra, so the key must match.
		startActivity(new Intent(this, MineChouJiangActivity.class).putExtra("note", dataSource.get(position)));
	}

	@Override
	protected void loadListFromNetWork() {
		// Each call builds a new dao for the current pageIndex and pageSize and passes this
		// activity along with them.
		JoinedLuckyTicketListDao ticketListDao = new JoinedLuckyTicketListDao(pageIndex, pageSize, 0, this);
		ticketListDao.loadJoinedLuckyTicketList();
	}

}
