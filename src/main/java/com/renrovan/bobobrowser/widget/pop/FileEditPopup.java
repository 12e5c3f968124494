/*
 * Centered action menu for a file that reports the chosen action through the callback as an
 * integer code: 0 details, 1 rename, 2 share, 3 delete.
 */
package com.renrovan.bobobrowser.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lgzkmbg.llq.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.renrovan.bobobrowser.callback.ResultCallback;
import com.renrovan.bobobrowser.databinding.PopupFileEditBinding;

public class FileEditPopup extends CenterPopupView {

    PopupFileEditBinding binding;
    /**
     * Receives the action code, with one call per tap on an option.
     */
    ResultCallback<Integer> listen;

    public FileEditPopup(@NonNull Context context, ResultCallback<Integer> listen) {
        super(context);
        this.listen = listen;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_file_edit;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        //取消
        binding.tvCancel.setOnClickListener(v -> dismiss());

        //详情
        binding.llDetails.setOnClickListener(v -> {
            // dismissWith runs the callback only after the popup has finished closing, so the
            // receiver acts once this menu is gone; cancel closes the menu without any callback.
            dismissWith(() -> {
                listen.result(0);
            });
        });

        //重命名
        binding.llRename.setOnClickListener(v -> {
            dismissWith(() -> {
                listen.result(1);
            });
        });

        //分享
        binding.llShare.setOnClickListener(v -> {
            dismissWith(() -> {
                listen.result(2);
            });
        });

        //删除
        binding.llDel.setOnClickListener(v -> {
            dismissWith(() -> {
                listen.result(3);
            });
        });
    }
}
