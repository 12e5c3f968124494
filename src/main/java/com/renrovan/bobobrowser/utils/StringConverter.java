/*
 * Room type converters that store lists as JSON text using the shared Gson from GsonInstance: one
 * pair for lists of ImageRecognitionBean, one for string lists. The bean converters map null to
 * null in both directions, and TypeToken captures the generic list type that erasure would
 * otherwise lose when parsing.
 */
package com.renrovan.bobobrowser.utils;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.renrovan.bobobrowser.beans.ImageRecognitionBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StringConverter {

    @TypeConverter
    public static String fromResultList(List<ImageRecognitionBean> imageAIRecognitionBeans) {
        if (imageAIRecognitionBeans == null) {
            return null;
        }
        return GsonInstance.getInstance().getGson().toJson(imageAIRecognitionBeans);
    }
    @TypeConverter
    public static List<ImageRecognitionBean> toResultList(String imageAIRecognitionBeansJson) {
        if (imageAIRecognitionBeansJson == null) {
            return null;
        }
        Type listType = new TypeToken<List<ImageRecognitionBean>>() {}.getType();
        return GsonInstance.getInstance().getGson().fromJson(imageAIRecognitionBeansJson, listType);
    }

    /**
     * These two are instance methods, so Room has to create a StringConverter object to call them.
     */
    @TypeConverter
    public String objectToString(ArrayList<String> mList){
        return GsonInstance.getInstance().getGson().toJson(mList);
    }
    @TypeConverter
    public ArrayList<String> stringToObject(String data){
        Type listType = new TypeToken<ArrayList<String>>() {}.getType();
        return GsonInstance.getInstance().getGson().fromJson(data, listType);
    }
}
