/*
 * Jackson-bound reply to a transaction call: three string fields and a nested TransactionResult,
 * each read from the JSON key of the same name and exposed through plain getters and setters.
 */
package app.mms.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TransactionResponse {
    /**
     * The explicit names equal the field names, so renaming a Java field later leaves the JSON key
     * as it is.
     */
    @JsonProperty("referenceNumber")
    public String referenceNumber;
    @JsonProperty("responseCode")
    public String responseCode;
    @JsonProperty("responseText")
    public String responseText;
    /**
     * A reply without a result key leaves this null, so callers must check it before reading the
     * nested object.
     */
    @JsonProperty("result")
    public TransactionResult result;

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseText() {
        return responseText;
    }

    public TransactionResult getResult() {
        return result;
    }
    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public void setResult(TransactionResult result) {
        this.result = result;
    }

}
