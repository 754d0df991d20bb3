/*
 * Runs the idiom fetches off the main thread: each method starts a new Thread that does the
 * blocking work through JsoupTools page scraping or GsonTools asset parsing, then hands the result
 * to its OnInfoFetchCallback. Three methods post the callback back to the UI thread with
 * activity.runOnUiThread; getJsonIdiomData calls it directly on the worker thread. Results are
 * passed on as returned, so a null from a failed fetch reaches onSuccess.
 */
package com.belnorex.dictionaries.http;

import android.content.Context;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.belnorex.dictionaries.bean.BasicDataBean;
import com.belnorex.dictionaries.bean.DetailDataBean;
import com.belnorex.dictionaries.bean.IdiomTypeBean;

import java.util.List;

public class InfoService {

    public static void getIdiomData(BFYBaseActivity activity, String idiom,
                                    OnInfoFetchCallback.getDataInfo callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsoupTools jsoupTools = new JsoupTools();
                BasicDataBean jsoupGetBasic = jsoupTools.jsoupGetBasic(idiom);
                // The two pages are fetched one after the other on the same thread; either bean
                // may be null if its request threw an IOException.
                DetailDataBean jsoupGetDetail = jsoupTools.jsoupGetDetail(idiom);
                activity.runOnUiThread(() -> {
                    callback.onSuccess(jsoupGetBasic, jsoupGetDetail);
                });
            }
        }).start();
    }

    public static void getIdiomByType(BFYBaseActivity activity, String idiom, String page,
                                      OnInfoFetchCallback.getCateInfo callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsoupTools jsoupTools = new JsoupTools();
                List<String> jsoupInfo = jsoupTools.jsoupGetByType(idiom, page);
                activity.runOnUiThread(() -> {
                    callback.onSuccess(jsoupInfo);
                });
            }
        }).start();
    }

    public static void getJsonIdiomData(Context context, OnInfoFetchCallback.getJsonIdiom callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                GsonTools gsonTools = new GsonTools();
                List<IdiomTypeBean.IdiomTotalBean> idiomTotalBeans = gsonTools.jsonToObj(context);
                // Picks a random group, then a random category in it, then a random idiom in that;
                // (int)(Math.random() * size) yields 0 to size-1, e.g. size 5 and 0.73 give index
                // 3.
                int typePos = (int) (Math.random() * idiomTotalBeans.size());
                int catePos = (int) (Math.random() * idiomTotalBeans.get(typePos).getCates().size());
                int idiomPos = (int) (Math.random() * idiomTotalBeans.get(typePos).getCates().get(catePos).getIdiom().size());
                String idiom = idiomTotalBeans.get(typePos).getCates().get(catePos).getIdiom().get(idiomPos);

                // Called on the worker thread, so a callback that touches views must switch to the
                // UI thread itself.
                callback.onSuccess(idiom);
            }
        }).start();
    }

//获取所有类型分类

    public static void getJsonTypeOne(BFYBaseActivity activity, Context context, OnInfoFetchCallback.getJsonTypeOne callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                GsonTools gsonTools = new GsonTools();
                List<IdiomTypeBean.IdiomTotalBean> idiomTotalBeans = gsonTools.jsonToObj(context);
                activity.runOnUiThread(() -> {
                    //利用回调接口callback将请求到的数据传出
                    callback.onSuccess(idiomTotalBeans);
                });
            }
        }).start();
    }

}
