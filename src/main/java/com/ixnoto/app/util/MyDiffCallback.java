/*
 * Compares an old and a new list of article section category child models for DiffUtil, so an
 * adapter can update only the rows that changed. DiffUtil reads both sizes, pairs items by id,
 * then checks each paired item with equals.
 */
package com.ixnoto.app.util;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;

import java.util.List;

public class MyDiffCallback
        extends DiffUtil.Callback {

    List<ArticleSectionCategoryChildListModel> dataList;
    List<ArticleSectionCategoryChildListModel> olddataList;

    /**
     * The new list comes first and the old list second, so callers must pass them in that order.
     */
    public MyDiffCallback(List<ArticleSectionCategoryChildListModel> dataList, List<ArticleSectionCategoryChildListModel> olddataList) {
        this.dataList = dataList;
        this.olddataList = olddataList;
    }

    @Override
    public int getOldListSize() {
        return olddataList.size();
    }

    @Override
    public int getNewListSize() {
        return dataList.size();
    }

    @Override
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        // Items pair up when their getId values compare equal with ==; only paired items reach
        // areContentsTheSame.
        return olddataList.get(oldItemPosition).getId() == dataList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(
            final int oldItemPosition, final int newItemPosition) {
        return olddataList.get(oldItemPosition).equals(dataList.get(newItemPosition));
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Defers to DiffUtil.Callback, which returns null, so a changed row is rebound in full.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
