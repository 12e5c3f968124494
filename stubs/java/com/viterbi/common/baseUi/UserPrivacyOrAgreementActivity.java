// Stand-in for the app's base framework (com.viterbi.common): the user agreement / privacy policy page.
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;
import com.viterbi.common.base.WrapperBaseActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum PageType {agreement, privacy}

    public static final class AgreementType {
        public static final PageType agreement = PageType.agreement;
        public static final PageType privacy = PageType.privacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean privacy = PageType.privacy.name().equals(intent.getStringExtra("type"));
        String title = privacy ? "隐私政策" : "用户协议";
        String app = intent.getStringExtra("replayAppName");
        String text = "《" + app + "》" + title + "\n运营方:" + intent.getStringExtra("replayCompanyName");
        if (privacy) text += "\n渠道:" + intent.getStringExtra("channelType");
        String url = intent.getStringExtra(privacy ? "app_privacy" : "app_terms");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setFitsSystemWindows(true);
        root.addView(WrapperBaseActivity.titleBar(this, title));
        TextView content = new TextView(this);
        content.setText(text);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, 0, pad, pad);
        root.addView(content);
        WebView web = new WebView(this);
        web.setId(R.id.vtb_web);
        root.addView(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        if (!TextUtils.isEmpty(url)) web.loadUrl(url);
        setContentView(root);
    }
}
