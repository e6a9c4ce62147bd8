/*
 * Grid cell for one product, showing its image, name, price, an optional struck-through original
 * price, a label badge and a favourite checkbox. set stores the goods message and fills the views,
 * and both taps read the stored message, so set must come first. Tapping the cell opens
 * ActDetailInfo for the product. Tapping the favourite box sends a user with no user id to
 * ActLogin. Otherwise it gives the product id and a load code to the host activity, which can be
 * ActActivityInfo or ActProductList.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.UILImageView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.act.ActActivityInfo;
import com.draderel.appk.flower.act.ActDetailInfo;
import com.draderel.appk.flower.act.ActLogin;
import com.draderel.appk.flower.act.ActProductList;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

/**
 * 商品列表
 * 
 * 
 */
public class ItemGridProducts extends LinearLayout implements View.OnClickListener {

	private UILImageView ivPic;
	private TextView tvDesc, tvPrice, tvOldPrice;
	private LinearLayout click;
	private CheckBox fav;// 收藏
	private MEGoodsList.MsgGoodsInfo goodsInfo;
	private ImageView stateimg;// 商品标签

	public ItemGridProducts(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ItemGridProducts(Context context) {
		super(context);
		initView(context);
	}

	public void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.act_item_grid, this);
		click = (LinearLayout) findViewById(R.itemgrid.click);
		ivPic = (UILImageView) findViewById(R.itemgrid.ivPic);
		tvDesc = (TextView) findViewById(R.itemgrid.tvDesc);
		tvPrice = (TextView) findViewById(R.itemgrid.tvPrice);
		stateimg = (ImageView) findViewById(R.itemgrid.stateimg);
		fav = (CheckBox) findViewById(R.id.fav);
		tvOldPrice= (TextView) findViewById(R.id.tv_old_Price);
		click.setOnClickListener(this);
		fav.setOnClickListener(this);
		ivPic.setUseCDN(true);

	}

	public void set(MEGoodsList.MsgGoodsInfo info) {
		// The loading drawable is set before any URL so that it appears while the image is
		// fetched.
		ivPic.showImageOnLoading(R.drawable.bg_loading_01);
		this.goodsInfo = info;
		tvDesc.setText(info.getName());
		// An empty activity price means the plain price is the current price; otherwise the
		// activity price is current and the plain price is shown crossed out as the old price.
		if ("".equals(info.getMoneyActivity())) {
			tvPrice.setText("￥" + info.getMoney());
			tvOldPrice.setVisibility(GONE);
		} else {
			tvPrice.setText("￥" + info.getMoneyActivity());
			tvOldPrice.setVisibility(VISIBLE);
			tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间线
			if(!info.getMoney().equals("")){
				tvOldPrice.setText("¥"+info.getMoney());
			}
		}

		// When the main image string is empty, no new image is requested.
		if (!TextUtils.isEmpty(info.getImgMain()))
			ivPic.setUrlObj(info.getImgMain());

		// Badges have an order of priority: activity types 1, 2 and 3 come before the new flag,
		// which comes before the hot flag. For example, activityType 2 together with isNew 1 shows
		// bg_t.
		if (info.getActivityType() == 1) {
			stateimg.setVisibility(View.VISIBLE);
			stateimg.setBackgroundResource(R.drawable.bg_c);
		} else if (info.getActivityType() == 2) {
			stateimg.setVisibility(View.VISIBLE);
			stateimg.setBackgroundResource(R.drawable.bg_t);
		} else if (info.getActivityType() == 3) {
			stateimg.setVisibility(View.VISIBLE);
			stateimg.setBackgroundResource(R.drawable.bg_m);
		} else if (info.getIsNew()==1) {
			stateimg.setVisibility(View.VISIBLE);
			stateimg.setBackgroundResource(R.drawable.ic_new);
		} else if (info.getIsHot()==1) {
			stateimg.setVisibility(View.VISIBLE);
			stateimg.setBackgroundResource(R.drawable.ic_hot);
		}else {
			stateimg.setVisibility(View.GONE);
		}
		
		// Any nonzero favourite value checks the box.
		fav.setChecked(info.getIsFavorites() != 0 ? true: false);
	}


	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.itemgrid.click:
			intent = new Intent(getContext(), ActDetailInfo.class);
			intent.putExtra("productid", goodsInfo.getId());
			getContext().startActivity(intent);
			break;
		case R.id.fav:
			// An empty user id sends the user to login with jumptype "collect" and makes no
			// favourite request.
			if (TextUtils.isEmpty(F.USER_ID)) {
				intent = new Intent(getContext(), ActLogin.class);
                intent.putExtra("jumptype","collect");
				getContext().startActivity(intent);
			} else {

				F.setLogin(F.USER_ID, F.VERIFY);
				if (getContext() instanceof ActActivityInfo) {
					((ActActivityInfo) getContext()).mproductId = goodsInfo.getId();
					// The CheckBox has already toggled when onClick runs. An unchecked box
					// therefore means the user has just removed the favourite, and load code 5 is
					// used; a newly checked box uses code 3. The host reads mproductId, which is
					// set just before.
					if (!fav.isChecked())
						((ActActivityInfo) getContext()).dataLoad(new int[]{5});
					else
						((ActActivityInfo) getContext()).dataLoad(new int[]{3});
				} else if (getContext() instanceof ActProductList) {
					((ActProductList) getContext()).mproductId = goodsInfo.getId();
					// Same scheme for the product list, with code 2 for unchecked and 1 for
					// checked. Any other host gets no request.
					if (!fav.isChecked())
						((ActProductList) getContext()).dataLoad(new int[]{2});
					else
						((ActProductList) getContext()).dataLoad(new int[]{1});

				}
			}
			break;
		}
	}


}
