/*
 * Maps the upload reply's return code, message and stored file name, and skips other keys.
 */
package com.talnora.otg.mms.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Plain (not encrypted) reply of the file upload.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseStatus {
    /**
     * The code arrives as text, such as "200", so callers compare it as a string.
     */
    @JsonProperty("returnCode")
    public String returnCode;
    @JsonProperty("returnMessage")
    public String returnMessage;
    @JsonProperty("fileName")
    public String fileName;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public String getFileName() {
        return fileName;
    }
}
