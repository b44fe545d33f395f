/*
 * Loads a list of LinkDataBean from a JSON asset chosen by index, through a lazily created
 * singleton. loadLinkData builds the asset path, reads the whole asset as UTF-8 text with
 * readAssetText and parses it with Gson into an ArrayList.
 */
package com.calsazo.calsazo.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.calsazo.calsazo.model.bean.LinkDataBean;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LinkDataLoader {
    private static final class LinkDataLoaderHolder {

        private static final LinkDataLoader INSTANCE = new LinkDataLoader();

    }

    private LinkDataLoader(){

    }

    public static LinkDataLoader getInstance(){
        return LinkDataLoaderHolder.INSTANCE;
    }


    private String readAssetText(Context context, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            // Returns null for an empty name. Returns an empty string when opening or reading
            // fails, because the IOException is only printed.
            return null;
        }
        String resultString = "";
        try {
            StringBuffer sb = new StringBuffer();
            InputStream inputStream = context.getAssets().open(fileName);
            // The buffer is sized by available(), and the loop appends each chunk that is read
            // until the end of the stream.
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                sb.append(new String(buffer, 0, read, "UTF-8"));
            }
            inputStream.close();
            resultString = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultString;
    }

    public List<LinkDataBean> loadLinkData(Context context,int index){
        if(context == null){
            // A null context returns null; other failures are handled further down.
            return null;
        }
        List<LinkDataBean> dataList = new ArrayList<>();
        StringBuilder fileName = new StringBuilder();
        // For example, index 3 reads linkline/data_json3.json.
        fileName.append("linkline/data_json").append(index).append(".json");
        if(!TextUtils.isEmpty(fileName.toString())) {
            String assetJson = readAssetText(context, fileName.toString());
            Type type = new TypeToken<ArrayList<LinkDataBean>>(){}.getType();
            Gson gson = new Gson();
            try {
                // A missing asset gives "", and Gson returns null for empty input instead of
                // throwing, so the caller can get null. With malformed JSON the exception is
                // printed and the empty list is returned.
                dataList = gson.fromJson(assetJson, type);
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }
        return dataList;
    }
}
