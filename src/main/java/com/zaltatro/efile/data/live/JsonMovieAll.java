package com.zaltatro.efile.data.live;

import java.util.List;
import java.util.Map;

/**
 * The movie or series catalogue. The server sends the categories under "category" and the titles
 * of each category under "list", keyed by the category id as text. allList is not in the reply:
 * SeparateS1Product fills it with the processed groups.
 */
public class JsonMovieAll {
    private List<Category> category;
    private Map<String, Categorys> list;
    private List<Categorys> allList;

    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    public Map<String, Categorys> getList() {
        return list;
    }

    public List<Categorys> getAllList() {
        return allList;
    }

    public void setAllList(List<Categorys> allList) {
        this.allList = allList;
    }
}
