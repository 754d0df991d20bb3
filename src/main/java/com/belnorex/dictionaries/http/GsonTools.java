/*
 * Loads the bundled idiom.json asset as UTF-8 text, parses it with Gson into an IdiomTypeBean and
 * returns its top-level list of idiom groups; an IOException while opening or reading the asset is
 * printed and the method returns null.
 */
package com.belnorex.dictionaries.http;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.belnorex.dictionaries.bean.IdiomTypeBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class GsonTools {
    //将json转为bean对象
    public List<IdiomTypeBean.IdiomTotalBean> jsonToObj(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(assetManager.open("idiom.json"), "utf-8"));
            String line;
            // readLine drops line endings, so the lines are joined without newlines, which leaves
            // the JSON tokens and their order unchanged for Gson.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
            IdiomTypeBean idiomTypeBean = new Gson().fromJson(stringBuilder.toString(), IdiomTypeBean.class);
            return idiomTypeBean.getTotalArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
