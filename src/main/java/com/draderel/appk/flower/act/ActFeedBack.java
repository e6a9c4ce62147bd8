/*
 * Collects a contact detail and feedback text, checks that both are filled in, and sends them with
 * the current user's account id when the send button is pressed. A successful reply shows a
 * confirmation and clears both fields; a failed one changes nothing on screen.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class ActFeedBack extends MActivity implements View.OnClickListener {

	private HeaderCommonLayout head;// 标题头
	private Button btn_confrim;// 发送按钮
	private EditText mEditText;
	private EditText mEditText_email;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_feedback);
		initView();
	}

	/**
	 * The contact field is checked before the content, so only one warning shows at a time. Only
	 * exactly empty text is rejected; text made of spaces passes.
	 */
	@Override
	public void dataLoad(int... i) {
		// 请求网络
		// 1判断联系方式是否填写，2 判断反馈的内容是否填写，
		if (mEditText_email.getText().toString().equalsIgnoreCase("")) {
			Toast.makeText(ActFeedBack.this, "请填写联系方式", Toast.LENGTH_SHORT)
					.show();
		} else if (mEditText.getText().toString().equalsIgnoreCase("")) {
			Toast.makeText(ActFeedBack.this, "请填写用户反馈内容",
					Toast.LENGTH_SHORT).show();
		} else {
			// 传人信息，后台生成反馈信息
			loadData(new Updateone("MBUserFeedbackAdd", new String[][]{
					{"contactInfo", mEditText_email.getText().toString()},
					{"info", mEditText.getText().toString()}, 
					{"accountId", F.USER_ID}
			}));
		}
	}

	/**
	 * 请求结果
	 * 
	 * @param son
	 * @throws Exception
	 */
	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getError() == 0) {
			Toast.makeText(ActFeedBack.this, "用户反馈提交成功", Toast.LENGTH_SHORT)
					.show();
			mEditText_email.setText("");
			mEditText.setText("");
		}
	}

	public void initView() {
		head = (HeaderCommonLayout) findViewById(R.feedback.head);
		btn_confrim = (Button) findViewById(R.feedback.btn_confrim);
		mEditText = (EditText) findViewById(R.feedback.edit);
		mEditText_email = (EditText) findViewById(R.feedback.edit_email);

		// A negative module index gives the fixed title. An index above 2 gives a back button plus
		// the module's name, and 0 to 2 give the module's name without a back button.
		if (F.getmodelid("M090") < 0) {
			head.setCenterTitle("用户反馈");
		} else if (F.getmodelid("M090") > 2) {
			head.setBackAndTitle(F.modelnames[F.getmodelid("M090")], this);
		} else {
			head.setCenterTitle(F.modelnames[F.getmodelid("M090")]);
		}

		btn_confrim.setOnClickListener(this);
	}

	// 发送按钮
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.feedback.btn_confrim : {
				// Validation and sending both happen inside dataLoad.
				dataLoad();
				break;
			}
		}
	}
}
