package com.renrovan.bobobrowser.common;

import com.lgzkmbg.llq.R;
import com.renrovan.bobobrowser.entitys.UrlEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The browser tab's preset sites, their icons, and the keys it stores under.
 */
public class BrowserDefaults {
    /** Path of the trailing "自定义" tile, which no real site has. */
    public static final String dataEmptyKey = "data_empty";
    /** SPUtils key of the search history, a JSON list of strings. */
    public static final String urlHistoryKey = "url_history";

    private static final String[][] SITES = {
            {"百度", "https://www.baidu.com"},
            {"新浪", "https://www.sina.com.cn"},
            {"腾讯", "https://www.qq.com"},
            {"网易", "https://www.163.com"},
            {"知乎", "https://www.zhihu.com"},
            {"淘宝", "https://www.taobao.com"},
            {"京东", "https://www.jd.com"},
            {"哔哩哔哩", "https://www.bilibili.com"},
            {"微博", "https://weibo.com"},
    };

    public static List<UrlEntity> defaultUrls() {
        List<UrlEntity> list = new ArrayList<>();
        for (String[] site : SITES) {
            UrlEntity entity = new UrlEntity();
            entity.setName(site[0]);
            entity.setPath(site[1]);
            list.add(entity);
        }
        return list;
    }

    /** The icon of a preset site; 0 for any other name, so the image loader shows its error image. */
    public static int iconResFor(String name) {
        switch (name) {
            case "百度": return R.mipmap.ic_site_baidu;
            case "新浪": return R.mipmap.ic_site_sina;
            case "腾讯": return R.mipmap.ic_site_qq;
            case "网易": return R.mipmap.ic_site_netease;
            case "知乎": return R.mipmap.ic_site_zhihu;
            case "淘宝": return R.mipmap.ic_site_taobao;
            case "京东": return R.mipmap.ic_site_jd;
            case "哔哩哔哩": return R.mipmap.ic_site_bilibili;
            case "微博": return R.mipmap.ic_site_weibo;
            default: return 0;
        }
    }
}
