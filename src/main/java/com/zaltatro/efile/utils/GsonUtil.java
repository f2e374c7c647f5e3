/*
 * Converts between JSON text and objects with Gson, and turns M3U playlist text into the
 * live-channel model. The Gson helpers make a new Gson for each call and return null instead of
 * throwing when parsing or serializing fails. parseListJsonWithM3u reads the stream line by line.
 * It pairs each #EXTINF title with the first stream address found in that line or in a following
 * line. It collects the pairs as Live entries under one Categorys with id 0, next to a single
 * Category titled "all" with id 0.
 */
package com.zaltatro.efile.utils;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GsonUtil {
    private static final String TAG = "GsonUtil";
    /**
     *  将json格式的字符串解析成指定类型的对象
     *
     */
    public static <T> T parseJsonWithGson(String jsonData, Class<T> clazz) {
        Gson gson = new Gson();
        // A null jsonData skips parsing and yields null. Any exception from fromJson, such as
        // malformed JSON or a type mismatch, is printed and also yields null, so callers must
        // check for null.
        if(jsonData!=null) {
            try{
                return gson.fromJson(jsonData, clazz);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String parseStringWithGson(Object data) {
        Gson gson = new Gson();
        try{
            return  gson.toJson(data);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 将json格式的字符串解析成list<>对象
     *
     */
    public static List<EpgData> parseListJsonWithGson(String jsonData) {
        Gson gson = new Gson();
        try{
            // The anonymous TypeToken subclass keeps the generic List<EpgData> type, which a plain
            // class literal cannot carry, so Gson builds EpgData elements.
            return gson.fromJson(jsonData, new TypeToken<List<EpgData>>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /*****
     * 兼容解析M3U格式
     * ******/
    public static final String[] link_extensions = {"http://", "https://", "rtmp://", "mms://", "rtsp://", "mmsh://", "rtmpe://"};//播放节目类型

    /**
     * A null stream returns the structure with an empty entry list. A non-null stream is closed
     * when reading ends, even after a read error.
     */
    public static JsonLiveAll parseListJsonWithM3u(InputStream inStream)  {
        JsonLiveAll jsonLiveAll = new JsonLiveAll();
        Category category = new Category();
        category.setTitle("all");
        category.setId(0);
        CopyOnWriteArrayList<Category> mCategoryList = new CopyOnWriteArrayList<>();
        mCategoryList.add(category);
        jsonLiveAll.setCategory(mCategoryList);

        Categorys cs = new Categorys();
        cs.setId(0);
        CopyOnWriteArrayList<Categorys> csList = new CopyOnWriteArrayList<>();

        List<Live> list = new ArrayList<>();
        // Ids start at 1 and grow by one only for entries that are added, so they stay
        // consecutive, e.g. "1", "2", "3".
        int id = 1;
        if(inStream!=null)
        try {
            InputStreamReader inputReader = new InputStreamReader(inStream, "utf-8");//utf-8
            BufferedReader br = new BufferedReader(inputReader, 5*1024*1024);//5M
            String line = null;
            // title and value are declared outside the loop so an #EXTINF title can wait for its
            // address on a later line. They are reset only after an entry is added.
            String title = null;
            String value = null;
            while((line = br.readLine()) != null) {
                int index = 0;
                Live live = new Live();
                int mindex = line.indexOf("#EXTINF:");
                if(mindex > -1) { //解析到节目
                    title = line.substring(mindex + 8);
                    if(!StringUtils.isTrimEmpty(title)){
                        String tits = title.toLowerCase();
                        live.setTitle(tits);
                        for(int i=0;i<link_extensions.length;i++){
                            mindex = tits.indexOf(link_extensions[i]);
                            if(mindex > -1) {
                                // A title containing .jpg or .png blocks every prefix, so a logo
                                // link like the one above is not taken as the stream, and the
                                // address must come from a later line.
                                if(!tits.contains(".jpg") && !tits.contains(".png")){//过滤图片节目
                                    value = title.substring(mindex);
                                    value = value.trim();
                                    title = title.substring(0, mindex);
                                    title = title.trim();
                                    break;
                                }
                            }
                        }
                    }
                } else { //按播放地址解析
                    // Matching on a lowercase copy finds prefixes in any letter case, while value
                    // keeps the original casing. Lines with no prefix, such as '#EXTM3U', leave
                    // value untouched.
                    String mtValue = line.toLowerCase();
                    for(String mlink: link_extensions){
                        index = mtValue.indexOf(mlink);
                        if(index > -1) { //解析到节目
                            value = line.substring(index);
                            break;
                        }
                    }
                }
                // An entry is made only once an address is known, and it uses the latest title
                // seen. If two #EXTINF lines come before one address, the second title wins; with
                // no title at all, the name becomes Unknow.
                if(!StringUtils.isTrimEmpty(value)){
                    LogsOut.v(TAG, "解析节目成功：title="+title + ";value="+value);
                    String name = title;
                    if(!StringUtils.isTrimEmpty(name)){
                        // The name is the part between the first and second comma, e.g.
                        // '-1,News,HD' gives 'News'. With no comma the whole title is kept.
                        String[] lins = name.split(",");
                        if(lins.length>1){
                            name = lins[1].trim();
                        }
                    }
                    name = StringUtils.isTrimEmpty(name) ? "Unknow" : name;
                    live.setId(""+id); id++;
                    live.setCateid(0);
                    live.setPathFree(value);
                    live.setTitle(name);
                    list.add(live);
                    // Clearing both stops this title or address from being reused for the next
                    // entry.
                    title = null;
                    value = null;
                }
            }
            br.close();
            inputReader.close();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            try {
                // The whole try statement is skipped when inStream is null, so this close only
                // runs on a real stream.
                inStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        cs.setList(list);
        csList.add(cs);
        jsonLiveAll.setList(csList);
        return jsonLiveAll;
    }

}
