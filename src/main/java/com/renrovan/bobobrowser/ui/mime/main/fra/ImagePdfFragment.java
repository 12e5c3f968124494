/*
 * Lists files of one media kind and lets the user pick from them. When type is 1, taps toggle any
 * number of items; for any other type only one item can be picked. Each tap flips the item's
 * choose flag, mirrors that change into the static ImagePdfActivity.imageList or pdfList, redraws
 * the affected rows, and reports true to the callback if one is set. The type travels in the
 * arguments so that initView can read it back. getData fills the list off the main thread once the
 * adapter exists.
 */
package com.renrovan.bobobrowser.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.renrovan.bobobrowser.callback.ResultCallback;
import com.renrovan.bobobrowser.databinding.FragmentImagePdfBinding;
import com.renrovan.bobobrowser.entitys.FileHandleEntity;
import com.renrovan.bobobrowser.ui.adapter.File2Adapter;
import com.renrovan.bobobrowser.ui.mime.file.ImagePdfActivity;
import com.renrovan.bobobrowser.utils.MediaFileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 图片pdf选择页
 */
public class ImagePdfFragment extends BaseFragment<FragmentImagePdfBinding, BasePresenter> {
    File2Adapter adapter;
    /**
     * Position of the single picked row when type is not 1, or -1 when nothing is picked; the next
     * tap uses it to find and clear the old pick.
     */
    int pdfPreviousSelect = -1;
    int type ;//type : 1:选择图片 ，其它：选择pdf
    ResultCallback<Boolean> listen;
    /**
     * Writes type into the arguments as well as the field, because initView reads it only from the
     * arguments.
     */
    public ImagePdfFragment(int type, ResultCallback<Boolean>  listen){
        this.type = type;
        this.listen = listen;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /** The system rebuilds a saved page through this constructor; the type comes back from the arguments. */
    public ImagePdfFragment() {
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_image_pdf;
    }

    @Override
    public void initView() {
        // requireArguments throws when no arguments are set, so each instance needs arguments,
        // either from the two-argument constructor or restored by the system.
        type = requireArguments().getInt("type");
        // A rebuilt page has lost its callback and reports to its screen instead.
        if (listen == null && mContext instanceof ResultCallback) listen = (ResultCallback<Boolean>) mContext;
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        adapter = new File2Adapter(requireContext(), new ArrayList<>(), R.layout.item_zip, (view, position, data) -> {
            // 图片可多选；pdf为单选，记录上一次选中的item下标
            FileHandleEntity item = adapter.getItem(position);
            // In multi-pick mode the flag and imageList membership are changed together, so a
            // second tap on the same item undoes the first.
            if (type == 1){
                if (item.isChoose()){
                    ImagePdfActivity.imageList.remove(item);
                    item.setChoose(!item.isChoose());
                }else {
                    item.setChoose(!item.isChoose());
                    ImagePdfActivity.imageList.add(item);
                }
                adapter.notifyItemChanged(position);
                if (listen != null){
                    listen.result(true);
                }
            }else {
                // Tapping the picked row again clears the pick, removes the item from pdfList and
                // resets the marker to -1.
                if (pdfPreviousSelect == position){
                    ImagePdfActivity.pdfList.remove(item);
                    item.setChoose(false);
                    pdfPreviousSelect = -1;
                }else {
                    // Switching picks, for example from row 2 to row 5: item 2 leaves pdfList and
                    // is unmarked, item 5 is marked and added, rows 2 and 5 are redrawn, and the
                    // marker becomes 5.
                    if (pdfPreviousSelect != -1){
                        ImagePdfActivity.pdfList.remove(adapter.getItem(pdfPreviousSelect));
                    }
                    if (pdfPreviousSelect != -1){
                        adapter.getItem(pdfPreviousSelect).setChoose(false);
                    }
                    item.setChoose(true);
                    ImagePdfActivity.pdfList.add(item);
                    // The old row is redrawn before the marker moves on, while pdfPreviousSelect
                    // still holds its position.
                    adapter.notifyItemChanged(pdfPreviousSelect);
                    pdfPreviousSelect = position;
                }
                adapter.notifyItemChanged(position);
                if (listen != null){
                    listen.result(true);
                }
            }
        });
        binding.recycler.setAdapter(adapter);
        getData();
    }

    private void getData(){
        // The lookup runs on an io thread and the result arrives on the main thread, where the
        // adapter contents are replaced as a whole.
        Observable.create(new ObservableOnSubscribe<List<FileHandleEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<FileHandleEntity>> emitter) throws Exception {
                        List<FileHandleEntity>  list = MediaFileUtils.getFilesByMediaType(requireContext(),type);
                        emitter.onNext(list);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FileHandleEntity>>() {
                    @Override
                    public void accept(List<FileHandleEntity> files) throws Exception {
                        // The loading dialog is closed after a successful load and after a failed
                        // one; on failure the list is left unchanged.
                        hideLoadingDialog();
                        adapter.addAllAndClear(files);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Throwable {
                        hideLoadingDialog();
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClickCallback(View v) {

    }


    @Override
    public void bindEvent() {

    }
}
