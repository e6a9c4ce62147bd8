/*
 * A reusable header bar that inflates the head_common layout into itself and exposes show/set
 * methods, each of which reveals chosen child views, fills in their text and attaches click
 * listeners. Most of these methods also record the host activity in mact. The shared onClick reads
 * mact later and, by the clicked view's id and the activity's concrete type, finishes it, hands
 * back navigation to a parent frame, starts another activity or calls an activity-specific method.
 * A host must therefore call a method that sets mact before the user can click a button routed
 * through onClick. The select-all check box reports to the cart activity and raises the static
 * isHeadClick flag.
 */
package com.draderel.appk.flower.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.mobile.Frame;
import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.act.ActAddCoupon;
import com.draderel.appk.flower.act.ActCategory;
import com.draderel.appk.flower.act.ActDeliveryAddress;
import com.draderel.appk.flower.act.ActDetailInfo;
import com.draderel.appk.flower.act.ActGroupBuy;
import com.draderel.appk.flower.act.ActLogin;
import com.draderel.appk.flower.act.ActMyScore;
import com.draderel.appk.flower.act.ActRegister;
import com.draderel.appk.flower.act.ActSearch;
import com.draderel.appk.flower.act.ActSecondKill;
import com.draderel.appk.flower.act.ActSelectAddress;
import com.draderel.appk.flower.act.ActSettlement;
import com.draderel.appk.flower.act.ActShopcart;
import com.draderel.appk.flower.act.ActStore;
import com.draderel.appk.flower.act.ActStoreAdd;
import com.draderel.appk.flower.act.AgFrame;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

/**
 * The class is its own click listener, so every internal button wired with
 * setOnClickListener(this) ends up in the single id switch at the bottom.
 */
public class HeaderCommonLayout extends LinearLayout implements View.OnClickListener {

	private TextView tvNum;
	/**
	 * Public so host activities can read or change the check box and these buttons directly.
	 */
	public CheckBox cbSelect;
	public Button btnEdit, btnShare,
			btnKill, btnResh, btnShop, msave;
	private LinearLayout msavelay;
	/**
	 * Static, so it is shared by every header instance; this class sets it to true when the check
	 * box changes and never resets it.
	 */
	public static boolean isHeadClick = false;
	/**
	 * The cast requires the header to sit inside ActShopcart whenever the check box is toggled; in
	 * any other activity the toggle throws ClassCastException.
	 */
	CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			((ActShopcart) getContext()).setChecked(isChecked);
			isHeadClick = true;
		}
	};
	private MImageView img;
	private Button btn_right_address;// 右边的地址管理
	private Button mback, maddstore;// 添加门店
	private Button msearch;// 搜索框
	private Button mbtntolist;
	private TextView tv_left_back, mtitle_center;
	private Button btn_right_function;
	public Button btn_collection;
	/**
	 * Host activity that onClick dispatches on. It stays null until a method that stores it has
	 * run.
	 */
	private Activity mact;

	public HeaderCommonLayout(Context context) {
		super(context);
		initView(context);
	}

	public HeaderCommonLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {

		// With this as root, inflate attaches the children to this layout and returns this, so
		// view.findViewById and this.findViewById search the same tree.
		View view = LayoutInflater.from(context).inflate(
				R.layout.head_common, this);
		msavelay = (LinearLayout) view.findViewById(R.headcommon.savelay);
		tvNum = (TextView)this.findViewById(R.headcommon.tvNum);
		cbSelect = (CheckBox)this.findViewById(R.headcommon.cbSelect);
		img = (MImageView)view.findViewById(R.headcommon.img_logo);		
		mback = (Button)view.findViewById(R.headcommon.btn_back);
		msearch = (Button)view.findViewById(R.headcommon.btn_search);
		msave = (Button)view.findViewById(R.headcommon.btn_save);
		btnEdit = (Button)view.findViewById(R.headcommon.btnEdit);
		mbtntolist = (Button)view.findViewById(R.headcommon.btnList);
		maddstore = (Button)view.findViewById(R.headcommon.btnAddStore);
		btnKill = (Button)view.findViewById(R.headcommon.btnKill);
		btnResh = (Button)this.findViewById(R.headcommon.btnref);
		btnShop = (Button)this.findViewById(R.headcommon.btnShop);
		mtitle_center = (TextView)view.findViewById(R.headcommon.tv_title_center);
		// Attached at construction, so a toggle reaches ActShopcart.setChecked even before any
		// show method has been called.
		cbSelect.setOnCheckedChangeListener(changeListener);		
		tv_left_back = (TextView)this.findViewById(R.id.tv_left_back);
		btn_right_function = (Button)this.findViewById(R.id.btn_right_function);
		btnShare = (Button)this.findViewById(R.headcommon.btnShare);
		btn_collection = (Button)this.findViewById(R.headcommon.btn_collection);
		btn_right_address = (Button)this.findViewById(R.headcommon.btn_right_address);

	}
	
	/**
	 * 设置中间的文字 例如  标题，设置地址  
	 * @param title
	 */
	@Deprecated
	public void setCenterTitle(String title) {
		// A null or empty title changes nothing, so the logo image stays visible.
		if (title != null && !title.equals("")) {
			mtitle_center.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			mtitle_center.setText(title);
		}
	}
	/**
	 * 显示分享
	 */
	@Deprecated
	public void showShare() {
		btnShare.setVisibility(View.VISIBLE);
		btn_collection.setVisibility(View.VISIBLE);
		btnShare.setOnClickListener(this);
		btn_collection.setOnClickListener(this);
	}
	/**
	 * 显示右边的地址管理
	 */
	@Deprecated
	public void showAddress(String txt) {
		btn_right_address.setText(txt);
		btn_right_address.setVisibility(View.VISIBLE);
		btn_right_address.setOnClickListener(this);
	}
	
	
	/**
	 * 显示中间的图片
	 * @param path
	 */
	public void setCenterImg(String path) {
		// A null or empty path leaves the header untouched. Otherwise the title is swapped for the
		// image, and the search button is revealed and routed to onClick, which opens ActSearch.
		if (path != null && !path.equals("")) {
			mtitle_center.setVisibility(View.GONE);
			img.setVisibility(View.VISIBLE);
			img.setObj(path);
			img.clearMDrawable();
			msearch.setVisibility(View.VISIBLE);
			msearch.setOnClickListener(this);
		}
	}
	
	@Deprecated
	public void setBackTitleAndSearch(String title,Activity act){
		this.mact = act;
		// Passes an empty back label with the back drawable kept. The right button gets the search
		// selector background and, through functionWord, the text "搜索".
		showAllWithRightFunctionDrable("", true, title, R.drawable.btn_search_selector, new OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), ActSearch.class);
				getContext().startActivity(intent);					
			}
		}, act);	
	}

	// 根据不同的模式显示界面的状态
	public void setMapHeader(int tag) {
		if (tag == 1) {
			mbtntolist.setVisibility(View.VISIBLE);
		} else if (tag == 0) {
			mbtntolist.setVisibility(View.VISIBLE);
		} else if (tag == 2) {
			mbtntolist.setVisibility(View.GONE);
			maddstore.setVisibility(View.VISIBLE);
		}
		mbtntolist.setOnClickListener(this);
		maddstore.setOnClickListener(this);
	}
	
	@Deprecated
	public void setBackAndTitle(String title,Activity act){
		this.mact = act;
		if (title != null && !title.equals("")) {
			// The back button and title appear only for a non-empty title. mact is recorded either
			// way.
			showBackButtonAndTitle("", true, title, act);
		}
	}
	
	@Deprecated
	public void setbackAndCoupon(String title,Activity act){	
		this.mact = act;
		// The append selector makes functionWord label the right button "添加". This variant shows
		// no back control.
		showTitleAndDrawFunction(title, R.drawable.btn_append_selector, new OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), ActAddCoupon.class);
				getContext().startActivity(intent);				
			}
		}, act);
		
	}
	
	@Deprecated
	public void setbackclick(){
		mback.setVisibility(View.VISIBLE);
		mback.setOnClickListener(this);
	}
	
	@Deprecated
	public void setSearchgone(){
		msearch.setVisibility(View.GONE);
	}
	
	@Deprecated
	public void setSearch(){
	    msearch.setOnClickListener(this);
	}

	/**
	 * Clicks on the save button go to the caller's listener, not to onClick. The surrounding
	 * layout is made visible together with the button.
	 */
	public void setSaveText(Drawable background, String text,
			OnClickListener click) {
		msavelay.setVisibility(View.VISIBLE);
		msave.setBackgroundDrawable(background);
		msave.setText(text);
		msave.setOnClickListener(click);
	}

	public void showTitleAndKillAndBack(String title, Activity act) {
		mact = act;
		// In ActSecondKill or ActGroupBuy the right "说明" button opens that activity's dialog. Any
		// other host also gets the refresh button, while its "说明" click acts only when the host is
		// ActMyScore.
		if(mact instanceof ActSecondKill || mact instanceof ActGroupBuy){
			showTitleAndTextFunction(title, "说明", new OnClickListener() {
				@Override
				public void onClick(View v) {		
					if(mact instanceof ActSecondKill){
						((ActSecondKill)mact).showDialog();
					}
					if(mact instanceof ActGroupBuy){
						((ActGroupBuy)mact).showDialog();
					}
				}
			}, mact);
		}else{
			btnResh.setVisibility(View.VISIBLE);
			btnResh.setOnClickListener(this);
			showTitleAndTextFunction(title, "说明", new OnClickListener() {
				@Override
				public void onClick(View v) {		
					if(mact instanceof ActMyScore){
						((ActMyScore)mact).showDialog();
					}
				}
			}, mact);
		}
		
	}

	/**
	 * Sets only the title text, without touching its visibility. It shows the explain button,
	 * which onClick routes to the host's showDialog.
	 */
	public void showTitleAndKill(String title, Activity act) {
		mact = act;
		mtitle_center.setText(title);
		btnKill.setVisibility(View.VISIBLE);
		btnKill.setOnClickListener(this);
	}

	public void showKillAndTitle(String title, Activity act) {
		mact = act;
		// The type checks are independent, so a host that is none of the three types gets a button
		// that does nothing when clicked.
		showTitleAndTextFunction(title, "说明", new OnClickListener() {
			@Override
			public void onClick(View v) {		
				if(mact instanceof ActSecondKill){
					((ActSecondKill)mact).showDialog();
				}
				if(mact instanceof ActGroupBuy){
					((ActGroupBuy)mact).showDialog();
				}
				if(mact instanceof ActMyScore){
					((ActMyScore)mact).showDialog();
				}
			}
		}, mact);
	}
	
	public void showTitleAndGroup(String title, Activity act) {
		mact = act;
		showTitleAndTextFunction(title, "说明", new OnClickListener() {
			@Override
			public void onClick(View v) {		
				if(mact instanceof ActSecondKill){
					((ActSecondKill)mact).showDialog();
				}
				if(mact instanceof ActGroupBuy){
					((ActGroupBuy)mact).showDialog();
				}
				if(mact instanceof ActMyScore){
					((ActMyScore)mact).showDialog();
				}
			}
		}, mact);
	}
	
	public void showExplain(Activity act) {
		mact = act;
		// A null title reaches TextView.setText, which displays empty text, so only the back
		// control and the "说明" button carry content.
		showTitleAndTextFunction(null, "说明", new OnClickListener() {
			@Override
			public void onClick(View v) {		
				if(mact instanceof ActSecondKill){
					((ActSecondKill)mact).showDialog();
				}
				if(mact instanceof ActGroupBuy){
					((ActGroupBuy)mact).showDialog();
				}
				if(mact instanceof ActMyScore){
					((ActMyScore)mact).showDialog();
				}
			}
		}, mact);
	}
	
	public void hideExplain(){
		// Hides only btnKill. A right function button shown by showExplain stays visible.
		btnKill.setVisibility(View.GONE);
	}

	public void showShopCart(Activity act) {
		mact = act;
		btnShop.setVisibility(View.VISIBLE);
		btnShop.setOnClickListener(this);
	}

	public void showTitle(String title, Activity act) {
		mact = act;
		mtitle_center.setVisibility(View.VISIBLE);
		mtitle_center.setText(title);

	}

	public void showTitleAndRight(String title, String rightBtnTxt,
			OnClickListener r, Activity act) {
		mact = act;
		mtitle_center.setVisibility(View.VISIBLE);
		mtitle_center.setText(title);
		btn_right_function.setVisibility(View.VISIBLE);
		btn_right_function.setText(rightBtnTxt);
		btn_right_function.setOnClickListener(r);
	}

	public void showBackButtonAndTitle(String backButtonTxt,
			boolean isDrawableVisible, String title, Activity act) {
		mact = act;
		tv_left_back.setVisibility(View.VISIBLE);
		// When false, the compound drawables are cleared. Nothing in this class sets them back, so
		// a later call with true does not restore the arrow.
		if (!isDrawableVisible) {
			tv_left_back.setCompoundDrawables(null, null, null, null);
		}
		tv_left_back.setText(backButtonTxt);
		tv_left_back.setOnClickListener(this);
		mtitle_center.setVisibility(View.VISIBLE);
		mtitle_center.setText(title);
	}

	public void showAllWithRightFunctionText(String backButtonTxt,
			boolean isDrawableVisible, String title, String rightFuntionTxt,
			OnClickListener r, Activity act) {
		mact = act;
		tv_left_back.setVisibility(View.VISIBLE);
		if (!isDrawableVisible) {
			tv_left_back.setCompoundDrawables(null, null, null, null);
		}
		tv_left_back.setText(backButtonTxt);
		tv_left_back.setOnClickListener(this);
		mtitle_center.setVisibility(View.VISIBLE);
		mtitle_center.setText(title);
		btn_right_function.setVisibility(View.VISIBLE);
		btn_right_function.setText(rightFuntionTxt);
		btn_right_function.setOnClickListener(r);
	}

	public void showAllWithRightFunctionDrable(String backButtonTxt,
			boolean isDrawableVisible, String title, int rightFuntionDrable,
			OnClickListener r, Activity act) {
		mact = act;
		tv_left_back.setVisibility(View.VISIBLE);
		if (!isDrawableVisible) {
			tv_left_back.setCompoundDrawables(null, null, null, null);
		}
		tv_left_back.setText(backButtonTxt);
		tv_left_back.setOnClickListener(this);
		mtitle_center.setVisibility(View.VISIBLE);
		mtitle_center.setText(title);
		btn_right_function.setVisibility(View.VISIBLE);
		btn_right_function.setBackgroundResource(rightFuntionDrable);
		// The text is derived from the same resource id as the background, so the button always
		// carries a word matching its image.
		btn_right_function.setText(functionWord(rightFuntionDrable));
		btn_right_function.setOnClickListener(r);
	}

	public void showTitleAndTextFunction(String title, String functionTxt,
			OnClickListener r, Activity act) {
		mact = act;
		// Clears the back label but keeps its drawable, leaving just the back icon.
		tv_left_back.setText("");
		tv_left_back.setVisibility(View.VISIBLE);
		tv_left_back.setOnClickListener(this);
		mtitle_center.setVisibility(View.VISIBLE);
		mtitle_center.setText(title);
		btn_right_function.setVisibility(View.VISIBLE);
		btn_right_function.setText(functionTxt);
		btn_right_function.setOnClickListener(r);
	}

	public void showTitleAndDrawFunction(String title, int drawableid,
			OnClickListener r, Activity act) {
		mact = act;
		mtitle_center.setVisibility(View.VISIBLE);
		mtitle_center.setText(title);
		btn_right_function.setVisibility(View.VISIBLE);
		btn_right_function.setBackgroundResource(drawableid);
		btn_right_function.setText(functionWord(drawableid));
		btn_right_function.setOnClickListener(r);
	}
	
	/** the word on the function button, which its placeholder image doesn't show */
	private String functionWord(int drawableid) {
		if (drawableid == R.drawable.btn_search_selector) {
			return "搜索";
		}
		// For example, btn_append_selector gives "添加", while any other id, such as 0, falls
		// through to "菜单".
		return drawableid == R.drawable.btn_append_selector ? "添加" : "菜单";
	}

	public void showRightFunction(){
		btn_right_function.setVisibility(View.VISIBLE);
	}
	
	public void hideRightFunction(){
		// INVISIBLE keeps the button's space in the layout, so the title does not shift.
		btn_right_function.setVisibility(View.INVISIBLE);
	}

	public void setCartNum(String num) {	   
		// Wraps the value in parentheses: "3" shows as "(3)", and a null num shows as "(null)"
		// through string concatenation.
		tvNum.setText("(" + num + ")");
	}
	
	@Deprecated
	public void setTitleAndSearch(String title) {	
		if (!TextUtils.isEmpty(title)) {		
			// Skipped for a null or empty title. Otherwise null is passed as the activity, so mact
			// becomes null.
			showTitleAndDrawFunction(title, R.drawable.btn_search_selector, new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getContext(), ActSearch.class);
					getContext().startActivity(intent);				
				}
			},null);
			
		}
	}

	@Deprecated
	public void showCart() {
		 tvNum.setVisibility(View.VISIBLE);
		 cbSelect.setVisibility(View.VISIBLE);
	}
	@Deprecated
	public void hideCart() {
		 // INVISIBLE rather than GONE, so the header keeps the same width whether or not the cart
		 // widgets are showing.
		 tvNum.setVisibility(View.INVISIBLE);
		 cbSelect.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_left_back:
			// The left back label always finishes whatever activity mact holds.
			mact.finish();
			break;
		case R.headcommon.btn_back:
			if(mact!=null){
				// An ActCategory with a parent activity hands back navigation to that parent,
				// which must be an AgFrame for the cast. Without a parent, the activity simply
				// finishes.
				if (mact instanceof ActCategory) { //点击分类返回
					Activity mact_parent = mact.getParent();
					if (mact_parent != null) {
						((AgFrame) mact_parent).back();
						break;
					} else {
						mact.finish();
						break;					
					}							
				}else if(mact instanceof ActLogin){ //登录
					((ActLogin)mact).backtowhere();									
				}else if(mact instanceof ActSettlement){ //价格结算
					// Sends code 100 with "flash" to handlers registered under "ActShopcart"
					// before closing the settlement screen.
					Frame.HANDLES.sentAll("ActShopcart", 100, "flash");
					mact.finish();
					break;
				}else if(mact instanceof ActRegister){ //注册
					// With a non-empty F.USER_ID, the "ActLogin" screen is closed as well. Both
					// paths then finish the register screen.
					if (!F.USER_ID.equals("")) {
						Frame.HANDLES.close("ActLogin");
						mact.finish();
						break;
					}
					mact.finish();
					break;			
				}else if (mact instanceof ActSearch) { //点击搜索返回
					// A true result from backToKeyWord consumes the back press and the search
					// screen stays open. A false result falls through to finish.
					if (((ActSearch)mact).backToKeyWord()) {
						break;		
					}
				}
				// Every other activity type, and ActLogin after its own step, ends here.
				mact.finish();
			}

			break;
		case R.headcommon.btn_search: //去搜索
			intent = new Intent(getContext(), ActSearch.class);
			getContext().startActivity(intent);
			break;
		case R.headcommon.btnAddCoupon: //添加优惠券
			intent = new Intent(getContext(), ActAddCoupon.class);
			getContext().startActivity(intent);
			break;
		case R.headcommon.btnKill:
			// Same independent type checks as the "说明" listeners, so unmatched hosts get no
			// reaction.
			if(mact instanceof ActSecondKill){
				((ActSecondKill)mact).showDialog();
			}
			if(mact instanceof ActGroupBuy){
				((ActGroupBuy)mact).showDialog();
			}
			if(mact instanceof ActMyScore){
				((ActMyScore)mact).showDialog();
			}
			break;
		case R.headcommon.btnref:
			// Only an ActSecondKill host reacts to the refresh button.
			if(mact instanceof ActSecondKill){
				((ActSecondKill) mact).refreshData();
			}
			break;
		case R.headcommon.btnAddStore:
			intent = new Intent(getContext(), ActStoreAdd.class);
			getContext().startActivity(intent);
			break;
		case R.headcommon.btnList:
			intent = new Intent(getContext(), ActStore.class);
			// The animation is loaded and given a linear interpolator, but only the activity start
			// below affects the screen.
			Animation a_toleft = AnimationUtils.loadAnimation(getContext(),
					R.anim.rotate_360);
			a_toleft.setInterpolator(new LinearInterpolator());			
			getContext().startActivity(intent);
			break;
		// showShare does not set mact, so the host must already have been stored as an
		// ActDetailInfo by another call, or this cast fails.
		case R.headcommon.btnShare:
			((ActDetailInfo)mact).btn_share();			
			break;
		case R.headcommon.btn_collection:
			((ActDetailInfo)mact).btn_collection();
			break;
		case R.headcommon.btn_right_address:
			// Both address screens expose address_manager. showAddress does not set mact either,
			// so another call must have stored the host first.
			if (mact instanceof ActDeliveryAddress) {
				((ActDeliveryAddress)mact).address_manager();
			}
			if (mact instanceof ActSelectAddress) {
				((ActSelectAddress)mact).address_manager();
			}
			
			break;
		default:
			break;
		}
	}

}
