package com.belnorex.dictionaries.http;

import com.belnorex.dictionaries.bean.BasicDataBean;
import com.belnorex.dictionaries.bean.DetailDataBean;

import app.library.core.util.AnimationUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import n.b.f.c_2;
import n.b.h.h_2;

public class JsoupTools {
    /**
     * 成语基本数据解析
     */
    public BasicDataBean jsoupGetBasic(String key) {
        c_2 connect = null;
        try {
            connect = (c_2) AnimationUtils.b("https://hanyu.baidu.com/s?wd=idiom&ptype=zici#basicmean");
            connect.a("wd", key);
            connect.a(0);
            connect.b(5000);
            h_2 document = connect.a();
            String title = document.g("h2").a("strong").b();

            String pinyin = document.g("h2").a("b").b();
            String url = "";
            ArrayList<h_2> get_link = document.g("h2").a("a");
            // url stays empty unless one of the links passes the check, and the loop stops at the
            // first one that does.
            for (h_2 a : get_link) {
                if (a.d("url")) {
                    url = a.b("url");
                    break;
                }
            }
            //基本解释信息
            String basicMean = document.g("dd p").b();
            //成语出处
            String idiomSource = document.g("div#source-wrapper p").b();
            //成语故事
            String originalTale = document.g("div#story-wrapper").a("div.tab-content").b().replace("\\", "");
            //成语例句
            String idiomExample = document.g("div#liju-wrapper p").b().replace("～", key);
            //近义词 反义词
            ArrayList<String> synonym = new ArrayList<>();
            ArrayList<String> antonym = new ArrayList<>();
            ArrayList<h_2> synonymLinks = document.g("div#synonym").a("a");
            ArrayList<h_2> antonymLinks = document.g("div#antonym").a("a");
            for (h_2 link : synonymLinks) {
                synonym.add(link.x());
            }
            for (h_2 link : antonymLinks) {
                antonym.add(link.x());
            }
            return new BasicDataBean(title, pinyin, url, basicMean, idiomSource, originalTale, idiomExample, synonym, antonym);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 热点成语列表信息
     */
    public List<String> jsoupGetByType(String key, String page) {
        // Chinese and ASCII commas, full stops and spaces are removed before choosing how to
        // search.
        String replace;
        replace = key.replace("，", "");
        replace = replace.replace(",", "");
        replace = replace.replace(".", "");
        replace = replace.replace("。", "");
        replace = replace.replace(" ", "");
        // Four characters are cut to the first three. For example, "一心一意" becomes "一心一" and is
        // searched as "一心一的成语". The length test below runs after this cut, so it never sees 4.
        if (replace.length() == 4) {
            replace = replace.substring(0, 3);
        }
        // Keys of 8, 10 or 16 characters are looked up as a single idiom. The list then holds at
        // most that idiom's title, and it is empty when the lookup returned null.
        if (replace.length() == 8 || replace.length() == 10 || replace.length() == 16) {
            BasicDataBean basicDataBean = jsoupGetBasic(replace);
            List<String> result = new ArrayList<>();
            if (basicDataBean != null) {
                result.add(basicDataBean.getTitle());
            }
            return result;
        } else {
            replace = replace + "的成语";
        }
        // Returns null when the document is null, and an empty list when the request throws.
        List<String> results = new ArrayList<>();
        try {
            c_2 connect1 = null;
            connect1 = (c_2) AnimationUtils.b("https://hanyu.baidu.com/s?&wd="+ "string");
            connect1.a("wd", replace);
            connect1.a("pn", page);
            connect1.a(0);
            connect1.b(5000);
            h_2 document = connect1.a();
            if (document != null) {
                ArrayList<h_2> result = document.g("div#data-container").a("div.poem-list-item").a("[data-click]");
                for (h_2 item : result) {
                    results.add(item.x());
                }
                return results;
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return results;
    }
    public DetailDataBean jsoupGetDetail(String key) {
        c_2 connect = null;
        try {
            connect = (c_2) AnimationUtils.b("https://hanyu.baidu.com/s?wd=string&ptype=zici#detailmean");
            connect.a("wd", key);
            connect.a(0);
            connect.b(5000);
            h_2 document = connect.a();
            //详细解释
            String detailMean = document.g("div#detailmean-wrapper").a("li:contains(解释)").b();
            //成语用法
            String idiomUsage = document.g("div#detailmean-wrapper").a("li:contains(语法)").b();
            // The first five characters of each text are dropped; a text of one character or none
            // is kept as it is.
            if (detailMean.length() > 1) {
                detailMean = detailMean.substring(5);
            }
            if (idiomUsage.length() > 1) {
                idiomUsage = idiomUsage.substring(5);
            }
            return new DetailDataBean(detailMean, idiomUsage);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
