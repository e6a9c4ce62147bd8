/*
 * Shows one delivery option as a row in the settlement dialog and reports the user's choice. set
 * stores the option, fills its name and price, and picks a background by the row's place in the
 * list. A tap broadcasts the stored option with code 500 to the "ActSettlement" handles and then
 * closes the dialog through the hosting ActSettlement. The context must be an ActSettlement, so
 * set must run before any tap.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.mobile.Frame;
import com.draderel.appk.flower.act.ActSettlement;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderPaymentType;

/**
 * 配送方式
 *
 */
public class ItemDeliveryList extends LinearLayout implements View.OnClickListener {
    private TextView tvName, tvPrice;
    private RelativeLayout rlItem;
    private MEOrderPaymentType.MsgOrderDeliveryTypeInfo Delivery;
    private ActSettlement act;

    public ItemDeliveryList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
        act=(ActSettlement)context;
    }

    public ItemDeliveryList(Context context) {
        super(context);
        initview(context);
        act=(ActSettlement)context;
    }


    @SuppressWarnings("deprecation")
    public void initview(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dialog_payment, this);
        tvName = (TextView) findViewById(R.payment.itemname);
        tvPrice = (TextView) findViewById(R.payment.tvPrice);
        // The price text is forced visible here because the shared dialog_payment layout is also
        // used for rows without a price.
        tvPrice.setVisibility(View.VISIBLE);
        rlItem = (RelativeLayout) findViewById(R.payment.click);
        rlItem.setOnClickListener(this);
    }

    public void set(MEOrderPaymentType.MsgOrderDeliveryTypeInfo info, int position,int myLength) {
        // Position 0 always gets the first-row background, even in a one-row list. With myLength
        // 3, row 0 is first, row 2 is last and row 1 is a middle row.
        if (position == 0)
            rlItem.setBackgroundResource(R.drawable.back_payment_selector);
        else if (position == myLength - 1)
            rlItem.setBackgroundResource(R.drawable.back_payment_selector3);
        else
            rlItem.setBackgroundResource(R.drawable.back_payment_selector2);
        this.Delivery=info;
        tvName.setText(info.getName());
        tvPrice.setText("￥" + info.getMoney());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.payment.click:

                // Delivery is whatever the last set call stored; it stays null if set never ran.
                Frame.HANDLES.sentAll("ActSettlement",500,Delivery);
                act.dissimdialog();
                break;
        }
    }
}
