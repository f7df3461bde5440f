/*
 * Lets the user claim a won prize. init shows the product passed in the intent and the locally
 * stored address for the mobile phone of the user from FrameApplication.getUser_2. chooseAdddress
 * opens the address list for a result, and onActivityResult replaces the shown address.
 * receiveAddress is the state shared by these steps and by getWined, which needs an address with a
 * nonzero id before it sends the claim with the prize's issue id. On success the screen returns
 * result code 1 and closes.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.MineCrowdFun;
import net.zalneno.debugcode.frame.entity.ReceiveAddress;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.change.MineAddressActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.MapResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

public class GetLotteryActivity extends RootActivity{
	/**
	 * Sixteen spaces put in front of the address text, used only when the default tag is visible.
	 */
	private static String DEFAULT_ADDRESS_TEXT_HEADER = "                ";
	
	@Bind(R.id.productPic) ImageView productPic;
	@Bind(R.id.productName) TextView productName;
	@Bind(R.id.expireDate) TextView expireDate;
	
	@Bind(R.id.receive_name) TextView receiveName;
	@Bind(R.id.receive_phone) TextView receivePhone;
	@Bind(R.id.default_tag) TextView defaultTag;
	@Bind(R.id.default_address) TextView defaultAddress;
	
	@Bind(R.id.has_address) LinearLayout hasAddress;
	@Bind(R.id.no_address) TextView noAddress;
	@Bind(R.id.address_layout) LinearLayout addressLayout;
	
	
	/**
	 * Read from the "MineCrowdFun" extra in init; its issue id is sent with the claim.
	 */
	private MineCrowdFun crowdFun;
	private ReceiveAddress receiveAddress;
	
	@Override
	protected int getContentResId() {
		return R.layout.activity_get_lottery;
	}

	@Override
	protected void init() {
		ButterKnife.bind(this);
		
		// The lookup is keyed by that user's mobile phone; a null result switches the card to the
		// no-address view.
		receiveAddress = SobAPI.getLocalDefaultAddress(FrameApplication.getUser_2().getMobilePhone());
		if(receiveAddress == null){
			hasAddress.setVisibility(View.GONE);
			noAddress.setVisibility(View.VISIBLE);
		}else{
			hasAddress.setVisibility(View.VISIBLE);
			noAddress.setVisibility(View.GONE);
			receiveName.setText(receiveAddress.getContact());
			receivePhone.setText(receiveAddress.getTell());
			// isDefault equal to 1 shows the tag and prefixes the padding: for area "A" and ads
			// "B" the text becomes the spaces followed by "A B". Any other value gives just "A B".
			if(1 == receiveAddress.getIsDefault()){
				defaultTag.setVisibility(View.VISIBLE);
				defaultAddress.setText(DEFAULT_ADDRESS_TEXT_HEADER + 
						            	receiveAddress.getArea() + " " + receiveAddress.getAds());
			}else{
				defaultTag.setVisibility(View.GONE);
				defaultAddress.setText(receiveAddress.getArea() + 
										" " + receiveAddress.getAds());
			}
		}
		crowdFun = (MineCrowdFun) getIntent().getSerializableExtra("MineCrowdFun");
		ImageLoader.getInstance().displayImage(crowdFun.getMainPicture(), 
						productPic, FrameApplication.getNormalOptions());
		productName.setText(crowdFun.getProductName());
		expireDate.setText(crowdFun.getExpireDate());
	}
	
	
	@OnClick(R.id.address_layout)
	public void chooseAdddress(View v){
		//选择地址，跳转
		 Intent intent = new Intent(this, MineAddressActivity.class)
		 		.setAction(MineAddressActivity.ACTION_FROM_CONFIRM_ORDER);
		 // Passes the current address id, or 0L when none is loaded, to the address list.
		 intent.putExtra(MineAddressActivity.SELECT_ADDRESS_ID, 
				 						receiveAddress != null ? receiveAddress.getAddrId() : 0l );
		 startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 is handled, and the request code is not checked; the returned address
		// then replaces the current one, and the card is redrawn the same way as in init.
		if(resultCode == 1){
			receiveAddress = (ReceiveAddress)data.getSerializableExtra(MineAddressActivity.BACK_ADDRESS);
			hasAddress.setVisibility(View.VISIBLE);
			noAddress.setVisibility(View.GONE);
			receiveName.setText(receiveAddress.getContact());
			receivePhone.setText(receiveAddress.getTell());
			if(1 == receiveAddress.getIsDefault()){
				defaultTag.setVisibility(View.VISIBLE);
				defaultAddress.setText(DEFAULT_ADDRESS_TEXT_HEADER + 
						            	receiveAddress.getArea() + " " + receiveAddress.getAds());
			}else{
				defaultTag.setVisibility(View.GONE);
				defaultAddress.setText(receiveAddress.getArea() + " "  +receiveAddress.getAds());
			}
		}
	}
	
	@OnClick(R.id.getNow)
	public void getWined(View v){
		// An id of 0 counts as no address, the same value chooseAdddress sends when none is
		// loaded.
		if(receiveAddress == null || receiveAddress.getAddrId() == 0){
			YoYo.with(Techniques.Shake).playOn(addressLayout);
			new MessageBar(this).show("请填写收获地址");
		}else{
			SobAPI.getMineCrowdFunWined(crowdFun.getIssueId(), 
					receiveAddress.getAddrId(), new MapResultCallback() {
						
						@Override
						public void reqBackSuccess(Map<String, Object> resultEntity) {
						}

						@Override
						public void backSuccess(String tipMsg) {
							new MessageBar(GetLotteryActivity.this).show(tipMsg);
							// Result code 1 tells the caller the prize was claimed, before this
							// screen closes.
							setResult(1);
							finish();
						}

						@Override
						public void backFailure(String tipMsg) {
							// On failure the screen stays open, so the user can change the address
							// and tap again.
							new MessageBar(GetLotteryActivity.this).show(tipMsg);
							Log.e("GetLottery",tipMsg);
						}
					});
		}
	}
}
