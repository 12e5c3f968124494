/*
 * Compresses a picked image, sends it as URL-encoded Base64 to a text-recognition, car or plant
 * endpoint chosen by the type string, and hands the parsed answer to the ScanResultView. Before
 * recognizeImage can run, the caller needs an access token, which fetchToken gets by trading API
 * credentials stored in SPUtils and delivers through view.getTokenSuccess. Recognition runs on an
 * io thread and its result is handled on the main thread, where the loading dialog is hidden and
 * either a result list or a toast is shown. The gson, view, apiService and request members come
 * from BaseCommonPresenter.
 */
package com.renrovan.bobobrowser.ui.mime.scan;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.network.BaseObserver;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.renrovan.bobobrowser.beans.BaiDuTokenResponeEntity;
import com.renrovan.bobobrowser.beans.BaiduRespone;
import com.renrovan.bobobrowser.beans.ImageRecognitionBean;
import com.renrovan.bobobrowser.beans.WordsEntity;
import com.renrovan.bobobrowser.utils.Base64Util;
import com.renrovan.bobobrowser.utils.FileUtil;
import com.renrovan.bobobrowser.utils.HttpUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Implements OcrContract for the scan screen; every outcome reaches the caller through view
 * callbacks or toasts, never through a return value.
 */
public class BaiduImagePresenter extends BaseCommonPresenter<ScanResultView> implements OcrContract {


    public BaiduImagePresenter(ScanResultView view) {
        super(view);
    }

    private void showWordList(ArrayList<String> results) {
        view.showText(results);
    }


    /**
     * The type string picks both endpoint and extra parameter: "totranslation" uses general OCR
     * with paragraph=true, while "cardiscern" and "plantdiscern" use image classification with
     * baike_num=5; any other type leaves url empty.
     */
    @Override
    public void recognizeImage(Context context, String filePath, String access_token, String type) {
        // The dialog opened here is hidden by both the result consumer and the error consumer
        // below.
        view.showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Throwable {
                //图片压缩
                List<File> piclist = Luban.with(context)
                        .load(filePath).get();
                // When compression yields nothing, "" is emitted instead of an error, so the
                // result consumer runs and shows the failure toast for the three known types.
                if (piclist == null || piclist.size() == 0) {
                    emitter.onNext("");
                    return;
                }
                //识别
                LogUtil.d("--------------------", "filePath" + filePath);
                // Only the first compressed file is used, even if compression returned more.
                LogUtil.d("--------------------", "filePath2222" + piclist.get(0).getPath());
                try {
                    byte[] imgData = FileUtil.readFileByBytes(piclist.get(0).getPath());
                    String imgStr = Base64Util.encode(imgData);
                    // The body is form-encoded, so the Base64 text is URL-encoded to escape its
                    // '+', '/' and '=' characters.
                    String param = "image=" + URLEncoder.encode(imgStr, "UTF-8");

                    String url = "";
                    switch (type) {
                        case "totranslation":
                            url = "https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic";
                            param = param + "&paragraph=true";
                            break;
                        //车辆识别
                        case "cardiscern":
                            url = "https://aip.baidubce.com/rest/2.0/image-classify/v1/car";
                            param = param + "&baike_num=5";
                            break;
                        //植物识别
                        case "plantdiscern":
                            url = "https://aip.baidubce.com/rest/2.0/image-classify/v1/plant";
                            param = param + "&baike_num=5";
                            break;
                    }
                    // The token goes to HttpUtil.post separately from the form body; the raw JSON
                    // text of the reply is what gets emitted.
                    String result = HttpUtil.post(url, access_token, param);
                    emitter.onNext(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure in reading, encoding or posting becomes "", so these failures
                    // reach the result consumer rather than the error consumer.
                    emitter.onNext("");
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        LogUtil.d("------------------", Thread.currentThread().getName() + "==" + s);
                        // Hiding first means every branch below ends with the dialog closed.
                        view.hideLoading();
                        // One response class serves every type. Car and plant read "result", and
                        // text reads "words_result". The "" of a failed request parses to null and
                        // stands for an answer with neither.
                        BaiduRespone wordsEntity = gson.fromJson(s, BaiduRespone.class);
                        if (wordsEntity == null) wordsEntity = new BaiduRespone();
                        switch (type) {
                            case "cardiscern":
                            case "plantdiscern":
                                // getResult is written back to JSON and re-read with a TypeToken
                                // to give it the typed list shape; a null result serializes to
                                // "null" and parses back to null.
                                List<ImageRecognitionBean> results = gson.fromJson(gson.toJson(wordsEntity.getResult()), new TypeToken<List<ImageRecognitionBean>>() {
                                }.getType());
                                // One or more matches are shown; otherwise the server's error_msg
                                // is toasted if present, else the generic failure text.
                                if (results != null && results.size() >= 1) {
                                    showImageResults(results, type);
                                }else {
                                    if (!TextUtils.isEmpty(wordsEntity.getError_msg())) {
                                        ToastUtil.show(wordsEntity.getError_msg());
                                    } else {
                                        ToastUtil.show("识别失败,请检查图片是否正确");
                                    }
                                }
                                LogUtil.d("--------key----------", "==" + wordsEntity);
                                break;
                            case "totranslation":
                                //文字识别
                                List<WordsEntity> wordsList = gson.fromJson(gson.toJson(wordsEntity.getWords_result()), new TypeToken<List<WordsEntity>>() {
                                }.getType());
                                // Same rule as the car and plant branch, applied to words_result.
                                if (wordsList != null && wordsList.size() >= 1) {
                                    showWords(wordsList, type);
                                } else {
                                    if (!TextUtils.isEmpty(wordsEntity.getError_msg())) {
                                        ToastUtil.show(wordsEntity.getError_msg());
                                    } else {
                                        ToastUtil.show("识别失败,请检查图片是否正确");
                                    }
                                }
                                break;
                            // For an unknown type the dialog is closed but nothing is shown or
                            // toasted.
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Only exceptions raised outside the try block, such as from compression,
                        // arrive here. They clear the loading state and show the failure toast.
                        view.hideLoading();
                        ToastUtil.show("识别失败,请检查图片是否正确");
                    }
                });
    }

    /**
     * Picks a credential pair by type: the general OCR pair by default, replaced by the plant pair
     * or the general image pair for car recognition; missing keys read as "".
     */
    @Override
    public void fetchToken(Context context, String type) {
        view.showLoadingDialog();
        String client_id = "";
        String client_access_secert = "";

        client_id = SPUtils.getInstance().getString("vtb_baidu_type_ocr_all_key", "");
        client_access_secert = SPUtils.getInstance().getString("vtb_baidu_type_ocr_all_secret", "");

        if ("plantdiscern".equals(type)) {
            client_id = SPUtils.getInstance().getString("vtb_baidu_type_identify_image_plant_key", "");
            client_access_secert = SPUtils.getInstance().getString("vtb_baidu_type_identify_image_plant_secret", "");
        } else if ("cardiscern".equals(type)) {
            client_id = SPUtils.getInstance().getString("vtb_baidu_type_identify_image_general_key", "");
            client_access_secert = SPUtils.getInstance().getString("vtb_baidu_type_identify_image_general_secret", "");
        }
        final String url = "https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id="
                + client_id
                + "&client_secret="
                + client_access_secert;
        request(apiService.get(url), new BaseObserver() {
            @Override
            public void onSuccess(Object result) {
                // The loosely typed response is round-tripped through JSON to reach the typed
                // token entity.
                BaiDuTokenResponeEntity wordsEntity = gson.fromJson(gson.toJson(result), BaiDuTokenResponeEntity.class);
                // Only the text-recognition token is cached under "BaiduToken"; car and plant
                // tokens go to the view alone, and the value is stored even when empty.
                if ("totranslation".equals(type)) {
                    SPUtils.getInstance().put("BaiduToken", wordsEntity.getAccess_token());
                }
                // An empty or null token is not reported to the view at all.
                if (!StringUtils.isEmpty(wordsEntity.getAccess_token())) {
                    view.getTokenSuccess(wordsEntity.getAccess_token());

                }
            }

            @Override
            public void onError(ApiException e) {
                // Error handling is left entirely to BaseObserver.
                super.onError(e);
            }

        });
    }

    /**
     * Passes the list unchanged to the view; type does not affect the result.
     */
    public void showImageResults(List<ImageRecognitionBean> results, String type) {
        view.showResult(results);
    }

    /**
     * Collects each entry's words text in order, so entries "Hello" and "World" become the list
     * ["Hello", "World"], one string per entry.
     */
    public void showWords(List<WordsEntity> results, String type) {
        ArrayList<String> words = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            words.add(results.get(i).getWords());
        }
        showWordList(words);
    }
}
