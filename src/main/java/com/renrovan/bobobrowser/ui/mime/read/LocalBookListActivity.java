/*
 * Lists .txt files found through the MediaStore files table and returns the one the user confirms.
 * showList runs the query on an io thread, turns each row into a WordItem, and hands the list to
 * the main thread. There it fills the adapter and toggles the empty warning. Tapping a row asks
 * for confirmation; confirming sets RESULT_OK with the WordItem under "word" and finishes, which
 * is how AddBookActivity gets its file.
 */
package com.renrovan.bobobrowser.ui.mime.read;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.renrovan.bobobrowser.databinding.ActivityWordListBinding;
import com.renrovan.bobobrowser.entitys.WordItem;
import com.renrovan.bobobrowser.ui.adapter.LocalFileAdapter;
import com.renrovan.bobobrowser.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalBookListActivity extends WrapperBaseActivity<ActivityWordListBinding, BasePresenter> {

    /**
     * Accumulates query results; the success consumer appends to it and passes it to the adapter.
     */
    private List<WordItem> list;
    private LocalFileAdapter adapter;

    private String start;

    @Override
    public void bindEvent() {
        // Needs adapter, which initView creates, to exist before this runs.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<WordItem>() {
            @Override
            public void onItemClick(final View view, int position, WordItem wordItem) {
                DialogUtil.showConfirm(mContext, "", "是否选择" + wordItem.getName(),
                        new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent();
                                // Sent as a Serializable under "word", the key AddBookActivity
                                // reads.
                                intent.putExtra("word", wordItem);
                                // RESULT_OK matters because the caller's callback ignores every
                                // other result code.
                                setResult(RESULT_OK, intent);
                                finish();

                            }

                            @Override
                            public void cancel() {

                            }
                        });
            }
        });
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void initView() {
        initToolBar("请选择文档");
        start = getIntent().getStringExtra("start");

        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(5));
        adapter = new LocalFileAdapter(mContext, list, R.layout.item_local_book);
        binding.recycler.setAdapter(adapter);
        // Loads once per creation; the list is not refreshed while the screen stays open.
        showList();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_word_list);
    }

    private void showList() {
        // The loading dialog is hidden in both the success and the error consumer.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<WordItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<WordItem>> emitter) throws Exception {
                List<WordItem> list = new ArrayList<>();
                Cursor cursor = null;
                try {
                    Uri uri = MediaStore.Files.getContentUri("external");
                    ContentResolver cbResolver = mContext.getContentResolver();
                    // Matches DATA values ending in .txt, since % matches any prefix:
                    // "/a/b/book.txt" matches, "book.txt.bak" does not.
                    String where = MediaStore.Files.FileColumns.DATA + " LIKE " + "'%.txt'";
                    // A null projection returns every column, including the DATA, _ID and SIZE
                    // columns read below.
                    cursor = cbResolver.query(uri, null, "(" + where + ")", null, null);
                    while (cursor.moveToNext()) {
                        String itemPath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                        long itemId = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                        long itemSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                        // The File is built only to read the name and lastModified; for a path
                        // that no longer exists, lastModified returns 0.
                        File file = new File(itemPath);
                        String tileName = file.getName();

                        tileName = VTBStringUtils.toUtf8(tileName);
                        WordItem item = new WordItem();

                        item.setLastModified(file.lastModified());
                        item.setId(itemId);
                        item.setPath(itemPath);
                        item.setName(tileName);
                        item.setSize(itemSize);

                        // The fallback takes the text after the last dot, so "notes.md" gives
                        // "md"; with no dot, lastIndexOf returns -1 and the whole path is kept.
                        String type = "txt";
                        if (itemPath.endsWith(".doc")) {
                            type = "doc";
                        } else if (itemPath.endsWith(".docx")) {
                            type = "docx";
                        } else if (itemPath.endsWith(".txt")) {
                            type = "txt";
                        } else if (itemPath.endsWith(".pdf")) {
                            type = "pdf";
                        } else if (itemPath.endsWith(".docx")) {
                            type = "docx";
                        } else if (itemPath.endsWith(".pptx")) {
                            type = "pptx";
                        } else {
                            type = itemPath.substring(itemPath.lastIndexOf(".") + 1);
                        }
                        item.setType(type);

                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) cursor.close();
                }
                // Emits the gathered list once, possibly empty, for the main-thread consumer.
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WordItem>>() {
            @Override
            public void accept(List<WordItem> list) throws Exception {
                hideLoadingDialog();
                // Appends into the field list, then hands the whole list to the adapter, which
                // replaces its contents.
                LocalBookListActivity.this.list.addAll(list);
                adapter.addAllAndClear(LocalBookListActivity.this.list);
                // The warning shows only when no file was found.
                if (LocalBookListActivity.this.list.size() > 0) {
                    binding.tvWarn.setVisibility(View.GONE);
                } else {
                    binding.tvWarn.setVisibility(View.VISIBLE);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On error only the dialog is hidden; the list and the warning stay as they were.
                hideLoadingDialog();
            }
        });
    }


}
