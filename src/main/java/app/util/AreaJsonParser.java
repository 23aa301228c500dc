/*
 * Loads a JSON text file from assets and turns it into a list of area beans with Gson, with
 * readJsonFromAssets feeding parseAreas. Both steps catch their errors, so a missing or malformed
 * file ends as an empty list.
 */
package app.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import cn.qualator.app.model.bean.NewAreaBean;

/**
 * 读取并解析 assets 中的省市区数据
 */
public class AreaJsonParser {

    /**
     * 读取 assets 文件文本，读取失败返回空串
     */
    public String readJsonFromAssets(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            // readLine drops line breaks, so lines are joined with nothing between them. If
            // reading fails partway, the lines read so far are returned.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * 解析省份列表（含市、区），解析失败返回空列表
     */
    public ArrayList<NewAreaBean> parseAreas(String json) {
        ArrayList<NewAreaBean> list = null;
        try {
            // The anonymous TypeToken keeps the element type for Gson. Empty text makes Gson
            // return null, which becomes an empty list below.
            list = new Gson().fromJson(json, new TypeToken<ArrayList<NewAreaBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list == null ? new ArrayList<NewAreaBean>() : list;
    }
}
