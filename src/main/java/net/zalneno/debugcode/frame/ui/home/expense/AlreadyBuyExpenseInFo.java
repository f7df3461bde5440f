/*
 * Shows a redeemed ticket passed as a serializable "ticket" extra. It displays the name, discount
 * text, store phone and address, status and expiry date, plus a QR code drawn from the ticket's
 * code string.
 */
package net.zalneno.debugcode.frame.ui.home.expense;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.capture.encoding.EncodingHandler;
import net.zalneno.debugcode.frame.entity.expense.MyExpense;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;

/**
 * 已兑换vip卡
 */
public class AlreadyBuyExpenseInFo extends RootActivity {
	@Bind(R.id.qrCode) ImageView qrView;
	@Bind(R.id.ticketName) TextView ticketName;
	@Bind(R.id.discount) TextView discount;
	@Bind(R.id.storePhone) TextView storePhone;
	@Bind(R.id.useStatus) TextView useStatus;
	@Bind(R.id.storeAddress) TextView storeAddress;
	@Bind(R.id.ticketCanUseTime) TextView ticketCanUseTime;

	@Override
	protected int getContentResId() {
		return R.layout.activity_already_buy_expense_info;
	}

	@Override
	protected void init() {
		ButterKnife.bind(this);
		// The extra must be present, because init dereferences it without a check.
		MyExpense ticket = (MyExpense) getIntent().getSerializableExtra("ticket");
		ticketName.setText(ticket.getConsumeTicketName());
		// The description serves as a format pattern for the face value, so a description of "%s
		// off" with face value 8 shows "8 off".
		discount.setText(String.format(ticket.getDescript(), ticket.getFaceValue()));
		storePhone.setText(ticket.getTel());
		useStatus.setText(ticket.getStatusName());
		storeAddress.setText(ticket.getAddress());
		ticketCanUseTime.setText(ticket.getExpireDate());
		try {
			Bitmap b = EncodingHandler.createQRCode(ticket.getQrCode(), 200);
			qrView.setImageBitmap(b);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
