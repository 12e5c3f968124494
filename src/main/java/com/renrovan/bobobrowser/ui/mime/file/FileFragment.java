/*
 * Shows one list of media files of a given type, querying them on an io thread and filling the
 * adapter on the main thread. Tapping a row toggles its chosen flag and adds it to or removes it
 * from the activity's shared pick list. It then tells the callback, so the screen's count can
 * refresh. The type is also stored in the arguments, so a page rebuilt through the empty
 * constructor still knows what to load.
 */
package com.renrovan.bobobrowser.ui.mime.file;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.renrovan.bobobrowser.callback.ResultCallback;
import com.renrovan.bobobrowser.databinding.FragmentFileBinding;
import com.renrovan.bobobrowser.entitys.FileHandleEntity;
import com.renrovan.bobobrowser.ui.adapter.FileAdapter;
import com.renrovan.bobobrowser.utils.MediaFileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FileFragment extends BaseFragment<FragmentFileBinding, BasePresenter> {
    /**
     * This is the media type handed to MediaFileUtils.getFilesByMediaType. It is re-read from the
     * arguments in initView.
     */
    int type;
    FileAdapter adapter;
    /**
     * This is set by the two-argument constructor. It is null after a rebuild until initView falls
     * back to the hosting screen.
     */
    ResultCallback<Boolean> listen;

    /** The system rebuilds a saved page through this constructor; the type comes back from the arguments. */
    public FileFragment() {
    }

    public FileFragment(int type, ResultCallback<Boolean> listen) {
        this.type = type;
        this.listen = listen;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_file;
    }

    @Override
    public void initView() {
        // Reading from the arguments gives a rebuilt page the same type as the one it replaces.
        type = requireArguments().getInt("type");
        // A rebuilt page has lost its callback and reports to its screen instead.
        if (listen == null && mContext instanceof ResultCallback) listen = (ResultCallback<Boolean>) mContext;
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        adapter = new FileAdapter(requireContext(), new ArrayList<>(), R.layout.item_zip, (v, p, b) -> {
            FileHandleEntity item = adapter.getItem(p);
            // The flag and the shared list change together, so a chosen row is added when it turns
            // on and removed when it turns off.
            if (item.isChoose()) {
                FileActivity.chooseItem.remove(item);
                item.setChoose(!item.isChoose());
            } else {
                item.setChoose(!item.isChoose());
                FileActivity.chooseItem.add(item);
            }
            // Only the tapped row is redrawn to show its new state.
            adapter.notifyItemChanged(p);
            // A rebuilt page whose context does not implement the callback has no listener. Its
            // picks still change the shared list, but no label update is sent.
            if (listen != null) {
                listen.result(true);
            }
        });
        binding.recycler.setAdapter(adapter);
        getData();
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getData() {
        Observable.create(new ObservableOnSubscribe<List<FileHandleEntity>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<FileHandleEntity>> emitter) throws Exception {
                // The query runs on the io scheduler set below, so the media lookup stays off the
                // main thread. It emits a single list.
                emitter.onNext(MediaFileUtils.getFilesByMediaType(requireContext(), type));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FileHandleEntity>>() {
                    @Override
                    public void accept(List<FileHandleEntity> files) throws Exception {
                        hideLoadingDialog();
                        // This runs on the main thread because of observeOn, where the adapter may
                        // be changed.
                        adapter.addAllAndClear(files);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On failure only the loading dialog is hidden, and the list keeps
                        // whatever it held before.
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void bindEvent() {

    }

    private void getData2() {
    }
}
