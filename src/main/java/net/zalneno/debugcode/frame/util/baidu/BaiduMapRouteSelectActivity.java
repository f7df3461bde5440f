/*
 * Lists the transit route summaries built by BaiduMapLocationUI.selectRoute as tappable rows and
 * reports the user's choice back through the activity result code. Each row string is split into a
 * title and a detail line. Tapping a row returns its position offset by RESULT_FIRST_USER. The
 * walk and drive handlers return -1 and -2 instead, which make the caller run a new search.
 */
package net.zalneno.debugcode.frame.util.baidu;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.util.device.DensityUtil;

/**
 * 百度定位公交路线选择界面
 */
public class BaiduMapRouteSelectActivity extends RootActivity {
    // 路线集合
    private ArrayList<String> routes;
    /**
     * Container that createRoute fills with one row per route string.
     */
    private LinearLayout routeList;

    @Override
    protected int getContentResId() {
        return R.layout.activity_util_baidu_route_select;
    }

    @Override
    protected void init() {
        // Reads the list from the routes extra that selectRoute puts in the intent; createRoute
        // needs it set before it runs.
        routes = getIntent().getStringArrayListExtra("routes");

        routeList = (LinearLayout) findViewById(R.id.route_list);

        createRoute();
    }

    /**
     * 生成路线列表
     */
    public void createRoute() {
        for (int i = 0; i < routes.size(); i++) {
            // split("!") gives the title at [0] and the detail text at [1]; selectRoute always
            // puts a "!" between them.
            String name = routes.get(i).split("!")[0];
            String info = routes.get(i).split("!")[1];

            LinearLayout lin = new LinearLayout(this);
            LinearLayout.LayoutParams linLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Rows are 10dp apart and padded 10dp on each side, with DensityUtil converting dp to
            // pixels.
            linLp.setMargins(0, 0, 0, DensityUtil.dip2px(this, 10));
            lin.setLayoutParams(linLp);
            lin.setClickable(true);
            lin.setPadding(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 10));
            lin.setGravity(Gravity.CENTER_VERTICAL);
            lin.setOrientation(LinearLayout.VERTICAL);
            // Copy of i for the click listener. The chosen row's index goes back as the result
            // code, counted from RESULT_FIRST_USER so that row 0 is not taken for a cancel, and is
            // read as an index into the transit lines.
            int finalI = i;
            lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_FIRST_USER + finalI);
                    finish();
                }
            });

            TextView nameText = new TextView(this);
            LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            nameText.setLayoutParams(nameLp);
            nameText.setText(name);
            nameText.setTextSize(20);
            nameText.setTextColor(Color.parseColor("#333333"));

            LinearLayout infoLin = new LinearLayout(this);
            LinearLayout.LayoutParams infoLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            infoLp.setMargins(0, DensityUtil.dip2px(this, 5), 0, 0);
            infoLin.setLayoutParams(infoLp);
            infoLin.setOrientation(LinearLayout.HORIZONTAL);

            TextView infoFlag = new TextView(this);
            LinearLayout.LayoutParams infoFlagLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            infoFlagLp.setMargins(0, 0, DensityUtil.dip2px(BaiduMapRouteSelectActivity.this, 5), 0);
            infoFlag.setLayoutParams(infoFlagLp);
            // The flag shows the same fixed label on every row, whatever the route.
            infoFlag.setText("畅通");
            infoFlag.setTextSize(15);
            infoFlag.setTextColor(Color.parseColor("#33CC99"));

            TextView infoText = new TextView(this);
            LinearLayout.LayoutParams infoTextLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            infoText.setLayoutParams(infoTextLp);
            infoText.setText(info);
            infoText.setTextSize(15);
            infoText.setTextColor(Color.parseColor("#666666"));

            infoLin.addView(infoFlag);
            infoLin.addView(infoText);

            lin.addView(nameText);
            lin.addView(infoLin);

            // Rows are added in list order, so a returned row index lines up with the caller's
            // transit lines.
            routeList.addView(lin);
        }
    }

    /**
     * 步行
     *
     * @param view
     */
    public void walk(View view) {
        // -1 and -2 are reserved for walking and driving. They cannot clash with row results,
        // which start at RESULT_FIRST_USER.
        setResult(-1);
        finish();
    }

    /**
     * 驾车
     *
     * @param view
     */
    public void drive(View view) {
        // -2 tells the caller to clear the map and run a driving search.
        setResult(-2);
        finish();
    }
}
