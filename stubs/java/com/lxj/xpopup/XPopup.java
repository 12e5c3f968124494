// Stand-in for XPopup's entry point and builder (library not served).
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        /** Whether a touch outside the popup closes it. */
        public Builder l丨Li1LL(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            // Only this flag is handed to the popup, unlike XPopup, whose builder gives the popup
            // its whole set of options.
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            return popup;
        }

        /** The layout must hold tv_title, tv_content (optional), et_input, tv_cancel and tv_confirm. */
        public BasePopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent, CharSequence hint,
                                            OnInputConfirmListener confirmListener, OnCancelListener cancelListener, int layoutId) {
            return asCustom(new CenterPopupView(context) {
                @Override
                protected int getImplLayoutId() {
                    // A zero id is used as it is here, unlike XPopup, which falls back to its own
                    // confirm layout when the id is 0.
                    return layoutId;
                }

                @Override
                protected void onCreate() {
                    ((TextView) findViewById(R.id.tv_title)).setText(title);
                    TextView tvContent = findViewById(R.id.tv_content);
                    if (tvContent != null) {
                        tvContent.setText(content);
                        tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
                    }
                    EditText input = findViewById(R.id.et_input);
                    input.setText(inputContent);
                    input.setHint(hint);
                    findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                        if (cancelListener != null) cancelListener.onCancel();
                        dismiss();
                    });
                    findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                        if (confirmListener != null) confirmListener.onConfirm(input.getText().toString().trim());
                        dismiss();
                    });
                }
            });
        }

        /** A list opened under the view given to atView; picking a row reports it and closes the list. */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            BasePopupView popup = new BasePopupView(context) {
                @Override
                protected void onCreate() {
                    LinearLayout list = new LinearLayout(context);
                    list.setOrientation(LinearLayout.VERTICAL);
                    list.setBackgroundColor(Color.WHITE);
                    int pad = (int) (12 * getResources().getDisplayMetrics().density);
                    for (int i = 0; i < data.length; i++) {
                        final int position = i;
                        TextView row = new TextView(context);
                        row.setText(data[i]);
                        row.setTextColor(Color.BLACK);
                        row.setGravity(Gravity.CENTER_VERTICAL);
                        row.setPadding(pad, pad, pad * 2, pad);
                        row.setCompoundDrawablePadding(pad);
                        if (iconIds != null && i < iconIds.length) row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                        row.setOnClickListener(v -> {
                            if (selectListener != null) selectListener.onSelect(position, data[position]);
                            dismiss();
                        });
                        list.addView(row);
                    }
                    addView(list);
                }
            };
            popup.atView = atView;
            return asCustom(popup);
        }
    }
}
