/*
 * BaseModel response that also reads an "error_description" string, matched by field name.
 */
package com.ixnoto.app.model;

public class ErrorModel extends BaseModel {

    String error_description;

    public String getError_description() {
        return error_description;
    }
}
