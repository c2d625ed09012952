/*
 * Mutable request body describing a terminal, turned into JSON by Jackson with four string fields;
 * callers fill it through the setters and can log it through toString.
 */
package app.mms.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class TerminalInfoRequest {
    /**
     * communication_mode and serial_no are given snake_case JSON names, while customer and tid
     * keep their Java names, so the keys sent are communication_mode, customer, serial_no and tid.
     */
    @JsonProperty("communication_mode")
    public String communicationMode;
    public String customer;
    @JsonProperty("serial_no")
    public String serialNo;
    public String tid;

    public String getCommunicationMode() {
        return communicationMode;
    }

    public String getCustomer() {
        return customer;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getTid() {
        return tid;
    }

    public void setCommunicationMode(String communicationMode) {
        this.communicationMode = communicationMode;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    @Override
    public String toString() {
        // Reflection lists every field with its value, so fields added later appear in the output
        // with no change here.
        return ToStringBuilder.reflectionToString(this);
    }
}
