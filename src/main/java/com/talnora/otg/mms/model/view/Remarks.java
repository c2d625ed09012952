/*
 * Holds one remark entry with subject and sub-subject ids and texts, bound from snake_case JSON
 * keys, passed between Android components as a Parcelable and sortable by its remark text. The
 * Parcel constructor and writeToParcel move the five fields in one fixed order, and Android
 * rebuilds instances through CREATOR.
 */
package com.talnora.otg.mms.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Remarks implements Parcelable, Comparable<Remarks> {

    /**
     * Android looks up this static CREATOR by name when unparcelling. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<Remarks> CREATOR = new Parcelable.Creator<Remarks>() {
        @Override
        public Remarks createFromParcel(Parcel source) {
            return new Remarks(source);
        }

        @Override
        public Remarks[] newArray(int size) {
            return new Remarks[size];
        }
    };
    @JsonProperty("subject_id")
    public String subjectId;
    @JsonProperty("subject")
    public String subject;
    @JsonProperty("sub_subject_id")
    public String subSubjectId;
    @JsonProperty("sub_subject")
    public String subSubject;
    /**
     * The JSON key is "remarks" (plural) while the field is remark; the annotation covers the
     * accessors too, so getRemark and setRemark bind to the same key.
     */
    @JsonProperty("remarks")
    public String remark;

    /**
     * Creates an instance of <code>Remarks</code>.
     */
    public Remarks() {
        super();
    }

    /**
     * @see Comparable#compareTo(Object)
     */
    @Override
    public int compareTo(Remarks another) {
        // Orders by String.compareTo on the remark text, which is case-sensitive: "Apple" against
        // "apple" gives 'A' (65) minus 'a' (97) = -32, so capitals sort first. Both remarks must
        // be non-null or a NullPointerException is thrown. The other fields play no part, so
        // entries with equal remarks compare as 0.
        return getRemark().compareTo(another.getRemark());
    }

    /**
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @return the subSubject
     */
    public String getSubSubject() {
        return subSubject;
    }

    /**
     * @return the subSubjectId
     */
    public String getSubSubjectId() {
        return subSubjectId;
    }

    /**
     * @return the subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     * @return the subjectId
     */
    public String getSubjectId() {
        return subjectId;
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
    public Remarks(Parcel in) {
        // Reads the five strings in exactly the order writeToParcel writes them. Adding or
        // reordering a field means changing both methods together, or values land in the wrong
        // fields.
        this.subjectId = in.readString();
        this.subject = in.readString();
        this.subSubjectId = in.readString();
        this.subSubject = in.readString();
        this.remark = in.readString();
    }

    /**
     * @param remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @param subSubject
     */
    public void setSubSubject(String subSubject) {
        this.subSubject = subSubject;
    }

    /**
     * @param subSubjectId
     */
    public void setSubSubjectId(String subSubjectId) {
        this.subSubjectId = subSubjectId;
    }

    /**
     * @param subject
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * @param subjectId
     */
    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * @see Parcelable#writeToParcel(Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subjectId);
        dest.writeString(this.subject);
        dest.writeString(this.subSubjectId);
        dest.writeString(this.subSubject);
        dest.writeString(this.remark);
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        // The output is reflection-based and lists every instance field by name; ToStringBuilder
        // leaves the static CREATOR out by default.
        return ToStringBuilder.reflectionToString(this);
    }

}
