/*
 * Shows three tabs of lucky-draw lists and sends a tapped item to the matching draw screen. Each
 * tab is a LotteryFragment that pages LuckyDrawItem rows from SobAPI.getLuckyDrawList for one
 * category. An ItemClickListener built with the same category decides where a tap goes. Cash and
 * goods items open LotteryActivity directly. Token items need a password, taken from a LitePal
 * cache or typed into a dialog, and sent through gotoTokenLottery, which on success stores the
 * drawn notes and replaces the cached password for that user and packet before opening
 * TokenLotteryActivity.
 */
package net.zalneno.debugcode.frame.ui.home.luckydraw;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.entity.luckyDraw.DrawedNote;
import net.zalneno.debugcode.frame.entity.luckyDraw.LuckyDrawItem;
import net.zalneno.debugcode.frame.entity.luckyDraw.TokenLotteryDetail;
import net.zalneno.debugcode.frame.entity.luckyDraw.TokenLotteryPwd;
import net.zalneno.debugcode.frame.ui.abstrct.TabLayoutActivity;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment.IFragmentAdapter;
import net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment.RecycleItemClickListener;
import net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment.RecyclerViewFragment;
import net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment.SimpleItemClickListener;
import net.zalneno.debugcode.frame.util.log;
import net.zalneno.debugcode.frame.util.request.Md5Encryption;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

import org.litepal.crud.DataSupport;

@Deprecated
public class LuckyDrawListActivity extends TabLayoutActivity {

    /**
     * Limits annotated ints to GOOD, CASH or TOKEN for lint checks; with CLASS retention the
     * annotation cannot be read through reflection at run time.
     */
    @Retention(RetentionPolicy.CLASS)
    @IntDef({GOOD, CASH, TOKEN})
    public @interface LotteryCategory {
    }

    /**
     * These category codes are sent to SobAPI.getLuckyDrawList and LotteryActivity, and each one
     * picks the branch an ItemClickListener takes.
     */
    public static final int GOOD = 0;
    static final int CASH = 1;
    static final int TOKEN = 2;

    @NonNull
    @Override
    protected List<String> getTabTitles() {
        // Titles pair with getFragmentInstances by index: cash, coupon and token go with the CASH,
        // GOOD and TOKEN fragments, so both lists must change together.
        return Arrays.asList(getString(R.string.cash_lottery),
                getString(R.string.coupon_lottery), getString(R.string.token_lottery));
    }

    @NonNull
    @Override
    protected List<RecyclerViewFragment> getFragmentInstances() {
        // Each fragment gets a listener for its own category here; a fragment re-created by the
        // framework gets its listener again in onActivityCreated, built from the stored argument.
        RecyclerViewFragment cash = LotteryFragment.newInstance(CASH);
        RecyclerViewFragment luckycoupon = LotteryFragment.newInstance(GOOD);
        RecyclerViewFragment token = LotteryFragment.newInstance(TOKEN);
        RecycleItemClickListener<LuckyDrawItem> itemClickLitener1 = new ItemClickListener(CASH);
        RecycleItemClickListener<LuckyDrawItem> itemClickLitener2 = new ItemClickListener(GOOD);
        RecycleItemClickListener<LuckyDrawItem> itemClickLitener3 = new ItemClickListener(TOKEN);
        cash.setItemClickListener(itemClickLitener1);
        luckycoupon.setItemClickListener(itemClickLitener2);
        token.setItemClickListener(itemClickLitener3);
        return Arrays.asList(cash, luckycoupon, token);
    }

    /**
     * Looks up the image and title views of one item_lottery_list row once, when the holder is
     * created, so binding a row needs no further searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView lotteryImage;
        TextView lotteryTitle;

        private void assignViews(View itemView) {
            lotteryImage = (ImageView) itemView.findViewById(R.id.lotteryImage);
            lotteryTitle = (TextView) itemView.findViewById(R.id.lotteryTitle);
        }

        public ViewHolder(View itemView) {
            super(itemView);
            assignViews(itemView);
        }
    }

    /**
     * One paged list of draws for a single category, with the base class history cache switched
     * off by historyAble, getHistoryCache and saveHistoryCache.
     */
    public static class LotteryFragment extends RecyclerViewFragment<LuckyDrawItem, ViewHolder> {

        /**
         * The category is kept in this field and in the fragment arguments, so a fragment
         * re-created by the framework through its no-arg constructor keeps its category.
         */
        @LotteryCategory
        private int lotteryCategory = GOOD;

        private static final String ARG_LOTTERY_CATEGORY = "lotteryCategory";

        /**
         * Prefers the bundle value, which survives re-creation, and falls back to the field when
         * there are no arguments or the key is absent.
         */
        public int getLotteryCategory() {
            Bundle args = getArguments();
            return args != null ? args.getInt(ARG_LOTTERY_CATEGORY, lotteryCategory) : lotteryCategory;
        }

        /**
         * Writes both copies, but the bundle only when arguments already exist, which is why
         * newInstance sets them first.
         */
        public void setLotteryCategory(@LotteryCategory int lotteryCategory) {
            this.lotteryCategory = lotteryCategory;
            Bundle args = getArguments();
            if (args != null) {
                args.putInt(ARG_LOTTERY_CATEGORY, lotteryCategory);
            }
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The listener is an inner class of the activity, so it has to be made from the
            // activity instance; any other host leaves the listener as it was.
            if (getActivity() instanceof LuckyDrawListActivity) {
                setItemClickListener(((LuckyDrawListActivity) getActivity())
                        .new ItemClickListener(getLotteryCategory()));
            }
        }

        /**
         * setArguments must run before setLotteryCategory so the category reaches the bundle; in
         * the other order it would sit only in the field and fall back to GOOD after re-creation.
         */
        public static LotteryFragment newInstance(@LotteryCategory int lotteryCategory) {
            Bundle arguments = new Bundle();
            LotteryFragment fragment = new LotteryFragment();
            fragment.setArguments(arguments);
            fragment.setLotteryCategory(lotteryCategory);
            return fragment;
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_lottery_list;
        }

        @Override
        protected boolean historyAble() {
            return false;
        }

        @Override
        protected List<LuckyDrawItem> getHistoryCache() {
            return null;
        }

        @Override
        protected void saveHistoryCache(List<LuckyDrawItem> newDatas) {
        }

        @Override
        protected ViewHolder getViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        protected void bindData(ViewHolder holder, LuckyDrawItem data) {
            ImageLoader.getInstance().
                    displayImage(data.getImage(),
                            holder.lotteryImage, FrameApplication.getBannerOptions());
            holder.lotteryTitle.setText(data.getTitle());
        }

        @Override
        protected void loadListData() {
            // Asks for page number page, 20 items per page, in this fragment's category; the empty
            // ResponseListener body leaves result handling to ResponseListener's own methods.
            SobAPI.getLuckyDrawList(getLotteryCategory(), page, 20,
                    new ResponseListener<List<LuckyDrawItem>, SobResultEntity<List<LuckyDrawItem>>>() {
                    });
        }
    }

    /**
     * Non-static so it can start activities and show dialogs through the enclosing activity; the
     * category it holds chooses the branch in onItemClick.
     */
    class ItemClickListener extends SimpleItemClickListener<LuckyDrawItem> {

        private int lotteryCategory;

        ItemClickListener(@LotteryCategory int lotteryCategory) {
            this.lotteryCategory = lotteryCategory;

        }

        @Override
        public void onItemClick(View view, int position, IFragmentAdapter<LuckyDrawItem> adapter) {
            LuckyDrawItem itemData = adapter.getData(position);
            SobUser user = FrameApplication.getUser_2();
            if (!user.isLogin()) {

            } else {
                // The cached password is looked up by the user's phone and the packet id, both
                // passed as strings for the LitePal where clause.
                if (lotteryCategory == TOKEN) {
                    List<TokenLotteryPwd> cache = DataSupport.where("mobilePhone=? and redPackageId=?",
                            String.valueOf(user.getMobilePhone()),
                            String.valueOf(itemData.getRedPacketId()))
                            .find(TokenLotteryPwd.class);
                    // A cached row is reused only when exactly one exists; zero rows or more than
                    // one lead to the input dialog. gotoTokenLottery deletes before saving to keep
                    // one row per user and packet.
                    if (cache != null && cache.size() == 1) {
                        TokenLotteryPwd cacheData = cache.get(0);
                        gotoTokenLottery(cacheData.getRedPackageId(), cacheData.getPwd());
                    } else {
                        showTokenInputDialog(TOKEN, itemData);
                    }
                } else {
                    // Cash and goods draws need no password; the packet id and category go
                    // straight to LotteryActivity.
                    Intent intent = new Intent(LuckyDrawListActivity.this, LotteryActivity.class);
                    intent.putExtra(LotteryActivity.EXTRA_LOTTERY_ID, itemData.getRedPacketId());
                    intent.putExtra(LotteryActivity.EXTRA_LOTTERY_CATEGORY, lotteryCategory);
                    startActivity(intent);
                }

            }

        }
    }

    /**
     * The typed token goes through Md5Encryption.MD532, and that result, not the typed text, is
     * what gotoTokenLottery sends and caches.
     */
    private void showTokenInputDialog(int categoryId, final LuckyDrawItem data) {


        // inputRange(1, -1, 0) requires at least one character and sets no upper limit, so the
        // positive button stays disabled while the field is empty.
        new MaterialDialog.Builder(this).cancelable(true).positiveText("确认")
                .title(getString(R.string.please_input_token))
                .inputType(InputType.TYPE_CLASS_TEXT).inputRange(1, -1, 0)
                .input(getString(R.string.please_input_token), "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        log.e("3509", "input:" + input);
                        gotoTokenLottery(data.getRedPacketId(),
                                Md5Encryption.MD532(String.valueOf(input)));
                    }
                }).show();


    }

    /**
     * Sends the packet id and hashed password to SobAPI.getTokenLottery behind a progress dialog,
     * which each callback dismisses before its next step.
     */
    private void gotoTokenLottery(final long redPackageId, final String md5Pwd) {
        final MaterialDialog dialog = ProgressDialog.show(this, true);
        SobAPI.getTokenLottery(redPackageId,
                md5Pwd, 20,
                new NormalResultCallback<TokenLotteryDetail,
                        SobResultEntity<TokenLotteryDetail>>() {
                    @Override
                    public void reqBackSuccess(TokenLotteryDetail resultEntity) {
                        List<DrawedNote> lists = resultEntity.getList();
                        // Each note is stamped with the packet id before saving, so the stored
                        // rows can be found by packet.
                        for (DrawedNote list : lists) {
                            list.setRedPackageId(redPackageId);
                        }
                        DataSupport.saveAll(lists);
                        // Deleting before saving leaves one password row per phone and packet, the
                        // state onItemClick needs to reuse it, and a password is cached only after
                        // a successful request.
                        DataSupport.deleteAll(TokenLotteryPwd.class,
                                "mobilePhone=? and redPackageId=?",
                                String.valueOf(FrameApplication.getUser_2().getMobilePhone()),
                                String.valueOf(redPackageId));
                        new TokenLotteryPwd(redPackageId,
                                md5Pwd, FrameApplication.getUser_2().getMobilePhone()).save();
                        dialog.dismiss();
                        Intent intent2 = new Intent(LuckyDrawListActivity.this,
                                TokenLotteryActivity.class);
                        // TokenLotteryActivity must read these extras under the same keys, detail
                        // and redPackageId.
                        intent2.putExtra("detail", resultEntity);
                        intent2.putExtra("redPackageId", redPackageId);
                        startActivity(intent2);
                    }

                    @Override
                    public void backFailure(String tipMsg) {
                        // On failure the server message is shown in a dialog, and any cached
                        // password for this packet is removed so it is asked for again.
                        DataSupport.deleteAll(TokenLotteryPwd.class,
                                "mobilePhone=? and redPackageId=?",
                                String.valueOf(FrameApplication.getUser_2().getMobilePhone()),
                                String.valueOf(redPackageId));
                        dialog.dismiss();

                        new MaterialDialog.Builder(LuckyDrawListActivity.this)
                                .title("哎呀，出问题了")
                                .content(tipMsg).negativeText("确定")
                                .onNegative(null).show();

                    }

                });
    }


}
