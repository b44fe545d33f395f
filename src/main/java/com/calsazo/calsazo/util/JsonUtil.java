/*
 * Converts beans to and from JSON with one shared Gson instance that leaves HTML characters
 * unescaped. It also flattens a bean into key=value pairs joined by &.
 */
package com.calsazo.calsazo.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    public static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     *  将实体Bean转换成Json字符串
     */
    public static String toJson(Object bean) {
        if (bean != null) {
            return gson.toJson(bean);
        }
        // A null bean gives an empty string, not the text null.
        return "";
    }

    /**
     * 将json转为指定的实体Bean
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        T entity;
        try {
            entity = gson.fromJson(json, clazz);
        } catch (Exception e) {
            // Any parse failure, such as malformed JSON, gives null instead of an exception.
            entity = null;
        }
        return entity;
    }

    /**
     * 将实体Bean转换成 key=value&key=value 形式的字符串
     */
    public static String toQueryString(Object bean){
        String params = "";
        try{
            // For a null bean toJson returns "", which org.json rejects; the empty catch then
            // makes the result an empty string.
            JSONObject jsonObject = new JSONObject(JsonUtil.toJson(bean));
            Iterator iter = jsonObject.keys();
            while(iter.hasNext()){
                String key = (String)iter.next();
                Object value = jsonObject.get(key);
                if(value instanceof JSONObject){
                    // Nested objects are flattened recursively, and the result is inserted as the
                    // value: {a:1,b:{c:2}} becomes a=1&b=c=2.
                    value = toQueryString(gson.fromJson(value.toString(), JsonObject.class));
                }
                if(!params.isEmpty()){
                    params += "&";
                }
                params += key + "=" + value;
            }
        }catch (JSONException ex){

        }

        return params;
    }
}
