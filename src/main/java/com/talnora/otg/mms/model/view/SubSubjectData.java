/*
 * Wraps the "data" array of a sub-subject response as a list of SubSubject entries. It carries
 * that list across Android components as one Parcelable, and each element is written and rebuilt
 * through SubSubject's own parcel methods.
 */
package com.talnora.otg.mms.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SubSubjectData implements Parcelable {

    public static final Parcelable.Creator<SubSubjectData> CREATOR = new Parcelable.Creator<SubSubjectData>() {
        @Override
        public SubSubjectData createFromParcel(Parcel source) {
            return new SubSubjectData(source);
        }

        @Override
        public SubSubjectData[] newArray(int size) {
            return new SubSubjectData[size];
        }
    };
    @JsonProperty("data")
    public List<SubSubject> subSubjectList;

    /**
     * Creates an instance of <code>SubSubjectData</code>.
     */
    public SubSubjectData() {
        super();
    }

    /**
     * @return the subSubjectList
     */
    public List<SubSubject> getSubSubjectList() {
        return subSubjectList;
    }

    /**
     * @see Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @param in
     */
    public SubSubjectData(Parcel in) {
        // createTypedArrayList rebuilds each element with SubSubject.CREATOR and always yields an
        // ArrayList, whatever list type was written; a list written as null comes back null.
        this.subSubjectList = in.createTypedArrayList(SubSubject.CREATOR);
    }

    /**
     * @param subSubjectList
     */
    public void setSubSubjectList(List<SubSubject> subSubjectList) {
        this.subSubjectList = subSubjectList;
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
        // writeTypedList writes the size and then each element through its own writeToParcel, with
        // a marker for null elements. A null list is written as size -1, which the Parcel
        // constructor reads back as null.
        dest.writeTypedList(subSubjectList);
    }
}
