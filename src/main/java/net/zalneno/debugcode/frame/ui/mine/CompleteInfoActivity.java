/*
 * Builds a profile-completion form from a category catalogue and submits the member's choices.
 * init shows a progress dialog and, when the locally stored catalogue has entries, draws the form
 * from it at once. It then always refreshes the stored MemberInfoType table from the server, but
 * draws from that only if nothing was drawn before. Each top-level category becomes a section of
 * radio buttons, or checkboxes at one position, whose view ids are the catalogue ids. Listeners
 * copy taps into sexId, ageId, metiersId, revenueId and avocationIds; updateUserInfo restores
 * saved choices, and the submit item validates and sends these fields.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.MemberInfo;
import net.zalneno.debugcode.frame.entity.MemberInfoType;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.dialog.LoadingCheckDialog;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.AutoRadioGroup;
import net.zalneno.debugcode.frame.view.MessageBar;
import net.zalneno.debugcode.frame.view.MultiChoiceGroup;

import org.litepal.crud.DataSupport;

public class CompleteInfoActivity extends RootActivity {

    /**
     * Zero means nothing has been chosen yet: every selection id starts at this value, and submit
     * rejects any single-choice id still equal to it.
     */
    private static final int NO = 0;
    @Bind(R.id.select_signal_nan)
    ImageView selectSignalNan;
    @Bind(R.id.select_signal_nv)
    ImageView selectSignalNv;
    @Bind(R.id.linear_group)
    LinearLayout linearGroup;
    /**
     * updateUI indexes this array by section position minus one, so with seven colours the
     * top-level list may hold at most eight records before a lookup goes past the end.
     */
    private static final int[] titleColors = new int[]{R.color.age_color, R.color.job_color, R.color.income_color, R.color.fields_color
            , R.color.color_7, R.color.orange_quan, R.color.blue_quan};
    private static final int buttonPaddingV = 10;
    private static final int buttonPaddingH = 10;
    /**
     * These values are matched against MemberInfo.getSexId and sent as sexId; setNan and setNv
     * store them.
     */
    private static final int NAN = 6;
    private static final int NV = 7;
    private ArrayList<TypeInfo> dataSource = new ArrayList<>();
    /**
     * The group's tag is the category title set in addInfoItem, so a choice is stored only for the
     * three titles compared here. The checked id is the catalogue id because each button's view id
     * was set to it.
     */
    private RadioGroup.OnCheckedChangeListener singleListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            String title = (String) group.getTag();
            if (title.equals("年龄")) {
                ageId = checkedId;
            } else if (title.equals("职业")) {
                metiersId = checkedId;
            } else if (title.equals("收入")) {
                revenueId = checkedId;
            }
        }
    };
    /**
     * The map is keyed and valued by the button id, so it acts as a set: checking adds an entry,
     * unchecking removes it, and repeat checks collapse to one entry. Every checkbox section
     * shares this map.
     */
    private CompoundButton.OnCheckedChangeListener multiListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) avocationIds.put(buttonView.getId(), buttonView.getId());
            else {
                avocationIds.remove(buttonView.getId());
            }
        }
    };
    private int sexId = 0;
    private int ageId = 0;
    private int metiersId = 0;
    private int revenueId = 0;
    private HashMap<Integer, Integer> avocationIds = new HashMap<>();
    private MaterialDialog dialog;
    /**
     * True when init drew the form from the local catalogue, so the server reply does not draw
     * every section a second time.
     */
    private boolean haveCahce = false;

    @Override
    protected int getContentResId() {
        return R.layout.activity_complete_info;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        dialog = ProgressDialog.show(this, true, null);
        // With a local catalogue, the form and the saved choices load immediately; the server
        // request below still runs to refresh the stored copy.
        if (SobAPI.getLocalExt().size() != 0) {
            haveCahce = true;
            updateUI();
            updateUserInfo();
        }
        SobAPI.getAllExt(new NormalResultCallback<List<MemberInfoType>, SobResultEntity<List<MemberInfoType>>>() {
            @Override
            public void reqBackSuccess(List<MemberInfoType> resultEntity) {
                // Replaces the whole stored table with the server list; when haveCahce is true,
                // the sections already on screen are left as they are.
                DataSupport.deleteAll(MemberInfoType.class);
                DataSupport.saveAll(resultEntity);
                if (!haveCahce) {
                    updateUI();
                    updateUserInfo();
                }
            }

            @Override
            public void backFailure(String tipMsg) {
                super.backFailure(tipMsg);
                new MessageBar(CompleteInfoActivity.this).show(tipMsg);
                dialog.dismiss();
            }
        });
    }

    private void updateUserInfo() {
        SobAPI.getMemberExt(new NormalResultCallback<MemberInfo, SobResultEntity<MemberInfo>>() {
            @Override
            public void reqBackSuccess(MemberInfo resultEntity) {
                dialog.dismiss();
                // Only the two known sex values preselect an option; any other value leaves sexId
                // at NO.
                if (resultEntity.getSexId() == NAN) {
                    setNan();
                } else if (resultEntity.getSexId() == NV) {
                    setNv();
                }
                if (resultEntity.getInterests() != null) {
                    // Because view ids equal catalogue ids, each saved id finds its option.
                    // setChecked fires the button's listener, so avocationIds fills just as it
                    // would from a tap. An id with no matching view, or whose view is not a
                    // CompoundButton, throws and is skipped by the empty catch.
                    for (int id : resultEntity.getAllId()) {
                        try {
                            ((CompoundButton) findViewById(id)).setChecked(true);
                        } catch (Exception e) {

                        }
                    }
                }
            }

            @Override
            public void backFailure(String tipMsg) {
                super.backFailure(tipMsg);
                new MessageBar(CompleteInfoActivity.this).show(tipMsg);
                dialog.dismiss();
            }
        });
    }

    private void updateUI() {
        // Selects the top-level categories. The loop starts at 1, so the first category is never
        // drawn; position 4 becomes a checkbox section and the rest become radio sections.
        // Example: i = 1 uses titleColors[0] for a radio section, and i = 4 uses titleColors[3]
        // with checkboxes.
        List<MemberInfoType> typeTitle = DataSupport.where("PARENTID=0").find(MemberInfoType.class);
        for (int i = 1; i < typeTitle.size(); i++) {
            TypeInfo data = TypeInfo.getTypeInfo(typeTitle.get(i), titleColors[i - 1]);
            data.setContent(typeTitle.get(i).getChildValues());
            dataSource.add(data);
            if (i == 4) {
                addMultiInfoItem(titleColors[i - 1], data);
            } else {
                addInfoItem(titleColors[i - 1], data);
            }
        }
    }

    /**
     * Puts largeContent on the first line in the given colour, and any littleContent on a second
     * line at half size. Example: "Age" and "pick" give "Age\npick" of length 8, with the colour
     * span over 0..3 and the size span over 4..8. A null or empty littleContent adds no newline
     * and no size span.
     */
    private CharSequence getTypeTitle(String largeContent, String littleContent, int color) {
        String resultString = largeContent + (littleContent == null || littleContent.length() == 0 ? "" : "\n" + littleContent);
        int allLength = resultString.length();
        int i = littleContent == null ? 0 : littleContent.length();
        int largeLength = largeContent.length();
        SpannableString spannableString = new SpannableString(resultString);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(color)), 0, largeLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (i > 0)
            spannableString.setSpan(new RelativeSizeSpan(0.5f), allLength - i, allLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private ColorStateList getTextColor(int checkColor) {
        // The first state matches unchecked buttons and gives nomarl_text_color; the second gives
        // checkColor once a button is checked.
        int[][] states = new int[][]{new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}};
        int[] colors = new int[]{getResources().getColor(R.color.nomarl_text_color), checkColor};
        return new ColorStateList(states, colors);
    }

    private void addInfoItem(int color, TypeInfo data) {
        // The row is inflated without a parent, so layout_ attributes on its root are not applied,
        // and linearGroup.addView gives it default params.
        View rootView = getLayoutInflater().inflate(R.layout.item_complete_info, null);
        ((TextView) rootView.findViewById(R.id.type_name)).setText(getTypeTitle(data.typeTitle, data.extraString, color));
        LinearLayout.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AutoRadioGroup radioGroup = (AutoRadioGroup) rootView.findViewById(R.id.auto_radiogroup);
        radioGroup.setTag(data.typeTitle);
        for (int i = 0; i < data.typeContentString.size(); i++) {
            RadioButton button = new RadioButton(this);
            String text = data.typeContentString.get(i);
            // The id is looked up by the untrimmed text, while the label set below is trimmed. Two
            // values with the same text share whichever id typeContent kept last.
            button.setId(data.typeContent.get(text));
            button.setPadding(buttonPaddingH, buttonPaddingV, buttonPaddingH, buttonPaddingV);
            // An empty StateListDrawable removes the radio mark, leaving the selector background
            // and the text colour to show the checked state.
            button.setButtonDrawable(new StateListDrawable());
            button.setBackgroundResource(R.drawable.completeinfo_radiobutton_selector);
            button.setText(text.trim());
            button.setTextColor(getTextColor(getResources().getColor(color)));
            button.setGravity(Gravity.LEFT);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AutoRadioGroup) v.getParent()).check(v.getId());
                }
            });
            radioGroup.addView(button, params);
            radioGroup.setOnCheckedChangeListener(singleListener);
        }
        linearGroup.addView(rootView);
        rootView.setTag(data);
    }

    private void addMultiInfoItem(int color, TypeInfo data) {
        View rootView = getLayoutInflater().inflate(R.layout.item_complete_info_multi, null);
        ((TextView) rootView.findViewById(R.id.type_name)).setText(getTypeTitle(data.typeTitle, data.extraString, color));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        MultiChoiceGroup radioGroup = (MultiChoiceGroup) rootView.findViewById(R.id.auto_radiogroup);
        // Unlike the radio section, each CheckBox gets multiListener directly and carries the
        // category title as its tag; all checkbox sections feed the same avocationIds.
        for (int i = 0; i < data.typeContentString.size(); i++) {
            CheckBox button = new CheckBox(this);
            String text = data.typeContentString.get(i);
            button.setId(data.typeContent.get(text));
            button.setPadding(buttonPaddingH, buttonPaddingV, buttonPaddingH, buttonPaddingV);
            button.setButtonDrawable(new StateListDrawable());
            button.setBackgroundResource(R.drawable.completeinfo_radiobutton_selector);
            button.setText(text.trim());
            button.setTextColor(getTextColor(getResources().getColor(color)));
            button.setGravity(Gravity.LEFT);
            button.setTag(data.typeTitle);
            button.setOnCheckedChangeListener(multiListener);
            radioGroup.addView(button, params);
        }
        linearGroup.addView(rootView);
        rootView.setTag(data);
    }


    @Override
    protected void createMenu(Menu menu) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            menu.add("提交").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        else menu.add("提交");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String result = "";
         // Joins the chosen interest ids with a comma after each one. Example: {12, 15} gives
         // "12,15,", in unspecified HashMap order; no ids give an empty string.
         for(int key:avocationIds.keySet()){
            result += key +",";
        }
        // Requires a sex, age, occupation and income choice plus at least five interests; one
        // message covers every missing part.
        if (sexId == NO || ageId == NO || metiersId == NO || revenueId == NO || avocationIds.size() < 5) {
            new MessageBar(this).show("填写内容不完全");
        } else {
            final LoadingCheckDialog loadingDialog = new LoadingCheckDialog(this);
            loadingDialog.show();
            SobAPI.updateMemberExt(sexId, ageId, metiersId, revenueId, result, new NormalResultCallback<String, SobResultEntity<String>>() {
                @Override
                public void reqBackSuccess(String resultEntity) {

                }

                @Override
                public void backFailure(String tipMsg) {
                    super.backFailure(tipMsg);
                    loadingDialog.OnError(tipMsg, CompleteInfoActivity.this);
                }

                // Unlike ChangePasswordActivity, success passes the message to OnOk; the finish
                // listener, registered first, closes this screen.
                @Override
                public void backSuccess(String tipMsg) {
                    super.backSuccess(tipMsg);
                    loadingDialog.setFinishListener(new LoadingCheckDialog.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            finish();
                        }
                    });
                    loadingDialog.OnOk(tipMsg, CompleteInfoActivity.this);
                }
            });
        }
        return true;
    }

    @OnClick(R.id.nan)
    void setNan() {
        // Repeat taps on the chosen option do nothing; updateUserInfo also calls this method to
        // restore a saved choice.
        if (sexId != NAN) {
            sexId = NAN;
            selectSignalNan.setVisibility(View.VISIBLE);
            selectSignalNv.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.nv)
    void setNv() {
        if (sexId != NV) {
            sexId = NV;
            selectSignalNan.setVisibility(View.INVISIBLE);
            selectSignalNv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Describes one top-level category: its title, optional hint line and colour. Its options are
     * kept both as a text-to-id map and as an ordered list, since the HashMap keeps no order.
     */
    public static class TypeInfo {
        public String typeTitle;
        public String extraString;
        public int colorTitle;
        public HashMap<String, Integer> typeContent = new HashMap<>();
        public ArrayList<String> typeContentString = new ArrayList<>();

        /**
         * Returns null for a record that is not top level; updateUI queries only PARENTID=0 rows,
         * so its calls always get an object. A DICTIONARYID of 5 adds the at-least-five hint,
         * which matches the five-interest check on submit.
         */
        public static TypeInfo getTypeInfo(MemberInfoType titleType, int color) {
            TypeInfo typeInfo = null;
            if (titleType.getPARENTID() == 0) {
                typeInfo = new TypeInfo();
                typeInfo.colorTitle = color;
                typeInfo.typeTitle = titleType.getVALUE();
                if (titleType.getDICTIONARYID() == 5) {
                    typeInfo.extraString = "（至少选5项）";
                }
            }
            return typeInfo;
        }

        public void setContent(List<MemberInfoType> contentTypes) {
            // A repeated VALUE overwrites its id in typeContent but appears twice in
            // typeContentString, which produces two buttons with one id.
            for (MemberInfoType content : contentTypes) {
                typeContent.put(content.getVALUE(), content.getDICTIONARYID());
                typeContentString.add(content.getVALUE());
            }
        }
    }
}
