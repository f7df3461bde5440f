/*
 * Lets the user choose an inviter, either by typing a phone number or by picking one from a list
 * loaded with SobAPI.getRandomInviters, and submits the choice from the menu. init places the
 * typing fragment in the frame under the tag "first". That fragment's button swaps in the list
 * fragment under "second". Both fragments answer GetPhoneNumber, giving an empty string when there
 * is no usable number. Submitting shows a loading dialog, sends the number with
 * SobAPI.putMemberInviter and, once the dialog finishes, returns result 1 to the caller and
 * closes.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.RandomInviter;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.dialog.LoadingCheckDialog;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

public class InviteActivity extends RootActivity {

    @Override
    protected int getContentResId() {
        return R.layout.activity_inviter;
    }

    /**
     * Kept from init so the submit handler can look up both fragments by their tags.
     */
    private FragmentManager FM;
    @Override
    protected void init() {
        FM = getSupportFragmentManager();
        FM.beginTransaction().add(R.id.frame,new InviteFragment(),"first").commit();

    }




    @Override
    protected void createMenu(Menu menu) {
        // setShowAsAction exists only from Honeycomb on, so older versions add the plain item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            MenuItem item = menu.add("提交");
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            menu.add("提交");
        }
    }

    /**
     * Every menu selection takes this submit path and is consumed by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String phoneNumber = "";
        GetPhoneNumber first = (GetPhoneNumber) FM.findFragmentByTag("first");
        if(first != null){
            phoneNumber = first.getPhoneNumber();
        }


        // A fragment found under "second" replaces the first one's answer, even when that answer
        // is empty.
        GetPhoneNumber second = (GetPhoneNumber) FM.findFragmentByTag("second");
        if(second != null){
            phoneNumber = second.getPhoneNumber();
        }

        // An empty number, whether from failed validation or from no selection, only shows an
        // error bar and sends nothing.
        if(phoneNumber.equals("")){
            new MessageBar(this).show("输入错误");
        }else{
            // The dialog is shown before the request so it can report the outcome. Its finish
            // listener sets result 1 and closes the activity.
            final LoadingCheckDialog dialog = new LoadingCheckDialog(this);
            dialog.setFinishListener(new LoadingCheckDialog.OnFinishListener() {
                @Override
                public void onFinish() {
                    setResult(1);
                    finish();
                }
            });
            dialog.show();
            //do request
            SobAPI.putMemberInviter(phoneNumber, new NormalResultCallback<String, SobResultEntity<String>>() {
                @Override
                public void backSuccess(String tipMsg) {
                    dialog.OnOk(tipMsg, InviteActivity.this);
                }

                // Only the tip message in backSuccess is used, and the returned entity is ignored.
                @Override
                public void reqBackSuccess(String resultEntity) {

                }

                @Override
                public void backFailure(String tipMsg) {
                    dialog.OnError(tipMsg, InviteActivity.this);
                }
            });
        }


        return true;
    }






    /**
     * Typing form. Its button puts RandomFragment in the frame in its place, tagged "second" and
     * added to the back stack so that Back restores this form.
     */
    public static class InviteFragment extends Fragment implements GetPhoneNumber{

        private EditText editText;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_inviter_randominvite,null);
            editText = (EditText) view.findViewById(R.id.phone_edit_text);
            view.findViewById(R.id.go_get_random_inviters).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.frame, new RandomFragment(), "second").commit();

                }
            });
            return view;
        }

        /**
         * Accepts only a trimmed entry of exactly 11 characters whose first character is '1'. Only
         * the first character and the length are checked. The empty check runs first so that
         * charAt(0) never runs on an empty string. An entry of '1' plus ten more characters
         * passes, while one starting with '2', or one of ten characters, yields "".
         */
        @Override
        public String getPhoneNumber() {
            String result = editText.getText().toString().trim();
            if(result.equals("")||result.charAt(0)!='1'||result.length()!=11){
                result = "";
            }
            return result;
        }
    }

    /**
     * List of inviters with a single selection. The selected inviter's mobile phone is this
     * fragment's answer.
     */
    public static class RandomFragment extends Fragment implements GetPhoneNumber{

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_inviter_inviters,null);

            ListView listView = (ListView) view.findViewById(R.id.list_view);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clears the previous row's flag, marks the tapped row and remembers its
                    // index. For example, tapping row 2 and then row 5 leaves only row 5 selected,
                    // with selectPosition 5. Tapping the same row again keeps it selected.
                    if(selectPosition != position){
                        if(selectPosition != -1){
                            randomInviters.get(selectPosition).selected = false;
                        }
                    }
                    randomInviters.get(position).selected = true;
                    selectPosition = position;
                    adapter.notifyDataSetChanged();

                }
            });
            adapter = new InviterAdapter();
            listView.setAdapter(adapter);

            SobAPI.getRandomInviters(new NormalResultCallback<List<RandomInviter>, SobResultEntity<List<RandomInviter>>>() {

                @Override
                public void reqBackSuccess(List<RandomInviter> resultEntity) {
                    // Results are appended to the list rather than replacing it, and then the
                    // adapter redraws.
                    randomInviters.addAll(resultEntity);
                    adapter.notifyDataSetChanged();
                }
            });


            return view;
        }

        private InviterAdapter adapter;
        private ArrayList<RandomInviter> randomInviters = new ArrayList<>();
        /**
         * -1 means no row is chosen yet.
         */
        private int selectPosition = -1;

        /**
         * With no selection this returns the empty string, which the activity treats as invalid.
         */
        @Override
        public String getPhoneNumber() {
            return selectPosition == -1?"":randomInviters.get(selectPosition).getMobilePhone();
        }

        /**
         * Rows read randomInviters by position. getItem returns null and getItemId returns 0.
         */
        private class InviterAdapter extends BaseAdapter{

            @Override
            public int getCount() {
                return randomInviters.size();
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
                // A recycled row carries its ViewHolder in the tag, so views are looked up only
                // when a row is first inflated.
                if (convertView == null) {
                    convertView = getActivity().getLayoutInflater().inflate(R.layout.item_inviters_inviter, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                RandomInviter inviter = randomInviters.get(position);

                ImageLoader.getInstance().displayImage(inviter.getHeadImg(), holder.image, FrameApplication.getHeadOptions());
                holder.nickName.setText(inviter.getNickName());
                holder.grade.setImageResource(MineFragent.getGradeImageResource(inviter.getMemberLevel()));
                // Set on every bind so that a recycled row never keeps the check state of the
                // inviter it showed before.
                holder.checkbox.setChecked(inviter.selected);


                return convertView;
            }
        }

    }

    static class ViewHolder {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.grade)
        ImageView grade;
        @Bind(R.id.nick_name)
        TextView nickName;
        @Bind(R.id.checkbox)
        CheckBox checkbox;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Lets the submit handler query whichever fragment is present. An empty string means there is
     * no usable number.
     */
    private interface GetPhoneNumber{
        String getPhoneNumber();
    }
}
