/*
 * Wraps a response whose data key holds one BlogSliderImagesModel object; the field stays null
 * when that key is missing.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class BlogSliderImagesModelResult extends BaseModel {

    @SerializedName("data")
    BlogSliderImagesModel blogSliderImagesModel;

    public BlogSliderImagesModel getBlogSliderImagesModel() {
        return blogSliderImagesModel;
    }

    public void setBlogSliderImagesModel(BlogSliderImagesModel blogSliderImagesModel) {
        this.blogSliderImagesModel = blogSliderImagesModel;
    }
}
