/*
 * Lists recognition and translation records from OcrScanningDao, filtered by type or showing every
 * record when type is "全部". Tapping a row opens a four-choice popup: view, rename, share or
 * delete. Rename and delete update the DAO and post a label to the shared recognitionStatus
 * LiveData, whose observer reloads the list. The list also reloads in onResume, so it is current
 * each time the page comes back into view, including after a result screen closes.
 */
package com.renrovan.bobobrowser.ui.mime.main.fra;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lgzkmbg.llq.R;
import com.lxj.xpopup.XPopup;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.ShareUtil;
import com.renrovan.bobobrowser.beans.ImageRecognitionBean;
import com.renrovan.bobobrowser.common.UiLabels;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.dao.OcrScanningDao;
import com.renrovan.bobobrowser.databinding.FragmentIdentifyRecordsBinding;
import com.renrovan.bobobrowser.entitys.OcrScanningEntity;
import com.renrovan.bobobrowser.callback.ResultCallback;
import com.renrovan.bobobrowser.ui.adapter.IdentifyRecordsAdapter;
import com.renrovan.bobobrowser.ui.mime.scan.DiscernContentActivity;
import com.renrovan.bobobrowser.ui.mime.scan.TranslateActivity;
import com.renrovan.bobobrowser.widget.pop.FileDetailsPopup;
import com.renrovan.bobobrowser.widget.pop.FileEditPopup;
import com.renrovan.bobobrowser.widget.pop.SetNamePopup;

import java.util.ArrayList;
import java.util.List;

public class IdentifyRecordsFragment extends BaseFragment<FragmentIdentifyRecordsBinding, BasePresenter> {

    /**
     * Set in initView and used by the list query, rename and delete.
     */
    OcrScanningDao ocrScanningDao;
    private FileDetailsPopup pop;

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_identify_records;
    }

    @Override
    public void bindEvent() {
        // Each branch calls getData, so any label posted to recognitionStatus reloads this page.
        UiLabels.recognitionStatus.observe(this, s -> {

            if ("plantdiscern".equals(type) && s.equals(UiLabels.plantRecordLabel)) {
                getData();
            } else if ("cardiscern".equals(type) && s.equals(UiLabels.carRecordLabel)) {
                getData();
            } else if ("totranslation".equals(type) && s.equals(UiLabels.translateRecordLabel)) {
                getData();
            } else {
                getData();
            }
        });
    }

    IdentifyRecordsAdapter adapter;
    /**
     * No default. It is kept in the arguments, so a page that the system rebuilds through the
     * no-arg constructor gets it back in initView.
     */
    String type;

    public IdentifyRecordsFragment() {
    }

    /**
     * type is written both to the field and to the arguments bundle.
     */
    public IdentifyRecordsFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public void initView() {
        // requireArguments throws IllegalStateException when no arguments were set, so this page
        // needs the one-argument constructor.
        type = requireArguments().getString("type");

        ocrScanningDao = DatabaseManager.getInstance(mContext).getOcrScanningDao();
        pop = new FileDetailsPopup(mContext);

        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        adapter = new IdentifyRecordsAdapter(requireContext(), new ArrayList<>(), R.layout.item_identify_record, (v, position, data) -> {
            OcrScanningEntity item = (OcrScanningEntity) data;
            handleItem(item);

        });

        // The list is not loaded here, because onResume does it.
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the page resumes, so the list reflects edits made on other screens.
        getData();
    }

    private void handleItem(OcrScanningEntity ocrScanningEntity) {
        XPopup.Builder builder = new XPopup.Builder(requireContext());

        builder
                .asCustom(new FileEditPopup(requireContext(), new ResultCallback<Integer>() {
                    @Override
                    public void result(Integer v) {

                        // Logs the whole entity as JSON each time the popup reports a choice.
                        Log.e("TAG", "result: "+new Gson().toJson(ocrScanningEntity));

                        if (v == 0) {
                            // Translation records open TranslateActivity with their word list.
                            // Every other type opens DiscernContentActivity with its recognition
                            // results serialised to JSON. Both screens also get the record's path.
                            if ("totranslation".equals(ocrScanningEntity.getType())) {
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("text",ocrScanningEntity.getWord());
                                bundle.putString("path", ocrScanningEntity.getPath());
                                skipAct(TranslateActivity.class,bundle);
                            }else {
                                Bundle bundle = new Bundle();
                                bundle.putString("text",new Gson().toJson(ocrScanningEntity.getResult()));
                                bundle.putString("path", ocrScanningEntity.getPath());
                                skipAct(DiscernContentActivity.class,bundle);
                            }

                        } else if (v == 1) {
                            doRename(ocrScanningEntity);
                        } else if (v == 2) {

                            // Builds the shared text with no separators. Translation records join
                            // their words. Other records add each result's name and then its
                            // description, so results ("A", "da") and ("B", "db") give "AdaBdb".
                            StringBuffer buffer = new StringBuffer();
                            if (ocrScanningEntity.getType().equals("totranslation")){
                                for (String s : ocrScanningEntity.getWord()) {
                                    buffer.append(s);
                                }
                            }else {
                                for (ImageRecognitionBean imageRecognitionBean : ocrScanningEntity.getResult()) {
                                    buffer.append(imageRecognitionBean.getName());
                                    buffer.append(imageRecognitionBean.getBaikeInfo().getDescription());
                                }
                            }

                            // The third argument here is the built text, not a file path.
                            ShareUtil.share(requireContext(), "com.lgzkmbg.llq.fileProvider", buffer.toString());

                        } else if (v == 3) {
                           // Only the database row is removed, and no file is touched.
                           ocrScanningDao.delete(ocrScanningEntity);
                            UiLabels.recognitionStatus.setValue(getEvent());

                        }


                    }
                }))
                .show();
    }

    private void doRename(OcrScanningEntity ocrScanningEntity) {

        XPopup.Builder builder = new XPopup.Builder(requireContext());
        builder
                .asCustom(new SetNamePopup(requireContext(), new ResultCallback<String>() {
                    @Override
                    public void result(String v) {

                        // The typed name replaces the old one as is, with no suffix handling.
                        ocrScanningEntity.setName(v);
                        ocrScanningDao.update(ocrScanningEntity);

                        UiLabels.recognitionStatus.setValue(getEvent());
                    }
                }))
                .show();

    }

    /**
     * Each call queries the DAO again for all rows or for this type, and passes the result to the
     * adapter.
     */
    private void getData() {
        List<OcrScanningEntity> byType;

        if ("全部".equals(type)) {
            byType = ocrScanningDao.getAll();

        } else {
            byType = ocrScanningDao.getByType(type);
        }
        adapter.addAllAndClear(byType);
    }

    /**
     * Maps the page type to the label it posts. "cardiscern" gives carRecordLabel, while "全部" and
     * any other value give recognitionRecordLabel.
     */
    private String getEvent() {
        if ("plantdiscern".equals(type)) {
            return UiLabels.plantRecordLabel;

        } else if ("cardiscern".equals(type)) {
            return UiLabels.carRecordLabel;

        } else if ("totranslation".equals(type)) {
            return UiLabels.translateRecordLabel;

        } else {
            return UiLabels.recognitionRecordLabel;
        }

    }


}
