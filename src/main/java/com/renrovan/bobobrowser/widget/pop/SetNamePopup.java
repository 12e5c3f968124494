/*
 * Centered dialog that asks for a file name and passes the trimmed text to the callback after the
 * dialog closes. The ".PDF" suffix label is shown only when setShowEnd(true) was called before the
 * popup was created, because onCreate reads the flag once.
 */
package com.renrovan.bobobrowser.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lgzkmbg.llq.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.renrovan.bobobrowser.callback.ResultCallback;
import com.renrovan.bobobrowser.databinding.PopupSetNameBinding;

public class SetNamePopup extends CenterPopupView {

    PopupSetNameBinding binding;
    boolean mShowEnd;
    ResultCallback<String> listen;
    public SetNamePopup(@NonNull Context context, ResultCallback<String> listen) {
        super(context);
        this.listen = listen;
    }

    public void setShowEnd(boolean showEnd) {
        mShowEnd = showEnd;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_set_name;
    }

    @Override
    public void dismiss() {
        // Clearing the field on every dismiss means a reused popup opens empty.
        binding.etName.setText("");
        super.dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvTitle.setText("为该文件命名");
        binding.tvFileEnd.setText(".PDF");
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvFileEnd.setVisibility(mShowEnd ? VISIBLE : GONE);
        binding.tvConfirm.setOnClickListener(v -> {
            String name = binding.etName.getText().toString().trim();
            // Blank or whitespace-only input is ignored and the dialog stays open.
            if (TextUtils.isEmpty(name)) {
                return;
            }
            // The name was copied into a local first, so the callback receives the value as typed.
            dismissWith(new Runnable() {
                @Override
                public void run() {
                    listen.result(name);
                }
            });

        });
    }
}
