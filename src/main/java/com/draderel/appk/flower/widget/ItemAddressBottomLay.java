/*
 * Inflates the three buttons of the item_address_bottom layout into this LinearLayout and opens
 * the address manager activity when the modify button is tapped. Of the three buttons, only
 * mModify has a click listener registered here.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.draderel.appk.flower.act.ActAddressManager;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

/**
 * 地址管理展示的项
 * 
 */

public class ItemAddressBottomLay extends LinearLayout implements View.OnClickListener {
    Button mDelete;
    Button mModify;
    Button mFinish;

    public ItemAddressBottomLay(Context context) {
        super(context);
        initView();
    }

    public ItemAddressBottomLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors call this, so the buttons are bound whether the view is built in code or
     * from XML; passing this as the root attaches the inflated children directly to this layout.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.item_address_bottom, this);
        mDelete = (Button) findViewById(R.itemaddrbtm.delet);
        mModify = (Button) findViewById(R.itemaddrbtm.modify);
        mFinish = (Button) findViewById(R.itemaddrbtm.finish);
        mModify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the modify id is handled, because it is the only button registered with this
        // listener.
        switch (v.getId()) {
            case R.itemaddrbtm.modify:
            	Intent intent = new Intent(getContext(), ActAddressManager.class);
                getContext().startActivity(intent);
                break;
        }
    }
}
