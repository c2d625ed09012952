/*
 * Holds a narrower set of the same JSON option lists, with remarks typed as Remarks, and can be
 * passed between Android components as a Parcelable. Jackson fills the fields by the annotated
 * keys. writeToParcel flattens the five lists in a fixed order, and CREATOR is the static entry
 * Android uses to rebuild instances from a parcel.
 */
package com.talnora.otg.mms.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetFieldsValue1 implements Parcelable {

    @JsonProperty(value = "standardRemark")
    public LinkedList<Remarks> standardRemarkList;

    @JsonProperty(value = "closureRemark")
    public LinkedList<Remarks> closureRemarkList;

    @JsonProperty(value = "additionalSpares")
    public LinkedList<String> additionalSparesList;

    @JsonProperty(value = "damagedSpares")
    public LinkedList<String> damagedSparesList;

    @JsonProperty(value = "missingSpares")
    public LinkedList<String> missingSparesList;

    /**
     * Android finds this field by the exact name CREATOR. newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<GetFieldsValue1> CREATOR = new Creator<GetFieldsValue1>() {
        @Override
        public GetFieldsValue1 createFromParcel(Parcel in) {
            return new GetFieldsValue1(in);
        }

        @Override
        public GetFieldsValue1[] newArray(int size) {
            return new GetFieldsValue1[size];
        }
    };

    /**
     * Getters widen the LinkedList fields to List but return the same instance, while setters
     * still demand a LinkedList.
     */
    public List<String> getAdditionalSparesList() {
        return additionalSparesList;
    }

    public List<Remarks> getClosureRemarkList() {
        return closureRemarkList;
    }

    public List<String> getDamagedSparesList() {
        return damagedSparesList;
    }

    public List<String> getMissingSparesList() {
        return missingSparesList;
    }

    public List<Remarks> getStandardRemarkList() {
        return standardRemarkList;
    }

    public void setAdditionalSparesList(LinkedList<String> additionalSparesList) {
        this.additionalSparesList = additionalSparesList;
    }

    public void setClosureRemarkList(LinkedList<Remarks> closureRemarkList) {
        this.closureRemarkList = closureRemarkList;
    }

    public void setDamagedSparesList(LinkedList<String> damagedSparesList) {
        this.damagedSparesList = damagedSparesList;
    }

    public void setMissingSparesList(LinkedList<String> missingSparesList) {
        this.missingSparesList = missingSparesList;
    }

    public void setStandardRemarkList(LinkedList<Remarks> standardRemarkList) {
        this.standardRemarkList = standardRemarkList;
    }

    public GetFieldsValue1() {
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    // Reads nothing back from the parcel; the lists stay unset.
    public GetFieldsValue1(Parcel in) {
    }

    @Override
    public int describeContents() {
        // Zero reports that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Typed lists require Remarks to implement Parcelable. A parcel carries no field names, so
        // any reader must take back the two remark lists and then the three string lists in
        // exactly this order.
        dest.writeTypedList(standardRemarkList);
        dest.writeTypedList(closureRemarkList);
        dest.writeStringList(additionalSparesList);
        dest.writeStringList(damagedSparesList);
        dest.writeStringList(missingSparesList);
    }
}
