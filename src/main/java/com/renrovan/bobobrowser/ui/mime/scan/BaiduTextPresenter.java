/*
 * Does the network work for the translation screen: fetchToken trades the translate key and secret
 * stored in SPUtils for an access token, translate posts text with source and target codes under
 * that token, and recognizeImage compresses a picture and runs text recognition on it. The token
 * must be fetched before translate is called, since it goes into the request URL. Recognition
 * reuses the scan flow of compress, Base64-encode and post on an io thread, with results handled
 * on the main thread. Every outcome reaches the TranslateView or a toast; no method returns data.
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
import com.renrovan.bobobrowser.beans.InputResult;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

/**
 * Implements TranslateContract, serving both text translation and picture-to-text recognition for
 * the same view.
 */
public class BaiduTextPresenter extends BaseCommonPresenter<TranslateView> implements TranslateContract {


    public BaiduTextPresenter(TranslateView view) {
        super(view);
    }


    /**
     * The token rides in the query string while from, to and q go in the post body; for example
     * translate(token, "hello", "en", "zh") asks for English to Chinese.
     */
    @Override
    public void translate(String token, String content, String from, String to) {
        view.showLoadingDialog();
        final String url = "https://aip.baidubce.com/rpc/2.0/mt/texttrans/v1?access_token=" + token;
        Map<String, String> params = new HashMap<>();
        params.put("from", from);
        params.put("to", to);
        params.put("q", content);
        request(apiService.post(url, params), new BaseObserver() {
            @Override
            public void onSuccess(Object result) {
                // The untyped response is round-tripped through JSON into BaiduRespone so result
                // and error_msg can be read.
                BaiduRespone wordsEntity = gson.fromJson(gson.toJson(result), BaiduRespone.class);
                // A present result is parsed as InputResult; an absent one means failure, toasted
                // with the server's error_msg if any, else the retry message.
                if (wordsEntity.getResult() != null) {
                    InputResult inputResult = gson.fromJson(gson.toJson(wordsEntity.getResult()), InputResult.class);
                    if (inputResult.getTrans_result().size() > 0) {
                        // The whole trans_result list goes to the view, which decides how to join
                        // the entries.
                        view.getTransSuccess(inputResult.getTrans_result());
                    } else {
                        ToastUtil.show("翻译失败,请重试");
                    }
                } else {
                    if (!TextUtils.isEmpty(wordsEntity.getError_msg())) {
                        ToastUtil.show(wordsEntity.getError_msg());
                    } else {
                        ToastUtil.show("翻译失败,请重试");
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Error handling is left entirely to BaseObserver.
                super.onError(e);
            }
        });
    }

    @Override
    public void fetchToken(Context context) {
        view.showLoadingDialog();
        // Uses the translate credential pair only; missing keys read as "", which still produces a
        // request.
        final String url = "https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id="
                + SPUtils.getInstance().getString("vtb_baidu_type_translate_key", "")
                + "&client_secret="
                + SPUtils.getInstance().getString("vtb_baidu_type_translate_secret", "");
        request(apiService.get(url), new BaseObserver() {
            @Override
            public void onSuccess(Object result) {
                BaiDuTokenResponeEntity wordsEntity = gson.fromJson(gson.toJson(result), BaiDuTokenResponeEntity.class);
                // An empty token is not passed on, and unlike the scan presenter no token is
                // cached in SPUtils.
                if (!StringUtils.isEmpty(wordsEntity.getAccess_token())) {
                    view.getTokenSuccess(wordsEntity.getAccess_token());
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

        });
    }

    /**
     * Three types pick endpoints as in the scan flow, but only the "totranslation" answer is
     * shown; the other two are posted and then ignored.
     */
    @Override
    public void recognizeImage(Context context, String path, String access_token, String type) {
        view.showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Throwable {
                //图片压缩
                List<File> piclist = Luban.with(context)
                        .load(path).get();
                // An empty compression result is emitted as "", which ends in the generic failure
                // toast.
                if (piclist == null || piclist.size() == 0) {
                    emitter.onNext("");
                    return;
                }
                //识别
                LogUtil.d("--------------------", "filePath" + path);
                // Only the first compressed file is read.
                LogUtil.d("--------------------", "filePath2222" + piclist.get(0).getPath());
                try {
                    byte[] imgData = FileUtil.readFileByBytes(piclist.get(0).getPath());
                    String imgStr = Base64Util.encode(imgData);
                    // URL-encoding is needed because the Base64 text sits in a form-encoded body.
                    String param = "image=" + URLEncoder.encode(imgStr, "UTF-8");

                    String url = "";
                    // Any type other than the three cases leaves url empty.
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
                    String result = HttpUtil.post(url, access_token, param);
                    emitter.onNext(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure in reading, encoding or posting is turned into "", so it reaches
                    // the result consumer, not the error consumer.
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
                        // Only "totranslation" is displayed here. Other types are parsed and then
                        // ignored. The "" of a failed request parses to null and stands for an
                        // answer with no words.
                        BaiduRespone wordsEntity = gson.fromJson(s, BaiduRespone.class);
                        if (wordsEntity == null) wordsEntity = new BaiduRespone();
                        switch (type) {
                            case "totranslation":
                                //文字识别
                                List<WordsEntity> wordsList = gson.fromJson(gson.toJson(wordsEntity.getWords_result()), new TypeToken<List<WordsEntity>>() {
                                }.getType());
                                // At least one word entry is shown; otherwise error_msg or the
                                // generic failure text is toasted.
                                if (wordsList != null && wordsList.size() >= 1) {
                                    showRecognizedWords(wordsList, type);
                                } else {
                                    if (!TextUtils.isEmpty(wordsEntity.getError_msg())) {
                                        ToastUtil.show(wordsEntity.getError_msg());
                                    } else {
                                        ToastUtil.show("识别失败,请检查图片是否正确");
                                    }
                                }
                                break;
                            // For other types only the dialog is closed.
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Unlike the scan presenter, this error path closes the dialog without any
                        // toast.
                        view.hideLoading();
                    }
                });
    }

    /**
     * Collects each entry's words text in order; entries "Good" and "morning" become ["Good",
     * "morning"] for view.showText.
     */
    public void showRecognizedWords(List<WordsEntity> results, String type) {
        ArrayList<String> words = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            words.add(results.get(i).getWords());
        }
        view.showText(words);
    }
}
