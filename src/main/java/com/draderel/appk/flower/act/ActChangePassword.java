/*
 * Lets the user change their password. When the confirm button is pressed, onClick checks the
 * three fields in a fixed order and stops at the first failure with a toast. Only when the new and
 * confirm fields match does it call dataLoad. dataLoad MD5-hashes the old and confirm passwords
 * and sends them in an MEUserResetPwd request, with the account name taken from the launching
 * intent. The reply arrives in disposeMessage, which closes the screen when the error code is 0.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.utils.verify.Md5;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 重置密码
 * 
 */
public class ActChangePassword extends MActivity implements View.OnClickListener {
	private Button mButton;
	private EditText mEditText_old, mEditText_new, mEditText_confirm;
	private HeaderCommonLayout head;
    /**
     * Read from the "username" intent extra in create; it may be null, in which case dataLoad
     * replaces it with an empty string.
     */
    private String username;
    
	@Override
	protected void create(final Bundle b) {
		setContentView(R.layout.act_changepassword);
        username=getIntent().getStringExtra("username");
		initView();
	}

	@Override
    public void dataLoad(int[] was) {
		// The plain texts are assigned first, so if hashing throws, the request carries the
		// unhashed values.
		String oPwd = mEditText_old.getText().toString();
		// The confirm field is sent as the new password; onClick reaches dataLoad only after it
		// equals the new field exactly.
		String nPwd = mEditText_confirm.getText().toString();
		try {
			oPwd = Md5.md5(mEditText_old.getText().toString());
			nPwd = Md5.md5(mEditText_confirm.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
        if(username==null) username="";
		F.setLogin(F.USER_ID, F.VERIFY);
        // The request is sent only when was is null.
        if(was==null){
            loadData(new Updateone("MEUserResetPwd", new String[][] {{"account", username},{ "oldPwd", oPwd }, { "newPwd", nPwd }}));
        }
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		int e = son.getError();
		// Any nonzero error code falls through with no toast, and the screen stays open.
		if (0==e) {
			Toast.makeText(this, "修改完成", Toast.LENGTH_LONG).show();
			finish();
		}
	}

	public void initView() {
		head = (HeaderCommonLayout) findViewById(R.changepassword.head);
		head.setBackAndTitle(getResources().getString(R.string.changepassword), this);
		mEditText_confirm = (EditText) findViewById(R.changepassword.edit_confirm);
		mEditText_new = (EditText) findViewById(R.changepassword.edit_new);
		mEditText_old = (EditText) findViewById(R.changepassword.edit_old);

		mButton = (Button) findViewById(R.changepassword.btn_confirm);
		mButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.changepassword.btn_confirm:
			// Trimmed text is checked, so input made only of spaces counts as empty.
			if (TextUtils.isEmpty(mEditText_new.getText().toString().trim())||TextUtils.isEmpty(mEditText_confirm.getText().toString().trim())) {
                Toast.makeText(ActChangePassword.this, "密码不能为空", Toast.LENGTH_SHORT).show();
				return;
            }
			if (!inputName(mEditText_new.getText().toString().trim())||!inputName(mEditText_confirm.getText().toString().trim())) {
                Toast.makeText(ActChangePassword.this, "密码不能含有特殊字符", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!isNotChinese(mEditText_new.getText().toString().trim())||!isNotChinese(mEditText_confirm.getText().toString().trim())) 
			{
                Toast.makeText(ActChangePassword.this, "密码不能含有中文", Toast.LENGTH_SHORT).show();
                return;
			}
			// Untrimmed text is checked here, so leading or trailing ASCII or full-width spaces,
			// which the trim-based checks above ignore, are rejected.
			if(mEditText_new.getText().toString().indexOf(" ") > -1 || mEditText_new.getText().toString().indexOf("　") > -1){
                Toast.makeText(this, "新密码不能含有空格", Toast.LENGTH_SHORT).show();
				return;
			}
			if(mEditText_confirm.getText().toString().indexOf(" ") > -1 || mEditText_confirm.getText().toString().indexOf("　") > -1){
                Toast.makeText(this, "确认密码不能含有空格", Toast.LENGTH_SHORT).show();
				return;
			}
			// Example: "abc12" has 5 characters and is rejected; "abc123" has 6 and passes.
			if (mEditText_new.getText().toString().trim().length() < 6 || mEditText_confirm.getText().toString().trim().length() < 6) {
                Toast.makeText(this, "密码不能小于6位", Toast.LENGTH_SHORT).show();
				return;
			}

			// Compared untrimmed, but the space checks above already rule out any whitespace
			// difference.
			if (mEditText_new.getText().toString().equals(mEditText_confirm.getText().toString())) {
			    dataLoad();
			} else {
				Toast.makeText(ActChangePassword.this, getResources().getString(R.string.changepassword_a), Toast.LENGTH_LONG).show();
				return;
			}
			break;

		default:
			break;
		}
	}
    //验证特殊字符，不含特殊字符时返回true
    public static boolean inputName(String name) { 
        // A character class of ASCII and full-width punctuation. find succeeds on the first match,
        // so "ab#1" returns false, while "ab_1" returns true because underscore is not in the
        // class.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"; 
        Pattern p = Pattern.compile(regEx); 
        Matcher m = p.matcher(name); 
        return !m.find(); 
    }   
	/**
	 * 判断是否不含中文
	 */
	private boolean isNotChinese(String str) { 
	    // Compares the character count with the byte count in the platform default charset (UTF-8
	    // on Android). "abc1" gives 4 and 4, so it returns true; "密码" gives 2 characters and 6
	    // bytes, so it returns false. Any character that encodes to more than one byte fails, not
	    // only Chinese.
	    int byteLen = str.getBytes().length;
	    if(str.length()<byteLen)
	    	return false;
	    else
	    	return true;
	}
}
