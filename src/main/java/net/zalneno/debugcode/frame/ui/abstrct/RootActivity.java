/*
 * A base for portrait screens with a toolbar. onCreate sets the root layout, puts a back icon on
 * the toolbar that calls closeActivity, copies the activity title into its own TextView, and adds
 * the subclass content into rootView. It then calls init and shows a bar when there is no network.
 * Resume and pause are also reported to StatService.
 */
package net.zalneno.debugcode.frame.ui.abstrct;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.util.device.NetWork;
import net.zalneno.debugcode.frame.view.MessageBar;

@Deprecated
public abstract class RootActivity extends AppCompatActivity {

    private Toolbar toolbar;
    protected TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The findViewById lookups below depend on this layout already being set.
        setContentView(getRootLayoutId());

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is hidden; the title TextView shows it instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationIcon(R.mipmap.titlebar_back_pressed);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.rootView);
        title = (TextView) findViewById(R.id.title);

        //获取Tilte的文字
        String lable = getTitle().toString();
        title.setText(lable);
        toolbar.setTitle("");

        // With no parent, the content's root layout attributes are ignored; the -1, -1 params mean
        // MATCH_PARENT both ways.
        View childView = getLayoutInflater().inflate(getContentResId(), null);
        rootLayout.addView(childView, new LinearLayout.LayoutParams(-1, -1));

        // init runs after the content is attached, so subclass lookups such as
        // ListViewRootActivity's find their views.
        init();

        // A null network type counts as offline; this is checked only once, when the activity is
        // created.
        if (NetWork.getNetWorkType(this) == null) {
            MessageBar messageBar = new MessageBar(RootActivity.this);
            messageBar.show(R.string.no_network);
        }
    }

    /**
     * 关闭Activity,也给子类扩展
     */
    protected void closeActivity() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        createMenu(menu);
        // Returning true lets the menu built by createMenu be shown.
        return true;
    }

    /**
     * 获取Activity窗体布局
     *
     * @return
     */
    protected int getRootLayoutId() {
        return R.layout.root;
    }

    /**
     * 子类需要则覆写,不需要则无视
     *
     * @param menu
     */
    protected void createMenu(Menu menu) {
    }

    /**
     * 根据子类设置对应的布局
     *
     * @return
     */
    protected abstract int getContentResId();

    /**
     * 逻辑实现方法
     */
    protected abstract void init();

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
