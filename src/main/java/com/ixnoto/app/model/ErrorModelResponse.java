/*
 * BaseModel subtype with no fields of its own.
 */
package com.ixnoto.app.model;

public class ErrorModelResponse extends BaseModel {
}
