// Stand-in for the app's base framework (com.viterbi.common): the first-launch consent dialog (agree, refuse, agreement, privacy).
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viterbi.common.R;

public class PermissionsDialog extends AlertDialog {
    public interface DialogListener {
        void onAgree();

        void onShowAgreement();

        void onShowPrivacy();

        void onRefuse();
    }

    public PermissionsDialog(Context context, DialogListener listener) {
        super(context);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        CharSequence app = context.getApplicationInfo().loadLabel(context.getPackageManager());
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad / 2, pad, 0);
        TextView message = new TextView(context);
        message.setText("欢迎使用" + app + "!请您在使用前仔细阅读并充分理解《用户协议》和《隐私政策》。点击“同意”即表示您已阅读并同意上述条款。");
        box.addView(message);
        box.addView(link(context, R.id.vtb_privacy_agreement, "《用户协议》", listener::onShowAgreement, pad));
        box.addView(link(context, R.id.vtb_privacy_policy, "《隐私政策》", listener::onShowPrivacy, pad));
        setTitle("用户协议和隐私政策");
        setView(box);
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "同意", (d, w) -> {
            dismiss();
            listener.onAgree();
        });
        setButton(BUTTON_NEGATIVE, "不同意", (d, w) -> {
            dismiss();
            listener.onRefuse();
        });
    }

    private static TextView link(Context context, int id, String text, Runnable action, int pad) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setTextColor(Color.parseColor("#1E88E5"));
        view.setPadding(0, pad / 2, 0, 0);
        view.setOnClickListener(v -> action.run());
        return view;
    }
}
