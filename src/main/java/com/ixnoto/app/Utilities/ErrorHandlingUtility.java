package com.ixnoto.app.Utilities;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixnoto.app.model.ErrorModel;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class ErrorHandlingUtility {

    /**
     * Reads the error body with the same Gson conversion as the app's Retrofit; null when there
     * is no body or it is not the error JSON.
     */
    public static ErrorModel parseError(Response<?> response) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return null;
        }
        try {
            return new Gson().fromJson(errorBody.charStream(), ErrorModel.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
