/*
 * Inflates the greeting message layout into this LinearLayout and keeps a reference to its text
 * view. Nothing in this class sets that text.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class ItemGreetingMessage extends LinearLayout {
    private TextView mTextView;

    public ItemGreetingMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemGreetingMessage(Context context) {
        super(context);
        initView();
    }

    /**
     * Both constructors call this, so mTextView is bound by the time construction ends.
     */
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_greetingmessage, this);
        mTextView = (TextView) view.findViewById(R.itemgreetingmessage.tv);
    }

}
