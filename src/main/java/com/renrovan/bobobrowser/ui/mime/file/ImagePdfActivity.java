/*
 * Hosts two conversion pages as tabs over a ViewPager2, one for images to a single PDF and one for
 * a PDF to images, and starts the chosen conversion from one confirm button. initView makes the
 * converter and the record DAO before setData builds the pages, because clicks and onDestroy use
 * both. Each page reports back through result, and page changes set nowFragment, so the button
 * label counts the picks in the static list of the visible tab. On confirm, picked files are saved
 * as FILE_CONVERSION records and the conversion runs on a new thread, with toasts sent back to the
 * UI thread.
 */
package com.renrovan.bobobrowser.ui.mime.file;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lgzkmbg.llq.R;
import com.lxj.xpopup.XPopup;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.utils.PathUtil;
import com.viterbi.common.utils.ToastUtil;
import com.renrovan.bobobrowser.common.UiLabels;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.dao.FileHandleDao;
import com.renrovan.bobobrowser.databinding.ActivityImagePdfBinding;
import com.renrovan.bobobrowser.entitys.FileHandleEntity;
import com.renrovan.bobobrowser.callback.ResultCallback;
import com.renrovan.bobobrowser.ui.mime.main.fra.ImagePdfFragment;
import com.renrovan.bobobrowser.utils.DimenUtil;
import com.renrovan.bobobrowser.utils.PDFToImage;
import com.renrovan.bobobrowser.utils.VTBTimeUtils;
import com.renrovan.bobobrowser.widget.pop.SetNamePopup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ResultCallback<Boolean> so each page can be handed the activity itself as its
 * callback.
 */
public class ImagePdfActivity extends BaseActivity<ActivityImagePdfBinding, BasePresenter> implements ResultCallback<Boolean> {

    /**
     * One converter serves both directions: onDestroy cancels it, and the PDF branch of the
     * confirm click calls continiu on it before each start.
     */
    PDFToImage pdfToImageConvert;
    /**
     * These lists are static, so they outlive this activity; onDestroy empties them. The confirm
     * button label and both conversions read from them.
     */
    public static List<FileHandleEntity> pdfList = new ArrayList<>();
    public static List<FileHandleEntity> imageList = new ArrayList<>();
    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;
    /**
     * Index of the visible page, 0 for images to PDF and 1 for PDF to images; it is set only in
     * onPageSelected and read to pick the list for the label and the confirm branch, and its
     * default of 0 matches the first page before any callback.
     */
    int nowFragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_image_pdf);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void initView() {
        binding.includeTitle.toolbarTitle.setText("格式转换");

      binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab's custom view is the TextView made in onConfigureTab, so this cast
                // holds; the selected tab gets white text on the blue shape, with the same 16sp
                // size and 19 by 5 dp padding.
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextColor(getResources().getColor(R.color.colorWhiteFFF, null));
                customView.setGravity(Gravity.CENTER);
                customView.setTextSize(16f);
                customView.setBackgroundResource(R.drawable.shape_text_blue_7);
                customView.setPadding(DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5), DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5));
                tab.setCustomView(customView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected look that onConfigureTab first gives every tab, dark
                // text on the grey shape, so only one tab looks selected at a time.
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextColor(getResources().getColor(R.color.colorBlack333, null));
                customView.setGravity(Gravity.CENTER);
                customView.setTextSize(16f);
                customView.setBackgroundResource(R.drawable.shape_f5_9);
                customView.setPadding(DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5), DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5));
                tab.setCustomView(customView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        pdfToImageConvert = new PDFToImage();
        fileHandleDao = DatabaseManager.getInstance(this).getFileHandleDao();
        setData();
    }

    /** What both pages report to, also one that the system rebuilt: the count of the current tab's picks. */
    @Override
    public void result(Boolean b) {
        // The Boolean is ignored and the label is rebuilt from a list size, so a pick made for the
        // hidden page changes nothing shown; with three images picked while the PDF tab is open,
        // the label still shows the PDF count.
        binding.tvConfirm.setText("开始转换(" + (nowFragment == 0 ? imageList : pdfList).size() + ")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // However the screen is left, a running PDF conversion stops at its next page.
        pdfToImageConvert.cancel();
        // As in FileActivity: picks of this visit must not be converted on the next one.
        imageList.clear();
        pdfList.clear();
    }

    /**
     * Set in initView, before any click can reach onClickCallback or a worker thread can insert
     * records.
     */
    FileHandleDao fileHandleDao;

    @Override
    public void onClickCallback(View view) {

        int id = view.getId();
        if (id == R.id.toolbar_back) finish();
        else if (id == R.id.tv_confirm) {
            // nowFragment picks the branch, so confirm acts only on the visible tab's list.
            if (nowFragment == 0) {
                // An empty list returns after a toast, before any popup, thread or record.
                if (imageList.size() == 0) {
                    ToastUtil.show("没有选择文件");
                    return;
                }
                // Nothing is converted until SetNamePopup calls back with the name for the output
                // file.
                new XPopup.Builder(this).asCustom(new SetNamePopup(this, new ResultCallback<String>() {
                    @Override
                    public void result(String s) {
                        ToastUtil.show("开始转换");
                        // As for PDF to images, the records and the conversion run off the main
                        // thread, over the picks as they stand now, and toasts are posted back.
                        List<FileHandleEntity> picks = new ArrayList<>(imageList);
                        new Thread(() -> {
                            List<String> strings = new ArrayList<>();
                            for (FileHandleEntity fileHandleEntity : picks) {
                                strings.add(fileHandleEntity.getRealPath());

                                // The copy of the list is shallow, so the same entity objects held
                                // in imageList are retyped to FILE_CONVERSION and inserted one by
                                // one.
                                fileHandleEntity.setType("FILE_CONVERSION");
                                fileHandleDao.insert(fileHandleEntity);
                            }
                            // postValue is used because this runs off the main thread; the label
                            // is posted once, after every record of the batch is inserted.
                            UiLabels.fileRecordStatus.postValue(UiLabels.convertRecordLabel);
                            String[] imagePaths = strings.toArray(new String[0]);
                            // The file name is the chosen name followed directly by the current
                            // date string; for the name scan and a date string D this gives
                            // scanD.pdf in the directory PathUtil returns for PdfImages.
                            String outputPdfPath = PathUtil.getDirPath(mContext, "PdfImages") + File.separator + s + VTBTimeUtils.getNowDate() + ".pdf";
                            try {
                                pdfToImageConvert.convertImagesToPdf(imagePaths, outputPdfPath);
                                runOnUiThread(() -> ToastUtil.show("文件已保存在" + PathUtil.getDirPath(mContext, "PdfImages")));
                            } catch (IOException e) {
                                e.printStackTrace();
                                runOnUiThread(() -> ToastUtil.show("文件转换失败"));
                            }
                        }).start();

                    }
                })).show();

            } else {
                if (pdfList.size() == 0) {
                    ToastUtil.show("没有选择文件");
                    return;
                }
                // Pairs with the cancel call in onDestroy and runs on the main thread before the
                // worker starts.
                pdfToImageConvert.continiu();
                ToastUtil.showShort("开始转换");

                new Thread(() -> {
                    try {
                        // Only the first PDF pick is converted; with two picked, the second gets
                        // no record and no conversion.
                        FileHandleEntity fileHandleEntity = pdfList.get(0);
                        fileHandleEntity.setType("FILE_CONVERSION");
                        // The record is inserted and the label posted before the conversion, so a
                        // failed conversion still leaves its record.
                        fileHandleDao.insert(fileHandleEntity);
                        UiLabels.fileRecordStatus.postValue(UiLabels.convertRecordLabel);
                        // this is the activity here, since a lambda keeps the enclosing instance.
                        pdfToImageConvert.convertPdfToImages(this, new File(fileHandleEntity.getRealPath()));
                        runOnUiThread(() -> ToastUtil.show("文件已保存在" + PathUtil.getDirPath(mContext, "PdfImages")));

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("TAG", "onClickCallback: " + e.getMessage());
                        runOnUiThread(() -> {
                            ToastUtil.show("文件转换失败");
                        });
                    }
                }).start();
            }

        }
    }


    public void setData() {
        // The adapter is made and attached once; later calls reuse it and only replace its pages.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 4 covers both pages, so neither is dropped when switching tabs.
            binding.viewPager2.setOffscreenPageLimit(4);
            binding.viewPager2.setAdapter(v2Adapter);
        }
        v2Adapter.clearAllFragment();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.image_to_pdf));
        titles.add(getString(R.string.pdf_to_image));
        // Page order must match titles: position 0 is images to PDF and position 1 is PDF to
        // images, which nowFragment and onPageSelected both depend on.
        v2Adapter.addFragment(new ImagePdfFragment(1, this));
        v2Adapter.addFragment(new ImagePdfFragment(5, this));
        // An older mediator is detached first so the tab layout is not linked twice to the same
        // pager.
        if (mMediator != null) mMediator.detach();

        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String s = titles.get(position);
                // Each tab starts in the unselected style; the selection listener restyles it once
                // chosen.
                TextView view = new TextView(mContext);
                view.setText(s);
                view.setTextColor(getResources().getColor(R.color.colorBlack333, null));
                view.setGravity(Gravity.CENTER);
                view.setTextSize(16f);
                view.setBackgroundResource(R.drawable.shape_f5_9);
                view.setPadding(DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5), DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5));
                tab.setCustomView(view);
            }
        });
        mMediator.attach();
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Positions other than 0 and 1 leave nowFragment and the label unchanged.
                if (position == 0) {
                    nowFragment = position;
                    binding.tvConfirm.setText("开始转换(" + imageList.size() + ")");

                } else if (position == 1) {
                    nowFragment = position;
                    binding.tvConfirm.setText("开始转换(" + pdfList.size() + ")");
                }
            }
        });
        // Tells the pager that its page set changed after clearAllFragment and the two adds.
        v2Adapter.notifyDataSetChanged();

    }
}
