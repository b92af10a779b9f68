/*
 * Empty model type with no fields or behaviour of its own.
 */
package com.ixnoto.app.model.ArticleModels;

public class ArticleAuthorModel {
}
