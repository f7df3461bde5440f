/*
 * Shows the result of a grab in two parts: a header with the amount won, or a tip text when
 * nothing was won, and a paged list of who grabbed how much. onInit builds the layout, binds the
 * header and fills it from intent extras. getListAdapter supplies rows drawn from the base class's
 * dataSource. loadListFromNetWork sends the paging state and happyGrabId to GrabedListDao, whose
 * callback writes the remaining daily amount into packetInfo. The type value picks the unit
 * everywhere: 2 shows points as a plain integer, and any other value shows money through
 * Util.getMoneyString with 元.
 */
package net.zalneno.debugcode.frame.ui.home.happyGrab;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.dao.happyGrab.GrabedListDao;
import net.zalneno.debugcode.frame.entity.happyGrab.GrabedNote;
import net.zalneno.debugcode.frame.ui.abstrct.base.list.BaseNoTitleListActivity;
import net.zalneno.debugcode.frame.util.Util;

public class GetPacketSuccessActivity extends BaseNoTitleListActivity<GrabedNote> {

    @Bind(R.id.packetTitle)
    TextView packetTitle;

    /**
     * Read from the "grabMoney" extra; a missing extra defaults to 0, which onInit treats the same
     * as winning nothing.
     */
    private int grabMoney;

    @Bind(R.id.grabedMoney)
    TextView grabedMoneyView;

    @Bind(R.id.packetInfo)
    TextView packetInfo;

    /**
     * Identifies the grab whose records are paged in by loadListFromNetWork; defaults to 0 when
     * the extra is absent.
     */
    private long happyGrabId;

    @Bind(R.id.moneyInfo)
    LinearLayout moneyInfoLayout;

    @Bind(R.id.tipsView)
    TextView tipsView;

    @Bind(R.id.unitName)
    TextView unitName;

    @Bind(R.id.grabedTips)
    TextView grabedTips;

    private View headView;

    /**
     * Unit selector read once in onInit and then reused by the adapter and the DAO callback: 2
     * means points, anything else means money.
     */
    private int type;

    @Override
    protected void onInit() {
        sr.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
        canUseCache = false;
        canShowEmptyView = false;
        // Index 0 places the result layout before any children the base class has already added to
        // rootLayout.
        rootLayout.addView(getLayoutInflater().inflate(R.layout.activity_grab_packet_success, null), 0);
        headView = getLayoutInflater().inflate(R.layout.activity_grab_packet_success_head, null);
        listView.addHeaderView(headView);
        listView.setHeaderDividersEnabled(false);
        // Binding against headView means these ids are searched only inside the header, so header
        // fields never resolve to row views.
        ButterKnife.bind(this, headView);
        // The back button is looked up in the activity's own layout, not in the header, which is
        // why findViewById is used here.
        findViewById(R.id.backBtn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        grabMoney = getIntent().getIntExtra("grabMoney", 0);
        happyGrabId = getIntent().getLongExtra("happyGrabId", 0);
        packetTitle.setText(getIntent().getStringExtra("happyGrabName"));
        type = getIntent().getIntExtra("type", 0);
        // Example: grabMoney 0 hides the amount block and shows the "tips" extra instead.
        if (grabMoney == 0) {
            moneyInfoLayout.setVisibility(View.GONE);
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(getIntent().getStringExtra("tips"));
        } else {
            // Types 1 and "other" format identically; only type 2 shows the raw number, switches
            // the unit to points and blanks grabedTips.
            if (type == 1) {
                grabedMoneyView.setText(Util.getMoneyString(grabMoney));
                unitName.setText("元");
            } else if (type == 2) {
                grabedMoneyView.setText(String.valueOf(grabMoney));
                unitName.setText("积分");
                grabedTips.setText("");
            } else {
                grabedMoneyView.setText(Util.getMoneyString(grabMoney));
                unitName.setText("元");
            }
        }
    }

    @Override
    protected BaseAdapter getListAdapter() {
        return new PacketNoteAdater();
    }

    class PacketNoteAdater extends BaseAdapter {
        @Override
        public int getCount() {
            // When a header view is added, ListView passes header-adjusted positions to this
            // adapter, so position 0 is the first record and not the header.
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
            ViewHolder holder;
            // A recycled row already carries its holder in the tag, which skips a second inflate
            // and bind.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_packet_note, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            GrabedNote note = dataSource.get(position);
            holder.personPhone.setText(note.getMobilePhone());
            holder.grabTime.setText(note.getCreateTime());
            if (type == 2) {
                // Example: a money of 50 with type 2 shows "50积分"; with any other type the value
                // first goes through getMoneyString and then gets "元" appended.
                holder.grabedMoney.setText(note.getMoney() + "积分");
            } else {
                holder.grabedMoney.setText(Util.getMoneyString(note.getMoney()) + "元");
            }
            // The avatar loads asynchronously using the shared head image options; because the
            // call is made on every bind, a recycled row's image view is given the new URL.
            ImageLoader.getInstance().displayImage(note.getHeadImg(), holder.lucPersonHead, FrameApplication.getHeadOptions());
            return convertView;
        }

        class ViewHolder {
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            @Bind(R.id.lucPersonHead)
            ImageView lucPersonHead;

            @Bind(R.id.personPhone)
            TextView personPhone;

            @Bind(R.id.grabTime)
            TextView grabTime;

            @Bind(R.id.grabedMoney)
            TextView grabedMoney;
        }
    }

    @Override
    protected void loadListFromNetWork() {
        // pageIndex and pageSize are taken from the base class's paging state, so each call
        // fetches whichever page that state currently points to.
        GrabedListDao listDao = new GrabedListDao(pageIndex, pageSize, happyGrabId, this, new GrabedInfoCallBack() {
            @Override
            public void pagecketDesc(int desc) {
                if (type == 2) {
                    // The remaining amount is wrapped in a font tag so Html.fromHtml shows it in a
                    // highlight color; only the non-points branch passes desc through
                    // getMoneyString and appends 元.
                    packetInfo.setText(Html.fromHtml("当天剩余积分<font color='#f25624'>" + desc + "</font>"));
                } else {
                    packetInfo.setText(Html.fromHtml("当天剩余金额<font color='#f25624'>" + Util.getMoneyString(desc) + "</font>元"));
                }
            }
        });
        listDao.loadGrabedNoteList();
    }

    /**
     * Lets GrabedListDao hand back the grab's remaining daily amount separately from the list
     * data.
     */
    public interface GrabedInfoCallBack {
        void pagecketDesc(int desc);
    }

}
