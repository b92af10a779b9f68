/*
 * Parses an ArticleImageParcel with Gson, writes it to an Android Parcel and reads it back through
 * CREATOR. The copy must keep its nested tags, its created object, its formatted date and its
 * thumbnail URL.
 */
package com.ixnoto.app.model.ArticleModels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleImageParcelTest {
    @Test
    public void anArticleSentAsAParcelKeepsItsTagsAndCreation() {
        // The created value is an empty JSON object, yet it must still come back non-null after
        // the round trip.
        ArticleImageParcel article = new Gson().fromJson("{\"id\":5,\"title\":\"Budget notes\",\"tags\":[{\"text\":\"economy\"}],"
                + "\"createdFormatted\":\"2 days ago\",\"created\":{},\"thumbnailUrl\":\"thumb.png\"}", ArticleImageParcel.class);
        Parcel parcel = Parcel.obtain();
        article.writeToParcel(parcel, 0);
        // The position is reset to 0 before reading, because after writing it sits at the end of
        // the data.
        parcel.setDataPosition(0);
        ArticleImageParcel sent = ArticleImageParcel.CREATOR.createFromParcel(parcel);
        assertEquals("economy", sent.getArticleTagsModelList().get(0).getText());
        assertNotNull(sent.getArticleSectionCreatedModel());
        assertEquals("2 days ago", sent.getCreatedFormatted());
        assertEquals("thumb.png", sent.getThumbnailUrl());
    }
}
