/*
 * Edits a free-text order note, prefilled from the "beizhu" extra. On submit the trimmed text is
 * sent to ActSettlement with code 300 and the screen closes.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class ActRemarks extends MActivity {
	private HeaderCommonLayout head;
	private EditText ed_beizhu;
	private Button submit;
	private String beuzhu;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_remarks);
		beuzhu=getIntent().getStringExtra("beizhu");
		head=(HeaderCommonLayout)findViewById(R.remarks.header);
		ed_beizhu=(EditText) findViewById(R.remarks.editText);
		submit=(Button)findViewById(R.remarks.submit);
		if (beuzhu!=null) {
			ed_beizhu.setText(beuzhu);
		}
		head.setBackAndTitle("购物备注", this);
		submit.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				beuzhu=ed_beizhu.getText().toString().trim();
				// The limit counts the trimmed text, so 141 characters are rejected and the screen
				// stays open.
				if (beuzhu.length()>140) {
					Toast.makeText(ActRemarks.this, "备注文字请限制在140字以内", Toast.LENGTH_SHORT).show();
				}else {
					Frame.HANDLES.sentAll("ActSettlement", 300,beuzhu);
					finish();
				}
			}
		});
	}

}
