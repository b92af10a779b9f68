/*
 * Serializable model with no fields, so serializing it records only its class.
 */
package com.ixnoto.app.model.ArticleModels;

import java.io.Serializable;

public class ArticleSectionCreatedModel implements Serializable {
}
