/*
 * Shows one product tile with its name, price and main image, and opens the product detail screen
 * when tapped. setItemValue fills the views and stores the product id in a field. It also installs
 * a click listener that reads that field, so a tap opens the product most recently set.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.UILImageView;
import com.draderel.appk.flower.act.ActDetailInfo;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

public class ItemGridView extends LinearLayout {
    private TextView mTextView_name;
    private TextView mTextView_price;
    /**
     * Public, like click, so callers can reach the image and the tap area directly.
     */
    public UILImageView mImage;
    public LinearLayout click;
    private String productid;

    public ItemGridView(Context context) {
        super(context);
        initView();
    }

    public ItemGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_homepage, this);
        mTextView_name = (TextView) view.findViewById(R.itemhomepage.tv_timelimit_a);
        mTextView_price = (TextView) view.findViewById(R.itemhomepage.tv_remainingtime_a);
        mImage = (UILImageView) view.findViewById(R.itemhomepage.img_sortheat_a);
        click=(LinearLayout)view.findViewById(R.itemhomepage.click);
    }

    public void setItemValue(MEGoodsList.MsgGoodsInfo info) {
        mTextView_name.setText(info.getName());
        // The activity price wins when it is non-empty. If it is null or "", the regular price is
        // used instead; for example, an activity price of null with money 12 shows "¥ 12".
        if(TextUtils.isEmpty(info.getMoneyActivity())){
             mTextView_price.setText("¥ " + info.getMoney());

        }else {
            mTextView_price.setText("¥ " + info.getMoneyActivity());

        }

        mImage.setUseCDN(true);
       
        mImage.setUrlObj(info.getImgMain());

        productid=info.getId();

        // Each call replaces the previous listener. The listener reads productid at click time,
        // and the detail activity receives it under the "productid" extra key.
        click.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dintent = new Intent(getContext(), ActDetailInfo.class);
                dintent.putExtra("productid", productid);
                getContext().startActivity(dintent);
            }
        });

    }
}
