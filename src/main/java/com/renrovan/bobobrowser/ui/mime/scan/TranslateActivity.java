/*
 * Displays an image with its lines of text, and lets the user switch between those lines and their
 * translations, copy or export both, save the image, crop it, or pick a target language. The text
 * and image path arrive as intent extras, and a token is fetched through the presenter at startup
 * and kept for later translate calls. Cropping and language picking share one result launcher,
 * whose callback either reruns recognition on the cropped image or translates the original text.
 * The presenter callbacks getTransSuccess and showText replace the shown list and keep the toggle
 * flag in step with it.
 */
package com.renrovan.bobobrowser.ui.mime.scan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.StorageUtils;
import com.viterbi.common.utils.ToastUtil;
import com.renrovan.bobobrowser.beans.LanguageTypeBean;
import com.renrovan.bobobrowser.beans.TransResultDTO;
import com.renrovan.bobobrowser.databinding.ActivityTranslateBinding;
import com.renrovan.bobobrowser.ui.adapter.WordAdapter;
import com.renrovan.bobobrowser.utils.FileUtil;
import com.renrovan.bobobrowser.utils.WordGenerator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TranslateActivity extends BaseActivity<ActivityTranslateBinding, TranslateContract> implements TranslateView {
    /**
     * Language codes passed to translate; in this class only to changes, when a language is
     * picked.
     */
    private String from = "zh";
    private String to = "en";
    List<String> originalList = new ArrayList<>();
    List<String> translationList = new ArrayList<>();
    WordAdapter wordAdapter;
    String savePath;
    /**
     * True while the adapter shows the original lines; tv_see is selected exactly when this is
     * false, that is, when translations are shown.
     */
    boolean mShowTrans = true;
    /**
     * Stored by getTokenSuccess after fetchToken; it stays null until then and is passed to
     * translate as it stands.
     */
    private String token;

    /**
     * Joins entries with no separator, so ["ab", "cd"] becomes "abcd"; a null or empty list yields
     * an empty string.
     */
    private String getListString(List<String> list) {
        StringBuffer buffer = new StringBuffer();
        if (CollectionUtils.isNotEmpty(list)) {
            for (String s : list) {
                buffer.append(s);
            }
        }
        return buffer.toString();
    }

    /**
     * Creates the dearxy directory if it is absent and returns the absolute path of name inside
     * it; callers pass names built from the current time in milliseconds.
     */
    private String getSaveFilePath(String name) {
        String dirPath = StorageUtils.getDirPath(mContext, "dearxy");
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return new File(dirPath, name).getAbsolutePath();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_translate);
    }

    @Override
    public void initView() {
        // Expects a string list under "text" and an image file path under "path" from the screen
        // that launched this one.
        Bundle bundle=getIntent().getExtras();
        originalList = bundle.getStringArrayList("text");
        savePath = bundle.getString("path");
        Log.e("TAG", "initView: "+originalList+"\n"+savePath );
        Glide.with(this).load(savePath).into(binding.ivImage);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        wordAdapter=new WordAdapter(this,new ArrayList<>(),R.layout.item_word);
        binding.recycler.setAdapter(wordAdapter);
        wordAdapter.addAllAndClear(originalList);
        // The presenter must be created before fetchToken is called; the token comes back through
        // getTokenSuccess.
        createPresenter(new BaiduTextPresenter(this));
        presenter.fetchToken(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            //返回键
            case R.id.toolbar_back:
                finish();
                break;
            //裁剪
            case R.id.tv_crop:
                Intent intent1 = new Intent(mContext, CropActivity.class);
                intent1.putExtra("path", savePath);
                launcher.launch(intent1);
                break;
            //复制
            case R.id.tv_copy:
                // The copied text is all original lines joined, then a newline, then all
                // translated lines joined; before any translation it ends with the newline.
                String copyStr = getListString(originalList) + "\n" + getListString(translationList);
                ClipboardUtils.copyText(copyStr);
                ToastUtil.show("复制成功");
                break;
            //导出
            case R.id.tv_export:
                String exportStr = getListString(originalList) + "\n" + getListString(translationList);
                try {
                    // A failed write is only printed, so the user sees no toast when it throws.
                    WordGenerator.createWordFile(exportStr, getSaveFilePath(System.currentTimeMillis()+".doc"));
                    ToastUtil.show("已导出文件到 dearxy 文件夹");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            //保存
            case R.id.tv_save:
                String saveFilePath = getSaveFilePath(System.currentTimeMillis()+".jpg");
                // Copies the current image, which after a crop is the cropped file, into the save
                // directory.
                boolean isSuccess = FileUtil.copyFile(savePath, saveFilePath);
                ToastUtil.show(isSuccess?"保存成功":"保存失败");
                break;
            //选择语言
            case R.id.tv_target:
                Intent intent = new Intent(mContext, LanguageListActivity.class);
                launcher.launch(intent);
                break;
            //查看
            case R.id.tv_see:
                // Swaps the adapter to the other list; an empty target list clears the adapter so
                // the old items are not left showing.
                if (mShowTrans) {
                    if (CollectionUtils.isEmpty(translationList)) {
                        wordAdapter.clearItems();
                    } else {
                        wordAdapter.addAllAndClear(translationList);
                    }
                    mShowTrans = false;
                    binding.tvSee.setSelected(true);
                } else {
                    if (CollectionUtils.isEmpty(originalList)) {
                        wordAdapter.clearItems();
                    } else {
                        wordAdapter.addAllAndClear(originalList);
                    }
                    mShowTrans = true;
                    binding.tvSee.setSelected(false);
                }
                break;
        }
    }

    @Override
    public void getTokenSuccess(String token) {
        this.token = token;
    }

    @Override
    public void getTransSuccess(List<TransResultDTO> trans_result) {
        // A null result leaves the list and toggle untouched; otherwise each entry's dst becomes
        // one line in order, and the view switches to translations.
        if (trans_result != null) {
            translationList.clear();
            for (int i = 0; i < trans_result.size(); i++) {
                translationList.add(trans_result.get(i).getDst());
            }
            wordAdapter.addAllAndClear(translationList);
            mShowTrans = false;
            binding.tvSee.setSelected(true);
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showText(ArrayList<String> textList) {
        // New recognition results replace the originals and the view returns to them; older
        // translations stay in translationList until the next translation arrives.
        originalList = textList;
        wordAdapter.addAllAndClear(originalList);
        mShowTrans = true;
        binding.tvSee.setSelected(false);
    }

    /**
     * 注册了一个:Intent给你:startActivityForResult
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // Both CropActivity and LanguageListActivity report here, because one launcher serves both
        // buttons.
        @Override
        public void onActivityResult(ActivityResult result) {
            // Cancelled or data-less results are ignored. A type of 1 comes from the language list
            // with a LanguageTypeBean under "data"; any other value, including the default 0 when
            // the extra is absent, is treated as a crop that returns the new file under "result".
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                int type = result.getData().getIntExtra("type", 0);
                String croppedPath = result.getData().getStringExtra("result");
                LanguageTypeBean data = (LanguageTypeBean) result.getData().getSerializableExtra("data");
                if (1 == type) {
                    binding.tvTarget.setText(data.getName());
                    to = data.getCode();
                    // Retranslates the whole joined original text from the from code into the
                    // chosen code, using the token fetched at startup.
                    presenter.translate(token, getListString(originalList), from, to);
                } else {
                    Log.e("TAG", "onActivityResult: " + croppedPath);
                    savePath = croppedPath;
                    Glide.with(mContext).load(savePath).into(binding.ivImage);
                    // This call reads the token from SPUtils under "BaiduToken" instead of the
                    // token field; the new text comes back through showText.
                    presenter.recognizeImage(mContext, savePath, SPUtils.getInstance().getString("BaiduToken"), "totranslation");
                }
            }
        }
    });
}
