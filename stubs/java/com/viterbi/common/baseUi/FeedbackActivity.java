// Stand-in for the app's base framework (com.viterbi.common): the feedback page; a submitted note is kept on the device.
package com.viterbi.common.baseUi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtil;

public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setFitsSystemWindows(true);
        root.addView(WrapperBaseActivity.titleBar(this, "意见反馈"));
        EditText content = new EditText(this);
        content.setId(R.id.vtb_feedback_content);
        content.setHint("请输入您的意见或建议");
        content.setMinLines(5);
        root.addView(content);
        EditText contact = new EditText(this);
        contact.setId(R.id.vtb_feedback_contact);
        contact.setHint("联系方式(选填)");
        root.addView(contact);
        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.show("请输入反馈内容");
                return;
            }
            getSharedPreferences("vtb_feedback", Context.MODE_PRIVATE).edit()
                    .putString(String.valueOf(System.currentTimeMillis()), text + "\n" + contact.getText().toString().trim()).apply();
            ToastUtil.show("提交成功,感谢您的反馈");
            finish();
        });
        root.addView(submit);
        setContentView(root);
    }
}
