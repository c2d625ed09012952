/*
 * Holds two ordered lists of field names from a sub-subject's JSON "config" object: the fields to
 * show and the fields that are mandatory. Jackson creates each list as a LinkedList because that
 * is the declared type, and it keeps the JSON array order. Nothing here checks that mandatory
 * names also appear among the shown names, or removes duplicates.
 */
package com.talnora.otg.mms.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedList;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SubSubjectConfig implements Parcelable {

    public static final Parcelable.Creator<SubSubjectConfig> CREATOR = new Parcelable.Creator<SubSubjectConfig>() {
        @Override
        public SubSubjectConfig createFromParcel(Parcel source) {
            return new SubSubjectConfig(source);
        }

        @Override
        public SubSubjectConfig[] newArray(int size) {
            return new SubSubjectConfig[size];
        }
    };
    /**
     * Null rather than empty when the JSON has no "show_fields" key, so callers iterating it must
     * check for null; an empty JSON array gives an empty list. The same applies to
     * "mandatory_fields".
     */
    @JsonProperty("show_fields")
    public LinkedList<String> showFieldList;
    @JsonProperty("mandatory_fields")
    public LinkedList<String> mandatoryFieldList;

    /**
     * Creates an instance of <code>SubSubjectConfig</code>.
     */
    public SubSubjectConfig() {
        super();
    }

    /**
     * @return the mandatoryFieldList
     */
    public LinkedList<String> getMandatoryFieldList() {
        // Returns the stored list itself, so adding or removing through it changes this object.
        return mandatoryFieldList;
    }

    /**
     * @return the showFieldList
     */
    public LinkedList<String> getShowFieldList() {
        return showFieldList;
    }

    /**
     * @see Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        // Zero means the object holds no file descriptors.
        return 0;
    }

    /**
     * @param in
     */
    public SubSubjectConfig(Parcel in) {
    }

    /**
     * @param mandatoryFieldList
     */
    public void setMandatoryFieldList(LinkedList<String> mandatoryFieldList) {
        this.mandatoryFieldList = mandatoryFieldList;
    }

    /**
     * @param showFieldList
     */
    public void setShowFieldList(LinkedList<String> showFieldList) {
        this.showFieldList = showFieldList;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * @see Parcelable#writeToParcel(Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
