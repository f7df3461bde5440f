/*
 * Shows the user's member level. init takes the user, and initView finds the views and draws a
 * placeholder bar; then getMemberLevel fetches level, experience and score, and its callback
 * stores them in fields that updateView reads. updateView animates the progress bar from 0 to the
 * current experience, sets the current and next level icons, and fills the VIP text for the
 * current level. Tapping any of the seven VIP icons replaces that text with the chosen level's
 * description. Bar colors run from the current level's color to the next one's, taken from
 * vip_colors_id.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.entity.UserExp;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

public class GradeUI extends RootActivity implements View.OnClickListener {
	
	private int memberLevel;
	private int score;
    private int memberExp;    //会员经验值
    /**
     * Added to memberExp to give the bar's maximum.
     */
    private int otherExp;     //还需要到下一等级的经验值
    private SobUser user;
	
    private View blankLeft;
    private View blankRight;
    
	/**
	 * Seven colors, one per level: index i is the color of level i+1. A level below 7 uses indexes
	 * level-1 and level, and level 7 or above uses the last color at both ends.
	 */
	private static int vip_colors_id[] = {
		R.color.color_1,
		R.color.color_2,
		R.color.color_3,
		R.color.color_4,
		R.color.color_5,
		R.color.color_6,
		R.color.color_7
	};

	private RoundCornerProgressBar progressBar;
	private TextView topLevelView;
	private TextView hintView;
	private ImageView nowImg;
	private ImageView nextImg;
	private ImageView headView;
	private ImageView gradeView;
	private TextView nextView;
	private TextView nickView;
	private TextView currentExp;

	private ImageView vip1, vip2, vip3, vip4, vip5, vip6, vip7;
	private EditText vipText;
	private TextView rewardView;

	@Override
	protected int getContentResId() {
		return R.layout.activity_mine_grade;
	}

	/**
	 * Reads the fields set by the getMemberLevel callback and the views found by initView, and is
	 * called only from that callback. The next-level icon uses memberLevel + 1, so level 3 shows
	 * icons 3 and 4.
	 */
	private void updateView(){
		setProgressAnimation(memberLevel);
		rewardView.setText("积分奖励"+score);
		getLevelId(gradeView, memberLevel);
		getLevelId(nowImg, memberLevel);
		getLevelId(nextImg, memberLevel + 1 );
		String vipStr = getVipContent(memberLevel);
		vipText.setText(vipStr);
		nextView.setText(""+otherExp);
	}
	
	@Override
	protected void init() {
		user = FrameApplication.getUser_2();
		initView();
		SobAPI.getMemberLevel(new NormalResultCallback<UserExp, SobResultEntity<UserExp>>() {
			@Override
			public void reqBackSuccess(UserExp resultEntity) {
				memberLevel = resultEntity.getMemberLevel();
				memberExp = resultEntity.getMemberExp();
				score = resultEntity.getScore();
				otherExp = resultEntity.getOtherExp();
				// All four fields are set before updateView, since the animation reads memberExp
				// and otherExp.
				updateView();
			}
		});
	}

	private void initView() {
		currentExp = (TextView) findViewById(R.id.current_exp);
		blankLeft = findViewById(R.id.blank_view_left);
		blankRight = findViewById(R.id.blank_view_rigtht);
		topLevelView = (TextView) findViewById(R.id.upgrade_label);
		hintView = (TextView) findViewById(R.id.update_after);
		nowImg = (ImageView) findViewById(R.id.upgarde_now_level);
		progressBar = (RoundCornerProgressBar) findViewById(R.id.upgarde_progressbar);
		
		// Draws an empty bar, 0 of 100 in the first two colors, until the server values arrive.
		setProgressBar(getResources().getColor(vip_colors_id[0]), getResources().getColor(vip_colors_id[1]), 100, 0);
		nextImg = (ImageView) findViewById(R.id.upgarde_next_level);
		
		headView = (ImageView) findViewById(R.id.upgrade_user_img);
		ImageLoader.getInstance().displayImage(user.getHeadImg(), 
					headView, FrameApplication.getHeadOptions());
		
		gradeView = (ImageView) findViewById(R.id.upgrade_user_level);
		nextView = (TextView) findViewById(R.id.upgrade_need_score);
		nickView = (TextView) findViewById(R.id.upgrade_user_name);
		nickView.setText(user.getNickName());
		rewardView = (TextView) findViewById(R.id.update_reward);
		
		// VIP内容
		vip1 = (ImageView) findViewById(R.id.vip1);
		vip2 = (ImageView) findViewById(R.id.vip2);
		vip3 = (ImageView) findViewById(R.id.vip3);
		vip4 = (ImageView) findViewById(R.id.vip4);
		vip5 = (ImageView) findViewById(R.id.vip5);
		vip6 = (ImageView) findViewById(R.id.vip6);
		vip7 = (ImageView) findViewById(R.id.vip7);
		vipText = (EditText) findViewById(R.id.vip_info_text);
		
		vip1.setOnClickListener(this);
		vip2.setOnClickListener(this);
		vip3.setOnClickListener(this);
		vip4.setOnClickListener(this);
		vip5.setOnClickListener(this);
		vip6.setOnClickListener(this);
		vip7.setOnClickListener(this);
		
		// The EditText cannot take focus or show a cursor, so it only displays VIP text.
		vipText.setCursorVisible(false);
		vipText.setFocusable(false);
		vipText.setFocusableInTouchMode(false);
	}

	@Override
	public void onClick(View v) {
		// Stays empty if a click comes from a view other than the seven icons.
		String str = "";
		switch (v.getId()) {
			case R.id.vip1:
				str = getVipContent(1);
				break;
			case R.id.vip2:
				str = getVipContent(2);
				break;
			case R.id.vip3:
				str = getVipContent(3);
				break;
			case R.id.vip4:
				str = getVipContent(4);
				break;
			case R.id.vip5:
				str = getVipContent(5);
				break;
			case R.id.vip6:
				str = getVipContent(6);
				break;
			case R.id.vip7:
				str = getVipContent(7);
				break;
		}
		vipText.setText(str);
	}

	/**
	 * 
	 * @Description：获取VIP内容
	 *
	 * @param index
	 * @return
	 */
	public String getVipContent(int index){
		String vipstr;
		// Index 7 and every value outside 1 to 6 fall to the default and get the level 7 text.
		switch (index) {
		case 1:
			vipstr = getResources().getString(R.string.mine_grade_vip1_text);
			break;
		case 2:
			vipstr = getResources().getString(R.string.mine_grade_vip2_text);
			break;
		case 3:
			vipstr = getResources().getString(R.string.mine_grade_vip3_text);
			break;
		case 4:
			vipstr = getResources().getString(R.string.mine_grade_vip4_text);
			break;
		case 5:
			vipstr = getResources().getString(R.string.mine_grade_vip5_text);
			break;
		case 6:
			vipstr = getResources().getString(R.string.mine_grade_vip6_text);
			break;
		default:
			vipstr = getResources().getString(R.string.mine_grade_vip7_text);
			break;
		}
		return vipstr;
	}
	/***
	 * 绘制等级按钮
	 */
	public void getLevelId(ImageView ico,int index){
		// MineFragent.getGradeImageResource maps the level number to the drawable id.
		ico.setImageResource(MineFragent.getGradeImageResource(index));
	}
	
	private void setProgressBar(int level){
		if(level >= 7){
			setProgressBar(getResources().getColor(vip_colors_id[6]),getResources().getColor(vip_colors_id[6]),
					memberExp + otherExp, memberExp);
		}else{
			setProgressBar(getResources().getColor(vip_colors_id[level - 1]),
					getResources().getColor(vip_colors_id[level]),
					memberExp + otherExp, memberExp);
		}
	}
	
	/**
	 * Example: all 200 and exp 50 give position 0.25. The label's text color then sits a quarter
	 * of the way from nowColor to nextColor, and the left and right blank views get weights 0.25
	 * and 0.75.
	 */
	private void setProgressBar(int nowColor, int nextColor, int all, int exp){
		progressBar.setColorProgressStart(nowColor);
		progressBar.setColorProgressEnd(nextColor);
		progressBar.setMax(all);
		progressBar.setProgress(exp);
		float position = exp / (float) all;
		currentExp.setText("" + exp);
		currentExp.setTextColor(RoundCornerProgressBar.calculateColor(nowColor, nextColor, position));

		LinearLayout.LayoutParams lefParams = (LinearLayout.LayoutParams) blankLeft.getLayoutParams();
		lefParams.weight = position;
		blankLeft.setLayoutParams(lefParams); // causes layout update
		LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) blankRight.getLayoutParams();
		rightParams.weight = 1 - position;
		blankRight.setLayoutParams(rightParams); // causes layout update
	}
	
	/**
	 * Example: memberExp 50 and otherExp 150 give allExp 200 and a 750 ms run from 0 to 50. Each
	 * frame redraws the bar, label and blank weights through setProgressBar, and the motion slows
	 * near the end.
	 */
	private void setProgressAnimation(final int nowColor, final int nextColor){
	    final int allExp = memberExp + otherExp;
		ValueAnimator anim = ValueAnimator.ofInt(0, memberExp);
	    anim.setInterpolator(new DecelerateInterpolator());
		anim.setDuration((long) (3000f * memberExp / (float) allExp));
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
	        @Override
	        public void onAnimationUpdate(ValueAnimator animation) {
	        	int currentValue = (Integer) animation.getAnimatedValue();
	        	setProgressBar(nowColor, nextColor, allExp, currentValue);
	        }
	    });
	    anim.start();
	}
	
	/**
	 * Picks the color pair for the level: level 3 animates from color_3 to color_4, and level 7 or
	 * above uses color_7 at both ends.
	 */
	private void setProgressAnimation(int level) {
		if(level >= 7){
			setProgressAnimation(getResources().getColor(vip_colors_id[6]),getResources().getColor(vip_colors_id[6]));
		}else{
			setProgressAnimation(getResources().getColor(vip_colors_id[level - 1]),getResources().getColor(vip_colors_id[level]));
		}
	}

}
