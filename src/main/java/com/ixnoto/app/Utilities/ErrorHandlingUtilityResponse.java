package com.ixnoto.app.Utilities;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixnoto.app.model.ErrorModelResponse;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class ErrorHandlingUtilityResponse {

    /**
     * Reads the error body with the same Gson conversion as the app's Retrofit. Its caller reads
     * the message unchecked, so a missing or unreadable body gives an empty model.
     */
    public static ErrorModelResponse parseError(Response<?> response) {
        ErrorModelResponse errorModelResponse = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                errorModelResponse = new Gson().fromJson(errorBody.charStream(), ErrorModelResponse.class);
            } catch (JsonParseException e) {
                errorModelResponse = null;
            }
        }
        return errorModelResponse != null ? errorModelResponse : new ErrorModelResponse();
    }
}
