/*
 * Offers a choice of camera, gallery or cancel for getting an avatar. onCreate inflates the layout
 * and binds the three text buttons, and ButterKnife routes their taps to the matching methods;
 * cancel simply closes this screen.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivityNoTitle;

/**
 * @FileName: net.zalneno.debugcode.frame.ui.mine.GetAvatar.java
 * @Description: 获取头像方式选择
 */
public class GetAvatar extends RootActivityNoTitle {

	@Bind(R.id.take_pictures) TextView takePictures;
	@Bind(R.id.from_gallery) TextView fromGallery;
	@Bind(R.id.cancel) TextView cancel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_avatar);

		// Binding must come after setContentView, since the views are looked up in the inflated
		// layout.
		ButterKnife.bind(this);
	}
	
	@OnClick(R.id.take_pictures)
	void takePictures(){
		//拍照，带回数据暂未解析
	}
	
	@OnClick(R.id.from_gallery)
	void fromGallery(){
		//缺少调取系统图片库代码
	}
	
	@OnClick(R.id.cancel)
	void cancel(){
		finish();
	}
	
}
