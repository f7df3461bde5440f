/*
 * getContentResId gives RootActivity the activity_copyright layout, init binds the views and then
 * writes the version label, and toWebsite starts WebActivity with title and url extras.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.home.WebActivity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;

//授权
public class CopyrightUI extends RootActivity {

    @Bind(R.id.copyright_ver)
    TextView copyrightVer;

    public void toWebsite(View v) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "星河软件");
        // The address comes from a string resource, unlike the title, which is fixed in code.
        intent.putExtra("url", getString(R.string.public_commpany_url));
        startActivity(intent);
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_copyright;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        copyrightVer.setText("v:4.0.3");
    }

}
