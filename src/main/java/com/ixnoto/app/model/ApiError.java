package com.ixnoto.app.model;

/**
 * Read-only error holder; with no setters or constructor, only reflection-based parsing fills its
 * private fields.
 */
public class ApiError {

    private int statusCode;
    private String message;

    public int status() {
        return statusCode;
    }

    public String message() {
        return message;
    }
}
