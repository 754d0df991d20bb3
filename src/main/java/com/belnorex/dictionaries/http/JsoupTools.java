/*
 * Scrapes dictionary web pages with Jsoup and turns them into beans or string lists. Every request
 * goes to the base address from RxService.baseUrl, adds the query word as the wd parameter, lifts
 * the body size limit and waits up to five seconds; the results are read out with CSS selectors.
 * jsoupGetByType reuses jsoupGetBasic for queries whose length marks them as whole entries.
 * IOExceptions are printed, and the methods then return null or, for jsoupGetByType, an empty
 * list.
 */
package com.belnorex.dictionaries.http;

import com.belnorex.dictionaries.bean.BasicDataBean;
import com.belnorex.dictionaries.bean.DetailDataBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class JsoupTools {
    /**
     * 成语基本数据解析
     */
    public BasicDataBean jsoupGetBasic(String key) {
        try {
            Connection connect = Jsoup.connect(RxService.baseUrl("https://hanyu.baidu.com") + "/s?wd=idiom&ptype=zici#basicmean");
            connect.data("wd", key);
            // 0 removes Jsoup's body size limit, so long pages are not cut off before parsing.
            connect.maxBodySize(0);
            connect.timeout(5000);
            Element document = connect.get();
            String title = document.select("h2").select("strong").text();

            String pinyin = document.select("h2").select("b").text();
            String url = "";
            // The entry link is taken from the first a inside an h2 that has a url attribute; url
            // stays empty if none has one.
            ArrayList<Element> links = document.select("h2").select("a");
            for (Element a : links) {
                if (a.hasAttr("url")) {
                    url = a.attr("url");
                    break;
                }
            }
            //基本解释信息
            String basicMean = document.select("dd p").text();
            //成语出处
            String idiomSource = document.select("div#source-wrapper p").text();
            //成语故事
            String originalTale = document.select("div#story-wrapper").select("div.tab-content").text().replace("\\", "");
            //成语例句
            String idiomExample = document.select("div#liju-wrapper p").text().replace("～", key);
            //近义词 反义词
            ArrayList<String> synonym = new ArrayList<>();
            ArrayList<String> antonym = new ArrayList<>();
            // Each anchor text inside the synonym or antonym block becomes one list entry, in page
            // order.
            ArrayList<Element> synonymLinks = document.select("div#synonym").select("a");
            ArrayList<Element> antonymLinks = document.select("div#antonym").select("a");
            for (Element link : synonymLinks) {
                synonym.add(link.text());
            }
            for (Element link : antonymLinks) {
                antonym.add(link.text());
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
        // Strips full-width and ASCII commas and periods and all spaces before the length checks
        // below.
        String replace = key.replace("，", "");
        replace = replace.replace(",", "");
        replace = replace.replace(".", "");
        replace = replace.replace("。", "");
        replace = replace.replace(" ", "");
        // A four-character word is cut to its first three characters, so the search below runs on
        // a prefix, e.g. 一心一意 becomes 一心一 and the query becomes 一心一的成语.
        if (replace.length() == 4) {
            replace = replace.substring(0, 3);
        }
        // Lengths 8, 10 or 16 are looked up as one entry through jsoupGetBasic, giving a list with
        // just its title, or an empty list when that lookup returns null; any other length is
        // searched with the 的成语 suffix.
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
        List<String> results = new ArrayList<>();
        try {
            Connection connect = Jsoup.connect(RxService.baseUrl("https://hanyu.baidu.com") + "/s?&wd="+ "string");
            connect.data("wd", replace);
            // page is passed through unchanged as the pn parameter.
            connect.data("pn", page);
            connect.maxBodySize(0);
            connect.timeout(5000);
            Element document = connect.get();
            if (document != null) {
                // Only the elements with a data-click attribute inside the list items of the data
                // container are kept, one text per element.
                ArrayList<Element> result = document.select("div#data-container").select("div.poem-list-item").select("[data-click]");
                for (Element item : result) {
                    results.add(item.text());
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
        try {
            Connection connect = Jsoup.connect(RxService.baseUrl("https://hanyu.baidu.com") + "/s?wd=string&ptype=zici#detailmean");
            connect.data("wd", key);
            connect.maxBodySize(0);
            connect.timeout(5000);
            Element document = connect.get();
            //详细解释
            String detailMean = document.select("div#detailmean-wrapper").select("li:contains(解释)").text();
            //成语用法
            String idiomUsage = document.select("div#detailmean-wrapper").select("li:contains(语法)").text();
            // The first five characters of each text ("【解释】：") are dropped; a shorter text is
            // kept as it is.
            if (detailMean.length() > 4) {
                detailMean = detailMean.substring(5);
            }
            if (idiomUsage.length() > 4) {
                idiomUsage = idiomUsage.substring(5);
            }
            return new DetailDataBean(detailMean, idiomUsage);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
